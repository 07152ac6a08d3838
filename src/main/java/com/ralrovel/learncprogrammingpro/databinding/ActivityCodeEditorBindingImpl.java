/*
 * Looks up the editor's views by id and builds the output panel's binding on the view with id
 * bottomSheetView. That view must be a LinearLayout, because the panel binding casts its root to
 * one.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralrovel.learncprogrammingpro.R;

public class ActivityCodeEditorBindingImpl extends ActivityCodeEditorBinding {

    public ActivityCodeEditorBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,
                new BottonsheetCodeEditorOutputBindingImpl(bindingComponent, root.findViewById(R.id.bottomSheetView)),
                root.findViewById(R.id.btnInput), root.findViewById(R.id.btnRun),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.webCode));
    }
}
