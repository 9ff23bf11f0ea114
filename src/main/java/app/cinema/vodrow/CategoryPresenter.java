/*
 * Binds category and collection tiles in a Leanback row and, on click, opens the matching list or
 * detail screen over the home screen. onCreateViewHolder inflates one vertical tile layout for
 * both data kinds, and onBindViewHolder fills it and attaches a click handler chosen by the item's
 * class. Each click path adds a string to MyApp.recentUrls, notifies the optional listener, then
 * commits a fragment transaction through the manager passed to the constructor. The context is
 * captured from the first parent view and reused afterwards.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.CollectionsBean;
import com.android.cinema.bean.data.CategoryBean;
import com.bumptech.glide.Glide;

import app.account.HomeFragment;
import app.account.HomeFragment2;
import app.account.SeriesDetailFragment;
import app.account.VodListFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class CategoryPresenter extends Presenter {
    /**
     * Supplied by the owner; every click commits its transaction here, so it must manage the
     * R.id.browseFrameLayout container and the two home fragments that get hidden.
     */
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public Context context;

    public void setOnListener(ItemSelectedListener l) {
        listener = l;
    }

    /**
     * Optional; when null the click paths skip the notification and still switch fragments.
     */
    public ItemSelectedListener listener;

    public interface ItemSelectedListener {
        void onItemSelected(View view);
    }

    public CategoryPresenter(androidx.fragment.app.FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object obj) {
        // Items of any other class are left unbound, so the tile keeps whatever it showed before.
        if (obj instanceof CategoryBean) {
            CategoryBean categoryBean = (CategoryBean)obj;
            CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
            String name = categoryBean.getName();
            CategoryViewHolder.getTitle(holder).setText(name);
            int imageId = categoryBean.getImage_id();
            // The image is a resource id, loaded through the application context, so the request
            // is not tied to an activity's lifecycle.
            Glide.with(MyApp.getInstance()).load(imageId)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(CategoryViewHolder.getImage(holder));
            // The lambda captures this bean, so each rebind replaces the listener and a recycled
            // tile opens the item it now shows.
            CategoryViewHolder.getImage(holder).setOnClickListener((view) -> onCategoryClick(categoryBean, view));
        } else if (obj instanceof CollectionsBean.DataBean.ItemsBean) {
            CollectionsBean.DataBean.ItemsBean bean = (CollectionsBean.DataBean.ItemsBean)obj;
            CategoryViewHolder holder = (CategoryViewHolder)viewHolder;
            // Collection items only set the poster from seriesSlide; no title text is written for
            // them.
            Glide.with(MyApp.getInstance()).load(bean.seriesSlide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(CategoryViewHolder.getImage(holder));
            CategoryViewHolder.getImage(holder).setOnClickListener((view) -> onCollectionClick(bean, view));
        }
    }

    private void onCategoryClick(CategoryBean obj, View view) {
        // The fragment switch runs directly in the click handler on the UI thread.
        openCategory(obj, view);
    }

    private void openCategory(CategoryBean obj, View view) {
        MyApp.recentUrls.add(obj.getKeyword());
        // 触发点击事件
        if (listener != null) {
            // The listener is told before the transaction is built, and it receives the clicked
            // image view.
            listener.onItemSelected(view);
        }
        // 切换到 VodListFragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 显示新的 Fragment
        transaction.add(R.id.browseFrameLayout, VodListFragment.newInstance(obj, false));
        // Adding rather than replacing keeps both home fragments alive but hidden; popping the
        // back-stack entry named "fragment" reverses the add and both hides, so the home screen
        // shows again.
        transaction.addToBackStack("fragment")
                .hide(HomeFragment.Companion.getInstance())
                .hide(HomeFragment2.getInstance()).commit();
    }

    private void onCollectionClick(CollectionsBean.DataBean.ItemsBean obj, View view) {
        openCollection(obj, view);
    }

    private void openCollection(CollectionsBean.DataBean.ItemsBean obj, View view) {
        // Collections record the series title rather than a keyword; the rest mirrors
        // openCategory.
        MyApp.recentUrls.add(obj.seriesTitle);
        // 触发点击事件
        if (listener != null) {
            listener.onItemSelected(view);
        }
        // 切换到 SeriesDetailFragment
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 显示新的 Fragment
        transaction.add(R.id.browseFrameLayout, SeriesDetailFragment.newInstance(obj, false));
        // Same back-stack handling as openCategory, with SeriesDetailFragment in place of the
        // list.
        transaction.addToBackStack("fragment")
                .hide(HomeFragment.Companion.getInstance())
                .hide(HomeFragment2.getInstance()).commit();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Only the first parent's context is kept; later holders inflate with it even when created
        // for another parent.
        if (null == context ) {
            context = viewGroup.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_vod_vertical, viewGroup, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Nothing is released, since every bind overwrites the image and its click listener.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Holds the tile's image and title views, looked up once per inflated layout so binding avoids
     * repeated findViewById calls.
     */
    public static class CategoryViewHolder extends ViewHolder {
        public CategoryViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.itemImage);
            title = view.findViewById(R.id.itemText);
        }
        static public TextView getTitle(CategoryViewHolder holder) {
            return holder.title;
        }

        static public ImageView getImage(CategoryViewHolder holder) {
            return holder.image;
        }

        public final ImageView image;

        public final TextView title;
    }
}
