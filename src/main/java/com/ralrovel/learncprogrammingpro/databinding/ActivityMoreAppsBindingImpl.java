/*
 * Looks up the three buttons and the app list by id in the root view and passes them on in field
 * order. An id that is absent from the layout gives a null field.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.learncprogrammingpro.R;

public class ActivityMoreAppsBindingImpl extends ActivityMoreAppsBinding {

    public ActivityMoreAppsBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.btnFacebook), root.findViewById(R.id.btnInsta),
                root.findViewById(R.id.btnTwiter), root.findViewById(R.id.rvMoreApps));
    }
}
