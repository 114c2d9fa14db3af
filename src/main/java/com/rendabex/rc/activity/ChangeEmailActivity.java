/*
 * Lets the user change their email. init fills the field from the oldEmail extra. The save text
 * checks both inputs, encodes them, and sends a PATCH to the user endpoint with the stored token.
 * On a 200 reply the body is parsed into a UserPatch, and a message to the handler shows either a
 * success dialog that closes the screen or a failure toast. Non-200 replies and failed requests
 * are shown in a prompt through DialogUtils.
 */
package com.rendabex.rc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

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

public class ChangeEmailActivity extends BasicActivity implements View.OnClickListener {

	private String oldEmail;
	private EditText et_email, et_password;
	
	private String token;
	
	/**
	 * The request callback writes these before it sends the handler message, and the handler reads
	 * them; they hold only the latest reply.
	 */
	private UserPatchPB.UserPatch userPatch;
	private ResultBean1 userPatchResultBean;
	
	/**
	 * Bound to the thread that builds the activity, so handleMessage can touch views; msg.what
	 * carries the resultCode but is never read.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			// A true email flag in the parsed reply shows the dialog whose button closes this
			// screen; false only shows a toast and leaves the form open for another try.
			if(userPatch.getEmail()){
				showPromptDialog(context, getResources().getString(R.string.change_email_success));
			}else{
				Toast.makeText(context, getResources().getString(R.string.change_email_failure), Toast.LENGTH_SHORT).show();
			}
		};
	};

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_changeemail, null);

	}

	@Override
	public void init() {
		token = SharedPreferencesUtils.getString(context, "token", "");
		// The launching intent must carry a non-null oldEmail extra, because its length is used
		// just below to place the cursor at the end.
		oldEmail = this.getIntent().getExtras().getString("oldEmail");

		et_email = (EditText) findViewById(R.id.et_email);
		et_password = (EditText) findViewById(R.id.et_password);

		
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setText(getResources().getString(R.string.tv_bar_right_save));
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_email));
		tv_bar_title.setVisibility(View.VISIBLE);
		
		et_email.setText(oldEmail);
		et_email.setSelection(oldEmail.length());

		tv_bar_right_sendMessage.setOnClickListener(this);
		tv_bar_left.setOnClickListener(this);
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
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bar_left:
			finish();
			overridePendingTransition(R.anim.tran_send_out, R.anim.tran_send_down);
			break;
		case R.id.tv_bar_right_sendMessage:
			String email = et_email.getText().toString().trim();
			String password = et_password.getText().toString().trim();
			// The checks stop at the first empty field, so an empty email is reported even when
			// the password is also empty.
			if (TextUtils.isEmpty(email)) {
				DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_email_null));
				return;
			}
			
			if(TextUtils.isEmpty(password)){
				DialogUtils.showPromptDialog(context, getResources().getString(R.string.password_enter_null));
				return;
			}
			
			String encodeEmail = EncryptUtils.encode(email);
			String encodePassword = EncryptUtils.encode(password);
			
			NameValuePair pair1 = new BasicNameValuePair("email", encodeEmail);
			NameValuePair pair2 = new BasicNameValuePair("email_confirm",
					encodePassword);
			List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
			paramspairs.add(pair1);
			paramspairs.add(pair2);
			// The 0 becomes msg.what of the handler message sent after a 200 reply.
			userPatch(paramspairs,0);
			break;
		}

	}

	/**
	 * The context must be a ChangeEmailActivity, because the button casts it to one to finish the
	 * screen with the slide-out animation.
	 */
	public static void showPromptDialog(final Context context,String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
		
		builder.setMessage(message);
		builder.setPositiveButton(R.string.dialog_positive, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				((ChangeEmailActivity)context).finish();
				((ChangeEmailActivity)context).overridePendingTransition(R.anim.tran_send_out, R.anim.tran_send_down);
			}
		});
		builder.show();
	}


	private void userPatch(List<NameValuePair> paramspairs,final int resultCode) {
		HttpReq httpReq = new HttpReq(ChangeEmailActivity.this);
		httpReq.getQueryMap().put("token", token);
		httpReq.patch(ChangeEmailActivity.this, "https://school-notice.example/api/user",
				paramspairs, new IOnHttpRequestComplete() {

					@Override
					public ResultBean1 onSuccess(int statusCode,
							Header[] headers, byte[] responseBody) {
						// Only a 200 status is parsed; any other status shows the raw body as a
						// string in a prompt.
						if (statusCode == HttpStatus.SC_OK) {
							HttpHandler httpHandler = new HttpHandler();
							userPatchResultBean = httpHandler.responseHandler(
									new ByteArrayInputStream(responseBody), Option.USERPATCH);
							userPatch = userPatchResultBean.getUserPatch();
							handler.sendEmptyMessage(resultCode);
						} else {
							DialogUtils.showPromptDialog(context, new String(
									responseBody));
						}
						// Returns the field, which stays null until a 200 reply has been parsed.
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
}
