package com.rendabex.rc.klass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.ClassEditActivity;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ParentRegisterActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.TeacherRegisterActivity;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.URI;
import java.net.URLEncoder;
import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the class jobs: users made through the app's own screens, other users and bulk data by direct HTTP. */
public abstract class KlassTestBase extends AppTestBase {
    static final String PWD = "secret1";

    static String email(String name) {
        return name + System.nanoTime() + "@klass.example";
    }

    static String token() {
        return SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
    }

    /**
     * A user's pause: lists load behind CommonUtils.isFastDoubleClick (500 ms of real time), and the app's
     * own delayed tasks (main looper time) run meanwhile, as on a device.
     */
    static void pause() throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        Thread.sleep(550);
    }

    static <T extends Activity> T start(Intent intent) throws Exception {
        pause();
        return open(intent);
    }

    static ActivityController<MainActivity> main(Intent intent) throws Exception {
        pause();
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** A finger tap: down and up, for views that only take clicks that began with a touch. */
    static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Back at the list's top, pulls it down past its header and lets go (XListView's refresh gesture). */
    static void pullDown(ListView lv) {
        lv.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 460; y += 50)
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 460, 0));
    }

    /** Scrolls the list down step by step to its end, as a finger does. */
    static void scrollToEnd(ListView lv) {
        for (int i = 0; i < 200 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
            lv.scrollListBy(40);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Rows of the adapter, without the list's header and footer rows. */
    static int rows(ListView lv) {
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** Row i as the adapter draws it. */
    static View row(ListView lv, int i) {
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    static void clickRow(ListView lv, int i) {
        lv.performItemClick(row(lv, i), lv.getHeaderViewsCount() + i, i);
    }

    static AlertDialog dialog() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String message(AlertDialog d) {
        return String.valueOf(shadowOf(d).getMessage());
    }

    /** Waits for a new dialog and returns its message. */
    static String nextDialogMessage() throws Exception {
        final AlertDialog before = dialog();
        waitFor(() -> dialog() != null && dialog() != before);
        return message(dialog());
    }

    /** MainActivity as the launcher opens it for a stored token, of which the tests later hand new intents to. */
    ActivityController<MainActivity> mainCtl;

    /** The list on MainActivity's class tab, after the user taps the tab. */
    ListView classTab() throws Exception {
        mainCtl = main(intent(MainActivity.class));
        pause();
        click(mainCtl.get(), R.id.rb_class);
        View list = mainCtl.get().findViewById(R.id.lv_myClass);
        return (ListView) (list != null ? list : mainCtl.get().findViewById(R.id.lv_addedClass));
    }

    /** A view of the tab page that holds the list (MainActivity's pages each have their own top bar). */
    static View onTab(View list, int id) {
        View page = list;
        while (!(page.getParent() instanceof android.support.v4.view.ViewPager)) page = (View) page.getParent();
        return page.findViewById(id);
    }

    /** The way to a class: the class tab, the class's row, the class page once loaded. */
    ShowClassNoticesActivity openKlass(String name) throws Exception {
        final ListView list = classTab();
        waitFor(() -> rows(list) > 0);
        int i = 0;
        while (!text(row(list, i), R.id.tv_className).equals(name)) i++;
        pause();
        clickRow(list, i);
        final ShowClassNoticesActivity page = start(nextStarted(mainCtl.get()));
        waitFor(() -> !text(page, R.id.tv_bar_classNum).isEmpty());
        return page;
    }

    /** Class settings: the class page's title bar. */
    static ClassEditActivity openSettings(ShowClassNoticesActivity page) throws Exception {
        click(page, R.id.ll_bar_title);
        return start(nextStarted(page));
    }

    // ---- users through the app ----

    /** TrialActivity's hand-off: TeacherRegisterActivity behind an invite code the test adds. Returns CreateClassActivity's intent. */
    static Intent registerTeacher(String name) throws Exception {
        String code = "TRIAL-" + System.nanoTime();
        StubServer.addTrialCode(code);
        TeacherRegisterActivity a = start(intent(TeacherRegisterActivity.class).putExtra("inviteCode", code));
        type(a, R.id.et_email, email(name));
        type(a, R.id.et_name, name);
        type(a, R.id.et_pwd, PWD);
        click(a, R.id.btn_register);
        Intent next = nextStarted(a);
        drain(a);
        return next;
    }

    /** Forgets the intents started so far (Robolectric keeps one list for the whole app). */
    static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    /** AddClassActivity's hand-off: ParentRegisterActivity joins the parent into the class. */
    static void registerParent(String name, String klassCode) throws Exception {
        ParentRegisterActivity a = start(intent(ParentRegisterActivity.class).putExtra("klass_code", klassCode));
        type(a, R.id.et_email, email(name));
        type(a, R.id.et_name, name);
        type(a, R.id.et_pwd, PWD);
        click(a, R.id.btn_register);
        nextStarted(a);
        drain(a);
    }

    static void login(String email) throws Exception {
        LoginActivity a = start(intent(LoginActivity.class));
        type(a, R.id.et_email, email);
        type(a, R.id.et_pwd, PWD);
        click(a, R.id.btn_login);
        nextStarted(a);
        drain(a);
    }

    // ---- setup of other users and bulk data, straight to the stub server ----

    static byte[] call(String method, String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        HttpEntityEnclosingRequestBase req = new HttpEntityEnclosingRequestBase() {
            public String getMethod() {
                return method;
            }
        };
        req.setURI(URI.create("http://server.example/api" + path + (token == null ? "" : "?token=" + token)));
        req.setEntity(new StringEntity(body.toString(), "UTF-8"));
        req.setHeader("Content-Type", "application/x-www-form-urlencoded");
        HttpResponse res = new DefaultHttpClient().execute(req);
        byte[] out = res.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(res.getEntity());
        if (res.getStatusLine().getStatusCode() != 200) throw new AssertionError(method + " " + path + ": " + new String(out, "UTF-8"));
        return out;
    }

    /** The email of the last user made by register. */
    static String lastEmail;

    static String register(String name, String role, String extra, String value) throws Exception {
        lastEmail = email(name);
        return UserRegisterPB.UserRegister.parseFrom(call("POST", "/user/register", null, "email", EncryptUtils.encode(lastEmail),
                "username", EncryptUtils.encode(name), "password", EncryptUtils.encode(PWD), "role", EncryptUtils.encode(role),
                extra, value)).getToken();
    }

    /** A teacher made behind an invite code this call adds; returns the token. */
    static String teacherByHttp(String name) throws Exception {
        String code = "TRIAL-" + System.nanoTime();
        StubServer.addTrialCode(code);
        return register(name, "1", "trial_code", code);
    }

    static String parentByHttp(String name, String klassCode) throws Exception {
        return register(name, "2", "klass_code", EncryptUtils.encode(klassCode));
    }

    static String klassByHttp(String token, String name) throws Exception {
        return KlassCreatePB.KlassCreate.parseFrom(call("POST", "/klasses", token, "name", name)).getKlass().getKlassCode();
    }

    static void noticeByHttp(String token, String klassCode, String content) throws Exception {
        call("POST", "/notices", token, "klasses", klassCode, "content", content, "type", "0");
    }
}
