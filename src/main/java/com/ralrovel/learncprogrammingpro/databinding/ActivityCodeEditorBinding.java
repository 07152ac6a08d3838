/*
 * Holds the code editor screen's views: the run and input buttons, the progress bar, the web view
 * that holds the editor page, and a nested binding for the output bottom sheet. All of them are
 * final and are set once in the constructor.
 */
package com.ralrovel.learncprogrammingpro.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_code_editor, written as the data binding compiler generates it:
 * one field per view with an id.
 */
public abstract class ActivityCodeEditorBinding extends ViewDataBinding {

    /**
     * The output panel comes as its own binding rather than as a plain view, so its text views sit
     * one field further in.
     */
    public final BottonsheetCodeEditorOutputBinding bottomSheetView;
    public final Button btnInput;
    public final Button btnRun;
    public final ProgressBar progressBar;
    public final WebView webCode;

    protected ActivityCodeEditorBinding(DataBindingComponent bindingComponent, View root,
                                        BottonsheetCodeEditorOutputBinding bottomSheetView, Button btnInput, Button btnRun,
                                        ProgressBar progressBar, WebView webCode) {
        super(bindingComponent, root);
        this.bottomSheetView = bottomSheetView;
        this.btnInput = btnInput;
        this.btnRun = btnRun;
        this.progressBar = progressBar;
        this.webCode = webCode;
    }
}
