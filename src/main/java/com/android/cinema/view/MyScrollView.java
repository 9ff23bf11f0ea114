/*
 * A final ScrollView whose touch dispatch and listener setters all delegate straight to
 * ScrollView, so it behaves exactly as a plain ScrollView. The overrides give a single place where
 * touch and scroll handling for this class can change.
 */
package com.android.cinema.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public final class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning super's result keeps the usual rule that true means this view or a child
        // handled the event.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        super.setOnScrollChangeListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener onTouchListener) {
        super.setOnTouchListener(onTouchListener);
    }
}
