/*
 * Holds the more-apps screen's three social buttons and its app list as final fields, filled once
 * by the subclass constructor from views found in the layout.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_more_apps, written as the data binding compiler generates it:
 * one field per view with an id.
 */
public abstract class ActivityMoreAppsBinding extends ViewDataBinding {

    public final Button btnFacebook;
    public final Button btnInsta;
    public final Button btnTwiter;
    public final RecyclerView rvMoreApps;

    /**
     * The view arguments come in field order, so a subclass must pass them in that same order.
     */
    protected ActivityMoreAppsBinding(DataBindingComponent bindingComponent, View root,
                                      Button btnFacebook, Button btnInsta, Button btnTwiter, RecyclerView rvMoreApps) {
        super(bindingComponent, root);
        this.btnFacebook = btnFacebook;
        this.btnInsta = btnInsta;
        this.btnTwiter = btnTwiter;
        this.rvMoreApps = rvMoreApps;
    }
}
