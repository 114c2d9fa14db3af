/*
 * Shows the signed-in user's own classes in a pull-to-refresh list. The list is filled first from
 * the local class table and then page by page from the server. getData sends one request at a
 * time, and its success callback stores the parsed result in a field and posts REFRESH or LOADMORE
 * to the handler. The handler then rebuilds or extends klassesList, advances page and redraws
 * through loadData. A refresh rewrites the local class table, and once no pages remain,
 * deleteKlassNotices drops stored notices of classes no longer listed; push callbacks replace a
 * class in place when a member joins or leaves.
 */
package com.rendabex.rc.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.CreateClassActivity;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.KlassesListBean;
import com.rendabex.rc.bean.KlassesListItemBean;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.db.dao.KlassNoticesDatabaseDao;
import com.rendabex.rc.db.dao.KlassesDatabaseDao;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnGetPushData;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.NoticePB;
import com.rendabex.rc.pb.PushPB;
import com.rendabex.rc.pb.UserKlassesPB;
import com.rendabex.rc.utils.CommonUtils;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.utils.ToastUtils;
import com.rendabex.rc.view.XListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class MyKlassesPager extends BasePager implements View.OnClickListener, XListView.IXListViewListener {

    /**
     * Message codes for the handler: REFRESH replaces the list with page 1, LOADMORE appends a
     * later page.
     */
    private static final int REFRESH = 0;
    private static final int LOADMORE = 1;
    private static final int CREATEKLASS = 2;
    private XListView lv_myClass;
    /**
     * The adapter's getView and getCount read this field, not their own list copy, so whatever
     * list the field holds is what is drawn; the handler and push callbacks change it in place.
     */
    private List<KlassPB.Klass.ListItem> klassesList = new ArrayList<>();
    private KlassesListBean klassesListBean = new KlassesListBean();
    private MyClassAdapter myAdapter;
    private TextView tv_noclass;
    private ProgressBar loading;
    /**
     * Set while a request is in flight; getData returns early while it is true, and both request
     * callbacks clear it.
     */
    private boolean isRequest;
    private String token;
    /**
     * Next page to request: reset to 1 by initData and onRefresh, and advanced by one after each
     * successful page, so after the first refresh it is 2.
     */
    private int page = 1;

    private KlassesDatabaseDao dao;
    private ResultBean1 klassOwnsResultBean;
    /**
     * Server's flag for further pages, saved under klassesHasMore so a cached list can still page
     * before the network answers.
     */
    private boolean hasMore;
    private IOnGetPushData onGetPushData = new IOnGetPushData() {

        @Override
        public void newStamp(PushPB.Push push) {


        }

        @Override
        public void newNotice(List<NoticePB.Notice.ListItem> newNoticeList) {

        }

        // Swaps in the class object carried by the push at the same position, matched by klass
        // code, so the row shows the updated data; a class not in the list is ignored.
        @Override
        public void newMemberContext(PushPB.Push push) {
            KlassPB.Klass.ListItem klass = push.getNewKlassMember().getKlass();
            int index = -1;
            for (KlassPB.Klass.ListItem klassItem : klassesList) {
                if (klassItem.getKlassCode().equals(klass.getKlassCode())) {
                    index = klassesList.indexOf(klassItem);
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            klassesList.remove(index);
            klassesList.add(index, klass);
            myAdapter.notifyDataSetChanged();
        }

        @Override
        public void newCheckContext(PushPB.Push push) {


        }

        // Same in-place replacement as newMemberContext, here for a member leaving the class.
        @Override
        public void memberExitKlass(PushPB.Push push) {
            KlassPB.Klass.ListItem klass = push.getMemberExitKlass().getKlass();
            int index = -1;
            for (KlassPB.Klass.ListItem klassItem : klassesList) {
                if (klassItem.getKlassCode().equals(klass.getKlassCode())) {
                    index = klassesList.indexOf(klassItem);
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            klassesList.remove(index);
            klassesList.add(index, klass);
            myAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Constructed without a Looper, so it runs on the looper of the thread that creates the pager;
     * getData's callback hands results here before any list or view change.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            // Reads the result stored by getData's success callback just before this message was
            // sent; the message itself carries no data.
            final UserKlassesPB.UserKlasses userKlasses = klassOwnsResultBean.getUserKlassOwns().getKlasses();
            hasMore = userKlasses.getHasMore();
            SharedPreferencesUtils.putBoolean(context, "klassesHasMore", hasMore);
            switch (msg.what){
                case REFRESH:
                    klassesList.clear();
                    // Only page 1 is written to the local table; later pages stay in memory, so a
                    // cached start shows page 1 only.
                    dao.deleteTable("klasses");
                    for(KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()){
                        klassesList.add(listItem);
                        dao.insertKlass(listItem);
                    }
                    // Runs as a posted Runnable, which executes after this message is handled and
                    // does not pass through handleMessage. Only a complete list may drop other
                    // classes' notices, so with more pages to come it waits for the last one.
                    if (!hasMore) {
                        deleteKlassNotices(klassesList);
                    }
                    // page now names the next page to fetch, so after page 1 it is 2.
                    page++;
                    break;
                case LOADMORE:
                    for (KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()) {
                        klassesList.add(listItem);
                    }
                    if (!hasMore) {
                        deleteKlassNotices(klassesList);
                    }
                    page++;
                    break;
            }
            // Redraws and stops the refresh or load-more indicator in both cases.
            loadData();
            onLoad();
        }
    };

    /**
     * 清除本地数据库中已不在班级列表里的班级的通知
     * @param klassesList
     */
    protected void deleteKlassNotices(final List<KlassPB.Klass.ListItem> klassesList) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                List<String> klassCodeList = new ArrayList<String>();
                for(KlassPB.Klass.ListItem listItem:klassesList){
                    klassCodeList.add(listItem.getKlassCode());
                }
                List<String> deleteKlassesList = new ArrayList<String>();
                KlassNoticesDatabaseDao klassNoticesDao = new KlassNoticesDatabaseDao(context);
                // Codes of every class with stored notices; any code absent from the current list
                // has its notices cleared, so stored A and B with list A clears only B.
                List<String> queryKlassCodeList = klassNoticesDao.queryKlassCodeList();
                for(String klassCode : queryKlassCodeList){

                    if(!klassCodeList.contains(klassCode)){
                        deleteKlassesList.add(klassCode);
                    }
                }
                /*执行删除操作*/
                for(String klassCode : deleteKlassesList){
                    klassNoticesDao.clearKlassNotices(klassCode);
                }
            }
        });
    }

    public MyKlassesPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_myclass, null);
        return view;
    }

    @Override
    public void initData() {
        initTopBar();
        // Empty string when no token is stored; the same value keys the cache check in
        // getLocalData.
        token = SharedPreferencesUtils.getString(context, "token", "");
        lv_myClass = (XListView) view.findViewById(R.id.lv_myClass);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        tv_noclass = (TextView) view.findViewById(R.id.tv_noclass);
        tv_bar_title.setText("我创建的班级");
        tv_bar_title.setVisibility(View.VISIBLE);
        iv_bar_right_add.setVisibility(View.VISIBLE);
        lv_myClass.setPullLoadEnable(true);
        lv_myClass.setXListViewListener(this);
        lv_myClass.setXListViewListener(this);
        lv_myClass.setOnScrollListener(new MyOnScrollListener());
        lv_myClass.setOnItemClickListener(new MyOnItemClickListener());
        iv_bar_right_add.setOnClickListener(this);

        //长按发送通知
        iv_bar_right_add.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                // Long press on the add button opens the message-sending screen.
                sendMessage();
                return false;
            }
        });
        dao = new KlassesDatabaseDao(context);
        // The cached list is shown first, then page 1 is requested to replace it.
        getLocalData();
        page = 1;
        getData(page);
    }


    private void getLocalData() {
        String lastToken = SharedPreferencesUtils.getString(context, "klassLastToken", "");
        // The cache is reused only when this token matches the one stored with it; otherwise the
        // token is recorded and the table waits to be rewritten by the next refresh.
        if(dao.hasRecord() && lastToken.equals(token)){               //本地数据库有数据 且登录用户没有换过
            klassesList = dao.queryKlasses();
            loadData();
            hasMore = SharedPreferencesUtils.getBoolean(context, "klassesHasMore", false);
        }else{
            SharedPreferencesUtils.putString(context, "klassLastToken", token);
        }
    }

    public ListView getListView() {
        return lv_myClass;
    }

    /**
     * Shows the empty-state text when the list is empty, creates the adapter on the first call and
     * otherwise only notifies it, then mirrors the list into klassesListBean.
     */
    private void loadData() {

        if (klassesList.size() == 0) {
            tv_noclass.setVisibility(View.VISIBLE);
        } else {
            tv_noclass.setVisibility(View.GONE);
        }
        if (myAdapter == null) {
            myAdapter = new MyClassAdapter(klassesList);
            lv_myClass.setAdapter(myAdapter);
        } else {
            myAdapter.notifyDataSetChanged();
        }
        klassesListBean.setKlassesList(klassesList);
    }


    private void sendMessage() {

        // The target activity is looked up by route in Constant.PATH_ACTIVITY; the casts below
        // require the pager's context to be a MainActivity.
        Intent sendMessageIntent = new Intent(context, Constant.PATH_ACTIVITY.get("/user/sendMsg"));
        Bundle bundle = new Bundle();
        sendMessageIntent.putExtras(bundle);
        ((MainActivity) context).startActivityForResult(sendMessageIntent, 0);
        ((MainActivity) context).overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bar_right_add:
                // Opens class creation with isRegist false; the casts below require the pager's
                // context to be a MainActivity.
                Intent createClass = new Intent(context, CreateClassActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isRegist", false);
                createClass.putExtras(bundle);
                ((MainActivity) context).startActivity(createClass);

                ((MainActivity) context). overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
                break;
            default:
                break;
        }

    }


    static class ViewHolder {
        TextView tv_className;
        TextView tv_classSize;
        // 是否允许加入
        ImageView iv_allow_join;
        //通知数
        TextView tv_noticeCount;
    }

    /**
     * Rows are drawn from klassesList rather than the list passed to the constructor.
     */
    public class MyClassAdapter extends BasicAdapter {

        private List list;

        public MyClassAdapter(List list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates and caches a row's views once; recycled rows fetch them back from the tag.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_myclass, null);
                holder = new ViewHolder();
                holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
                holder.tv_classSize = (TextView) convertView.findViewById(R.id.tv_classSize);
                holder.iv_allow_join = (ImageView) convertView.findViewById(R.id.iv_allow_join);
                holder.tv_noticeCount = (TextView) convertView.findViewById(R.id.tv_notice_count);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_className.setText(klassesList.get(position).getName());
            holder.tv_classSize.setText(klassesList.get(position).getDetail());
            holder.tv_noticeCount.setText(klassesList.get(position).getNoticeCount());
            // The icon shows only for classes that do not allow joining.
            if (klassesList.get(position).getAllowJoin()) {
                holder.iv_allow_join.setVisibility(View.GONE);
            } else {
                holder.iv_allow_join.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public int getCount() {
            return klassesList.size();
        }

    }

    /**
     * 点击进入班级详情
     */
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Positions are offset by one: position 0 is not a class, so position 3 opens
            // klassesList entry 2.
            if(klassesList.size() == 0 || position == 0){
                return;
            }
            KlassPB.Klass.ListItem listItem = klassesList.get(position - 1);
            KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
            klassesListItemBean.setKlassesListItem(listItem);
            Intent showClass = new Intent(context, Constant.PATH_ACTIVITY.get("/klass/show"));
            Bundle bundle = new Bundle();
            // Passes the class wrapped in a Serializable bean under the key klassesListItemBean.
            bundle.putSerializable("klassesListItemBean", klassesListItemBean);
            showClass.putExtras(bundle);
            context.startActivity(showClass);
        }

    }

    @Override
    public void onRefresh() {
        // Refresh always restarts from page 1, which the handler treats as a full replacement.
        page = 1;
        getData(page);
    }

    @Override
    public void onLoadMore() {
        // No request is made once the server has reported no further pages; the footer stops.
        if (hasMore) {
            getData(page);
        } else {
            lv_myClass.stopLoadMore();
        }
    }

    private void onLoad() {
        // Stops both indicators, so one call covers refresh and load-more outcomes.
        lv_myClass.stopRefresh();
        lv_myClass.stopLoadMore();
    }

    private void getData(final int page) {
        // Drops the call on a rapid repeat or while another request is pending, so repeated scroll
        // and pull triggers do not start a second request.
        if (CommonUtils.isFastDoubleClick() || isRequest) {
            return;
        }
        isRequest = true;
        // The spinner appears only when there is nothing, cached or fetched, to show.
        if (klassesList.size() == 0) {
            loading.setVisibility(View.VISIBLE);
        }
        HttpReq httpReq = new HttpReq(context);
        httpReq.getQueryMap().put("token", token);
        RequestParams rp = new RequestParams();
        rp.put("page", page);
        httpReq.get("https://service.example/api/user/klasses/owns", rp, new IOnHttpRequestComplete() {

            @Override
            public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] datas) {
                HttpHandler httpHandler = new HttpHandler();
                if (statusCode == 200) {
                    klassOwnsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(datas), Option.USERKLASSOWNS);
                    // The requested page, not the field, picks the message: page 1 replaces the
                    // list, any other page appends.
                    if (page == 1) {
                        handler.sendEmptyMessage(REFRESH);
                    } else {
                        handler.sendEmptyMessage(LOADMORE);
                    }
                } else {
                    // A non-200 reply leaves the list as it is and only stops the indicators.
                    DialogUtils.showPromptDialog(context, statusCode, datas);
                    onLoad();
                }
                // Cleared on both branches so later loads are not blocked.
                isRequest = false;
                loading.setVisibility(View.GONE);
                return klassOwnsResultBean;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] datas, Throwable error) {
                ToastUtils.showFailure(context, statusCode, datas);
                isRequest = false;
                loading.setVisibility(View.GONE);
                onLoad();
            }
        });
    }

    private class MyOnScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastVisiblePosition = view.getLastVisiblePosition();
            // Loads the next page when the last visible row is two before the end, for example at
            // position 10 when totalItemCount is 12; getData's guards absorb repeat calls while
            // scrolling.
            if (lastVisiblePosition == totalItemCount - 2) {
                if (hasMore) {
                    getData(page);
                }
            }
        }

    }


    /**
     * Returns the live list; callers that change it must notify the adapter for the rows to
     * update.
     */
    public List<KlassPB.Klass.ListItem> getKlassesList() {
        return klassesList;
    }

    public MyClassAdapter getMyAdapter() {
        return myAdapter;
    }

    public TextView getNoClassTextView() {
        return tv_noclass;
    }


    /**
     * Listener for push updates, which replaces changed classes in the live list.
     */
    public IOnGetPushData getOnGetPushData() {
        return onGetPushData;
    }

}
