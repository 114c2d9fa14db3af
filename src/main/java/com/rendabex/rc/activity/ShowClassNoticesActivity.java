/*
 * Shows the notice feed of one class and keeps it current. The class code comes from the launching
 * intent. Notices cached in the local database are shown first, then pages are fetched from the
 * server: page 1 asks for the class record plus its first notices, and later pages ask for notices
 * only. Network callbacks post REFRESH or LOADMORE to the handler, which changes the shared
 * noticesList, advances page and redraws through loadData and the adapter. Row taps go through
 * onClick to detail, image, attachment, stamp or class-edit flows, and results from other screens,
 * together with push broadcasts received while resumed, patch noticesList in place.
 */
package com.rendabex.rc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.NoticeFeedBackBean;
import com.rendabex.rc.bean.NoticeListItemBean;
import com.rendabex.rc.bean.NoticeStampCreateBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.db.dao.KlassNoticesDatabaseDao;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnFeedBackClick;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.KlassNoticePB;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.KlassShowPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.NoticeStampCreatePB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.FeedBackPopupViewClickUtils;
import com.rendabex.rc.utils.HttpUtils;
import com.rendabex.rc.utils.MyTimeUtils;
import com.rendabex.rc.utils.NoticeListUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.TextSpanUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.EllipsizeText;
import com.rendabex.rc.view.XListView;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.Base64;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;

@SuppressWarnings({"unchecked", "unused"})
public class ShowClassNoticesActivity extends BasicActivity implements View.OnClickListener, XListView.IXListViewListener, View.OnTouchListener, AbsListView.OnScrollListener {


	// Request codes for startActivityForResult that onActivityResult switches on. The class edit
	// screen uses the literal 8, so a new code must avoid 0, 1 and 8.
	private static final int SENDMESSAGE = 0;//发送通知界面的回应码
	private static final int NOTICEDETAILS = 1;//通知详情界面的回应码
	private static final String SPLITESTRING = UUID.randomUUID().toString();
	// Message.what values posted to handler after a list response is parsed. They share numbers
	// with the request codes, but the two are never compared with each other. The handler also
	// expects what 9, carrying a reader result in msg.obj.
	private static final int REFRESH = 0;
	private static final int LOADMORE = 1;
	private TextView iv_showclass_guide;
	private XListView lv_classNotices;
	private TextView tv_nomsg;
	// The one list behind the adapter. MyBasicAdapter keeps this same reference, so once the
	// adapter exists the list must be changed in place (clear, add, set, remove) and never
	// reassigned. getLocalData may reassign it only because it runs before the adapter is created.
	private List<NoticePB.Notice.ListItem> noticesList = new ArrayList<NoticePB.Notice.ListItem>();
	// Whether the server has another page. It is set from each list response and restored from
	// prefs with the cache, and it gates onLoadMore, onScroll and taps on the footer.
	private boolean hasMore;
	private String teacher;
	private boolean allowJoin;
	private boolean isFromNotice;
	private String klass_code;
	private String klassname;
	private String intro;
	private String role;
	private KlassPB.Klass.ListItem klasslistItem;
	private TextView tv_noticeReaders;
	private KlassNoticesDatabaseDao dao;
	private View footerView;
	private ProgressBar pb;
	private TextView tv_loadmore;
	private boolean isOwner;
	private KlassesListBean klassesListBean;
	private BasicAdapter<NoticePB.Notice.ListItem> myAdapter;
	private ProgressBar loading;
	private String token;
	private HttpReq httpReq;
	private ResultBean1 showClassNoticesResultBean;
	private ResultBean1 classNoticesResultBean;
	private KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
	private KlassNoticePB.KlassNotices klassNotices;
	// True while requestKlassShow or requestKlassNotices has a request in flight. A second call
	// during that time is dropped, not queued. Both success and failure callbacks clear it.
	private boolean isRequest;
	private PopupWindow feedBackPopupWindow;
	private PopupWindow broswePopupWindow;
	private ResultBean1 noticeStampResultBean;
	private HandleNoticeReceiver handleNoticeReceiver;

	// Notices that arrived by push since the last pull-to-refresh. onRefresh clears it.
	private List<NoticePB.Notice.ListItem> newNoticeList = new ArrayList<NoticePB.Notice.ListItem>();
	// Next page to request. A refresh resets it to 1, and the handler adds one after each parsed
	// page, so after page 1 loads it holds 2 and the next load-more asks for page 2.
	private int page = 1;
	

	@Override
	public void setView() {
		// Inflates the screen into the inherited view field. init looks its children up through
		// that field.
		view = View.inflate(context, R.layout.activity_showklassnotice, null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Bundle bundle = intent.getExtras();
		klassesListItemBean = (KlassesListItemBean) bundle.getSerializable("klassesListItemBean");
		if(klassesListItemBean != null) {
			KlassPB.Klass.ListItem listItem = klassesListItemBean.getKlassesListItem();
			intro = listItem.getIntro();
			klassname = listItem.getName();
			klass_code = listItem.getKlassCode();
			isOwner = listItem.getIsOwner();
			tv_bar_title.setText(klassname);
		} else {
			klass_code = bundle.getString("klassCode");
			klassesListItemBean = new KlassesListItemBean();
		}
		page = 1;
		getData(page);
	}
	@Override
	public void init() {
		// Both default to an empty string, so the equals calls below and the token in request
		// queries never see null.
		role = SharedPreferencesUtils.getString(context, "role", "");
		token = SharedPreferencesUtils.getString(context, "token", "");
		Bundle bundle = getIntent().getExtras();
		isFromNotice = bundle.getBoolean("isFromNotice");
		klassesListItemBean = (KlassesListItemBean) bundle.getSerializable("klassesListItemBean");
		// Two launch shapes. A full class bean lets the title show at once. A bare klassCode
		// leaves the title, intro and owner flag empty until initTopBar runs on the page-1
		// response.
		if(klassesListItemBean != null) {
			KlassPB.Klass.ListItem listItem = klassesListItemBean.getKlassesListItem();
			intro = listItem.getIntro();
			klassname = listItem.getName();
			klass_code = listItem.getKlassCode();
			isOwner = listItem.getIsOwner();
			tv_bar_title.setText(klassname);
		} else {
			klass_code = bundle.getString("klassCode");
		}


		iv_showclass_guide = (TextView) view.findViewById(R.id.iv_showclass_guide);
		tv_nomsg = (TextView) view.findViewById(R.id.tv_nomsg);
		lv_classNotices = (XListView) view.findViewById(R.id.lv_classNotices);
		// Looked up through the activity, not through the inflated view like the siblings above
		// it.
		loading = (ProgressBar) findViewById(R.id.loading);
		footerView = View.inflate(context, R.layout.load_more, null);
		pb = (ProgressBar) footerView.findViewById(R.id.loading_process_dialog_progressBar);
		tv_loadmore = (TextView) footerView.findViewById(R.id.tv_loadmore);
		tv_loadmore.setVisibility(View.GONE);



		//设置TopBar样式默认
		ll_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setVisibility(View.VISIBLE);
		tv_bar_title.setTextSize(18);
		tv_bar_title.setTextColor(Color.parseColor("#3386e6"));
		tv_bar_classNum.setVisibility(View.VISIBLE);
		iv_bar_left.setVisibility(View.VISIBLE);


		// Empty-list text depends on role: teachers get one string, every other role gets the
		// student string.
		if (role.equals(UserPB.UserRole.TEACHER.toString())) {
			tv_nomsg.setText(getResources().getString(R.string.no_message_teacher));
		} else {
			tv_nomsg.setText(getResources().getString(R.string.no_message_student));
		}


		// The activity listens for pull-to-refresh and load-more (onRefresh and onLoadMore), for
		// touches that close popups, for scroll-driven paging and for row taps.
		lv_classNotices.setPullLoadEnable(true);
		lv_classNotices.setXListViewListener(this);//设置监听器
		lv_classNotices.setOnTouchListener(this);
		lv_classNotices.setOnScrollListener(this);
		lv_classNotices.setOnItemClickListener(new MyOnItemClickListener());
		//设置监听器
		ll_bar_title.setOnClickListener(this);
		//返回键监听
		iv_bar_left.setOnClickListener(this);
		//发送消息监听
		iv_bar_right_sendMessage.setOnClickListener(this);

		// dao must exist before getLocalData, which may fill the list from the cache before any
		// network result comes in.
		dao = new KlassNoticesDatabaseDao(context);
		getLocalData();

		// The footer count check keeps the footer from being added twice to the same list view.
		if (lv_classNotices.getFooterViewsCount() < 1) {
			lv_classNotices.addFooterView(footerView);
			// 给footerView做点击监听
			footerView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A footer tap fetches the next page while the server reports more. Otherwise
					// it only switches the footer to its no-more state.
					if (hasMore) {
						getData(page);
					} else {
						pb.setVisibility(View.GONE);
						tv_loadmore.setText("没有更多数据了");
					}
				}
			});
		}
		// Always ends with a page-1 request, so the REFRESH path replaces any cached rows shown
		// above.
		page = 1;
		getData(page);
	}

	// Uses the cache only when the database has rows and the token saved at the last launch equals
	// the current one. Otherwise it saves the current token, so the cache written during this
	// session can be used on the next launch with the same login. The cached notices are those
	// stored for klass_code.
	private void getLocalData() {
		String lastToken = SharedPreferencesUtils.getString(context, "lastToken", "");
		if (dao.hasRecord() && lastToken.equals(token)) {
			noticesList = dao.queryKlassNotices(klass_code);
			loadData();
			hasMore = SharedPreferencesUtils.getBoolean(context, "noticesHasMore", false);
		} else {
			SharedPreferencesUtils.putString(context, "lastToken", token);
		}
	}

	// position is the list-view position, which counts the header row. The detail screen sends it
	// back, and onActivityResult subtracts 1 to find the row in noticesList.
	private void noticeDetials(int position, NoticeListItemBean noticeListItemBean) {
		Intent noticeDetails = new Intent(this, Constant.PATH_ACTIVITY.get("/notice/details"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("noticeListItem", noticeListItemBean);
		bundle.putInt("position", position);
		noticeDetails.putExtras(bundle);
		startActivityForResult(noticeDetails, NOTICEDETAILS);
	}

	// Calls that CommonUtils.isFastDoubleClick reports as too quick are dropped. Page 1 goes to
	// the class resource, which returns class details plus the first notices. Any other page goes
	// to its notices sub-resource. For example, getData(1) ends in requestKlassShow and getData(3)
	// in requestKlassNotices.
	private void getData(int page) {
		if (!CommonUtils.isFastDoubleClick()) {
			if (page == 1) {
				requestKlassShow(page);
			} else {
				requestKlassNotices(page);
			}
		}
	}

	// The path is built from the id list (klass_code, then "notices") with the token in the query
	// and the page as a parameter. A 200 body is parsed as CLASSNOTICES and handed to the handler
	// as LOADMORE. Any other status shows the body text in a dialog.
	private void requestKlassNotices(int page) {
		if(!isRequest) {
			isRequest = true;
			// The full-screen spinner appears only when nothing is listed yet, so loading more
			// pages does not cover rows already shown.
			if (noticesList.size() == 0) {
				loading.setVisibility(View.VISIBLE);
			}
			httpReq = new HttpReq(this);
			httpReq.getQueryMap().put("token", token);
			httpReq.getIdList().add(klass_code);
			httpReq.getIdList().add("notices");
			RequestParams rp = new RequestParams();
			rp.put("page", page);
			httpReq.get("https://school-notice.example/api/klasses", rp, new IOnHttpRequestComplete() {
				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (statusCode == 200) {
						HttpHandler httpHandler = new HttpHandler();
						classNoticesResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.CLASSNOTICES);
						if (classNoticesResultBean != null) {
							// Only a non-null parse result is posted, so the LOADMORE case can
							// read classNoticesResultBean without a null check.
							handler.sendEmptyMessage(LOADMORE);
						}
					} else {
						DialogUtils.showPromptDialog(context, new String(responseBody));
					}
					// Runs for every status, so the spinner and the isRequest guard are always
					// reset once a response arrives.
					loading.setVisibility(View.GONE);
					isRequest = false;
					return showClassNoticesResultBean;
				}


				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					ToastUtils.showFailure(context, statusCode, responseBody);
					isRequest = false;
					loading.setVisibility(View.GONE);
				}
			});
		}
	}

	// The path holds only klass_code. A 200 body is parsed as SHOWCLASSNOTICES and posted as
	// REFRESH. Other statuses and failures show a prompt dialog built from the status and body.
	private void requestKlassShow(int page) {
		if(!isRequest) {
			isRequest = true;
			if (noticesList.size() == 0) {
				loading.setVisibility(View.VISIBLE);
			}
			httpReq = new HttpReq(this);
			httpReq.getQueryMap().put("token", token);
			httpReq.getIdList().add(klass_code);
			RequestParams rp = new RequestParams();
			rp.put("page", page);
			httpReq.get("https://school-notice.example/api/klasses", rp, new IOnHttpRequestComplete() {
				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
					if (statusCode == 200) {
						HttpHandler httpHandler = new HttpHandler();
						showClassNoticesResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.SHOWCLASSNOTICES);
						if (showClassNoticesResultBean != null) {
							handler.sendEmptyMessage(REFRESH);
						}
					} else {
						DialogUtils.showPromptDialog(context, statusCode, responseBody);
					}
					loading.setVisibility(View.GONE);
					isRequest = false;
					return showClassNoticesResultBean;
				}


				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
					DialogUtils.showPromptDialog(context, statusCode, responseBody);
					isRequest = false;
					loading.setVisibility(View.GONE);
				}
			});
		}
	}

	// Redraws after noticesList changes. It toggles the empty-state text, hides the footer,
	// creates the adapter on the first call (binding the current list reference) or notifies it
	// later, and then stops the pull indicators through onLoad.
	private void loadData() {
		if(noticesList != null && noticesList.size() != 0) {
			tv_nomsg.setVisibility(View.GONE);
		} else {
			tv_nomsg.setVisibility(View.VISIBLE);
		}
		footerView.setVisibility(View.GONE);
		if (myAdapter == null) {
			myAdapter = new MyBasicAdapter(noticesList);
			lv_classNotices.setAdapter(myAdapter);
		} else {
			myAdapter.notifyDataSetChanged();
		}
		//停止刷新加载
		onLoad();
	}

	// A Handler built without a Looper binds to the thread that creates the activity, the main
	// thread, so list and view changes from network results happen there.
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				//刷新
				case REFRESH:
					// Page 1 replaces everything. hasMore is stored in prefs for the next cached
					// launch, the list and the database rows for this class are cleared and
					// refilled with page 1, the top bar is rebuilt and page moves to 2.
					KlassShowPB.KlassShow klassShow = showClassNoticesResultBean.getKlassShow();
					KlassNoticePB.KlassNotices klassNotices = klassShow.getNotices();
					hasMore = klassNotices.getHasMore();
					SharedPreferencesUtils.putBoolean(context, "noticesHasMore", hasMore);
					// The list and the cache are cleared together, so the cache always mirrors
					// page 1 only. LOADMORE pages are never written to the database.
					noticesList.clear();
					dao.clearKlassNotices(klass_code);
					for (NoticePB.Notice.ListItem listItem : klassNotices.getNoticesList()) {
						noticesList.add(listItem);
						//将每一课程的通知存储到本地，通过课程code进行区分
						dao.insertNotices(listItem);
					}
					initTopBar(klassShow);
					page++;
					loadData();
					break;
				//加载更多
				case LOADMORE:
					// Appends the next page after the existing rows without touching the database,
					// then advances page. For example, after pages 1 and 2 have loaded, page
					// becomes 3.
					KlassNoticePB.KlassNotices moreNotices = classNoticesResultBean.getKlassNotices();
					hasMore = moreNotices.getHasMore();
					for (NoticePB.Notice.ListItem listItem : moreNotices.getNoticesList()) {
						noticesList.add(listItem);
					}
					page++;
					loadData();
					break;
				// Reader names for the browse popup, joined with commas and no spaces. For
				// example, ["A","B","C"] becomes "A,B,C", and an empty list shows the no-readers
				// string. tv_noticeReaders must already point into the open popup, which
				// showBroswePopup does before it sends the request.
				case 9:
					ResultBean1 noticeReaderResultBean = (ResultBean1) msg.obj;
					List<String> readersList = noticeReaderResultBean.getNoticeReaders().getReadersList();
					if (readersList.size() > 0) {
						StringBuilder sb = new StringBuilder();
						for (int i = 0; i < readersList.size(); i++) {
							if (i == 0) {
								sb.append(readersList.get(i));
							} else {
								sb.append("," + readersList.get(i));
							}
						}
						String readers = sb.toString();
						tv_noticeReaders.setText(readers);
					} else {
						tv_noticeReaders.setText(getResources().getString(R.string.show_class_notice_no_readers));
					}

					break;
				default:
					break;
			}
		}
	};

	// Copies the class fields from the page-1 response, including klass_code, so the server's
	// value replaces the one from the intent. allowJoin is also written to prefs, and onResume
	// reads it back from there.
	private void initTopBar(KlassShowPB.KlassShow klassShow) {
		klasslistItem = klassShow.getKlass();
		teacher = klassShow.getTeacher();
		allowJoin = klassShow.getAllowJoin();
		klass_code = klasslistItem.getKlassCode();
		klassname = klasslistItem.getName();
		intro = klasslistItem.getIntro();
		isOwner = klasslistItem.getIsOwner();
		SharedPreferencesUtils.putBoolean(context, "allowJoin", allowJoin);
		//设置TopBar标题
		tv_bar_title.setText(klassname);
		// The subtitle shows the class intro to teachers and the teacher's name to everyone else.
		if (role.equals(UserPB.UserRole.TEACHER.toString())) {
			tv_bar_classNum.setText(intro);
		} else {
			tv_bar_classNum.setText(teacher);
		}

		//只有班级所有者显示发送消息按钮
		if (isOwner) {
			// The send button is shown only to the class owner.
			iv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		} else {
			iv_bar_right_sendMessage.setVisibility(View.GONE);
		}

		// iv_nojoin is shown only to the owner of a class that does not allow joining.
		if (!klasslistItem.getAllowJoin() && klasslistItem.getIsOwner()) {
			iv_nojoin.setVisibility(View.VISIBLE);
		} else {
			iv_nojoin.setVisibility(View.GONE);
		}
	}


	// Row taps open the detail screen for non-students only. List position 0 is the header, so
	// list item n is noticesList index n-1. For example, a tap at position 3 opens
	// noticesList.get(2).
	class MyOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// 跳出通知详情界面
			if (position == 0 || role.equals(UserPB.UserRole.STUDENT.toString()))
				return;
			System.out.println("Item" + position);
			NoticeListItemBean noticeListItemBean = new NoticeListItemBean();
			NoticePB.Notice.ListItem listItem = noticesList.get(position - 1);
			noticeListItemBean.setListItem(listItem);
			noticeDetials(position, noticeListItemBean);
		}
	}

	// Adapter over the shared notice list. getCount reads the list it was given, which is the same
	// object as noticesList, so in-place changes appear after notifyDataSetChanged.
	private class MyBasicAdapter extends BasicAdapter<NoticePB.Notice.ListItem> {

		private List<NoticePB.Notice.ListItem> list;

		public MyBasicAdapter(List<NoticePB.Notice.ListItem> list) {
			super(list);
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@SuppressWarnings("ResourceType")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder;
			// A recycled row already carries its ViewHolder as a tag. Only newly inflated rows do
			// the findViewById lookups and store the holder.
			if (convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();// 重复使用的时候, 就不要在find一次了, 直接从view拿
			} else {
				view = View.inflate(context, R.layout.item_message, null);
				holder = new ViewHolder();
				holder.tv_className = (TextView) view.findViewById(R.id.tv_className);
				holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
				holder.tv_starCounts = (TextView) view.findViewById(R.id.tv_starCounts);
				holder.tv_agreeCounts = (TextView) view.findViewById(R.id.tv_agreeCounts);
				holder.tv_rejectCounts = (TextView) view.findViewById(R.id.tv_rejectCounts);
				holder.tv_doubtCounts = (TextView) view.findViewById(R.id.tv_doubtCounts);
				holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
				holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
				holder.iv_feedback = (ImageView) view.findViewById(R.id.iv_feedback);
				holder.ll_star = (LinearLayout) view.findViewById(R.id.ll_star);
				holder.ll_agree = (LinearLayout) view.findViewById(R.id.ll_agree);
				holder.ll_reject = (LinearLayout) view.findViewById(R.id.ll_reject);
				holder.ll_doubt = (LinearLayout) view.findViewById(R.id.ll_doubt);
				holder.rl_head = (RelativeLayout) view.findViewById(R.id.rl_head);
				holder.tv_teacher = (TextView) view.findViewById(R.id.tv_teacher);
				holder.rl_feedback = (RelativeLayout) view.findViewById(R.id.rl_feedback);
				holder.tv_more = (TextView) view.findViewById(R.id.tv_more);
				holder.rl_date = (RelativeLayout) view.findViewById(R.id.rl_date);
				holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
				holder.rl_attachment = (RelativeLayout) view.findViewById(R.id.rl_attachment);
				holder.tv_attName = (EllipsizeText) view.findViewById(R.id.tv_attName);
				holder.tv_attSize = (TextView) view.findViewById(R.id.tv_attSize);
				holder.rl_read_state = (RelativeLayout) view.findViewById(R.id.rl_read_state);
				holder.rl_read = (RelativeLayout) view.findViewById(R.id.rl_read);
				holder.tv_message_read_number = (TextView) view.findViewById(R.id.tv_message_read_number);
				holder.tv_first_read = (TextView) view.findViewById(R.id.tv_first_read);
				holder.ll_new_message = (LinearLayout) view.findViewById(R.id.ll_new_message);
				holder.tv_new_message = (TextView) view.findViewById(R.id.tv_new_message);
				holder.btn_read = (Button) view.findViewById(R.id.btn_read);
				holder.rl_notice_content = (RelativeLayout) view.findViewById(R.id.rl_notice_content);
				view.setTag(holder);
			}
			// Reads noticesList directly. It is the same object as this.list, so the positions
			// match getCount.
			NoticePB.Notice.ListItem listItem = noticesList.get(position);
			initItem(holder, listItem, position);
			return view;
		}
	}

	// Binds one notice to a row. Every visibility is set explicitly on each bind because views are
	// recycled between notices.
	private void initItem(ViewHolder holder, NoticePB.Notice.ListItem listItem, final int position) {
		long createdAt = listItem.getCreatedAt();
		String time = MyTimeUtils.getTime(createdAt, context);
		// The date bar appears only where the formatted day changes from the previous row. The
		// first row hides it when that day is today. For example, rows formatted today, today,
		// yesterday show no bar, no bar, then a "yesterday" bar.
		if (position > 0) {
			String lastTime = MyTimeUtils.getTime(noticesList.get(position - 1).getCreatedAt(), context);
			if (time.equals(lastTime)) {
				holder.rl_date.setVisibility(View.GONE);
			} else {
				holder.rl_date.setVisibility(View.VISIBLE);
				holder.tv_date.setText(time);
				holder.rl_date.setOnClickListener(this);
			}
		} else {
			if (context.getString(R.string.today).equals(time)) {
				holder.rl_date.setVisibility(View.GONE);
			} else {
				holder.rl_date.setVisibility(View.VISIBLE);
				holder.tv_date.setText(time);
			}
		}
		//日期栏点击不做处理
		holder.rl_date.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});
		// The bean carries the notice guid, its position and its current stamp, and is attached to
		// both the feedback icon and the read button. The stamp click paths read the guid from
		// this tag.
		NoticeFeedBackBean feedBackBean = new NoticeFeedBackBean();
		feedBackBean.setGuid(listItem.getGuid());
		feedBackBean.setPosition(position);
		feedBackBean.setStamp(listItem.getStamp());
		holder.iv_feedback.setTag(feedBackBean);
		holder.btn_read.setTag(feedBackBean);
		holder.tv_content.setText(listItem.getSender() + ":" + listItem.getContent());

		// Notices this user sent get the highlighted background and the read counter. Received
		// notices use the normal background and hide the counter.
		if (listItem.getIsSender()) {
			holder.ll_new_message.setVisibility(View.GONE);
			holder.rl_read_state.setVisibility(View.VISIBLE);
			holder.rl_read.setVisibility(View.VISIBLE);
			holder.tv_first_read.setVisibility(View.GONE);
			holder.rl_notice_content.setBackground(context.getResources().getDrawable(R.drawable.bg_msg_item));
		} else {
			holder.rl_notice_content.setBackground(context.getResources().getDrawable(R.drawable.bg_msg_item_normal));
			holder.rl_read.setVisibility(View.GONE);
			// Confirm rank 0 shows a collapsed "new message" row: the content, image and
			// attachment are cleared or hidden, and the method returns before counts, images and
			// the other listeners are bound. In that state only btn_read is wired.
			if (listItem.getConfirmRank() == 0) {
				holder.rl_read_state.setVisibility(View.GONE);
				holder.ll_new_message.setVisibility(View.VISIBLE);
				holder.tv_new_message.setText(listItem.getSender() + " " + listItem.getIntro());
				holder.tv_content.setText("");
				holder.iv_image.setVisibility(View.GONE);
				holder.rl_attachment.setVisibility(View.GONE);
				holder.btn_read.setOnClickListener(this);
				return;
			} else if (listItem.getConfirmRank() == 1) {
				holder.rl_read_state.setVisibility(View.VISIBLE);
				holder.ll_new_message.setVisibility(View.GONE);
				holder.tv_first_read.setVisibility(View.VISIBLE);
			} else {
				holder.rl_read_state.setVisibility(View.GONE);
				holder.ll_new_message.setVisibility(View.GONE);
				holder.tv_first_read.setVisibility(View.GONE);
			}
		}
		holder.tv_className.setTextColor(Color.parseColor("#333333"));
		holder.tv_className.setOnClickListener(null);

		// For notices sent to individual members, only the sender also sees the formatted target
		// count next to the recipient text.
		if (listItem.getTarget().equals(NoticePB.Notice.Target.User)) {
			//Target == User 表示发送给成员,显示发送成员数目
			holder.tv_className.setText(listItem.getSendTo());
			if (listItem.getIsSender()) {
				holder.tv_more.setVisibility(View.VISIBLE);
				holder.tv_more.setText(String.format(getString(R.string.notice_item_source_tomembers_more), listItem.getTargetCount()));
			} else {
				holder.tv_more.setVisibility(View.GONE);
			}
		} else {
			holder.tv_className.setText(listItem.getSendTo());
			holder.tv_more.setVisibility(View.GONE);
		}

		// Shows agreed over receiving, for example "3 / 5". The all-read background is used only
		// when the two are equal, so 5 / 5, and also 0 / 0, count as all read.
		holder.tv_message_read_number.setText(listItem.getAgreeCount() + " / " + listItem.getReceivingCount());
		if (listItem.getAgreeCount() == listItem.getReceivingCount()) {
			holder.tv_message_read_number.setBackgroundResource(R.drawable.bg_message_all_read);
		} else {
			holder.tv_message_read_number.setBackgroundResource(R.drawable.bg_message_read_number);
		}
		int starCount = listItem.getStarCount();
		int agreeCount = listItem.getAgreeCount();
		int rejectCount = listItem.getRejectCount();
		int doubtCount = listItem.getDoubtCount();

		// Each stamp group is hidden while its count is 0, so only the stamps that were actually
		// used take up space.
		if (starCount == 0) {
			holder.ll_star.setVisibility(View.GONE);
		} else {
			holder.ll_star.setVisibility(View.VISIBLE);
		}
		if (agreeCount == 0) {
			holder.ll_agree.setVisibility(View.GONE);
		} else {
			holder.ll_agree.setVisibility(View.VISIBLE);
		}
		if (rejectCount == 0) {
			holder.ll_reject.setVisibility(View.GONE);
		} else {
			holder.ll_reject.setVisibility(View.VISIBLE);
		}
		if (doubtCount == 0) {
			holder.ll_doubt.setVisibility(View.GONE);
		} else {
			holder.ll_doubt.setVisibility(View.VISIBLE);
		}

		holder.tv_time.setText(listItem.getIntro());
		holder.tv_starCounts.setText(starCount + "");
		holder.tv_agreeCounts.setText(agreeCount + "");
		holder.tv_rejectCounts.setText(rejectCount + "");
		holder.tv_doubtCounts.setText(doubtCount + "");

		// 判断消息内容是否是连接
		TextSpanUtils spanUtils = new TextSpanUtils();
		// Link spans open WebViewActivity with the URL. Plain-text taps open the details screen
		// only for the sender, and they pass position + 1 so that onActivityResult's minus one
		// still finds the right row.
		spanUtils.setSpan(holder.tv_content, new TextSpanUtils.IOnWebSpanClick() {
			@Override
			public void onClick(View widget, String url) {
				Intent webIntent = new Intent(context, WebViewActivity.class);
				webIntent.putExtra("content", url);
				context.startActivity(webIntent);
			}
		}, new TextSpanUtils.IOnTextSpanClick() {
			@Override
			public void onClick(View widget, String text) {
				NoticeListItemBean noticeListItemBean = new NoticeListItemBean();
				NoticePB.Notice.ListItem listItem = noticesList.get(position);
				if (!listItem.getIsSender()) {
					return;
				}
				noticeListItemBean.setListItem(listItem);
				noticeDetials(position + 1, noticeListItemBean); // a row click counts the list header too
			}
		});

		String thumbnail = listItem.getThumbnail();
		//显示图片
		if (listItem.getType().equals(NoticePB.Notice.TypeA.IMAGE)) {
			holder.iv_image.setTag(listItem.getUrl());
			BitmapUtils bitmapUtils;
			if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
				File externalStorageDirectory = Environment.getExternalStorageDirectory();
				String imgPath = new File(externalStorageDirectory, "btz/imgCache").getAbsolutePath();
				bitmapUtils = new BitmapUtils(context, imgPath);
				File bitmapFileFromDiskCache = bitmapUtils.getBitmapFileFromDiskCache(thumbnail + "?token=" + token);
				if (bitmapFileFromDiskCache != null) {
					Bitmap bitmap = BitmapFactory.decodeFile(bitmapFileFromDiskCache.getAbsolutePath());
					holder.iv_image.setImageBitmap(bitmap);
				}
			} else {
				bitmapUtils = new BitmapUtils(context);
			}
			bitmapUtils.display(holder.iv_image, thumbnail + "?token=" + token);
			holder.iv_image.setVisibility(View.VISIBLE);
		} else {
			holder.iv_image.setVisibility(View.GONE);
		}

		//判断文件类型并显示
		if (listItem.getType().equals(NoticePB.Notice.TypeA.ATTACHMENT)) {
			holder.rl_attachment.setTag(position);
			holder.rl_attachment.setVisibility(View.VISIBLE);
			holder.tv_attName.setText(listItem.getAttachmentName());
			holder.tv_attSize.setText(listItem.getAttachmentSize());
		} else {
			holder.rl_attachment.setVisibility(View.GONE);
		}

		// getImageId returns 0 for a stamp with no matching case.
		holder.iv_feedback.setImageResource(getImageId(listItem.getStamp()));

		// All of these forward to the activity's onClick, which tells them apart by view id.
		holder.btn_read.setOnClickListener(this);
		holder.rl_head.setOnClickListener(this);
		holder.iv_image.setOnClickListener(this);
		holder.rl_attachment.setOnClickListener(this);
		holder.ll_new_message.setOnClickListener(this);
	}

	// Maps the stamp's protobuf number to its feedback icon. Any value outside the five listed
	// leaves id at 0.
	private int getImageId(NoticePB.Notice.StampA stamp) {
		int id = 0;
		switch (stamp.getNumber()) {
			case NoticePB.Notice.StampA.NULL_VALUE:
				id = R.drawable.fd_s_0;
				break;
			case NoticePB.Notice.StampA.STAR_VALUE:
				id = R.drawable.fd_s_star;
				break;
			case NoticePB.Notice.StampA.AGREE_VALUE:
				id = R.drawable.fd_s_agree;
				break;
			case NoticePB.Notice.StampA.REJECT_VALUE:
				id = R.drawable.fd_s_reject;
				break;
			case NoticePB.Notice.StampA.DOUBT_VALUE:
				id = R.drawable.fd_s_doubt;
				break;
			default:
				break;
		}
		return id;
	}

	// Holds a row's child views so recycled rows skip findViewById. The field names match the view
	// ids used in getView.
	static class ViewHolder {
		TextView tv_className;//班级名称
		TextView tv_content;//消息内容
		TextView tv_starCounts;//明星星的数量
		TextView tv_agreeCounts;//赞赞的数量
		TextView tv_rejectCounts;//异议：的数量
		TextView tv_doubtCounts;
		TextView tv_time;
		LinearLayout ll_star;
		LinearLayout ll_agree;
		LinearLayout ll_reject;
		LinearLayout ll_doubt;
		TextView tv_message_read_number;
		TextView tv_first_read;
		ImageView iv_feedback;
		ImageView iv_image;
		RelativeLayout rl_attachment;
		EllipsizeText tv_attName;
		TextView tv_attSize;
		RelativeLayout rl_head;
		RelativeLayout rl_read_state;
		LinearLayout ll_new_message;
		TextView tv_new_message;
		Button btn_read;
		TextView tv_teacher;
		RelativeLayout rl_read;
		RelativeLayout rl_feedback;
		TextView tv_more;
		RelativeLayout rl_date;
		TextView tv_date;
		RelativeLayout rl_notice_content;
	}

	// One handler for the top bar and for row views, chosen by view id. The rl_head and
	// send-message cases close both popups first.
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_head:
				dismissPopupWindow(feedBackPopupWindow);
				dismissPopupWindow(broswePopupWindow);
				break;

			case R.id.tv_browseNum:
				showBroswePopup(v);
				break;
			case R.id.iv_image:
				String url = (String) v.getTag();
				showImage(url);
				break;
			case R.id.rl_attachment:
				showAttachment(v);
				break;

			case R.id.btn_read:
				requestChangeStamp(v);
				break;

			// 点击返回键返回到主界面
			case R.id.iv_bar_left:
				finish();
				break;
			// 点击班级标题进入班级编辑界面
			case R.id.ll_bar_title:
				klassShow();
				break;
			// 点击顶部标题栏右上角进入发送消息界面
			case R.id.iv_bar_right_sendMessage:
				dismissPopupWindow(feedBackPopupWindow);
				dismissPopupWindow(broswePopupWindow);
				sendMessage();
				break;
			default:
				break;
		}
	}

	// Read-button path: the tag bean goes to requestFeedBack with no stamp, which sends AGREE.
	private void requestChangeStamp(View v) {
		NoticeFeedBackBean feedBackBean = (NoticeFeedBackBean) v.getTag();
		requestFeedBack(feedBackBean);
	}

	private void requestFeedBack(NoticeFeedBackBean feedBackBean) {
		requestFeedBack(feedBackBean, null);
	}

	// The tag holds the adapter position, so the row index needs no header adjustment. The prompt
	// differs for sender and receiver. Confirming opens the notice's page in whatever app handles
	// ACTION_VIEW for that URI.
	private void showAttachment(View v) {
		int position = (int) v.getTag();
		final String url = "http://school-notice.example/notices/" + noticesList.get(position).getGuid();
		String prompt;
		if (noticesList.get(position).getIsSender()) {
			prompt = context.getString(R.string.show_attachment_prompt_teacher);
		} else {
			prompt = context.getString(R.string.show_attachment_prompt_parent);
		}
		DialogUtils.showVerifyDialog(context, R.string.show_attachment_positive, R.string.show_attachment_nagetive, prompt, new IVerfyDialogCallBack() {

			@Override
			public void onPositiveClick(DialogInterface dialog, int which) {
				Uri uri = Uri.parse(url);
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(intent);
			}

			@Override
			public void onNegativeClick(DialogInterface dialog, int which) {
			}
		});
	}

	private void showImage(String url) {
		Intent previewActivity = new Intent(context, Constant.PATH_ACTIVITY.get("/notice/imagePreview"));
		previewActivity.putExtra("imageUrl", url);
		startActivity(previewActivity);
	}

	// Opens class editing with request code 8. Any returned data triggers a page-1 reload in
	// onActivityResult.
	private void klassShow() {
		Intent klassEdit = new Intent(this, Constant.PATH_ACTIVITY.get("/klass/edit"));
		Bundle bundle = new Bundle();
		bundle.putString("klass_code", klass_code);
		bundle.putBoolean("isOwner", isOwner);
		bundle.putString("teacher", teacher);
		bundle.putBoolean("allowJoin", allowJoin);
		bundle.putString("klassname", klassname);
		bundle.putBoolean("isFromNotice", isFromNotice);
		klassEdit.putExtras(bundle);
		startActivityForResult(klassEdit, 8);
	}


	// Toggles the stamp picker. Opening it closes the browse popup, so at most one popup is shown.
	// measure(0, 0) measures without limits so the size is known before showing. The popup is
	// placed to the left of the anchor with a small gap and centred on it vertically. For example,
	// an anchor at (600, 400) with height 40 and a popup of 300 by 80 gives x = 600 - 300 - gap
	// and y = 400 - 40 + 20 = 380.
	private void showFeedBackPopup(View v) {
		if (feedBackPopupWindow != null && feedBackPopupWindow.isShowing()) {
			dismissPopupWindow(feedBackPopupWindow);
		} else {
			//准备弹窗
			dismissPopupWindow(broswePopupWindow);
			View popupView = View.inflate(context, R.layout.popup_feedback, null);
			feedBackPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			feedBackPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			FeedBackPopupViewClickUtils feedBackPopupViewClickUtils = new FeedBackPopupViewClickUtils();
			feedBackPopupViewClickUtils.feedBackOnClickListener(popupView, new MyIOnFeedBackClick(), v);

			//准备显示
			int[] location = new int[2];
			v.getLocationInWindow(location);

			popupView.measure(0, 0);
			int h = popupView.getMeasuredHeight();
			int w = popupView.getMeasuredWidth();
			feedBackPopupWindow.setAnimationStyle(R.style.PopupAnimation);
			feedBackPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, location[0] - w - DensityUtil.px2dip(context, 10.0F), location[1] - h / 2 + v.getHeight() / 2);
		}
	}

	// Each choice closes the picker and posts its stamp. The view passed in is the feedback
	// ImageView whose tag holds the notice bean.
	private class MyIOnFeedBackClick implements IOnFeedBackClick {
		@Override
		public void OnStarClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			final ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.STAR);
		}

		@Override
		public void OnAgreeClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			final ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.AGREE);
		}

		@Override
		public void OnRejectClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			final ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.REJECT);
		}


		@Override
		public void OnDoubtClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			final ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, NoticePB.Notice.StampA.DOUBT);
		}
	}

	// Picker path: unlike the read-button overload, the chosen stamp is sent as given.
	private void requestChangeStamp(ImageView iv_feedback, NoticePB.Notice.StampA stamp) {
		NoticeFeedBackBean feedBackBean = (NoticeFeedBackBean) iv_feedback.getTag();
		requestFeedBack(feedBackBean, stamp);
	}

	// Toggles the readers popup and closes the stamp picker first. tv_noticeReaders is assigned
	// before the reader request starts, so handler case 9 writes into this popup. The popup's x is
	// a third of the anchor's width and its y is just below the anchor.
	private void showBroswePopup(View v) {
		if (broswePopupWindow != null && broswePopupWindow.isShowing()) {
			dismissPopupWindow(broswePopupWindow);
		} else {
			//准备弹窗
			dismissPopupWindow(feedBackPopupWindow);
			View popupView = View.inflate(context, R.layout.popup_broswer, null);
			tv_noticeReaders = (TextView) popupView.findViewById(R.id.tv_noticeReaders);
			String guid = (String) v.getTag();
			HttpUtils.getNoticeReaders(context, guid, handler);
			broswePopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			broswePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

			//准备显示
			int[] location = new int[2];
			v.getLocationInWindow(location);

			broswePopupWindow.setAnimationStyle(R.style.PopupAnimation);
			broswePopupWindow.showAtLocation(v, Gravity.TOP | Gravity.LEFT, v.getWidth() / 3, location[1] + v.getHeight());
		}
	}

	// Posts a stamp to the notice's stamp sub-resource, using AGREE when no stamp is given.
	private void requestFeedBack(NoticeFeedBackBean feedBackBean, final NoticePB.Notice.StampA stamp) {
		final String guid = feedBackBean.getGuid();
		httpReq = new HttpReq(this);
		RequestParams rp = new RequestParams();
		if (stamp != null) {
			rp.put("stamp", stamp.getNumber());
		} else {
			rp.put("stamp", NoticePB.Notice.StampA.AGREE.getNumber());
		}
		httpReq.getIdList().add(guid);
		httpReq.getIdList().add("stamp");
		httpReq.getQueryMap().put("token", token);
		httpReq.post("https://school-notice.example/api/notices", rp, new IOnHttpRequestComplete() {
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				//请求期间推送或刷新可能已改变列表，按guid重新找到该条
				int position = NoticeListUtils.indexOf(noticesList, guid);
				if (statusCode == 200) {
					HttpHandler httpHandler = new HttpHandler();
					noticeStampResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.STAMPCREATE);
					// The reply is applied only when it parsed, its guid matches the request and
					// the notice is still listed. It then copies the four counts, the stamp and
					// the confirm rank into a rebuilt item, and stores the server's badge count
					// and a stamp-created flag in prefs.
					if (noticeStampResultBean != null && noticeStampResultBean.getNoticeStampCreate().getGuid().equals(guid) && position != -1) {
						NoticePB.Notice.ListItem.Builder newBuilder = noticesList.get(position).toBuilder();
						NoticeStampCreatePB.NoticeStampCreate noticeStampCreate = noticeStampResultBean.getNoticeStampCreate();
						int newNoticeCount = noticeStampCreate.getBadges().getNotice();
						SharedPreferencesUtils.putBoolean(context, "hasStampCreate", true);
						SharedPreferencesUtils.putInt(context, "newNoticeCount", newNoticeCount);
						int starCount = noticeStampCreate.getStarCount();
						int agreeCount = noticeStampCreate.getAgreeCount();
						int rejectCount = noticeStampCreate.getRejectCount();
						int doubtCount = noticeStampCreate.getDoubtCount();
						NoticePB.Notice.StampA newStamp = noticeStampCreate.getStamp();
						int confirmRank = noticeStampCreate.getConfirmRank();
						newBuilder.setAgreeCount(agreeCount);
						newBuilder.setStarCount(starCount);
						newBuilder.setRejectCount(rejectCount);
						newBuilder.setDoubtCount(doubtCount);
						newBuilder.setStamp(newStamp);
						newBuilder.setConfirmRank(confirmRank);
						NoticePB.Notice.ListItem listItem = newBuilder.build();
						noticesList.set(position, listItem);
						myAdapter.notifyDataSetChanged();
					}
				} else {
					// Non-200 replies and failures both set inKlass to false on the notice, if it
					// is still listed, before showing the body text.
					if (position != -1) {
						NoticePB.Notice.ListItem.Builder newBuilder = noticesList.get(position).toBuilder();
						newBuilder.setInKlass(false);
						NoticePB.Notice.ListItem listItem = newBuilder.build();
						noticesList.set(position, listItem);
						myAdapter.notifyDataSetChanged();
					}
					Toast.makeText(context, new String(responseBody), Toast.LENGTH_SHORT).show();
				}
				return noticeStampResultBean;
			}


			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				int position = NoticeListUtils.indexOf(noticesList, guid);
				if (position != -1) {
					NoticePB.Notice.ListItem.Builder newBuilder = noticesList.get(position).toBuilder();
					newBuilder.setInKlass(false);
					NoticePB.Notice.ListItem listItem = newBuilder.build();
					noticesList.set(position, listItem);
					myAdapter.notifyDataSetChanged();
				}
				ToastUtils.toast(context, responseBody);
			}
		});
	}

	// Checks for null and showing first, so callers can pass a popup that was never created or is
	// already closed.
	private void dismissPopupWindow(PopupWindow popupWindow) {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}

	// Fills the shared bean with klasslistItem from the latest initTopBar before passing it on.
	// The compose screen opens with request code 0 and a slide-up transition.
	private void sendMessage() {
		Intent sendMessageIntent = new Intent(this, Constant.PATH_ACTIVITY.get("/user/sendMsg"));
		Bundle bundle = new Bundle();
		klassesListItemBean.setKlassesListItem(klasslistItem);
		bundle.putSerializable("klassesListItemBean", klassesListItemBean);
		sendMessageIntent.putExtras(bundle);
		startActivityForResult(sendMessageIntent, SENDMESSAGE);
		overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			// A new notice is put at the top only when it belongs to the class shown here. The
			// sendMessage flag is cleared so onResume does not reload for the same send.
			case SENDMESSAGE:
				if (data != null) {
					ResultBean1 noticeCreateResultBean = (ResultBean1) data.getExtras().getSerializable("noticeCreateResultBean");
					NoticePB.Notice.ListItem listItem = noticeCreateResultBean.getNoticeCreate().getNotice();
					String klassCode = noticeCreateResultBean.getNoticeCreate().getNotice().getLinkToKlass().getKlassCode();
					if (klass_code.equals(klassCode)) {
						noticesList.add(0, listItem);
					}
					myAdapter.notifyDataSetChanged();
					if (noticesList.size() > 0) {
						tv_nomsg.setVisibility(View.GONE);
					}
					SharedPreferencesUtils.putBoolean(context, "sendMessage", false);
				}
				break;

			// position counts the header, so the row is position - 1. resultCode carries the stamp
			// number, which valueOf turns back into the enum. For example, position 3 with
			// resultCode equal to STAR's number sets STAR and the returned counts on
			// noticesList[2].
			case NOTICEDETAILS:
				if (data != null) {
					Bundle bundle = data.getExtras();
					int position = bundle.getInt("position");
					NoticeStampCreateBean noticeStampCreateBean = (NoticeStampCreateBean) bundle.getSerializable("noticeStampCreateBean");
					NoticeStampCreatePB.NoticeStampCreate noticeStampCreate = noticeStampCreateBean.getNoticeStampCreate();
					NoticePB.Notice.ListItem.Builder newBuilder = noticesList.get(position - 1).toBuilder().setStamp(NoticePB.Notice.StampA.valueOf(resultCode));
					newBuilder.setAgreeCount(noticeStampCreate.getAgreeCount());
					newBuilder.setStarCount(noticeStampCreate.getStarCount());
					newBuilder.setRejectCount(noticeStampCreate.getRejectCount());
					newBuilder.setDoubtCount(noticeStampCreate.getDoubtCount());
					noticesList.set(position - 1, newBuilder.build());
					myAdapter.notifyDataSetChanged();
				}
				break;
			// Returning from class editing with any data reloads page 1, picking up a renamed
			// class or changed settings.
			case 8:
				if(data != null) {
					page = 1;
					getData(page);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		getData(page);
		newNoticeList.clear();
	}

	@Override
	public void onLoadMore() {
		// Without more pages this does nothing, so the list view's load-more indicator stays until
		// the next onLoad.
		if (hasMore) {
			getData(page);
		}
	}

	/**
	 * 停止刷新加载
	 */
	private void onLoad() {
		// Also sets the footer from hasMore: a spinner with loading text while pages remain, and
		// the no-more text otherwise.
		lv_classNotices.stopRefresh();
		lv_classNotices.stopLoadMore();
		lv_classNotices.setRefreshTime("刚刚");

		if (hasMore) {
			pb.setVisibility(View.VISIBLE);
			tv_loadmore.setText("正在加载");
		} else {
			pb.setVisibility(View.GONE);
			tv_loadmore.setText("没有更多数据了");
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean popupDismissed = false;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// 按下时关闭已显示的弹窗
				if (broswePopupWindow != null && broswePopupWindow.isShowing()) {
					dismissPopupWindow(broswePopupWindow);
					popupDismissed = true;
				}
				if (feedBackPopupWindow != null && feedBackPopupWindow.isShowing()) {
					dismissPopupWindow(feedBackPopupWindow);
					popupDismissed = true;
				}
				break;
			default:
				break;
		}
		return popupDismissed;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// The guide hint is shown once per install. The flag is cleared right away, and the hint
		// scales in from its top centre over 500 ms.
		boolean isFirst = SharedPreferencesUtils.getBoolean(context, "isFirst", true);
		if (isFirst) {
			iv_showclass_guide.setVisibility(View.VISIBLE);
			SharedPreferencesUtils.putBoolean(context, "isFirst", false);
			ScaleAnimation sa = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.0f);
			sa.setDuration(500);
			iv_showclass_guide.startAnimation(sa);
		} else {
			iv_showclass_guide.setVisibility(View.GONE);
		}

		allowJoin = SharedPreferencesUtils.getBoolean(context, "allowJoin", true);

		// Other screens set these prefs flags to ask for a reload. Each one is cleared after it
		// triggers a page-1 request.
		boolean sendMessage = SharedPreferencesUtils.getBoolean(context, "sendMessage", false);
		if (sendMessage) {
			page = 1;
			getData(page);
			SharedPreferencesUtils.putBoolean(context, "sendMessage", false);
		}
		boolean hasAddClass = SharedPreferencesUtils.getBoolean(context, "hasAddClass", false);
		if (hasAddClass) {
			page = 1;
			getData(page);
			SharedPreferencesUtils.putBoolean(context, "hasAddClass", false);
		}
		// A new receiver is registered on every resume, and only senders holding the named
		// permission can reach it. onPause unregisters it, so pushes are applied only while the
		// screen is in the foreground.
		handleNoticeReceiver = new HandleNoticeReceiver();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.rendabex.rc.action.handlenoticereceiver");
		registerReceiver(handleNoticeReceiver, intentFilter, "com.rendabex.rc.permission.HANDLE_NOTICE", null);
	}

	@Override
	protected void onPause() {
		// Must stay paired with the registration in onResume. A pause without a matching resume
		// would have nothing to unregister.
		unregisterReceiver(handleNoticeReceiver);
		super.onPause();
	}



	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// 滚动到倒数第二项且还有数据时加载下一页
		int lastVisiblePosition = lv_classNotices.getLastVisiblePosition();
		if (lastVisiblePosition == totalItemCount - 2 && hasMore) {
			getData(page);
		}

	}

	// Receives pushes as a Base64-encoded protobuf Push and applies each type to noticesList or
	// the top bar. A payload that fails to parse is logged and otherwise ignored.
	public class HandleNoticeReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			byte[] byteArrayExtra = intent.getByteArrayExtra("payload");
			byte[] decodedPayload = Base64.decode(byteArrayExtra, Base64.DEFAULT);
			try {
				PushPB.Push push = PushPB.Push.parseFrom(decodedPayload);
				PushPB.Push.Type type = push.getType();
				switch (type.getNumber()) {
					// 新通知
					case PushPB.Push.Type.NEW_NOTICE_VALUE:
						NoticePB.Notice.ListItem listItem = push.getNewNotice().getNotice();
						// Notices for other classes are skipped. A matching one is put at the top
						// of both lists, the badge count and new-notice flag go to prefs, and any
						// open popup is closed because row positions have shifted.
						if (!klass_code.equals(listItem.getLinkToKlass().getKlassCode())) {
							break;
						}
						newNoticeList.add(0, listItem);
						noticesList.add(0, listItem);
						if (myAdapter != null) {
							myAdapter.notifyDataSetChanged();
						}
						tv_nomsg.setVisibility(View.GONE);
						int newNoticeCount = push.getNewNotice().getBadges().getNotice();
						SharedPreferencesUtils.putInt(context, "newNoticeCount", newNoticeCount);
						SharedPreferencesUtils.putBoolean(context, "hasNewNotice", true);
						dismissPopupWindow(broswePopupWindow);
						dismissPopupWindow(feedBackPopupWindow);
						break;

					// 新反馈
					case PushPB.Push.Type.NEW_STAMP_VALUE:
						PushPB.Push.StampContext newStamp = push.getNewStamp();
						String noticeGuid = newStamp.getNoticeGuid();
						int agreeCount = newStamp.getAgreeCount();
						int rejectCount = newStamp.getRejectCount();
						int starCount = newStamp.getStarCount();
						int doubtCount = newStamp.getDoubtCount();
						// Finds the notice by guid and copies the four pushed counts into a
						// rebuilt item. The loop breaks right after the set, so iteration never
						// goes on past the change.
						for (NoticePB.Notice.ListItem noticeItem : noticesList) {
							String guid = noticeItem.getGuid();
							if (guid.equals(noticeGuid)) {
								int index = noticesList.indexOf(noticeItem);
								NoticePB.Notice.ListItem.Builder builder = noticesList.get(index).toBuilder();
								builder.setAgreeCount(agreeCount);
								builder.setStarCount(starCount);
								builder.setRejectCount(rejectCount);
								builder.setDoubtCount(doubtCount);
								noticesList.set(index, builder.build());
								break;
							}
						}
						if (myAdapter != null) {
							myAdapter.notifyDataSetChanged();
						}
						break;

					// 新成员加入班级
					case PushPB.Push.Type.NEW_KLASS_MEMBER_VALUE:
						// Member joins and exits both only refresh the subtitle with the pushed
						// intro, and only for this class.
						KlassPB.Klass.ListItem klass = push.getNewKlassMember().getKlass();
						if (klass_code.equals(klass.getKlassCode())) {
							tv_bar_classNum.setText(klass.getIntro());
						}
						break;

					// 通知被查看
					case PushPB.Push.Type.NEW_NOTICE_CHECKED_VALUE:
						NoticePB.Notice.ListItem checkedNotice = push.getNewNoticeChecked().getNotice();
						int index = -1;
						NoticePB.Notice.ListItem oldItem = null;
						for (NoticePB.Notice.ListItem noticeItem : noticesList) {
							if (noticeItem.getGuid().equals(checkedNotice.getGuid())) {
								index = noticesList.indexOf(noticeItem);
								oldItem = noticeItem;
								break;
							}
						}
						// When the checked notice is not listed, it stands in as oldItem so the
						// comparison is safe. index stays -1 in that case, so nothing is replaced.
						if(oldItem == null) {
							oldItem = checkedNotice;
						}
						// The listed row is replaced only when the pushed agree count is higher.
						// For example, 2 becomes 3, while a stale or repeated push with 3 against
						// 3 is ignored.
						if(index != -1 && oldItem.getAgreeCount() < checkedNotice.getAgreeCount()) {
							noticesList.remove(index);
							noticesList.add(index, checkedNotice);
						}
						if (myAdapter != null) {
							myAdapter.notifyDataSetChanged();
						}
						break;

					// 成员退出班级
					case PushPB.Push.Type.MEMBER_EXIT_KLASS_VALUE:
						KlassPB.Klass.ListItem exitKlass = push.getMemberExitKlass().getKlass();
						if (klass_code.equals(exitKlass.getKlassCode())) {
							tv_bar_classNum.setText(exitKlass.getIntro());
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
}
