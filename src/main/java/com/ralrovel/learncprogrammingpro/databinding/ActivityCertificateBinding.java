/*
 * Holds the certificate screen's image view and web view as final fields. The subclass looks them
 * up and sets each one exactly once, and after that the activity reads them straight from the
 * binding.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_certificate, written as the data binding compiler generates it:
 * one field per view with an id.
 */
public abstract class ActivityCertificateBinding extends ViewDataBinding {

    public final ImageView imgCerti;
    public final WebView webCerti;

    protected ActivityCertificateBinding(DataBindingComponent bindingComponent, View root, ImageView imgCerti, WebView webCerti) {
        super(bindingComponent, root);
        this.imgCerti = imgCerti;
        this.webCerti = webCerti;
    }
}
