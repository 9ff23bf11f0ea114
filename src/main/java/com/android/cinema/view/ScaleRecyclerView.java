/*
 * A RecyclerView that enables custom child drawing order in every constructor. This lets
 * RecyclerView's getChildDrawingOrder, and any ChildDrawingOrderCallback set on it, decide which
 * child is drawn last and so appears on top, for example an enlarged child over its neighbours.
 */
package com.android.cinema.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public final class ScaleRecyclerView extends RecyclerView {
    public int firstVisibleIndex = 0;

    public ScaleRecyclerView(Context context) {
        super(context);
        enableChildDrawingOrder();
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enableChildDrawingOrder();
    }

    public ScaleRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enableChildDrawingOrder();
    }

    public final void enableChildDrawingOrder() {
        // Without this flag, ViewGroup draws children in index order and ignores
        // getChildDrawingOrder.
        setChildrenDrawingOrderEnabled(true);
    }
}
