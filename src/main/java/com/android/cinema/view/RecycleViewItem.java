/*
 * A RelativeLayout for list items that turns on click sound effects in every constructor. Its
 * focus and click-listener overrides hand straight to RelativeLayout.
 */
package com.android.cinema.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecycleViewItem extends RelativeLayout {

    public RecycleViewItem(Context context) {
        super(context);
        // Set after super, so it overrides soundEffectsEnabled from XML. The sound still plays
        // only when the system touch-sound setting is on.
        setSoundEffectsEnabled(true);
    }

    public RecycleViewItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSoundEffectsEnabled(true);
    }

    public RecycleViewItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSoundEffectsEnabled(true);
    }

    @Override
    public void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        // Calling super keeps View's focus bookkeeping and focus listeners running.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
    }
}
