package app.cinema.vodrow;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.BaseOnItemViewClickedListener;
import androidx.leanback.widget.ListRowPresenter;

public class ItemClickPresenter extends ListRowPresenter {
    //The listener handed to each row's ViewHolder
    public BaseOnItemViewClickedListener onItemViewClickedListener;

    public BaseOnItemViewClickedListener getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }

    //This sets the OnItemViewClickedListener
    public void setOnItemViewClickedListener(BaseOnItemViewClickedListener listener) {
        this.onItemViewClickedListener = listener;
    }

    //Attaches the listener to the row's ViewHolder
    @Override
    public void onRowViewAttachedToWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewAttachedToWindow(holder);

        // Only a non-null listener is pushed to the holder; when none is set, the holder keeps
        // whatever it had.
        if (getOnItemViewClickedListener() != null) {
            holder.setOnItemViewClickedListener(getOnItemViewClickedListener());
        }
    }

    //Clears the listener from the row's ViewHolder
    @Override
    public void onRowViewDetachedFromWindow(RowPresenter.ViewHolder holder) {
        super.onRowViewDetachedFromWindow(holder);

        // Clearing also happens only while a listener is set here, after super.x returns.
        if (getOnItemViewClickedListener() != null) {
            holder.setOnItemViewClickedListener(null);
        }
    }
}
