/*
 * Hosts one or two BasePager pages in a MyRollViewPager, chosen by the stored role. Teachers get
 * MyKlassesPager and AddKlassesPager behind a two-tab bar, and every other role gets only
 * AddKlassesPager under a title. All pages are constructed up front, but a page's initData runs
 * only when that page is opened or selected. The selected index is stored as "pagerFlag" so a
 * teacher reopens on the last tab. Tab clicks call setCurrentItem and restyle the tabs, while
 * swipes go through onPageSelected, which reloads the page and updates the tabs.
 */
package com.rendabex.rc.pager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.rendabex.R;
import com.rendabex.rc.pb.UserPB;
import com.rendabex.rc.utils.SharedPreferencesUtils;
import com.rendabex.rc.view.MyRollViewPager;

import java.util.ArrayList;
import java.util.List;

public class KlassesPager extends BasePager implements View.OnClickListener {
    private MyRollViewPager vp_klasses;
    /**
     * Order defines the page index: index 0 and 1 correspond to the tv_myClass and tv_addedClass
     * tabs when both pages exist.
     */
    private List<BasePager> pagerList;//viewpager滚动的内容
    private String role;
    /**
     * Last stored page index, read once in initData, defaulting to 0.
     */
    private int pagerFlag;
    /**
     * Index returned by getCurrentPager. It is updated at startup and on each page selection.
     */
    private int currentPagerIndex;

    public ViewPager getViewPager(){
        return vp_klasses;
    }
    public KlassesPager(Context context) {
        super(context);
    }

    @Override
    public View initView() {
        View v = View.inflate(context,R.layout.pager_klasses,null);
        return v;
    }

    @Override
    public void initData() {
        SharedPreferencesUtils.putBoolean(context,"myClassListHasFooter",false);
        role = SharedPreferencesUtils.getString(context,"role","");
        initTopBar();
        pagerFlag = SharedPreferencesUtils.getInt(context,"pagerFlag",0);
        pagerList = new ArrayList<BasePager>();
        // Compares against the enum constant's toString. An empty or unknown stored role takes the
        // single-page branch.
        if(role.equals(UserPB.UserRole.TEACHER.toString())){
            //老师
            ll_bar_tab.setVisibility(View.VISIBLE);
            tv_bar_title.setVisibility(View.GONE);
            pagerList.add(new MyKlassesPager(context));
            pagerList.add(new AddKlassesPager(context));
        }else{
            ll_bar_tab.setVisibility(View.GONE);
            tv_bar_title.setText(context.getResources().getString(R.string.tv_fragment_personal_myclass_text));
            tv_bar_title.setVisibility(View.VISIBLE);
            pagerList.add(new AddKlassesPager(context));
        }

        vp_klasses = (MyRollViewPager) view.findViewById(R.id.vp_klasses);
        // The adapter and listener are attached before setCurrentItem is called below.
        vp_klasses.setAdapter(new MyPagerAdapter());
        vp_klasses.setOnPageChangeListener(new MyOnPageChangeListener());
        tv_myClass.setOnClickListener(this);
        tv_addedClass.setOnClickListener(this);
        // Students, and any other role with its single page, always open page 0, whatever
        // pagerFlag was saved.
        if(role.equals(UserPB.UserRole.STUDENT.toString())){
            vp_klasses.setCurrentItem(0);
            pagerList.get(0).initData();
            currentPagerIndex = 0;
        }else if (pagerFlag == 0 || pagerList.size() == 1) {
            vp_klasses.setCurrentItem(0);
            pagerList.get(0).initData();
            currentPagerIndex = 0;
        }else {
            vp_klasses.setCurrentItem(1);
            pagerList.get(1).initData();
            currentPagerIndex = 1;
        }
    }

    /**
     * Selecting a page reruns that page's initData every time, rebuilding its views and refetching
     * its data, and stores the index as "pagerFlag".
     */
    class MyOnPageChangeListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            pagerList.get(position).initData();
            setBarSelector(position);
            currentPagerIndex = position;
            SharedPreferencesUtils.putInt(context,"pagerFlag",position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
    /**
     * Styles the chosen tab as pressed and the other as normal, and stores the index. Positions
     * other than 0 and 1 change nothing.
     */
    private void setBarSelector(int position){
        if(position == 0){
            tv_myClass.setTextColor(context.getResources().getColor(R.color.tab_bar_text_pressed));
            tv_myClass.setBackgroundResource(R.drawable.tab_left_pressed);
            tv_addedClass.setTextColor(context.getResources().getColor(R.color.tab_bar_text_normal));
            tv_addedClass.setBackgroundResource(R.drawable.tab_right_normal);
            SharedPreferencesUtils.putInt(context,"pagerFlag",0);

        }else if(position == 1){
            tv_addedClass.setTextColor(context.getResources().getColor(R.color.tab_bar_text_pressed));
            tv_addedClass.setBackgroundResource(R.drawable.tab_right_pressed);
            tv_myClass.setTextColor(context.getResources().getColor(R.color.tab_bar_text_normal));
            tv_myClass.setBackgroundResource(R.drawable.tab_left_normal);
            SharedPreferencesUtils.putInt(context,"pagerFlag",1);
        }
    }
    /**
     * Each page's view is its pager's root view, created once. instantiateItem adds that same view
     * and returns it as the key, so isViewFromObject is an identity check. destroyItem only
     * detaches the view, so it can be added back later.
     */
    public class MyPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            return pagerList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pagerList.get(position).getRootView());
            return pagerList.get(position).getRootView();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }

    @Override
    public void onClick(View v) {
        // Tab clicks move the pager and restyle the tabs; swipes reach the same styling through
        // onPageSelected.
        int id = v.getId();
        switch (id) {
            case R.id.tv_myClass:
                vp_klasses.setCurrentItem(0);
                setBarSelector(0);
                break;
            case R.id.tv_addedClass:
                vp_klasses.setCurrentItem(1);
                setBarSelector(1);
                break;
        }
    }
    /**
     * Returns the page most recently opened or selected, based on currentPagerIndex.
     */
    public BasePager getCurrentPager(){
        return pagerList.get(currentPagerIndex);
    }
}
