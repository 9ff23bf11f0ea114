/*
 * A ListView that, on regaining focus, re-selects the row that was selected before focus handling.
 * It keeps that row at its current vertical offset instead of a fixed one.
 */
package com.android.cinema.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class FocuseAgainListView extends ListView {
	public FocuseAgainListView(Context context) {
		super(context);
	}

	public FocuseAgainListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocuseAgainListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void handleDataChanged() {
		super.handleDataChanged();
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Captured before super.onFocusChanged, which may move the selection.
		int selectedItemPosition = getSelectedItemPosition();
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			try {
				View childAt = getChildAt(selectedItemPosition - getFirstVisiblePosition());
				if (childAt != null) {
					// A negative top means the row is partly above the list, so setSelection lets
					// the list bring it fully into view.
					if (childAt.getTop() < 0) {
						setSelection(selectedItemPosition);
					} else {
						// Passing the row's own top re-selects it without moving it, so a row at
						// y=120 stays at 120.
						setSelectionFromTop(selectedItemPosition, childAt.getTop());
					}
				}
			} catch (Exception e) {
				// Any exception is logged with its stack trace, and the focus change still
				// completes.
				e.printStackTrace();
			}
		}
	}
	
	public interface DataChangeSuccessListener {
	}

    public void setDataChangeSuccessListener(DataChangeSuccessListener listener) {
    }
}
