/*
 * Checks how failed requests and blank form fields reach the user. DialogUtils.showPromptDialog
 * and ToastUtils.showFailure each take a status code and a reply body. The body may be a
 * serialized Notify, plain UTF-8 text or null. A Notify that redirects to the login path starts
 * RegisterOrLogin and finishes the current screen. Other tests press each account screen's button
 * with fields left blank. They also run a blocking HttpReq.post off the main thread against
 * failing addresses, and feed HttpHandler a body cut short.
 */
package com.rendabex.rc.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.rendabex.R;
import com.rendabex.rc.activity.AddClassActivity;
import com.rendabex.rc.activity.FindPwdAtivity;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.ParentRegisterActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.TeacherRegisterActivity;
import com.rendabex.rc.activity.TrialActivity;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.pb.NotifyPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.ToastUtils;

import org.apache.http.NameValuePair;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** The rules the account screens rest on: how error replies are shown, and the empty-field checks. */
public class ErrorRulesTest extends AccountTestBase {

    static byte[] notify(String msg, String redirect) {
        // Builds a Notify body with the given message and redirect path. An empty redirect means
        // the reply redirects nowhere.
        return NotifyPB.Notify.newBuilder().setMsg(msg).setRedirectTo(redirect).build().toByteArray();
    }

    static <T extends Activity> T screen(Class<T> type) throws Exception {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    @Test
    public void promptDialogShowsTheNotifyMessageOrTheTextAndRedirectsToLogin() throws Exception {
        Activity a = screen(LoginActivity.class);
        DialogUtils.showPromptDialog(a, 422, notify("邮箱或密码错误", ""));
        assertEquals("邮箱或密码错误", dialogMessage());
        // A body that does not parse as a Notify is shown as its own text.
        DialogUtils.showPromptDialog(a, 500, "stub server error".getBytes("UTF-8"));
        assertEquals("stub server error", dialogMessage());
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        // Status 0 with no body shows nothing: the latest dialog is still the one from the call
        // before.
        DialogUtils.showPromptDialog(a, 0, null);
        assertSame(last, ShadowAlertDialog.getLatestAlertDialog());

        // A login redirect does not leave the user on this screen: the next started screen is
        // RegisterOrLogin and this one is finishing.
        DialogUtils.showPromptDialog(a, 401, notify("请重新登录", "/user/login"));
        assertStarts(RegisterOrLogin.class, nextStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void showFailureToastsTheTextOrTheNetworkErrorAndRedirectsToLogin() throws Exception {
        Activity a = screen(LoginActivity.class);
        // With no status and no body, the toast falls back to the network-error string.
        ToastUtils.showFailure(a, 0, null);
        assertEquals(a.getString(R.string.toast_intnet_error), ShadowToast.getTextOfLatestToast());
        ToastUtils.showFailure(a, 404, "没有这张图片".getBytes("UTF-8"));
        assertEquals("没有这张图片", ShadowToast.getTextOfLatestToast());
        // a Notify without a redirect is used for nothing but its redirect: nothing is shown
        ToastUtils.showFailure(a, 403, notify("你不在这个班级", ""));
        // The count is still the two toasts above, so the Notify call added no toast and no
        // dialog.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        ToastUtils.showFailure(a, 401, notify("请重新登录", "/user/login"));
        assertStarts(RegisterOrLogin.class, nextStarted(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void emptyFieldsGiveTheScreensMessages() throws Exception {
        TrialActivity trial = screen(TrialActivity.class);
        assertEquals("请输入邀请码", dialogAfter(trial, R.id.btn_next));
        AddClassActivity add = screen(AddClassActivity.class);
        // Spaces alone count as empty, so this field is trimmed before the check.
        type(add, R.id.et_classNum, "   ");
        assertEquals("请输入班级编号", dialogAfter(add, R.id.btn_next));

        // registration checks email, then password, then name, each after trimming
        TeacherRegisterActivity teacher = screen(TeacherRegisterActivity.class);
        type(teacher, R.id.et_name, "Ms Wang");
        // The name is filled and the email is empty, so the email message shows first.
        assertEquals("请输入邮箱", dialogAfter(teacher, R.id.btn_register));
        type(teacher, R.id.et_email, "t@mail.example");
        type(teacher, R.id.et_pwd, "  ");
        assertEquals("请输入密码", dialogAfter(teacher, R.id.btn_register));
        ParentRegisterActivity parent = screen(ParentRegisterActivity.class);
        type(parent, R.id.et_email, "p@mail.example");
        type(parent, R.id.et_pwd, "secret");
        // With email and password filled, only the name check is left to fail.
        assertEquals("请输入姓名", dialogAfter(parent, R.id.btn_register));

        LoginActivity login = screen(LoginActivity.class);
        type(login, R.id.et_email, "u@mail.example");
        assertEquals("请输入密码", dialogAfter(login, R.id.btn_login));
        FindPwdAtivity find = screen(FindPwdAtivity.class);
        assertEquals("请输入邮箱", dialogAfter(find, R.id.btn_findPwd));
    }

    @Test
    public void syncPostReturnsAtOnceAndToastsTheErrorCodeOrTheNetworkError() throws Exception {
        final Context app = RuntimeEnvironment.getApplication();
        // A daemon thread cannot keep the JVM running if a post hangs past the 10-second wait.
        ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r);
            t.setDaemon(true);
            return t;
        });
        // both calls on the same thread, off the main thread, as a blocking post must run
        String[] urls = {"https://school-notice.example/api/no/such/path", "https://127.0.0.1:1/api/user/login"};
        String[] toasts = {"错误码:401----", app.getString(R.string.toast_intnet_error)};
        for (int i = 0; i < 2; i++) {
            final String url = urls[i];
            // The post returns null on failure. get bounds the wait at 10 seconds and wraps any
            // exception from the worker in an ExecutionException.
            ResultBean1 result = worker.submit(() -> new HttpReq(app).post(url, new ArrayList<NameValuePair>(), app, Option.LGOIN))
                    .get(10, TimeUnit.SECONDS);
            assertNull(result);
            // Idling the main looper runs the work queued there, so the toast shows before it is
            // counted. The count i + 1 includes the toast from the earlier pass.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i + 1, ShadowToast.shownToastCount());
            // startsWith allows text after the prefix. The assertion's message prints the actual
            // toast if it differs.
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(toasts[i]));
        }
    }

    @Test
    public void replyBodyThatDoesNotParseGivesNoResult() {
        // field 1 announces 5 bytes, and the body ends after 1
        assertNull(new HttpHandler().responseHandler(new ByteArrayInputStream(new byte[]{10, 5, 1}), Option.LGOIN));
    }
}
