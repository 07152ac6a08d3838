/*
 * Bridges a web page's script and a TextView: the page's script passes its text to processContent.
 */
package com.ralrovel.learncprogrammingpro.util;

import android.webkit.JavascriptInterface;
import android.widget.TextView;

/**
 * Receives a page's text from its script and shows it in a TextView. The WebView calls in on its
 * own thread, so the text is set on the UI thread.
 */
public class MyJavaScriptInterface {

    private TextView textView;

    public MyJavaScriptInterface(TextView textView) {
        this.textView = textView;
    }

    /**
     * Without this annotation the method cannot be called from the page's script.
     */
    @JavascriptInterface
    public void processContent(String content) {
        textView.post(() -> textView.setText(content));
    }
}
