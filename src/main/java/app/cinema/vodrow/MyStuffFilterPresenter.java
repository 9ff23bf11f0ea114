package app.cinema.vodrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.R;

/**
 * A simple Presenter for the MyStuff filter tabs.
 * It displays a single TextView.
 */
public class MyStuffFilterPresenter extends Presenter {

    /**
     * Inflates one tab view per holder from the parent's context. Nothing is cached on the
     * presenter.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Inflate layout XML
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mystuff_filter, parent, false);

        return new FilterViewHolder(inflate);
    }

    /**
     * Bind only sets text, so there is nothing to release.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
        // Không có gì để dọn dẹp ở đây
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items that are not Strings are skipped, and the recycled view keeps its old text.
        if (item instanceof String) {
            String title = (String) item;
            FilterViewHolder holder = (FilterViewHolder) viewHolder;
            holder.titleText.setText(title);
        }
    }

    public static class FilterViewHolder extends ViewHolder {
        public TextView titleText;

        public FilterViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.tv_main_title);
        }
    }
}
