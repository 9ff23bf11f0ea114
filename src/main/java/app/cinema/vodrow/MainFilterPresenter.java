/*
 * Shows plain string items, such as tab titles, as text in the item_main_filter layout.
 * onCreateViewHolder inflates the view and caches its tv_main_title TextView in the holder, and
 * onBindViewHolder sets the string on it.
 */
package app.cinema.vodrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.R;

/**
 * A simple Presenter for the main tabs.
 * It displays a single TextView.
 */
public class MainFilterPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_filter, parent, false);
        return new MainFilterViewHolder(view);
    }

    /**
     * Nothing to release, since binding only sets text.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not Strings are skipped, so a recycled holder keeps its earlier text.
        if (item instanceof String) {
            String title = (String) item;
            MainFilterViewHolder holder = (MainFilterViewHolder) viewHolder;
            holder.titleText.setText(title);
        }
    }

    public static class MainFilterViewHolder extends ViewHolder {
        public TextView titleText;

        public MainFilterViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_main_title);
        }
    }
}
