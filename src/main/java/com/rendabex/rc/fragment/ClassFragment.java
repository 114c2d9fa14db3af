/*
 * Shows the classes the signed-in user has joined. Each resume fetches the joined-class list with
 * the stored token. The success callback parses the reply and posts an empty message to handler,
 * which then builds the adapter and attaches the scroll and click listeners on the UI thread.
 * klassJoinsResultBean and klassesList are the shared state: the callback and handler write them,
 * and the adapter and listeners read them, so rows, scrolling and clicks only work after a
 * successful response. Tapping a row opens the class screen, and either add-class button opens
 * UserAddClassActivity.
 */
package com.rendabex.rc.fragment;

import android.app.Activity;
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
import com.rendabex.rc.activity.UserAddClassActivity;
import com.rendabex.rc.adapter.BasicAdapter;
import com.rendabex.rc.bean.ResultBean1;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.constant.Option;
import com.rendabex.rc.http.HttpHandler;
import com.rendabex.rc.http.HttpReq;
import com.rendabex.rc.inte.IOnHttpRequestComplete;
import com.rendabex.rc.pb.KlassPB;
import com.rendabex.rc.pb.UserKlassesPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.ElasticListView;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.apache.http.Header;

public class ClassFragment extends Fragment implements View.OnClickListener {

    private LinearLayout ll_footer_addClass;
    private View footerView;
    private LinearLayout ll_addClass;
    /**
     * Read from shared preferences in onCreateView, defaulting to an empty string, and sent both
     * as a request parameter and in the extras of every screen this fragment launches.
     */
    private String token;
    private HttpReq httpReq;
    /**
     * Written by the network callback just before handler is messaged, and replaced on every
     * resume.
     */
    private ResultBean1 klassJoinsResultBean;
    /**
     * Assigned only in handleMessage; the adapter, the row click listener and the scroll listener
     * all index into this same list.
     */
    private List<KlassPB.Klass.ListItem> klassesList;
    private ElasticListView lv_addedClass;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onResume() {
        System.out.println("addedClass flush");
        HttpReq httpReq = new HttpReq(getActivity());
        // The token travels as a query parameter; it was filled in onCreateView, which runs before
        // onResume.
        httpReq.getQueryMap().put("token", token);
        httpReq.get("https://school.example/api/user/klasses/joins", null, new IOnHttpRequestComplete() {
            @Override
            public ResultBean1 onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                HttpHandler httpHandler = new HttpHandler();
                // Parses the raw body with the USERKLASSJOINS option; a null result posts nothing,
                // so the list keeps whatever it showed before.
                klassJoinsResultBean = httpHandler.responseHandler(new ByteArrayInputStream(responseBody), Option.USERKLASSJOINS);
                if (klassJoinsResultBean != null) {
                    // UI work is handed to handler instead of touching views here; the message's
                    // what value is never read.
                    handler.sendEmptyMessage(0);
                }
                return klassJoinsResultBean;
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // When no body is present, nothing follows the prefix in the message.
                Toast.makeText(getActivity(), "请求出错:" + (responseBody == null ? "" : new String(responseBody)), Toast.LENGTH_SHORT).show();
            }
        });
        super.onResume();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Relies on klassJoinsResultBean having been set non-null just before the message was
            // sent.
            UserKlassesPB.UserKlasses userKlasses = klassJoinsResultBean.getUserKlassJoins().getKlasses();
            klassesList = userKlasses.getKlassesList();
            // A new adapter and fresh listeners are installed on every successful load rather than
            // refreshing the old adapter.
            lv_addedClass.setAdapter(new MyClassAdapter(klassesList));
            lv_addedClass.setOnScrollListener(new MyOnScrollListener());
            lv_addedClass.setOnItemClickListener(new MyOnItemClickListener());
        }
    };

    private class MyOnItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The target activity is looked up by path in Constant.PATH_ACTIVITY; isOwner false
            // tells that screen the class was joined, not owned.
            Intent showClass = new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/klass/show"));
            Bundle bundle = new Bundle();
            bundle.putString("token", token);
            bundle.putBoolean("isOwner", false);
            // Position is used directly as the list index because this list has a footer but no
            // header row.
            bundle.putString("klassCode", klassesList.get(position).getKlassCode());
            bundle.putString("klassName", klassesList.get(position).getName());
            showClass.putExtras(bundle);
            startActivity(showClass);
        }
    }

    private class MyOnScrollListener implements AbsListView.OnScrollListener {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            int lastVisiblePosition = view.getLastVisiblePosition();
            // The footer sits right after the last class, at index klassesList.size(); with 5
            // classes the footer is row 5, so once row 5 is the last visible the top add-class bar
            // hides while the footer's own add button is on screen.
            if (lastVisiblePosition == klassesList.size()) {
                ll_addClass.setVisibility(View.GONE);
            } else {
                ll_addClass.setVisibility(View.VISIBLE);
            }
        }
    }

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
                convertView = View.inflate(getActivity(), R.layout.item_addedclass, null);
                holder = new ViewHolder();
                holder.tv_className = (TextView) convertView.findViewById(R.id.tv_className);
                holder.tv_classOwner = (TextView) convertView.findViewById(R.id.tv_classOwner);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Reads the outer klassesList, which is the same list handed to the constructor.
            holder.tv_className.setText(klassesList.get(position).getName());
            holder.tv_classOwner.setText(klassesList.get(position).getIntro());
            return convertView;
        }

        @Override
        public int getCount() {
            return list.size();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        token = SharedPreferencesUtils.getString(getActivity(), "token", "");
        View v = View.inflate(getActivity(), R.layout.fragment_addedclass, null);

        lv_addedClass = (ElasticListView) v.findViewById(R.id.lv_addedClass);
        footerView = View.inflate(getActivity(), R.layout.list_addedclass_footer, null);
        lv_addedClass.addFooterView(footerView);


        ll_footer_addClass = (LinearLayout) footerView.findViewById(R.id.ll_footer_addClass);
        ll_addClass = (LinearLayout) v.findViewById(R.id.ll_addClass);

        // The top bar and the footer button share onClick, so both open the same add-class screen
        // with the token.
        ll_addClass.setOnClickListener(this);
        ll_footer_addClass.setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        Intent userAddClass = new Intent(getActivity(), UserAddClassActivity.class);
        userAddClass.putExtra("token", token);
        startActivity(userAddClass);
    }

    static class ViewHolder {
        TextView tv_className;
        TextView tv_classOwner;
    }
}
