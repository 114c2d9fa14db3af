/*
 * Shows the personal tab with a title and three rows for account, notification settings and about,
 * each opening its own screen through a route looked up in Constant.PATH_ACTIVITY.
 */
package com.rendabex.rc.pager;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.rendabex.R;
import com.rendabex.rc.constant.Constant;

public class PersonalPager extends BasePager implements View.OnClickListener {

    private LinearLayout pcv_account;
    private LinearLayout pcv_config;
    private LinearLayout pcv_about;

    public PersonalPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View view = View.inflate(context, R.layout.fragment_personal, null);
        return view;
    }

    @Override
    public void initData() {
        initTopBar();
        tv_bar_title.setText(context.getResources().getString(R.string.tv_bar_title_personal));
        tv_bar_title.setVisibility(View.VISIBLE);

        pcv_account = (LinearLayout) view.findViewById(R.id.ll_account);
        pcv_config = (LinearLayout) view.findViewById(R.id.ll_config);
        pcv_about = (LinearLayout) view.findViewById(R.id.ll_about);
        // The settings row is made visible here; the other two rows keep the visibility set in the
        // layout.
        pcv_config.setVisibility(View.VISIBLE);

        pcv_account.setOnClickListener(this);
        pcv_config.setOnClickListener(this);
        pcv_about.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // Routes a row tap by view id to the helper that starts its screen; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.ll_account:
                myAccount();
                break;
            case R.id.ll_config:
                notifyConfig();
                break;
            case R.id.ll_about:
                aboutUs();
                break;
            default:
                break;
        }

    }

    private void aboutUs() {
        // Started from the plain context, so no result is returned and no transition is set,
        // unlike the screens opened from the class list.
        Intent aboutUsIntent = new Intent(context, Constant.PATH_ACTIVITY.get("/user/aboutUs"));
        context.startActivity(aboutUsIntent);
    }

    private void notifyConfig() {
        Intent notifyConfig = new Intent(context, Constant.PATH_ACTIVITY.get("/user/notifyConfig"));
        context.startActivity(notifyConfig);
    }

    private void myAccount() {
        Intent myAccountIntent = new Intent(context, Constant.PATH_ACTIVITY.get("/user/myAccount"));
        context.startActivity(myAccountIntent);
    }

}
