/*
 * Retrofit turns compileCode into a form-encoded POST to rundotnet/api, resolved against the
 * client's base URL. The four arguments are sent as the named form fields.
 */
package com.ralrovel.learncprogrammingpro.service;

import com.ralrovel.learncprogrammingpro.response.RextesterResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The compile service: compiles and runs a program in the given language on the given input.
 */
public interface RextesterService {

    /**
     * The returned Call sends nothing until it is executed or enqueued.
     */
    @FormUrlEncoded
    @POST("rundotnet/api")
    Call<RextesterResponse> compileCode(@Field("LanguageChoice") int languageChoice,
                                        @Field("Program") String program,
                                        @Field("Input") String input,
                                        @Field("CompilerArgs") String compilerArgs);
}
