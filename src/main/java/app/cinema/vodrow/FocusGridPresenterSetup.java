/*
 * Adjusts each grid that VerticalGridPresenter creates, after the superclass has set it up. The
 * grid fills the parent's width at a fixed height, gets a left inset and a column gap, and has a
 * transparent background.
 */
package app.cinema.vodrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

//设置gridView的宽高、间距和背景
public class FocusGridPresenterSetup extends VerticalGridPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeGridViewHolder(ViewHolder vh) {
        super.initializeGridViewHolder(vh);
        Context context = vh.getGridView().getContext();
        vh.getGridView().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // A raw pixel value, unlike the padding and spacing below, which AutoSizeUtils converts
        // from pt units.
        vh.getGridView().getLayoutParams().height = 1000;

        vh.getGridView().setPadding(AutoSizeUtils.pt2px(context, 80), 0, 0, 0);
        vh.getGridView().setHorizontalSpacing(AutoSizeUtils.pt2px(context, 10));
        //焦点滚动策略
        vh.getGridView().setFocusScrollStrategy(1);
        //添加背景颜色
        vh.getGridView().setBackgroundColor(Color.parseColor("#00000000"));

    }
}
