/*
 * Helpers shared by the account tests. Each clicks a view and returns what the click led to: the
 * next screen, a dialog's message or a loaded page's title. Another registers a teacher straight
 * at the server.
 */
package com.rendabex.rc.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.WebViewActivity;

import org.robolectric.shadows.ShadowAlertDialog;



/** Steps the account tests share: the app's start, clicks, dialogs, web pages, and server-side setup. */
abstract class AccountTestBase extends AppTestBase {

    /** Clicks the view and opens the screen the click starts. */
    static <T extends Activity> T go(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        // The click must start a screen. The caller picks T, so a wrong T fails as a
        // ClassCastException where the result is assigned.
        return open(nextStarted(a));
    }

    /** Clicks the view and returns the message of the dialog that follows (after a reply, if any). */
    static String dialogAfter(Activity a, int id) throws Exception {
        // The dialog held before the click lets the wait below tell a new dialog from one left by
        // an earlier step.
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        // An implicit Intent has no component, so this throws a NullPointerException rather than
        // failing the assertion.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The title of the page the web screen loaded, as the stub server serves it. */
    static String pageTitle(WebViewActivity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.wv_productIntro)).getLastLoadedUrl();
        String page = new String(send("GET", url, null, null), "UTF-8");
        // Takes the text between the first "<title>" and "</title>", skipping the tag's 7
        // characters. For example, "<title>Intro</title>" gives substring(7, 12), which is
        // "Intro".
        return page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
    }

    /** Registers a teacher straight at the server (behind an invite code added here); returns the token. */
    static String teacher(String email, String pwd) throws Exception {
        return register(email, "Mr Li", pwd, "1");
    }
}
