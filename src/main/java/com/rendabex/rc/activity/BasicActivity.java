/*
 * Sets up the shared frame for the app's screens. onCreate asks the subclass for its root view
 * through setView, shows it, looks up the title-bar and offline-banner views, hides them, and then
 * calls init so the subclass can show and wire only the views it uses. A connectivity receiver,
 * active from onStart to onStop, calls hasNet or noNet to toggle the banner and the hasNet flag;
 * subclasses may override both. onResume and onPause report to MobclickAgent.
 */
package com.rendabex.rc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendabex.R;
import com.umeng.analytics.MobclickAgent;

public abstract class BasicActivity extends FragmentActivity {
	public ImageView iv_bar_left, iv_bar_right_add, iv_bar_right_sendMessage,
			iv_bar_right_trash, iv_bar_right_forward, iv_nojoin;
	public TextView tv_bar_left, tv_bar_title, tv_bar_classNum,
			tv_bar_right_sendMessage;
	public LinearLayout tv_net;
	public RelativeLayout rl_bar;

	public LinearLayout ll_bar_tab;
	public TextView tv_myClass, tv_addedClass;

	public LinearLayout ll_bar_title;

	public View view;
	/**
	 * Set to the activity itself when the instance is built, so inner classes and subclasses can
	 * pass it wherever a Context is needed.
	 */
	public Context context = this;
	private Handler handler = new Handler();

	public boolean hasNet = true;

	/**
	 * 广播接收器
	 * 
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only connectivity changes arrive here, because onStart registers no other action.
			if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.d("mark", "网络状态已经改变");
				connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = connectivityManager.getActiveNetworkInfo();
				NetworkInfo wifiNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
				connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
				// A null active network means no connection and shows the banner; any active
				// network, Wi-Fi or mobile, counts as online.
				if (info != null) {
					if(wifiNetInfo.isAvailable()){
						
					}
					hasNet();
				} else {
					noNet();
				}
			}
		}
	};

	private ConnectivityManager connectivityManager;
	
	public void hasNet(){
		tv_net.setVisibility(View.GONE);
		hasNet = true;
	}
	
	public void noNet(){
		tv_net.setVisibility(View.VISIBLE);
		hasNet = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setView must assign the view field here, because setContentView uses it next and every
		// findViewById below searches that layout.
		setView();
		setContentView(view);
		iv_bar_left = (ImageView) findViewById(R.id.iv_bar_left);
		tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
		tv_bar_classNum = (TextView) findViewById(R.id.tv_bar_classNum);
		iv_bar_right_sendMessage = (ImageView) findViewById(R.id.iv_bar_right_sendMessage);
		iv_bar_right_add = (ImageView) findViewById(R.id.iv_bar_right_add);

		ll_bar_tab = (LinearLayout) findViewById(R.id.ll_bar_tab);
		tv_myClass = (TextView) findViewById(R.id.tv_myClass);
		tv_addedClass = (TextView) findViewById(R.id.tv_addedClass);
		
		ll_bar_title = (LinearLayout) findViewById(R.id.ll_bar_title);
		
		tv_bar_left = (TextView) findViewById(R.id.tv_bar_left);
		tv_bar_right_sendMessage = (TextView) findViewById(R.id.tv_bar_right_sendMessage);
		
		rl_bar = (RelativeLayout) findViewById(R.id.rl_bar);
		iv_bar_right_trash = (ImageView) findViewById(R.id.iv_bar_right_trash);
		iv_bar_right_forward = (ImageView) findViewById(R.id.iv_bar_right_forward);
		
		tv_net = (LinearLayout) findViewById(R.id.tv_net);

		iv_nojoin = (ImageView) findViewById(R.id.iv_nojoin);
		
		// These views are used without null checks, so every subclass layout must contain these
		// ids; init then shows only what its screen needs.
		iv_bar_left.setVisibility(View.GONE);
		tv_bar_title.setVisibility(View.GONE);

		tv_bar_classNum.setVisibility(View.GONE);
		iv_bar_right_sendMessage.setVisibility(View.GONE);

		ll_bar_tab.setVisibility(View.GONE);
		
		tv_bar_left.setVisibility(View.GONE);
		tv_bar_right_sendMessage.setVisibility(View.GONE);
		iv_bar_right_trash.setVisibility(View.GONE);
		iv_bar_right_forward.setVisibility(View.GONE);

		tv_net.setVisibility(View.GONE);
		
		init();
	}

	@Override
	protected void onStart() {
		super.onStart();
		IntentFilter mFilter = new IntentFilter();  
	    mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);  
	    // Registered here and removed in onStop, so the receiver only runs while the screen is
	    // visible; the two calls must stay paired, because unregistering a receiver that is not
	    // registered throws.
	    registerReceiver(mReceiver, mFilter);
	}
	
	@Override
	protected void onStop() {
		unregisterReceiver(mReceiver);
		super.onStop();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call so the analytics session covers only the time the screen is
		// in the foreground.
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	public abstract void setView();

	public abstract void init();

}
