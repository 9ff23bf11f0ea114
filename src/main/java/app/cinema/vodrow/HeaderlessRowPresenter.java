/*
 * Configures each row from ItemClickPresenter to show no header text and to lay its grid out with
 * no item spacing or padding, plus a 20 pt top and bottom margin converted to pixels by
 * AutoSizeUtils.
 */
package app.cinema.vodrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.ListRowPresenter;
import androidx.leanback.widget.RowPresenter;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class HeaderlessRowPresenter extends ItemClickPresenter {

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder holder) {
        // Base setup runs first because the header holder and grid view read below must already
        // exist; the cast assumes the base presenter builds ListRowPresenter holders.
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder viewHolder = (ListRowPresenter.ViewHolder) holder;
        TextView textView = viewHolder.getHeaderViewHolder().view.findViewById(androidx.leanback.R.id.row_header);
        textView.setVisibility(View.GONE);
        View view = viewHolder.getGridView();
        Context context = view.getContext();
        int horSpacingPixel = AutoSizeUtils.pt2px(context, 0f);
        viewHolder.getGridView().setHorizontalSpacing(horSpacingPixel);
        viewHolder.getGridView().setFocusScrollStrategy(1);
        viewHolder.getGridView().setVerticalSpacing(0);
        viewHolder.getGridView().setPadding(0, 0, 0, 0);
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) (viewHolder.getGridView().getLayoutParams());
        int pt20 = AutoSizeUtils.pt2px(context, 20f);
        // The margins are written into the grid's existing params object, which the cast above
        // needs to be a LinearLayout.LayoutParams.
        p.setMargins(0, pt20, 0, pt20);
    };
}
