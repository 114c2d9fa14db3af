/*
 * Registers a parent account from an email, name and password plus a class code passed in the
 * launching intent. register validates the input, encodes each field with EncryptUtils, and posts
 * the form; an isRequest flag allows only one request in flight. A 200 response is parsed into
 * resultBean, and handler message 0 then saves the token, role and push settings to preferences
 * and opens the main and class screens. The screen also toggles password visibility and opens the
 * terms and privacy pages in a web view.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.ConfigPB;
import com.rendabex.rc.pb.UserRegisterPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.GeTuiUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

public class ParentRegisterActivity extends BasicActivity implements
        View.OnClickListener {

    private EditText et_email, et_name, et_pwd;

    private Button btn_register;

    private ResultBean1 resultBean;

    private UserRegisterPB.UserRegister userRegister;

    private TextView tv_serice, tv_privacyPolicy, tv_loading;

    /**
     * Class code from the intent extra "klass_code"; it is sent with the registration and passed
     * on to the class screen.
     */
    private String klass_code;

    private RelativeLayout rl_loading;

    private ImageView iv_show_pwd;

    /**
     * True while the password is shown as plain text; init starts it as false.
     */
    private boolean isPwdShowing;

    private HttpReq httpReq;

    /**
     * True while a registration request is in flight. Both callbacks clear it, and register skips
     * posting while it is set.
     */
    private boolean isRequest;

    /**
     * clientId comes from preferences or from GeTuiUtils; token and role come from the
     * registration response.
     */
    private String clientId, token, role;

    /**
     * Message 0 is sent only after a 200 response has been parsed into resultBean. The order
     * matters: getConfig reads userRegister, and gotoMain runs only after the preferences are
     * written.
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
            case 0:
                userRegister = resultBean.getUserRegister();
                rl_loading.setVisibility(View.GONE);
                getConfig();
                getKlass();
                gotoMain();
                break;

            default:
                break;
            }
        };
    };

    /**
     * Writes the token, role and push settings under the same preference keys NotifyConfigActivity
     * reads ("receive", "ring", "vibration", "muteMode", "muteBegin", "muteEnd"), so that screen
     * opens with the server's values.
     */
    private void getConfig() {
        token = userRegister.getToken();
        role = userRegister.getRole().toString();
        ConfigPB.Config.UserPush configUserPush = userRegister.getPushConfig();
        boolean receive = configUserPush.getReceive();
        String muteBegin = configUserPush.getMuteBegin();
        String muteEnd = configUserPush.getMuteEnd();
        boolean ring = configUserPush.getRing();
        boolean vibration = configUserPush.getVibration();
        boolean muteMode = configUserPush.getMuteMode();
        SharedPreferencesUtils.putString(context, "token", token);
        SharedPreferencesUtils.putString(context, "role", role);
        SharedPreferencesUtils.putString(context, "muteBegin", muteBegin);
        SharedPreferencesUtils.putString(context, "muteEnd", muteEnd);
        SharedPreferencesUtils.putBoolean(context, "receive", receive);
        SharedPreferencesUtils.putBoolean(context, "ring", ring);
        SharedPreferencesUtils.putBoolean(context, "vibration", vibration);
        SharedPreferencesUtils.putBoolean(context, "muteMode", muteMode);
    }

    /**
     * Empty body; the handler calls it between saving the config and navigating.
     */
    protected void getKlass() {

    }

    /**
     * startActivities puts the class screen on top of the main screen, so the class screen shows
     * first and Back returns to main. Main receives isRegist=true, and the class screen receives
     * klass_code under the key "klassCode".
     */
    private void gotoMain() {
        Intent mainIntent = new Intent(this, Constant.PATH_ACTIVITY.get("/user/main"));
        Bundle mainbundle = new Bundle();
        mainbundle.putBoolean("isRegist", true);
        mainIntent.putExtras(mainbundle);
        Intent showClassNotices = new Intent(this, Constant.PATH_ACTIVITY.get("/klass/show"));
        Bundle bundle = new Bundle();
        bundle.putSerializable("klassCode", klass_code);
        showClassNotices.putExtras(bundle);

        Intent[] intents = {mainIntent, showClassNotices};
        startActivities(intents);
        ExitActivityUtils.getInstance().addActivity(this);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_show_pwd:
            // Each tap flips between masked password input and plain text and swaps the eye icon
            // to match.
            if (isPwdShowing) {
                iv_show_pwd.setImageDrawable(getResources().getDrawable(
                        R.drawable.hide_2x));
                isPwdShowing = false;
                et_pwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD
                        | InputType.TYPE_CLASS_TEXT);
            } else {
                iv_show_pwd.setImageDrawable(getResources().getDrawable(
                        R.drawable.show_2x));
                isPwdShowing = true;
                et_pwd.setInputType(InputType.TYPE_CLASS_TEXT);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            et_pwd.setSelection(et_pwd.getText().length());
            break;
            
        case R.id.btn_register:
            register();
            break;
        case R.id.tv_service:
        	// The terms and privacy links open the same web view activity, each with a different
        	// content entry.
        	Intent service = new Intent(this,Constant.PATH_ACTIVITY.get("/user/webview"));
        	service.putExtra("content", Constant.webViewUrlList.get("SERVERTERMS"));
        	startActivity(service);
            break;
        case R.id.tv_privacyPolicy:
        	Intent productIntro = new Intent(this,Constant.PATH_ACTIVITY.get("/user/webview"));
        	productIntro.putExtra("content", Constant.webViewUrlList.get("PRIVACYPOLICY"));
        	startActivity(productIntro);
            break;
        case R.id.iv_bar_left:
            this.finish();
            break;
        }
    }

    private void register() {

        // A new HttpReq is created on every tap, even when validation fails or a request is
        // already running.
        httpReq = new HttpReq(this);
        String email = et_email.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        // Loading is shown and the request built only when every field is non-empty.
        if (validate(email, name, pwd)) {
            rl_loading.setVisibility(View.VISIBLE);
            String encodeEmail = EncryptUtils.encode(email);
            String encodeName = EncryptUtils.encode(name);
            String encodePwd = EncryptUtils.encode(pwd);
            // The role is always sent as the encoded string "2".
            String encodeRole = EncryptUtils.encode(String.valueOf(2));
            String encodeKlassCode = EncryptUtils.encode(klass_code);
            RequestParams rp = new RequestParams();
            rp.put("email", encodeEmail);
            rp.put("username", encodeName);
            rp.put("password", encodePwd);
            rp.put("klass_code", encodeKlassCode);
            rp.put("role", encodeRole);
            rp.put("getui_client_id", clientId);
            // When a request is already pending, the form is built but not sent.
            if (!isRequest) {
                isRequest = true;
                httpReq.post("https://api.example/api/user/register", rp, new IOnHttpRequestComplete() {

                    @Override
                    public ResultBean1 onSuccess(int statusCode,
                            Header[] headers, byte[] responseBody) {
                        if (statusCode == 200) {
                            HttpHandler httpHandler = new HttpHandler();
                            resultBean = httpHandler.responseHandler(
                                    new ByteArrayInputStream(responseBody),
                                    Option.REGISTER);
                            // Reading the result and navigating are left to the handler.
                            handler.sendEmptyMessage(0);
                        } else {
                            rl_loading.setVisibility(View.GONE);
                            DialogUtils.showPromptDialog(context,
                                    new String(responseBody));
                        }
                        // Every onSuccess path hides the loading view and clears isRequest, so the
                        // user can retry after an error prompt.
                        rl_loading.setVisibility(View.GONE);
                        isRequest = false;
                        return resultBean;
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                            byte[] responseBody, Throwable error) {
                        rl_loading.setVisibility(View.GONE);
                        DialogUtils.showPromptDialog(context, statusCode,
                                responseBody);
                        isRequest = false;
                    }
                });
            }
        }
    }

    /**
     * Checks email, then password, then name, and shows a prompt for the first empty one before
     * returning false. The caller trims the values, so text made only of spaces counts as empty.
     */
    private boolean validate(String email, String name, String pwd) {

        if (TextUtils.isEmpty(email)) {
            DialogUtils.showPromptDialog(context,
                    getResources().getString(R.string.enter_email_null));
            return false;
        } else if (TextUtils.isEmpty(pwd)) {
            DialogUtils.showPromptDialog(context,
                    getResources().getString(R.string.enter_password_null));
            return false;
        } else if (TextUtils.isEmpty(name)) {
            DialogUtils.showPromptDialog(context,
                    getResources().getString(R.string.enter_username_null));
            return false;
        }
        return true;

    }

    @Override
    public void init() {
        // If preferences hold no client id, it is fetched from GeTuiUtils.
        clientId = SharedPreferencesUtils.getString(context, "clientId", "");
        if (TextUtils.isEmpty(clientId)) {
            clientId = GeTuiUtils.getClientId(context);
        }
        et_email = (EditText) findViewById(R.id.et_email);
        et_name = (EditText) findViewById(R.id.et_name);
        et_pwd = (EditText) findViewById(R.id.et_pwd);
        btn_register = (Button) findViewById(R.id.btn_register);
        klass_code = getIntent().getStringExtra("klass_code");
        rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
        tv_serice = (TextView) findViewById(R.id.tv_service);
        tv_privacyPolicy = (TextView) findViewById(R.id.tv_privacyPolicy);
        tv_loading = (TextView) findViewById(R.id.tv_loading);
        iv_show_pwd = (ImageView)findViewById(R.id.iv_show_pwd);
        iv_bar_left.setVisibility(View.VISIBLE);
        tv_bar_title.setVisibility(View.VISIBLE);
        tv_bar_title.setText(getResources().getString(
                R.string.tv_bar_title_parent_register));
        tv_loading.setText(getResources()
                .getString(R.string.loading_regist_text));
        // The password starts hidden; the iv_show_pwd click handler flips this flag.
        isPwdShowing = false;

        iv_bar_left.setOnClickListener(this);
        btn_register.setOnClickListener(this);
        tv_serice.setOnClickListener(this);
        tv_privacyPolicy.setOnClickListener(this);
        iv_show_pwd.setOnClickListener(this);
    }

    @Override
    public void setView() {
        view = View.inflate(context, R.layout.activity_regist_parent, null);
    }

}
