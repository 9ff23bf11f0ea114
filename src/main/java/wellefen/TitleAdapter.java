/*
 * Lists title strings and marks the row at selectedIndex as activated, so the layout's state-based
 * drawables can show the selection; setSelectedIndex redraws the list.
 */
package wellefen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.cinema.R;

import java.util.List;

public class TitleAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> items;
    /**
     * Starts at 0, so the first title is active until another index is set.
     */
    public int selectedIndex=0;

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public class TitleHolder {
        public TextView titleView;
    }

    public TitleAdapter(Context context, List<String> items) {
        super();
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must be non-null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TitleHolder holder;
        View result = convertView;
        if (result == null) {
            result = LayoutInflater.from(context)
                    .inflate(R.layout.title_listitem_hbo, null);
            holder = new TitleHolder();
            holder.titleView = result.findViewById(R.id.tv_title);
            result.setTag(holder);
        } else {
            holder = (TitleHolder) result.getTag();
        }
        holder.titleView.setText(items.get(position));
        // Set on every bind, so a recycled view drops the activated state of the row it showed
        // before.
        holder.titleView.setActivated(selectedIndex == position);
        return result;
    }
}
