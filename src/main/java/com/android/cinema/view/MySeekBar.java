package com.android.cinema.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar that ignores touch unless touchEnabled is set through setTouch. By default its
 * progress can change only from code or from key input, which SeekBar handles outside
 * onTouchEvent.
 */
@SuppressLint("AppCompatCustomView")
public class MySeekBar extends SeekBar {

    /**
     * Starts false, so a new seek bar rejects dragging until setTouch(true) is called.
     */
    public boolean touchEnabled = false;

    public MySeekBar(Context context) {
        super(context);
    }

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchEnabled) {
            return super.onTouchEvent(event);
        } else {
            // Returning false also declines the down event, so the rest of the gesture is not
            // delivered to this view.
            return false;
        }
    }


    public void setTouch(boolean enabled) {
        touchEnabled = enabled;
    }
}
