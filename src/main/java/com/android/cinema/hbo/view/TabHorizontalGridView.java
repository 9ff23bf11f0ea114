/*
 * A horizontal leanback row of tabs whose right-edge behaviour is customised in two places.
 * focusSearch refuses any rightward focus move that would not land on a title view and shakes the
 * current view instead. handleHorizontalKey, reached when the default key handling declines Left
 * or Right, passes focus to an optional rightView once the end of the row is reached. Down sends
 * focus to an optional content view, and moveFocus activates the title of the item about to be
 * focused.
 */
package com.android.cinema.hbo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import com.android.cinema.R;

public class TabHorizontalGridView extends HorizontalGridView {

    public TabHorizontalGridView(Context context) {
        this(context, null);
        // The constructors chain down to the three-argument one, and each of them calls initView.
        // That means it runs three times for the one-argument form and twice for the two-argument
        // form, so anything added to it must tolerate repeated calls.
        initView();
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initView();
    }

    public TabHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public final void initView() {
    }

    public boolean moveFocus(int direction) {
        boolean result;
        View currentChild = findFocus();
        // Only a focused view inside this grid counts as the current child
        if (currentChild == this) {
            currentChild = null;
        } else if (currentChild != null) {
            boolean isChild = false;
            for (ViewParent parent = currentChild.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                if (parent == this) {
                    isChild = true;
                    break;
                }
            }
            if (!isChild) {
                currentChild = null;
            }
        }
        View nextChild = FocusFinder.getInstance().findNextFocus(this, currentChild, direction);
        // Only the right edge is shaken and consumed. A missing item to the left returns false, so
        // the key stays unhandled.
        if (nextChild == null || nextChild == currentChild) {

            //No further item to the right: shake and consume the key
            if (direction == FOCUS_RIGHT) {
                shakeView(currentChild);
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }


        // The title of the child FocusFinder chose is activated and every other title is
        // deactivated. A null nextChild leaves all titles as they were.
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            if (null == child || null == nextChild) {
                continue;
            }

            TextView textView = child.findViewById(R.id.tv_main_title);
            if (textView != null) {
                textView.setActivated(child == nextChild);
            }
        }

        return result;
    }



    public boolean handleHorizontalKey(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {

            int keyCode = event.getKeyCode();
            switch (keyCode) {
                //left keyEvent
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    return moveFocus(FOCUS_LEFT);
                //right KeyEvent
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    boolean res = moveFocus(FOCUS_RIGHT);
                    // res is true only at the right edge, after the shake has started. With a
                    // rightView set, focus leaves the row; otherwise the key is simply consumed.
                    if (res && null != rightView) {
                        //hand focus over to the view on the right
                        rightView.requestFocus();
                        return true;
                    }
                    return res;
            }
        }
        return false;
    }

    public Animation shakeAnimation;

    public final void shakeView(View p_View) {
        // Skipped without a view or while scrolling. The animation is loaded on first use and
        // cached for later shakes.
        if (p_View != null && SCROLL_STATE_IDLE == getScrollState()) {
            if (shakeAnimation == null) {
                shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
            }
            p_View.clearAnimation();
            p_View.startAnimation(shakeAnimation);

        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            int keyCode = event.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    // Down is consumed only when a content view has been set; otherwise it reaches
                    // the default handling.
                    if (content != null) {
                        content.requestFocus();
                        return true;
                    }
                    break;
            }
        }


        // Default handling first; only an unconsumed key reaches handleHorizontalKey.
        boolean res = super.dispatchKeyEvent(event);
        if (res)
            return true;

        res = handleHorizontalKey(event);
        if (res)
            return true;

        return false;
    }


    public void setRightView(View rightView) {
        this.rightView = rightView;
    }

    public Animation focusShakeAnimation;

    @Override
    public View focusSearch(View p_View, int i) {
        if (p_View != null) {
            View resView = FocusFinder.getInstance().findNextFocus(this, p_View, i);     //返回应该经历的下一个View的焦点
            // Returns null, blocking the move, when the next view to the right is missing or is
            // not a tv_main_title view and the row is idle. During a scroll, in other directions,
            // or onto a title, the default search runs. This path keeps its own cached animation,
            // separate from shakeView.
            if (i == View.FOCUS_RIGHT && (resView == null || resView.getId() != R.id.tv_main_title)
                    && SCROLL_STATE_IDLE == getScrollState()) {
                if (focusShakeAnimation == null) {
                    focusShakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
                }
                p_View.clearAnimation();
                p_View.startAnimation(focusShakeAnimation);
                return null;
            }
        }
        return super.focusSearch(p_View, i);    //其实就是用于查找指定控件
    }

    public View rightView;
    public View content;

    public void setContent(View content) {
        this.content = content;
    }
}
