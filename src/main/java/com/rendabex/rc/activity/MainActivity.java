/*
 * Hosts a three-tab screen: a ViewPager holding a notice page, a class page (AddKlassesPager for
 * students, MyKlassesPager otherwise, chosen by the stored role) and a personal page, kept in step
 * with a RadioGroup of tab buttons. The field pager tracks the current page and is reassigned on
 * page selection, in onStart and on push receipt; most handlers act only when it is of a
 * particular pager type. Updates from other screens arrive in three ways: shared-preference flags
 * that are read and cleared when a page becomes visible or the activity starts, extras delivered
 * through onNewIntent, and onActivityResult. A broadcast receiver, registered in onStart and
 * unregistered in onStop, decodes protobuf push messages, forwards them to the current page and
 * keeps the unread badge on the notice button in step with the count stored under
 * "newNoticeCount".
 */
package com.rendabex.rc.activity;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.NoticeListBean;
import com.rendabex.rc.bean.NoticeStampCreateBean;
import com.rendabex.rc.inte.IOnGetPushData;
import com.rendabex.rc.pager.AddKlassesPager;
import com.rendabex.rc.pager.BasePager;
import com.rendabex.rc.pager.MyKlassesPager;
import com.rendabex.rc.pager.NoticePager;
import com.rendabex.rc.pager.PersonalPager;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.NoticeStampCreatePB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.AppUtils;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.BadgeView;
import com.rendabex.rc.view.XListView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.loopj.android.http.Base64;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BasicActivity implements View.OnClickListener{

	private TextView tvBarTitle;
	private RadioGroup main_radio;
	private String token;
	/**
	 * Index of the current tab, 0 to 2, in the same order as pagerList and buttonIds; set by init
	 * and by the radio listener.
	 */
	private int position;
	/**
	 * Null until onPageSelected, onStart or the receiver assigns it, so checks on it fail before
	 * then.
	 */
	private BasePager pager;
	private static final int SENDMESSAGE = 0;
	private static final int NOTICEDETAILS = 1;
	private int newNoticeCount;
	private RadioButton rb_notice;
	private BadgeView badge;
	private String role;
	/**
	 * Collects every pushed notice, newest first, for the life of the activity; the whole list is
	 * handed to newNotice on each push.
	 */
	private List<NoticePB.Notice.ListItem> newNoticeList = new ArrayList<NoticePB.Notice.ListItem>();
	private HandleNoticeReceiver handleNoticeReceiver;
	private List<BasePager> pagerList;
    private PopupWindow broswePopupWindow;
    private PopupWindow feedBackPopupWindow;
    private MyPagerAdapter myPagerAdapter;
    private ViewPager layout_content;
    /**
     * Times of the last two taps on the notice button, used to detect a double tap.
     */
    private long[] mHits = new long[2];
    /**
     * Read in onNewIntent; while it is true, onStart skips its delayed notice refresh.
     */
    private boolean sendMessage;
	
	boolean isRegist = false;	
	private Handler handler = new Handler();
	
	/**
	 * Must match the order of pagerList, because onPageSelected picks the button by page index.
	 */
	private int[] buttonIds = new int[] { R.id.rb_notice, R.id.rb_class,R.id.rb_myself };
	
	
	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_main, null);
		
	}
	
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		boolean isLogin = intent.getBooleanExtra("isLogin", false);
		if (isLogin) {	
			main_radio.check(R.id.rb_notice);
		} else if (bundle == null){
			boolean hasPatch = SharedPreferencesUtils.getBoolean(context, "hasPatch", false);
			if(hasPatch){
				pager.initData();
				SharedPreferencesUtils.putBoolean(context, "hasPatch", false);
			}
		}else{
			sendMessage = SharedPreferencesUtils.getBoolean(context, "sendMessage", false);
			NoticeListBean noticeListBean = (NoticeListBean) bundle.getSerializable("noticeList");
			List<NoticePB.Notice.ListItem> list = null;
			if(noticeListBean != null){
				list = noticeListBean.getListItem();
			}
			if(pager instanceof NoticePager && sendMessage){
				NoticePager noticePager = (NoticePager) pager;
				final BasicAdapter adapter = noticePager.getAdapter();
				final ListView listView = (ListView) noticePager.getListView();
				List<NoticePB.Notice.ListItem> noticeList = noticePager.getNoticeList();
				// Each item is inserted at index 0, so received items [A, B] end up with B above A
				// at the top of the list.
				for (NoticePB.Notice.ListItem listItem : list) {
					noticeList.add(0, listItem);
				}
				SharedPreferencesUtils.putBoolean(context, "sendMessage", false);
				// Attaching the same adapter again after 500 ms makes the list rebuild its rows
				// from the changed noticeList.
				handler.postDelayed(new Runnable() {
					public void run() {
						listView.setAdapter(adapter);
					}
				}, 500);
			}else{
				String klass_code = bundle.getString("klass_code");
				boolean isCreate = bundle.getBoolean("isCreate");
				boolean isDelete = bundle.getBoolean("isDelete");
				boolean isAddClass = bundle.getBoolean("isAddClass");
				boolean isExit = bundle.getBoolean("isExit");
				KlassesListItemBean addklassesListItemBean = (KlassesListItemBean) bundle.getSerializable("addklassesListItemBean");
				
				KlassPB.Klass.ListItem listItem = null;
				List<KlassPB.Klass.ListItem> klassesList = null;
				BasicAdapter myAdapter = null;
				ListView listView = null;
				TextView tv_noclass = null;
				
				// The list, adapter and views come from whichever class pager is current; if
				// neither is current, they stay null.
				if(pager instanceof MyKlassesPager){
					 myAdapter = ((MyKlassesPager)pager).getMyAdapter();
					 klassesList = ((MyKlassesPager)pager).getKlassesList();
					 listView = ((MyKlassesPager)pager).getListView();
					 tv_noclass = ((MyKlassesPager)pager).getNoClassTextView();
				}else if(pager instanceof AddKlassesPager){
					myAdapter = ((AddKlassesPager)pager).getAdapter();
					klassesList = ((AddKlassesPager)pager).getKlassesList();
					listView = ((AddKlassesPager)pager).getListView();
					tv_noclass = ((AddKlassesPager)pager).getNoClassTextView();
				}
				
				// listItem stays null when no class code matches, and remove(null) then leaves the
				// list unchanged.
				if(klass_code != null){
					for (int i = 0; i < klassesList.size(); i++) {
						if(klassesList.get(i).getKlassCode().equals(klass_code)){
							listItem = klassesList.get(i);
							break;
						}
					}
				}
				
				// Added or created classes go to the top and the adapter is reattached; deleted or
				// exited ones are removed, and the empty-state text is shown once none remain.
				if(isAddClass || isCreate){
					KlassPB.Klass.ListItem item = addklassesListItemBean.getKlassesListItem();
					klassesList.add(0, item);
					listView.setAdapter(myAdapter);
				}else if(isDelete || isExit){
					klassesList.remove(listItem);
					myAdapter.notifyDataSetChanged();
					if(klassesList.size() == 0){
						tv_noclass.setVisibility(View.VISIBLE);
					}
				}
			}
		}
	}

	@Override
	public void init() {
		// Read once here; role decides which pager sits at index 1 and whether the badge is hidden
		// in onStart.
		token = SharedPreferencesUtils.getString(context, "token", "");
		role = SharedPreferencesUtils.getString(context, "role", "");
		pagerList = new ArrayList<BasePager>();
		//接收isRegist
		Bundle bundle = getIntent().getExtras();
		// The count is stored so that onStart, which reads it back from preferences, shows the
		// same value.
		if (bundle != null){
			isRegist = bundle.getBoolean("isRegist");
			newNoticeCount = bundle.getInt("newNoticeCount");
			SharedPreferencesUtils.putInt(context, "newNoticeCount", newNoticeCount);
		}
		
		main_radio = (RadioGroup) findViewById(R.id.main_radio);
		rb_notice = (RadioButton) findViewById(R.id.rb_notice);
		WindowManager wm = getWindowManager();
		int screenwidth = wm.getDefaultDisplay().getWidth();
		// measure(0, 0) uses unspecified specs, so the button size is known before layout. The
		// badge x is the centre of the first sixth of the screen plus half the button width; for
		// example, a 1080 px screen and a 120 px button give 180 + 60 = 240.
		rb_notice.measure(0, 0);
        int height = rb_notice.getMeasuredHeight();
        int width = rb_notice.getMeasuredWidth();
		badge = new BadgeView(this, main_radio, 1);
        badge.setBadgePosition(screenwidth/6 + width/2, height);
        showBadge(badge, newNoticeCount);
		
		layout_content = (ViewPager) findViewById(R.id.layout_content);
		pagerList = new ArrayList<BasePager>();
		pagerList.add(new NoticePager(this));
		if(role.equals(UserPB.UserRole.STUDENT.toString())){
			pagerList.add(new AddKlassesPager(context));
		}else{
			pagerList.add(new MyKlassesPager(this));
		}
		pagerList.add(new PersonalPager(this));
		myPagerAdapter = new MyPagerAdapter();
		layout_content.setAdapter(myPagerAdapter);
		layout_content.setOnPageChangeListener(new MyOnPageChangeListener());
		main_radio.setOnCheckedChangeListener(new MyOnCheckedChangeListener());
		// check() fires MyOnCheckedChangeListener, which moves the pager. initData is still called
		// directly, because selecting the page already shown need not trigger onPageSelected.
		if(isRegist){
			position = 1;
			main_radio.check(R.id.rb_class);
			pagerList.get(position).initData();
		}else{
			position = 0;
			main_radio.check(R.id.rb_notice);
			pagerList.get(position).initData();
		}
		
	    // This local shadows the field; it only attaches the double-tap click listener.
	    RadioButton rb_notice = (RadioButton) findViewById(R.id.rb_notice);
	    rb_notice.setOnClickListener(this);
		
	    ExitActivityUtils.getInstance().addActivity(this);
		
	}
	
	
	/**
	 * Each pager supplies one root view. instantiateItem returns that view as the page key, so
	 * isViewFromObject is an identity test.
	 */
	class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return pagerList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pagerList.get(position).getRootView());
			return pagerList.get(position).getRootView();
		}

		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View)object);
		}
	}

	
	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			// Keeps the radio buttons in step with swipes. For students, the notice page's popups
			// are dismissed, since a PopupWindow stays on screen until it is dismissed.
			pager = pagerList.get(position);
			main_radio.check(buttonIds[position]);
			
			if (role.equals(UserPB.UserRole.STUDENT.toString())) {
				NoticePager noticePager = (NoticePager) pagerList.get(0);
				broswePopupWindow = noticePager.getBroswePopupWindow();
				feedBackPopupWindow = noticePager.getFeedBackPopupWindow();
				dismissPopupWindow(broswePopupWindow);
				dismissPopupWindow(feedBackPopupWindow);
			}
			if(pager instanceof NoticePager){
				NoticePager noticePager = (NoticePager) pager;
				boolean hasStampCreate = SharedPreferencesUtils.getBoolean(context, "hasStampCreate", false);
				boolean hasNewNotice = SharedPreferencesUtils.getBoolean(context, "hasNewNotice", false);
				boolean newCheck = SharedPreferencesUtils.getBoolean(context, "newCheck", false);
				boolean hasAddClass = SharedPreferencesUtils.getBoolean(context, "hasAddClass", false);
				// Only the first flag that is set gets cleared on each selection. For example,
				// with hasNewNotice and newCheck both true, the first visit reloads and clears
				// hasNewNotice, and the next visit reloads again and clears newCheck.
				if(hasStampCreate){//有新反馈
					pager.initData();//重新请求
					SharedPreferencesUtils.putBoolean(context, "hasStampCreate", false);
				}else if(hasNewNotice){//有新通知
					pager.initData();//重新请求
					SharedPreferencesUtils.putBoolean(context, "hasNewNotice", false);
				}else if(newCheck){//有新检查
					pager.initData();//重新请求
					SharedPreferencesUtils.putBoolean(context, "newCheck", false);
				}else if(hasAddClass){
					pager.initData();//重新请求
					SharedPreferencesUtils.putBoolean(context, "hasAddClass", false);
				}
					
				tvBarTitle = noticePager.getTVBarTitle();
				// hasNet is inherited from BasicActivity; hasNet() and noNet() below also update
				// this title while the notice page is current.
				if(hasNet){
					tvBarTitle.setText("班通知");
				}else{
					tvBarTitle.setText("班通知(未连接)");
				}
			}else{
				// Pages other than the notice page reload every time they are selected.
				pager.initData();
			}
		}

	}
	
	class MyOnCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

		/**
		 * Maps a button to a page index without animation. setCurrentItem leads to onPageSelected,
		 * which calls check again; the radio group does not report a second change for a button
		 * that is already checked.
		 */
		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			
			// 页面跳转
			switch (checkedId) {
			case R.id.rb_notice:
				position = 0;
				layout_content.setCurrentItem(position, false);
				break;
			case R.id.rb_class:
				position = 1;
				layout_content.setCurrentItem(position, false);
				break;
			case R.id.rb_myself:
				position = 2;
				layout_content.setCurrentItem(position, false);
				break;

			default:
				break;
			}

		}

	}
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// The hasPatchKlass flag stays set while the current page is not MyKlassesPager, so it
		// takes effect at a later start.
		pager = pagerList.get(position);
		boolean hasPatchKlass = SharedPreferencesUtils.getBoolean(context, "hasPatchKlass", false);
		if(hasPatchKlass){
			//刷新我的班级界面
			if(pager instanceof MyKlassesPager){
				((MyKlassesPager)pager).initData();
				SharedPreferencesUtils.putBoolean(context, "hasPatchKlass", false);
			}
		}
		//延迟刷新班通知
		if(pager instanceof NoticePager && !sendMessage){
			// Reloads the notice page after 500 ms and then clears the hasNewPush flag.
			handler.postDelayed(new Runnable() {
				public void run() {
					pager.initData();
					SharedPreferencesUtils.putBoolean(context, "hasNewPush", false);
				}
			}, 500);
		}
		//获取新班通知条数，用于设置班通知旁边的气泡提示
		int newNoticeCount = SharedPreferencesUtils.getInt(context, "newNoticeCount", 0);
		showBadge(badge, newNoticeCount);
		
		//老师默认隐藏数字气泡
		if(role.equals(UserPB.UserRole.TEACHER.toString())){
			badge.hide();
		}
		clearNotification();			
		//注册广播
		handleNoticeReceiver = new HandleNoticeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.rendabex.rc.action.handlenoticereceiver");
		registerReceiver(handleNoticeReceiver, intentFilter, "com.rendabex.rc.permission.HANDLE_NOTICE", null);
		
	}
	
	
	@Override
	protected void onStop() {
		super.onStop();
		unregisterReceiver(handleNoticeReceiver);
	}
	
	@Override
	public void onClick(View v) {
		XListView listView;
		switch (v.getId()) {
		case R.id.rb_notice:
			// 实现双击刷新
			System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
			mHits[mHits.length - 1] = SystemClock.uptimeMillis();
			if (mHits[0] >= (SystemClock.uptimeMillis() - 500)) {
				pager = pagerList.get(position);
				if(pager instanceof NoticePager){
					NoticePager noticePager = (NoticePager) pager;
					noticePager.initData();
					listView = (XListView) noticePager.getListView();
					listView.setSelectionFromTop(1, DensityUtil.dip2px(context, 12));
				}
			}
			break;
		default:
			break;
		}		
	}
	
	
	/**
	 * Hides the badge for zero or a negative count and shows the number otherwise.
	 */
	private void showBadge(BadgeView badge, int newNoticeSize) {
		if (newNoticeSize > 0) {

			badge.setText(newNoticeSize + "");// 文本
			badge.show();// 显示

		} else {
			badge.hide();
		}
	}
	
	
	public String getToken() {
		return token;
	}
	
	public class HandleNoticeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(final Context context, Intent intent) {
			// The payload extra is Base64 text as bytes; it is decoded and then parsed as a Push,
			// and a parse failure is only logged.
			byte[] payload = Base64.decode(intent.getByteArrayExtra("payload"), Base64.DEFAULT);
			PushPB.Push pushBean;
			try {
				pushBean = PushPB.Push.parseFrom(payload);
				final PushPB.Push.Type type = pushBean.getType();
				switch (type.getNumber()) {
				//新班通知
				case PushPB.Push.Type.NEW_NOTICE_VALUE:
					
					// The notice is added to newNoticeList before the duplicate check. If the app
					// is in the background, notification 0 is cleared after 2015 ms.
					NoticePB.Notice.ListItem notice = pushBean.getNewNotice().getNotice();
					pager = pagerList.get(position);
					newNoticeList.add(0, notice);
					boolean applicationBroughtToBackground = AppUtils.isApplicationBroughtToBackground(context);
					if(applicationBroughtToBackground){
						handler.postDelayed(new Runnable() {
							public void run() {
								clearNotification();
							}
						}, 2015);
					}
					if(pager instanceof NoticePager){
						NoticePager noticePager = (NoticePager) pager;
						List<NoticePB.Notice.ListItem> noticeList = noticePager.getNoticeList();
						
						// A notice already in the page's list returns early, so the badge count
						// and the hasNewNotice flag are left unchanged.
						if(noticeList.contains(pushBean.getNewNotice().getNotice())){
							return ;
						}
						IOnGetPushData onGetPushData = noticePager.getOnGetPushData();
						onGetPushData.newNotice(newNoticeList);	
					}
					
					// The count from the push replaces the stored value rather than adding to it.
					// The hasNewNotice flag makes the notice page reload on its next selection.
					newNoticeCount = pushBean.getNewNotice().getBadges().getNotice();
					SharedPreferencesUtils.putInt(context, "newNoticeCount", newNoticeCount);
					SharedPreferencesUtils.putBoolean(context, "hasNewNotice", true);
					showBadge(badge, newNoticeCount);
					
					break;
				// For the remaining types, pager keeps its last value, and the push is dropped
				// unless the matching pager type is current.
				case PushPB.Push.Type.NEW_STAMP_VALUE:
					//新反馈
					if(pager instanceof NoticePager){
						NoticePager noticePager = (NoticePager) pager;
						 IOnGetPushData onGetPushData = noticePager.getOnGetPushData();
						 onGetPushData.newStamp(pushBean);
					}
					
					break;
				case PushPB.Push.Type.NEW_KLASS_MEMBER_VALUE:
					//新班级成员
					if(pager instanceof MyKlassesPager){
						MyKlassesPager myKlassesPager = (MyKlassesPager) pager;
						 IOnGetPushData onGetPushData = myKlassesPager.getOnGetPushData();
						 onGetPushData.newMemberContext(pushBean);
					}
					break;
				case PushPB.Push.Type.NEW_NOTICE_CHECKED_VALUE:
					//新检测通知
					if(pager instanceof NoticePager){
						NoticePager noticePager = (NoticePager) pager;
						 IOnGetPushData onGetPushData = noticePager.getOnGetPushData();
						 onGetPushData.newCheckContext(pushBean);
					}
					break;
				case PushPB.Push.Type.MEMBER_EXIT_KLASS_VALUE:
					//成员退出班级
					if(pager instanceof MyKlassesPager){
						MyKlassesPager myKlassesPager = (MyKlassesPager) pager;
						 IOnGetPushData onGetPushData = myKlassesPager.getOnGetPushData();
						 onGetPushData.memberExitKlass(pushBean);
					}
					break;
				default:
					break;
				}
			} catch (InvalidProtocolBufferException e) {
				e.printStackTrace();
			}
		}
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			ExitActivityUtils.getInstance().exitHome(this);
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}


	/**
	 * Writes the stamp counts straight into the row view tagged with the notice guid; the notice
	 * list itself is not changed, so a later rebind shows the list's values again.
	 */
	public void setCount(com.rendabex.rc.pb.PushPB.Push.StampContext newStamp) {
		if(pager instanceof NoticePager){
			String noticeGuid = newStamp.getNoticeGuid();
			NoticePager noticePager = (NoticePager) pager;
			View v = noticePager.getListView();
			if(v != null){
				XListView listView = (XListView) v;
				View view = listView.findViewWithTag(noticeGuid);
				// 对应条目不在屏幕上时找不到视图
				if(view == null){
					return;
				}
				int starCount = newStamp.getStarCount();
				int rejectCount = newStamp.getRejectCount();
				int agreeCount = newStamp.getAgreeCount();
				int doubtCount = newStamp.getDoubtCount();
				TextView tv_starCounts = (TextView) view.findViewById(R.id.tv_starCounts);
				TextView tv_agreeCounts = (TextView) view.findViewById(R.id.tv_agreeCounts);
				TextView tv_rejectCounts = (TextView) view.findViewById(R.id.tv_rejectCounts);
				TextView tv_doubtCounts = (TextView) view.findViewById(R.id.tv_doubtCounts);
				tv_starCounts.setText(""+ starCount);
				tv_agreeCounts.setText(""+ agreeCount);
				tv_rejectCounts.setText(""+ rejectCount);
				tv_doubtCounts.setText(""+ doubtCount);
				listView.invalidate();
			}
			
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The SENDMESSAGE case only makes sure pager is set.
		switch (requestCode) {
		case SENDMESSAGE:
			//判断发送成功
			if(data != null){
				
				if (pager == null) {
					pager = pagerList.get(position);
				}
				
			}
			
			break;
		case NOTICEDETAILS:
			//回复一条通知并实时刷新界面
			if(data != null && pager instanceof NoticePager){
				NoticePager noticePager = (NoticePager) pager;
				
				List<NoticePB.Notice.ListItem> noticesList = noticePager.getNoticeList();
				BasicAdapter myAdapter = noticePager.getAdapter();
				
				Bundle bundle = data.getExtras();
				// The returned position is one more than the index in noticesList; for example, 3
				// updates noticesList.get(2).
				int position = bundle.getInt("position");
				NoticeStampCreateBean noticeStampCreateBean = (NoticeStampCreateBean) bundle.getSerializable("noticeStampCreateBean");
				NoticeStampCreatePB.NoticeStampCreate noticeStampCreate = noticeStampCreateBean.getNoticeStampCreate();
				// resultCode is read as the StampA number. Protobuf messages are immutable, so the
				// item is copied through a builder and replaced in the list.
				NoticePB.Notice.ListItem.Builder newBuilder = noticesList.get(position-1).toBuilder().setStamp(NoticePB.Notice.StampA.valueOf(resultCode));
				newBuilder.setAgreeCount(noticeStampCreate.getAgreeCount());
				newBuilder.setStarCount(noticeStampCreate.getStarCount());
				newBuilder.setRejectCount(noticeStampCreate.getRejectCount());
				newBuilder.setDoubtCount(noticeStampCreate.getDoubtCount());
				
				noticesList.set(position-1, newBuilder.build());
				myAdapter.notifyDataSetChanged();//update
		    }
			
			break;

		default:
			break;
		}
	}
	
	
	private void dismissPopupWindow(PopupWindow popupWindow) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
	
	/**
	 * Cancels only the notification with id 0.
	 */
	private void clearNotification() {
		// 清空通知栏
		
		NotificationManager nfm = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		nfm.cancel(0);
	}
	
	public BadgeView getBadge() {
		return badge;
	}
	

	@Override
	public void hasNet() {
		super.hasNet();
		setTvBarTitleText("班通知");
	}

	@Override
	public void noNet() {
		super.noNet();
		setTvBarTitleText("班通知(未连接)");
	}
	
	
	/**
	 * Does nothing unless the notice page is current; onPageSelected sets the title when that page
	 * becomes current.
	 */
	private void setTvBarTitleText(String title){
		if(pager instanceof NoticePager){
			NoticePager noticePager = (NoticePager) pager;
			tvBarTitle = noticePager.getTVBarTitle();
			tvBarTitle.setText(title);
		}
	}
	
}
