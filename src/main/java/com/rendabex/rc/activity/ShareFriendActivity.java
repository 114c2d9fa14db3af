/*
 * Shows a share pop-up that offers email or a plain-text message, using default texts from
 * resources that intent extras may replace. onClick sends each choice to emailShare or
 * messageShare, which hand the text to another app through an intent. Touches that no child view
 * takes close the pop-up.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendabex.R;

/**
 * 分享给朋友  Prompt
 *
 */
public class ShareFriendActivity extends Activity implements View.OnClickListener{

	private TextView tv_negative;
	private LinearLayout ll_shareFriend;
	private TextView tv_email;
	private TextView tv_message;
	private String emailSubject;
	private String emailBody;
	private String messageContent;
	private String title;
	private TextView tv_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_sharefriend);
		super.onCreate(savedInstanceState);	
		ll_shareFriend = (LinearLayout) findViewById(R.id.ll_shareFriend);
		tv_email = (TextView) findViewById(R.id.tv_email);
		tv_message = (TextView) findViewById(R.id.tv_message);
		tv_negative = (TextView)findViewById(R.id.tv_negative);
		tv_title = (TextView) findViewById(R.id.tv_title);
		// This click has no case in onClick, so it does nothing, but it keeps taps on the panel
		// from reaching onTouchEvent and closing the screen.
		ll_shareFriend.setOnClickListener(this);
		tv_email.setOnClickListener(this);
		tv_message.setOnClickListener(this);
		tv_negative.setOnClickListener(this);
		
		emailSubject = getResources().getString(R.string.share_email_subject);
		emailBody = getResources().getString(R.string.share_email_body);
		messageContent = getResources().getString(R.string.share_message_content);
		
		//接收传递过来的参数值，自定义标题、邮件主题和邮件内容以及短信内容
		Bundle bundle = getIntent().getExtras();
		// With a bundle present, each value it holds replaces its default; a missing key keeps the
		// default. The title changes only when it is non-empty.
		if(bundle!=null){
			emailSubject = bundle.getString("emailSubject", emailSubject);
			emailBody = bundle.getString("emailBody", emailBody);
			messageContent = bundle.getString("messageContent", messageContent);
			title = bundle.getString("title");
			if(!TextUtils.isEmpty(title)){
				tv_title.setText(title);
			}
		}
		
	}
	
	/**
	 * 为了解决点击布局消失之后的对话框消失的问题-弹出窗口点击事件不穿透
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches that no child view handled reach this method, so taps outside the clickable
		// views close the pop-up.
		finish();
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_negative:
			finish();
			break;
		case R.id.tv_email:
			emailShare();
			break;
		case R.id.tv_message:
			messageShare();
			break;

		default:
			break;
		}
	}
	

	private void emailShare() {
		Intent email = new Intent(Intent.ACTION_SENDTO);
		// ACTION_SENDTO with a bare mailto: URI asks only email apps to open, with subject and
		// body filled in and no recipient set.
		email.setData(Uri.parse("mailto:"));
		email.putExtra(Intent.EXTRA_SUBJECT,emailSubject); //邮件主题
		email.putExtra(Intent.EXTRA_TEXT,emailBody);
		startActivity(email);
	}
	
	private void messageShare() {
		Intent intent = new Intent();  
        // ACTION_SEND with type text/plain lets any app that accepts plain text take the message.
        intent.setAction(Intent.ACTION_SEND);      
        intent.addCategory(Intent.CATEGORY_DEFAULT);  
        intent.setType("text/plain");  
        intent.putExtra(Intent.EXTRA_TEXT, messageContent);
        startActivity(intent);  
		
	}

}
