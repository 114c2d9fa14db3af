/*
 * Lets the user rename a class, with the field filled from the "className" extra. Saving sends a
 * PATCH with the trimmed new name for the class identified by the "klass_code" extra, using the
 * token saved in shared preferences. On status 200 it parses the response, sets a "hasPatchKlass"
 * flag and returns the name the server sent back to the caller with result code 1. Empty input
 * only shows a prompt, and an unchanged name closes the screen without sending a request.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.rendabex.R;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 
 * @ClassName: KlassChangeNameActivity
 * @Description: 修改班级名称
 * 
 */
public class KlassChangeNameActivity extends BasicActivity implements
		View.OnClickListener {
	private String klass_code;
	private EditText et_className;
	private ResultBean1 patchClassResultBean;
	private boolean allowJoin;
	private String className;
	private String name;
	private ProgressBar loading;
	private String token;

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_changeclassname, null);
	}

	@Override
	public void init() {
		token = SharedPreferencesUtils.getString(context,
				"token", "");
		Bundle bundle = this.getIntent().getExtras();
		// 班级限制是否允许别人加入
		allowJoin = bundle.getBoolean("allow_join");
		klass_code = bundle.getString("klass_code");
		className = bundle.getString("className");

		et_className = (EditText) findViewById(R.id.et_className);
		loading = (ProgressBar) findViewById(R.id.loading);

		et_className.setText(className);
		// Places the cursor after the prefilled text; this needs the "className" extra, because a
		// missing value makes length() throw.
		et_className.setSelection(className.length());

		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_change_klassname));
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_left.setText(getResources().getString(R.string.tv_bar_left_exit));
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setText(getResources().getString(R.string.tv_bar_right_save));
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		tv_bar_left.setOnClickListener(this);
		tv_bar_right_sendMessage.setOnClickListener(this);
	}

	/**
	 * Decides from the trimmed text. Input of "   " becomes "" and shows a prompt. Input of "Class
	 * 1 " equals the original "Class 1" and just closes the screen without calling setResult, so
	 * the caller sees the default cancelled result. Any other value is sent as the single "name"
	 * pair.
	 */
	private void changeName() {
		// 班级名
		name = et_className.getText().toString().trim();
		if (TextUtils.isEmpty(name)) {
			DialogUtils
					.showPromptDialog(context, getResources().getString(R.string.enter_classname_null));

		} else if (name.equals(className)) {
			this.finish();
		} else {
			List<NameValuePair> paramspairs = new ArrayList<NameValuePair>();
			NameValuePair pair2 = new BasicNameValuePair("name", name);
			paramspairs.add(pair2);
			klassPtch(paramspairs);
		}
	}

	/**
	 * Shows the progress bar, adds klass_code to the request's id list and the token to its query
	 * map, and leaves how these are joined to the URL to HttpReq.
	 */
	private void klassPtch(final List<NameValuePair> paramspairs) {
		this.loading.setVisibility(View.VISIBLE);
		HttpReq httpReq = new HttpReq(this);
		httpReq.getIdList().add(klass_code);
		httpReq.getQueryMap().put("token", token);
		httpReq.patch(this, "https://school-notice.example/api/klasses", paramspairs,
				new IOnHttpRequestComplete() {
					@Override
					public ResultBean1 onSuccess(int statusCode,
							Header[] headers, byte[] responseBody) {
						// Only 200 counts as success; any other code that reaches onSuccess shows
						// the raw response body as text.
						if (statusCode == 200) {
							HttpHandler httpHandler = new HttpHandler();
							patchClassResultBean = httpHandler
									.responseHandler(
											new ByteArrayInputStream(
													responseBody),
											Option.PATCHCLASS);
							// 获取班级名称
							className = patchClassResultBean.getKlassPatch()
									.getName();
							// 是否已经修改过班级名称
							SharedPreferencesUtils.putBoolean(context,
									"hasPatchKlass", true);
							
							// The caller reads result code 1 and the "className" extra, which
							// holds the name the server returned rather than the typed text.
							Intent data=new Intent();
							data.putExtra("className", className);
							setResult(1,data);
							finish();
						} else {
							DialogUtils.showPromptDialog(context,
									new String(responseBody));
						}
						// Runs in both branches, so the progress bar is hidden even after finish()
						// has been called.
						loading.setVisibility(View.GONE);
						// When the status is not 200 this returns whatever a previous call stored
						// in the field, which is null on a first attempt.
						return patchClassResultBean;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							byte[] responseBody, Throwable error) {
						DialogUtils.showPromptDialog(context, statusCode,
								responseBody);
						loading.setVisibility(View.GONE);
					}
				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The left bar button leaves without saving and plays the exit animation.
		case R.id.tv_bar_left:
			this.finish();
			overridePendingTransition(R.anim.tran_send_out,
					R.anim.tran_send_down);
			break;
		case R.id.tv_bar_right_sendMessage:
			changeName();
			break;
		}

	}

}
