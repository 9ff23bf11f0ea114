/*
 * Shows a season title as a single text row: onCreateViewHolder inflates season_item into a
 * SeasonViewHolder, and onBindViewHolder writes String items into its title view.
 */
package app.cinema.vodrow;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.R;

public class SeasonTitlePresenter extends Presenter {
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items other than String are ignored, leaving whatever title the recycled view last
        // showed.
        if (item instanceof String) {
            String data = (String) item;
            SeasonViewHolder.getTitleText((SeasonViewHolder) viewHolder).setText(data);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.season_item, parent, false);
        return new SeasonViewHolder(v);
    }

    /**
     * Nothing to release; the text stays until the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    public static class SeasonViewHolder extends ViewHolder {
        public TextView titleText;

        public SeasonViewHolder(View view) {
            super(view);

            // Looked up once per view, so each bind skips the search.
            titleText = (TextView) view.findViewById(R.id.tv_main_title);
        }

        public static TextView getTitleText(SeasonViewHolder viewHolder) {
            return viewHolder.titleText;
        }
    }

}
