/*
 * Finds the certificate layout's image view and web view by id in the root view. An id missing
 * from the layout leaves that field null.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.learncprogrammingpro.R;

public class ActivityCertificateBindingImpl extends ActivityCertificateBinding {

    public ActivityCertificateBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, root.findViewById(R.id.imgCerti), root.findViewById(R.id.webCerti));
    }
}
