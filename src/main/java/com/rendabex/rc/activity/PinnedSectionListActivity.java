/*
 * Lets the user pick class members to message, showing each class as a pinned header row followed
 * by its member rows with check boxes. onCreate reads the already-selected members from the intent
 * extras, sets up the title bar and requests page 1. Each reply is parsed into
 * userKlassesMembersResultBean and passed to the UI handler, which rebuilds classMap and has
 * SimpleAdapter regenerate itemList from it. Reaching the bottom of the list requests more while
 * the server reports hasMore. Row clicks add or remove members in selectedKlassesMembersList,
 * which the adapter, the title-bar label and the submit button all share.
 */
package com.rendabex.rc.activity;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.bean.KlassMemberBean;
import com.rendabex.rc.bean.KlassesMembersListBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassesMembersPB;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.PinnedSectionListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class PinnedSectionListActivity extends ListActivity implements
		View.OnClickListener {
	/**
	 * Class groups from the most recent reply only; the handler overwrites it on every response.
	 */
	private List<UserKlassesMembersPB.UserKlassesMembers.KlassMembers> klassesMembersList;
	/**
	 * The live selection, taken from the incoming bean; row clicks change it in place and submit
	 * writes it back into selectedKlassesMemberListBean.
	 */
	private List<KlassMemberBean> selectedKlassesMembersList;
	/**
	 * Each entry becomes one section row plus its member rows, in insertion order.
	 * KlassNameAndCode defines no equals or hashCode, so keys compare by identity and every put
	 * adds a new section.
	 */
	private Map<KlassNameAndCode, List<KlassPB.Klass.Member>> classMap = new LinkedHashMap<KlassNameAndCode, List<KlassPB.Klass.Member>>();
	private SimpleAdapter simpleAdapter;
	/**
	 * Backing list of the ArrayAdapter; generateDataset appends to it.
	 */
	private List<Item> itemList = new ArrayList<Item>();
	private int mDatasetUpdateCount;
	private String token;

	private boolean hasHeaderAndFooter;
	private boolean isFastScroll;
	private boolean addPadding;
	private boolean isShadowVisible = true;
	private PinnedSectionListView listView;
	private TextView tv_bar_right_sendMessage;
	private ResultBean1 userKlassesMembersResultBean;
	private KlassesMembersListBean selectedKlassesMemberListBean = new KlassesMembersListBean();
	private static final int SUCCESS = 0;
	private static final int FAILURE = 1;
	private static final int LOADMORE = 2;
	/**
	 * Page number reported by the last successful response; the bottom-scroll listener requests
	 * this value.
	 */
	private int page = 0;
	/**
	 * Set from the last response; when false, reaching the bottom requests nothing.
	 */
	private boolean hasMore;
	private ProgressBar pb_loading;
	private boolean isRequest;// 是否正在请求，防止出现连续重复请求

	/**
	 * Created on the UI thread while the activity is constructed, so messages sent from the HTTP
	 * callback are handled there, where classMap and the adapter can be touched. Every case then
	 * rebuilds the adapter and hides the spinner, including FAILURE, which leaves classMap as it
	 * was.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SUCCESS:
				// A first-page load starts over, so sections from earlier responses are dropped.
				classMap.clear();
				UserKlassesMembersPB.UserKlassesMembers userKlassesMembers = userKlassesMembersResultBean
						.getUserKlassesMembers();
				hasMore = userKlassesMembers.getHasMore();
				klassesMembersList = userKlassesMembers.getKlassesMembersList();
				for (UserKlassesMembersPB.UserKlassesMembers.KlassMembers klassMembers : klassesMembersList) {
					String klassName = klassMembers.getKlassName();
					String klassCode = klassMembers.getKlassCode();
					KlassNameAndCode klassNameAndCode = new KlassNameAndCode(
							klassName, klassCode);
					List<KlassPB.Klass.Member> membersList = klassMembers.getMembersList();
					classMap.put(klassNameAndCode, membersList);
				}
				page = userKlassesMembers.getPage();
				break;
			case FAILURE:
				break;
			// Unlike SUCCESS, classMap is not cleared, so the new sections are appended after
			// those already shown.
			case LOADMORE:
				UserKlassesMembersPB.UserKlassesMembers users = userKlassesMembersResultBean
						.getUserKlassesMembers();
				hasMore = users.getHasMore();
				klassesMembersList = users.getKlassesMembersList();
				for (UserKlassesMembersPB.UserKlassesMembers.KlassMembers klassMembers : klassesMembersList) {
					String klassName = klassMembers.getKlassName();
					String klassCode = klassMembers.getKlassCode();
					KlassNameAndCode klassNameAndCode = new KlassNameAndCode(
							klassName, klassCode);
					List<KlassPB.Klass.Member> membersList = klassMembers.getMembersList();
					classMap.put(klassNameAndCode, membersList);
				}
				page = users.getPage();
				break;
			}
			// 初始化数据设给adapter
			initializeAdapter();
			pb_loading.setVisibility(View.GONE);
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectmember);
		pb_loading = (ProgressBar) findViewById(R.id.pb_loading);

		// Restores the display flags written by onSaveInstanceState; on a fresh start the field
		// defaults stay.
		if (savedInstanceState != null) {
			this.isFastScroll = savedInstanceState.getBoolean("isFastScroll");
			this.addPadding = savedInstanceState.getBoolean("addPadding");
			this.isShadowVisible = savedInstanceState
					.getBoolean("isShadowVisible");
			this.hasHeaderAndFooter = savedInstanceState
					.getBoolean("hasHeaderAndFooter");
		}
		// 接收上页面选择的成员数据
		Intent intent = getIntent();
		// The caller must supply extras holding a KlassesMembersListBean under this key, since
		// both the extras and the bean are dereferenced here.
		selectedKlassesMemberListBean = (KlassesMembersListBean) intent
				.getExtras().getSerializable("selectedKlassesMemberListBean");
		selectedKlassesMembersList = selectedKlassesMemberListBean
				.getKlassesMembersList();
		// 初始化View
		initView();
		// 请求选择成员数据
		page = 1;
		getData(page);
	}

	/**
	 * Starts one GET for the given page with the stored token, showing the spinner until the
	 * handler runs. The page parameter shadows the field and decides in the callback whether the
	 * reply replaces the list (page 1) or extends it.
	 */
	private void getData(final int page) {
		// 请求班级成员数据

		if (!isRequest) {
			// While isRequest is set, further calls do nothing, so repeated scroll events do not
			// start overlapping requests. Each outcome clears it.
			isRequest = true;
			pb_loading.setVisibility(View.VISIBLE);
			HttpReq httpReq = new HttpReq(PinnedSectionListActivity.this);
			// token is read in initView, which onCreate runs before this first call.
			httpReq.getQueryMap().put("token", token);
			RequestParams rp = new RequestParams("page", page);
			httpReq.get("https://app.example/api/user/klasses/members", rp,
					new IOnHttpRequestComplete() {
						@Override
						public ResultBean1 onSuccess(int statusCode,
								Header[] headers, byte[] responseBody) {
							// 处理班级成员
							if (statusCode == 200) {
								// A 200 reply is parsed into the shared result bean before the
								// message is sent, because the handler reads
								// userKlassesMembersResultBean rather than the message.
								HttpHandler httpHandler = new HttpHandler();
								userKlassesMembersResultBean = httpHandler
										.responseHandler(
												new ByteArrayInputStream(
														responseBody),
												Option.USERKLASSMEMBERS);

								if (page == 1) {
									// 初始化页面
									handler.sendEmptyMessage(SUCCESS);
								} else {
									handler.sendEmptyMessage(LOADMORE);
								}
							} else {
								// 请求失败发送message做出界面反应，弹出对话框
								handler.sendEmptyMessage(FAILURE);
								// Non-200 replies still reach the handler, which keeps the current
								// sections and hides the spinner, while the dialog reports the
								// status and body.
								DialogUtils.showPromptDialog(
										PinnedSectionListActivity.this,
										statusCode, responseBody);
							}
							// Cleared after either branch so the next bottom scroll can request
							// again.
							isRequest = false;

							return userKlassesMembersResultBean;
						}

						@Override
						public void onFailure(int statusCode, Header[] headers,
								byte[] responseBody, Throwable error) {
							// 请求失败,弹出对话框
							isRequest = false;
							handler.sendEmptyMessage(FAILURE);
							DialogUtils.showPromptDialog(
									PinnedSectionListActivity.this, statusCode,
									responseBody);

						}

					});

		}

	}

	private void initView() {
		// Empty string when no token has been stored.
		token = SharedPreferencesUtils.getString(this, "token", "");
		listView = (PinnedSectionListView) getListView();
		TextView tv_bar_title = (TextView) findViewById(R.id.tv_bar_title);
		tv_bar_title.setText(getResources().getString(
				R.string.tv_bar_title_select_member));
		tv_bar_title.setVisibility(View.VISIBLE);
		TextView tv_bar_left = (TextView) findViewById(R.id.tv_bar_left);
		tv_bar_left.setVisibility(View.VISIBLE);
		tv_bar_right_sendMessage = (TextView) findViewById(R.id.tv_bar_right_sendMessage);
		// Shows the count in parentheses when members arrive preselected, e.g. two preselected
		// members give the label followed by (2).
		if (selectedKlassesMembersList.size() == 0) {
			tv_bar_right_sendMessage.setText(getResources().getString(
					R.string.tv_bar_right_select_members));
		} else {
			tv_bar_right_sendMessage.setText(getResources().getString(
					R.string.tv_bar_right_select_members)
					+ "(" + selectedKlassesMembersList.size() + ")");
		}
		tv_bar_right_sendMessage.setVisibility(View.VISIBLE);
		View tv_bar_classNum = findViewById(R.id.tv_bar_classNum);
		tv_bar_classNum.setVisibility(View.GONE);

		tv_bar_right_sendMessage.setOnClickListener(this);
		tv_bar_left.setOnClickListener(this);

		// 滚动到底部时加载下一页
		listView.setOnScrollBottomListener(new PinnedSectionListView.OnScrollBottomListener() {

			@Override
			public void onBottom(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// Bottom events repeat while scrolling, so they pass only when
				// CommonUtils.isFastDoubleClick returns false and the last response reported
				// hasMore; getData also does nothing while a request is in flight.
				if (!(CommonUtils.isFastDoubleClick())) {
					if (hasMore) {
						getData(page);
					}
				}
			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Only these four flags are saved; on recreation the selection comes again from the intent
		// and onCreate requests page 1 afresh.
		outState.putBoolean("isFastScroll", this.isFastScroll);
		outState.putBoolean("addPadding", this.addPadding);
		outState.putBoolean("isShadowVisible", this.isShadowVisible);
		outState.putBoolean("hasHeaderAndFooter", this.hasHeaderAndFooter);

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);

	}

	private void initializeAdapter() {
		// isFastScroll comes from saved state and is false on a fresh start.
		listView.setFastScrollEnabled(isFastScroll);

		// ArrayAdapter shows itemList directly, so later refreshes only regenerate rows and
		// notify. Passing true clears the rows first, as classMap holds every section shown.
		if (simpleAdapter == null) {
			simpleAdapter = new SimpleAdapter(this,
					R.layout.select_member_item_view, itemList);
			setListAdapter(simpleAdapter);
		} else {
			simpleAdapter.generateDataset(true);
			simpleAdapter.notifyDataSetChanged();
		}

	}

	/**
	 * Flattens classMap into itemList and renders it for PinnedSectionListView with two view
	 * types, SECTION header rows and ITEM member rows.
	 */
	class SimpleAdapter extends ArrayAdapter<Item> implements
			PinnedSectionListView.PinnedSectionListAdapter {

		public SimpleAdapter(Context context, int textViewResourceId,
				List<Item> objects) {
			super(context, textViewResourceId, objects);
			// Fills itemList from the current classMap when the adapter is first created; later
			// refreshes go through generateDataset(true).
			generateDataset(false);

		}

		/**
		 * Each row gets its section index and a running list index. Example: class A with 2
		 * members and class B with 1 give rows A(0,0), A1(0,1), A2(0,2), B(1,3), B1(1,4) as
		 * (sectionPosition, listPosition).
		 */
		public void generateDataset(boolean clear) {
			if (clear)
				clear();
			final int sectionsNumber = classMap.size();
			prepareSections(sectionsNumber);
			int sectionPosition = 0, listPosition = 0;
			for (Map.Entry<KlassNameAndCode, List<KlassPB.Klass.Member>> entry : classMap
					.entrySet()) {
				KlassNameAndCode klassNameAndCode = entry.getKey();
				List<KlassPB.Klass.Member> classMembers = entry.getValue();
				// 创建班级section
				KlassPB.Klass.Member.Builder builder = KlassPB.Klass.Member
						.newBuilder();
				builder.setName(klassNameAndCode.klassName);
				builder.setGuid("");
				builder.setJoinAt("");
				Item section = new Item(Item.SECTION, new KlassMemberBean(
						klassNameAndCode.klassCode, builder.build()));
				section.sectionPosition = sectionPosition;
				section.listPosition = listPosition++;
				onSectionAdded(section, sectionPosition);
				// 班级名称
				section.text = String.format(
						getResources().getString(
								R.string.select_member_class_members_count),
						klassNameAndCode.klassName, classMembers.size());
				itemList.add(section);

				// 创建班级成员
				for (KlassPB.Klass.Member member : classMembers) {
					KlassMemberBean klassMemberBean = new KlassMemberBean(
							klassNameAndCode.klassCode, member);
					final Item item = new Item(Item.ITEM, klassMemberBean);
					item.sectionPosition = sectionPosition;
					item.listPosition = listPosition++;
					// Preselection is matched through List.contains, that is
					// KlassMemberBean.equals, against the bean created fresh for this row.
					if (selectedKlassesMembersList.contains(klassMemberBean)) {
						item.checked = true;
					}
					item.text = member.getName();
					itemList.add(item);
				}
				sectionPosition++;
			}
		}

		/**
		 * Empty hooks called during generateDataset; a subclass can override them to index
		 * sections.
		 */
		protected void prepareSections(int sectionsNumber) { // 有的话重写这个方法
		}

		protected void onSectionAdded(Item section, int sectionPosition) {
			// 重写这个方法
		}

		/**
		 * Rows are reused through ViewHolder; because getViewTypeCount and getItemViewType
		 * separate headers from members, a recycled view only comes back for a row of the same
		 * type.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v;
			final TextView text;
			final CheckBox cb;
			final Item item = getItem(position);
			final boolean checked = item.checked;
			final String textString = item.text;
			final View itemView;
			ViewHolder viewHolder;
			if (convertView == null) {
				v = View.inflate(getContext(), R.layout.select_member_item_view,
						null);
				viewHolder = new ViewHolder();
				viewHolder.text = (TextView) v.findViewById(R.id.tv_className);
				viewHolder.v = v;
				viewHolder.cb = (CheckBox) v.findViewById(R.id.cb_selected);
				// 保存所有的视图对象
				v.setTag(viewHolder);
			} else {
				v = convertView;
				viewHolder = (ViewHolder) convertView.getTag();
			}
			text = viewHolder.text;
			cb = viewHolder.cb;
			itemView = viewHolder.v;
			if (item.type == Item.SECTION) {
				cb.setVisibility(View.GONE);
				text.setTextColor(Color.parseColor("#929292"));
				text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			} else {
				// Reattached on every bind so it captures this row's current item. It toggles the
				// check box in the clicked row, updates item.checked so the state survives
				// recycling, adds or removes the member from the shared selection, swaps the
				// background and refreshes the title-bar count.
				itemView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View clickedView) {
						CheckBox cb_selected = (CheckBox) clickedView
								.findViewById(R.id.cb_selected);
						if (cb_selected.isChecked()) {
							selectedKlassesMembersList.remove(item.classMember);
							item.checked = false;
							cb_selected.setChecked(false);
							// setBackground exists only from Jelly Bean on; older releases use
							// setBackgroundDrawable.
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								itemView.setBackground(getResources()
										.getDrawable(
												R.drawable.bg_select_class_item));
							} else {
								itemView.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.bg_select_class_item));
							}
						} else {
							selectedKlassesMembersList.add(item.classMember);
							item.checked = true;
							cb_selected.setChecked(true);
							if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
								itemView.setBackground(getResources()
										.getDrawable(
												R.drawable.bg_select_class_item_pressed));
							} else {
								itemView.setBackgroundDrawable(getResources()
										.getDrawable(
												R.drawable.bg_select_class_item_pressed));
							}
						}
						// Example: selecting a third member formats the count string with 3;
						// removing the last one restores the plain label.
						if (selectedKlassesMembersList.size() > 0) {
							tv_bar_right_sendMessage.setText(String.format(
									getResources()
											.getString(
													R.string.tv_bar_right_select_members_count),
									selectedKlassesMembersList.size()));
						} else {
							tv_bar_right_sendMessage
									.setText(getResources()
											.getString(
													R.string.tv_bar_right_select_members));
						}
					}
				});
			}
			text.setText(textString);

			// The bound state comes from item.checked rather than the recycled check box, and
			// initCheckState then picks the background from it.
			cb.setChecked(checked);
			initCheckState(item, cb, itemView);
			return v;
		}

		/**
		 * Header rows get a flat light background; member rows get the pressed or normal drawable
		 * according to the check box state just set.
		 */
		private void initCheckState(final Item item, final CheckBox cb,
				final View v) {
			if (item.type == Item.SECTION) {
				v.setBackgroundColor(Color.parseColor("#f8f8f8"));
			} else {
				if (cb.isChecked()) {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						v.setBackground(getResources().getDrawable(
								R.drawable.bg_select_class_item_pressed));
					} else {
						v.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_select_class_item_pressed));
					}

				} else {
					if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
						v.setBackground(getResources().getDrawable(
								R.drawable.bg_select_class_item));
					} else {
						v.setBackgroundDrawable(getResources().getDrawable(
								R.drawable.bg_select_class_item));
					}

				}
			}
		}

		@Override
		public int getViewTypeCount() {
			// Matches the two type values, ITEM (0) and SECTION (1), which getItemViewType returns
			// directly.
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			return getItem(position).type;
		}

		@Override
		public boolean isItemViewTypePinned(int viewType) {
			// Only header rows are reported as pinned to PinnedSectionListView.
			return viewType == Item.SECTION;
		}

	}

	/** 保存的班级和班级id对象 */
	class KlassNameAndCode {
		private String klassName;
		private String klassCode;

		public KlassNameAndCode(String klassName, String klassCode) {
			super();
			this.klassName = klassName;
			this.klassCode = klassCode;
		}

		@Override
		public String toString() {
			return klassName + "---" + klassCode;
		}

	}

	/**
	 * One list row, either a class header or a member; checked carries the selection across view
	 * recycling.
	 */
	static class Item {
		public static final int ITEM = 0;
		public static final int SECTION = 1;
		public int sectionPosition;
		public int listPosition;
		public KlassMemberBean classMember;
		public String text;
		public String klassCode;
		public int type;
		public String guid;
		public boolean checked;

		public Item(int type, KlassMemberBean classMember) {
			super();
			this.type = type;
			this.classMember = classMember;
			// Copies klass code and guid out of the bean, so both row types need a bean that holds
			// a member.
			klassCode = classMember.getKlassCode();
			this.guid = classMember.getMember().getGuid();
		}

		@Override
		public String toString() {
			return text;
		}
	}

	/**
	 * Caches a row's views in its tag so recycled rows skip the findViewById lookups.
	 */
	static class ViewHolder {
		TextView text;
		View v;
		CheckBox cb;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_bar_left:

			finish();
			break;
		case R.id.tv_bar_right_sendMessage: // 提交选择
			// The changed selection is written back into the incoming bean and forwarded under the
			// same key, and this screen finishes so it is no longer on the back stack.
			selectedKlassesMemberListBean
					.setKlassesMembersList(selectedKlassesMembersList);
			Intent intent = new Intent(PinnedSectionListActivity.this,
					SendMessageActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("selectedKlassesMemberListBean",
					selectedKlassesMemberListBean);
			intent.putExtras(bundle);
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}
	}

}
