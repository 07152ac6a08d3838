/*
 * Holds the output panel shown under the code editor: the panel itself, plus four text views for
 * the status, the program's result, the warnings and the errors. The editor fills those text views
 * from a compile service reply.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/bottonsheet_code_editor_output, written as the data binding compiler generates it:
 * one field per view with an id.
 */
public abstract class BottonsheetCodeEditorOutputBinding extends ViewDataBinding {

    /**
     * The panel container; the subclass passes the binding's root view here.
     */
    public final LinearLayout bottomSheet;
    public final TextView txtError;
    public final TextView txtResult;
    public final TextView txtStatus;
    public final TextView txtWarning;

    protected BottonsheetCodeEditorOutputBinding(DataBindingComponent bindingComponent, View root,
                                                 LinearLayout bottomSheet, TextView txtError, TextView txtResult,
                                                 TextView txtStatus, TextView txtWarning) {
        super(bindingComponent, root);
        this.bottomSheet = bottomSheet;
        this.txtError = txtError;
        this.txtResult = txtResult;
        this.txtStatus = txtStatus;
        this.txtWarning = txtWarning;
    }
}
