/*
 * Collects feedback text and returns it to the calling activity in the result intent. The bar's
 * left button leaves without a result, and the right button submits.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rendabex.R;

/**
 * @Description: 意见反馈界面
 * @ClassName: FeedBackActivity
 */
public class FeedBackActivity extends BasicActivity implements View.OnClickListener{

	private EditText et_feedback;

	@Override
	public void setView() {
		view=View.inflate(context, R.layout.activity_feedback, null);
	}

	@Override
	public void init() {
		et_feedback=(EditText) findViewById(R.id.et_feedback);
		
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_title.setText("意见反馈");
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setText("提交");
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		
		tv_bar_left.setOnClickListener(this);
		tv_bar_right_sendMessage.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bar_left:
			this.finish();;
			break;
		case R.id.tv_bar_right_sendMessage:
			String content=et_feedback.getText().toString().trim();
			// Blank or whitespace-only input is ignored and the screen stays open. Result code 0
			// equals Activity.RESULT_CANCELED, so the caller must read the feedback extra instead
			// of expecting RESULT_OK.
			if(!TextUtils.isEmpty(content)){
			Intent data=new Intent();
			data.putExtra("feedback", content);
			this.setResult(0, data);
			finish();
			}
			break;
		}
	}

}
