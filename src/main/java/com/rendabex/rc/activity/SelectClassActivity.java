/*
 * Lets the user tick classes from a paged server list and hands the ticked list back to the screen
 * that opened it. init reads the token and the two beans passed in, then requests page 1. getData
 * sends one request at a time. A parsed reply posts REFRESH or LOADMORE to handler, which fills
 * klassesList, moves page forward and binds MyAdapter. Row taps add or remove classes in
 * selectedClassList, matched by klass code, and getView redraws each row's ticked state from that
 * list. Confirm writes the list back into its bean and returns both beans under the keys they
 * arrived with.
 */
package com.rendabex.rc.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesMembersListBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB.Klass.ListItem;
import com.rendabex.rc.pb.UserKlassOwnsPB.UserKlassOwns;
import com.rendabex.rc.pb.UserKlassesPB.UserKlasses;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.XListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

/**
 * 选择班级
 */
public class SelectClassActivity extends BasicActivity implements View.OnClickListener ,XListView.IXListViewListener{
	
	/**
	 * Handler message codes: REFRESH replaces the shown rows and LOADMORE appends to them.
	 */
	private static final int REFRESH = 0;
	private static final int LOADMORE = 1;
	private XListView listView;
	
	/**
	 * The same instance is given to MyAdapter, so handler changes it in place and then only has to
	 * notify the adapter.
	 */
	private List<ListItem> klassesList = new ArrayList<ListItem>(); // 用来显示的中间集合
	private MyAdapter adapter;
	/**
	 * The handler adds one after each parsed reply, so it always names the next page to fetch.
	 */
	private int page = 1; // 用来请求的分页页数
	/**
	 * True while a request is in flight; getData ignores calls until onSuccess or onFailure clears
	 * it.
	 */
	private boolean isRequest;
	private UserKlassOwns userKlassOwns;
	private ResultBean1 klassOwnsResultBean;
	private String token;
	/**
	 * Taken from the last parsed reply; while false, onLoadMore sends no request.
	 */
	private boolean hasMore;
	/**
	 * Entries are compared by klass code, not by object identity; onClick stores this list back
	 * into selectedKlassesListBean on confirm.
	 */
	private List<ListItem> selectedClassList; // 已经选中的班级
	private KlassesListBean selectedKlassesListBean; // 接收已选班级的容器
	/**
	 * init replaces this initial value with the bean from the starting intent; it is passed on to
	 * the member screen and returned on confirm unchanged.
	 */
	private KlassesMembersListBean selectedKlassesMemberListBean = new KlassesMembersListBean(); //接收已选班级里面的成员对象,传递的也是这个对象
	

	private ProgressBar loading;
	
	@Override
	public void setView() {
		view = View.inflate(context, R.layout.activity_selectclass, null);
		
	}

	@Override
	public void init() {
		//加入activity集合
		ExitActivityUtils.getInstance().addActivity(this);
		token = SharedPreferencesUtils.getString(context, "token", "");
		Bundle bundle = getIntent().getExtras();
		// The starting intent must carry both extras under these keys, because onClick returns
		// them under the same keys.
		selectedKlassesListBean = (KlassesListBean) bundle.getSerializable("selectedKlassesList");
		selectedKlassesMemberListBean = (KlassesMembersListBean) bundle.getSerializable("selectedKlassesMemberListBean");
		selectedClassList = selectedKlassesListBean.getKlassesList();
		listView = (XListView) findViewById(R.id.lv_selectClass);
		loading = (ProgressBar) findViewById(R.id.loading);
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage.setText(getResources().getString(R.string.tv_bar_right_certain));
		tv_bar_title.setText(getResources().getString(R.string.tv_bar_tilte_select_class));
		tv_bar_title.setVisibility(View.VISIBLE);
		View header = View.inflate(context, R.layout.list_selectclass_header, null);
		// The header is added here, before the first reply arrives and handler sets the adapter;
		// it shifts the row positions that onItemClick handles.
		listView.addHeaderView(header);
		//事件连接
		tv_bar_left.setOnClickListener(this);
		tv_bar_right_sendMessage.setOnClickListener(this);
		listView.setPullLoadEnable(true); // 设置可以上拉加载
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(new MyOnItemClickListener());
		
		// The first page is loaded as a refresh, so the reply clears the list rather than
		// appending to it.
		page = 1;
		getData(page);
	}
	
	private static class ViewHolder
	{
		TextView tv_className;
		TextView tv_classSize;
		CheckBox cb_selected;
	}
	class MyAdapter extends BasicAdapter<ListItem>
	{

		private List<ListItem> klassesList;

		public MyAdapter(List<ListItem> list) {
			super(list);
			this.klassesList = list;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view;
			ViewHolder holder ;
			// A recycled row brings its ViewHolder in its tag, so its child views are not looked
			// up again.
			if(convertView!=null&&convertView instanceof View){
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			else
			{
				holder = new ViewHolder();
				view = View.inflate(context, R.layout.item_selectclass, null);
				holder.tv_className = (TextView) view.findViewById(R.id.tv_className);
				holder.tv_classSize = (TextView) view.findViewById(R.id.tv_classSize);
				holder.cb_selected = (CheckBox) view.findViewById(R.id.cb_selected);
				view.setTag(holder);
			}
			String name = klassesList.get(position).getName();
			String detail = klassesList.get(position).getDetail();
			holder.tv_className.setText(name);
			holder.tv_classSize.setText(detail);
			
			ListItem listItem = klassesList.get(position);
		
			// The selection is read on every bind, so a recycled row shows the state of the item
			// it now holds, not the item it held before.
			List<ListItem> selectedClassList = selectedKlassesListBean.getKlassesList(); // 已经选中的班级
			
			boolean result = isSelected(selectedClassList,listItem);
			if (result) {
				holder.cb_selected.setChecked(true);
				view.setSelected(true);
				// setBackground needs API 16; older versions fall back to setBackgroundDrawable
				// with the same drawable.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					view.setBackground(getResources().getDrawable(R.drawable.bg_select_class_item_pressed));
				} else {
					view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_class_item_pressed));
				}

			} else {
				holder.cb_selected.setChecked(false);
				view.setSelected(false);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					view.setBackground(getResources().getDrawable(R.drawable.bg_select_class_item));
				} else {
					view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_class_item));
				}
			}
			return view;
		}

		@Override
		public int getCount() {
			return klassesList.size();
		}
		
	}
	// 检查已经选择的班级并改变状态
	private boolean isSelected(List<ListItem> selectedClassList,ListItem listItem){
		boolean isSelected = false;
		for (ListItem selectedClassListItem : selectedClassList) {
			if(selectedClassListItem.getKlassCode().equals(listItem.getKlassCode())){
				isSelected = true;
				break;
			}
		}
		
		return isSelected;
	}
	
	/**
	 * 联网获取数据
	 * @param page
	 */
	private void getData(final int page) {
		// Quick repeat taps and calls made while a request is open send nothing.
		if (CommonUtils.isFastDoubleClick() || isRequest) {
			return;
		} else {
			isRequest = true;

			// The full-screen spinner shows only when no rows are on screen; later loads rely on
			// the list's own refresh and load-more indicators.
			if (klassesList.size() == 0) {
				// 加载的时候动画效果
				loading.setVisibility(View.VISIBLE);

			}
			HttpReq httpReq = new HttpReq(this);
			httpReq.getQueryMap().put("token", token);
			RequestParams rp = new RequestParams();
			// The page number goes as a request parameter, and the token goes in the query map.
			rp.put("page", page);
			httpReq.get(
					"https://rendabex.com/api/user/klasses/owns", rp,
					new IOnHttpRequestComplete() {

						@Override
						public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
							HttpHandler httpHandler = new HttpHandler();
							klassOwnsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERKLASSOWNS);
							// A reply that does not parse sends no message, so the list and the page
							// counter stay unchanged; the refresh or load-more indicator is stopped.
							if (klassOwnsResultBean != null && klassOwnsResultBean.getUserKlassOwns() != null) {
								if (page == 1) {
									// handler reads klassOwnsResultBean when it handles the
									// message, so the field is set before the message is sent.
									handler.sendEmptyMessage(REFRESH);
								}
								else
								{
									handler.sendEmptyMessage(LOADMORE);
								}
							} else {
								onLoad();
							}
							isRequest = false;
							loading.setVisibility(View.GONE);
							return klassOwnsResultBean;
						}
						
						@Override
						public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
							//加载出错，则显示提示对话框
							DialogUtils.showPromptDialog(context, statusCode, responseBody);

							isRequest = false;
							loading.setVisibility(View.GONE);
							onLoad();
						}
					});
		}
	}
	
	
	/**
	 * Created as a field of the activity, so the handler runs on the thread that builds the
	 * activity, and list and adapter changes happen there.
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg) {
			
			UserKlasses userKlasses =  klassOwnsResultBean.getUserKlassOwns().getKlasses();
			// hasMore is updated for both message types before the list changes.
			hasMore = userKlasses.getHasMore();
			switch (msg.what) {
			case REFRESH:
				klassesList.clear();
				for(ListItem listItem : userKlasses.getKlassesList())
				{
					klassesList.add(listItem);
				}
				// Example: init sends page 1, the reply clears the list and sets page to 2; the
				// next load-more sends page 2, appends, and sets page to 3.
				page += 1;
				break;
			case LOADMORE:
				for(ListItem listItem : userKlasses.getKlassesList())
				{
					klassesList.add(listItem);
				}
				page += 1;
				break;
			default:
				break;
			}
			onLoad();
			// 做显示
			if (adapter == null) {
				adapter = new MyAdapter(klassesList);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
		}
		
	};
	
	
	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Going back sets no result and plays the slide-out animation.
		case R.id.tv_bar_left:
			// 返回事件
			finish();
			overridePendingTransition(R.anim.tran_send_out,R.anim.tran_send_down);
			break;
		case R.id.tv_bar_right_sendMessage:
			// 确定选择完班级事件
			selectedKlassesListBean.setKlassesList(selectedClassList);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putSerializable("selectedKlassesList", selectedKlassesListBean);
			bundle.putSerializable("selectedKlassesMemberListBean", selectedKlassesMemberListBean);
			intent.putExtras(bundle);
			setResult(0, intent);
			finish();
			break;
		}

	}

	/**
	 * 移除 已选模块中的班级
	 * @param selectedClassList
	 * @param listItem
	 */
	public void removeSelectedClass(List<ListItem> selectedClassList,
			ListItem listItem) {
		// Scans the whole list for an entry with the same klass code. At most one entry is removed
		// per call, and a list with no match stays unchanged.
		int index = -1;
		for (ListItem selectedClassListItem : selectedClassList) {
			if (selectedClassListItem.getKlassCode().equals(listItem.getKlassCode())) {
				index = selectedClassList.indexOf(selectedClassListItem);
			}
		}
		if (!(index == -1)) {
			selectedClassList.remove(index);
		}
	}
	
	/**
	 * list数据的监听器
	 */
	private class MyOnItemClickListener implements AdapterView.OnItemClickListener{
		
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// Position 0 is ignored and position 1 opens the member screen. Class rows start at 2,
			// so position 5 maps to klassesList index 3.
			if(position!=0){
				if(position==1)
				{
					toPinnedSectionListActivity();
				}
				else
				{
					// 选择班级界面
					CheckBox cb_selected = (CheckBox) view.findViewById(R.id.cb_selected);
					// The checkbox's current state decides whether to remove or add; it is flipped
					// at the end so it shows the new state.
					if(cb_selected.isChecked()){
						// 移除模块作处理
						removeSelectedClass(selectedClassList,klassesList.get(position-2));
						view.setSelected(false); // 修改背景色为未选中状态
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
							view.setBackground(getResources().getDrawable(R.drawable.bg_select_class_item));
						}
						else{
							view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_class_item));
						}
					}
					else
					{
						// 加入已选模块作处理
						selectedClassList.add(klassesList.get(position-2));
						view.setSelected(true); // 修改背景色为选中状态
						if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
							view.setBackground(getResources().getDrawable(R.drawable.bg_select_class_item_pressed));
						}
						else{
							view.setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_select_class_item_pressed));
						}
					}
					cb_selected.setChecked(!cb_selected.isChecked());
				}
			}
		}
		
	}
	
	public void toPinnedSectionListActivity(){
		selectedKlassesMemberListBean.getKlassesMembersList(); //已选择的班级成员
		// Only the member bean goes along, and the screen is started without asking for a result.
		Intent pinndSectionList = new Intent(this,PinnedSectionListActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("selectedKlassesMemberListBean", selectedKlassesMemberListBean);
		pinndSectionList.putExtras(bundle);
		startActivity(pinndSectionList);
	}
	
	/**
	 * Stops both indicators, because a reply does not record whether it came from a refresh or a
	 * load-more.
	 */
	private void onLoad() {
		listView.stopRefresh();
		listView.stopLoadMore();
	}
	
	@Override
	public void onRefresh() {
		// Resetting to page 1 makes the response clear the list instead of appending to it. While
		// a request is in flight no other is sent, so the page counter is left to its response.
		if (isRequest) {
			return;
		}
		page = 1;
		getData(page);
	}

	@Override
	public void onLoadMore() {
		if(hasMore){
			getData(page);
		}
	}
}
