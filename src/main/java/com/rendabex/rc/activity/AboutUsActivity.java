/*
 * Builds the about screen from the activity_aboutus layout and wires its title bar and three rows
 * to one onClick switch. That switch opens the version check, the feedback web page or the share
 * screen, and finishes the activity when the back arrow is pressed.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;

/**
 * 关于我们：检查版本、意见反馈、分享给朋友
 */
public class AboutUsActivity extends BasicActivity implements View.OnClickListener {

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_aboutus, null);
	}

	@Override
	public void init() {
		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.aboutus));
		tv_bar_title.setVisibility(View.VISIBLE);
		iv_bar_left.setOnClickListener(this);
		findViewById(R.id.rl_checkVersion).setOnClickListener(this);
		findViewById(R.id.rl_feedBack).setOnClickListener(this);
		findViewById(R.id.rl_sharefriend).setOnClickListener(this);
		TextView tv_version = (TextView) findViewById(R.id.tv_version);
		// 获取版本号
		try {
			// The version shown is the installed package's versionName, prefixed with "V ". If the
			// name lookup fails, the error is only logged and the view keeps its layout text.
			tv_version.setText("V "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_checkVersion:
			startActivity(new Intent(this, CheckVersionActivity.class));
			break;
		case R.id.rl_feedBack:
			// Feedback is opened by route, not by class: the /user/webview path in Constant
			// resolves to WebViewActivity, which receives the FEEDBACK page address as its
			// "content" extra.
			Intent feedBack = new Intent(this, Constant.PATH_ACTIVITY.get("/user/webview"));
			feedBack.putExtra("content", Constant.webViewUrlList.get("FEEDBACK"));
			startActivity(feedBack);
			break;
		case R.id.rl_sharefriend:
			startActivity(new Intent(this, ShareFriendActivity.class));
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}
}
