/*
 * Drives the "me" tab's screens against the stub server, starting from a freshly registered
 * account before each test. Each test opens a screen from an intent the previous screen recorded.
 * Where a child returns a result, the test hands it back with receiveResult or newIntent.
 * Persistence is checked by opening a fresh account screen or signing in again, so the values come
 * from the server rather than from the screen that changed them. Stub server settings that one
 * test changes are reset in a finally block, so no other test sees them.
 */
package com.rendabex.rc.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.rendabex.R;
import com.rendabex.rc.activity.AboutUsActivity;
import com.rendabex.rc.activity.BasicActivity;
import com.rendabex.rc.activity.ChangeEmailActivity;
import com.rendabex.rc.activity.ChangePsdActivity;
import com.rendabex.rc.activity.ChangeUserNameActivity;
import com.rendabex.rc.activity.CheckVersionActivity;
import com.rendabex.rc.activity.MyAccountActivity;
import com.rendabex.rc.activity.NotifyConfigActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.SelectHeadPicActivity;
import com.rendabex.rc.activity.ShareFriendActivity;
import com.rendabex.rc.activity.UpdateActivity;
import com.rendabex.rc.activity.WebViewActivity;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;

import javax.imageio.ImageIO;

import stubserver.StubServer;

/** The "me" tab's screens, from the app's start against the stub server. */
public class MeJobsTest extends MeTestBase {

    @Before
    public void signUp() throws Exception {
        // Every test starts from its own newly registered user, so changes to the name, email or
        // password never leak between tests.
        register();
    }

    @Test
    public void myAccountShowsNameEmailAndAvatar() throws Exception {
        MyAccountActivity account = account();
        assertEquals(name, text(account, R.id.tv_username));
        assertEquals(email, text(account, R.id.tv_email));
        // A new account has no avatar, so the image view holds no drawable at all.
        assertEquals(null, ((ImageView) account.findViewById(R.id.iv_head_portrait)).getDrawable()); // no avatar yet
    }

    @Test
    public void changeName() throws Exception {
        MyAccountActivity account = account();
        account.findViewById(R.id.rl_changeName).performClick();
        Intent started = nextStarted(account);
        // The started intent is kept because receiveResult needs it to match the request.
        ChangeUserNameActivity change = open(started);
        assertEquals(name, text(change, R.id.et_username));
        type(change, R.id.et_username, "Ann Wang");
        change.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        waitFor(change::isFinishing);
        // The result is passed back by hand, since Robolectric does not return it from the
        // finished child.
        shadowOf(account).receiveResult(started, shadowOf(change).getResultCode(), shadowOf(change).getResultIntent());
        assertEquals("Ann Wang", text(account, R.id.tv_username));
        assertEquals("Ann Wang", text(account(), R.id.tv_username)); // the server keeps it
    }

    @Test
    public void changeEmailConfirmedByPassword() throws Exception {
        MyAccountActivity account = account();
        account.findViewById(R.id.rl_changeEmail).performClick();
        ChangeEmailActivity change = open(nextStarted(account));
        assertEquals(email, text(change, R.id.et_email));
        // The "new." prefix makes an address that differs from the current one and stays unique
        // per run.
        String newEmail = "new." + email;
        type(change, R.id.et_email, newEmail);
        // The current password must be given to confirm an email change.
        type(change, R.id.et_password, password);
        change.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        // Success is shown as a dialog; confirming it closes the change screen.
        waitForDialog(app.getString(R.string.change_email_success));
        confirmDialog();
        assertTrue(change.isFinishing());
        // A fresh account screen reads the changed email back from the server.
        assertEquals(newEmail, text(account(), R.id.tv_email));
    }

    @Test
    public void changePassword() throws Exception {
        MyAccountActivity account = account();
        account.findViewById(R.id.rl_changePsd).performClick();
        ChangePsdActivity change = open(nextStarted(account));
        type(change, R.id.et_oldpsd, password);
        type(change, R.id.et_newpsd, "secret2");
        type(change, R.id.et_renewpsd, "secret2");
        change.findViewById(R.id.tv_bar_right_sendMessage).performClick();
        waitForDialog(app.getString(R.string.change_password_success));
        confirmDialog();
        assertTrue(change.isFinishing());
        // Signing in with the new password and getting a non-empty token shows the server stored
        // the change.
        login(email, "secret2");
        assertFalse(token().isEmpty());
    }

    @Test
    public void changeAvatar() throws Exception {
        // The controller is kept so the cropped picture's intent can be delivered to this same
        // account screen with newIntent.
        ActivityController<MyAccountActivity> controller = Robolectric.buildActivity(MyAccountActivity.class, row(R.id.ll_account)).setup();
        MyAccountActivity account = controller.get();
        // A non-empty email means the account data has loaded, so its rows can be used.
        waitFor(() -> text(account, R.id.tv_email).length() > 0);
        account.findViewById(R.id.rl_changeHeadPortrait).performClick();
        SelectHeadPicActivity select = open(nextStarted(account));
        select.findViewById(R.id.tv_photo).performClick();
        // Choosing a photo starts a gallery pick for a result, and the test answers it in the
        // gallery's place.
        ShadowActivity.IntentForResult pick = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        // the gallery hands back a real 120x80 picture
        BufferedImage img = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        // The 120 x 80 picture is red on its left half (x below 60) and blue on its right half.
        for (int x = 0; x < 120; x++) for (int y = 0; y < 80; y++) img.setRGB(x, y, x < 60 ? 0xff0000 : 0x0000ff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(img, "png", png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // The PNG bytes are registered as the content URI's stream, so the app reads a real image
        // through its content resolver.
        shadowOf(app.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(select).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));

        Intent back = nextStarted(select);
        Bitmap square = back.getParcelableExtra("bitmap");
        // The square always comes out at 250 x 250, whatever the 120 x 80 source size.
        assertEquals(250, square.getWidth());
        assertEquals(250, square.getHeight());
        // The cropped result reaches the account screen as a new intent, which starts the upload.
        controller.newIntent(back);
        // The upload's success toast text is "修改成功！".
        waitFor(() -> "修改成功！".equals(ShadowToast.getTextOfLatestToast()));

        ImageView avatar = (ImageView) account().findViewById(R.id.iv_head_portrait);
        waitFor(() -> avatar.getDrawable() != null);
        // The avatar on a freshly opened account screen comes back from the server at the 250 px
        // width that was uploaded.
        assertEquals(250, ((BitmapDrawable) avatar.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void notificationSettings() throws Exception {
        NotifyConfigActivity config = open(row(R.id.ll_config));
        // The quiet-time rows stay hidden while mute mode is off.
        assertEquals(View.GONE, config.findViewById(R.id.ll_time).getVisibility());
        // Each pair holds a toggle's id, as a string because the table is String[][], and the
        // preference key that the toggle writes.
        for (String[] t : new String[][]{{"" + R.id.mtb_alertNewNotice, "receive"}, {"" + R.id.mtb_alertSound, "ring"},
                {"" + R.id.mtb_alertVibrate, "vibration"}, {"" + R.id.mtb_notrouble, "muteMode"}}) {
            // The value is read before the tap, and the wait below ends only once the tap has
            // flipped it.
            boolean before = SharedPreferencesUtils.getBoolean(app, t[1], false);
            tap(config.findViewById(Integer.parseInt(t[0])));
            waitFor(() -> SharedPreferencesUtils.getBoolean(app, t[1], false) != before);
        }
        // The last toggle in the table turns mute mode on, which brings up the time rows.
        assertEquals(View.VISIBLE, config.findViewById(R.id.ll_time).getVisibility());
        pickTime(config, R.id.ll_startTime, 22, 30);
        waitFor(() -> "22:30".equals(SharedPreferencesUtils.getString(app, "muteBegin", "")));
        pickTime(config, R.id.ll_endTime, 6, 5);
        // Hours and minutes are stored zero-padded, so 6 and 5 are saved as "06:05".
        waitFor(() -> "06:05".equals(SharedPreferencesUtils.getString(app, "muteEnd", "")));
        assertEquals("22:30", text(config, R.id.tv_startTime));

        // Signing in again overwrites the local settings with the ones the server saved.
        login(email, password); // the login reply carries what the server saved
        // Each default passed here is the opposite of the expected value, so a key that was never
        // written back makes the check fail.
        assertEquals("false false false true 22:30 06:05", SharedPreferencesUtils.getBoolean(app, "receive", true) + " "
                + SharedPreferencesUtils.getBoolean(app, "ring", true) + " " + SharedPreferencesUtils.getBoolean(app, "vibration", true)
                + " " + SharedPreferencesUtils.getBoolean(app, "muteMode", false) + " " + SharedPreferencesUtils.getString(app, "muteBegin", "")
                + " " + SharedPreferencesUtils.getString(app, "muteEnd", ""));
    }

    static void pickTime(Activity a, int row, int hour, int minute) {
        // The dialog on record before the click is saved, so the check below can tell that a new
        // picker opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(row).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(picker != before && picker.isShowing());
        TimePicker tp = (TimePicker) picker.findViewById(R.id.timepicker);
        tp.setHour(hour);
        tp.setMinute(minute);
        // The positive button saves the chosen time; cancelling would leave the preference
        // unchanged.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void logout() throws Exception {
        MyAccountActivity account = account();
        account.findViewById(R.id.ll_exit).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The prompt must use the teacher wording for the user registered before this test.
        assertEquals(app.getString(R.string.dialog_exit_prompt_teacher), shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(RegisterOrLogin.class.getName(), nextStarted(account).getComponent().getClassName());
        // Logging out clears the stored token to an empty string and goes back to RegisterOrLogin.
        assertEquals("", token());
        assertTrue(account.isFinishing());
    }

    @Test
    public void aboutCheckVersionFeedbackShare() throws Exception {
        AboutUsActivity about = open(row(R.id.ll_about));
        assertEquals("V 1.0", text(about, R.id.tv_version));

        about.findViewById(R.id.rl_checkVersion).performClick();
        CheckVersionActivity check = open(nextStarted(about));
        // The main looper is moved ahead 2015 ms, so tasks the check screen posts within that time
        // have run before tv_checking is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2015));
        assertEquals(app.getString(R.string.check_version_text), text(check, R.id.tv_checking));

        about.findViewById(R.id.rl_feedBack).performClick();
        Intent feedback = nextStarted(about);
        // The feedback row passes the FEEDBACK URL in the "content" extra, and the web screen then
        // loads that same URL.
        assertEquals(Constant.webViewUrlList.get("FEEDBACK"), feedback.getStringExtra("content"));
        WebViewActivity web = open(feedback);
        assertEquals(app.getString(R.string.tv_bar_title_web_feedback), web.tv_bar_title.getText().toString());
        assertEquals(Constant.webViewUrlList.get("FEEDBACK"), shadowOf((android.webkit.WebView) web.findViewById(R.id.wv_productIntro)).getLastLoadedUrl());

        about.findViewById(R.id.rl_sharefriend).performClick();
        ShareFriendActivity share = open(nextStarted(about));
        share.findViewById(R.id.tv_message).performClick();
        Intent send = nextStarted(share);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // Sharing by message sends ACTION_SEND with the default share text.
        assertEquals(app.getString(R.string.share_message_content), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareWithOnlyATitleKeepsTheDefaultTexts() throws Exception {
        // Only a title is given, so the email and message texts must fall back to their string
        // resource defaults.
        ShareFriendActivity share = open(new Intent(app, ShareFriendActivity.class).putExtra("title", "分享给家长"));
        assertEquals("分享给家长", text(share, R.id.tv_title));
        share.findViewById(R.id.tv_email).performClick();
        Intent mail = nextStarted(share);
        assertEquals(app.getString(R.string.share_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_email_body), mail.getStringExtra(Intent.EXTRA_TEXT));
        share.findViewById(R.id.tv_message).performClick();
        assertEquals(app.getString(R.string.share_message_content), nextStarted(share).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void forcedUpdateDownloadsTheApk() throws Exception {
        Activity main = meTab(), account;
        // The stub server now reports a version above the app's own, which the account screen
        // answers with an update prompt.
        StubServer.setLatestVersion("9.9");
        try {
            main.findViewById(R.id.ll_account).performClick();
            account = open(nextStarted(main));
            waitForDialog("发现新版本是否更新?");
            confirmDialog();
        } finally {
            // The finally block resets the version even when the prompt never shows, so later
            // tests get no update dialog.
            StubServer.setLatestVersion(null);
        }
        // Confirming the prompt starts UpdateActivity.
        Intent update = nextStarted(account);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        UpdateActivity updater = open(update);
        waitFor(updater::isFinishing);
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog ends at 100%, and the updater finishes once the download completes.
        assertTrue(((TextView) progress.findViewById(R.id.tv_loading)).getText().toString().endsWith("100%"));
    }

    @Test
    public void noNetworkBar() throws Exception {
        BasicActivity main = (BasicActivity) meTab();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network means offline. The broadcast tells the app's receivers, and idling
        // delivers it on the main looper.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.tv_net.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)); // back on Wi-Fi
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // Once connectivity is back, the same broadcast hides the no-network bar again.
        assertEquals(View.GONE, main.tv_net.getVisibility());
    }
}
