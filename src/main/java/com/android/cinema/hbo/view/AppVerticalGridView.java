/*
 * A leanback vertical grid that handles some remote keys itself before the default handling runs.
 * Back returns to the first item. Down, from the row above a shorter last row, jumps to the last
 * item. Up, from the top, hands focus to an optional tab view. A column count of zero disables the
 * Down jump.
 */
package com.android.cinema.hbo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;

import androidx.leanback.widget.VerticalGridView;

public class AppVerticalGridView extends VerticalGridView {

    public int                  columnNumbers;
    public View               tabView;

    public AppVerticalGridView(Context context) {
        this(context, null);
    }

    public AppVerticalGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppVerticalGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {


        int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {

            int keyCode = event.getKeyCode();
            switch(keyCode) {
                case KeyEvent.KEYCODE_BACK:

                    // Back returns the selection to the first item
                    if (getSelectedPosition() > 0) {
                        setSelectedPosition(0);
                        return true;
                    }
                    break;

                case KeyEvent.KEYCODE_DPAD_DOWN:

                    // Near the end of the list with no item directly below, jump to the last item
                    int lastRowNumbers = 0;
                    if (0 != columnNumbers && null != getAdapter()) {

                        int itemCount = getAdapter().getItemCount();
                        // The jump only applies when the last row is partial. For example, 4
                        // columns and 10 items give rows 0-3, 4-7 and 8-9, so lastRowNumbers is 3.
                        if ( itemCount + 1 >= columnNumbers && 0 != itemCount%columnNumbers) {
                            lastRowNumbers = itemCount/columnNumbers + 1;
                            int selected = getSelectedPosition();
                            // For a non-negative selection and more than one column, this
                            // evaluates to the one-based row selected/columnNumbers + 1, so with 4
                            // columns position 6 is row 2.
                            int currentRow = (0 == 1 % columnNumbers + selected ? selected/columnNumbers : selected/columnNumbers+1);

                            // True only on the row above the partial last row when no item sits
                            // straight below. Position 6 gives 6+1+4 = 11 > 10, so the selection
                            // slides to item 9. Position 5 gives 10, so the default move handles
                            // it.
                            if ((currentRow == lastRowNumbers-1) && (selected+1+columnNumbers > itemCount)) {
                                setSelectedPositionSmooth(itemCount-1);
                                return true;
                            }
                        }
                    }

                    break;

                // At position 1, the tab is only revealed and the default Up move still runs. At
                // position 0 with a tab view, focus moves to the tab and the key is consumed.
                case KeyEvent.KEYCODE_DPAD_UP:
                    // 1, Focus is on first item
                    if (getSelectedPosition() == 1 && tabView != null)
                        tabView.setVisibility(View.VISIBLE);

                    if(getSelectedPosition() == 0)
                    {
                        if(tabView != null)
                        {
                            tabView.requestFocus();
                            return true;
                        }
                    }

                    break;

            }
        }

        // Every key not consumed above, including all key-up events, goes to the default leanback
        // handling.
        return super.dispatchKeyEvent(event);
    }

    /**
     * Keeps the field used by the Down jump in step with the grid's own column count, which a
     * direct assignment to columnNumbers would not do.
     */
    public void setColumnNumbers(int columnNums) {
        columnNumbers = columnNums;
        setNumColumns(columnNumbers);        //视频列数
    }

    public void setTabView(View tabView) {
        this.tabView = tabView;
    }


}
