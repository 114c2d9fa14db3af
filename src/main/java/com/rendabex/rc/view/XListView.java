/*
 * Adds pull-to-refresh and pull-up-to-load to a ListView, both driven from onTouchEvent. The
 * header row's height lives in headerHeight and is forced on the header at measure time, so
 * pulling down grows it by the finger's distance divided by 1.8; releasing past the content height
 * enters refreshing and calls onRefresh, and the header stays at content height until stopRefresh
 * collapses it. At the bottom, footerPull counts the upward pull without moving anything;
 * releasing past 50 dp, or tapping the footer, starts loading until stopLoadMore.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rendabex.R;

/**
 * 下拉刷新、上拉加载更多的ListView。
 * The refresh header is the list's first header row (position 0), added in the constructor. The
 * load-more footer is added once, on the first setAdapter, after any footer the caller added.
 * Pulling the list down past the header's height and releasing calls onRefresh; pulling up at the
 * bottom past the threshold and releasing, or tapping the footer, calls onLoadMore.
 */
public class XListView extends ListView {

	/** 刷新、加载更多的回调 */
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/** The pull distance is divided by this, so the header follows the finger at a slower pace. */
	private static final float OFFSET_RADIO = 1.8f;

	private IXListViewListener listener;
	/**
	 * -1 marks that no finger position is known yet; every up or cancel resets it to -1.
	 */
	private float lastY = -1;

	private LinearLayout header;
	private TextView headerHint, headerTime;
	private ProgressBar headerProgress;
	/** Shown height of the header row; its content is headerContentHeight tall, aligned to the bottom. */
	private int headerHeight;
	private int headerContentHeight;
	private boolean refreshing;

	private LinearLayout footer, footerContent;
	private TextView footerHint;
	private ProgressBar footerProgress;
	private boolean footerAdded, pullLoadEnable, loadingMore;
	/** Distance pulled up while the list sits at its bottom. */
	private float footerPull;
	/**
	 * 50 dp in pixels: the upward pull a release must exceed to load more.
	 */
	private int footerPullDelta;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		footerPullDelta = (int) (50 * context.getResources().getDisplayMetrics().density);

		// The header always measures exactly headerHeight tall, whatever the list asks, so
		// setHeaderHeight plus requestLayout is all a resize needs; a height of 0 hides it.
		header = new LinearLayout(context) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec,
						MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY));
			}
		};
		header.setGravity(Gravity.BOTTOM);
		inflate(context, R.layout.xlistview_header, header);
		// The refresh threshold is read from the content's layout height, so the layout must give
		// it a fixed size.
		headerContentHeight = header.findViewById(R.id.xlistview_header_content).getLayoutParams().height;
		headerProgress = (ProgressBar) header.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		// Added as a header that cannot be selected, before any adapter is set, so it is always
		// row 0.
		addHeaderView(header, null, false);

		footer = (LinearLayout) inflate(context, R.layout.xlistview_footer, null);
		footerContent = (LinearLayout) footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = (ProgressBar) footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// 保证footer是最后一个footer，且只添加一次
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footer, null, false);
		}
		super.setAdapter(adapter);
	}

	/** 开启或关闭上拉加载更多 */
	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		// Only the content is hidden; the footer row itself stays in the list.
		footerContent.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	/** 停止刷新，收起header；没有在刷新时什么也不做 */
	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			headerProgress.setVisibility(View.GONE);
			headerHint.setText(R.string.xlistview_header_hint_normal);
			setHeaderHeight(0);
		}
	}

	/** 停止加载更多，footer恢复普通状态 */
	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footerProgress.setVisibility(View.GONE);
			footerHint.setVisibility(View.VISIBLE);
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	/** 设置header中的上次更新时间 */
	public void setRefreshTime(String time) {
		headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
		headerTime.setVisibility(View.VISIBLE);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	private void setHeaderHeight(int height) {
		headerHeight = Math.max(0, height);
		header.requestLayout();
	}

	private void startLoadMore() {
		// Disabled or already loading: taps and releases are ignored, so onLoadMore runs once per
		// load.
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footerHint.setVisibility(View.GONE);
		footerProgress.setVisibility(View.VISIBLE);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	/** The last row is on screen with its bottom inside the list, so the list cannot scroll further. */
	private boolean atBottom() {
		View last = getChildAt(getChildCount() - 1);
		return getLastVisiblePosition() == getCount() - 1
				&& (last == null || last.getBottom() <= getHeight() - getPaddingBottom());
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// A move that arrives without a down first starts measuring from its own point, giving dy
		// 0.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// While the header shows, moves in either direction resize it, so pushing back up
			// shrinks it; otherwise only a downward move at the top starts it. Example: dy 90
			// grows it by 50.
			if (getFirstVisiblePosition() == 0 && (headerHeight > 0 || dy > 0)) {
				// 下拉：拉出header
				setHeaderHeight(headerHeight + (int) (dy / OFFSET_RADIO));
				if (!refreshing) {
					headerHint.setText(headerHeight > headerContentHeight
							? R.string.xlistview_header_hint_ready
							: R.string.xlistview_header_hint_normal);
				}
				// Keeps row 0, the header, at the top while its height changes.
				setSelection(0);
				// The move is consumed here and never reaches ListView's own scrolling.
				return true;
			}
			if (pullLoadEnable && !loadingMore && atBottom() && (footerPull > 0 || dy < 0)) {
				// 上拉：到底部后继续上拉
				footerPull = Math.max(0, footerPull - dy / OFFSET_RADIO);
				footerHint.setText(footerPull > footerPullDelta
						? R.string.xlistview_footer_hint_ready
						: R.string.xlistview_footer_hint_normal);
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			// A shorter pull only collapses the header; refresh needs it taller than its content.
			if (headerHeight > headerContentHeight && !refreshing) {
				refreshing = true;
				headerHint.setText(R.string.xlistview_header_hint_loading);
				headerProgress.setVisibility(View.VISIBLE);
				if (listener != null) {
					listener.onRefresh();
				}
			}
			if (headerHeight > 0) {
				// While refreshing the header settles at content height; otherwise it collapses,
				// with no animation.
				setHeaderHeight(refreshing ? headerContentHeight : 0);
			}
			if (footerPull > 0) {
				// Decided before the reset: at density 1 the threshold is 50 px, so a pull of 60
				// loads and 40 does not.
				boolean load = footerPull > footerPullDelta;
				footerPull = 0;
				footerHint.setText(R.string.xlistview_footer_hint_normal);
				if (load) {
					startLoadMore();
				}
			}
			break;
		}
		// Downs, ups, cancels and moves not taken above still go to ListView, so taps and normal
		// scrolling keep working.
		return super.onTouchEvent(ev);
	}
}
