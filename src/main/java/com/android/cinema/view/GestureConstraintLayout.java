/*
 * Each drag is classified once, on its first scroll event. scrollMode keeps that choice until the
 * next touch down or the finger lifts, and every further scroll of the drag goes to the listener
 * in the same mode. onTouchEvent feeds every event to the GestureDetector and adds the end-of-drag
 * report itself, since the detector has no such callback. Without a listener, touch downs are
 * still consumed but nothing is reported.
 */
package com.android.cinema.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Player root that turns touches into player gestures: a drag that starts sideways seeks, an
 * upright drag on the left half sets brightness and on the right half volume. Taps and double
 * taps are passed on, and the end of a drag is reported once the finger lifts.
 */
public class GestureConstraintLayout extends ConstraintLayout {
    public static final int NONE = 0, SEEK = 1, BRIGHTNESS = 2, VOLUME = 3;

    public GestureListener listener;
    /**
     * Current drag class; NONE means no drag has been classified since the last down or lift.
     */
    public int scrollMode = NONE;
    public final GestureDetector detector;

    public GestureConstraintLayout(Context context) {
        this(context, null);
    }

    public GestureConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrollMode = NONE;
                if (listener != null) listener.onDown(e);
                // Returning true from onDown is what makes the detector go on to report scrolls
                // and taps for this touch.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (listener == null || e1 == null) return false;
                if (scrollMode == NONE) {
                    // A tie goes to seeking. For example, distances of 8 and 8 pixels pick SEEK,
                    // while 3 sideways and 9 upright pick brightness or volume.
                    if (Math.abs(distanceX) >= Math.abs(distanceY)) {
                        scrollMode = SEEK;
                    } else {
                        // The side comes from where the finger first went down, not from where it
                        // is now.
                        scrollMode = e1.getX() < getWidth() / 2f ? BRIGHTNESS : VOLUME;
                    }
                }
                if (scrollMode == SEEK) {
                    listener.onSeekScroll(e1, e2, distanceX, distanceY);
                } else if (scrollMode == BRIGHTNESS) {
                    listener.onBrightnessScroll(e1, e2, distanceX, distanceY);
                } else {
                    listener.onVolumeScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Called only after the double-tap window has passed without a second tap, so a
                // double tap never also produces a single tap.
                if (listener != null) listener.onSingleTap(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (listener != null) listener.onDoubleTap(e);
                return true;
            }
        });
    }

    public void setVideoGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = detector.onTouchEvent(event);
        // Only a lift after a classified drag reports onScrollEnd; a plain tap leaves scrollMode
        // at NONE and reports nothing here.
        if (event.getAction() == MotionEvent.ACTION_UP && scrollMode != NONE) {
            scrollMode = NONE;
            if (listener != null) listener.onScrollEnd(event);
        }
        // Events the detector did not consume fall through to the layout's normal handling.
        return handled || super.onTouchEvent(event);
    }

    public interface GestureListener {
        void onVolumeScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onBrightnessScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onSingleTap(MotionEvent e);

        void onScrollEnd(MotionEvent e);

        void onSeekScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        void onDoubleTap(MotionEvent e);

        void onDown(MotionEvent e);
    }
}
