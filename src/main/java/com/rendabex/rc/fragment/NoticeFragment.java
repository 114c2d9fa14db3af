/*
 * Shows the user's notices in a pull-to-refresh list, loads them page by page from the server, and
 * lets the user set a feedback stamp on each notice. getData fetches one page and stores the
 * parsed result in a shared field. It then posts REFRESH or LOADMORE to the handler, which
 * replaces or extends noticesList, advances page and stops the list's loading indicators. Push
 * callbacks either patch one item's counts in place or reload page one. Taps open a details
 * screen, a klass screen, a browse popup or a stamp popup; a chosen stamp is posted and merged
 * back into the list by guid.
 */
package com.rendabex.rc.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.NoticeFeedBackBean;
import com.rendabex.rc.bean.NoticeListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnFeedBackClick;
import com.rendabex.rc.inte.IOnGetPushData;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.NoticeMinesPB.NoticeMines;
import com.rendabex.rc.pb.NoticePB.Notice;
import com.rendabex.rc.pb.NoticePB.Notice.ListItem;
import com.rendabex.rc.pb.NoticePB.Notice.ListItem.Builder;
import com.rendabex.rc.pb.NoticePB.Notice.StampA;
import com.rendabex.rc.pb.NoticeStampCreatePB.NoticeStampCreate;
import com.rendabex.rc.pb.PushPB.Push;
import com.rendabex.rc.utils.DensityUtil;
import com.rendabex.rc.utils.FeedBackPopupViewClickUtils;
import com.rendabex.rc.utils.NoticeListUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.XListView;
import com.rendabex.rc.view.XListView.IXListViewListener;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * Acts as the list's pull and load-more listener, as the one click listener for every row's
 * tappable parts, and as the touch listener that closes popups.
 */
public class NoticeFragment extends Fragment implements IXListViewListener,OnClickListener,OnTouchListener{
	
	
	/**
	 * Request code used when the details screen is started for a result.
	 */
	public static final int NOTICEDETAILS=1;
	/**
	 * 刷新
	 */
	private static final int REFRESH = 0;

	/**
	 * 加载更多
	 */
	private static final int LOADMORE = 1;
	
	
	private static int refreshCnt = 0;
	private TextView tv_newNotice;
	private String token;
	private XListView listView;
	private TextView tv_nomsg;
	private boolean hasMore;

	private BasicAdapter<Notice.ListItem> myAdapter;
	
	private ArrayList<String> items = new ArrayList<String>();
	private PopupWindow broswePopupWindow;
	private PopupWindow feedBackPopupWindow;
	private NoticeMines noticeMines;
	/**
	 * Written by the list request callback and read by the handler. The handler assumes it is
	 * non-null, which getData checks before posting a message.
	 */
	private ResultBean1 noticeMinesResultBean;
	private int start = 0;
	/**
	 * Next page to request. It is reset to 1 before a refresh and incremented by the handler after
	 * each page arrives, so right after a refresh it already points at page 2.
	 */
	private int page=1;//默认页数
	/**
	 * True while a list request is in flight. getData ignores calls until a callback clears it, so
	 * a pull during a pending load-more is dropped.
	 */
	private boolean isRequest;
	/**
	 * Parsed reply of the most recent stamp post.
	 */
	private ResultBean1 noticeStampResultBean;
	//监听新推送公告的监听器
	private IOnGetPushData onGetPushData=new IOnGetPushData() {
		@Override
		public void newStamp(Push push) {

			// The push carries absolute counts, which replace the item's counts rather than being
			// added to them.
			Push.StampContext newStamp = push.getNewStamp();
			String noticeGuid = newStamp.getNoticeGuid();
			int agreeCount = newStamp.getAgreeCount();
			int rejectCount = newStamp.getRejectCount();
			int starCount = newStamp.getStarCount();
			int doubtCount = newStamp.getDoubtCount();
			// Only the first item with a matching guid is updated. A new item is built with
			// toBuilder because the protobuf message is immutable, and it is stored back at the
			// same index.
			for (ListItem listItem : noticesList) {
				String guid = listItem.getGuid();
				if(!(guid.equals(noticeGuid))){
					continue;
				}
				int indexOf = noticesList.indexOf(listItem);
				Builder builder = noticesList.get(indexOf).toBuilder();
				builder.setAgreeCount(agreeCount);
				builder.setStarCount(starCount);
				builder.setRejectCount(rejectCount);
				builder.setDoubtCount(doubtCount);
				noticesList.set(indexOf, builder.build());
				break;
			}
			// A push can arrive before the first page has created the adapter; in that case only
			// the list is patched.
			if (myAdapter != null) {
				myAdapter.notifyDataSetChanged();
			}
		}
		
		@Override
		public void newNotice(List<ListItem> newNoticeList) {
			// The pushed items are not used. Page one is fetched again, and its REFRESH path
			// clears and rebuilds the whole list.
			page = 1;
			getData(page);
		}

		@Override
		public void newMemberContext(Push push) {
		}
		
		@Override
		public void newCheckContext(Push push) {
		}

		@Override
		public void memberExitKlass(Push push) {
		}

	};
	


	/**
	 * Lets another component deliver push events to this fragment.
	 */
	public IOnGetPushData getOnGetPushData() {
		return onGetPushData;
	}
	
	private List<ListItem> noticesList=new ArrayList<ListItem>();
	private Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			//开始设置数据
			noticeMines = noticeMinesResultBean.getNoticeMines();
			hasMore = noticeMines.getHasMore();
			switch (msg.what) {
			case REFRESH:
				//刷新，先清空之前的集合
				noticesList.clear();
				for (ListItem listItem : noticeMines.getNoticesList()) {
					noticesList.add(listItem);
				}
				
				// Example: a refresh requests page 1 and leaves page at 2. The next onLoadMore
				// requests page 2 and leaves page at 3.
				page ++ ;
				break;
			case LOADMORE:
				for (ListItem listItem : noticeMines.getNoticesList()) {
					noticesList.add(listItem);
				}
				page ++ ;
				break;
			default:
				break;
			}
			
			//如果获取的数据长度为0，那么显示“当前暂无消息”
			if(noticesList == null || noticesList.size() == 0){
				tv_nomsg.setVisibility(View.VISIBLE);
			}else{
				tv_nomsg.setVisibility(View.GONE);
			}
			
			//给适配器设置数据源
			if (myAdapter == null) {
				myAdapter= new MyBasicAdapter(noticesList);
				listView.setAdapter(myAdapter);
			} else {
			
				myAdapter.notifyDataSetChanged();//更新数据.
			}
			
			//对加载刷新的一个友好提示
			onLoad();
			
		};
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		//加载布局、初始化组件、绑定数据
		View v=View.inflate(getActivity(),R.layout.fragment_notice, null);
		// init must run before getData, because the request callbacks use listView and tv_nomsg.
		init(v);//初始化组件
		// A recreated view always starts again from the first page.
		page=1;
		getData(page);//填充数据
		return v;
	}

	//初始化布局组件
	private void init(View view) {
		// The token is read once per view creation and defaults to an empty string when none is
		// stored.
		token = SharedPreferencesUtils.getString(getActivity(), "token", "");
		tv_newNotice = (TextView) view.findViewById(R.id.tv_newNotice);
		listView = (XListView) view.findViewById(R.id.lv_notice);
		tv_nomsg = (TextView) view.findViewById(R.id.tv_nomsg);
		//设置加载更多时候的文字
		TextView tv_loading = (TextView) view.findViewById(R.id.tv_loading);
		tv_loading.setText("正在更新");
		// Enables the footer that triggers onLoadMore.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listView.setOnTouchListener(this);//监听listView上下滑动取消弹窗
		listView.setOnItemClickListener(new MyOnItemClickListener());//监听点击item进入详情
		//视图重建时，保留的适配器交给新的listView
		if (myAdapter != null) {
			listView.setAdapter(myAdapter);
		}
	}
	/**
	 * 请求指定页的公告列表
	 * @param page 
	 */
	private void getData(final int page) {
		
		if (!isRequest) {
			isRequest = true;
			HttpReq httpReq=new HttpReq(getActivity());
			httpReq.getQueryMap().put("token", token);
			RequestParams rp = new RequestParams();
			rp.put("page", page);
			String url="https://notices.example/api/notice/mines";
			httpReq.get(url, rp, new IOnHttpRequestComplete() {
				
				@Override
				public ResultBean1 onSuccess(int statusCode, Header[] headers,
						byte[] responseBody) {
					// Only a 200 response is parsed. Any other status shows a failure toast and
					// stops the indicators, leaving the list and page unchanged.
					if (statusCode==200) {
						HttpHandler httpHandler=new HttpHandler();
						ByteArrayInputStream in=new ByteArrayInputStream(responseBody);
						noticeMinesResultBean = httpHandler.responseHandler(in, Option.NOTICEMINES);
						// If parsing yields nothing, only the indicators are stopped and no
						// message is posted.
						if (noticeMinesResultBean != null && noticeMinesResultBean.getNoticeMines() != null) {
							// Uses the page parameter, which shadows the field. Page 1 replaces
							// the list; any other page is appended.
							if (page==1) {
								handler.sendEmptyMessage(REFRESH);
							}else {
								handler.sendEmptyMessage(LOADMORE);
							}
						} else {
							onLoad();
						}
					} else {
						ToastUtils.showFailure(getActivity(), statusCode, responseBody);
						onLoad();
					}
					// The flag is cleared on every success path; otherwise every later fetch would
					// be skipped.
					isRequest = false;
					return noticeMinesResultBean;
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
						Throwable error) {
					// The failure path also clears the flag, so a later pull can retry.
					isRequest = false;
					ToastUtils.showFailure(getActivity(), statusCode, responseBody);
					onLoad();
				}
			});
		}
	}
	/**
	 * Reads noticesList directly, not its own copy of the reference. The two are the same list,
	 * because the handler builds the adapter from noticesList.
	 */
	private class MyBasicAdapter extends BasicAdapter<ListItem>{
		private List<ListItem> lsit;
		public MyBasicAdapter(List<ListItem> list) {
			super(list);
			lsit = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			View view;
			// Recycled rows reuse the ViewHolder stored in their tag, which avoids repeating the
			// findViewById lookups.
			if (convertView != null) {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			} else {
				view = View.inflate(getActivity(), R.layout.item_message, null);
				holder = new ViewHolder();
				holder.tv_action = (TextView) view.findViewById(R.id.tv_action);
				holder.tv_className = (TextView) view.findViewById(R.id.tv_className);
				holder.tv_browseNum = (TextView) view.findViewById(R.id.tv_browseNum);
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
				view.setTag(holder);
			}
			// Every field is rebound, because a recycled row still shows an earlier notice.
			ListItem listItem = noticesList.get(position);
			
			initItem(holder,listItem,position);
			return view;

		}

		@Override
		public int getCount() {
			return noticesList.size();
		}
	}
	
	/**
	 * 设置点击Item以后跳转到对应的公告详情页
	 */
	class MyOnItemClickListener implements OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
			System.out.println("Item" + position);
			NoticeListItemBean noticeListItemBean = new NoticeListItemBean();
			noticeListItemBean.setListItem(noticesList.get(position-1));   //因为比正常数多了一个
			Intent noticeDetails=new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/notice/details"));
			Bundle bundle = new Bundle();
			bundle.putSerializable("noticeListItem", noticeListItemBean);
			// The raw list position, including the header offset, is what goes into the bundle.
			bundle.putInt("position", position);
			noticeDetails.putExtras(bundle);
			startActivityForResult(noticeDetails, NOTICEDETAILS);
			
		}
	}
	/**
	 * Caches one row's child views so recycled rows skip the lookups.
	 */
	static class ViewHolder {
		public ImageView iv_image;
		public TextView tv_content;
		public TextView tv_action;
		public TextView tv_className;
		public TextView tv_browseNum;
		public TextView tv_time;
		public ImageView iv_feedback;
		public LinearLayout ll_star;
		public LinearLayout ll_agree;
		public LinearLayout ll_reject;
		public LinearLayout ll_doubt;
		public TextView tv_starCounts;
		public TextView tv_agreeCounts;
		public TextView tv_rejectCounts;
		public TextView tv_doubtCounts;
	}
	
	
	/**
	 * Fills one row from a notice and tags its tappable views with the data that onClick needs
	 * later.
	 */
	private void initItem(ViewHolder holder, ListItem listItem, int position) {

		// The sender flag decides which direction word comes before the klass name.
		if (listItem.getIsSender()) {
			holder.tv_action.setText("发给");
		} else {
			holder.tv_action.setText("来自");
		}
		holder.tv_className.setText(listItem.getSendTo());
		// The reader line is hidden when its text is empty.
		if (TextUtils.isEmpty(listItem.getReaderIntro())) {
			holder.tv_browseNum.setVisibility(View.GONE);
		} else {
			holder.tv_browseNum.setVisibility(View.VISIBLE);
		}

		int starCount = listItem.getStarCount();
		int agreeCount = listItem.getAgreeCount();
		int rejectCount = listItem.getRejectCount();
		int doubtCount = listItem.getDoubtCount();

		// A zero count hides its whole block. For example, 0 stars hides ll_star, although its
		// text is still set to "0".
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

		holder.tv_browseNum.setText(listItem.getReaderIntro());
		holder.tv_time.setText(listItem.getIntro());
		holder.tv_content.setText(listItem.getContent());
		holder.tv_starCounts.setText(starCount + "");
		holder.tv_agreeCounts.setText(agreeCount + "");
		holder.tv_rejectCounts.setText(rejectCount + "");
		holder.tv_doubtCounts.setText(doubtCount + "");
		holder.iv_image.setImageResource(R.drawable.bell);

		// 对视图设置多个数据
		holder.tv_browseNum.setTag(listItem.getGuid());
		NoticeFeedBackBean feedBackBean = new NoticeFeedBackBean();
		feedBackBean.setGuid(listItem.getGuid());
		feedBackBean.setPosition(position);
		feedBackBean.setStamp(listItem.getStamp());
		holder.iv_feedback.setTag(feedBackBean);

		holder.tv_className.setTag(listItem.getLinkToKlass());
		holder.iv_feedback.setImageResource(getImageId(listItem.getStamp()));
		holder.tv_browseNum.setOnClickListener(this);
		holder.iv_feedback.setOnClickListener(this);
		holder.tv_className.setOnClickListener(this);
	}
	
	/**
	 * Maps the stamp's enum number to its icon. A number that matches none of the five cases
	 * returns 0.
	 */
	private int getImageId(Notice.StampA stamp) {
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
	

	@Override
	public void onRefresh() {
		// 下拉刷新操作
		page = 1;
		getData(page);
	}

	@Override
	public void onLoadMore() {
		// 加载更多(上拉加载)
		if (hasMore) {
			getData(page);
		}
	}

	/**
	 * Called on every outcome of a list request, so the header and footer stop their loading
	 * state.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime("刚刚");
	}

	

	@Override
	public void onClick(View v) {
		// Dispatches on the view ID; the data for each action comes from the tag that initItem
		// set.
		switch (v.getId()) {
		case R.id.tv_className:
			showKlassNotices(v);
			break;
		case R.id.tv_browseNum:
			showBroswePopup(v);
			break;
		case R.id.iv_feedback:
			showFeedBackPopup(v);
			break;

		}
	}
	

	private void showKlassNotices(View v) {
		// The tag holds the notice's klass link, set in initItem.
		String klass_code=(String) v.getTag();
		Intent showKlassNotices=new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/klass/show"));
		Bundle bundle=new Bundle();
		bundle.putString("klassCode", klass_code);
		showKlassNotices.putExtras(bundle);
		startActivity(showKlassNotices);
	}

	/**
	 * Each choice first closes the stamp popup and then posts the matching stamp. The view passed
	 * in is cast to ImageView and is expected to be the tapped feedback icon handed to the click
	 * utility.
	 */
	private class MyIOnFeedBackClick implements IOnFeedBackClick{

		@Override
		public void OnStarClick(View v) {
			//移除浮动窗体
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			//跳转到改变Feedback,并更新Stamp
			requestChangeStamp(iv_feedback,StampA.STAR);
		}

		@Override
		public void OnAgreeClick(View v) {
			//移除浮动窗体
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback,StampA.AGREE);
		}

		@Override
		public void OnRejectClick(View v) {
			//移除浮动窗体
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback,StampA.REJECT);
		}

		@Override
		public void OnDoubtClick(View v) {
			//移除浮动窗体
			dismissPopupWindow(feedBackPopupWindow);
			ImageView iv_feedback = (ImageView) v;
			requestChangeStamp(iv_feedback,StampA.DOUBT);
		}
		
	}

	/**
	 * 根据点击情况,请求stamp,并修改当前视图
	 * @param stamp
	 */
	private void requestChangeStamp(ImageView iv_feedback,final Notice.StampA stamp) {
		//回到视图中取出视图的guid
		NoticeFeedBackBean feedBackBean=(NoticeFeedBackBean) iv_feedback.getTag();
		//做请求
		requestFeedBack(feedBackBean, stamp,iv_feedback);
	}
	
	/**
	 * Posts the chosen stamp number for one notice. On a matching reply it replaces that notice's
	 * four counts and stamp with the server's values.
	 */
	private void requestFeedBack(final NoticeFeedBackBean feedBackBean, final Notice.StampA stamp, ImageView iv_feedback) {
		// The guid is captured now, because list positions may change before the reply arrives.
		final String guid=feedBackBean.getGuid();
		HttpReq httpReq=new HttpReq(getActivity());
		RequestParams rp=new RequestParams();
		rp.put("stamp",stamp.getNumber());
		// Adds the guid and then "stamp" to the request's id list, in that order.
		httpReq.getIdList().add(guid);
		httpReq.getIdList().add("stamp");
		httpReq.getQueryMap().put("token",token);
		String url="https://notices.example/api/notices";
		httpReq.post(url, rp, new IOnHttpRequestComplete() {
			
			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				if (statusCode==200) {
					HttpHandler httpHandler=new HttpHandler();
					noticeStampResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.STAMPCREATE);
					//解析数据并更新对应的Item数据.
					//判断返回的guid和当前的是否一致
					NoticeStampCreate stampReply = noticeStampResultBean.getNoticeStampCreate();
					String replyGuid = stampReply.getGuid();
					//列表可能在请求期间被刷新或推送改变，按guid重新找到该条
					int position = NoticeListUtils.indexOf(noticesList, guid);
					// The reply is applied only when it names the same notice and that notice is
					// still in the list; otherwise it is dropped.
					if (replyGuid.equals(guid) && position >= 0) {
						//做跟新
						Builder builder = noticesList.get(position).toBuilder();
						NoticeStampCreate noticeStampCreate = noticeStampResultBean.getNoticeStampCreate();
						int starCount=noticeStampCreate.getStarCount();
						int agreeCount=noticeStampCreate.getAgreeCount();
						int rejectCount=noticeStampCreate.getRejectCount();
						int doubtCount=noticeStampCreate.getDoubtCount();
						StampA stampA=noticeStampCreate.getStamp();
						builder.setAgreeCount(agreeCount);
						builder.setStarCount(starCount);
						builder.setRejectCount(rejectCount);
						builder.setDoubtCount(doubtCount);
						builder.setStamp(stampA);
						noticesList.set(position, builder.build());
						myAdapter.notifyDataSetChanged();
					}
				} else {
					// A non-200 reply shows its body as text; the list is left untouched.
					String responseText = new String(responseBody);
					Toast.makeText(getActivity(), "错误:"+responseText, Toast.LENGTH_SHORT).show();
					Toast.makeText(getActivity(), "统一报错界面处理", Toast.LENGTH_SHORT).show();
				}
				return noticeStampResultBean;
			}
			
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				// On failure only a toast is shown, and the row keeps its previous stamp.
				ToastUtils.showFailure(getActivity(), statusCode, responseBody);
				
			}
		});
	}
	
	
	/**
	 * Accepts null or already hidden popups, so callers can close either popup unconditionally.
	 */
	private void dismissPopupWindow(PopupWindow popupWindow){
		if (popupWindow!=null&&popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
	}
	/**
	 * 反馈的浮动窗体,提供设置自己的情绪的功能
	 * @param v
	 */
	private void showFeedBackPopup(final View v) {
		// Tapping the icon while its popup is open closes it, so the icon works as a toggle.
		if (feedBackPopupWindow!=null&&feedBackPopupWindow.isShowing()) {
			dismissPopupWindow(feedBackPopupWindow);
		}else{
			//在显示当前浮动窗体之前先隐藏其他浮动窗体
			dismissPopupWindow(broswePopupWindow);
			
			//弹出浮动窗体,显示四个表情供选择
			View popupView=View.inflate(getActivity(), R.layout.popup_feedback, null);
			feedBackPopupWindow=new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 需要设置一下此参数，点击外边可消失
			feedBackPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			FeedBackPopupViewClickUtils feedBackPopupViewClickUtils=new FeedBackPopupViewClickUtils();
			// Wires the popup's buttons to the stamp handlers, passing along the tapped icon.
			feedBackPopupViewClickUtils.feedBackOnClickListener(popupView,new MyIOnFeedBackClick(),v);
			
			//1、获取feedback相对于窗口的位置
			int[] location=new int[2];
			v.getLocationInWindow(location);
			
			//2、获取popup的高度,宽度
			popupView.measure(0, 0);
			// The measure(0, 0) call just above uses an unspecified spec, so the popup gets its
			// natural size before it is shown. Without it, w and h would be 0.
			int h = popupView.getMeasuredHeight();
			int w = popupView.getMeasuredWidth();
			
			//设置动画
			feedBackPopupWindow.setAnimationStyle(R.style.PopupAnimation);	
			// Places the popup to the left of the icon, vertically centered on it. Example: icon
			// at (600, 400), 40 high, popup 300×100 gives x = 300 minus the offset and y = 400 -
			// 50 + 20 = 370.
			feedBackPopupWindow.showAtLocation(v, Gravity.LEFT|Gravity.TOP,location[0]-w-DensityUtil.px2dip(getActivity(), 10.0F),location[1]-h/2+v.getHeight()/2);
			
		}
	}
	/**
	 * 弹出浏览窗体
	 * @param v
	 */
	private void showBroswePopup(View v) {
		// The browse popup toggles the same way and closes the stamp popup before opening.
		if (broswePopupWindow!=null&&broswePopupWindow.isShowing()) {
			dismissPopupWindow(broswePopupWindow);
		}else{
			dismissPopupWindow(feedBackPopupWindow);
			//弹出浏览窗体
			View popupView=View.inflate(getActivity(), R.layout.popup_broswer, null);
			broswePopupWindow=new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			// 需要设置一下此参数，点击外边可消失
			broswePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			
			//获取view的左上角在窗口中的坐标
			int[] location=new int[2];
			v.getLocationInWindow(location);
			
			//设置动画
			broswePopupWindow.setAnimationStyle(R.style.PopupAnimation);	
			// x is a third of the tapped view's width, and y is just below it. Example: a view 300
			// wide at y 500 and 40 high gives (100, 540).
			broswePopupWindow.showAtLocation(v, Gravity.LEFT|Gravity.TOP,v.getWidth()/3,location[1]+v.getHeight());
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			//用户触屏时，需要将popupWindow取消掉
			dismissPopupWindow(broswePopupWindow);
			dismissPopupWindow(feedBackPopupWindow);
			break;

		}
		
		// Returning false lets the list still handle the touch, so scrolling works while popups
		// close.
		return false;
	}
	
	/**
	 * Returns the adapter, which is null until the first page has loaded.
	 */
	public BasicAdapter getAdapter(){
		return myAdapter;
	}
	
	public View getListView(){
		return listView;
	}
	
	/**
	 * Returns the live list that the adapter shows; changes made through it appear after
	 * notifyDataSetChanged.
	 */
	public List<ListItem> getNoticeList(){
		return noticesList;
	}
}
