/*
 * Lists strings with a check mark shown only on the row at selectedIndex; setSelectedIndex moves
 * the mark and redraws the list. Rows reuse their views through a holder stored in the view's tag.
 */
package wellefen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.cinema.R;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class SelectionAdapter extends ArrayAdapter<String> {
    public Context context;
    public List<String> items;
    /**
     * Defaults to 0, so the first row is checked until another index is set; an out-of-range index
     * checks no row.
     */
    public int selectedIndex;

    public SelectionAdapter(Context context, List<String> items) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectionHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.element_vodsifting_item, null);
            holder = new SelectionHolder();
            holder.checkView = convertView.findViewById(R.id.iv_choose);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            // Set once at inflation, in pt converted to pixels, so recycled rows keep this
            // padding.
            holder.nameView.setPadding(
                    AutoSizeUtils.pt2px(context, 10.0f),
                    AutoSizeUtils.pt2px(context, 12.0f),
                    AutoSizeUtils.pt2px(context, 10.0f),
                    AutoSizeUtils.pt2px(context, 12.0f)
            );
            convertView.setTag(holder);
        } else {
            holder = (SelectionHolder) convertView.getTag();
        }

        holder.nameView.setText(items.get(position));

        if (position == selectedIndex) {
            holder.checkView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the icon's space, so names stay aligned between checked and
            // unchecked rows.
            holder.checkView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (null == items) ? 0 : items.size();
    }

    public static class SelectionHolder {
        public TextView nameView;
        public ImageView checkView;
    }
}
