/*
 * Shows the classes the user has joined in a pull-to-refresh list, fetched from the server page by
 * page with the saved token. getData sends the request, and its success callback parses the reply
 * and posts it to handler, as REFRESH for page 1 or LOADMORE for later pages. The handler rebuilds
 * or extends klassesList, advances page and updates the adapter. onResume and onRefresh restart
 * from page 1, while onLoadMore asks for the next page only while hasMore holds. Tapping a row
 * opens the class screen, and tapping either add-class entry opens UserAddClassActivity.
 */
package com.rendabex.rc.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.UserAddClassActivity;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassJoinsPB;
import com.rendabex.rc.pb.UserKlassesPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.XListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 我的页面的已加入的班级
 *
 */
public class AddedClassFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {

	private LinearLayout ll_addClass;
	private LinearLayout ll_footer_addClass;
	/**
	 * This is the one list the adapter shows; the handler clears it and appends to it in place, so
	 * notifyDataSetChanged sees the changes without a new adapter.
	 */
	private List<KlassPB.Klass.ListItem> klassesList = new ArrayList<KlassPB.Klass.ListItem>();// 班级列表
	private UserKlassesPB.UserKlasses userKlasses;
	/**
	 * Set from each handled reply and false until the first one arrives, so a load-more before
	 * then sends no request.
	 */
	private boolean hasMore;//是否有下一页
	private Context context;
	private XListView lv_addedClass;
	private HttpReq httpReq;
	private AddClassAdapter adapter;
	private String token;
	private ResultBean1 klassJoinsResultBean; //已经加入的班级列表的ResultBean对象
	private View footerView;
	private KlassesListBean klassesListBean = new KlassesListBean();
	private static final int REFRESH = 0;
	private static final int LOADMORE = 1;
	/**
	 * Next page to request; it starts at 1 and rises by one after each handled reply.
	 */
	private int page = 1;
	
	@Override  
	public void onAttach(Activity activity) {  
	   
	    super.onAttach(activity);  
	}
	
	@Override
	public void onResume() {
		// Each return to the fragment reloads from the first page, so the list is replaced rather
		// than appended to.
		page = 1;
		super.onResume();
		getData(page);
	}
	
	/**
	 * 得到已加入的班级的集合
	 * @param page
	 */
	private void getData(int page){
		System.out.println("addedClass flush");
		HttpReq httpReq = new HttpReq(getActivity());

		// The token comes from onCreateView and is an empty string if none was saved.
		httpReq.getQueryMap().put("token", token);
		RequestParams rp = new RequestParams();
		rp.put("page", page);
		// 发送请求，获得已经加入的班级集合信息
		httpReq.get("https://rendabex.com/api/user/klasses/joins", rp, new IOnHttpRequestComplete() {

			@Override
			public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				
				HttpHandler httpHandler = new HttpHandler();
				klassJoinsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody),
						Option.USERKLASSJOINS);
				
				if (klassJoinsResultBean != null) {
					
					// page here is the method parameter captured when the request was sent, not
					// the field, so the message type follows the page this reply answers even if
					// the field has changed since.
					if(page == 1){
						// The list and adapter are changed in the handler, not in this callback.
						// The parsed result travels with the message, since another reply may
						// replace the klassJoinsResultBean field before the handler runs.
						handler.obtainMessage(REFRESH, klassJoinsResultBean).sendToTarget();  // 刷新
						
					}else {
						handler.obtainMessage(LOADMORE, klassJoinsResultBean).sendToTarget(); // 加载更多
					}
				}
				// When parsing gives null, no message is posted and the list is left unchanged.
				return klassJoinsResultBean;
			}


			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// A failure only reports the status and stops the indicators; page and the list
				// stay as they were, so the next attempt asks for the same page again.
				ToastUtils.showFailure(context, statusCode, responseBody);
				onLoad();
			}
		});
		
	}
	

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The handler reads the parsed response sent with the message, not the field, which
			// holds only the latest one.
			UserKlassJoinsPB.UserKlassJoins klassJoins = ((ResultBean1) msg.obj)
					.getUserKlassJoins();
			// hasMore is taken from every reply, so the reply for the last page is what stops
			// further load-more requests.
			userKlasses = klassJoins.getKlasses();
			hasMore = userKlasses.getHasMore();
			switch (msg.what) {
			case REFRESH:
				klassesList.clear();
				for (KlassPB.Klass.ListItem listItem: userKlasses.getKlassesList()) {
					klassesList.add(listItem);
				}
				// For example, a refresh asks for page 1 and page becomes 2 after its reply, so
				// the next load-more asks for page 2 and appends.
				page ++;
				break;
			case LOADMORE:
				for (KlassPB.Klass.ListItem listItem: userKlasses.getKlassesList()) {
					klassesList.add(listItem);
				}
				page ++;
				break;
			default:
				break;
			}
			
			// The first handled reply creates the adapter over klassesList; later replies only
			// notify it, because the list object stays the same.
			if (adapter == null) {
				// 初始化adapter适配器对象
				adapter = new AddClassAdapter(klassesList);
				lv_addedClass.setAdapter(adapter);
			} else {
					adapter.notifyDataSetChanged();
			}
			
			// The bean is given the same list reference after each update, so it reflects the
			// current rows.
			klassesListBean.setKlassesList(klassesList);
			// 加载更多时，停止加载，或刷新
			onLoad();
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		context = getActivity();
		token = SharedPreferencesUtils.getString(context, "token", "");
		// 加载fragment_addedclass布局
		View v = View.inflate(getActivity(), R.layout.fragment_addedclass, null);
		lv_addedClass = (XListView) v.findViewById(R.id.lv_addedClass);
		
		/**
		 * 添加footerView，用于显示添加班
		 */
		footerView = View.inflate(getActivity(), R.layout.list_addedclass_footer, null);
		// The footer is added here, before the handler first sets an adapter; older Android
		// versions accept footers only before setAdapter.
		lv_addedClass.addFooterView(footerView);
		
		//-------------刷新与加载-------------
		// 设置能够加载更多
		lv_addedClass.setPullLoadEnable(true);
		// 加载更多回调的监听器，一旦监听到，去取数据
		lv_addedClass.setXListViewListener(this);
		
		// The floating bar and the footer entry both use this fragment's onClick, so either one
		// opens the add-class screen.
		ll_footer_addClass = (LinearLayout) footerView.findViewById(R.id.ll_footer_addClass);
		ll_addClass = (LinearLayout) v.findViewById(R.id.ll_addClass);

		ll_addClass.setOnClickListener(this);
		ll_footer_addClass.setOnClickListener(this);

		// 设置滚动监听器，用于监听滚动到最后一条时，底部浮动框隐藏
		lv_addedClass.setOnScrollListener(new MyOnScrollListener());
		lv_addedClass.setOnItemClickListener(new MyOnItemClickListener());
		return v;

	}

	/**
	 * 列表的适配器
	 *
	 */
	private class AddClassAdapter extends BasicAdapter {
		private List list;
		/**
		 * The handler passes klassesList itself, so getCount and getView read the same object.
		 */
		public AddClassAdapter(List list) {
			super(list);
			this.list = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = View.inflate(getActivity(), R.layout.item_addedclass, null);
				holder = new ViewHolder();
				holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
				holder.tv_classOwner = (TextView) convertView.findViewById(R.id.tv_classOwner);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			
			// The row reads the fragment's klassesList directly; it is the same list the adapter
			// holds, so positions line up with getCount.
			holder.tv_className.setText(klassesList.get(position).getName());
			holder.tv_classOwner.setText(klassesList.get(position).getDetail());
			
			return convertView;
		}

		@Override
		public int getCount() {
			 
			return list.size();
		}
	}

	@Override
	public void onClick(View v) {

		// 借助 startActivity(Intent) 来切换到 UserAddClassActivity
		Intent userAddClass = new Intent(getActivity(), UserAddClassActivity.class);
		// The token is passed along so the add-class screen can make its own authorised requests.
		userAddClass.putExtra("token", token);
		startActivity(userAddClass);

	}

	/**
	 * 列表适配器的优化
	 *
	 */
	static class ViewHolder {
		TextView tv_className;
		TextView tv_classOwner;
	}

	
	// 监听到滑动到底部时隐藏浮动框
	private class MyOnScrollListener implements AbsListView.OnScrollListener {

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {

		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

			// totalItemCount includes header and footer rows; for example, with 5 rows in total
			// the bar hides once position 4 is visible and returns when it scrolls out.
			int lastPosition = view.getLastVisiblePosition();
			// 当滑动到最后一项时，悬浮框消失
			if (lastPosition == (totalItemCount - 1)) {
				ll_addClass.setVisibility(View.GONE);
			} else {
				ll_addClass.setVisibility(View.VISIBLE);
			}
		}

	}

	/**
	 * 点击列表条目时监听器
	 *
	 */
	private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			
			// 列表带有下拉刷新头部，因此位置减1
			KlassPB.Klass.ListItem listItem = klassesList.get(position-1);
			// 装配bean对象
			KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
			klassesListItemBean.setKlassesListItem(listItem);
			// The target activity class is looked up in Constant.PATH_ACTIVITY by its route key,
			// and the token and the wrapped item go with it in the bundle.
			Intent showClass = new Intent(getActivity(),Constant.PATH_ACTIVITY.get("/klass/show"));
			Bundle bundle = new Bundle();
			bundle.putString("token", token);
			bundle.putSerializable("klassesListItemBean", klassesListItemBean);
			showClass.putExtras(bundle);
			
			startActivity(showClass);

		}

	}

	private void onLoad() {
		// Both indicators are stopped because the caller does not track which gesture started the
		// request.
		lv_addedClass.stopRefresh();
		lv_addedClass.stopLoadMore();
	}

	//--------------刷新与加载回调监听器---------------
	@Override
	public void onRefresh() {
		page = 1; // 刷新时，页码置为1
		getData(page);   // 再次发送请求，刷新界面
	}

	@Override
	public void onLoadMore() {
		// Pages are only requested while the last response reported more, so a load-more after the
		// final page sends nothing and only stops the indicator.
		if (hasMore) {
			getData(page);   // 再次发送请求，加载界面
		} else {
			lv_addedClass.stopLoadMore();
		}
	}

}
