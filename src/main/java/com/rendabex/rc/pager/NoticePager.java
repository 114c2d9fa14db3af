/*
 * Shows the signed-in user's notices in a pull-to-refresh list. On start it shows notices cached
 * in a local database if they belong to the current token, then asks the server for page 1.
 * Network replies are parsed in the request callback and posted to a Handler, which rebuilds or
 * extends noticesList, rewrites the cache, advances page and redraws through loadData. Push
 * callbacks patch the same noticesList in place. Rows are bound by MyBasicAdapter through
 * initItem, and stamp requests update the row, the cache and the badge from the server's reply.
 * One isRequest flag gates both list fetches and stamp posts.
 */
package com.rendabex.rc.pager;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.WebViewActivity;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.NoticeFeedBackBean;
import com.rendabex.rc.bean.NoticeListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.db.dao.NoticesDatabaseDao;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnFeedBackClick;
import com.rendabex.rc.inte.IOnGetPushData;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticeMinesPB.NoticeMines;
import com.rendabex.rc.pb.NoticePB.Notice.ListItem;
import com.rendabex.rc.pb.NoticePB.Notice.ListItem.Builder;
import com.rendabex.rc.pb.NoticePB.Notice.StampA;
import com.rendabex.rc.pb.NoticePB.Notice.Target;
import com.rendabex.rc.pb.NoticePB.Notice.TypeA;
import com.rendabex.rc.pb.NoticeStampCreatePB.NoticeStampCreate;
import com.rendabex.rc.pb.PushPB.Push;
import com.rendabex.rc.pb.PushPB.Push.StampContext;
import com.rendabex.rc.pb.UserPB.UserRole;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.FeedBackPopupViewClickUtils;
import com.rendabex.rc.utils.HttpUtils;
import com.rendabex.rc.utils.MyTimeUtils;
import com.rendabex.rc.utils.NoticeListUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.TextSpanUtils;
import com.rendabex.rc.utils.TextSpanUtils.IOnTextSpanClick;
import com.rendabex.rc.utils.TextSpanUtils.IOnWebSpanClick;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.BadgeView;
import com.rendabex.rc.view.EllipsizeText;
import com.rendabex.rc.view.XListView;
import com.rendabex.rc.view.XListView.IXListViewListener;
import com.lidroid.xutils.BitmapUtils;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class NoticePager extends BasePager implements IXListViewListener,
		OnClickListener, OnTouchListener {
	/**
	 * Request codes for MainActivity's result handling (NOTICEDETAILS, SENDMESSAGE) and Handler
	 * message codes (LOADMORE, REFRESH) share the values 0 and 1, but they travel on separate
	 * channels and never meet.
	 */
	private static final int NOTICEDETAILS = 1;
	private static final int SENDMESSAGE = 0;
	private static final int LOADMORE = 1;
	private static final int REFRESH = 0;
	private XListView listView;
	private BasicAdapter<ListItem> myAdapter;
	private NoticesDatabaseDao dao;
	private ProgressBar pb;
	private TextView tv_loadmore;
	/**
	 * Mirrors the server's hasMore flag from the last page reply. It is also stored under
	 * "noticesHasMore" so that a list restored from the cache knows whether further pages exist.
	 */
	private boolean hasMore;
	private ProgressBar loading;
	private TextView tv_nomsg;
	private String token;
	/**
	 * The next page to request. Refresh paths reset it to 1, and each parsed page reply increments
	 * it in the Handler, so after the first page it reads 2.
	 */
	private int page = 1;
	/**
	 * Set when a request starts and cleared in every success and failure callback. getData and
	 * requestFeedBack both check it, so a stamp post is dropped while a page fetch is pending, and
	 * a page fetch is dropped while a stamp post is pending.
	 */
	private boolean isRequest;
	/**
	 * Notices this user has received but not yet confirmed. initItem adds a row whose confirmRank
	 * is 0 and removes it once the rank rises. A successful stamp reply also removes it, and a
	 * newNotice push replaces the whole list.
	 */
	private List<ListItem> newNoticeList = new ArrayList<ListItem>();
	/**
	 * Backs the adapter. MyBasicAdapter reads this field on every call rather than keeping its own
	 * copy, so getLocalData may swap in the cached list without rebinding.
	 */
	private List<ListItem> noticesList = new ArrayList<ListItem>();
	private ResultBean1 noticeMinesResultBean;
	private NoticeMines noticeMines;
	private ResultBean1 noticeStampResultBean;
	private TextView tv_noticeReaders;
	private PopupWindow feedBackPopupWindow;
	private PopupWindow broswePopupWindow;
	private BadgeView badge;
	private String role;
	/**
	 * Receives pushed events, handed out through getOnGetPushData. Each handler changes
	 * noticesList in place and then redraws if the adapter exists.
	 */
	private IOnGetPushData onGetPushData = new IOnGetPushData() {

		@Override
		public void newStamp(Push push) {
			// Only the four stamp counts of the matching notice are overwritten. Its own stamp and
			// confirmRank are left unchanged. If no listed notice has the pushed guid, nothing
			// changes apart from the redraw.
			StampContext newStamp = push.getNewStamp();
			String noticeGuid = newStamp.getNoticeGuid();
			int agreeCount = newStamp.getAgreeCount();
			int rejectCount = newStamp.getRejectCount();
			int starCount = newStamp.getStarCount();
			int doubtCount = newStamp.getDoubtCount();
			// List items are immutable messages, so the match is copied through toBuilder, changed
			// and stored back at the same index.
			for (ListItem listItem : noticesList) {
				String guid = listItem.getGuid();
				if (guid.equals(noticeGuid)) {
					int index = noticesList.indexOf(listItem);
					Builder builder = noticesList.get(index).toBuilder();
					builder.setAgreeCount(agreeCount);
					builder.setStarCount(starCount);
					builder.setRejectCount(rejectCount);
					builder.setDoubtCount(doubtCount);
					noticesList.set(index, builder.build());
					break;
				} else {
					continue;
				}
			}
			if (myAdapter != null) {
				myAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void newNotice(List<ListItem> newNoticeList) {
			// Only the first pushed item is examined, so the pushed list must hold at least one
			// item. Unless it is already listed, it is put at the top. The cache table is then
			// dropped and every listed notice reinserted, so the stored order matches the screen.
			NoticePager.this.newNoticeList = newNoticeList;
			if (!NoticeListUtils.contain(noticesList, newNoticeList.get(0))) {
				noticesList.add(0, NoticePager.this.newNoticeList.get(0));
				dao.deleteTable("notices");
				NoticesDatabaseDao dao = new NoticesDatabaseDao(context);
				for (ListItem listItem : noticesList) {
					dao.insertNotices(listItem);
				}
			} else {
				// An already listed notice is taken out of the pushed list, which newNoticeList
				// now refers to.
				NoticeListUtils.remove(newNoticeList, newNoticeList.get(0)
						.getGuid());
			}
			if (noticesList.size() > 0) {
				tv_nomsg.setVisibility(View.GONE);
			}

			if (myAdapter != null) {
				myAdapter.notifyDataSetChanged();
			}
			// Rows have just shifted down by one, so any open popup would point at the wrong row.
			dismissPopupWindow(broswePopupWindow);
			dismissPopupWindow(feedBackPopupWindow);

		}

		@Override
		public void newMemberContext(Push push) {

		}

		@Override
		public void newCheckContext(Push push) {

			// The listed copy is replaced by the pushed notice only when the pushed agree count is
			// higher. For example, a listed count of 3 and a pushed count of 4 swaps the item,
			// while a pushed count of 3 keeps the old one. Notices not in the list are ignored.
			ListItem notice = push.getNewNoticeChecked().getNotice();

			int index = -1;
			ListItem oldItem = null;
			for (ListItem noticeItem : noticesList) {
				if (noticeItem.getGuid().equals(notice.getGuid())) {
					index = noticesList.indexOf(noticeItem);
					oldItem = noticeItem;
					break;
				}
			}
			oldItem = oldItem == null ? notice : oldItem;
			// 验证收条人的推送下来的数据与正在查看的notice的数据一致
			if (index != -1) {
				if (oldItem.getAgreeCount() < notice.getAgreeCount()) {
					noticesList.remove(index);
					noticesList.add(index, notice);
				}
			}
			if (myAdapter != null) {
				myAdapter.notifyDataSetChanged();
			}
		}

		@Override
		public void memberExitKlass(Push push) {

		}
	};

	/**
	 * Created on the thread that builds the pager, so its messages run there and may touch views.
	 * Code 9 carries a readers reply in msg.obj, requested by showBroswePopup, which passes this
	 * handler to HttpUtils.getNoticeReaders.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// The first-load spinner is hidden for every message, including readers replies.
			loading.setVisibility(View.GONE);
			switch (msg.what) {
			case REFRESH:
				// Page-1 reply: the list and the cache table are both emptied and refilled with
				// the server's items. The server's notice badge count is stored under
				// "newNoticeCount" and shown on the tab badge.
				noticeMines = noticeMinesResultBean.getNoticeMines();
				hasMore = noticeMines.getHasMore();
				SharedPreferencesUtils.putBoolean(context, "noticesHasMore",
						hasMore);
				noticesList.clear();
				dao.deleteTable("notices");
				for (final ListItem listItem : noticeMines.getNoticesList()) {
					noticesList.add(listItem);
					dao.insertNotices(listItem);
				}
				// The refresh path sets page to 1 before the request, so this leaves page at 2 for
				// the next load-more.
				page++;
				int badges = noticeMines.getBadges().getNotice();
				SharedPreferencesUtils.putInt(context, "newNoticeCount", badges);
				showBadge(badge, badges);
				loadData();
				break;
			case LOADMORE:
				// Later pages are appended to the list and inserted into the cache without
				// clearing either one. The badge is left as it is.
				noticeMines = noticeMinesResultBean.getNoticeMines();
				hasMore = noticeMines.getHasMore();
				SharedPreferencesUtils.putBoolean(context, "noticesHasMore",
						hasMore);
				for (final ListItem listItem : noticeMines.getNoticesList()) {
					noticesList.add(listItem);
					dao.insertNotices(listItem);
				}
				page++;
				loadData();
				break;
			case 9:
				ResultBean1 noticeReaderResultBean = (ResultBean1) msg.obj;
				List<String> readersList = noticeReaderResultBean
						.getNoticeReaders().getReadersList();
				// Reader names are joined with commas, so ["A","B","C"] becomes "A,B,C". An empty
				// list shows the no-readers string instead.
				if (readersList.size() > 0) {
					StringBuilder sb = new StringBuilder();
					String readers;
					for (int i = 0; i < readersList.size(); i++) {
						if (i == 0) {
							sb.append(readersList.get(i));
						} else {
							sb.append("," + readersList.get(i));
						}
					}
					readers = sb.toString();
					tv_noticeReaders.setText(readers);
				} else {
					tv_noticeReaders.setText(context.getResources().getString(
							R.string.show_class_notice_no_readers));
				}
				break;

			default:
				break;
			}

		}

	};

	/**
	 * The base class constructor receives the context too, but the field is set again here before
	 * any other method uses it.
	 */
	public NoticePager(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Called after every change to noticesList that needs a full redraw. It shows the empty
	 * message when there are no rows, creates the adapter on the first call only, restores the bar
	 * title, and stops the refresh and load-more indicators.
	 */
	private void loadData() {
		if (noticesList == null || noticesList.size() == 0) {

			// Only the STUDENT role gets the student text. Every other role, including an empty
			// one, gets the teacher text.
			if (role.equals(UserRole.STUDENT.toString())) {
				tv_nomsg.setText(context
						.getString(R.string.tv_fragment_notice_nomsg_student_text));
			} else {
				tv_nomsg.setText(context
						.getString(R.string.tv_fragment_notice_nomsg_teacher_text));
			}
			tv_nomsg.setVisibility(View.VISIBLE);
		} else {
			tv_nomsg.setVisibility(View.GONE);
		}

		if (myAdapter == null) {
			myAdapter = new MyBasicAdapter(noticesList);
			listView.setAdapter(myAdapter);
		} else {
			myAdapter.notifyDataSetChanged();
		}
		tv_bar_title.setText("班通知");
		onLoad();
	}

	public IOnGetPushData getOnGetPushData() {
		return onGetPushData;
	}

	@Override
	public View initView() {
		return View.inflate(context, R.layout.fragment_notice, null);
	}

	public List<ListItem> getNewNoticeList() {
		return newNoticeList;
	}

	@Override
	public void initData() {
		// The context must be a MainActivity, which supplies the tab badge and later starts the
		// activities opened for a result. Token and role come from preferences, and only the
		// TEACHER role sees the send button.
		token = SharedPreferencesUtils.getString(context, "token", "");
		badge = ((MainActivity) context).getBadge();
		role = SharedPreferencesUtils.getString(context, "role", "");
		initTopBar();
		tv_bar_title.setText(context
				.getString(R.string.tv_bar_title_notice));
		tv_bar_title.setVisibility(View.VISIBLE);
		if (role.equals(UserRole.TEACHER.toString())) {
			iv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		} else {
			iv_bar_right_sendMessage.setVisibility(View.GONE);
		}
		loading = (ProgressBar) view.findViewById(R.id.loading);
		tv_nomsg = (TextView) view.findViewById(R.id.tv_nomsg);
		listView = (XListView) view.findViewById(R.id.lv_notice);
		View footerView = View.inflate(context, R.layout.load_more, null);
		footerView.setVisibility(View.GONE);
		pb = (ProgressBar) footerView
				.findViewById(R.id.loading_process_dialog_progressBar);
		tv_loadmore = (TextView) footerView.findViewById(R.id.tv_loadmore);
		// The load-more footer is added only while the list has no footer, so it is not added
		// twice.
		if (listView.getFooterViewsCount() < 1) {
			listView.addFooterView(footerView);
			footerView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {

					// Tapping the footer fetches the next page if one exists. Otherwise the footer
					// switches to its final text.
					if (hasMore) {
						getData(page);
					} else {
						pb.setVisibility(View.GONE);
						tv_loadmore.setText("没有更多数据了");
					}
				}
			});
		}

		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnTouchListener(this);
		listView.setOnItemClickListener(new MyOnItemClickListener());
		listView.setOnScrollListener(new MyOnScrollListener());
		iv_bar_right_sendMessage.setOnClickListener(this);
		dao = new NoticesDatabaseDao(context);
		// Cached rows are shown first, then page 1 is requested. Its REFRESH reply replaces them
		// in the list and in the table.
		getLocalData();
		page = 1;
		getData(page);

	}

	/**
	 * The cache is used only when it has rows and was last owned by the same token. Otherwise the
	 * current token is recorded as its owner, and the list stays empty until page 1 arrives and
	 * overwrites the table. For example, after another user signs in, the old rows are never
	 * shown.
	 */
	private void getLocalData() {
		String lastToken = SharedPreferencesUtils.getString(context,
				"noticeLastToken", "");
		if (dao.hasRecord() && lastToken.equals(token)) {
			noticesList = dao.queryNotices();
			loadData();
			hasMore = SharedPreferencesUtils.getBoolean(context,
					"noticesHasMore", false);
		} else {
			SharedPreferencesUtils.putString(context, "noticeLastToken", token);
		}

	}

	/**
	 * Opens the detail screen with the notice and a position. MainActivity receives the result
	 * under NOTICEDETAILS. Callers pass list-view positions, which count the header row.
	 */
	private void noticeDetials(int position, NoticeListItemBean noticeListItemBean) {
		Intent noticeDetails = new Intent(context,
				Constant.PATH_ACTIVITY.get("/notice/details"));
		Bundle bundle = new Bundle();
		bundle.putSerializable("noticeListItem", noticeListItemBean);
		bundle.putInt("position", position);
		noticeDetails.putExtras(bundle);
		((MainActivity) context).startActivityForResult(noticeDetails,
				NOTICEDETAILS);
	}

	public PopupWindow getFeedBackPopupWindow() {
		return feedBackPopupWindow;
	}

	public PopupWindow getBroswePopupWindow() {
		return broswePopupWindow;
	}

	/**
	 * Binds one row to one notice. Unconfirmed notices return early, so their class name, counts,
	 * image and stamp icon keep whatever a recycled view held until the rank changes.
	 */
	private void initItem(final ViewHolder holder, final ListItem listItem,
			int position) {
		long createdAt = listItem.getCreatedAt();
		String time = MyTimeUtils.getTime(createdAt, context);
		NoticeFeedBackBean feedBackBean = new NoticeFeedBackBean();
		feedBackBean.setGuid(listItem.getGuid());
		feedBackBean.setPosition(position);
		feedBackBean.setStamp(listItem.getStamp());
		// Both the stamp icon and the read button carry the guid, position and current stamp.
		// requestFeedBack finds the row again by that guid, since the rows may shift meanwhile.
		holder.iv_feedback.setTag(feedBackBean);
		holder.btn_read.setTag(feedBackBean);
		// Two neighbouring rows whose time strings are equal share one date header. The first row
		// hides its header only when its string equals the "today" resource.
		if (position > 0) {
			ListItem lastItem = noticesList.get(position - 1);
			String lastTime = MyTimeUtils.getTime(lastItem.getCreatedAt(),
					context);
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
		holder.rl_date.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		// Shown as "sender:content". Unconfirmed rows clear this text below.
		holder.tv_content.setText(listItem.getSender() + ":"
				+ listItem.getContent());

		// The user's own notice shows the read counter and a highlighted background, with no
		// new-message bar.
		if (listItem.getIsSender()) {
			holder.ll_new_message.setVisibility(View.GONE);
			holder.rl_read_state.setVisibility(View.VISIBLE);
			holder.rl_read.setVisibility(View.VISIBLE);
			holder.tv_first_read.setVisibility(View.GONE);
			holder.rl_notice_content.setBackground(context.getResources()
					.getDrawable(R.drawable.bg_msg_item));
		} else {
			holder.rl_notice_content.setBackground(context.getResources()
					.getDrawable(R.drawable.bg_msg_item_normal));
			holder.rl_read.setVisibility(View.GONE);
			// Received notices branch on confirmRank. Rank 0 collapses the row to a one-line
			// "sender intro" bar with a read button and records the notice in newNoticeList. Rank
			// 1 shows the first-read label, and any other rank shows no read state.
			if (listItem.getConfirmRank() == 0) {
				holder.rl_read_state.setVisibility(View.GONE);
				holder.ll_new_message.setVisibility(View.VISIBLE);
				holder.tv_new_message.setText(listItem.getSender() + " "
						+ listItem.getIntro());
				holder.tv_content.setText("");
				// Checked before adding, so redrawing the same row does not add the notice twice.
				if (!NoticeListUtils.contain(newNoticeList, listItem)) {
					newNoticeList.add(listItem);
				}
				holder.iv_image.setVisibility(View.GONE);
				holder.rl_attachment.setVisibility(View.GONE);
				holder.tv_more.setVisibility(View.GONE);
				holder.btn_read.setOnClickListener(this);
				// The read button's listener is set just above because this return skips the
				// listener setup at the end.
				return;
			} else {
				if (listItem.getConfirmRank() == 1) {
					holder.rl_read_state.setVisibility(View.VISIBLE);
					holder.ll_new_message.setVisibility(View.GONE);
					holder.tv_first_read.setVisibility(View.VISIBLE);
					if (NoticeListUtils.contain(newNoticeList, listItem)) {
						NoticeListUtils.remove(newNoticeList,
								listItem.getGuid());
					}
				} else {
					holder.rl_read_state.setVisibility(View.GONE);
					holder.ll_new_message.setVisibility(View.GONE);
					holder.tv_first_read.setVisibility(View.GONE);
					if (NoticeListUtils.contain(newNoticeList, listItem)) {
						NoticeListUtils.remove(newNoticeList,
								listItem.getGuid());
					}
				}
			}

		}
		// Class-name colour: blue and clickable when the notice links to a class, dark when in the
		// class without a link, and grey when not in the class. A failed stamp request sets
		// inKlass to false, which turns the name grey here.
		if (listItem.getInKlass()) {
			if (listItem.hasLinkToKlass()) {
				holder.tv_className.setOnClickListener(this);
				holder.tv_className.setTextColor(Color.parseColor("#3386e6"));
				holder.tv_className.setTag(listItem.getLinkToKlass());
			} else {
				holder.tv_className.setTextColor(Color.parseColor("#333333"));
				holder.tv_className.setOnClickListener(null);
			}
		} else {
			holder.tv_className.setTextColor(Color.parseColor("#aaaaaa"));
			holder.tv_className.setOnClickListener(null);
		}

		// The member-count line appears only on notices this user sent to individual users, filled
		// with targetCount.
		if (listItem.getTarget().equals(Target.User)) {
			if (listItem.getIsSender()) {

				holder.tv_more.setVisibility(View.VISIBLE);
				holder.tv_more
						.setText(String
								.format(context
										.getString(R.string.notice_item_source_tomembers_more),
										listItem.getTargetCount()));
			} else {
				holder.tv_more.setVisibility(View.GONE);
			}

		} else {
			holder.tv_more.setVisibility(View.GONE);
		}
		// Reads as "agree / receiving", for example "3 / 5". At 5 / 5 the counter switches to the
		// all-read background.
		holder.tv_message_read_number.setText(listItem.getAgreeCount() + " / "
				+ listItem.getReceivingCount());
		if (listItem.getAgreeCount() == listItem.getReceivingCount()) {
			holder.tv_message_read_number
					.setBackgroundResource(R.drawable.bg_message_all_read);
		} else {
			holder.tv_message_read_number
					.setBackgroundResource(R.drawable.bg_message_read_number);
		}
		holder.tv_className.setText(listItem.getSendTo());
		int starCount = listItem.getStarCount();
		int agreeCount = listItem.getAgreeCount();
		int rejectCount = listItem.getRejectCount();
		int doubtCount = listItem.getDoubtCount();
		// Each stamp group is hidden when its count is zero.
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
		// Web links in the content open WebViewActivity with the URL under "content". A tap on
		// other span text opens details only for the user's own notices, reading the current item
		// at this position.
		TextSpanUtils spanUtils = new TextSpanUtils();
		spanUtils.setSpan(holder.tv_content, new IOnWebSpanClick() {

			@Override
			public void onClick(View widget, String url) {
				Intent webIntent = new Intent(context, WebViewActivity.class);
				webIntent.putExtra("content", url);
				context.startActivity(webIntent);

			}

		}, new IOnTextSpanClick() {

			@Override
			public void onClick(View widget, String text) {
				NoticeListItemBean noticeListItemBean = new NoticeListItemBean();
				ListItem listItem = noticesList.get(position);
				if (listItem.getIsSender()) {
					noticeListItemBean.setListItem(listItem);
					noticeDetials(position + 1, noticeListItemBean); // a row click counts the list header too
				}
			}

		});
		final String thumbnail = listItem.getThumbnail();
		// The image view's tag holds the full-size URL for preview, while the thumbnail URL gets
		// the token appended as a query parameter.
		if (listItem.getType().equals(TypeA.IMAGE)) {
			holder.iv_image.setTag(listItem.getUrl());
		
			BitmapUtils bitmapUtils;
			// With external storage mounted, a disk cache directory under it is used. A thumbnail
			// already on disk is decoded and set at once, and display still runs afterwards.
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File dcim = Environment
						.getExternalStorageDirectory();
				File file = new File(dcim, "btz/imgCache");
				String path = file.getAbsolutePath();
				bitmapUtils = new BitmapUtils(context, path);
				File bitmapFileFromDiskCache = bitmapUtils
							.getBitmapFileFromDiskCache(thumbnail + "?token="
									+ token);
				if (bitmapFileFromDiskCache != null) {
					Bitmap bitmap = BitmapFactory
								.decodeFile(bitmapFileFromDiskCache
										.getAbsolutePath());
				
					holder.iv_image.setImageBitmap(bitmap);
					}
			} else{
				bitmapUtils = new BitmapUtils(context);
			}
			
			
				// Both storage branches reach this load, so the view always gets the network or
				// cached thumbnail.
				bitmapUtils.display(holder.iv_image, thumbnail + "?token="
						+ token);
				holder.iv_image.setVisibility(View.VISIBLE);
		} else {
			holder.iv_image.setVisibility(View.GONE);
		}
		// The row position is stored so that showAttachment can look up the notice's guid in
		// noticesList.
		if (listItem.getType().equals(TypeA.ATTACHMENT)) {
			holder.rl_attachment.setTag(position);
			holder.rl_attachment.setVisibility(View.VISIBLE);
			holder.tv_attName.setText(listItem.getAttachmentName());
			holder.tv_attSize.setText(listItem.getAttachmentSize());
		} else {
			holder.rl_attachment.setVisibility(View.GONE);
		}

		// The icon follows this user's current stamp. Its tag was set earlier so that the stamp
		// popup can find the notice.
		StampA stamp = listItem.getStamp();
		int imageId = getImageId(stamp);
		holder.iv_feedback.setImageResource(imageId);
		holder.btn_read.setOnClickListener(this);
		holder.rl_head.setOnClickListener(this);
		holder.iv_image.setOnClickListener(this);
		holder.rl_attachment.setOnClickListener(this);
		holder.ll_new_message.setOnClickListener(this);
	}

	/**
	 * Maps a stamp to its icon drawable. Any stamp number not listed returns 0.
	 */
	private int getImageId(StampA stamp) {
		int id = 0;
		switch (stamp.getNumber()) {
		case StampA.NULL_VALUE:
			id = R.drawable.fd_s_0;
			break;
		case StampA.STAR_VALUE:
			id = R.drawable.fd_s_star;
			break;
		case StampA.AGREE_VALUE:
			id = R.drawable.fd_s_agree;
			break;
		case StampA.REJECT_VALUE:
			id = R.drawable.fd_s_reject;
			break;
		case StampA.DOUBT_VALUE:
			id = R.drawable.fd_s_doubt;
			break;
		default:

			break;
		}
		return id;
	}

	/**
	 * The page argument is sent as given, while the Handler advances the field. An empty list also
	 * shows the centre spinner.
	 */
	private void getData(final int page) {
		// A repeat reported by CommonUtils.isFastDoubleClick is dropped before the request flag is
		// checked, so the footer, scroll and pull triggers cannot stack requests.
		if (CommonUtils.isFastDoubleClick()) {
			return;
		}
		if (isRequest) {
			return;
		}
		isRequest = true;
		// The title shows the fetching text until loadData or a non-200 reply restores it, or
		// until onFailure replaces it with the offline title.
		tv_bar_title.setText("收取中...");
		if (noticesList.size() == 0) {
			loading.setVisibility(View.VISIBLE);
		}
		 
		HttpReq httpReq = new HttpReq(context);
		httpReq.getQueryMap().put("token", token);
		RequestParams rp = new RequestParams();
		rp.put("page", page);
		httpReq.get("https://classboard.example/api/notice/mines", rp, new IOnHttpRequestComplete() {

			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// The page argument picks the Handler path: 1 clears and replaces the list, and
				// any other page appends.
				if (statusCode == 200) {
					HttpHandler httpHandler = new HttpHandler();
					noticeMinesResultBean = httpHandler
							.responseHandler(
									new ByteArrayInputStream(responseBody),
									Option.NOTICEMINES);
					if (page == 1) {
						handler.sendEmptyMessage(REFRESH);
					} else {
						handler.sendEmptyMessage(LOADMORE);
					}
				} else {
					// Non-200 replies show a prompt and stop the indicators, but leave the list,
					// the cache and page unchanged.
					DialogUtils.showPromptDialog(context, statusCode,
							responseBody);
					tv_bar_title.setText("班通知");
					onLoad();
				}
				loading.setVisibility(View.GONE);
				isRequest = false;
				return noticeMinesResultBean;
			}


			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				loading.setVisibility(View.GONE);
				isRequest = false;
				tv_bar_title.setText("班通知(未连接)");
				DialogUtils.showPromptDialog(context, statusCode,
						responseBody);
				onLoad();
			}
		});
	}

	/**
	 * The reply goes through REFRESH, which replaces both the list and the cache table.
	 */
	@Override
	public void onRefresh() {
		page = 1;
		getData(page);
	}

	@Override
	public void onLoadMore() {

		// Nothing is requested once the server reported no further pages; the footer stops.
		if (hasMore) {
			getData(page);
		} else {
			listView.stopLoadMore();
		}
	}

	/**
	 * Stops both XListView animations and sets the footer from hasMore, either a spinner with
	 * loading text or the final text with no spinner.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		if (hasMore) {
			pb.setVisibility(View.VISIBLE);
			tv_loadmore.setText("正在加载");
		} else {
			pb.setVisibility(View.GONE);
			tv_loadmore.setText("没有更多数据了");
		}
	}

	@Override
	public void onClick(View v) {
		// Row views and the top-bar button share this listener, and the view id picks the action.
		switch (v.getId()) {
		case R.id.tv_className:
			showKlassNotices(v);
			break;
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

		case R.id.iv_bar_right_sendMessage:
			dismissPopupWindow(feedBackPopupWindow);
			dismissPopupWindow(broswePopupWindow);
			sendMessage();
			break;

		default:
			break;
		}

	}


	/**
	 * The read button's tag is the NoticeFeedBackBean from initItem. Passing no stamp makes
	 * requestFeedBack send AGREE.
	 */
	private void requestChangeStamp(View v) {
		NoticeFeedBackBean feedBackBean = (NoticeFeedBackBean) v.getTag();
		requestFeedBack(feedBackBean);	
	}

	private void requestFeedBack(final NoticeFeedBackBean feedBackBean) {
		requestFeedBack(feedBackBean, null);
	}

	/**
	 * The bundle is empty. MainActivity receives the result under SENDMESSAGE, and the slide-up
	 * transition is applied after the start.
	 */
	private void sendMessage() {
		Intent sendMessageIntent = new Intent(context,
				Constant.PATH_ACTIVITY.get("/user/sendMsg"));
		Bundle bundle = new Bundle();
		sendMessageIntent.putExtras(bundle);
		((MainActivity) context).startActivityForResult(sendMessageIntent,
				SENDMESSAGE);
		((MainActivity) context).overridePendingTransition(
				R.anim.tran_send_up, R.anim.tran_send_out);
	}

	/**
	 * The tag is a row position, so the notice is read by index at click time. The link is built
	 * from that notice's guid, and the prompt text depends on whether the user sent it.
	 */
	private void showAttachment(View v) {
		int position = (int) v.getTag();
		final String url = "https://classboard.example/notices/"
				+ noticesList.get(position).getGuid();
		String prompt;
		if (noticesList.get(position).getIsSender()) {
			prompt = context.getString(R.string.show_attachment_prompt_teacher);
		} else {
			prompt = context.getString(R.string.show_attachment_prompt_parent);
		}
		DialogUtils.showVerifyDialog(context,
				R.string.show_attachment_positive,
				R.string.show_attachment_nagetive, prompt,
				new IVerfyDialogCallBack() {

					@Override
					public void onPositiveClick(DialogInterface dialog,
							int which) {
						Uri uri = Uri.parse(url);
						// ACTION_VIEW hands the link to whatever app handles it.
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						context.startActivity(intent);
					}

					@Override
					public void onNegativeClick(DialogInterface dialog,
							int which) {

					}
				});

	}

	/**
	 * Starts the preview activity with the full-size URL taken from the image view's tag.
	 */
	private void showImage(String url) {
		Intent previewActivity = new Intent(context,
				Constant.PATH_ACTIVITY.get("/notice/imagePreview"));
		previewActivity.putExtra("imageUrl", url);
		System.out.println(url);
		context.startActivity(previewActivity);
	}

	/**
	 * Only linked class names get this listener, and their tag is the class list item set in
	 * initItem. isFromNotice tells the class screen where it was opened from.
	 */
	private void showKlassNotices(View v) {
		KlassPB.Klass.ListItem klassesListItem = (KlassPB.Klass.ListItem) v.getTag();
		Intent showKlassNotices = new Intent(context,
				Constant.PATH_ACTIVITY.get("/klass/show"));
		Bundle bundle = new Bundle();
		KlassesListItemBean listItemBean = new KlassesListItemBean();
		listItemBean.setKlassesListItem(klassesListItem);
		bundle.putSerializable("klassesListItemBean", listItemBean);
		bundle.putBoolean("isFromNotice", true);
		showKlassNotices.putExtras(bundle);
		context.startActivity(showKlassNotices);
	}

	/**
	 * Used by the stamp popup. The icon's tag carries the guid, position and stamp of its row.
	 */
	private void requestChangeStamp(ImageView iv_feedback,
			final StampA stamp) {
		
		NoticeFeedBackBean feedBackBean = (NoticeFeedBackBean) iv_feedback
				.getTag();
		
		requestFeedBack(feedBackBean, stamp);
		
	}

	/**
	 * Sends the chosen stamp, or AGREE when none is given, for the notice's guid. The guid and
	 * "stamp" go into the request's id list, and the token is added to the query.
	 */
	private void requestFeedBack(final NoticeFeedBackBean feedBackBean,
			final StampA stamp) {
		if (isRequest) {
			return;
		}
		isRequest = true;
		final String guid = feedBackBean.getGuid();
		HttpReq httpReq = new HttpReq(context);
		RequestParams rp = new RequestParams();
		// Only the stamp number is sent, not the enum.
		if (stamp != null) {
			rp.put("stamp", stamp.getNumber());
		} else {
			rp.put("stamp", StampA.AGREE.getNumber());
		}
		// The guid is captured before sending, so the callbacks do not depend on the bean or its
		// position.
		httpReq.getIdList().add(guid);
		httpReq.getIdList().add("stamp");
		httpReq.getQueryMap().put("token", token);
		httpReq.post("https://classboard.example/api/notices", rp, new IOnHttpRequestComplete() {

			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// A push or a refresh may have shifted the rows meanwhile, so the notice is found again by guid.
				int position = NoticeListUtils.indexOf(noticesList, guid);
				if (statusCode == 200) {
					HttpHandler httpHandler = new HttpHandler();
					noticeStampResultBean = httpHandler
							.responseHandler(
									new ByteArrayInputStream(responseBody),
									Option.STAMPCREATE);
					// The reply is applied only when its guid matches the request and that notice
					// is still listed. Its row is rebuilt with the server's counts, stamp and
					// rank, dropped from newNoticeList, written back to the cache, and the badge is
					// set from the server's count.
					if (noticeStampResultBean.getNoticeStampCreate().getGuid()
							.equals(guid) && position >= 0) {
						Builder newBuilder = noticesList.get(position)
								.toBuilder();
						NoticeStampCreate noticeStampCreate = noticeStampResultBean
								.getNoticeStampCreate();
						int newNoticeCount = noticeStampCreate.getBadges().getNotice();
						int starCount = noticeStampCreate.getStarCount();
						int agreeCount = noticeStampCreate.getAgreeCount();
						int rejectCount = noticeStampCreate.getRejectCount();
						int doubtCount = noticeStampCreate.getDoubtCount();
						int confirmRank = noticeStampCreate.getConfirmRank();
						StampA newStamp = noticeStampCreate.getStamp();
						newBuilder.setAgreeCount(agreeCount);
						newBuilder.setStarCount(starCount);
						newBuilder.setRejectCount(rejectCount);
						newBuilder.setDoubtCount(doubtCount);
						newBuilder.setStamp(newStamp);
						newBuilder.setConfirmRank(confirmRank);
						noticesList.set(position, newBuilder.build());
						NoticeListUtils.remove(newNoticeList, guid);
						NoticesDatabaseDao dao = new NoticesDatabaseDao(context);
						dao.updateNotice(newBuilder.build());
						myAdapter.notifyDataSetChanged();
						SharedPreferencesUtils.putInt(context, "newNoticeCount", newNoticeCount);
						showBadge(badge, newNoticeCount);
					}
				} else {
					
					// Non-200 replies and failures both mark the notice's row, if still listed, as
					// no longer in the class. The row is redrawn and the response body is shown as
					// a toast.
					if (position >= 0) {
						Builder newBuilder = noticesList.get(position)
								.toBuilder();
						newBuilder.setInKlass(false);
						ListItem  listItem = newBuilder.build();
						noticesList.set(position, listItem);
						myAdapter.notifyDataSetChanged();
					}
					// The raw body is decoded with the platform default charset.
					Toast.makeText(context, new String(responseBody),
							Toast.LENGTH_SHORT).show();
				}
				isRequest = false;
				return noticeStampResultBean;
			}



			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// A failure also marks the notice as outside the class, the same as a non-200
				// reply, if it is still listed.
				int position = NoticeListUtils.indexOf(noticesList, guid);
				isRequest = false;
				if (position >= 0) {
					Builder newBuilder = noticesList.get(position)
							.toBuilder();
					newBuilder.setInKlass(false);
					ListItem  listItem = newBuilder.build();
					noticesList.set(position, listItem);
					myAdapter.notifyDataSetChanged();
				}
				ToastUtils.toast(context, responseBody);
				
			}
		});

	}

	/**
	 * Shows the count on the tab badge, for example 3 as "3", and hides it at 0 or below. The
	 * value is also stored under "noticeCount".
	 */
	private void showBadge(BadgeView badge, int newNoticeSize) {

		if (newNoticeSize > 0) {
			badge.setText(newNoticeSize + "");
			badge.show();
		} else {
			badge.hide();
		}
		// Stored even when the badge is hidden, so a later read sees 0.
		SharedPreferencesUtils.putInt(context, "noticeCount", newNoticeSize);
	}

	private void dismissPopupWindow(PopupWindow popupWindow) {
		if (popupWindow != null && popupWindow.isShowing()) {

			popupWindow.dismiss();
		}
	}

	/**
	 * Toggles the stamp-choice popup beside the anchor and closes the readers popup first.
	 * MyIOnFeedBackClick casts the view it receives to ImageView and reads the NoticeFeedBackBean
	 * tag that initItem puts on iv_feedback.
	 */
	private void showFeedBackPopup(View v) {
		if (feedBackPopupWindow != null && feedBackPopupWindow.isShowing()) {
			dismissPopupWindow(feedBackPopupWindow);
		} else {
			dismissPopupWindow(broswePopupWindow);
			View popupView = View.inflate(context, R.layout.popup_feedback,
					null);
			feedBackPopupWindow = new PopupWindow(popupView,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			feedBackPopupWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			FeedBackPopupViewClickUtils feedBackPopupViewClickUtils = new FeedBackPopupViewClickUtils();
			feedBackPopupViewClickUtils.feedBackOnClickListener(popupView,
					new MyIOnFeedBackClick(), v);
			int[] location = new int[2];
			v.getLocationInWindow(location);
			// Measuring with zero specs, which means unspecified, gives the popup's natural size
			// before it is shown, which the placement needs.
			popupView.measure(0, 0);
			int h = popupView.getMeasuredHeight();
			int w = popupView.getMeasuredWidth();
			feedBackPopupWindow.setAnimationStyle(R.style.PopupAnimation);
			// The popup sits left of the anchor and is centred on it vertically. For an anchor at
			// y 400 that is 40 high and a popup 80 high, y = 400 - 40 + 20 = 380.
			feedBackPopupWindow
					.showAtLocation(
							v,
							Gravity.LEFT | Gravity.TOP,
							location[0] - w
									- DensityUtil.px2dip(context, 10),
							location[1] - h / 2 + v.getHeight() / 2);
		}

	}

	/**
	 * Toggles the readers popup below the anchor and closes the stamp popup first. The readers
	 * request runs while the popup opens, and its message 9 fills tv_noticeReaders later.
	 */
	private void showBroswePopup(View v) {
		if (broswePopupWindow != null && broswePopupWindow.isShowing()) {
			dismissPopupWindow(broswePopupWindow);
		} else {
			dismissPopupWindow(feedBackPopupWindow);
			View popupView = View.inflate(context, R.layout.popup_broswer, null);
			tv_noticeReaders = (TextView) popupView
					.findViewById(R.id.tv_noticeReaders);
			// The anchor's tag must be the notice guid.
			String guid = (String) v.getTag();
			HttpUtils.getNoticeReaders(context, guid, handler);
			broswePopupWindow = new PopupWindow(popupView,
					WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT);
			broswePopupWindow.setBackgroundDrawable(new ColorDrawable(
					Color.TRANSPARENT));
			int[] location = new int[2];
			v.getLocationInWindow(location);
			broswePopupWindow.setAnimationStyle(R.style.PopupAnimation);
			// Horizontal placement is a third of the anchor's width from the window's left edge,
			// not an offset from the anchor.
			broswePopupWindow.showAtLocation(v, Gravity.LEFT | Gravity.TOP,
					v.getWidth() / 3, location[1] + v.getHeight());
		}

	}

	/**
	 * Any touch-down on the list closes both popups.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			dismissPopupWindow(broswePopupWindow);
			dismissPopupWindow(feedBackPopupWindow);
			break;

		default:
			break;
		}
		// Returning false lets the list still scroll and handle clicks.
		return false;
	}

	/**
	 * Each choice closes the popup, then posts its stamp for the row whose icon opened it.
	 */
	private class MyIOnFeedBackClick implements IOnFeedBackClick {

		@Override
		public void OnStarClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, StampA.STAR);
		}

		@Override
		public void OnAgreeClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, StampA.AGREE);
		}

		@Override
		public void OnRejectClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, StampA.REJECT);
		}

		@Override
		public void OnDoubtClick(View v) {
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback, StampA.DOUBT);
		}

	}

	/**
	 * Adapter over noticesList. Binding is delegated to initItem.
	 */
	private class MyBasicAdapter extends BasicAdapter<ListItem> {
		private List<ListItem> lsit;

		public MyBasicAdapter(List<ListItem> list) {
			super(list);
			lsit = list;
		}

		/**
		 * Counts the pager's current list rather than the list given to the constructor.
		 */
		@Override
		public int getCount() {
			return noticesList.size();
		}

		/**
		 * Each inflated row caches its child views in a ViewHolder stored as the view's tag.
		 * Recycled rows reuse them without further lookups.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			View view;
			// A recycled view always carries a holder, because every inflated row gets one before
			// it is returned.
			if (convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(context, R.layout.item_message, null);
				holder = new ViewHolder();
				holder.tv_className = (TextView) view
						.findViewById(R.id.tv_className);
				holder.tv_content = (TextView) view
						.findViewById(R.id.tv_content);
				holder.tv_starCounts = (TextView) view
						.findViewById(R.id.tv_starCounts);
				holder.tv_agreeCounts = (TextView) view
						.findViewById(R.id.tv_agreeCounts);
				holder.tv_rejectCounts = (TextView) view
						.findViewById(R.id.tv_rejectCounts);
				holder.tv_doubtCounts = (TextView) view
						.findViewById(R.id.tv_doubtCounts);
				holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
				holder.iv_image = (ImageView) view.findViewById(R.id.iv_image);
				holder.iv_feedback = (ImageView) view
						.findViewById(R.id.iv_feedback);
				holder.ll_star = (LinearLayout) view.findViewById(R.id.ll_star);
				holder.ll_agree = (LinearLayout) view
						.findViewById(R.id.ll_agree);
				holder.ll_reject = (LinearLayout) view
						.findViewById(R.id.ll_reject);
				holder.ll_doubt = (LinearLayout) view
						.findViewById(R.id.ll_doubt);
				holder.rl_head = (RelativeLayout) view
						.findViewById(R.id.rl_head);
				holder.tv_teacher = (TextView) view
						.findViewById(R.id.tv_teacher);
				holder.rl_feedback = (RelativeLayout) view
						.findViewById(R.id.rl_feedback);
				holder.tv_more = (TextView) view.findViewById(R.id.tv_more);
				holder.rl_date = (RelativeLayout) view
						.findViewById(R.id.rl_date);
				holder.tv_date = (TextView) view.findViewById(R.id.tv_date);
				holder.rl_attachment = (RelativeLayout) view
						.findViewById(R.id.rl_attachment);
				holder.tv_attName = (EllipsizeText) view
						.findViewById(R.id.tv_attName);
				holder.tv_attSize = (TextView) view
						.findViewById(R.id.tv_attSize);
				holder.rl_read_state = (RelativeLayout) view
						.findViewById(R.id.rl_read_state);
				holder.rl_read = (RelativeLayout) view
						.findViewById(R.id.rl_read);
				holder.tv_message_read_number = (TextView) view
						.findViewById(R.id.tv_message_read_number);
				holder.tv_first_read = (TextView) view
						.findViewById(R.id.tv_first_read);
				holder.ll_new_message = (LinearLayout) view
						.findViewById(R.id.ll_new_message);
				holder.tv_new_message = (TextView) view
						.findViewById(R.id.tv_new_message);
				holder.btn_read = (Button) view.findViewById(R.id.btn_read);
				holder.rl_notice_content = (RelativeLayout) view
						.findViewById(R.id.rl_notice_content);
				view.setTag(holder);
			}

			// The position indexes the data directly. The header offset applies only to click
			// positions.
			final ListItem listItem = noticesList.get(position);
			initItem(holder, listItem, position);
			return view;
		}

	}

	/**
	 * Child views of one row, filled once per inflated view.
	 */
	static class ViewHolder {
		TextView tv_more;
		TextView tv_time;
		ImageView iv_feedback;
		TextView tv_doubtCounts;
		TextView tv_agreeCounts;
		TextView tv_rejectCounts;
		TextView tv_starCounts;
		TextView tv_content;
		ImageView iv_image;
		TextView tv_className;
		LinearLayout ll_doubt;
		LinearLayout ll_reject;
		LinearLayout ll_agree;
		LinearLayout ll_star;
		RelativeLayout rl_head;
		TextView tv_teacher;
		RelativeLayout rl_feedback;
		RelativeLayout rl_date;
		TextView tv_date;
		RelativeLayout rl_attachment;
		EllipsizeText tv_attName;
		TextView tv_attSize;
		RelativeLayout rl_read_state;
		RelativeLayout rl_read;
		TextView tv_message_read_number;
		TextView tv_first_read;
		LinearLayout ll_new_message;
		TextView tv_new_message;
		Button btn_read;
		RelativeLayout rl_notice_content;

	}

	/**
	 * Starts the next page when scrolling reaches near the end.
	 */
	class MyOnScrollListener implements OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {

			int lastVisiblePosition = listView.getLastVisiblePosition(); // 最后的可视条目的位置
			int count = totalItemCount - 3;
			// Fires when the last visible position equals the total minus 3. For example, with 23
			// items it fires at position 20. onScroll repeats often, so the guards in getData keep
			// this to one pending request.
			if (lastVisiblePosition == count) {
				if (hasMore) {
					
					getData(page);
				}
			}
		}
	}

	class MyOnItemClickListener implements OnItemClickListener {

		/**
		 * List positions run one ahead of the data because position 0 is the header, so position 0
		 * is ignored and the item is read at position minus one. Only the user's own notices open
		 * details.
		 */
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position 0 is the list header and has no notice.
			if (position==0) {
				return;
			}
			ListItem listItem = noticesList.get(position - 1);
			if (listItem.getIsSender()) {
				System.out.println("Item" + position);
				NoticeListItemBean noticeListItemBean = new NoticeListItemBean();
				noticeListItemBean.setListItem(listItem);
				noticeDetials(position, noticeListItemBean);
			}
			
		}

	}

	/**
	 * These accessors hand out the live adapter, list and views. Callers that change the returned
	 * list must notify the adapter themselves.
	 */
	public BasicAdapter getAdapter() {
		return myAdapter;
	}

	public View getListView() {
		return listView;
	}

	public List<ListItem> getNoticeList() {
		return noticesList;
	}

	public TextView getTv_nomsg() {
		return tv_nomsg;
	}

	public TextView getTVBarTitle() {
		return tv_bar_title;
	}

}
