/*
 * Runs C programs written in an editor web page hosted in a WebView. Run asks the page for its
 * code through javascript:getCode(). The page answers through the JsInterface bridge, whose
 * getCode sends the code, the saved inputs and the compiler arguments to the compile service, and
 * setCodeResult shows the reply in a bottom sheet. Menu items other than Up ask the page through
 * javascript:copyCode(), and the bridge's copyCode either copies or shares the code depending on
 * menuId. mInputs and mArgs are shared between the input dialog and every compile request.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.databinding.ActivityCodeEditorBinding;
import com.ralrovel.learncprogrammingpro.response.RextesterResponse;
import com.ralrovel.learncprogrammingpro.service.impl.RextesterServiceImpl;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeEditor extends AppCompatActivity {

    private ActivityCodeEditorBinding mBinding;
    /**
     * Compiler arguments sent with each run. They start from a preset value and are replaced by
     * whatever is entered in the input dialog.
     */
    private String mArgs;
    public String mCode;
    /**
     * Program input sent with each run, edited in the same input dialog.
     */
    private String mInputs;
    /**
     * Id of the menu item chosen last. copyCode reads it to decide between copying and sharing, so
     * it must hold the chosen item by the time the page calls back.
     */
    public int menuId;
    private BottomSheetBehavior sheetBehavior;
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_code_editor);
        Objects.requireNonNull(getSupportActionBar()).setTitle(getResources().getString(R.string.coding_area_title));
        allocation();
        setEvent();
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void allocation() {
        // Data binding sets the content view and gives typed access to the editor web view, the
        // buttons and the bottom sheet used below.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_code_editor);
        mArgs = "-Wall -std=gnu99 -O2 -o a.out source_file.c";
        mInputs = "";
        mBinding.webCode.setWebChromeClient(new WebChromeClient());
        // JavaScript must be enabled for the javascript:getCode() and javascript:copyCode() calls
        // to run inside the page.
        mBinding.webCode.getSettings().setJavaScriptEnabled(true);
        mBinding.webCode.getSettings().setDomStorageEnabled(true);
        mBinding.webCode.getSettings().setPluginState(WebSettings.PluginState.ON);
        mBinding.webCode.getSettings().setDefaultTextEncodingName("utf-8");
        mBinding.webCode.getSettings().setLoadWithOverviewMode(true);

        sheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetView.bottomSheet);
        // With a peek height of 0 the sheet is fully hidden when collapsed, so results appear only
        // once it is expanded.
        sheetBehavior.setPeekHeight(0);
    }

    private void setEvent() {
        mBinding.webCode.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {
                    // A modal progress dialog covers each page load. Cancelling it dismisses it
                    // and goes through onBackPressed, which either collapses the results sheet or
                    // leaves the activity.
                    dialog = ProgressDialog.show(CodeEditor.this, getString(R.string.coding_area_title), getString(R.string.loading_please_wait));
                    dialog.setCancelable(true);
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                            dialogInterface.dismiss();
                            onBackPressed();
                        }
                    });
                } catch (Exception ignored) {
                    // If the dialog cannot be shown, the activity is closed.
                    finish();
                }
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                try {
                    // The check is needed because a load can finish without a dialog having been
                    // shown.
                    if (dialog != null && dialog.isShowing())
                        dialog.dismiss();
                } catch (Exception e) {
                    Log.d("DemoSoft", "onPageFinished: " + e.getMessage());
                }

            }
        });

        mBinding.btnRun.setOnClickListener(view -> {
            // Run stays unclickable and the progress bar stays visible until setCodeResult runs,
            // so this button starts only one compile at a time.
            mBinding.btnRun.setClickable(false);
            mBinding.progressBar.setVisibility(View.VISIBLE);
            mBinding.webCode.loadUrl("javascript:getCode();");
        });
        // The bridge is registered before the editor page loads, so the page can call
        // JsInterface.getCode and JsInterface.copyCode.
        mBinding.webCode.addJavascriptInterface(new CodeEditorJSInterface(mBinding.webCode), "JsInterface");
        mBinding.webCode.loadUrl(getString(R.string.coding_editor_url));

        mBinding.btnInput.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View v = LayoutInflater.from(this).inflate(R.layout.dailog_input_args, null);
            builder.setView(v);
            final AlertDialog dialog = builder.create();
            Button button = v.findViewById(R.id.btnDone);
            EditText txtInputs = v.findViewById(R.id.txtInputs);
            EditText txtArgs = v.findViewById(R.id.txtArgs);
            // The dialog opens filled with the current arguments and inputs, so they can be edited
            // instead of retyped.
            if (mArgs != null)
                txtArgs.setText(mArgs);
            if (mInputs != null)
                txtInputs.setText(mInputs);
            // Saved values are trimmed, so leading and trailing spaces or newlines in the inputs
            // are dropped.
            button.setOnClickListener(view1 -> {
                mInputs = txtInputs.getText().toString().trim();
                mArgs = txtArgs.getText().toString().trim();
                dialog.dismiss();

            });
            // Any dismissal, including Back or a tap outside the dialog, runs the Done handler, so
            // edits are kept even when Done is not pressed.
            dialog.setOnDismissListener(dialogInterface -> button.performClick());
            dialog.show();
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_code_editor, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up goes through onBackPressed, so an open results sheet is collapsed first rather than
        // the activity closing.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        } else {
            // Every other item, whether copy or share, asks the page for its code. The page's
            // reply reaches copyCode, which acts on menuId.
            mBinding.webCode.loadUrl("javascript:copyCode();");
            menuId = item.getItemId();
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Methods marked with JavascriptInterface are called by the page's script on a WebView
     * background thread, not on the main thread.
     */
    public class CodeEditorJSInterface {

        private WebView webView;

        public CodeEditorJSInterface(WebView view) {
            webView = view;
        }

        @JavascriptInterface
        public void getCode(String code) {
            Log.d("DemoSoft", "getCode: " + code);
            mCode = code;
            // The service call is queued rather than run here. With Retrofit on Android the
            // callbacks arrive on the main thread, where setCodeResult can update the views.
            Call<RextesterResponse> call = RextesterServiceImpl.getService().compileCode(6, code, mInputs, mArgs);
            Callback<RextesterResponse> callback = new Callback<RextesterResponse>() {
                @Override
                public void onResponse(Call<RextesterResponse> call, Response<RextesterResponse> response) {
                    // Only a parsed body is shown; a response without one (an error status) is
                    // shown as a failed call.
                    if (response.body() != null)
                        setCodeResult(response.body());
                    else
                        onFailure(call, new Exception("HTTP " + response.code()));
                }

                @Override
                public void onFailure(Call<RextesterResponse> call, Throwable t) {
                    Log.d("DemoSoft", "onResponse: " + t.getMessage());
                    // The new response has only its errors set, so for the fields left unset
                    // setCodeResult shows its placeholder texts next to the server error message.
                    RextesterResponse response = new RextesterResponse();
                    response.setErrors(getString(R.string.server_error));
                    setCodeResult(response);
                }
            };
            call.enqueue(callback);
        }

        @JavascriptInterface
        public void copyCode(String text) {
            Log.d("DemoSoft", "copyCode: " + text);
            // The copied text is the page's code wrapped in a header comment and a trailing
            // store-page line.
            if (menuId == R.id.menu_copy_code) {
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                String prefix = "/*Program From DemoSoft*/\n\n";
                String suffix = "\n\n Download Learn Java : \nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                ClipData myClip = ClipData.newPlainText(getString(R.string.language_name) + " Program", prefix + text + suffix);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(CodeEditor.this, "Program Copied", Toast.LENGTH_SHORT).show();
            } else if (menuId == R.id.menu_share_code) {
                // Sharing hands the store page address, followed by the code, to any app that
                // accepts plain text.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                String msg = "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + text;
                intent.putExtra(Intent.EXTRA_TEXT, msg);
                intent.setType("text/plain");
                startActivity(intent);
            }
        }
    }

    /**
     * Each response field is shown if present and replaced by a placeholder string if not, so a
     * partial response still fills all four views.
     */
    private void setCodeResult(RextesterResponse response) {

        if (response.getWarnings() != null)
            mBinding.bottomSheetView.txtWarning.setText(response.getWarnings());
        else
            mBinding.bottomSheetView.txtWarning.setText(getString(R.string.no_warning));
        if (response.getResult() != null)
            mBinding.bottomSheetView.txtResult.setText(response.getResult());
        else
            mBinding.bottomSheetView.txtResult.setText(getString(R.string.no_result));
        if (response.getStats() != null)
            mBinding.bottomSheetView.txtStatus.setText(response.getStats().replace(", ", "\n"));
        else
            mBinding.bottomSheetView.txtStatus.setText(getString(R.string.no_status));
        if (response.getErrors() != null)
            mBinding.bottomSheetView.txtError.setText(response.getErrors());
        else
            mBinding.bottomSheetView.txtError.setText(getString(R.string.no_error));
        // Ends the run started by the Run button: it hides the progress bar, expands the sheet and
        // lets Run be pressed again.
        mBinding.progressBar.setVisibility(View.GONE);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBinding.btnRun.setClickable(true);

    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded or half-expanded results sheet. In any other sheet
        // state it leaves the activity.
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED || sheetBehavior.getState() == BottomSheetBehavior.STATE_HALF_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else
            super.onBackPressed();
    }
}
