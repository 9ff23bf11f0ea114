package app.cinema.vodrow;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.c_2;
import androidx.leanback.widget.m0_2;

public class ItemClickPresenter extends m0_2 {
    //The listener handed to each row's ViewHolder
    public c_2 onItemViewClickedListener;

    public c_2 getOnItemViewClickedListener() {
        return onItemViewClickedListener;
    }

    //This sets the OnItemViewClickedListener
    public void setOnItemViewClickedListener(c_2 listener) {
        this.onItemViewClickedListener = listener;
    }

    //Attaches the listener to the row's ViewHolder
    @Override
    public void w(RowPresenter.ViewHolder holder) {
        super.w(holder);

        // Only a non-null listener is pushed to the holder; when none is set, the holder keeps
        // whatever it had.
        if (getOnItemViewClickedListener() != null) {
            holder.setOnItemViewClickedListener(getOnItemViewClickedListener());
        }
    }

    //Clears the listener from the row's ViewHolder
    @Override
    public void x(RowPresenter.ViewHolder holder) {
        super.x(holder);

        // Clearing also happens only while a listener is set here, after super.x returns.
        if (getOnItemViewClickedListener() != null) {
            holder.setOnItemViewClickedListener(null);
        }
    }
}
