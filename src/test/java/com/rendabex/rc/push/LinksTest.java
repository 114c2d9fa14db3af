/*
 * Checks the two ways a notice leads out of a parent's feed. Tapping the attachment asks for
 * confirmation and then fires an ACTION_VIEW intent for the notice's page on the server. Tapping a
 * URL inside the notice text routes to WebViewActivity. A separate test drives WebViewActivity's
 * chrome client directly to check that a geolocation request waits for the user's answer. Every
 * test builds its users, class and notices through the PushTestBase helpers before signing in, so
 * the lists already hold the expected rows.
 */
package com.rendabex.rc.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.WebViewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A notice's attachment opens the notice's web page; an http link in a notice opens WebViewActivity. */
public class LinksTest extends PushTestBase {

    @Test
    public void attachmentOpensTheNoticePageAndHttpLinkOpensTheWebView() throws Exception {
        User t = teacher("Sun");
        String k = klass(t.token, "Class 4D");
        User anna = parent("Anna", k);
        // The file notice is posted first, so in the newest-first feed it lands at position 2 and
        // the link notice at position 1.
        String file = notice(t.token, k, "Trip plan attached", 2, "%PDF-1.4 trip plan".getBytes("UTF-8"), "plan.pdf");
        String link = notice(t.token, k, "Forms at http://school.example/terms please");
        stamp(anna.token, file, 2);
        stamp(anna.token, link, 2);

        MainActivity main = signIn(anna).get();
        ListView list = rows(main, R.id.lv_notice, 2);
        View row = row(list, 2);
        assertEquals("plan.pdf", ((TextView) row.findViewById(R.id.tv_attName)).getText().toString());
        // The attachment body "%PDF-1.4 trip plan" is only 18 bytes, yet the size reads 1KB, so a
        // size below a kilobyte is shown as 1KB.
        assertEquals("1KB", ((TextView) row.findViewById(R.id.tv_attSize)).getText().toString());
        row.findViewById(R.id.rl_attachment).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否在浏览器中打开附件?", shadowOf(confirm).getMessage());
        // Only the positive answer starts the view intent checked next.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The URL is the server's notice base followed by the guid that notice() returned for the
        // file notice.
        assertEquals("https://classboard.example/notices/" + file, view.getDataString());
        // Fetching that URL shows the page exists, carries the notice text and links the
        // attachment under its file name.
        String page = new String(send("GET", view.getDataString(), null, null), "UTF-8");
        assertTrue(page, page.contains("Trip plan attached") && page.contains(">plan.pdf</a>"));

        // Position 1 is the newer, text-only notice; tap clicks the link span for the given URL
        // inside its content view.
        tap((TextView) row(list, 1).findViewById(R.id.tv_content), "http://school.example/terms");
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity browser = open(web);
        // The web view must load exactly the tapped URL, read back as the shadow's last loaded
        // URL.
        assertEquals("http://school.example/terms", shadowOf((WebView) browser.findViewById(R.id.wv_productIntro)).getLastLoadedUrl());
    }

    @Test
    public void aPageAsksTheUserBeforeItGetsTheLocation() throws Exception {
        // The activity takes its URL from the content extra, so it can be opened here without any
        // notice.
        WebViewActivity browser = open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("content", "http://school.example/terms"));
        WebView web = (WebView) browser.findViewById(R.id.wv_productIntro);
        final List<Boolean> answers = new ArrayList<Boolean>();
        // The prompt is fired by hand, with a callback that records each allow flag it receives.
        shadowOf(web).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://school.example/",
                (origin, allow, retain) -> answers.add(allow));
        assertTrue(answers.isEmpty()); // nothing granted before the user answers
        assertEquals("http://school.example/ 请求获取您的位置,是否允许?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Idling the main looper lets any work posted by the negative click run before the answers
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal must reach the callback exactly once, as false.
        assertEquals(Arrays.asList(false), answers);
    }

    @Test
    public void httpsLinkInANoticeOpensTheWebViewToo() throws Exception {
        User t = teacher("Moon");
        String k = klass(t.token, "Class 5E");
        User bo = parent("Bo", k);
        stamp(bo.token, notice(t.token, k, "Rules at https://school.example/privacy please"), 2);

        MainActivity main = signIn(bo).get();
        ListView list = rows(main, R.id.lv_notice, 1);
        drain(main);
        // The link here is https, while the first test used http, so tapping must route both
        // schemes to WebViewActivity.
        tap((TextView) row(list, 1).findViewById(R.id.tv_content), "https://school.example/privacy");
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity browser = open(web);
        assertEquals("https://school.example/privacy", shadowOf((WebView) browser.findViewById(R.id.wv_productIntro)).getLastLoadedUrl());
    }
}
