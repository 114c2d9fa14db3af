/*
 * Reports to one optional listener when the scroll position reaches the top or the bottom, checked
 * on every scroll change, so either callback can fire repeatedly while the edge is held.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * 滚动到顶部或底部时回调的ScrollView。
 */
public class ScrollBottomScrollView extends ScrollView {

	/** 滚动到边界的监听 */
	public interface OnBorderListener {
		void onTop();

		void onBottom();
	}

	private OnBorderListener onBorderListener;

	public ScrollBottomScrollView(Context context) {
		super(context);
	}

	public ScrollBottomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ScrollBottomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnBorderListener(OnBorderListener onBorderListener) {
		this.onBorderListener = onBorderListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onBorderListener == null) {
			return;
		}
		View child = getChildAt(0);
		if (t <= 0) {
			onBorderListener.onTop();
		} else if (child != null
				&& t + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight()) {
			// Bottom counts as reached when the offset plus the inner height covers the child: a
			// 1000 px child in a 400 px view without padding reaches it at t = 600.
			onBorderListener.onBottom();
		}
	}
}
