/*
 * Shows a certificate page, loaded from a URL in a string resource, in a WebView. When the page
 * finishes loading, it calls a page script function to set the displayed name and copies what the
 * WebView has drawn into an image view as a bitmap. onCreate does the setup through allocation,
 * and the rest is driven by the WebViewClient's page-finished callback.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.databinding.ActivityCertificateBinding;

public class ActivityCertificate extends AppCompatActivity {

    private ActivityCertificateBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certificate);
        // The binding must exist before allocation, which reaches webCerti and imgCerti through
        // it.
        mBinding= DataBindingUtil.setContentView(this,R.layout.activity_certificate);
        allocation();
    }

    private void allocation(){
        mBinding.webCerti.loadUrl(getString(R.string.certi_url));
        mBinding.webCerti.getSettings().setLoadWithOverviewMode(true);
        mBinding.webCerti.getSettings().setUseWideViewPort(true);
        mBinding.webCerti.setWebChromeClient(new WebChromeClient());
        mBinding.webCerti.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                setEvent();
            }
        });
        mBinding.webCerti.getSettings().setJavaScriptEnabled(true);
        mBinding.webCerti.getSettings().setDomStorageEnabled(true);

        mBinding.webCerti.getSettings().setPluginState(WebSettings.PluginState.ON);

        mBinding.webCerti.getSettings().setDefaultTextEncodingName("utf-8");


        mBinding.webCerti.getSettings().setLoadWithOverviewMode(true);

        // FLAG_DEBUGGABLE is one bit of flags, so the masked value is nonzero only in debuggable
        // builds; only then is WebView remote debugging switched on, for every WebView in the
        // process.
        if (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
            WebView.setWebContentsDebuggingEnabled(true);

    }

    private void setEvent() {

        // Runs once the certificate page has loaded, so changeName exists and the page is drawn.
        setName("Alex Sample");
        // Captured right after the script call, so the bitmap holds whatever the WebView has drawn
        // at that moment.
        mBinding.imgCerti.setImageBitmap(getCertiBitmap());
    }

    /**
     * No cases are listed, so every view id reaches default and the click does nothing.
     */
    public void onBtnClick(View view) {
        switch (view.getId()){
            default:
                break;
        }
    }

    public Bitmap getCertiBitmap(){
        // A fixed 1748 by 1241 ARGB_8888 bitmap at four bytes a pixel takes 8,677,072 bytes; the
        // WebView draws from the top-left corner, and content beyond this size is cut off.
        Bitmap bitmap = Bitmap.createBitmap(1748, 1241, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mBinding.webCerti.draw(canvas);
        return bitmap;
    }

    public void setName(String name) {
        // Runs changeName inside the page through a javascript: URL, with the name placed as is
        // between single quotes; for name Ann the script is changeName('Ann');.
        mBinding.webCerti.loadUrl("javascript:changeName('" + name + "');");
    }
}
