/*
 * Drives the CodeEditor screen under Robolectric against a local compile service that runs as a
 * separate Java process for the whole class. Each test points RextesterServiceImpl at a URL,
 * builds the activity, and answers for the editor page by calling its JavaScript interface
 * directly. It then waits for the main-thread callback to fill the output panel, and checks
 * results, errors, copy, share, back handling and failures.
 */
package com.ralrovel.learncprogrammingpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.ralrovel.learncprogrammingpro.activity.CodeEditor;
import com.ralrovel.learncprogrammingpro.service.impl.RextesterServiceImpl;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.time.Duration;

/** Runs C code from the editor through the compile-service stand-in, started as the README says. */
@RunWith(RobolectricTestRunner.class)
public class CodeEditorTest {

    /**
     * Reads two integers and prints their sum, so the input " 2 3 " must print "5\n".
     */
    static final String SUM = "#include <stdio.h>\nint main(void) { int a, b; scanf(\"%d %d\", &a, &b);"
            + " printf(\"%d\\n\", a + b); return 0; }";
    static Process service;
    static String serviceUrl;

    @BeforeClass
    public static void startService() throws Exception {
        // Runs the service source file with the current JDK's java launcher. Stderr is merged into
        // stdout so that all output arrives on the one stream read below.
        service = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
                "stubs/compileservice/CompileService.java", "0").redirectErrorStream(true).start();
        String line = new BufferedReader(new InputStreamReader(service.getInputStream())).readLine();
        serviceUrl = line.substring(line.indexOf("http://"));
    }

    @AfterClass
    public static void stopService() {
        service.destroy();
    }

    CodeEditor editor;

    TextView sheet(int id) {
        return editor.findViewById(id);
    }

    /**
     * The Run click must ask the page for its code through javascript:getCode(); and show the
     * progress bar. The test then passes the code back the way the page's script would.
     */
    void run(String code) throws InterruptedException {
        WebView web = editor.findViewById(R.id.webCode);
        editor.findViewById(R.id.btnRun).performClick();
        assertEquals("javascript:getCode();", shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.progressBar).getVisibility());
        sheet(R.id.txtResult).setText("");
        ((CodeEditor.CodeEditorJSInterface) shadowOf(web).getJavascriptInterface("JsInterface")).getCode(code);
        // Polls at most 300 times with 50 ms sleeps, about 15 seconds in all. It idles the main
        // looper each time so the posted service callback can run and set the result.
        for (int i = 0; i < 300 && sheet(R.id.txtResult).getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Once the reply is in, the Run button must be clickable again and the progress bar gone.
        assertTrue(editor.findViewById(R.id.btnRun).isClickable());
        assertEquals(View.GONE, editor.findViewById(R.id.progressBar).getVisibility());
    }

    void open(String url) {
        // getService reads this property each time it builds a client, so it is set before the
        // activity is built.
        System.setProperty(RextesterServiceImpl.BASE_URL_PROPERTY, url);
        editor = Robolectric.buildActivity(CodeEditor.class).setup().get();
    }

    @Test
    public void runsCodeWithInputAndActsOnThePagesCode() throws Exception {
        open(serviceUrl);
        assertEquals(editor.getString(R.string.coding_editor_url),
                shadowOf((WebView) editor.findViewById(R.id.webCode)).getLastLoadedUrl());
        editor.findViewById(R.id.btnInput).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtInputs)).setText(" 2 3 ");
        dialog.findViewById(R.id.btnDone).performClick();

        run(SUM);
        assertEquals("5\n", sheet(R.id.txtResult).getText().toString());
        // When the reply has no warnings or errors, those fields show the no_warning and no_error
        // strings instead of empty text.
        assertEquals(editor.getString(R.string.no_warning), sheet(R.id.txtWarning).getText().toString());
        assertEquals(editor.getString(R.string.no_error), sheet(R.id.txtError).getText().toString());
        assertTrue(sheet(R.id.txtStatus).getText().toString().contains("\nabsolute running time"));
        View bottomSheet = editor.findViewById(R.id.bottomSheetView);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(bottomSheet).getState());

        MenuBuilder menu = new MenuBuilder(editor);
        editor.onCreateOptionsMenu(menu);
        CodeEditor.CodeEditorJSInterface page = (CodeEditor.CodeEditorJSInterface)
                shadowOf((WebView) editor.findViewById(R.id.webCode)).getJavascriptInterface("JsInterface");
        // Copy and share each ask the page for its code first. copyCode is then called the way the
        // page's script would answer, and the shared text must end with a blank line followed by
        // the code.
        editor.onOptionsItemSelected(menu.findItem(R.id.menu_copy_code));
        page.copyCode(SUM);
        ClipboardManager clipboard = (ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(SUM));
        editor.onOptionsItemSelected(menu.findItem(R.id.menu_share_code));
        page.copyCode(SUM);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\n" + SUM));

        // Back with the panel expanded collapses the panel instead of closing the screen; idling
        // for one second lets the collapse finish.
        editor.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.from(bottomSheet).getState());
        assertFalse(editor.isFinishing());
    }

    @Test
    public void showsCompilerErrorsAndServerError() throws Exception {
        open(serviceUrl);
        // The missing semicolon makes the compiler report an error, and with no output the result
        // field shows no_result.
        run("int main(void) { return 0 }");
        assertTrue(sheet(R.id.txtError).getText().toString().contains("error: expected"));
        assertEquals(editor.getString(R.string.no_result), sheet(R.id.txtResult).getText().toString());

        int closedPort;
        // Binding port 0 gets a free port from the system. Closing the socket right away leaves
        // nothing listening there, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        open("http://127.0.0.1:" + closedPort + "/");
        run(SUM);
        assertEquals(editor.getString(R.string.server_error), sheet(R.id.txtError).getText().toString());

        // A path under the service that it does not answer must give the same server_error text as
        // a refused connection.
        open(serviceUrl + "missing/");
        run(SUM);
        assertEquals(editor.getString(R.string.server_error), sheet(R.id.txtError).getText().toString());
    }
}
