/*
 * Signs a user in with email and password. login checks that neither trimmed field is empty,
 * encodes both with EncryptUtils and posts them with the push client id. A 200 response is parsed
 * into resultBean in the HTTP callback. Message 0 then passes control to the Handler, which saves
 * the token, role and push settings in shared preferences through getConfig. The Handler then
 * sends a teacher who has not created a class to the create-class screen and everyone else to the
 * main screen. The isRequest flag stops a second request from being sent while one is in flight.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.rendabex.rc.pb.UserLoginPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.GeTuiUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 
 * @ClassName: LoginActivity
 * @Description: 登录界面
 * 
 */
public class LoginActivity extends BasicActivity implements View.OnClickListener {
	private ResultBean1 resultBean;
	private UserLoginPB.UserLogin userLogin;
	private Button btn_login;
	private String clientId;
	private EditText et_email;
	private EditText et_pwd;
	private HttpReq httpReq;
	private TextView tv_lostPwd;
	/**
	 * Set just before posting and cleared in both callbacks, so taps made while a request is
	 * pending send nothing.
	 */
	private boolean isRequest;
	private String redirectTo;
	private RelativeLayout rl_loading;
	private UserPB.UserRole role;
	private String token;
	/**
	 * Only what == 0 is handled, and it reads resultBean, so the callback must store the parsed
	 * result before it sends the message.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				userLogin = resultBean.getUserLogin();
				// 隐藏加载动画
				rl_loading.setVisibility(View.GONE);

				// Must run before the role check, because role is only assigned inside getConfig;
				// without it role stays null and role.equals throws.
				getConfig();
				// 是否创建班级
				boolean createKlassed = userLogin.getCreateKlassed();
				// For example, role TEACHER with createKlassed false opens the create-class
				// screen, while a teacher who has created a class, or any other role, goes to the
				// main screen.
				if (role.equals(UserPB.UserRole.TEACHER) && !createKlassed) {
					// The login screen is not finished here, so pressing back from the
					// create-class screen returns to it.
					gotoCreateClass();
				}
				else {
					gotoMainActivity();
				}
				break;
			}
		}
	};

	/**
	 * 进入主界面
	 */
	private void gotoMainActivity() {
		Intent mainIntent = new Intent(this,
				Constant.PATH_ACTIVITY.get("/user/main"));
		SharedPreferencesUtils.putBoolean(context, "hasFooter",
				false);
		// The main screen is opened with the notice badge count and isLogin set to true.
		Bundle bundle = new Bundle();
		bundle.putInt("newNoticeCount", userLogin.getBadges().getNotice());
		bundle.putBoolean("isLogin", true);
		mainIntent.putExtras(bundle);
		startActivity(mainIntent);
		finish();
	}

	/**
	 * 进入创建班级页面
	 */
	protected void gotoCreateClass() {
		Intent createClass = new Intent(this,
				Constant.PATH_ACTIVITY.get("/user/createClass"));
		startActivity(createClass);
	}

	/**
	 * 获取配置信息
	 */
	private void getConfig() {
		// 获取token
		token = userLogin.getToken();
		// 获取身份
		role = userLogin.getRole();
		// Each push setting below is copied into its own shared preferences key, so other screens
		// can read them without the login result.
		ConfigPB.Config.UserPush userPush = userLogin.getPushConfig();
		boolean receive = userPush.getReceive();
		String muteBegin = userPush.getMuteBegin();
		String muteEnd = userPush.getMuteEnd();
		boolean ring = userPush.getRing();
		boolean vibration = userPush.getVibration();
		boolean muteMode = userPush.getMuteMode();

		// 保存token
		SharedPreferencesUtils.putString(context, "token",
				token);
		// 保存role
		SharedPreferencesUtils.putString(context, "role",
				role.toString());
		// 保存开启消息推送
		SharedPreferencesUtils.putString(context, "muteBegin",
				muteBegin);
		SharedPreferencesUtils.putString(context, "muteEnd",
				muteEnd);
		SharedPreferencesUtils.putBoolean(context, "receive",
				receive);
		SharedPreferencesUtils.putBoolean(context, "ring", ring);
		SharedPreferencesUtils.putBoolean(context, "vibration",
				vibration);
		SharedPreferencesUtils.putBoolean(context, "muteMode",
				muteMode);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_login:
			login();
			break;
		case R.id.tv_lostPwd:
			gotoFindPwd();
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}

	/**
	 * 进入找回密码页面
	 */
	private void gotoFindPwd() {
		Intent findPwd = new Intent(this,
				Constant.PATH_ACTIVITY.get("/user/findPwd"));
		startActivity(findPwd);
	}

	/**
	 * 登录按钮点击事件
	 */
	private void login() {
		// A new HttpReq is made on every tap, even when validation fails or a request is already
		// pending.
		this.httpReq = new HttpReq(this);

		RequestParams rp = new RequestParams();
		String email = et_email.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();

		// When validation fails a prompt has already been shown, and nothing is sent.
		if (validate(email, pwd)) {
			String encodeEmail = EncryptUtils.encode(email);
			String encodePwd = EncryptUtils.encode(pwd);
			rp.put("email", encodeEmail);
			rp.put("password", encodePwd);
			// clientId was set in init, from the stored value or from GeTuiUtils when none was
			// stored.
			rp.put("getui_client_id", clientId);
			// The flag is checked after the parameters are built, so a repeated tap still
			// validates the fields but sends no second request.
			if (!isRequest) {
				isRequest = true;
				rl_loading.setVisibility(View.VISIBLE);
				httpReq.post("https://school-notice.example/api/user/login", rp,
						new IOnHttpRequestComplete() {

							@Override
							public ResultBean1 onSuccess(
									int statusCode, Header[] headers,
									byte[] responseBody) {
								if (statusCode == 200) {
									HttpHandler httpHandler = new HttpHandler();
									resultBean = httpHandler.responseHandler(
											new ByteArrayInputStream(
													responseBody), Option.LGOIN);
									// Parsing happens in the callback, and the screen change and
									// preference writes happen in handleMessage.
									handler.sendEmptyMessage(0);
								} else {
									// 隐藏加载动画
									rl_loading.setVisibility(View.GONE);
									DialogUtils.showPromptDialog(context,
											new String(responseBody));
								}
								// Cleared in both the success and error branches, so the user can
								// try again after a non-200 response.
								isRequest = false;
								return resultBean;
							}

							@Override
							public void onFailure(int statusCode,
									Header[] headers, byte[] responseBody,
									Throwable error) {
								// 隐藏加载动画
								rl_loading.setVisibility(View.GONE);
								DialogUtils.showPromptDialog(context,
										statusCode, responseBody);
								isRequest = false;
							}
						});
			}

		}
	}

	/**
	 * 字段是否合法
	 */
	private boolean validate(String email, String pwd) {
		boolean isValid = false;
		// The email is checked first, so only one prompt appears at a time; if both fields are
		// empty, only the email prompt is shown.
		if (email == null || "".equals(email)) {
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_email_null));
		} else if (pwd == null || "".equals(pwd)) {
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_password_null));
		} else {
			isValid = true;
		}
		return isValid;
	}

	@Override
	public void init() {
		// The stored client id is used first, and GeTuiUtils is asked only when the stored value
		// is empty.
		clientId = SharedPreferencesUtils.getString(context,
				"clientId", "");
		if (TextUtils.isEmpty(clientId)) {
			clientId = GeTuiUtils.getClientId(context);
		}
		rl_loading = (RelativeLayout) findViewById(R.id.loading);
		btn_login = (Button) findViewById(R.id.btn_login);
		et_email = (EditText) findViewById(R.id.et_email);
		et_pwd = (EditText) findViewById(R.id.et_pwd);
		tv_lostPwd = (TextView) findViewById(R.id.tv_lostPwd);

		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_login));

		btn_login.setOnClickListener(this);
		tv_lostPwd.setOnClickListener(this);
		// The left bar icon closes the login screen through the iv_bar_left case in onClick.
		iv_bar_left.setOnClickListener(this);
	}

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_login, null);
	}
}
