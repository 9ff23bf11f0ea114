/*
 * A horizontal leanback row that routes remote keys between itself and neighbouring views. Up
 * sends focus to a tab view and Down sends it to a following view, when those have been set. Left
 * or Right keys that the default handling leaves unconsumed go through moveFocus. moveFocus shakes
 * the focused item at either end of the row and marks the item about to receive focus by
 * activating its title and showing its episode-detail button. The public upPressed and downPressed
 * flags record whether the latest key-down was Up or Down.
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
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.HorizontalGridView;

import com.android.cinema.R;
import logging.Logger;

public class TabFocusHorizontalGridView extends HorizontalGridView {

    public View tabView;

    public View nextView;
    public View content;
    public Group group;
    public boolean upPressed = false;
    public boolean downPressed = false;

    public TabFocusHorizontalGridView(Context context) {
        this(context, null);
    }

    public TabFocusHorizontalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabFocusHorizontalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean moveFocus(int direction) {
        boolean result;
        View currentChild = findFocus();
        // Only a focused view inside this grid counts as the current child
        if (currentChild == this) {
            currentChild = null;
        } else if (currentChild != null) {
            boolean isChild = false;
            // Walks up the ancestors while they are ViewGroups. A focused view outside this grid
            // is treated as no current child, so FocusFinder searches from the grid itself.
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
        // No candidate, or only the current one, means the end of the row. Left and Right then
        // shake the item and report the key as consumed. When a next child exists, the result is
        // false, so dispatchKeyEvent returns the key unhandled.
        if (nextChild == null || nextChild == currentChild) {
            if (direction == FOCUS_LEFT || direction == FOCUS_RIGHT) {
                shakeView(currentChild);
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        // Runs whatever the result. The child FocusFinder picked gets an activated title and a
        // visible detail button, and every other child loses both. When nextChild is null, every
        // child is skipped and the current states stay as they are.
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

            Button btn_detail = child.findViewById(R.id.vodInfo_btn_episode_detail);
            if (btn_detail != null) {
                if (child == nextChild) {
                    btn_detail.setVisibility(View.VISIBLE);
                } else {
                    btn_detail.setVisibility(GONE);
                }
            }
        }

        return result;
    }


    public boolean handleHorizontalKey(KeyEvent event) {
        int action = event.getAction();
        boolean res = false;
        if (action == KeyEvent.ACTION_DOWN) {

            int keyCode = event.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_LEFT:
                    res = moveFocus(FOCUS_LEFT);
                    break;

                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    res = moveFocus(FOCUS_RIGHT);
                    break;
            }
        }
        return res;
    }

    public Animation shakeAnimation;

    /**
     * Plays only when a view is given and the grid is not scrolling. The animation is loaded on
     * first use and reused. Clearing first restarts a shake that is already running.
     */
    public final void shakeView(View p_View) {
        if (p_View != null && SCROLL_STATE_IDLE == getScrollState()) {
            if (shakeAnimation == null) {
                shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake);
            }
            p_View.clearAnimation();
            p_View.startAnimation(shakeAnimation);
        }
    }

    @Override
    public void addOnAttachStateChangeListener(OnAttachStateChangeListener p_Listener) {
        super.addOnAttachStateChangeListener(p_Listener);
        // Logs a fixed marker line each time a listener is registered.
        Logger.log(" ~~~~~~~~~~~~~~ ");
    }

    @Override
    public void addOnLayoutChangeListener(OnLayoutChangeListener p_Listener) {
        super.addOnLayoutChangeListener(p_Listener);
        // Same marker log as for attach-state listeners.
        Logger.log(" ~~~~~~~~~~~~~~ ");
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            // Both flags are reset on every key-down so they describe only the latest key; key-up
            // events leave them unchanged.
            upPressed = false;
            downPressed = false;

            int keyCode = event.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_UP:
                    View focus = findFocus();
                    //findFocus : 在一个view中，获取焦点的那个view返回。 否则，返回null
                    if(focus != null) {
                        // If the focused view holds an episode-detail button that has focus, the
                        // method returns false at once. This skips both the tab jump and the
                        // default handling, and upPressed stays false.
                        Button btn_detail = focus.findViewById(R.id.vodInfo_btn_episode_detail);
                        // Leave the key unhandled while the detail button has focus
                        if (btn_detail != null && btn_detail.hasFocus()) {
                            return false;
                        }
                    }
                    upPressed = true;
                    if (tabView != null) {
                        tabView.requestFocus();
                        return true;
                    }

                    break;
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    downPressed = true;
                    // Without a nextView, Down falls through to the default handling.
                    if (nextView != null) {
                        nextView.requestFocus();
                        return true;
                    }
                    break;
            }
        }


        // Default leanback handling goes first; only keys it leaves unconsumed reach the Left and
        // Right logic.
        boolean res = super.dispatchKeyEvent(event);
        if (res)
            return true;

        res = handleHorizontalKey(event);
        if (res)
            return true;

        return false;
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }

    public void setNextView(View nextView) {
        this.nextView = nextView;
    }

    public void setGroup(Group group) {
        this.group = group;
    }

    public void setContent(View content) {
        this.content = content;
    }
}
