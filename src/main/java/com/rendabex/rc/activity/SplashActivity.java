/*
 * Starts the push SDK, then chooses the first real screen from the stored "token" preference. An
 * empty token opens /user/registerOrLogin and any other value opens /user/main, both resolved
 * through Constant.PATH_ACTIVITY. finish() keeps the splash out of the back stack.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.igexin.sdk.PushManager;

/**
 * 启动页：启动个推服务，有token进入主界面，否则进入注册或登录引导页
 */
public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		PushManager.getInstance().initialize(getApplicationContext());
		String token = SharedPreferencesUtils.getString(this, "token", "");
		String path = TextUtils.isEmpty(token) ? "/user/registerOrLogin" : "/user/main";
		startActivity(new Intent(this, Constant.PATH_ACTIVITY.get(path)));
		finish();
	}
}
