/*
 * Shows ImageAndText items as poster-and-title grid cells, sizing each newly inflated cell from
 * the screen width according to its LayoutType and loading posters with Glide. updateItems swaps
 * the list and posts the change notification to the UI thread, while getCount, getItem and getView
 * read the current list directly.
 */
package wellefen;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.cinema.R;
import com.android.cinema.bean.ImageAndText;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;

public class ImageTextAdapter extends ArrayAdapter<ImageAndText> {

    public static enum LayoutType {
        VOD, SEARCH, HISTORY, RECOMMEND;

        /**
         * Returns a new array on every call, so callers may change it freely.
         */
        public static LayoutType[] allTypes() {
            return new LayoutType[]{VOD, SEARCH, HISTORY, RECOMMEND};
        }

    }

    public List<ImageAndText> items;
    public Activity activity;
    public LayoutType type;

    public ImageTextAdapter(Activity context, List<ImageAndText> items, LayoutType type) {
        super(context, 0, items);
        this.activity = context;
        this.items = items;
        this.type = type;
    }

    @Override
    public ImageAndText getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageTextHolder holder;
        // A view without a holder tag is inflated anew rather than cast.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ImageTextHolder();
            convertView = activity.getLayoutInflater().inflate(R.layout.gridview_search_item, null);
            holder.poster = (ImageView) convertView.findViewById(R.id.itemImage);
            holder.title = (TextView) convertView.findViewById(R.id.itemText);
            ViewGroup.LayoutParams p1 = holder.poster.getLayoutParams();
            int width = 0;
            // Sizes are fractions of screen width, with poster height about 1.4 times the width;
            // e.g. a 1920 px screen in SEARCH gives width 282 and height 395, in VOD width 230 and
            // height 323.
            switch (type) {
                case VOD: {
                    width = (int) (0.1203 * AutoSizeConfig.getInstance().getScreenWidth());
                    p1.height = (int) (width * 1.4069);
                    break;
                }
                case SEARCH: {
                    width = (int) (AutoSizeConfig.getInstance().getScreenWidth() * 0.1473);
                    p1.height = (int) (width * 1.4029);
                    p1.width = width;
                    holder.title.getLayoutParams().width = width;
                    break;
                }
                case HISTORY: {
                    width = (int) (AutoSizeConfig.getInstance().getScreenWidth() * 0.1723);
                    p1.height = (int) (width * 1.4069);
                    p1.width = width;
                    holder.title.getLayoutParams().width = width;
                    break;
                }
                case RECOMMEND: {
                    width = (int) (AutoSizeConfig.getInstance().getScreenWidth() * 0.2073);
                    p1.height = (int) (width * 1.4029);
                    p1.width = width;
                    holder.title.getLayoutParams().width = width;
                    break;
                }
            }
            // Runs after the switch for every type, so VOD cells also get the computed width on
            // poster and title.
            p1.width = width;
            holder.title.getLayoutParams().width = width;
            convertView.setTag(holder);
        } else {
            holder = (ImageTextHolder) convertView.getTag();
        }

        ImageAndText item = items.get(position);
        String imageUrl = item.getImageUrl();
        // Glide loading runs only for a non-empty URL.
        if (!TextUtils.isEmpty(imageUrl)) {
            // 配置ImageOptions
            RequestOptions options =
                    new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .placeholder(R.drawable.whos1);

            Glide.with(getContext())
                    .load(imageUrl)
                    .apply(options)
                    .into(holder.poster);
        }

        holder.title.setText(item.getName());
        return convertView;
    }

    /**
     * Replaces the list reference and notifies on the UI thread, so callers on other threads may
     * use it; with a null activity the list changes without a notification.
     */
    public void updateItems(final List<ImageAndText> items) {
        this.items = items;
        if (null != activity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    notifyDataSetChanged();
                }
            });
        }

    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return (null == items) ? 0 : items.size();
    }

    public static class ImageTextHolder {
        public ImageView poster;
        public TextView title;
    }
}
