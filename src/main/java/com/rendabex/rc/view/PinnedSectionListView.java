/*
 * Draws the header row of the current section over the top of the list. The scroll listener set in
 * init calls updatePinned on every scroll, which walks back from the first visible row to the
 * nearest row whose view type the adapter marks as pinned, binds and lays out that row's view, and
 * computes how far the next section row pushes it up; dispatchDraw then paints that view over the
 * children. The same listener reports reaching the end to an optional bottom listener, so a caller
 * that sets its own OnScrollListener replaces both behaviours.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 分组标题固定在顶部的ListView：当前分组的标题行画在列表顶部，下一个标题到来时把它顶上去。
 * The adapter marks its header row types through PinnedSectionListAdapter.
 */
public class PinnedSectionListView extends ListView {

	/** 列表的Adapter实现此接口，标明哪种行类型是要固定的分组标题 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		boolean isItemViewTypePinned(int viewType);
	}

	/** 滚动到底部（最后一项可见）时回调 */
	public interface OnScrollBottomListener {
		void onBottom(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	private OnScrollBottomListener onScrollBottomListener;
	/** The view drawn over the list top, its adapter position and its vertical offset. */
	private View pinnedView;
	/**
	 * -1 means nothing is pinned; dispatchDraw draws only when this is 0 or more.
	 */
	private int pinnedPosition = -1;
	/**
	 * Zero or negative: how many pixels the pinned view is shifted up while the next section row
	 * pushes it out.
	 */
	private int pinnedOffset;

	public PinnedSectionListView(Context context) {
		super(context);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
					int totalItemCount) {
				updatePinned(firstVisibleItem, visibleItemCount);
				// Example: with 20 rows, first 15 and 5 visible gives 20 >= 20, so onBottom fires
				// on every scroll callback while the last row shows, not just once.
				if (onScrollBottomListener != null && totalItemCount > 0
						&& firstVisibleItem + visibleItemCount >= totalItemCount) {
					onScrollBottomListener.onBottom(view, firstVisibleItem, visibleItemCount,
							totalItemCount);
				}
			}
		});
	}

	public void setOnScrollBottomListener(OnScrollBottomListener onScrollBottomListener) {
		this.onScrollBottomListener = onScrollBottomListener;
	}

	/**
	 * position counts the list's header rows, so the view type is read from the outer adapter
	 * while the pinned test goes to the wrapped PinnedSectionListAdapter; any other adapter pins
	 * nothing.
	 */
	private boolean isPinned(int position) {
		ListAdapter adapter = getAdapter();
		ListAdapter inner = adapter instanceof HeaderViewListAdapter
				? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
		return inner instanceof PinnedSectionListAdapter
				&& ((PinnedSectionListAdapter) inner).isItemViewTypePinned(adapter.getItemViewType(position));
	}

	/** Finds the section of the first visible row and where the next section pushes it. */
	private void updatePinned(int first, int visibleCount) {
		ListAdapter adapter = getAdapter();
		// Clamped to the last position so a first index past the end is never used.
		int section = adapter == null ? -1 : Math.min(first, adapter.getCount() - 1);
		while (section >= 0 && !isPinned(section)) {
			section--;
		}
		View firstChild = getChildAt(0);
		// Nothing is pinned when no section row precedes the first row, when no child is laid out
		// yet, or when the section row is itself the first row and starts at or below the top
		// padding, since the real row then shows in full.
		if (section < 0 || firstChild == null
				|| (section == first && firstChild.getTop() >= getPaddingTop())) {
			// 没有分组，或分组标题本身完整地显示在顶部
			pinnedPosition = -1;
			return;
		}
		// The previous pinned view goes back in as the recycled view, so the same view object is
		// rebound as sections change.
		pinnedView = adapter.getView(section, pinnedView, this);
		pinnedPosition = section;
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// Exactly the inner width and any height, so the row takes the height its content asks
		// for.
		pinnedView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		pinnedView.layout(0, 0, width, pinnedView.getMeasuredHeight());
		pinnedOffset = 0;
		// Only the first section row after the first visible row matters; the loop stops there.
		for (int i = first + 1; i < first + visibleCount && i < adapter.getCount(); i++) {
			if (isPinned(i)) {
				int top = getChildAt(i - first).getTop() - getPaddingTop();
				if (top < pinnedView.getHeight()) {
					// Example: a pinned view 40 px tall and the next section row 25 px below the
					// top padding give an offset of -15, so the pinned view is drawn 15 px higher;
					// at 40 px or more the offset stays 0.
					pinnedOffset = top - pinnedView.getHeight();
				}
				break;
			}
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Drawn after the children so it covers them; the clip keeps it inside the padding while
		// the offset moves it up.
		if (pinnedPosition >= 0 && pinnedView != null) {
			canvas.save();
			canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
					getHeight() - getPaddingBottom());
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			pinnedView.draw(canvas);
			canvas.restore();
		}
	}
}
