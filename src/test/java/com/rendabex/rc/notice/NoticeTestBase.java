package com.rendabex.rc.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.PinnedSectionListActivity;
import com.rendabex.rc.activity.SelectClassActivity;
import com.rendabex.rc.activity.SendMessageActivity;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.EncryptUtils;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.UUID;

import stubserver.StubServer;

/** Setup shared by the notice jobs: users and classes made on the stub server, login through the app. */
public abstract class NoticeTestBase extends AppTestBase {
    static final String PW = "secret1";

    static String email(String who) {
        return who + UUID.randomUUID().toString().substring(0, 8) + "@notice.example";
    }

    /** A request to the stub server as the app sends it (version in the query, form body); the reply body. */
    static byte[] call(String method, String path, String token, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/api/" + path + "?version=1.0&token="
                + (token == null ? "" : token)).openConnection();
        c.setRequestMethod(method);
        if (form.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < form.length; i += 2)
                sb.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(sb.toString().getBytes("UTF-8"));
            out.close();
        }
        assertEquals(path, 200, c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    static String register(String email, String role, String key, String value) throws Exception {
        return UserRegisterPB.UserRegister.parseFrom(call("POST", "user/register", null, "email", EncryptUtils.encode(email),
                "username", EncryptUtils.encode(email.substring(0, email.indexOf('@') - 8)), "password",
                EncryptUtils.encode(PW), "role", role, key, value)).getToken();
    }

    /** A teacher, registered behind an invite code this test adds; his token. */
    static String teacher(String email) throws Exception {
        String code = "INV" + UUID.randomUUID();
        StubServer.addTrialCode(code);
        return register(email, "1", "trial_code", code);
    }

    static String parent(String email, String klassCode) throws Exception {
        return register(email, "2", "klass_code", klassCode);
    }

    static String klass(String teacherToken, String name) throws Exception {
        return KlassCreatePB.KlassCreate.parseFrom(call("POST", "klasses", teacherToken, "name", name)).getKlass().getKlassCode();
    }

    /** A text notice the teacher sends to one class (setup); its guid. */
    static String notice(String teacherToken, String klassCode, String text) throws Exception {
        return NoticeCreatePB.NoticeCreate.parseFrom(call("POST", "notices", teacherToken, "klasses", klassCode, "content", text,
                "type", "0")).getNotice().getGuid();
    }

    /** A recipient stamps a notice (setup): 1 star, 2 agree, 3 reject, 4 doubt. */
    static void stamp(String token, String guid, int stamp) throws Exception {
        call("POST", "notices/" + guid + "/stamp", token, "stamp", String.valueOf(stamp));
    }

    /** Logs in through LoginActivity and opens the MainActivity it starts; the feed's first page has arrived. */
    static ActivityController<MainActivity> login(String email) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(PW);
        login.findViewById(R.id.btn_login).performClick();
        Intent next = nextStarted(login);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        final View feed = feed(main.get());
        final TextView title = (TextView) feed.findViewById(R.id.tv_bar_title);
        waitFor(() -> !"收取中...".contentEquals(title.getText()));
        later(); // MainActivity.onStart asks for the feed once more, 500 ms on
        waitFor(() -> !"收取中...".contentEquals(title.getText()));
        pause();
        while (shadowOf(login).getNextStartedActivity() != null) ; // login starts MainActivity twice
        return main;
    }

    /** The notice feed page (NoticePager's view) inside MainActivity's pager. */
    static View feed(MainActivity main) {
        ViewGroup pages = (ViewGroup) main.findViewById(R.id.layout_content);
        for (int i = 0; ; i++) if (pages.getChildAt(i).findViewById(R.id.lv_notice) != null) return pages.getChildAt(i);
    }

    /** The feed's list. */
    static ListView list(MainActivity main) {
        return (ListView) feed(main).findViewById(R.id.lv_notice);
    }

    /** Starts the activity the intent names and returns its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> start(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), sys(intent)).setup();
    }

    /** The intent as the receiving activity gets it: the system passes a marshalled copy (extras serialized). */
    static Intent sys(Intent intent) {
        if (intent == null) return null;
        Parcel p = Parcel.obtain();
        intent.writeToParcel(p, 0);
        p.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(p);
        p.recycle();
        return copy;
    }

    /** Hands the result the finished activity set to the one that started it for a result. */
    static void result(Activity caller, Intent request, Activity finished) {
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), sys(shadowOf(finished).getResultIntent()));
    }

    /** The teacher's feed button opens the notice composer (SendMessageActivity). */
    static ActivityController<SendMessageActivity> compose(MainActivity main) throws Exception {
        feed(main).findViewById(R.id.iv_bar_right_sendMessage).performClick();
        return start(nextStarted(main));
    }

    /** Opens SelectClassActivity from the composer's "send to" row; the teacher's classes have arrived. */
    static SelectClassActivity chooser(SendMessageActivity send) throws Exception {
        pause();
        send.findViewById(R.id.ll_sendTo).performClick();
        SelectClassActivity select = (SelectClassActivity) start(nextStarted(send)).get();
        final ListView classes = (ListView) select.findViewById(R.id.lv_selectClass);
        waitFor(() -> rows(classes) > 0);
        return select;
    }

    /** Ticks the named classes in the class chooser and confirms. */
    static void chooseClasses(SendMessageActivity send, String... names) throws Exception {
        SelectClassActivity select = chooser(send);
        ListView classes = (ListView) select.findViewById(R.id.lv_selectClass);
        for (String name : names)
            for (int p = 2; p < classes.getCount() - 1; p++)
                if (((KlassPB.Klass.ListItem) classes.getItemAtPosition(p)).getName().equals(name)) clickRow(classes, p);
        select.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        result(send, select.getIntent(), select);
    }

    /** The member picker (PinnedSectionListActivity), opened by the chooser's header row; members have arrived. */
    static PinnedSectionListActivity memberPicker(SendMessageActivity send) throws Exception {
        SelectClassActivity select = chooser(send);
        clickRow((ListView) select.findViewById(R.id.lv_selectClass), 1);
        PinnedSectionListActivity pick = (PinnedSectionListActivity) start(nextStarted(select)).get();
        final ListView members = pick.getListView();
        waitFor(() -> members.getAdapter() != null && members.getAdapter().getCount() > 0);
        return pick;
    }

    /** Ticks member rows in the picker and hands the choice to the composer with its "Done" button. */
    static void pickMembers(ActivityController<SendMessageActivity> send, PinnedSectionListActivity pick, int... ticked)
            throws Exception {
        for (int p : ticked) row(pick.getListView(), p).performClick();
        pick.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        send.newIntent(sys(nextStarted(pick)));
    }

    /** Types the text and sends; the intent the composer starts on success. */
    static Intent send(SendMessageActivity send, String text) throws Exception {
        ((EditText) send.findViewById(R.id.et_content)).setText(text);
        send.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        return nextStarted(send);
    }

    /** What a feed row shows: "class | text | confirmed / receiving". */
    static String shown(View row) {
        return ((TextView) row.findViewById(R.id.tv_className)).getText() + " | " + ((TextView) row.findViewById(R.id.tv_content)).getText()
                + " | " + ((TextView) row.findViewById(R.id.tv_message_read_number)).getText();
    }

    /** A user's pause: past the app's guard that drops a second request within 500 ms (CommonUtils). */
    static void pause() throws Exception {
        Thread.sleep(600);
    }

    /** A pause in which the main looper's clock runs on too (work the app posts with a delay). */
    static void later() throws Exception {
        pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** The on-screen row of a list position. */
    static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 8000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Answers the latest dialog with its positive button. */
    static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the latest dialog. */
    static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    /** The number of rows the list's own adapter holds (headers and footers left out). */
    static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** Clicks the list row at a position, as a tap on it does. */
    static void clickRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, list.getItemIdAtPosition(position));
    }

    /** Pulls the list down and lets go: XListView's refresh gesture. */
    static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 410; y += 50)
            list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 410, 0));
    }
}
