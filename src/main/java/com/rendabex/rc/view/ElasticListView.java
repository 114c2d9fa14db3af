/*
 * Lets a ListView be dragged past its top or bottom: init turns the 80 dp limit into pixels once
 * per view and enables overscroll for all content, and overScrollBy hands that pixel limit to the
 * framework in place of the vertical limit it was given, while the horizontal limit passes through
 * unchanged.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 带弹性效果的ListView：滑到顶部或底部后还能再拉出一段，松手后弹回。
 */
public class ElasticListView extends ListView {

	/** 最大弹性距离(dp) */
	private static final int MAX_OVERSCROLL_DP = 80;
	private int maxOverScroll;

	public ElasticListView(Context context) {
		super(context);
		init(context);
	}

	public ElasticListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ElasticListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// The cast truncates: at density 2.0 the limit is 160 px, at 1.5 it is 120 px, at 0.75 it
		// is 60 px.
		maxOverScroll = (int) (MAX_OVERSCROLL_DP * context.getResources().getDisplayMetrics().density);
		setOverScrollMode(OVER_SCROLL_ALWAYS);
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY,
			int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY,
			boolean isTouchEvent) {
		// ListView passes 0 as the allowed overscroll; a larger one lets the list stretch and
		// spring back
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
				maxOverScrollX, maxOverScroll, isTouchEvent);
	}
}
