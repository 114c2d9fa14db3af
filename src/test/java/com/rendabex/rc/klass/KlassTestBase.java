/*
 * Provides the shared steps for the class tests. These cover timing pauses, starting recorded
 * activities, reading list rows through the adapter, tracking dialogs, and the path from the main
 * screen to a class page and its settings. Users are made in two ways: through the app's own
 * registration and login screens, which leaves the app signed in as that user, or straight against
 * the stub server. Two pieces of state are shared. mainCtl holds the last main screen that
 * classTab built, which later tests hand new intents to. lastEmail holds the last user made over
 * HTTP, so a test can sign in as them later.
 */
package com.rendabex.rc.klass;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.ClassEditActivity;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ParentRegisterActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.TeacherRegisterActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import stubserver.StubServer;

/** Shared steps of the class jobs: users made through the app's own screens, other users and bulk data by direct HTTP. */
public abstract class KlassTestBase extends AppTestBase {
    /**
     * A user's pause: lists load behind CommonUtils.isFastDoubleClick (500 ms of real time), and the app's
     * own delayed tasks (main looper time) run meanwhile, as on a device. (Stays here: the notice tests need
     * AppTestBase's pause, which leaves the clock still.)
     */
    protected static void pause() throws Exception {
        // 550 ms clears the 500 ms guard with 50 ms to spare, on both the looper clock and the
        // wall clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(550));
        Thread.sleep(550);
    }

    static <T extends Activity> T start(Intent intent) throws Exception {
        // Pausing before every start keeps the next click out of the double-click window left by
        // the click before.
        pause();
        return open(intent);
    }

    static ActivityController<MainActivity> main(Intent intent) throws Exception {
        pause();
        // setup() takes MainActivity through create, start and resume, so its tabs exist before a
        // test clicks them.
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /** Scrolls the list down step by step to its end, as a finger does. */
    static void scrollToEnd(ListView lv) {
        // The loop stops once the last position, footer included in getCount, is visible, and in
        // any case after 200 steps of 40 px, which is at most 8000 px.
        for (int i = 0; i < 200 && lv.getLastVisiblePosition() < lv.getCount() - 1; i++) {
            lv.scrollListBy(40);
            // Idling runs the layout and scroll callbacks that each step posts, so
            // getLastVisiblePosition is current for the next check.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Row i as the adapter draws it. */
    static View row(ListView lv, int i) {
        // Adapter positions count the header views, so row i is at i plus the header count. A null
        // convertView makes the adapter inflate a fresh view every time.
        return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
    }

    static void clickRow(ListView lv, int i) {
        // The click carries the header-adjusted position and i as the id, as a real tap on that
        // row would.
        lv.performItemClick(row(lv, i), lv.getHeaderViewsCount() + i, i);
    }

    static AlertDialog dialog() {
        // The latest dialog may be one left from an earlier step, so callers compare it by
        // identity.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Waits for a new dialog and returns its message. */
    static String nextDialogMessage() throws Exception {
        final AlertDialog before = dialog();
        // Comparing by identity means a dialog that was already showing is never mistaken for the
        // new one.
        waitFor(() -> dialog() != null && dialog() != before);
        return dialogMessage();
    }

    /** MainActivity as the launcher opens it for a stored token, of which the tests later hand new intents to. */
    ActivityController<MainActivity> mainCtl;

    /** The list on MainActivity's class tab, after the user taps the tab. */
    ListView classTab() throws Exception {
        // Each call builds a new main screen and replaces mainCtl, so the tests' later newIntent
        // calls go to this one.
        mainCtl = main(intent(MainActivity.class));
        pause();
        click(mainCtl.get(), R.id.rb_class);
        View list = mainCtl.get().findViewById(R.id.lv_myClass);
        // A teacher's tab has lv_myClass; when it is missing, the joined-class list lv_addedClass
        // is used instead.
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
        // The rows load after the tab opens, so the search below waits for at least one.
        waitFor(() -> rows(list) > 0);
        int i = 0;
        while (!text(row(list, i), R.id.tv_className).equals(name)) i++;
        pause();
        clickRow(list, i);
        // The class page is started from the intent the main screen recorded for the row tap.
        final ShowClassNoticesActivity page = start(nextStarted(mainCtl.get()));
        // The bar's teacher line is filled only once the class has loaded, which marks the page as
        // ready.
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
        // nanoTime gives every call its own trial code, so registrations within one run never
        // share one.
        String code = "TRIAL-" + System.nanoTime();
        StubServer.addTrialCode(code);
        TeacherRegisterActivity a = start(intent(TeacherRegisterActivity.class).putExtra("inviteCode", code));
        type(a, R.id.et_email, email(name));
        type(a, R.id.et_name, name);
        type(a, R.id.et_pwd, PW);
        click(a, R.id.btn_register);
        // The started intent is read here, before drain(a), and is returned to the caller.
        Intent next = nextStarted(a);
        drain(a);
        return next;
    }

    /** AddClassActivity's hand-off: ParentRegisterActivity joins the parent into the class. */
    static void registerParent(String name, String klassCode) throws Exception {
        // The klass_code extra makes the registration also join the parent into that class.
        ParentRegisterActivity a = start(intent(ParentRegisterActivity.class).putExtra("klass_code", klassCode));
        type(a, R.id.et_email, email(name));
        type(a, R.id.et_name, name);
        type(a, R.id.et_pwd, PW);
        click(a, R.id.btn_register);
        nextStarted(a);
        drain(a);
    }

    static void login(String email) throws Exception {
        LoginActivity a = start(intent(LoginActivity.class));
        signIn(a, email, PW);
        nextStarted(a);
        drain(a);
    }

    // ---- setup of other users and bulk data, straight to the stub server ----

    /** The email of the last user made by teacherByHttp or parentByHttp. */
    static String lastEmail;

    /** A teacher made behind an invite code this call adds; returns the token. */
    static String teacherByHttp(String name) throws Exception {
        // The assignment inside the argument sets lastEmail before the registration call runs.
        return register(lastEmail = email(name), name, PW, "1");
    }

    static String parentByHttp(String name, String klassCode) throws Exception {
        return parent(lastEmail = email(name), name, klassCode);
    }
}
