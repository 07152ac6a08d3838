/*
 * Shows one practice program described by a TutorialBean passed under the "bean" extra. The
 * program's page loads in a WebView, and when loading finishes the page's body text is sent to the
 * INTERFACE bridge, which was built with txtProgramText. The menu shares or copies the title
 * together with that text view's contents, or opens CodeEditor.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.MyJavaScriptInterface;

public class PracticeProgramTopicContent extends AppCompatActivity {

    TutorialBean bean;
    WebView webProgram;
    TextView txtProgramText, txtProgramTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_program_topic_content);
        getSupportActionBar().setTitle(R.string.practice_program);
        // setEvent reads bean, so the starting intent must carry a TutorialBean under "bean".
        if (getIntent().getParcelableExtra("bean") != null) {
            bean = getIntent().getParcelableExtra("bean");
        }
        // allocation must come first, because setEvent uses the views it looks up.
        allocation();
        setEvent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }


    private void allocation() {

        txtProgramTitle = findViewById(R.id.txtProgramTitle);
        webProgram = findViewById(R.id.webProgram);
        txtProgramText = findViewById(R.id.txtProgramText);
    }

    private void setEvent() {
        webProgram.loadUrl(bean.getFilePath());
        txtProgramTitle.setText(bean.getTitle());
        webProgram.getSettings().setJavaScriptEnabled(true);
        // The bridge is built with the same text view that shareCode and copyCode later read.
        webProgram.addJavascriptInterface(new MyJavaScriptInterface(txtProgramText), "INTERFACE");
        webProgram.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page load, the visible text of the page body is passed to
                // INTERFACE.processContent. This needs JavaScript enabled and the bridge
                // registered under exactly that name.
                view.loadUrl("javascript:window.INTERFACE.processContent(document.getElementsByTagName('body')[0].innerText);");
            }
        });
        // The view is disabled so the program text is shown but cannot be edited.
        txtProgramText.setEnabled(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_practice_program, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.menu_pv_share:
                shareCode();
                return true;
            case R.id.menu_pv_copy:
                copyCode();
                return true;
            case R.id.menu_pv_code_area:
                Intent intent = new Intent(PracticeProgramTopicContent.this, CodeEditor.class);
                startActivity(intent);
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    public void shareCode() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The message is the store page address, then the title, then the program text, each
        // separated by a blank line.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n" + txtProgramTitle.getText() + "\n\n" + txtProgramText.getText());
        intent.setType("text/plain");
        startActivity(intent);
    }

    public void copyCode() {
        ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // The clipboard text is a header comment, then the title, then the program text, each
        // separated by a blank line.
        ClipData myClip = ClipData.newPlainText(getString(R.string.language_name) + " Program", "/*Program From DemoSoft*/\n\n" + txtProgramTitle.getText() + "\n\n" + txtProgramText.getText());
        myClipboard.setPrimaryClip(myClip);
        Toast.makeText(PracticeProgramTopicContent.this, "Program Copied", Toast.LENGTH_SHORT).show();
    }


}
