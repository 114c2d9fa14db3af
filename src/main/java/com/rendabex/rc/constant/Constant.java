/*
 * Routing table shared by the screens. Activities are looked up by path string in PATH_ACTIVITY,
 * and web pages by key in webViewUrlList, so callers such as SplashActivity and AboutUsActivity
 * never name the target class or page address directly. Both maps are filled once by the static
 * initializer when the class is first used. Lookups must use the exact key, including case and
 * leading slash.
 */
package com.rendabex.rc.constant;

import com.rendabex.rc.activity.AboutUsActivity;
import com.rendabex.rc.activity.AddClassActivity;
import com.rendabex.rc.activity.ChangeEmailActivity;
import com.rendabex.rc.activity.ChangePsdActivity;
import com.rendabex.rc.activity.ChangeUserNameActivity;
import com.rendabex.rc.activity.ClassEditActivity;
import com.rendabex.rc.activity.CreateClassActivity;
import com.rendabex.rc.activity.FindPwdAtivity;
import com.rendabex.rc.activity.ImagePreviewActivity;
import com.rendabex.rc.activity.InviteActivity;
import com.rendabex.rc.activity.KlassChangeNameActivity;
import com.rendabex.rc.activity.LoginActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.MyAccountActivity;
import com.rendabex.rc.activity.NoticeDetailsActivity;
import com.rendabex.rc.activity.NotifyConfigActivity;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.activity.SelectClassActivity;
import com.rendabex.rc.activity.SendMessageActivity;
import com.rendabex.rc.activity.ShowClassNoticesActivity;
import com.rendabex.rc.activity.ShowPictureActivity;
import com.rendabex.rc.activity.TeacherRegisterActivity;
import com.rendabex.rc.activity.TrialActivity;
import com.rendabex.rc.activity.UserInfoActivity;
import com.rendabex.rc.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Route table of the app: screens are opened by path, pages shown in WebViewActivity by key.
 */
public class Constant {

    /**
     * Maps path to activity class. Paths are grouped by prefix: /user for account, sending and
     * main screens, /klass for class screens and /notice for notice screens. A path that is not
     * listed makes get return null, so every route a caller uses needs an entry here.
     */
    public static final Map<String, Class<?>> PATH_ACTIVITY = new HashMap<String, Class<?>>();

    /**
     * Maps page key to address. The pages are shown through the /user/webview route, which passes
     * the address as the "content" extra, as AboutUsActivity does with FEEDBACK.
     */
    public static final Map<String, String> webViewUrlList = new HashMap<String, String>();

    static {
        PATH_ACTIVITY.put("/user/main", MainActivity.class);
        PATH_ACTIVITY.put("/user/login", LoginActivity.class);
        PATH_ACTIVITY.put("/user/registerOrLogin", RegisterOrLogin.class);
        PATH_ACTIVITY.put("/user/trial", TrialActivity.class);
        PATH_ACTIVITY.put("/user/teacherRegister", TeacherRegisterActivity.class);
        PATH_ACTIVITY.put("/user/addClass", AddClassActivity.class);
        PATH_ACTIVITY.put("/user/createClass", CreateClassActivity.class);
        PATH_ACTIVITY.put("/user/invite", InviteActivity.class);
        PATH_ACTIVITY.put("/user/findPwd", FindPwdAtivity.class);
        // This is the single route through which every webViewUrlList page is opened.
        PATH_ACTIVITY.put("/user/webview", WebViewActivity.class);
        PATH_ACTIVITY.put("/user/myAccount", MyAccountActivity.class);
        PATH_ACTIVITY.put("/user/myAccount/changeName", ChangeUserNameActivity.class);
        PATH_ACTIVITY.put("/user/myAccount/changeEmail", ChangeEmailActivity.class);
        PATH_ACTIVITY.put("/user/myAccount/changePsd", ChangePsdActivity.class);
        PATH_ACTIVITY.put("/user/notifyConfig", NotifyConfigActivity.class);
        PATH_ACTIVITY.put("/user/aboutUs", AboutUsActivity.class);
        PATH_ACTIVITY.put("/user/info", UserInfoActivity.class);
        PATH_ACTIVITY.put("/user/sendMsg", SendMessageActivity.class);
        PATH_ACTIVITY.put("/user/sendMsg/selectClass", SelectClassActivity.class);
        PATH_ACTIVITY.put("/user/sendMsg/showPicture", ShowPictureActivity.class);
        PATH_ACTIVITY.put("/klass/show", ShowClassNoticesActivity.class);
        PATH_ACTIVITY.put("/klass/edit", ClassEditActivity.class);
        PATH_ACTIVITY.put("/klass/changeName", KlassChangeNameActivity.class);
        PATH_ACTIVITY.put("/notice/details", NoticeDetailsActivity.class);
        PATH_ACTIVITY.put("/notice/imagePreview", ImagePreviewActivity.class);

        // 服务条款、隐私政策、获取邀请码、意见反馈页面
        webViewUrlList.put("SERVERTERMS", "https://school-notice.example/terms");
        webViewUrlList.put("PRIVACYPOLICY", "https://school-notice.example/privacy");
        webViewUrlList.put("ENTRYINVITECODE", "https://school-notice.example/invite_code");
        webViewUrlList.put("FEEDBACK", "https://school-notice.example/feedback");
    }
}
