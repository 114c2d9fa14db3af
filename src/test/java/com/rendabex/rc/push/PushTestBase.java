/*
 * Gives the push tests their shared setup. Users are registered over HTTP, each with a token for
 * later calls and a fresh push client id. Notices with an attachment are posted after a multipart
 * upload, and a user's push queue on the test server can be read. The user under test signs in
 * through the launcher and login screens. Helpers read list rows by drawing them from the adapter
 * and tap a clickable span inside a text. call, send, register, waitFor and the other helpers used
 * here come from AppTestBase.
 */
package com.rendabex.rc.push;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import android.widget.ListView;
import android.view.View;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.NoticeNewPB;
import com.rendabex.rc.pb.PushPB;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;


/**
 * Setup for the push-package tests: other users, classes and notices are made by plain HTTP calls to
 * the stub server; the user under test signs in through the app (launcher, login screen).
 */
abstract class PushTestBase extends AppTestBase {
    /**
     * email is derived from the name, cid is unique for each User through uid(), and token stays
     * null until teacher() or parent() fills it.
     */
    static class User {
        String email, token, cid = "cid" + uid();

        User(String name) {
            email = email(name);
        }
    }

    /** The pushes queued for a client id (taking them off the queue). */
    static List<PushPB.Push> pushes(String cid) throws Exception {
        List<PushPB.Push> list = new ArrayList<PushPB.Push>();
        // The reply is ASCII, with one Base64-encoded Push protobuf on each line.
        for (String line : new String(send("GET", "http://push.example/push/" + cid, null, null), "US-ASCII").split("\n"))
            if (!line.isEmpty()) list.add(PushPB.Push.parseFrom(Base64.getDecoder().decode(line)));
        return list;
    }

    /** A teacher, registered behind an invite code this test adds. */
    static User teacher(String name) throws Exception {
        User u = new User(name);
        // The user's own cid is registered as the push client id, so pushes for this user are
        // queued under it and pushes(u.cid) reads them.
        u.token = register(u.email, name, PW, "1", "getui_client_id", u.cid);
        return u;
    }

    /** A parent, registered into the class. */
    static User parent(String name, String klassCode) throws Exception {
        User u = new User(name);
        // This calls the inherited parent(...) overload with five arguments, not this method, and
        // it returns the parent's token.
        u.token = parent(u.email, name, klassCode, "getui_client_id", u.cid);
        return u;
    }

    /** A small JPEG picture. */
    static byte[] jpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new BufferedImage is all zero, so the picture is a plain black 64 by 48 frame.
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }

    /** Uploads the file as the Qiniu SDK does (key and token from notice/new), then sends it to the class as type 1 (picture) or 2 (file); the notice's guid. */
    static String notice(String t, String klassCode, String content, int type, byte[] file, String name) throws Exception {
        // notice/new supplies the upload token and the key (file name) that the attachment is
        // stored under.
        NoticeNewPB.NoticeNew up = NoticeNewPB.NoticeNew.parseFrom(call("GET", "/notice/new", t));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // The parts go out in the order token, key, file. The third name carries a filename
        // attribute inside the quoted name, giving name="file"; filename="<name>". Its null value
        // means the file's bytes are written instead.
        String[][] parts = {{"token", up.getUpToken()}, {"key", up.getFileName()}, {"file\"; filename=\"" + name, null}};
        for (String[] p : parts) {
            // Each part opens with "--xx", matching the boundary named in the Content-Type below.
            body.write(("--xx\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n").getBytes("UTF-8"));
            body.write(p[1] != null ? p[1].getBytes("UTF-8") : file);
            body.write("\r\n".getBytes("UTF-8"));
        }
        // The closing boundary ends with "--"; without it the form would not be complete.
        body.write("--xx--\r\n".getBytes("UTF-8"));
        send("POST", "http://up.qiniup.com/", "multipart/form-data; boundary=xx", body.toByteArray());
        // The notice names the uploaded key as attachment_url, so it points at the file just
        // uploaded.
        return NoticeCreatePB.NoticeCreate.parseFrom(call("POST", "/notices", t, "klasses", klassCode, "type",
                String.valueOf(type), "content", content, "attachment_url", up.getFileName(), "attachment_name", name)).getNotice().getGuid();
    }

    /** Starts the app from its launcher and signs in on the login screen; the MainActivity it opens. */
    static ActivityController<MainActivity> signIn(User u) throws Exception {
        Activity start = launch();
        // The login click on the launcher starts the login activity, which open() brings up from
        // the started intent.
        start.findViewById(R.id.tv_login).performClick();
        Activity login = open(nextStarted(start));
        pause(); // the feed's first load is dropped within 500 ms of the last guarded request (CommonUtils), even one of the test before
        signIn(login, u.email, PW);
        // MainActivity is built from the intent the login screen started and is taken through
        // setup (create, start, resume). The controller is returned, so callers use get() for the
        // activity.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    /** The list's row at this position (0 is the pull-to-refresh header), as the list draws it. */
    static View row(ListView list, int position) {
        // A null convertView makes the adapter build a new view from its current data instead of
        // reusing one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the clickable span of the text view's text that covers the given part. */
    static void tap(TextView tv, String part) {
        Spanned text = (Spanned) tv.getText();
        // Only the first occurrence of part counts. If part is missing, at is -1, no span can
        // cover it, and the AssertionError below is thrown.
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
        // This calls the inherited rows(ListView) overload, and waitFor polls until the count is
        // reached.
        waitFor(() -> rows(list) >= count);
        return list;
    }
}
