/*
 * Lets the user rename themselves. init shows the oldUsername extra. The save text sends the typed
 * name, encoded, as a PATCH to the user endpoint with the stored token, unless the name is empty
 * or unchanged. On a 200 reply the name returned by the server is stored, and the handler gives it
 * back to the caller in the "username" extra with result code 0, then closes the screen. Non-200
 * replies and failed requests show a prompt through DialogUtils.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.UserPatchPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ChangeUserNameActivity extends BasicActivity implements
		View.OnClickListener {

	private String oldUsername;
	private EditText et_username;
	private String token;

	private ResultBean1 userPatchResultBean;
	
	/**
	 * Starts as the old name and is replaced by the name in the reply, so the caller receives the
	 * server's value rather than the typed text.
	 */
	private String username;

	/**
	 * Any message ends the screen and returns the current username, so a message must only be sent
	 * after username has been set.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Intent data = new Intent();
			data.putExtra("username", username);
			setResult(0, data);
			finish();
			overridePendingTransition(R.anim.tran_send_out,
					R.anim.tran_send_down);
		};
	};

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_changename, null);

	}

	@Override
	public void init() {
		token = SharedPreferencesUtils.getString(context, "token", "");
		// A non-null oldUsername extra is required, because the code compares it and takes its
		// length without a null check.
		oldUsername = this.getIntent().getExtras().getString("oldUsername");
		username = oldUsername;

		et_username = (EditText) findViewById(R.id.et_username);

		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setText(getResources().getString(R.string.tv_bar_right_save));
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_change_username));
		tv_bar_title.setVisibility(View.VISIBLE);
		
		et_username.setText(oldUsername);
		et_username.setSelection(oldUsername.length());

		tv_bar_right_sendMessage.setOnClickListener(this);
		tv_bar_left.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bar_left:
			finish();
			overridePendingTransition(R.anim.tran_send_out,
					R.anim.tran_send_down);
			break;
		case R.id.tv_bar_right_sendMessage:
			// Not trimmed, so "abc " differs from "abc" and is sent; this local name hides the
			// field, which only the reply updates.
			String username = et_username.getText().toString();
			if (TextUtils.isEmpty(username)) {
				DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_username_null));
				return;
			}
			
			// An unchanged name closes the screen without a request or any result data.
			if(oldUsername.equals(username)){
				finish();
				return;
			}
				
			String nameEncrypt = EncryptUtils.encode(username);

			NameValuePair pair1 = new BasicNameValuePair("name", nameEncrypt);
			List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
			paramspairs.add(pair1);
			userPatch(paramspairs,0);
			break;
		}

	}
	
	private void userPatch(List<NameValuePair> paramspairs,
			final int resultCode) {
		HttpReq httpReq = new HttpReq(ChangeUserNameActivity.this);
		httpReq.getQueryMap().put("token", token);
		httpReq.patch(ChangeUserNameActivity.this, "https://school-notice.example/api/user",
				paramspairs, new IOnHttpRequestComplete() {

					@Override
					public ResultBean1 onSuccess(int statusCode,
							Header[] headers, byte[] responseBody) {
						if (statusCode == HttpStatus.SC_OK) {
							HttpHandler httpHandler = new HttpHandler();
							userPatchResultBean = httpHandler.responseHandler(
									new ByteArrayInputStream(responseBody),
									Option.USERPATCH);
							UserPatchPB.UserPatch userPatch = userPatchResultBean
									.getUserPatch();
							// Set before the message is sent, so the handler returns the new name.
							username = userPatch.getName();
							handler.sendEmptyMessage(resultCode);
						} else {
							DialogUtils.showPromptDialog(context, new String(
									responseBody));
						}
						return userPatchResultBean;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						DialogUtils.showPromptDialog(context, statusCode,
								responseBody);
					}

				});
	}

	/**
	 * Only toggles the offline banner; the inherited hasNet flag keeps its value.
	 */
	@Override
	public void hasNet() {
		tv_net.setVisibility(View.GONE);
	}

	@Override
	public void noNet() {
		tv_net.setVisibility(View.VISIBLE);
	}
}
