/*
 * Wires the four feedback buttons (star, agree, reject, doubt) of a popup view to one shared
 * listener. Clicks are dispatched by view id to the matching IOnFeedBackClick method, which always
 * receives the view stored at setup, not the clicked button.
 */
package com.rendabex.rc.utils;

import android.view.View;
import android.widget.Button;

import com.rendabex.R;
import com.rendabex.rc.inte.IOnFeedBackClick;

/**
 * Discription:
 * <p/>
 *为传入的FeedbackPopupView中的四个按钮设置点击事件，
 *点击时调用回调监听中对应的On...Click方法
 */
public class FeedBackPopupViewClickUtils {

    /**
     * Hold the latest callback and target view; each setup call overwrites them, so buttons wired
     * by an earlier call on the same instance report to the newest pair.
     */
    private IOnFeedBackClick iOnFeedBackClick;
    private View view;

    /**
     * The popup must contain all four button ids, since a missing one is null when its listener is
     * set.
     */
    public void feedBackOnClickListener(View feedbackPopupView, IOnFeedBackClick iOnFeedBackClick,View view) {
        this.iOnFeedBackClick = iOnFeedBackClick;
        this.view = view;
        Button btn_star = (Button) feedbackPopupView.findViewById(R.id.bt_star);
        Button btn_agree = (Button) feedbackPopupView.findViewById(R.id.bt_agree);
        Button btn_reject = (Button) feedbackPopupView.findViewById(R.id.bt_reject);
        Button btn_doubt = (Button) feedbackPopupView.findViewById(R.id.bt_doubt);

        btn_star.setOnClickListener(new MyOnClickListener());
        btn_agree.setOnClickListener(new MyOnClickListener());
        btn_reject.setOnClickListener(new MyOnClickListener());
        btn_doubt.setOnClickListener(new MyOnClickListener());
    }

    private class MyOnClickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            // Ids other than the four buttons fall through and are ignored.
            switch (v.getId()) {
                case R.id.bt_star:
                    iOnFeedBackClick.OnStarClick(view);
                    break;
                case R.id.bt_agree:
                    iOnFeedBackClick.OnAgreeClick(view);
                    break;
                case R.id.bt_reject:
                    iOnFeedBackClick.OnRejectClick(view);
                    break;
                case R.id.bt_doubt:
                    iOnFeedBackClick.OnDoubtClick(view);
                    break;
            }
        }
    }
}
