/*
 * Decides on each touch whether this pager or its parent gets a horizontal drag: on down it
 * forbids the parent to intercept, and on each move it compares x with the down point and keeps
 * that ban only while a page exists on the side the finger pulls from.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 嵌套在外层ViewPager中的ViewPager：能向手指方向翻页时自己处理横向滑动，
 * 已在第一页/最后一页时把滑动交还给外层。
 */
public class MyRollViewPager extends ViewPager {

	private float downX;

	public MyRollViewPager(Context context) {
		super(context);
	}

	public MyRollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - downX;
			// A move with no horizontal change leaves the earlier decision in place.
			if (dx != 0) {
				int last = getAdapter() == null ? 0 : getAdapter().getCount() - 1;
				// Example with 5 pages: at item 4 a leftward drag (dx < 0) tests 4 < 4, which is
				// false, so the parent may take the gesture; with no adapter last is 0, so a
				// leftward drag never keeps the ban.
				boolean canPage = dx > 0 ? getCurrentItem() > 0 : getCurrentItem() < last;
				getParent().requestDisallowInterceptTouchEvent(canPage);
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
