/*
 * Renders brand and collection tiles in a leanback row and, on click, layers a VodListFragment
 * over the home screen. Both item types share one card whose poster grows to 1.2 times its size
 * while focused. A click builds a CategoryBean from the item and records its keyword in
 * MyApp.recentUrls. It then runs a transaction on the constructor's FragmentManager that adds the
 * list into browseFrameLayout and hides both home fragments. Collection clicks first notify the
 * optional ItemClickListener set through setListener.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.Presenter;

import app.account.HomeFragment;
import app.account.HomeFragment2;
import app.account.VodListFragment;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.BrandBean;
import com.android.cinema.bean.CollectionsBean;
import com.android.cinema.bean.data.CategoryBean;
import com.bumptech.glide.Glide;

import image.ImageTransform;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BrandPresenter extends Presenter {

    /**
     * Captured from the first parent in onCreateViewHolder and used for inflation; image loading
     * uses the application instance instead.
     */
    public Context context;
    public final FragmentManager fragmentManager;
    /**
     * Null until setListener is called; only collection clicks consult it.
     */
    public ItemClickListener clickListener;

    public BrandPresenter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static class BrandViewHolder extends Presenter.ViewHolder {
        public final ImageView poster;
        public final TextView titleView;

        public BrandViewHolder(View view) {
            super(view);

            poster = view.findViewById(R.id.itemImage);
            titleView = view.findViewById(R.id.itemText);
        }

        public static ImageView getPoster(BrandPresenter.BrandViewHolder viewHolder) {
            return viewHolder.poster;
        }

        public static TextView getTitleView(BrandPresenter.BrandViewHolder viewHolder) {
            return viewHolder.titleView;
        }
    }

    /**
     * The CategoryBean takes the brand's name, image resource id and keyword. The transaction is
     * added to the back stack, so pressing back pops it, which removes the list fragment and shows
     * the two hidden home fragments again.
     */
    private void openBrand(BrandBean item) {
        CategoryBean categoryBean = new CategoryBean(item.getName(), item.getImage_id(), item.getKeyword());
        MyApp.recentUrls.add(categoryBean.getKeyword());
        fragmentManager.beginTransaction()
                .add(R.id.browseFrameLayout, VodListFragment.newInstance(categoryBean, true))
                .addToBackStack("fragment")
                .hide(HomeFragment.Companion.getInstance())
                .hide(HomeFragment2.getInstance())
                .commit();
    }


    /**
     * The view argument is not used, and brand clicks never reach clickListener.
     */
    private void onBrandClick(BrandBean item, View view) {
        openBrand(item);
    }

    public interface ItemClickListener{
        void onItemClick(View view);
    }

    /**
     * The listener runs before the transaction is committed. Series title, thumbnail and type fill
     * the CategoryBean in the same positions as a brand's name, image and keyword.
     */
    private void openCollection(View view,CollectionsBean.DataBean.ItemsBean item) {
        if (clickListener != null){
            clickListener.onItemClick(view);
        }
        CategoryBean categoryBean = new CategoryBean(item.seriesTitle, item.seriesThumb, item.seriesType);
        MyApp.recentUrls.add(categoryBean.getKeyword());
        fragmentManager.beginTransaction()
                .add(R.id.browseFrameLayout, VodListFragment.newInstance(categoryBean, true))
                .addToBackStack("fragment")
                .hide(HomeFragment.Companion.getInstance())
                .hide(HomeFragment2.getInstance())
                .commit();
    }

    private void onCollectionClick(CollectionsBean.DataBean.ItemsBean item, View view) {
        openCollection(view,item);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Brand tiles get a title and a local drawable loaded by resource id. Collection tiles
        // below load a remote thumbnail and set no title.
        if (item instanceof BrandBean) {
            BrandBean brand = (BrandBean) item;
            String title = brand.getName();
            BrandViewHolder.getTitleView(((BrandViewHolder) viewHolder)).setText(title);

            int imageId = brand.getImage_id();
            Glide.with(MyApp.getInstance())
                    .load(imageId)
                    .transform(new ImageTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(BrandViewHolder.getPoster((BrandViewHolder) viewHolder));

            // 海报点击事件
            BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setOnClickListener(v -> onBrandClick(brand, v));
            //设置焦点变化监听
            BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // Scales around the view's pivot, which is centred by default, so the poster
                    // grows in place. Losing focus restores 1.0 so the card does not stay
                    // enlarged.
                    if (hasFocus){
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleY(1.2f);
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleX(1.2f);
                    }else {
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleY(1.0f);
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleX(1.0f);
                    }
                }
            });
        } else if (item instanceof CollectionsBean.DataBean.ItemsBean) {
            // Uses the same click and focus handling as a brand, except that the click goes
            // through onCollectionClick.
            CollectionsBean.DataBean.ItemsBean collection = (CollectionsBean.DataBean.ItemsBean) item;

            Glide.with(MyApp.getInstance())
                    .load(collection.seriesThumb)
                    .transform(new ImageTransform())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(BrandViewHolder.getPoster((BrandViewHolder) viewHolder));

            // 海报点击事件
            BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setOnClickListener(v -> onCollectionClick(collection, v));
            //设置焦点变化监听
            BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus){
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleY(1.2f);
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleX(1.2f);
                    }else {
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleY(1.0f);
                        BrandViewHolder.getPoster((BrandViewHolder) viewHolder).setScaleX(1.0f);
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Only the first parent's Context is kept; later calls reuse it for inflation.
        if (context == null) {
            this.context = viewGroup.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vod_brand, viewGroup, false);
        return new BrandPresenter.BrandViewHolder(itemView);
    }

    /**
     * Nothing is released; the next bind replaces both listeners.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setListener(ItemClickListener clickListener){
        this.clickListener = clickListener;
    }
}
