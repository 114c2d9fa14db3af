/*
 * Shows the code of a newly created class, taken from the "klassCreate" extra, and sends the user
 * on when the button is tapped. init reads the extras and fills the title and code text. onClick
 * launches the main screen and the class screen together, passing the same list item bean to both,
 * then closes this screen.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;

/**
 * 
 * @ClassName: InviteActivity
 * @Description: 邀请成功页面
 * 
 * 
 */
public class InviteActivity extends BasicActivity implements View.OnClickListener {
	private Button btn_gotoMain;
	private TextView tv_klassCode;
	/**
	 * Comes from the "klassCreate" extra in init and is passed on unchanged to both screens in
	 * onClick.
	 */
	private KlassesListItemBean klassesListItemBean;
	private String klass_code;
	private String klassName;
	private boolean isRegist;
	private String token;

	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_invite, null);
	}

	@Override
	public void init() {
		token = SharedPreferencesUtils.getString(context,
				"token", "");
		btn_gotoMain = (Button) findViewById(R.id.btn_gotoMain);
		tv_klassCode = (TextView) findViewById(R.id.tv_klassCode);
		Bundle bundle = this.getIntent().getExtras();

		// The launching intent must carry extras; if getExtras() returns null this line throws,
		// and a missing "klassCreate" entry fails on the next statement.
		isRegist = bundle.getBoolean("isRegist");
		// 获取klassList
		klassesListItemBean = (KlassesListItemBean) bundle
				.getSerializable("klassCreate");
		KlassPB.Klass.ListItem klassesListItem = klassesListItemBean.getKlassesListItem();
		// 获取klass_code
		klass_code = klassesListItem.getKlassCode();
		// 获取班级名称
		klassName = klassesListItem.getName();

		tv_klassCode.setText(klass_code);

		tv_bar_title.setText(getResources().getString(R.string.tv_bar_title_invite));
		tv_bar_title.setTextSize(16);
		tv_bar_title.setVisibility(View.VISIBLE);

		btn_gotoMain.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// 跳转到班级详情
		Intent mainIntent = new Intent(this,
				Constant.PATH_ACTIVITY.get("/user/main"));
		Bundle mainbundle = new Bundle();
		mainbundle.putBoolean("isCreate", true);
		mainbundle.putBoolean("isRegist", isRegist);
		mainbundle.putSerializable("addklassesListItemBean",
				klassesListItemBean);
		mainIntent.putExtras(mainbundle);

		Intent showClassNotices = new Intent(this,
				Constant.PATH_ACTIVITY.get("/klass/show"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("klassesListItemBean", klassesListItemBean);
		showClassNotices.putExtras(bundle);

		// startActivities stacks the intents in array order, so the class screen ends up on top
		// and pressing back leads to the main screen; finish() then removes this screen from the
		// stack.
		Intent[] intents = { mainIntent, showClassNotices };
		startActivities(intents);
		finish();
	}
}
