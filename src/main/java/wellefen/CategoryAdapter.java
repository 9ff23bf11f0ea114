/*
 * Feeds DataIndexType categories to a list view, one text row per category. Labels come from
 * getName() or categoryName depending on MyApp.account2.useOurServer. Categories whose
 * categoryName appears in the restricted list from VodTools get a lock or unlock icon chosen by
 * AppConfig2.cachedBoolean, and selectedPosition, set from outside, picks the highlighted row.
 */
package wellefen;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.data.DataIndexType;
import com.android.cinema.view.ITextView;

import androidx.core.content.ContextCompat;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;

public class CategoryAdapter extends BaseAdapter {
    public final Context context;
    public final List<DataIndexType> categories;
    /**
     * Matched against categoryName, not getName(), in getView.
     */
    public List<String> restricted;
    /**
     * -1 matches no position, so no row starts selected.
     */
    public int selectedPosition = -1;

    public CategoryAdapter(Context context, int indexInPriority, List<DataIndexType> items) {
        super();
        this.context = context;
        this.categories = items;
        // Fetched once here for the given indexInPriority.
        this.restricted = VodTools.listCategoryNames(indexInPriority);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw categoryName even when the row shows getName().
        return categories.get(position).categoryName;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder holder;
        // Inflation and findViewById happen once per new view; recycled views carry their holder
        // in the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.type_listitem_hbo, null);
            holder = new CategoryHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CategoryHolder) convertView.getTag();
        }
        if (MyApp.account2.useOurServer) {
            holder.label.setText(categories.get(position).getName());
        } else {
            holder.label.setText(categories.get(position).categoryName);
        }
        if (!AppConfig2.initialized) {
            convertView.setBackgroundResource(R.drawable.selector_transparent_corners0_white70);
        }
        // 判断当前View是否被选中
        if (selectedPosition == position && AppConfig2.initialized) {
            holder.label.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_orange_to_white)); // 选中的颜色

        } else if (selectedPosition == position) {
            holder.label.setBackgroundColor(Color.parseColor("#99FFFFFF"));
        } else {
            holder.label.setBackgroundColor(Color.TRANSPARENT);
            holder.label.setTextColor(Color.WHITE);
        }
        // Recycled rows may still carry an icon from an earlier category, so the else branch
        // clears it.
        if (this.restricted.contains(categories.get(position).categoryName)) {
            Drawable lockDrawable = ContextCompat.getDrawable(context, AppConfig2.cachedBoolean.booleanValue() ? R.drawable.ic_unlock : R.drawable.ic_lock);
            if (lockDrawable != null) {
                // 设置锁的大小
                int size = AutoSizeUtils.pt2px(context, 35f);
                lockDrawable.setBounds(0, 0, size, size); // 设置锁的尺寸
                holder.label.setCompoundDrawables(null, null, lockDrawable, null);
                holder.label.setCompoundDrawablePadding(AutoSizeUtils.pt2px(context, 15f));
            }
        } else {
            holder.label.setCompoundDrawables(null, null, null, null);
        }

        // These run for every row after the selection branches, so the final background and text
        // colour come from these selectors.
        convertView.setBackgroundResource(R.drawable.selector_transparent_corners0_white);
        holder.label.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_color_white_to_black));
        return convertView;
    }

    public class CategoryHolder {
        public ITextView label;

        public CategoryHolder(View view) {
            // The cast requires the layout's type_name view to be an ITextView.
            this.label = (ITextView) view.findViewById(R.id.type_name);
        }
    }
}
