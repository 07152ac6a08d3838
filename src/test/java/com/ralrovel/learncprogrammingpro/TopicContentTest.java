/*
 * Covers the two pages that show one lesson, both started with an intent from withBean.
 * TopicContent must load the bean's path, hide its action bar and share button when the finger
 * moves up and show them when it moves down, share text and open the code editor.
 * PracticeProgramTopicContent loads its path and, when the page finishes, runs JavaScript that
 * hands the page text to a Java object named INTERFACE. That text reaches the TextView only
 * through the main looper, and both share and copy build their text from it.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ralrovel.learncprogrammingpro.activity.CodeEditor;
import com.ralrovel.learncprogrammingpro.activity.PracticeProgramTopicContent;
import com.ralrovel.learncprogrammingpro.activity.TopicContent;
import com.ralrovel.learncprogrammingpro.model.TutorialBean;
import com.ralrovel.learncprogrammingpro.util.CustomWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** Topic page and practice program page. */
@RunWith(RobolectricTestRunner.class)
public class TopicContentTest {

    /**
     * File name and read flag are left unset; the pages tested here only read the title and path.
     */
    static Intent withBean(Class<?> screen, String title, String filePath) {
        TutorialBean bean = new TutorialBean();
        bean.setTitle(title);
        bean.setFilePath(filePath);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("bean", bean);
    }

    /**
     * Sends a down, one move halfway and an up, 10 ms apart, straight to the view's onTouchEvent;
     * idling then runs whatever the view posted in response.
     */
    static void fling(CustomWebView view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        view.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void topicPageShowsItsAssetAndFlingsHideTheBars() {
        TopicContent topic = Robolectric.buildActivity(TopicContent.class,
                withBean(TopicContent.class, "Loops", "file:///android_asset/data/7.htm")).setup().get();
        assertEquals("Loops", topic.getSupportActionBar().getTitle());
        CustomWebView web = topic.findViewById(R.id.webTutorial);
        assertEquals("file:///android_asset/data/7.htm", shadowOf(web).getLastLoadedUrl());

        FloatingActionButton fabShare = topic.findViewById(R.id.fabShare);
        // A finger moving from y 400 up to 100 must hide the action bar and the share button; the
        // reverse drag below must show them again.
        fling(web, 400, 100);
        assertFalse(topic.getSupportActionBar().isShowing());
        // isOrWillBeHidden also passes while a hide animation is still running.
        assertTrue(fabShare.isOrWillBeHidden());
        fling(web, 100, 400);
        assertTrue(topic.getSupportActionBar().isShowing());
        assertTrue(fabShare.isOrWillBeShown());

        fabShare.performClick();
        Intent share = shadowOf(topic).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(topic.getString(R.string.share_msg_1)));

        // The coding-area item comes from the inflated menu and is handed back to
        // onOptionsItemSelected, which is the path a toolbar tap takes.
        MenuBuilder menu = new MenuBuilder(topic);
        topic.onCreateOptionsMenu(menu);
        topic.onOptionsItemSelected(menu.findItem(R.id.menu_coding_area));
        assertEquals(CodeEditor.class.getName(),
                shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void practicePageTextReachesTheScreenAndItsMenu() throws Exception {
        PracticeProgramTopicContent page = Robolectric.buildActivity(PracticeProgramTopicContent.class,
                withBean(PracticeProgramTopicContent.class, "2. Sum of Two Numbers",
                        "file:///android_asset/test/2.html")).setup().get();
        WebView web = page.findViewById(R.id.webProgram);
        ShadowWebView shadowWeb = shadowOf(web);
        assertEquals("file:///android_asset/test/2.html", shadowWeb.getLastLoadedUrl());
        // The shadow WebView loads nothing, so the page-finished callback is called by hand; the
        // page must answer with a javascript URL calling INTERFACE.processContent.
        shadowWeb.getWebViewClient().onPageFinished(web, shadowWeb.getLastLoadedUrl());
        assertTrue(shadowWeb.getLastLoadedUrl().contains("INTERFACE.processContent"));

        // The test does not know the interface's type, so processContent is looked up and called
        // by reflection.
        Object pageInterface = shadowWeb.getJavascriptInterface("INTERFACE");
        // The call runs on its own thread, as WebView calls JavaScript interfaces off the main
        // thread. The TextView stays empty until the main looper runs what the interface posted.
        Thread webThread = new Thread(() -> {
            try {
                pageInterface.getClass().getMethod("processContent", String.class).invoke(pageInterface, "int main(void)");
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        webThread.start();
        webThread.join();
        TextView text = page.findViewById(R.id.txtProgramText);
        assertEquals("", text.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("int main(void)", text.getText().toString());

        MenuBuilder menu = new MenuBuilder(page);
        page.onCreateOptionsMenu(menu);
        page.onOptionsItemSelected(menu.findItem(R.id.menu_pv_share));
        // The expected shared text is the store link, a blank line, the title, a blank line and
        // the program text.
        assertEquals("https://play.google.com/store/apps/details?id=com.ralrovel.learncprogrammingpro\n\n"
                        + "2. Sum of Two Numbers\n\nint main(void)",
                shadowOf(page).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        page.onOptionsItemSelected(menu.findItem(R.id.menu_pv_copy));
        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the end of the clip is checked, so copy may put text before the title.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith("2. Sum of Two Numbers\n\nint main(void)"));
        page.onOptionsItemSelected(menu.findItem(R.id.menu_pv_code_area));
        assertEquals(CodeEditor.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
