/*
 * Sends the email a user enters to the forgot-password endpoint and, when the server answers 200,
 * shows a dialog naming the address the server reports. The screen closes once that dialog is
 * acknowledged. The email is encoded with EncryptUtils before posting, and every error path shows
 * the status code and body through DialogUtils.showPromptDialog.
 */
package com.rendabex.rc.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.EncryptUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * @Description: 找回密码界面
 * @ClassName: FindPwdAtivity
 */
public class FindPwdAtivity extends BasicActivity implements View.OnClickListener{

	private EditText et_email; //用户输入的邮箱地址
	private Button btn_findPwd; //提交按钮
	
	/**
	 * <p>Description: 设置界面布局 <p>
	 * 
	 * @see com.rendabex.rc.activity.BasicActivity#setView()
	 */
	@Override
	public void setView() {
		//将界面关联的相应的布局文件
		view=View.inflate(context, R.layout.activity_findpwd, null);
		
	}

	/**
	 * <p>Description: 初始化相关的控件 <p>
	 * 
	 * @see com.rendabex.rc.activity.BasicActivity#init()
	 */
	@Override
	public void init() {
		et_email =(EditText) findViewById(R.id.et_email);
		btn_findPwd =(Button) findViewById(R.id.btn_findPwd);
		iv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(
				R.string.tv_bar_title_findpwd));
		btn_findPwd.setOnClickListener(this);
		iv_bar_left.setOnClickListener(this);
	}

	/**
	 * <p>Description: 调取提交方法 <p>
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.
	 * View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_findPwd:
			forgotPwd();
			break;
		case R.id.iv_bar_left:
			this.finish();
			break;
		}
	}
	
	
	/**
	 * @Title: forgotPwd 
	 * @Description: 提交给服务器请求重置密码
	 * @return void    返回类型
	 */
	private void forgotPwd() {
		// The text is not trimmed, so only a truly empty field is caught by the check below;
		// whitespace is sent as typed.
		String email=et_email.getText().toString();
		
		if(TextUtils.isEmpty(email)){
			DialogUtils.showPromptDialog(context, getResources().getString(
					R.string.enter_email_null));
		}else{
			HttpReq httpReq=new HttpReq(this);
			RequestParams rp=new RequestParams();
			//对email进行编码
			String result=EncryptUtils.encode(email);
			rp.put("email",result);
			httpReq.post("https://server.example/api/user/forgot_password", rp, new IOnHttpRequestComplete() {
				private ResultBean1 forgotPasswordResultBean;

				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {						
						// The body is parsed before the status is checked, so every reply reaching
						// onSuccess is parsed with Option.FORGOTPASSWORD.
						HttpHandler httpHandler =new HttpHandler();
						forgotPasswordResultBean=httpHandler.responseHandler(new ByteArrayInputStream(responseBody),
								Option.FORGOTPASSWORD);
					if(statusCode==200){
						// The address shown comes from the server's reply, not from the input
						// field.
						String email =forgotPasswordResultBean.getForgotPassword().getEmail();
						showDialog(email);
					}else{
						DialogUtils.showPromptDialog(context, statusCode, responseBody);
					}
					return forgotPasswordResultBean;
				}

				@Override
				public void onFailure(int statusCode, Header[] headers,
						byte[] responseBody, Throwable error) {
					// Transport failures show the same prompt as non-200 replies.
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
				}
			});
		}
	}
	/**
	 * @Title: showDialog 
	 * @Description: 提示重置密码邮件已发送
	 * @param email
	 * @return void    返回类型 
	 */
	private void showDialog(String email) {
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		//设置自定义标题
		builder.setCustomTitle(View.inflate(context, R.layout.dialog_title, null));
		//设置取消事件监听
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
				}
			});
		// The message resource is a format string whose placeholder receives the email.
		builder.setMessage(String.format(getResources().getString(R.string.dialog_findpwd_success), email));
		builder.setNegativeButton(getResources().getString(R.string.dialog_findpwd_nagetive), new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				});
		builder.show();
	}
}
