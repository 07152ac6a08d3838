/*
 * Shows one tutorial topic, from a TutorialBean passed under the "bean" extra, in a CustomWebView.
 * A fling that moves the finger up hides the action bar and the share button, and one that moves
 * it down shows them again. The share button sends a promotional message built from string
 * resources, and the menu opens CodeEditor or closes the screen.
 */
package com.ralrovel.learncprogrammingpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralrovel.learncprogrammingpro.R;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.CustomWebView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class TopicContent extends AppCompatActivity {

    CustomWebView webTutorial;
    TextView txtContent;
    TutorialBean bean;
    FloatingActionButton fabShare;

    /**
     * Handed to the web view's GestureDetector. It reacts only to flings and always returns false,
     * so the fling is never reported as consumed.
     */
    public class CustomeGestureDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1,
                               MotionEvent e2,
                               float velocityX,
                               float velocityY) {
            if (e1 != null && e2 != null) {
                // Gestures with more than one finger, such as pinch zoom, are ignored.
                if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                    return false;
                } else {
                    try {
                        // Example: a fling from y=500 to y=450 gives 50, which is more than 20, so
                        // the bars are hidden. A fling from y=450 to y=500 shows them, and a move
                        // of 20 pixels or less changes nothing.
                        if ((e1.getY() - e2.getY()) > 20) {
                            getSupportActionBar().hide(); // Hides the action bar when the user starts scrolling down.
                            fabShare.hide();
                            // Asks the web view to redraw after the bars change visibility.
                            webTutorial.invalidate();
                        } else if ((e2.getY() - e1.getY()) > 20) {
                            getSupportActionBar().show(); // Shows the action bar when the user starts scrolling up.
                            fabShare.show();
                            webTutorial.invalidate();
                        }
                    } catch (Exception e) {
                        // Any exception while changing the bars only leads to a redraw.
                        webTutorial.invalidate();

                    }
                }
            }
            return false;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_content);
        // The bean is read before allocation, which needs its title for the action bar.
        if (getIntent().getParcelableExtra("bean") != null) {
            bean = getIntent().getParcelableExtra("bean");
        }
        allocation();
        setEvent();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    private void allocation() {
        getSupportActionBar().setTitle(bean.getTitle());
        webTutorial = findViewById(R.id.webTutorial);
        fabShare = findViewById(R.id.fabShare);
        txtContent = findViewById(R.id.contentView);
    }

    private void setEvent() {
        webTutorial.getSettings().setJavaScriptEnabled(true);
        webTutorial.setGestureDetector(new GestureDetector(new CustomeGestureDetector()));
        webTutorial.loadUrl(bean.getFilePath());
        fabShare.setOnClickListener(view -> shareCode());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_topic_content, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both checks run, and the item still reaches the superclass afterward.
        if (item.getItemId() == R.id.menu_coding_area) {
            Intent intent = new Intent(TopicContent.this, CodeEditor.class);
            startActivity(intent);
        }
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void shareCode() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // The message is built in this order: the first share string, the app name, the store page
        // address, then the remaining share strings separated by blank lines, ending with the
        // insta_link resource.
        String msg = getString(R.string.share_msg_1) + ", ";
        msg += getString(R.string.app_name) + ": ";
        msg += "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n";
        msg += "\n" + getString(R.string.share_msg_2);
        msg += "\n\n" + getString(R.string.share_msg_3);
        msg += "\n\n" + getString(R.string.share_msg_4);
        msg += getString(R.string.insta_link) + "\n";
        intent.putExtra(Intent.EXTRA_TEXT, msg);
        intent.setType("text/plain");
        startActivity(intent);
    }

    /**
     * Builds a dialog whose button opens a store listing. Dismissing the dialog in any way closes
     * this activity.
     */
    private void downloadProVersion() {

        AlertDialog.Builder builder = new AlertDialog.Builder(TopicContent.this);
        View view = LayoutInflater.from(TopicContent.this).inflate(R.layout.layout_english_version, null);
        builder.setView(view);
        Button button = view.findViewById(R.id.btnDownload);
        button.setOnClickListener(view1 -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.ralrovel.learnpythonpro"));
            startActivity(intent);
        });
        builder.setOnDismissListener(dialogInterface -> finish());
        builder.create().show();
    }

}
