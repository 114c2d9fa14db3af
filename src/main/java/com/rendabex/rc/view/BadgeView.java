/*
 * Shows a red, rounded counter label over a target view such as a tab bar. The constructor styles
 * the label, attaches it to the overlay of the target's parent and listens for layout changes.
 * setBadgePosition stores the offsets. place measures the label for its text and lays it out from
 * the target's current bounds. show, a position change and every layout pass of the target all
 * call place, so the label follows the target and resizes with its text. The target must already
 * have a parent when the label is constructed.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 数字气泡：画在目标控件之上的红色小圆角标签，创建时隐藏。
 * The badge lives in the overlay of the target's parent, so the layout around the target is left
 * as it is; it is placed again each time the target is laid out.
 */
public class BadgeView extends TextView {

	private View target;
	/**
	 * Offsets used by place. badgeX is added to the target's left edge, and badgeY is a button
	 * height used for vertical centring.
	 */
	private int badgeX, badgeY;

	/**
	 * @param target 气泡所在的控件（如底部的RadioGroup）
	 * @param index  tab index the badge belongs to; the place itself is given by setBadgePosition
	 */
	public BadgeView(Context context, View target, int index) {
		super(context);
		this.target = target;
		float density = context.getResources().getDisplayMetrics().density;
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.parseColor("#ff3b30"));
		bg.setCornerRadius(10 * density);
		setBackgroundDrawable(bg);
		setTextColor(Color.WHITE);
		setTextSize(11);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		// The 18 dp minimum width keeps one-digit counts close to round, while longer text widens
		// the label, with 5 dp of padding on each side.
		setMinWidth((int) (18 * density));
		setPadding((int) (5 * density), 0, (int) (5 * density), 0);
		setVisibility(View.GONE);
		((ViewGroup) target.getParent()).getOverlay().add(this);
		target.addOnLayoutChangeListener(new OnLayoutChangeListener() {
			@Override
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				place();
			}
		});
	}

	/**
	 * @param x 气泡左边距目标左边的像素
	 * @param y height of the button the badge sits on: the badge's top is level with the top of a
	 *          button of that height centred in the target
	 */
	public void setBadgePosition(int x, int y) {
		badgeX = x;
		badgeY = y;
		place();
	}

	public void show() {
		setVisibility(View.VISIBLE);
		place();
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	/** Measures the badge for its current text and lays it out over the target. */
	private void place() {
		// Unspecified measure specs let the text choose its own size, because views in an overlay
		// are not measured by the usual layout pass.
		measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		int left = target.getLeft() + badgeX;
		// Example: a 56 px target with badgeY 40 gives top = target top + 8, which is the top of a
		// centred 40 px button. A badgeY taller than the target is clamped to an offset of 0.
		int top = target.getTop() + Math.max(0, (target.getHeight() - badgeY) / 2);
		layout(left, top, left + getMeasuredWidth(), top + getMeasuredHeight());
	}
}
