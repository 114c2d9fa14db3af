/*
 * Checks a trial invite code before teacher registration. A press on the next button rejects empty
 * input, then sends the code to the trial endpoint by GET, with isRequest allowing only one
 * request at a time. On a 200 reply the body is parsed with Option.TRIALCODE, and the code the
 * server returns is handed to the teacher registration screen as the "inviteCode" extra. A
 * separate link opens the invite-code page in the web-view screen.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.utils.DialogUtils;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * 老师在这里输入邀请码，激活
 * 
 *
 */
public class TrialActivity extends BasicActivity implements View.OnClickListener {
	private EditText et_inviteCode;
	private TextView tv_entryInviteCode;
	private Button btn_next;

	private String inviteCode;
	/**
	 * Set in checkInviteCode and cleared in both HTTP callbacks; it blocks repeat presses while a
	 * check is pending.
	 */
	private boolean isRequest;

	private ResultBean1 userCodeTrialResultBean;

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_trial, null);
	}

	@Override
	public void init() {
		et_inviteCode = (EditText)findViewById(R.id.et_inviteCode);
		tv_entryInviteCode = (TextView)findViewById(R.id.tv_entryInviteCode);
		btn_next = (Button)findViewById(R.id.btn_next);

		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_trail));
		tv_bar_title.setVisibility(View.VISIBLE);
		
		tv_entryInviteCode.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		iv_bar_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			// The text is not trimmed. TextUtils.isEmpty is true only for null or zero length, so
			// "  " passes and is sent as it is.
			String invateCode = et_inviteCode.getText().toString();
			// 如果输入框内容为空，返回
			if(TextUtils.isEmpty(invateCode)){
				DialogUtils.showPromptDialog(context, getResources().getString(R.string.enter_invate_code_null));
				return;
			}
			checkInviteCode(invateCode);
			break;
		case R.id.tv_entryInviteCode:
			entryInviteCode();
			break;
		case R.id.iv_bar_left:
			finish();
			break;
		}
	}
	
	//跳转到老师注册页面
	private void toTeacherRegist(){
		// The activity is looked up by route in Constant.PATH_ACTIVITY, and this screen stays open
		// beneath it.
		Intent teacherRegist = new Intent(this, Constant.PATH_ACTIVITY.get("/user/teacherRegister"));
		teacherRegist.putExtra("inviteCode", inviteCode);
		startActivity(teacherRegist);
	}

	private void checkInviteCode(String invateCode) {
		if (isRequest) {
			return;
		}
		isRequest = true;
		HttpReq httpReq = new HttpReq(this);
		// The code is added to the request's id list, and the params argument is null, so the code
		// is not sent as a query parameter here.
		httpReq.getIdList().add(invateCode);
		httpReq.get("http://school-app.example/api/user/trial", null, new IOnHttpRequestComplete() {

			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				if (statusCode == 200) {
					HttpHandler httpHandler = new HttpHandler();
					userCodeTrialResultBean = httpHandler.responseHandler(new ByteArrayInputStream(
							responseBody), Option.TRIALCODE);
					
					// The code sent on is the one from the server's reply, not the raw text from
					// the input box.
					inviteCode = userCodeTrialResultBean.getUserTrialCodeShow().getCode();
					//跳到老师注册页面
					toTeacherRegist();
				} else {
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
				// Cleared whatever the status, so a rejected code can be corrected and sent again.
				isRequest = false;
				return userCodeTrialResultBean;
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				DialogUtils.showPromptDialog(context, statusCode, responseBody);
				isRequest = false;
			}
		});
	}
	
	private void entryInviteCode(){
		Intent entryInviteCode = new Intent(this, Constant.PATH_ACTIVITY.get("/user/webview"));
		entryInviteCode.putExtra("content",
				Constant.webViewUrlList.get("ENTRYINVITECODE"));
		startActivity(entryInviteCode);
	}
}
