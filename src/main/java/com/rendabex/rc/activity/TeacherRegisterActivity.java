/*
 * Registers a teacher account and then moves on to class creation. init reads the invite code
 * passed in by the caller and a push client id, taken from preferences or else from GeTuiUtils.
 * register validates the three fields, blocks a second request while one is in flight, encodes the
 * fields and posts them. A 200 response is parsed into resultBean, and message 0 is sent to the
 * main-thread handler. The handler saves the token, role and push settings through getConfig, then
 * opens the class-creation screen, so the values are already stored when that screen starts.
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

/**
 * 老师注册
 * 
 *
 */
public class TeacherRegisterActivity extends BasicActivity implements View.OnClickListener {
	/**
	 * isRequest is set in register and cleared in both HTTP callbacks. It is the only guard
	 * against double submission.
	 */
	private Button btn_register;
	private EditText et_email, et_name, et_pwd;
	// 请求服务器接口辅助类
	private HttpReq httpReq;
	// 请求是否已经发出
	private boolean isRequest;
	private ResultBean1 resultBean;
	private UserRegisterPB.UserRegister userRegister;
	private ImageView iv_show_pwd;
	private boolean isPwdShowing;
	// teacher token
	private String token;
	private String role;
	private String clientId;
	private String inviteCode;
	private RelativeLayout loading;
	private TextView tv_serice;
	private TextView tv_privacyPolicy;
	private TextView tv_loading;
	private boolean createKlassed;

	/**
	 * A Handler built with no arguments binds to the looper of the thread that creates it. Here
	 * that is the main thread, during construction of the activity, so handleMessage can touch
	 * views.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// resultBean is assigned in onSuccess before sendEmptyMessage(0), so it is already
				// set when this message runs.
				userRegister = resultBean.getUserRegister();
				loading.setVisibility(View.GONE);
				getConfig();
				gotoCreateClass();
				break;
			}
		}
	};

	private void gotoCreateClass() {
		Intent createClass = new Intent(this, Constant.PATH_ACTIVITY.get("/user/createClass"));
		Bundle bundle = new Bundle();
		bundle.putBoolean("isRegist", true);
		createClass.putExtras(bundle);
		startActivity(createClass);
		// The activity is handed to the ExitActivityUtils singleton instead of being finished, so
		// it stays in the back stack under the class-creation screen.
		ExitActivityUtils.getInstance().addActivity(this);
	}

	// 获取老师的基本信息
	private void getConfig() {
		// Every value stored here comes from the register response; nothing typed into the form is
		// saved. Later reads go by the same keys, such as "token" and "createKlassed".
		token = userRegister.getToken();
		role = userRegister.getRole().toString();
		createKlassed = userRegister.getCreateKlassed();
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
		SharedPreferencesUtils.putBoolean(context, "createKlassed", createKlassed);
	}

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_regist_teacher, null);
	}

	@Override
	public void init() {
		inviteCode = getIntent().getStringExtra("inviteCode");

		// An empty stored id counts as missing, and the fallback id from GeTuiUtils is not written
		// back to preferences.
		clientId = SharedPreferencesUtils.getString(context, "clientId", "");
		if (TextUtils.isEmpty(clientId)) {
			clientId = GeTuiUtils.getClientId(context);
		}

		btn_register = (Button) findViewById(R.id.btn_register);
		et_email = (EditText) findViewById(R.id.et_email);
		et_name = (EditText) findViewById(R.id.et_name);
		et_pwd = (EditText) findViewById(R.id.et_pwd);

		loading = (RelativeLayout) findViewById(R.id.loading);

		tv_serice = (TextView) findViewById(R.id.tv_service);
		tv_privacyPolicy = (TextView) findViewById(R.id.tv_privacyPolicy);
		tv_loading = (TextView) findViewById(R.id.tv_loading);

		iv_show_pwd = (ImageView) findViewById(R.id.iv_show_pwd);
		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_teacher_regist));
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_loading.setText(getResources().getString(R.string.loading_regist_text));

		isPwdShowing = false;
		btn_register.setOnClickListener(this);
		iv_bar_left.setOnClickListener(this);
		tv_serice.setOnClickListener(this);
		tv_privacyPolicy.setOnClickListener(this);
		iv_show_pwd.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_show_pwd:
			if (isPwdShowing) {
				iv_show_pwd.setImageDrawable(getResources().getDrawable(R.drawable.hide_2x));
				isPwdShowing = false;
				// The input-type constants are separate bits, so + gives the same result as |:
				// TYPE_CLASS_TEXT 0x1 plus TYPE_TEXT_VARIATION_PASSWORD 0x80 is 0x81.
				et_pwd.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
			} else {
				iv_show_pwd.setImageDrawable(getResources().getDrawable(R.drawable.show_2x));
				isPwdShowing = true;
				et_pwd.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_NORMAL);
			}
			// Changing the input type moves the cursor, so it is put back at the end of the text.
			et_pwd.setSelection(et_pwd.getText().length());
			break;
		case R.id.btn_register:
			register();
			break;
		case R.id.tv_service:
			Intent service = new Intent(this, Constant.PATH_ACTIVITY.get("/user/webview"));
			service.putExtra("content",
					Constant.webViewUrlList.get("SERVERTERMS"));
			startActivity(service);
			break;
		case R.id.tv_privacyPolicy:
			Intent productIntro = new Intent(this, Constant.PATH_ACTIVITY.get("/user/webview"));
			productIntro.putExtra("content",
					Constant.webViewUrlList.get("PRIVACYPOLICY"));
			startActivity(productIntro);
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}

	private void register() {
		// A new HttpReq is created on every press, even when validation or the isRequest guard
		// then returns early.
		httpReq = new HttpReq(this);

		String email = et_email.getText().toString().trim();
		String name = et_name.getText().toString().trim();
		String pwd = et_pwd.getText().toString().trim();
		// Validation runs before the isRequest check and before the flag is set, so a rejected
		// form never blocks the next attempt.
		if (!validate(email, name, pwd)) {
			return;
		}

		if (isRequest) {
			return;
		}
		isRequest = true;
		String encodeEmail = EncryptUtils.encode(email);
		String encodeName = EncryptUtils.encode(name);
		String encodePwd = EncryptUtils.encode(pwd);
		// The role is always the literal 1 on this screen, encoded the same way as the other
		// fields.
		String encodeRole = EncryptUtils.encode(String.valueOf(1));

		RequestParams rp = new RequestParams();
		rp.put("email", encodeEmail);
		rp.put("username", encodeName);
		rp.put("password", encodePwd);
		rp.put("role", encodeRole);
		// The push client id and invite code go out as they are, not encoded. inviteCode is null
		// if the caller passed no "inviteCode" extra.
		rp.put("getui_client_id", clientId);
		rp.put("trial_code", inviteCode);

		loading.setVisibility(View.VISIBLE);

		httpReq.post("https://school-app.example/api/user/register", rp, new IOnHttpRequestComplete() {
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A non-200 reply that still reaches onSuccess gets the same prompt dialog as a
				// network failure.
				if (statusCode == 200) {
					HttpHandler httpHandler = new HttpHandler();
					resultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody),
							Option.REGISTER);
					handler.sendEmptyMessage(0);
				} else {
					loading.setVisibility(View.GONE);
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				loading.setVisibility(View.GONE);
				// The flag is cleared on both paths so the button works again. On success, message
				// 0 may still be waiting in the queue at this point.
				isRequest = false;
				return resultBean;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				loading.setVisibility(View.GONE);
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
				isRequest = false;
			}
		});
	}

	// 验证
	private boolean validate(String email, String name, String pwd) {
		// The checks run in the order email, password, name, and only the first empty field is
		// reported. The inputs are trimmed first, so text made only of spaces counts as empty.
		if (email == null || "".equals(email)) {
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_email_null));
			return false;
		} else if (pwd == null || "".equals(pwd)) {
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_password_null));
			return false;
		} else if ((name == null) || "".equals(name)) {
			DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_username_null));
			return false;
		}
		return true;
	}
}
