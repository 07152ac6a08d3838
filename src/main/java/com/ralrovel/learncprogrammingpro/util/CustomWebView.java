/*
 * Passes each touch event to an optional gesture detector that is set after construction, and
 * falls back to normal WebView handling.
 */
package com.ralrovel.learncprogrammingpro.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * A WebView that also hands its touch events to a gesture detector, so its screen can react to
 * flings while the page still scrolls.
 */
public class CustomWebView extends WebView {

    private GestureDetector gestureDetector;

    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first. When it returns true, the WebView's own handling is
        // skipped for that event. With no detector set, the view behaves exactly like a plain
        // WebView.
        return (gestureDetector != null && gestureDetector.onTouchEvent(event)) || super.onTouchEvent(event);
    }
}
