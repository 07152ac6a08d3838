/*
 * Binds the output panel. The root view doubles as the panel container, so a root that is not a
 * LinearLayout fails the cast with a ClassCastException. The four text views are found by id.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.learncprogrammingpro.R;

public class BottonsheetCodeEditorOutputBindingImpl extends BottonsheetCodeEditorOutputBinding {

    public BottonsheetCodeEditorOutputBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, (LinearLayout) root, root.findViewById(R.id.txtError), root.findViewById(R.id.txtResult),
                root.findViewById(R.id.txtStatus), root.findViewById(R.id.txtWarning));
    }
}
