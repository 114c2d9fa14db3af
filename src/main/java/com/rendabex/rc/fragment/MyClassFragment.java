/*
 * Shows the classes the signed-in user owns as a paged list with pull-to-refresh and load-more.
 * getData requests one page, and its success callback parses the reply. It then posts REFRESH for
 * page 1 or LOADMORE for later pages to handler, which replaces or appends to klassesList,
 * advances page, creates or refreshes the adapter and closes the list's indicators through onLoad.
 * page, hasMore and klassesList are shared by the lifecycle callbacks, the list callbacks and
 * handler, so a load must start at page 1 through onResume or onRefresh before onLoadMore can
 * continue. The create buttons and row taps launch other screens.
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
import android.widget.Toast;

import com.rendabex.R;
import com.rendabex.rc.activity.CreateClassActivity;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnGetPushData;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassesPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.XListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MyClassFragment extends Fragment implements View.OnClickListener, XListView.IXListViewListener {

    private Context context;
    private IOnGetPushData onGetPushData;
    private View footerView;
    private XListView lv_myClass;
    private LinearLayout ll_footer_createClass;
    private LinearLayout ll_createClass;

    private String token;
    private HttpReq httpReq;
    private ResultBean1 klassOwnsResultBean;
    private List<KlassPB.Klass.ListItem> klassesList = new ArrayList<KlassPB.Klass.ListItem>();
    /**
     * Copied from each successful reply; onLoadMore only requests another page while it is true.
     */
    private boolean hasMore;
    private MyClassAdapter myAdapter;

    /**
     * Receives a reference to klassesList after every successful load.
     */
    private KlassesListBean klassesListBean = new KlassesListBean();


    //定义常量,便于区分header和footer数据添加
    private final static int REFRESH = 0;
    /**
     * These are the what codes of handler's messages: REFRESH replaces the list, LOADMORE appends
     * to it.
     */
    private final static int LOADMORE = 1;

    /**
     * Next page to request: it starts at 1 and handler increments it after each successful load,
     * so once page 1 has arrived it holds 2.
     */
    private int page = 1;


    public IOnGetPushData getOnGetPushData() {
        return onGetPushData;
    }

    public void setOnGetPushData(IOnGetPushData onGetPushData) {
        this.onGetPushData = onGetPushData;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first, and notifying an existing adapter, empties the list on screen until the
        // page-1 reply arrives.
        klassesList.clear();
        if (myAdapter != null) {
            myAdapter.notifyDataSetChanged();
        }
        page = 1;
        // The token is reread on every resume, so a token saved while the fragment was paused is
        // used on return.
        token = SharedPreferencesUtils.getString(context, "token", "");
        getData(page);
    }

    /**
     * 获取数据
     *
     * @param page
     */
    private void getData(int page) {
        HttpReq httpReq = new HttpReq(getActivity());
        httpReq.getQueryMap().put("token", token);
        RequestParams rp = new RequestParams();
        // The page number goes in the request parameters, while the token stays in the query map.
        rp.put("page", page);
        httpReq.get("https://school.example/api/user/klasses/owns", rp, new IOnHttpRequestComplete() {
            @Override
            public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                HttpHandler httpHandler = new HttpHandler();
                klassOwnsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERKLASSOWNS);
                if (klassOwnsResultBean != null) {
                    // This tests the parameter, not the field: the page that was asked for picks
                    // the message, so a request for page 1 replaces the list and any later page is
                    // appended.
                    if (page == 1) {
                        handler.sendEmptyMessage(REFRESH);
                    } else {
                        handler.sendEmptyMessage(LOADMORE);
                    }
                }
                return klassOwnsResultBean;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // No message is sent on failure, so page and the list stay as they were.
                ToastUtils.showFailure(context,statusCode,responseBody);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reads the reply stored by the most recent success callback.
            UserKlassesPB.UserKlasses userKlasses = klassOwnsResultBean.getUserKlassOwns().getKlasses();
            hasMore = userKlasses.getHasMore();
            switch (msg.what) {
                case REFRESH:
                    // Clearing again here drops any rows added between the resume-time clear and
                    // this reply.
                    klassesList.clear();
                    for (KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()) {
                        klassesList.add(listItem);
                    }
                    // After a refresh, page becomes 2, ready for the first load-more.
                    page++;
                    break;
                case LOADMORE:
                    for (KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()) {
                        klassesList.add(listItem);
                    }
                    // Example: after page 2 is appended, page becomes 3, and the next onLoadMore
                    // requests page 3.
                    page++;
                    break;
            }

            // The adapter is created once and keeps the same list object, so later loads only need
            // notifyDataSetChanged.
            if (myAdapter == null) {
                myAdapter = new MyClassAdapter(klassesList);
                lv_myClass.setAdapter(myAdapter);
            } else {
                myAdapter.notifyDataSetChanged();
            }
            klassesListBean.setKlassesList(klassesList);

            // Runs after both refresh and load-more replies, so the list's indicators close either
            // way.
            onLoad();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        View v = View.inflate(getActivity(), R.layout.fragment_myclass, null);
        lv_myClass = (XListView) v.findViewById(R.id.lv_myClass);
        footerView = View.inflate(getActivity(), R.layout.list_myclass_footer, null);
        lv_myClass.addFooterView(footerView);

        ll_footer_createClass = (LinearLayout) footerView.findViewById(R.id.ll_footer_createClass);
        ll_createClass = (LinearLayout) v.findViewById(R.id.ll_createClass);

        // Turns on the list's load-more trigger, which reaches onLoadMore through the listener set
        // next.
        lv_myClass.setPullLoadEnable(true);
        lv_myClass.setXListViewListener(this);

        lv_myClass.setOnScrollListener(new MyOnScrollListener());
        lv_myClass.setOnItemClickListener(new MyOnItemClickListener());
        ll_createClass.setOnClickListener(this);
        ll_footer_createClass.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        Intent createClass = new Intent(getActivity(), CreateClassActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putBoolean("isRegist", false);
        createClass.putExtras(bundle);
        startActivity(createClass);
    }

    private void onLoad() {
        // Both indicators are stopped whichever kind of load finished, so one method serves
        // refresh and load-more.
        lv_myClass.stopRefresh();
        lv_myClass.stopLoadMore();
        lv_myClass.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        /**
         * 加载数据
         */
        Toast.makeText(getActivity(), "下拉刷新", Toast.LENGTH_SHORT).show();
        // Resetting page to 1 routes the reply through REFRESH, replacing the list instead of
        // appending to it.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        /**
         * 加载更多数据
         */
        Toast.makeText(getActivity(), "加载更多", Toast.LENGTH_SHORT).show();
        // hasMore comes from the last reply; before any reply it is false, so load-more only shows
        // the no-more-data message.
        if (hasMore) {
            getData(page);
        } else {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }

    }

    static class ViewHolder {
        TextView tv_className;
        TextView tv_classSize;
    }

    /**
     * 滚动到列表底部时隐藏创建班级按钮
     */
    private class MyOnScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastVisiblePosition = view.getLastVisiblePosition();
            // totalItemCount counts every row the list holds, including added header and footer
            // views; with 10 rows, reaching row 9 hides the top create bar.
            if (lastVisiblePosition == totalItemCount - 1) {
                ll_createClass.setVisibility(View.GONE);

            } else {
                ll_createClass.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 定义adapter,listview绑定
     */
    private class MyClassAdapter extends BasicAdapter {
        private List list;

        public MyClassAdapter(List list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.item_myclass, null);
                holder = new ViewHolder();
                holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
                holder.tv_classSize = (TextView) convertView.findViewById(R.id.tv_classSize);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reads the outer klassesList, which is the same list passed to the constructor.
            holder.tv_className.setText(klassesList.get(position).getName());
            holder.tv_classSize.setText(klassesList.get(position).getDetail());
            return convertView;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    /**
     * 点击条目打开班级详情,位置减去列表头
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Taps are ignored while the list is empty.
            if (klassesList.size() != 0) {
                System.out.println("班级--点击的是:" + (position-1));
                // Row 1 maps to klassesList index 0 because of the one-row offset.
                KlassPB.Klass.ListItem listItem = klassesList.get(position - 1);
                KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
                klassesListItemBean.setKlassesListItem(listItem);
                Intent showClass = new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/klass/show"));
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                // The whole list item is passed, wrapped in a serializable bean, instead of
                // separate code and name extras.
                bundle.putSerializable("klassesListItemBean", klassesListItemBean);
                showClass.putExtras(bundle);
                startActivity(showClass);
            }
        }
    }

}
