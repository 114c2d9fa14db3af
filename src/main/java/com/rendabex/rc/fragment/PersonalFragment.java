/*
 * Builds the personal-centre screen from four clickable rows and routes each tap through onClick
 * to one action. Three rows open activities whose classes are looked up in Constant.PATH_ACTIVITY
 * by a path key. The exit row first asks for confirmation through DialogUtils. A confirmed exit
 * clears the stored token and role, opens RegisterOrLogin and then calls exitApp on the
 * ExitActivityUtils instance.
 */
package com.rendabex.rc.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rendabex.R;
import com.rendabex.rc.activity.RegisterOrLogin;
import com.rendabex.rc.constant.Constant;
import com.rendabex.rc.inte.IVerfyDialogCallBack;
import com.rendabex.rc.utils.DialogUtils;
import com.rendabex.rc.utils.ExitActivityUtils;
import com.rendabex.rc.utils.SharedPreferencesUtils;

/**
 * 文件描述：个人中心碎片
 */
public class PersonalFragment extends Fragment implements View.OnClickListener {

    // 控件
    private LinearLayout pcv_account, pcv_config, pcv_about, ll_exit;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Read from shared preferences each time the view is created, falling back to the given
        // default when no value is stored.
        token = SharedPreferencesUtils.getString(getActivity(), "token", "");

        View v = View.inflate(getActivity(), R.layout.fragment_personal, null);
        // 控件
        pcv_account = (LinearLayout) v.findViewById(R.id.ll_account);
        pcv_config = (LinearLayout) v.findViewById(R.id.ll_config);
        pcv_about = (LinearLayout) v.findViewById(R.id.ll_about);
        ll_exit = (LinearLayout) v.findViewById(R.id.ll_exit);

        // All four rows share this fragment as listener, so onClick tells them apart by view id; a
        // new row needs both a listener and a case.
        pcv_account.setOnClickListener(this);
        pcv_config.setOnClickListener(this);
        pcv_about.setOnClickListener(this);
        ll_exit.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        // An id with no matching case falls through and nothing happens.
        switch (v.getId()) {
            case R.id.ll_exit:
                exit();
                break;
            case R.id.ll_account:
                myAccount();
                break;
            case R.id.ll_config:
                notifyConfig();
                break;
            case R.id.ll_about:
                aboutUs();
                break;
        }
    }

    /**
     * 退出登录
     */
    private void exit() {

        DialogUtils.showVerifyDialog(getActivity(), "是否确认退出?", new IVerfyDialogCallBack() {
            @Override
            public void onPositiveClick(DialogInterface dialog, int which) {
                // Both keys are overwritten before the login screen starts, so whatever reads them
                // next sees the cleared values.
                SharedPreferencesUtils.putString(getActivity(), "token", "");
                SharedPreferencesUtils.putString(getActivity(), "role", "");

                Intent intent = new Intent(getActivity(), RegisterOrLogin.class);
                // The login activity is requested before exitApp is called.
                startActivity(intent);
                ExitActivityUtils.getInstance().exitApp();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog, int which) {

            }

        });

    }

    /**
     * 关于我们
     */
    private void aboutUs() {
        // The target class comes from the path map; the three navigation methods differ only in
        // the key they pass.
        Intent aboutUsIntent = new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/user/aboutUs"));
        startActivity(aboutUsIntent);
    }

    /**
     * 消息设置
     */
    private void notifyConfig() {
        Intent notifyConfig = new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/user/notifyConfig"));
        startActivity(notifyConfig);
    }

    /**
     * 我的账号
     */
    private void myAccount() {
        Intent myAccountIntent = new Intent(getActivity(), Constant.PATH_ACTIVITY.get("/user/myAccount"));
        startActivity(myAccountIntent);
    }
}
