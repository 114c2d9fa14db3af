/*
 * Shows a looping guide pager with a dot indicator, plus buttons that open the teacher
 * registration, class registration and login screens. Five inflated page views serve an
 * effectively unbounded page count by mapping each position modulo five, and the page-change
 * listener checks the matching dot. The first page also shows the installed version name, and
 * resume and pause are reported to the analytics agent.
 */
package com.rendabex.rc.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 注册或登录引导页
 */
public class RegisterOrLogin extends Activity implements View.OnClickListener {
	private Button btn_register_teacher;
	private Button btn_register_parent;
	private TextView tv_login;
	private View view;
	private ViewPager viewPager; // 引导
	private RadioGroup radioGroup; // 引导图片点

	private ArrayList<View> views;
	private TextView tv_version;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		view = View.inflate(this, R.layout.activity_regist_login, null);
		setContentView(view);
		btn_register_teacher = (Button) findViewById(R.id.btn_register_teacher);
		btn_register_parent = (Button) findViewById(R.id.btn_register_parent);
		tv_login = (TextView) findViewById(R.id.tv_login);
		viewPager = (ViewPager) findViewById(R.id.vp_guide);
		radioGroup = (RadioGroup) findViewById(R.id.rg_dot);
		initView();

		btn_register_teacher.setOnClickListener(this);
		btn_register_parent.setOnClickListener(this);
		tv_login.setOnClickListener(this);
		viewPager.setAdapter(mPagerAdapter);
		// 给viewPager设置监听，让viewpager和照片的小点同步
		viewPager.setOnPageChangeListener(pageChangeListener);
		// 从中间位置开始，可以向两侧循环滑动，并对齐到第一张图片
		int startIndex = Integer.MAX_VALUE / 2 - Integer.MAX_VALUE / 2 % views.size();
		viewPager.setCurrentItem(startIndex);
	}

	private void initView() {
		LayoutInflater mLi = LayoutInflater.from(this);
		View view0 = mLi.inflate(R.layout.pager_guid0, null);
		View view1 = mLi.inflate(R.layout.pager_guid1, null);
		View view2 = mLi.inflate(R.layout.pager_guid2, null);
		View view3 = mLi.inflate(R.layout.pager_guid3, null);
		View view4 = mLi.inflate(R.layout.pager_guid4, null);
		// 把这个装有布局文件的view加入到集合中
		views = new ArrayList<View>();
		views.add(view0);
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		// Only the first guide page carries the version label.
		tv_version = (TextView) view0.findViewById(R.id.tv_version);
		// 获取版本号
		try {
			tv_version.setText("V "+getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs when the activity is brought back with a new intent; position 0 maps to page view 0.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		// 设置注册登录页面在第一个位置
		viewPager.setCurrentItem(0);
	}

	/**
	 * ViewPager适配器
	 */
	PagerAdapter mPagerAdapter = new PagerAdapter() {
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public int getCount() {
			// 无限循环
			return Integer.MAX_VALUE;
		}

		/**
		 * 将一个view从容器中移除
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			// 将viewpager里面的view对象从容器中移除
			((ViewPager) container)
					.removeView(views.get(position % views.size()));
			System.out.println("destroyItem" + "第" + position);
		}

		/**
		 * 将一个view添加到容器中
		 */
		@Override
		public Object instantiateItem(View container, int position) {
			// 将要显示的viewpager里面的view对象加入到容器中
			((ViewPager) container)
					.addView(views.get(position % views.size()));
			System.out.println("instantiateItem" + "第" + position);
			// Each position returns the shared view for its index, e.g. position 1073741822 uses
			// view 2; with the pager's default of one offscreen page only three neighbouring
			// positions are attached, so no view is added twice.
			return views.get(position % views.size());
		}
	};

	/**
	 * 设置页面改变监听事件，对小点进行切换
	 */
	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		public void onPageScrollStateChanged(int state) {
		}

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		public void onPageSelected(int position) {
			// 小点
			int index = position % views.size();
			// Needs the radio group to have at least five children, one per guide page, in page
			// order.
			int id = radioGroup.getChildAt(index).getId();
			radioGroup.check(id);
		}

	};

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with onPause so the analytics session covers the time this screen is visible.
		MobclickAgent.onResume(RegisterOrLogin.this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(RegisterOrLogin.this);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		Intent intent;
		switch (id) {
		case R.id.btn_register_teacher:
			// Targets are looked up by path in Constant.PATH_ACTIVITY, so each path must be
			// registered there.
			intent = new Intent(RegisterOrLogin.this, Constant.PATH_ACTIVITY.get("/user/trial"));
			startActivity(intent);
			break;
		case R.id.btn_register_parent:
			intent = new Intent(RegisterOrLogin.this,Constant.PATH_ACTIVITY.get("/user/addClass")); // 注册班级页面
			startActivity(intent);
			break;
		case R.id.tv_login:
			intent = new Intent(RegisterOrLogin.this,Constant.PATH_ACTIVITY.get("/user/login")); 
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
