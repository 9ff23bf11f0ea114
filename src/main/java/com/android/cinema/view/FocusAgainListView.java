/*
 * A ListView that restores the previously selected row when it regains focus. It reads the
 * selection before the superclass handles focus, then re-selects that position 39 px below the
 * top, unless the row sits above the top edge.
 */
package com.android.cinema.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public final class FocusAgainListView extends ListView {
	public FocusAgainListView(Context context) {
		super(context);
	}

	public FocusAgainListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusAgainListView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
		// Read before super runs, because the superclass focus handling may change the selection.
		int selectedItemPosition = getSelectedItemPosition();
		super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
		if (gainFocus) {
			try {
				// Children are indexed from the first visible position, so selection 12 with first
				// visible 10 gives child 2. An off-screen row or no selection yields null, and
				// nothing happens.
				View view = getChildAt(selectedItemPosition - getFirstVisiblePosition());
				if (view != null) {
					// A row cut off above the top is simply selected, which lets the list bring it
					// into view.
					if (view.getTop() < 0) {
						setSelection(selectedItemPosition);
					} else {
						setSelectionFromTop(selectedItemPosition, 39);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

}
