/*
 * Holds the steps the "me" tab tests share: registering a teacher, launching the app to the "me"
 * tab, opening a tab row and the account screen, logging in and waiting for dialogs. register()
 * must run first, since it sets the email field the others rely on and stores the token that makes
 * the launcher open MainActivity. Every step that waits on the server goes through waitFor,
 * because the app answers asynchronously.
 */
package com.rendabex.rc.me;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rendabex.R;
import com.rendabex.rc.AppTestBase;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MyAccountActivity;
import com.rendabex.rc.activity.TeacherRegisterActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.UUID;

import stubserver.StubServer;

/** Shared steps of the "me" tab tests: a registered user, the app's start, the tab's rows. */
abstract class MeTestBase extends AppTestBase {
    /**
     * The Robolectric application, used to build intents, read string resources and reach
     * SharedPreferences.
     */
    final Application app = RuntimeEnvironment.getApplication();
    final String name = "Ann Lee";
    /**
     * email is set only by register(); password stays the same for every user a test creates.
     */
    String email, password = "secret1";

    /** A teacher signs up in TeacherRegisterActivity behind an invite code this test adds. */
    void register() throws Exception {
        // A random invite code per call keeps each registration unique; the email is derived from
        // it, so it is unique too.
        String code = "me" + UUID.randomUUID().toString().replace("-", "");
        // The code must be known to StubServer before the screen submits it, or the sign-up would
        // be refused.
        StubServer.addTrialCode(code);
        email = code + "@school.example";
        TeacherRegisterActivity reg = open(new Intent(app, TeacherRegisterActivity.class).putExtra("inviteCode", code));
        type(reg, R.id.et_email, email);
        type(reg, R.id.et_name, name);
        type(reg, R.id.et_pwd, password);
        reg.findViewById(R.id.btn_register).performClick();
        // The intent registration starts is taken but not opened; the tests only need the stored
        // account.
        nextStarted(reg);
    }

    /** Starts the app from its launcher (token stored: MainActivity) and opens the "me" tab. */
    Activity meTab() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.rb_myself).performClick();
        // Idling the main looper lets the tab switch finish before callers look up the tab's rows.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Clicks a row of the "me" tab; the intent of the screen it starts. */
    Intent row(int id) throws Exception {
        Activity main = meTab();
        main.findViewById(id).performClick();
        return nextStarted(main);
    }

    /** My account, opened from the "me" tab, once it shows the server's data. */
    MyAccountActivity account() throws Exception {
        MyAccountActivity account = open(row(R.id.ll_account));
        // The email field is filled only once the server has answered, so a non-empty email marks
        // the screen as loaded.
        waitFor(() -> text(account, R.id.tv_email).length() > 0);
        return account;
    }

    /** Logs in through LoginActivity after clearing what the app stored. */
    void login(String mail, String pwd) throws Exception {
        // Clearing "userConfig" removes the stored token, so the token checked afterwards can only
        // come from this login.
        app.getSharedPreferences("userConfig", Context.MODE_PRIVATE).edit().clear().commit();
        LoginActivity login = open(new Intent(app, LoginActivity.class));
        // The previous dialog is kept so that a failed login can be recognised by a new dialog
        // object, not by one left from earlier.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        signIn(login, mail, pwd);
        // Returns on either outcome, a token or a new dialog, leaving it to the caller to tell
        // success from failure.
        waitFor(() -> !token().isEmpty() || ShadowAlertDialog.getLatestAlertDialog() != before);
    }

    /** Waits until the latest dialog shows this message. */
    static void waitForDialog(String message) throws Exception {
        // The null check comes first, so nothing reads a dialog's message before any dialog
        // exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(dialogMessage()));
    }
}
