/*
 * Presents tiles for a Leanback row that can hold two kinds of item, plain categories and
 * collection series, in one shared item layout. The view holder records the image's background,
 * size and padding as inflated. onBindViewHolder then styles the image for each item type, and for
 * categories it restores the recorded defaults because a recycled holder may have been reshaped by
 * a collection. A click records a string in MyApp.recentUrls, notifies the optional listener, and
 * adds a list or series detail fragment over the browse frame while hiding both home fragments,
 * with the transaction on the back stack.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.CollectionsBean;
import com.android.cinema.bean.data.CategoryBean;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.account.HomeFragment;
import app.account.HomeFragment2;
import app.account.SeriesDetailFragment;
import app.account.VodListFragment;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CategoryPresenter2 extends Presenter {
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused afterwards. The collection
     * branch of onBindViewHolder needs it for point-to-pixel conversion.
     */
    private Context context;
    private final FragmentManager fragmentManager;
    private OnCategoryClickListener listener;

    public interface OnCategoryClickListener {
        void onCategoryClicked(View view);
    }

    public void setOnListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    public CategoryPresenter2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static class CategoryViewHolder extends Presenter.ViewHolder {
        private final ImageView image;
        private final TextView text;
        /**
         * A snapshot of the image's look taken before any bind changes it; the category branch
         * writes these values back. Padding is stored in left, top, right, bottom order to match
         * setPadding.
         */
        private final Drawable defaultBackground;
        private final int defaultWidth;
        private final int defaultHeight;
        private final int[] defaultPadding;

        public CategoryViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.itemImage);
            text = view.findViewById(R.id.itemText);
            defaultBackground = image.getBackground();
            defaultWidth = image.getLayoutParams().width;
            defaultHeight = image.getLayoutParams().height;
            defaultPadding = new int[]{image.getPaddingLeft(), image.getPaddingTop(), image.getPaddingRight(), image.getPaddingBottom()};
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_category, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items that are neither a CategoryBean nor a collection item fall through both branches
        // and leave the holder as it was last bound.
        if (item instanceof CategoryBean) {
            CategoryBean category = (CategoryBean) item;
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            String categoryName = category.getName();
            holder.text.setText(categoryName);
            int categoryIconId = category.getImage_id();
            // Loads a drawable resource id rather than a URL. The application instance is passed,
            // so the request is not tied to one activity's lifecycle.
            Glide.with(MyApp.getInstance()).load(categoryIconId).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            holder.image.setOnClickListener((view) -> onCategoryClick(category, view));
            // Removes the zoom listener and scale that an earlier collection bind may have left,
            // then restores the recorded background, size and padding. Without these steps a
            // recycled holder would keep the 1.2x focus zoom and the 220 pt square.
            holder.image.setOnFocusChangeListener(null);
            holder.image.setScaleX(1.0f);
            holder.image.setScaleY(1.0f);
            holder.image.setBackground(holder.defaultBackground);
            holder.image.getLayoutParams().width = holder.defaultWidth;
            holder.image.getLayoutParams().height = holder.defaultHeight;
            holder.image.setPadding(holder.defaultPadding[0], holder.defaultPadding[1], holder.defaultPadding[2], holder.defaultPadding[3]);

        } else if (item instanceof CollectionsBean.DataBean.ItemsBean) {
            CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
            CollectionsBean.DataBean.ItemsBean category = (CollectionsBean.DataBean.ItemsBean) item;
            // Collections show no caption, so clearing the text stops a recycled category name
            // from staying visible.
            holder.text.setText(null);
            Glide.with(MyApp.getInstance()).load(category.seriesThumb).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            holder.image.setOnClickListener((view) -> onCollectionClick(category, view));
            holder.image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.image.setScaleY(1.2f);
                        holder.image.setScaleX(1.2f);
                    }else {
                        holder.image.setScaleY(1.0f);
                        holder.image.setScaleX(1.0f);
                    }
                }
            });
            holder.image.setBackground(null);
            // AutoSizeUtils makes the tile 220 pt square with 20 pt padding on each side, which
            // leaves a 180 pt area for the thumbnail. These values stay until a category bind
            // restores the defaults.
            holder.image.getLayoutParams().width = AutoSizeUtils.pt2px(context, 220);
            holder.image.getLayoutParams().height = AutoSizeUtils.pt2px(context, 220);
            holder.image.setPadding(AutoSizeUtils.pt2px(context, 20), AutoSizeUtils.pt2px(context, 20), AutoSizeUtils.pt2px(context, 20), AutoSizeUtils.pt2px(context, 20));
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    private void onCategoryClick(CategoryBean category, View itemView) {
        openCategory(category, itemView);
    }

    private void openCategory(CategoryBean category, View view) {
        // Records the keyword, then lets the listener react to the clicked view before the
        // fragment transaction is built.
        MyApp.recentUrls.add(category.getKeyword());
        if (listener != null) {
            listener.onCategoryClicked(view);
        }
        // The fragment is added rather than replaced, so the home fragments stay alive but hidden.
        // The back-stack entry lets the back key pop the list fragment and show them again.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.browseFrameLayout, VodListFragment.newInstance(category, false));
        ft.addToBackStack("fragment").hide(HomeFragment.Companion.getInstance()).hide(HomeFragment2.getInstance()).commit();
    }

    private void onCollectionClick(CollectionsBean.DataBean.ItemsBean category, View itemView) {
        openCollection(category, itemView);
    }

    private void openCollection(CollectionsBean.DataBean.ItemsBean category, View view) {
        // Follows the same flow as openCategory, but records the series title and adds a
        // SeriesDetailFragment.
        MyApp.recentUrls.add(category.seriesTitle);
        if (listener != null) {
            listener.onCategoryClicked(view);
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.browseFrameLayout, SeriesDetailFragment.newInstance(category, false));
        ft.addToBackStack("fragment").hide(HomeFragment.Companion.getInstance()).hide(HomeFragment2.getInstance()).commit();
    }



}
