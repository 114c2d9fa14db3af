/*
 * Base for pages that own an inflated root view and a shared custom top bar. The constructor
 * stores the context and immediately calls the subclass's initView, so the root view exists before
 * any subclass field initializer or constructor body runs. initView may therefore rely only on
 * context. initTopBar looks up the bar widgets in that root view and hides most of them, leaving
 * each subclass to show the ones it needs. initData is a separate step that callers invoke later.
 */
package com.rendabex.rc.pager;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendabex.R;

public abstract class BasePager {
    /**
     * 标题栏
     */
    public ImageView iv_bar_left;
    public ImageView iv_bar_right_trash;
    public ImageView iv_bar_right_forward;
    public ImageView iv_bar_right_sendMessage;
    public TextView tv_bar_left;
    public TextView tv_bar_title;
    public TextView tv_bar_right_sendMessage;
    public TextView tv_bar_classNum;
    public ImageView iv_bar_right_add;
    /**
     * 用来切换内容的
     */
    public LinearLayout ll_bar_tab;
    public TextView tv_myClass;
    public TextView tv_addedClass;
    /**
     * 自定义的标题栏
     */
    public RelativeLayout rl_bar;
    public LinearLayout ll_bar_title;

    public Context context;
    public View view;
    /**
     * initView runs here, before the subclass's own fields are set, so overrides must not depend
     * on those fields.
     */
    public BasePager(Context context){
        this.context = context;
        view = initView();
    }

    /**
     * 初始化标题栏
     */
    public void initTopBar(){
        iv_bar_left = (ImageView) view.findViewById(R.id.iv_bar_left);
        tv_bar_title = (TextView) view.findViewById(R.id.tv_bar_title);
        tv_bar_classNum = (TextView) view.findViewById(R.id.tv_bar_classNum);
        iv_bar_right_sendMessage = (ImageView) view.findViewById(R.id.iv_bar_right_sendMessage);
        ll_bar_tab = (LinearLayout) view.findViewById(R.id.ll_bar_tab);
        tv_myClass = (TextView) view.findViewById(R.id.tv_myClass);
        tv_addedClass = (TextView) view.findViewById(R.id.tv_addedClass);
        ll_bar_title = (LinearLayout) view.findViewById(R.id.ll_bar_title);
        tv_bar_left = (TextView) view.findViewById(R.id.tv_bar_left);
        tv_bar_right_sendMessage = (TextView) view.findViewById(R.id.tv_bar_right_sendMessage);
        rl_bar = (RelativeLayout) view.findViewById(R.id.rl_bar);
        iv_bar_right_trash = (ImageView) view.findViewById(R.id.iv_bar_right_trash);
        iv_bar_right_forward = (ImageView) view.findViewById(R.id.iv_bar_right_forward);
        iv_bar_right_add = (ImageView) view.findViewById(R.id.iv_bar_right_add);

        // rl_bar, ll_bar_title, tv_myClass, tv_addedClass and iv_bar_right_add keep their layout
        // visibility; every other bar widget is hidden.
        iv_bar_left.setVisibility(View.GONE);
        tv_bar_title.setVisibility(View.GONE);
        tv_bar_classNum.setVisibility(View.GONE);
        iv_bar_right_sendMessage.setVisibility(View.GONE);
        ll_bar_tab.setVisibility(View.GONE);
        tv_bar_left.setVisibility(View.GONE);
        tv_bar_right_sendMessage.setVisibility(View.GONE);
        iv_bar_right_trash.setVisibility(View.GONE);
        iv_bar_right_forward.setVisibility(View.GONE);
    }

    public abstract View initView();

    public abstract void initData();

    public View getRootView(){
        return view;
    }
}
