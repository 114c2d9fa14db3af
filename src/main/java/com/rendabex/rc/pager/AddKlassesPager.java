/*
 * Shows the user's joined klasses in a pull-to-refresh list, filled first from the local database
 * and then from the server one page at a time. initData wires up the views, loads the cached rows
 * only when they belong to the current token, and then requests page 1. getData allows only one
 * request at a time, guarded by isRequest. Its reply is parsed into klassJoinsResultBean and
 * handed to the Handler, which rebuilds or extends klassesList, advances page, and prunes notices
 * once the last page has arrived. Scrolling near the end fetches further pages while hasMore is
 * true, and tapping a row opens that klass.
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
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;
import com.rendabex.rc.activity.MainActivity;
import com.rendabex.rc.activity.UserAddClassActivity;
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
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassJoinsPB;
import com.rendabex.rc.pb.UserKlassesPB;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.XListView;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;

public class AddKlassesPager extends BasePager implements View.OnClickListener, XListView.IXListViewListener {
    /**
     * Backing data for the list. AddClassAdapter reads this field directly in getCount and
     * getView, so changes appear after notifyDataSetChanged.
     */
    private List<KlassPB.Klass.ListItem> klassesList;
    private XListView lv_addedClass;
    private AddClassAdapter adapter;
    private ProgressBar loading;
    /**
     * True while a request is in flight. getData ignores calls while it is set, and both callbacks
     * clear it.
     */
    private boolean isRequest;
    private String token;
    /**
     * Next page to request. It is reset to 1 on refresh and incremented after each handled reply:
     * the page-1 reply makes it 2, so the next scroll-triggered fetch asks for page 2.
     */
    private int page;
    private TextView tv_noclass;
    private KlassesListBean klassesListBean;
    //handler的消息
    private static final int REFRESH = 0;
    private static final int LOADMORE = 1;
    private KlassesDatabaseDao dao;
    private UserKlassesPB.UserKlasses userKlasses;
    /**
     * Written in onSuccess just before the message is sent; the Handler reads it when it processes
     * the message.
     */
    private ResultBean1 klassJoinsResultBean;
    /**
     * Taken from the server reply, or restored from the stored "klassesHasMore" value along with
     * the cached rows. While it is false, scrolling fetches nothing more.
     */
    private boolean hasMore;
    public AddKlassesPager(Context context) {
        super(context);
        klassesList = new ArrayList<>();
        klassesListBean = new KlassesListBean();
        page = 1;
    }

    @Override
    public View initView() {
        View v = View.inflate(context,R.layout.fragment_addedclass,null);
        return v;
    }
    public List<KlassPB.Klass.ListItem> getKlassesList(){
        return klassesList;
    }
    public AddClassAdapter getAdapter() {
        return adapter;
    }
    /**
     * Clears stored notices for every klass code in the notices table that is missing from the
     * given list. For example, if the list holds A and B and the notices table holds A and C, only
     * C's notices are cleared. Membership is checked with List.contains, so the cost grows with
     * both list sizes.
     */
    protected void  deleteKlassNotices(List<KlassPB.Klass.ListItem> klassesList){
        List<String> klassCodeList = new ArrayList<>();
        for(KlassPB.Klass.ListItem listItem:klassesList){
            klassCodeList.add(listItem.getKlassCode());
        }
        List<String> deleteKlassesList = new ArrayList<>();
        KlassNoticesDatabaseDao klassNoticesDao = new KlassNoticesDatabaseDao(context);
        List<String> queryKlassCodeList = klassNoticesDao.queryKlassCodeList();
        for(String klassCode:queryKlassCodeList){
            if(!klassCodeList.contains(klassCode)){
                deleteKlassesList.add(klassCode);
            }
        }
        for(String klassCode:deleteKlassesList){
            klassNoticesDao.clearKlassNotices(klassCode);
        }
    }
    @Override
    public void initData() {
        initTopBar();
        tv_bar_title.setText(context.getResources().getString(R.string.tv_fragment_personal_myclass_text));
        tv_bar_title.setVisibility(View.VISIBLE);
        iv_bar_right_add.setVisibility(View.VISIBLE);
        // The token must be read before getLocalData, which compares it with the stored
        // "lastToken". It is also sent with every request.
        token = SharedPreferencesUtils.getString(context,"token","");

        lv_addedClass = (XListView) view.findViewById(R.id.lv_addedClass);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        tv_noclass = (TextView) view.findViewById(R.id.tv_noclass);

        lv_addedClass.setPullLoadEnable(true);
        lv_addedClass.setXListViewListener(this);
        lv_addedClass.setOnScrollListener(new MyOnScrollListener());
        lv_addedClass.setOnItemClickListener(new MyOnItemClickListener());
        iv_bar_right_add.setOnClickListener(this);

        // The DAO must exist before getLocalData queries it.
        dao = new KlassesDatabaseDao(context);
        getLocalData();

        // Always fetches page 1 after any cached rows are shown. On arrival, its reply replaces
        // both the list and the klasses table.
        page = 1;
        getData(page);
    }

    public ListView getListView() {
        return lv_addedClass;
    }

    public TextView getNoClassTextView(){
        return tv_noclass;
    }



    /**
     * Cached rows are shown only when the table has records and the token that was current when
     * they were saved equals the current one. Otherwise the current token is stored as
     * "lastToken", so the rows saved from the coming reply are tied to it.
     */
    private void getLocalData(){
        String lastToken = SharedPreferencesUtils.getString(context,"lastToken","");
        if(dao.hasRecord() && lastToken.equals(token)){
            klassesList = dao.queryKlasses();
            loadData();
            hasMore = SharedPreferencesUtils.getBoolean(context, "klassesHasMore", false);
        }else {
            SharedPreferencesUtils.putString(context,"lastToken",token);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_bar_right_add: {
                Intent userAddClass = new Intent(context,UserAddClassActivity.class);
                context.startActivity(userAddClass);
                ((MainActivity)context).overridePendingTransition(R.anim.tran_send_up, R.anim.tran_send_out);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Ends both the pull-to-refresh header and the load-more footer indicators.
     */
    private void onLoad(){
        lv_addedClass.stopRefresh();
        lv_addedClass.stopLoadMore();
    }
    @Override
    public void onRefresh() {
        page = 1;
        getData(page);
    }

    /**
     * Paging is driven by MyOnScrollListener, not by this callback. The footer's indicator stops
     * here unless a request is in flight, whose reply stops it.
     */
    @Override
    public void onLoadMore() {
        if(!isRequest){
            lv_addedClass.stopLoadMore();
        }
    }

    private void getData(final int page){
        if(!isRequest){
            isRequest = true;
            // The spinner is shown only when no rows are displayed yet, such as on the first run
            // with an empty cache.
            if(klassesList.size() == 0){
                loading.setVisibility(View.VISIBLE);
            }
            HttpReq httpReq = new HttpReq(context);
            // The token goes into the query map while the page goes into the request params.
            httpReq.getQueryMap().put("token", token);
            RequestParams rp = new RequestParams();
            rp.put("page", page);
            httpReq.get("https://api.example/api/user/klasses/joins", rp, new IOnHttpRequestComplete() {
                @Override
                public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    HttpHandler httpHandler = new HttpHandler();
                    // A non-200 status here is handled like a failure: a prompt is shown, the
                    // indicators stop, no message is sent, and page stays unchanged, so the same
                    // page is requested again next time.
                    if(statusCode == 200){
                        //成功
                        klassJoinsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERKLASSJOINS);
                        // Uses the captured page parameter, not the field, to decide between
                        // replacing and appending.
                        if(page == 1){
                            handler.sendEmptyMessage(REFRESH);
                        }else{
                            handler.sendEmptyMessage(LOADMORE);
                        }
                    }else {
                        DialogUtils.showPromptDialog(context,statusCode,responseBody);
                        onLoad();
                    }
                    isRequest = false;
                    loading.setVisibility(View.GONE);
                    return klassJoinsResultBean;
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                    DialogUtils.showPromptDialog(context,statusCode,responseBody);
                    isRequest = false;
                    loading.setVisibility(View.GONE);
                    onLoad();
                }
            });
        }
    }

    /**
     * Runs for both message codes. It first refreshes hasMore from the parsed reply and persists
     * it, so a restart restores the same paging state alongside the cached rows.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            UserKlassJoinsPB.UserKlassJoins klassJoins = klassJoinsResultBean.getUserKlassJoins();
            userKlasses = klassJoins.getKlasses();
            hasMore = userKlasses.getHasMore();
            SharedPreferencesUtils.putBoolean(context,"klassesHasMore",hasMore);
            switch (msg.what){
                case REFRESH:
                    // On refresh, both the in-memory list and the klasses table are emptied and
                    // refilled from page 1.
                    klassesList.clear();
                    dao.deleteTable("klasses");
                    for(KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()){
                        klassesList.add(listItem);
                        dao.insertKlass(listItem);
                    }
                    // Notices are kept only for klasses in the complete list, so with more pages to
                    // come the clean-up waits for the last one.
                    if(!hasMore){
                        deleteKlassNotices(klassesList);
                    }
                    page++;
                    break;
                case LOADMORE:
                    // Later pages are appended in memory only and are not written to the klasses
                    // table.
                    for(KlassPB.Klass.ListItem listItem : userKlasses.getKlassesList()){
                        klassesList.add(listItem);
                    }
                    if(!hasMore){
                        deleteKlassNotices(klassesList);
                    }
                    page++;
                    break;
            }
            loadData();
            onLoad();
        }
    };
    /**
     * Toggles the empty-state text. On the first call it creates the adapter over klassesList;
     * after that it only notifies, since the adapter reads the same field.
     */
    private void loadData(){
        if(klassesList.size() == 0){
            tv_noclass.setVisibility(View.VISIBLE);
        }else {
            tv_noclass.setVisibility(View.GONE);
        }
        if(adapter == null){
            adapter = new AddClassAdapter(klassesList);
            lv_addedClass.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
        klassesListBean.setKlassesList(klassesList);
    }
    /**
     * Counts and binds rows from the outer klassesList, showing each item's name and detail.
     */
    public class AddClassAdapter extends BasicAdapter{
        private List list;
        public AddClassAdapter(List list) {
            super(list);
            this.list = list;
        }

        @Override
        public int getCount() {
            return klassesList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Reuses recycled row views through the ViewHolder tag, inflating and looking up the
            // two text views only for new rows.
            if(convertView == null){
                convertView = View.inflate(context,R.layout.item_addedclass,null);
                holder = new ViewHolder();
                holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
                holder.tv_classOwner = (TextView) convertView.findViewById(R.id.tv_classOwner);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_className.setText(klassesList.get(position).getName());
            holder.tv_classOwner.setText(klassesList.get(position).getDetail());
            return convertView;
        }
    }
    static class ViewHolder{
        TextView tv_className;
        TextView tv_classOwner;
    }
    private class MyOnItemClickListener implements AdapterView.OnItemClickListener{
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is skipped and the remaining positions are offset by one, so list
            // position 1 maps to klassesList index 0.
            if(position != 0){
                KlassPB.Klass.ListItem listItem = klassesList.get(position - 1);
                KlassesListItemBean klassesListItemBean = new KlassesListItemBean();
                klassesListItemBean.setKlassesListItem(listItem);

                // The target activity is looked up in Constant.PATH_ACTIVITY under "/klass/show".
                // The token and the tapped item, wrapped in a serializable bean, go along as
                // extras.
                Intent showClass = new Intent(context,Constant.PATH_ACTIVITY.get("/klass/show"));
                Bundle bundle = new Bundle();
                bundle.putString("token",token);
                bundle.putSerializable("klassesListItemBean",klassesListItemBean);
                showClass.putExtras(bundle);
                context.startActivity(showClass);
            }
        }
    }
    private class MyOnScrollListener implements AbsListView.OnScrollListener{
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastVisiblePosition = view.getLastVisiblePosition();
            // Fires when the last visible position equals totalItemCount - 2. With 12 items, for
            // example, it fires when position 10 becomes the last visible one. onScroll repeats
            // often, but isRequest blocks duplicate calls while a request is running.
            if (lastVisiblePosition == totalItemCount - 2 && hasMore) {
                getData(page);
            }
        }
    }
}
