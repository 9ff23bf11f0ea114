/*
 * A ListView that logs scroll events. In its two-argument constructor it also corrects the
 * position of the selected row after scrolling. Each onScroll that finds a selection posts this
 * view as a Runnable. run later scrolls so the selected row's top lies between 0 and one row
 * height. The other constructors only log or ignore scroll events, and the remaining overrides
 * pass straight to ListView.
 */
package com.android.cinema.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import logging.Logger;

/**
 * Implements Runnable so the view itself can be posted as the correction task, with no new object
 * per scroll.
 */
public final class MajorListView extends ListView implements Runnable {

	public MajorListView(Context context) {
		super(context);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				Logger.log("onScroll -1 ");
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Logger.log("onScrollStateChanged - " + scrollState);
			}
		});
	}

	public MajorListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				Logger.log("onScroll: " + firstVisibleItem + " | " + visibleItemCount + "|" + totalItemCount);
				if (MajorListView.this.getSelectedView() != null) {
					// Defers the correction to a later message on the UI thread, outside the
					// scroll callback. Several scrolls can queue several runs, and each run
					// re-reads the positions it uses.
					MajorListView.this.post(MajorListView.this);
				}
			}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				Logger.log("onScrollStateChanged -2 " + scrollState);
			}
		});
		
		setOnScrollChangeListener(new OnScrollChangeListener() {
			@Override
			public void onScrollChange(View view, int scrollX, int scrollY, int oldscrollX, int oldScrollY) {
			}
		});
	}

	public MajorListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnScrollListener(new OnScrollListener() {
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}
		});
	}

	public void setDataChangeSuccessListener(DataChangeSuccessListener listener) {
	}

	@Override
	public void handleDataChanged() {
		super.handleDataChanged();
	}

	@Override
	public View focusSearch(int direction) {
		return super.focusSearch(direction);
	}

	@Override
	public void smoothScrollByOffset(int offset) {
		super.smoothScrollByOffset(offset);
	}

	// Keeps the selected row within the visible area after scrolling.
	@Override
	public void run() {
		// Positions are read when run executes, not when it was posted, so a queued run acts on
		// the current layout.
		View selectedView = this.getSelectedView();
		if (selectedView != null) {
			// For example, a 100 px row at top 250 scrolls the list by 150, which leaves its top
			// at 100.
			if (selectedView.getTop() > selectedView.getHeight()) {
				this.scrollListBy(selectedView.getTop() - selectedView.getHeight());
			} else if (selectedView.getTop() < 0) {
				this.scrollListBy(selectedView.getTop());
			}
		}
	}
	
	public interface DataChangeSuccessListener {
	}
}
