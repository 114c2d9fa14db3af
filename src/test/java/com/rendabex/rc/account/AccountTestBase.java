package com.rendabex.rc.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.activity.WebViewActivity;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubserver.StubServer;

/** Steps the account tests share: the app's start, clicks, dialogs, web pages, and server-side setup. */
abstract class AccountTestBase extends AppTestBase {

    static String email(String who) {
        return who + System.nanoTime() + "@mail.example";
    }

    /** The screen the launcher opens when no token is stored. */
    static RegisterOrLogin launch() throws Exception {
        return open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Clicks the view and opens the screen the click starts. */
    static <T extends Activity> T go(Activity a, int id) throws Exception {
        a.findViewById(id).performClick();
        return open(nextStarted(a));
    }

    /** Clicks the view and returns the message of the dialog that follows (after a reply, if any). */
    static String dialogAfter(Activity a, int id) throws Exception {
        final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(id).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The title of the page the web screen loaded, as the stub server serves it. */
    static String pageTitle(WebViewActivity web) throws Exception {
        String url = shadowOf((WebView) web.findViewById(R.id.wv_productIntro)).getLastLoadedUrl();
        String page = new String(read((HttpURLConnection) new URL(url).openConnection()), "UTF-8");
        return page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
    }

    /** Registers a teacher straight at the server (behind an invite code added here); returns the token. */
    static String teacher(String email, String pwd) throws Exception {
        String code = "setup" + System.nanoTime();
        StubServer.addTrialCode(code);
        return UserRegisterPB.UserRegister.parseFrom(api("/api/user/register?", "email=" + enc(email)
                + "&username=" + enc("Mr Li") + "&password=" + enc(pwd) + "&role=" + enc("1") + "&trial_code=" + code)).getToken();
    }

    /** Creates a class of the teacher's straight at the server; returns its code. */
    static String klass(String token, String name) throws Exception {
        return KlassCreatePB.KlassCreate.parseFrom(api("/api/klasses?token=" + token + "&", "name=" + name))
                .getKlass().getKlassCode();
    }

    static byte[] api(String pathAndQuery, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://school-app.example" + pathAndQuery + "version=1.0").openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        return read(c);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(EncryptUtils.encode(s), "UTF-8");
    }

    private static byte[] read(HttpURLConnection c) throws Exception {
        c.setReadTimeout(10000);
        if (c.getResponseCode() != 200) throw new AssertionError(c.getURL() + " -> " + c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }
}
