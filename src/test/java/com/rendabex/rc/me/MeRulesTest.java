/*
 * Exercises the rules behind the screens reached from the "me" tab: renaming, changing email or
 * password, notification settings, logging out and updating. The @Before step registers a fresh
 * teacher, so the inherited email and password fields always describe the current user. Each test
 * drives a screen to a refusal or failure and then checks that the stored or shown state did not
 * change. Tests that stop StubServer or give it a newer version restore it in a finally block, so
 * a timed-out wait cannot leave later tests without a server or with a pending update.
 */
package com.rendabex.rc.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.rendabex.R;
import com.rendabex.rc.activity.ChangeEmailActivity;
import com.rendabex.rc.activity.ChangePsdActivity;
import com.rendabex.rc.activity.ChangeUserNameActivity;
import com.rendabex.rc.activity.MyAccountActivity;
import com.rendabex.rc.activity.NotifyConfigActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.UpdateActivity;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.MyToggleButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import stubserver.StubServer;

/** The checks and error paths behind the "me" tab's screens. */
public class MeRulesTest extends MeTestBase {

    /**
     * Runs before every test, so each one gets its own account; the random invite code inside
     * register makes the email unique across tests.
     */
    @Before
    public void signUp() throws Exception {
        register();
    }

    /** Opens a change screen from my account. */
    <T extends Activity> T change(int row) throws Exception {
        // account() returns only once the email field is filled, so the row click lands on a
        // screen that already holds the server's data.
        MyAccountActivity account = account();
        account.findViewById(row).performClick();
        // The intent the row click started is opened as an activity; T is inferred from the
        // caller's variable, so a row that starts another screen fails with a ClassCastException
        // at the assignment.
        return open(nextStarted(account));
    }

    static void save(Activity a) {
        // Every change screen here uses the title bar's right-hand button as its save action.
        a.findViewById(R.id.tv_bar_right_sendMessage).performClick();
    }

    @Test
    public void anEmptyNameIsRefusedByTheScreen() throws Exception {
        ChangeUserNameActivity change = change(R.id.rl_changeName);
        type(change, R.id.et_username, "");
        save(change);
        // The empty name is refused with the string resource's dialog and the screen stays open.
        waitForDialog(app.getString(R.string.enter_username_null));
        assertFalse(change.isFinishing());
    }

    @Test
    public void aRenameThatCannotReachTheServerKeepsTheScreenOpen() throws Exception {
        ChangeUserNameActivity change = change(R.id.rl_changeName);
        type(change, R.id.et_username, "Ann Wang");
        // With the server down, the save request fails and the app shows its network-error toast.
        StubServer.stop(); // the network fails
        try {
            save(change);
            waitFor(() -> app.getString(R.string.toast_intnet_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restarted in finally, so a timed-out waitFor still leaves a running server for the
            // tests after it.
            StubServer.start();
        }
        // Pending delayed work is run before the check, so a late finish() would still be caught.
        later();
        assertFalse(change.isFinishing());
    }

    @Test
    public void aWrongPasswordKeepsTheEmail() throws Exception {
        ChangeEmailActivity change = change(R.id.rl_changeEmail);
        type(change, R.id.et_email, "other." + email);
        type(change, R.id.et_password, "wrong");
        save(change);
        waitFor(() -> app.getString(R.string.change_email_failure).equals(ShadowToast.getTextOfLatestToast()));
        // A freshly opened account screen still shows the original address, which shows the server
        // did not take the change.
        assertEquals(email, text(account(), R.id.tv_email));
    }

    @Test
    public void anEmailOfAnotherUserShowsTheServersText() throws Exception {
        // The first user's address is kept before register() replaces the email and password
        // fields with those of a second user.
        String taken = email;
        register();
        ChangeEmailActivity change = change(R.id.rl_changeEmail);
        type(change, R.id.et_email, taken);
        type(change, R.id.et_password, password);
        save(change);
        // The dialog text must equal, character for character, the message the server sends for an
        // address that is already taken.
        waitForDialog("该邮箱已被注册");
    }

    @Test
    public void aWrongOldPasswordOrTwoNewOnesThatDifferChangeNothing() throws Exception {
        ChangePsdActivity change = change(R.id.rl_changePsd);
        type(change, R.id.et_oldpsd, password);
        type(change, R.id.et_newpsd, "secret2");
        type(change, R.id.et_renewpsd, "secret3");
        save(change);
        // First save: the two new passwords differ, so the screen refuses before any request is
        // made.
        waitForDialog(app.getString(R.string.oldpwd_notequal_newpwd));
        // Second save: the new passwords now match, but the old one is wrong, so the server
        // refuses.
        type(change, R.id.et_oldpsd, "wrong");
        type(change, R.id.et_renewpsd, "secret2");
        save(change);
        waitFor(() -> app.getString(R.string.change_password_failure).equals(ShadowToast.getTextOfLatestToast()));
        // Logging in with the original password still yields a token, which proves neither save
        // changed it.
        login(email, password);
        assertFalse(token().isEmpty());
    }

    @Test
    public void aRefusedSettingFallsBackToTheConfirmedOne() throws Exception {
        NotifyConfigActivity config = open(row(R.id.ll_config));
        // The session is ended directly on the server, so the app still holds a token the server
        // no longer accepts.
        HttpURLConnection logout = (HttpURLConnection) new URL("http://app.example/api/user/logout?token=" + token()).openConnection();
        assertEquals(200, logout.getResponseCode()); // the session ends elsewhere
        MyToggleButton ring = (MyToggleButton) config.findViewById(R.id.mtb_alertSound);
        tap(ring);
        waitForDialog("请重新登录");
        // The toggle falls back to on; reading "ring" with default false can only pass if true is
        // still stored.
        assertTrue(ring.isOpen());
        assertTrue(SharedPreferencesUtils.getBoolean(app, "ring", false));
    }

    @Test
    public void aLoggedOutTokenSendsTheAccountScreenToLogin() throws Exception {
        // The token is kept so it can be put back after logout, which leaves the app holding a
        // token the server already rejected.
        String old = token();
        MyAccountActivity account = account();
        account.findViewById(R.id.ll_exit).performClick();
        confirmDialog();
        // Logging out from the account screen clears the stored token and starts RegisterOrLogin.
        waitFor(() -> token().isEmpty());
        assertEquals(RegisterOrLogin.class.getName(), nextStarted(account).getComponent().getClassName());
        SharedPreferencesUtils.putString(app, "token", old);
        // Opened with the stale token, the account screen's request is refused, so the screen
        // finishes and again starts RegisterOrLogin.
        MyAccountActivity stale = open(new Intent(app, MyAccountActivity.class));
        waitFor(stale::isFinishing);
        assertEquals(RegisterOrLogin.class.getName(), nextStarted(stale).getComponent().getClassName());
    }

    @Test
    public void aFailedUpdateDownloadClosesItsDialogAndSaysSo() throws Exception {
        // nothing answers on port 81: the download fails as on a network error
        UpdateActivity updater = open(new Intent(app, UpdateActivity.class).putExtra("downloadUrl", "http://cdn.example:81/RendaBex_1.1.2.apk"));
        // The failed download finishes UpdateActivity; its progress dialog must already be
        // dismissed and the network-error toast shown.
        waitFor(updater::isFinishing);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(app.getString(R.string.toast_intnet_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusingTheUpdateClosesTheApp() throws Exception {
        Activity main = meTab();
        // A version of 9.9 makes StubServer report a newer release; the finally block resets it to
        // null so later tests see no update.
        StubServer.setLatestVersion("9.9");
        try {
            main.findViewById(R.id.ll_account).performClick();
            Activity account = open(nextStarted(main));
            waitForDialog("发现新版本是否更新?");
            // Declining the update prompt must close the whole app, not just the dialog.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Idling the main looper runs the finishes the negative button posted before both
            // activities are checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(account.isFinishing() && main.isFinishing());
        } finally {
            StubServer.setLatestVersion(null);
        }
    }
}
