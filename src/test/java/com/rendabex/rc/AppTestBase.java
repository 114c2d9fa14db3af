/*
 * Shared base for Robolectric tests that drive the app's screens and prepare data straight over
 * HTTP. Setup helpers such as register, klass and notice post forms the way the app does and parse
 * the protobuf replies, while the hand helpers type, tap, pull and answer dialogs on real views.
 * Because replies arrive on other threads, tests pair an action with waitFor or nextStarted, which
 * run the main looper until the expected result shows up.
 */
package com.rendabex.rc;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.SplashActivity;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.pb.NoticeCreatePB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Runs the app under Robolectric against the stub server of stubs/server, started once per JVM. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startStubServer() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds; network replies arrive from other threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // A 15 second wall-clock deadline; each round runs the tasks due on the main looper,
        // checks, then sleeps 20 ms to let background replies arrive.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        // Reached only when the deadline passes, failing the test.
        fail("condition not reached in time");
    }

    /** Starts, resumes and shows the activity the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        // The class is looked up from the intent's component name, so the intent must carry an
        // explicit component.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, post-create, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, waiting for it when it comes from a reply. */
    protected static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // The lambda stores each polled intent in the array, as a lambda cannot assign a local;
        // getNextStartedActivity removes what it returns, so each intent is handed out once.
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the app from its launcher; the screen it opens (RegisterOrLogin, or MainActivity with a stored token). */
    protected static <T extends Activity> T launch() throws Exception {
        // The splash screen's started intent decides which screen this returns.
        return open(nextStarted(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    // ---- setup straight at the stub server ----

    protected static final String PW = "secret1";

    protected static String uid() {
        // Ten hex characters of a random UUID with its dashes removed.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** A unique email for a new user. */
    protected static String email(String who) {
        // Example: email("teacher") gives "teacher", ten hex characters, then "@mail.example".
        return who + uid() + "@mail.example";
    }

    /** An API call as the app makes it (form body, token in the query); the reply body, status 200 expected. */
    protected static byte[] call(String method, String path, String token, String... form) throws Exception {
        StringBuilder body = new StringBuilder();
        // form holds name, value pairs and only values are URL-encoded; an odd count throws
        // ArrayIndexOutOfBoundsException. Example: ("name", "Class 3A") gives name=Class+3A.
        for (int i = 0; i < form.length; i += 2)
            body.append(i == 0 ? "" : "&").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        // An anonymous request class lets any method name, GET included, carry a form body.
        HttpEntityEnclosingRequestBase req = new HttpEntityEnclosingRequestBase() {
            public String getMethod() {
                return method;
            }
        };
        // A null token leaves the query off; a token is appended as given, without encoding.
        req.setURI(URI.create("http://app.example/api" + path + (token == null ? "" : "?token=" + token)));
        req.setEntity(new StringEntity(body.toString(), "UTF-8"));
        req.setHeader("Content-Type", "application/x-www-form-urlencoded");
        HttpResponse res = new DefaultHttpClient().execute(req);
        // A reply without an entity reads as zero bytes.
        byte[] out = res.getEntity() == null ? new byte[0] : EntityUtils.toByteArray(res.getEntity());
        // Any status other than 200 fails with the reply body in the message.
        if (res.getStatusLine().getStatusCode() != 200) throw new AssertionError(method + " " + path + ": " + new String(out, "UTF-8"));
        return out;
    }

    /** A request to any URL; the reply body (status 200 expected). */
    protected static byte[] send(String method, String url, String type, byte[] body) throws Exception {
        // Unlike call, this uses HttpURLConnection on any URL, with a 10 second read timeout and a
        // body only when one is given.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod(method);
        c.setReadTimeout(10000);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            OutputStream out = c.getOutputStream();
            out.write(body);
            out.close();
        }
        if (c.getResponseCode() != 200) throw new AssertionError(method + " " + url + " -> " + c.getResponseCode());
        InputStream in = c.getInputStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 or 0.
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        in.close();
        return bytes.toByteArray();
    }

    /** Registers a user (role "1" teacher, behind an invite code added here; "2" parent) with more form pairs; the token. */
    protected static String register(String email, String name, String pwd, String role, String... more) throws Exception {
        // The four fixed values go through EncryptUtils.encode, as the app sends them; the field
        // names stay plain.
        List<String> form = new ArrayList<String>(Arrays.asList("email", EncryptUtils.encode(email), "username",
                EncryptUtils.encode(name), "password", EncryptUtils.encode(pwd), "role", EncryptUtils.encode(role)));
        // Role "1" needs a fresh invite code, added to the stub server before use and sent
        // unencoded.
        if ("1".equals(role)) {
            String code = "T" + uid();
            StubServer.addTrialCode(code);
            form.addAll(Arrays.asList("trial_code", code));
        }
        // Extra pairs are appended as given, so callers encode them where needed.
        form.addAll(Arrays.asList(more));
        return UserRegisterPB.UserRegister.parseFrom(call("POST", "/user/register", null, form.toArray(new String[0]))).getToken();
    }

    /** A parent registered into the class; the token. */
    protected static String parent(String email, String name, String klassCode, String... more) throws Exception {
        // The class code is encoded like the other values before joining the parent's form.
        List<String> form = new ArrayList<String>(Arrays.asList("klass_code", EncryptUtils.encode(klassCode)));
        form.addAll(Arrays.asList(more));
        return register(email, name, PW, "2", form.toArray(new String[0]));
    }

    /** A class of the teacher's; its code. */
    protected static String klass(String token, String name) throws Exception {
        return KlassCreatePB.KlassCreate.parseFrom(call("POST", "/klasses", token, "name", name)).getKlass().getKlassCode();
    }

    /** A text notice the teacher sends to one class; its guid. */
    protected static String notice(String token, String klassCode, String text) throws Exception {
        // Type "0" with a single class code in the "klasses" field.
        return NoticeCreatePB.NoticeCreate.parseFrom(call("POST", "/notices", token, "klasses", klassCode, "content", text,
                "type", "0")).getNotice().getGuid();
    }

    /** A recipient stamps a notice: 1 star, 2 agree, 3 reject, 4 doubt. */
    protected static void stamp(String token, String guid, int stamp) throws Exception {
        call("POST", "/notices/" + guid + "/stamp", token, "stamp", String.valueOf(stamp));
    }

    // ---- the user's hands ----

    /** The token the app stored at login. */
    protected static String token() {
        // Empty when the app has stored no token.
        return SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), "token", "");
    }

    /** Types the email and password on the login screen and presses its button. */
    protected static void signIn(Activity login, String email, String pwd) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_pwd, pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A finger tap: down and up, for views that only take clicks that began with a touch. */
    protected static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        // Both events at (2, 2) within the view and 50 ms apart, so the view sees a short press
        // inside its bounds.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 2, 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's pause: past the app's guard that drops a second request within 500 ms (CommonUtils.isFastDoubleClick). */
    protected static void pause() throws Exception {
        // A wall-clock sleep only; the main looper's clock does not move.
        Thread.sleep(600);
    }

    /** A pause in which the main looper's clock runs on too (work the app posts with a delay), as on a device. */
    protected static void later() throws Exception {
        pause();
        // Then moves the looper's clock 600 ms as well, running tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /** Back at the list's top, pulls it down past its header and lets go (XListView's refresh gesture). */
    protected static void pullDown(ListView lv) {
        // Scrolls to row 0 and runs the layout first, since the pull only counts while the first
        // visible position is 0.
        lv.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Nine moves of 50 px from y = 10 to 460; in XListView each grows the header by 27 px (50
        // / 1.8 truncated), about 243 px in all, so the header content must be shorter than that
        // for the release to refresh.
        for (int y = 60; y <= 460; y += 50)
            lv.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        // No idle after the release; callers run the looper themselves.
        lv.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 10, 460, 0));
    }

    /** Rows of the list's own adapter, without the list's header and footer rows. */
    protected static int rows(ListView lv) {
        // Example: 10 own rows behind one header and one footer make a count of 12, giving 10.
        return lv.getAdapter() == null ? 0 : lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The message of the latest dialog. */
    protected static String dialogMessage() {
        // String.valueOf turns a null message into the text "null" rather than throwing.
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** Answers the latest dialog with its positive button. */
    protected static void confirmDialog() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the button's listener posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Forgets the intents started so far (Robolectric keeps one list for the whole app). */
    protected static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }
}
