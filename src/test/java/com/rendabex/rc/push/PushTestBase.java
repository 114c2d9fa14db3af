package com.rendabex.rc.push;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.ListView;
import android.view.View;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.NoticeNewPB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/**
 * Setup for the push-package tests: other users, classes and notices are made by plain HTTP calls to
 * the stub server; the user under test signs in through the app (launcher, login screen).
 */
abstract class PushTestBase extends AppTestBase {
    static final String PW = "secret1";

    static class User {
        String email, token, cid = "cid" + uid();
    }

    static String uid() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** A call to the stub server; the reply body (status 200 expected). Form: "k=v&k=v", values URL-encoded here. */
    static byte[] http(String method, String path, String form) throws Exception {
        StringBuilder body = new StringBuilder();
        if (form != null) for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            body.append(body.length() == 0 ? "" : "&").append(pair, 0, eq + 1).append(URLEncoder.encode(pair.substring(eq + 1), "UTF-8"));
        }
        return send(method, "http://school-notices.example" + path, "application/x-www-form-urlencoded",
                form == null ? null : body.toString().getBytes("UTF-8"));
    }

    static byte[] send(String method, String url, String type, byte[] body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            OutputStream out = c.getOutputStream();
            out.write(body);
            out.close();
        }
        assertEquals(method + " " + url, 200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** The pushes queued for a client id (taking them off the queue). */
    static List<PushPB.Push> pushes(String cid) throws Exception {
        List<PushPB.Push> list = new ArrayList<PushPB.Push>();
        for (String line : new String(send("GET", "http://push.example/push/" + cid, null, null), "US-ASCII").split("\n"))
            if (!line.isEmpty()) list.add(PushPB.Push.parseFrom(Base64.getDecoder().decode(line)));
        return list;
    }

    static User register(String name, String role, String extra) throws Exception {
        User u = new User();
        u.email = name + uid() + "@push.example";
        u.token = UserRegisterPB.UserRegister.parseFrom(http("POST", "/api/user/register", "email=" + EncryptUtils.encode(u.email)
                + "&username=" + EncryptUtils.encode(name) + "&password=" + EncryptUtils.encode(PW) + "&role="
                + EncryptUtils.encode(role) + "&getui_client_id=" + u.cid + extra)).getToken();
        return u;
    }

    /** A teacher, registered behind an invite code this test adds. */
    static User teacher(String name) throws Exception {
        String code = "T" + uid();
        StubServer.addTrialCode(code);
        return register(name, "1", "&trial_code=" + code);
    }

    /** A parent, registered into the class. */
    static User parent(String name, String klassCode) throws Exception {
        return register(name, "2", "&klass_code=" + EncryptUtils.encode(klassCode));
    }

    static String klass(User teacher, String name) throws Exception {
        return KlassCreatePB.KlassCreate.parseFrom(http("POST", "/api/klasses?token=" + teacher.token, "name=" + name))
                .getKlass().getKlassCode();
    }

    /** Sends a text notice to the whole class; its guid. */
    static String notice(User teacher, String klassCode, String content) throws Exception {
        return NoticeCreatePB.NoticeCreate.parseFrom(http("POST", "/api/notices?token=" + teacher.token,
                "klasses=" + klassCode + "&type=0&content=" + content)).getNotice().getGuid();
    }

    static void stamp(User u, String guid, int stamp) throws Exception {
        http("POST", "/api/notices/" + guid + "/stamp?token=" + u.token, "stamp=" + stamp);
    }

    /** A small JPEG picture. */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Uploads the file as the Qiniu SDK does (key and token from notice/new), then sends it to the class as type 1 (picture) or 2 (file); the notice's guid. */
    static String notice(User t, String klassCode, String content, int type, byte[] file, String name) throws Exception {
        NoticeNewPB.NoticeNew up = NoticeNewPB.NoticeNew.parseFrom(http("GET", "/api/notice/new?token=" + t.token, null));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        String[][] parts = {{"token", up.getUpToken()}, {"key", up.getFileName()}, {"file\"; filename=\"" + name, null}};
        for (String[] p : parts) {
            body.write(("--xx\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n").getBytes("UTF-8"));
            body.write(p[1] != null ? p[1].getBytes("UTF-8") : file);
            body.write("\r\n".getBytes("UTF-8"));
        }
        body.write("--xx--\r\n".getBytes("UTF-8"));
        send("POST", "http://up.qiniup.com/", "multipart/form-data; boundary=xx", body.toByteArray());
        return NoticeCreatePB.NoticeCreate.parseFrom(http("POST", "/api/notices?token=" + t.token, "klasses=" + klassCode + "&type="
                + type + "&content=" + content + "&attachment_url=" + up.getFileName() + "&attachment_name=" + name)).getNotice().getGuid();
    }

    /** Starts the app from its launcher and signs in on the login screen; the MainActivity it opens. */
    static ActivityController<MainActivity> signIn(User u) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity start = open(nextStarted(splash));
        start.findViewById(R.id.tv_login).performClick();
        Activity login = open(nextStarted(start));
        ((EditText) login.findViewById(R.id.et_email)).setText(u.email);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PW);
        login.findViewById(R.id.btn_login).performClick();
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    /** Waits as long as a user takes between two taps: the app drops a request made within 500 ms of another (CommonUtils). */
    static void pause() throws InterruptedException {
        Thread.sleep(600);
    }

    /** The list's row at this position (0 is the pull-to-refresh header), as the list draws it. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Taps the clickable span of the text view's text that covers the given part. */
    static void tap(TextView tv, String part) {
        Spanned text = (Spanned) tv.getText();
        int at = text.toString().indexOf(part);
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
            if (text.getSpanStart(span) <= at && text.getSpanEnd(span) > at) {
                span.onClick(tv);
                return;
            }
        throw new AssertionError("nothing to tap at \"" + part + "\" in " + text);
    }

    /** Waits until the list holds at least this many rows besides its header and footer. */
    static ListView rows(Activity a, int id, final int count) throws Exception {
        final ListView list = (ListView) a.findViewById(id);
        waitFor(() -> list.getAdapter() != null
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() >= count);
        return list;
    }
}
