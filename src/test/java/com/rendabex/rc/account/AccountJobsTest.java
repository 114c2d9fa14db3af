/*
 * Account tests that each launch the app from SplashActivity and walk one flow through its
 * screens, preparing any users and classes the flow needs straight at the stub server. Server
 * replies are awaited through nextStarted, waitFor and dialog checks, and results are read from
 * the intents started, their extras, the stored preferences and, for registration, a call back to
 * the server with the stored token.
 */
package com.rendabex.rc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.rendabex.R;
import com.rendabex.rc.activity.AddClassActivity;
import com.rendabex.rc.activity.CreateClassActivity;
import com.rendabex.rc.activity.FindPwdAtivity;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.ParentRegisterActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.TeacherRegisterActivity;
import com.rendabex.rc.activity.TrialActivity;
import com.rendabex.rc.pb.UserEditPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

/** Invite code, teacher registration, parent sign-up, login, forgot password, from the app's start. */
public class AccountJobsTest extends AccountTestBase {

    /**
     * Reads a stored preference, empty when absent.
     */
    static String pref(String key) {
        return SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), key, "");
    }

    /** The teacher path up to the invite code screen, with a code this test adds to the server. */
    static TrialActivity trialWithCode(String code) throws Exception {
        // The code is added to the server before the screen sees it, so the server accepts it.
        StubServer.addTrialCode(code);
        TrialActivity trial = go(launch(), R.id.btn_register_teacher);
        type(trial, R.id.et_inviteCode, code);
        return trial;
    }

    @Test
    public void inviteCodeIsCheckedByTheServer() throws Exception {
        // nanoTime keeps the code apart from those of other tests sharing the server.
        String code = "invite" + System.nanoTime();
        TrialActivity trial = trialWithCode(code);
        // The prefix makes a code the server does not know.
        type(trial, R.id.et_inviteCode, "unknown" + code);
        assertEquals("邀请码无效", dialogAfter(trial, R.id.btn_next));

        // The valid code typed again after the failure still moves on.
        type(trial, R.id.et_inviteCode, code);
        trial.findViewById(R.id.btn_next).performClick();
        Intent next = nextStarted(trial);
        assertStarts(TeacherRegisterActivity.class, next);
        // The accepted code travels to the registration screen as the "inviteCode" extra.
        assertEquals(code, next.getStringExtra("inviteCode"));

        // The link beside the code field opens a page with this title.
        assertEquals("如何获得邀请码", pageTitle(go(trial, R.id.tv_entryInviteCode)));
    }

    @Test
    public void teacherRegistersAndIsSentToCreateAClass() throws Exception {
        TrialActivity trial = trialWithCode("invite" + System.nanoTime());
        TeacherRegisterActivity reg = go(trial, R.id.btn_next);
        assertEquals("服务条款", pageTitle(go(reg, R.id.tv_service)));
        assertEquals("隐私政策", pageTitle(go(reg, R.id.tv_privacyPolicy)));

        String email = email("teacher");
        type(reg, R.id.et_email, email);
        type(reg, R.id.et_name, "Ms Wang");
        type(reg, R.id.et_pwd, "secret1");
        reg.findViewById(R.id.btn_register).performClick();
        Intent next = nextStarted(reg);
        assertStarts(CreateClassActivity.class, next);
        // isRegist marks that the class screen follows registration.
        assertTrue(next.getBooleanExtra("isRegist", false));
        assertEquals("TEACHER", pref("role"));
        // Registration stores default settings: a mute start of 20:00 and receiving turned on.
        assertEquals("20:00", pref("muteBegin"));
        assertTrue(SharedPreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "receive", false));
        // the stored token is the new teacher's at the server
        assertEquals(email, UserEditPB.UserEdit.parseFrom(call("GET", "/user/edit", pref("token"))).getEmail());

        CreateClassActivity create = open(next);
        // Opened from registration, the class screen shows the first-class title.
        assertEquals(create.getString(R.string.tv_bar_title_create_class_first), create.tv_bar_title.getText().toString());
    }

    @Test
    public void parentSignsUpIntoAClassByItsCode() throws Exception {
        // klass makes the class at the server with the token teacher returns; only the class code
        // is kept.
        String code = klass(teacher(email("owner"), "pw1234"), "Class 3A");
        AddClassActivity add = go(launch(), R.id.btn_register_parent);
        // An unknown class code gets the server's message in a dialog.
        type(add, R.id.et_classNum, "NOSUCH");
        assertEquals("班级不存在", dialogAfter(add, R.id.btn_next));

        type(add, R.id.et_classNum, code);
        ParentRegisterActivity reg = go(add, R.id.btn_next);
        type(reg, R.id.et_email, email("parent"));
        type(reg, R.id.et_name, "Tom's mum");
        type(reg, R.id.et_pwd, "secret2");
        reg.findViewById(R.id.btn_register).performClick();
        Intent show = nextStarted(reg), main = nextStarted(reg); // latest first: the class page on top of main
        assertStarts(MainActivity.class, main);
        assertStarts(ShowClassNoticesActivity.class, show);
        assertEquals("STUDENT", pref("role"));

        // main is opened first so the class page sits on top of it.
        open(main);
        final ShowClassNoticesActivity page = open(show);
        // The title comes from a server reply, so the test waits for it.
        waitFor(() -> "Class 3A".equals(page.tv_bar_title.getText().toString()));
        assertTrue(page.tv_bar_classNum.getText().toString().startsWith("Mr Li"));
    }

    @Test
    public void loginOpensMainOrCreateClassAndAWrongPasswordShowsTheServersMessage() throws Exception {
        String newTeacher = email("new"), oldTeacher = email("old");
        // Login opens a different screen for a teacher without a class and one with a class.
        teacher(newTeacher, "pw-new");
        klass(teacher(oldTeacher, "pw-old"), "Class 1B");
        RegisterOrLogin start = launch();

        LoginActivity login = go(start, R.id.tv_login);
        type(login, R.id.et_email, newTeacher);
        type(login, R.id.et_pwd, "wrong");
        assertEquals("邮箱或密码错误", dialogAfter(login, R.id.btn_login));
        type(login, R.id.et_pwd, "pw-new");
        login.findViewById(R.id.btn_login).performClick();
        // CreateClassActivity for a teacher without a class, and no MainActivity beneath it
        assertStarts(CreateClassActivity.class, nextStarted(login));
        // The successful login started just one screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        // Login stays open beneath the class screen.
        assertFalse(login.isFinishing());
        // a wrong password afterwards on the same screen shows the message and opens nothing
        type(login, R.id.et_pwd, "wrong");
        assertEquals("邮箱或密码错误", dialogAfter(login, R.id.btn_login));
        assertNull(shadowOf(login).getNextStartedActivity());

        // A fresh login screen from the same start screen.
        login = go(start, R.id.tv_login);
        type(login, R.id.et_email, oldTeacher);
        type(login, R.id.et_pwd, "pw-old");
        login.findViewById(R.id.btn_login).performClick();
        Intent main = nextStarted(login);
        assertStarts(MainActivity.class, main);
        assertTrue(main.getBooleanExtra("isLogin", false)); // with the badge count
        assertNull(shadowOf(login).getNextStartedActivity()); // opened once
        // Login finishes itself once MainActivity opens.
        assertTrue(login.isFinishing());
        assertEquals("TEACHER", pref("role"));
        open(main);
    }

    @Test
    public void forgotPasswordDialogNamesTheEmail() throws Exception {
        String email = email("forgetful");
        teacher(email, "pw");
        FindPwdAtivity find = go(go(launch(), R.id.tv_login), R.id.tv_lostPwd);
        // Prefixing the email gives an address the server has no user for.
        type(find, R.id.et_email, "x" + email);
        assertEquals("该邮箱未注册", dialogAfter(find, R.id.btn_findPwd));

        type(find, R.id.et_email, email);
        // The success message names the address typed.
        assertEquals("重置密码邮件已发送到" + email, dialogAfter(find, R.id.btn_findPwd));
        // The negative button on the success dialog closes the screen; the test waits for it to
        // finish.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        waitFor(find::isFinishing);
    }
}
