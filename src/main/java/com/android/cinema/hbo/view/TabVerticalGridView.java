/*
 * A vertical leanback list that links its top to a tab view and its bottom to a following view. On
 * Up, position 1 reveals the tab and position 0 reveals and focuses it. On Down, leaving position
 * 0 hides the tab, and the last position hands focus to nextView. Keys not consumed there go to
 * the default handling and then to handleDownKey, which shakes the focused item vertically and
 * consumes Down when nothing lies below. upPressed and downPressed record whether the latest
 * key-down was Up or Down.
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

import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.VerticalGridView;

import com.android.cinema.R;

public class TabVerticalGridView extends VerticalGridView {


    public View tabView;
    public View nextView;
    public Group group;
    public boolean upPressed = false;
    public boolean downPressed = false;

    public TabVerticalGridView(Context context) {
        this(context, null);

    }

    public TabVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public Animation shakeAnimation;

    public boolean moveFocus(int direction) {
        boolean result;
        View currentChild = findFocus();
        // Only a focused view inside this grid counts as the current child
        if (currentChild == this) {
            currentChild = null;
        } else if (currentChild != null) {
            boolean isChild = false;
            // Walks up the parents. A focused view outside this list is ignored, so the search
            // starts from the list itself.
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
        if (nextChild == null || nextChild == currentChild) {
            // Down at the bottom edge is consumed even when no shake plays because nothing is
            // focused or the list is scrolling. Other directions return false.
            if (direction == FOCUS_DOWN) {

                if (currentChild != null && SCROLL_STATE_IDLE == getScrollState()) {
                    if (shakeAnimation == null) {
                        // Uses the vertical shake resource, loaded once on first use and reused
                        // afterwards.
                        shakeAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.host_shake_y);
                    }
                    currentChild.clearAnimation();
                    currentChild.startAnimation(shakeAnimation);
                }
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }

        return result;
    }

    public boolean handleDownKey(KeyEvent event) {
        boolean res = false;
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {

            int keyCode = event.getKeyCode();
            switch (keyCode) {
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    res = moveFocus(FOCUS_DOWN);
                    break;
            }
        }
        return res;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            // Reset on every key-down so the flags describe only the latest key; key-up events
            // leave them unchanged.
            upPressed = false;
            downPressed = false;

            int keyCode = event.getKeyCode();
            switch (keyCode) {

                case KeyEvent.KEYCODE_DPAD_UP:
                    upPressed = true;

                    //Focus is on first item, to force to focus on tab
                    if (getSelectedPosition() == 1 && tabView != null)
                        tabView.setVisibility(View.VISIBLE);

                    // Position 1 only reveals the tab and lets the default Up move run. At
                    // position 0, the tab is made visible before it is focused, since a Down from
                    // position 0 may have hidden it.
                    if (getSelectedPosition() == 0) {
                        if (tabView != null) {
                            tabView.setVisibility(View.VISIBLE);
                            tabView.requestFocus();
                            return true;
                        }
                    }

                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:
                    downPressed = true;
                    // Hide tab when focus on first item
                    if (getSelectedPosition() == 0 && null != tabView) {
                        // INVISIBLE hides the tab but keeps its layout space.
                        tabView.setVisibility(View.INVISIBLE);
                    }

                    // On the last child, move focus to the next view
                    if (getSelectedPosition() == getLayoutManager().getItemCount() - 1) {
                        // Reached on the last item, index itemCount - 1 from the layout manager;
                        // with 5 items that is position 4. Without a nextView, the key falls
                        // through to the default handling and then to handleDownKey.
                        if (nextView != null) {
                            nextView.requestFocus();
                            return true;
                        }
                    }

                    break;
            }
        }


        // Default handling first; only an unconsumed key reaches handleDownKey.
        boolean res = super.dispatchKeyEvent(event);
        if (res)
            return true;

        res = handleDownKey(event);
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
}
