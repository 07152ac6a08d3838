/*
 * Builds a new Retrofit client on every call and reads the base-URL property at that moment. A
 * property set later therefore affects only the clients built after it.
 */
package com.ralrovel.learncprogrammingpro.service.impl;

import android.os.Handler;
import android.os.Looper;

import com.ralrovel.learncprogrammingpro.service.RextesterService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the compile service client. Its base URL is the setting BASE_URL_PROPERTY (a system
 * property), by default the public service.
 */
public class RextesterServiceImpl {

    public static final String BASE_URL_PROPERTY = "rextester.base.url";
    public static final String DEFAULT_BASE_URL = "https://rextester.com/";

    /**
     * Callbacks run on the UI thread, as the screens that call this set views from them.
     */
    public static RextesterService getService() {
        // Enqueued callbacks are posted to the main looper, so tests make them run by idling that
        // looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit rejects a base URL that does not end in a slash.
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .build()
                .create(RextesterService.class);
    }
}
