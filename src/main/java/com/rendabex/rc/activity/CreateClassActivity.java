/*
 * Lets a user name and create a class. The name is validated and then posted with the stored
 * token, and the parsed reply is handed to a Handler that records flags in SharedPreferences and
 * moves on to the invite screen. isRegist, read from the launching intent, chooses the title and
 * whether the exit button shows, and it is passed on to the invite screen. resultBean is written
 * by the HTTP callback and read by the handler, so it must be set before message 0 is sent.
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
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassCreatePB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;

import org.apache.http.Header;

/**
 * @Description: 创建班级界面
 * @ClassName: CreateClassActivity
 */
public class CreateClassActivity extends BasicActivity implements View.OnClickListener {

	private EditText et_className;
	private Button btn_createClass;
	private String token; //用于认证用户身份的token
	private String className; //班级名称
	private ResultBean1 resultBean;
	private HttpReq httpReq;
	private RelativeLayout rl_loading;
	private TextView tv_loading;
	/**
	 * True when the screen opens as part of registration; then the exit button stays hidden and
	 * the first-time title is used.
	 */
	private boolean isRegist =false;

	/** 创建成功后返回的班级数据 */
	private KlassCreatePB.KlassCreate klassCreate;
	/**
	 * <p>Description: 设置界面布局 <p>
	 * 
	 * @see com.rendabex.rc.activity.BasicActivity#setView()
	 */
	@Override
	public void setView() {
		view=View.inflate(context, R.layout.activity_createclass, null);
	}
	
	/**
	 * <p>Description: 初始化相关的控件 <p>
	 * 
	 * @see com.rendabex.rc.activity.BasicActivity#init()
	 */
	@Override
	public void init() {
		//接受用户是第一次登录和注册跳转到此界面还是已经创建过班级跳转到此界面的标示
		
		token = SharedPreferencesUtils.getString(context, "token","");
		
		Bundle bundle =this.getIntent().getExtras();
		// With no extras at all the screen is treated as registration; with extras, a missing
		// isRegist key reads as false, which shows the exit button.
		if(bundle==null){
				isRegist = true;
		}else{
				isRegist = bundle.getBoolean("isRegist");
		}
		
		et_className = (EditText) findViewById(R.id.et_className);
		btn_createClass = (Button) findViewById(R.id.btn_createClass);
		rl_loading = (RelativeLayout) findViewById(R.id.rl_loading);
		tv_loading = (TextView) rl_loading.findViewById(R.id.tv_loading);
		tv_loading.setText(getResources().getString(R.string.create_class_loading_text));
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setText(getResources().getString(
				R.string.tv_bar_title_create_class_first));
		
		if(!isRegist){
			tv_bar_left.setVisibility(View.VISIBLE);
			tv_bar_left.setText(getResources().getString(R.string.tv_bar_left_exit));
			tv_bar_title.setText(getResources().getString(
					R.string.tv_bar_title_create_class));
		}
	
		btn_createClass.setOnClickListener(this);
		tv_bar_left.setOnClickListener(this);

	}

	/**
	 * <p>Description: 页面加载显示过程中的点击事件 <p>
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_createClass:
			// 创建班级
			createClass();
			break;
		// Exit plays the slide-out transition; this button is only made visible when isRegist is
		// false.
		case R.id.tv_bar_left:
			this.finish();
			this.overridePendingTransition(R.anim.tran_send_out,
					R.anim.tran_send_down);
			break;
		}

	}
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// resultBean was filled by the HTTP callback before it sent this message.
				klassCreate = resultBean.getKlassCreate();
				// createKlassed records that a class now exists and hasFooter is reset; gotoInvite
				// additionally sets hasPatchKlass.
				SharedPreferencesUtils.putBoolean(context, "createKlassed", true);
				SharedPreferencesUtils.putBoolean(context, "hasFooter", false);
				gotoInvite();
					break;		
			}
		}
	};
	/**
	 * @Title: gotoInvite 
	 * @Description: 创建成功后跳转到邀请界面，并记住已经创建过班级的标示
	 * @return void    返回类型
	 */
	private void gotoInvite(){
		
		// The target activity class is looked up in Constant.PATH_ACTIVITY by this key.
		Intent inviteIntent = new Intent(context,Constant.PATH_ACTIVITY.get("/user/invite"));
		Bundle bundle =new Bundle();
		// KlassesListItemBean 返回的班级实体
		KlassesListItemBean  klassesListItemBean =new  KlassesListItemBean();
		klassesListItemBean.setKlassesListItem(klassCreate.getKlass());
		bundle.putBoolean("isRegist", isRegist);
		// 已经创建后的邀请
		bundle.putSerializable("klassCreate", klassesListItemBean);
		inviteIntent.putExtras(bundle);
		startActivity(inviteIntent);
		SharedPreferencesUtils.putBoolean(context, "hasPatchKlass", true);
		// The creation screen is closed so it is removed from the back stack once the invite
		// screen starts.
		finish();
	}
	/**
	 * <p>Description:  创建班级<p>
	 * 
	 */
	private void createClass() {
		className = et_className.getText().toString().trim();

		// Nothing is sent unless validate passes, and the loading overlay is shown only for valid
		// names.
		if (validate(className)) {
			rl_loading.setVisibility(View.VISIBLE);
			httpReq = new HttpReq(this);
			//设置身份信息token
			httpReq.getQueryMap().put("token", token);
			RequestParams rp = new RequestParams();
			rp.put("name", className);
			httpReq.post("https://server.example/api/klasses", rp, new IOnHttpRequestComplete() {
				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// Only a 200 reply is parsed; any other code in the success callback shows the
					// server message via showPromptDialog and leaves resultBean as it was.
					if(statusCode ==200){
						HttpHandler httpHandler = new HttpHandler();
						resultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody),
								Option.CREATECLASS);
						// Navigation runs through the handler, after resultBean has been assigned.
						handler.sendEmptyMessage(0);
						
					}else{
						DialogUtils.showPromptDialog(context, statusCode, responseBody);
					}
					
					// The overlay is hidden on both branches of the success path, and onFailure
					// hides it as well.
					rl_loading.setVisibility(View.GONE);
					return resultBean;
				}
				
                @Override
    			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                	rl_loading.setVisibility(View.GONE);
                	DialogUtils.showPromptDialog(context, statusCode, responseBody);
    			}

			});
		}
	}

	/**
	 * @Title: validate 
	 * @Description: 对提交的 班级名称进行验证
	 * @param className
	 * @return boolean    返回类型 
	 */
	private boolean validate(String className) {
		boolean isValid = false;
		// Checks run on the trimmed text. An empty or blank name and a name longer than 50
		// characters each show their own prompt; a name of exactly 50 characters passes.
		if (TextUtils.isEmpty(className)) {
			DialogUtils.showPromptDialog(
					context,
					getResources().getString(R.string.enter_classname_null));
		} else if (className.length() > 50) {
			DialogUtils.showPromptDialog(context, getResources().getString(
					R.string.enter_classname_toomore));
		} else {
			isValid = true;
		}
		return isValid;
	}
}
