/*
 * Binds banner items of two model types into one image card for a leanback row, and opens the
 * detail screen when the image is clicked. onCreateViewHolder inflates the card and captures the
 * parent's Context. onBindViewHolder then uses that Context for Glide loading, and both open
 * methods use it to start VodInfoHboActivity. Each item type maps its own fields onto the same
 * three extras: id, Aid and name.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.IndexBannerBean;
import com.android.cinema.bean.data.DataFilmDetail;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BannerPresenter extends Presenter {

    /**
     * Taken from the first parent view group in onCreateViewHolder and kept afterwards. Binding
     * and click handling read it, so a view must be created before any bind.
     */
    public Context context;

    public static class BannerViewHolder extends Presenter.ViewHolder {
        public final ImageView poster;

        public BannerViewHolder(View view) {
            super(view);

            poster = view.findViewById(R.id.itemImage);
        }

        public static ImageView getPoster(BannerViewHolder viewHolder) {
            return viewHolder.poster;
        }
    }

    /**
     * Passes AID as id and TID as Aid, each converted to a string. The view argument is not read.
     */
    private void openFilmDetail(DataFilmDetail datagme, View view) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(datagme.getAID()));
        bundle.putString("Aid", String.valueOf(datagme.getTID()));
        bundle.putString("name", datagme.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Uses the same extras as openFilmDetail but takes them from the banner: vodImdbId becomes id,
     * and vodCid, concatenated with an empty string, becomes Aid.
     */
    private void openBannerDetail(IndexBannerBean bannerBean, View view) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(bannerBean.vodImdbId));
        bundle.putString("Aid", bannerBean.vodCid + "");
        bundle.putString("name", bannerBean.vodName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items of any other type leave the card with whatever image and click listener it last
        // had.
        if (item instanceof DataFilmDetail) {
            DataFilmDetail datagme = (DataFilmDetail) item;
            // 海报图
            Glide.with(context)
                    .load(datagme.getBackgroudImg())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(BannerViewHolder.getPoster((BannerViewHolder) viewHolder));
            // 海报点击事件
            BannerViewHolder.getPoster((BannerViewHolder) viewHolder).setOnClickListener(v -> openFilmDetail(datagme, v));
        } else if (item instanceof IndexBannerBean) {
            IndexBannerBean datagme = (IndexBannerBean) item;
            // 海报图
            Glide.with(context)
                    .load(datagme.vodPicSlide)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(BannerViewHolder.getPoster((BannerViewHolder) viewHolder));
            // 海报点击事件
            BannerViewHolder.getPoster((BannerViewHolder) viewHolder).setOnClickListener(v -> openBannerDetail(datagme, v));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        if (context == null) {
            context = viewGroup.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_small_banner, viewGroup, false);
        return new BannerViewHolder(itemView);
    }

    /**
     * Nothing is released here; the next bind's Glide request and listener replace the old ones.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
