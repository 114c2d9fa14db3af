/*
 * Shows a full-width popup with two actions, sending a message or creating a class, each of which
 * opens its screen and closes the popup; a touch that the rows do not consume also closes it.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;

/**
 * 班级页面右上角点击消息和创建班级界面
 */

public class MyClassDialog extends Activity implements View.OnClickListener{
	private LinearLayout ll_send_message,ll_create_klass;//发送消息,创建班级
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_myclass_top_right);
		
		//窗口宽度铺满屏幕
		getWindow().setLayout(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		ll_create_klass = (LinearLayout) findViewById(R.id.ll_create_klass);
		ll_send_message = (LinearLayout) findViewById(R.id.ll_send_message);
		//点击事件
		ll_create_klass.setOnClickListener(this);
		ll_send_message.setOnClickListener(this);
	}
	//发送消息
	private void sendMessage(){
		// The target class is looked up by path; the request code 0 result never returns here
		// because onClick finishes this popup right after.
		Intent sendMessageIntent = new Intent(this,Constant.PATH_ACTIVITY.get("/user/sendMsg"));
		Bundle bundle = new Bundle();
		sendMessageIntent.putExtras(bundle);
		startActivityForResult(sendMessageIntent, 0);
		overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_send_message:
			sendMessage();
			finish();
			break;
		case R.id.ll_create_klass:
			Intent createClass = new Intent(this,CreateClassActivity.class);
			Bundle bundle = new Bundle();
			// Passing false for "isRegist" tells the create-class screen it is not part of
			// registration.
			bundle.putBoolean("isRegist", false);
			createClass.putExtras(bundle);
			startActivity(createClass);
			overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
			finish();
			break;

		default:
			break;
		}
	}

}
