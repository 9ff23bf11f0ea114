/*
 * Presents vertical poster tiles for two kinds of item, VodDataBean and ImageAndText, each with a
 * caption and a "new" marker. Binding loads the poster with Glide, wires a click that opens
 * VodInfoHboActivity on the background executor, and shows the marker when the added time is
 * within seven days. For ImageAndText, the added time comes from a database lookup, and a failed
 * poster load is retried once with the other URL scheme. onUnbindViewHolder clears the image and
 * hides the marker, the only place the marker is hidden again.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.load.DataSource;

import logging.Logger;

import app.net.http.BackgroundExecutor;

public class VodPresenter extends Presenter {
    /**
     * Captured from the first parent in onCreateViewHolder and used for Glide, the database and
     * starting activities.
     */
    private Context context;

    public static class VodViewHolder extends Presenter.ViewHolder {
        private final ImageView image;
        private final TextView text;
        private final TextView newTipsView;

        public VodViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.itemImage);
            text = view.findViewById(R.id.itemText);
            newTipsView = view.findViewById(R.id.itemNewTips);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_vertical, parent, false);
        return new VodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VodDataBean) {
            VodDataBean vodData = (VodDataBean) item;
            VodViewHolder holder = (VodViewHolder) viewHolder;
            Glide.with(context).load(vodData.getPosterUrl()).placeholder(R.drawable.whos1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
            String vodName = vodData.getName();
            holder.text.setText(vodName);
            holder.image.setOnClickListener((view) -> onVodClick(vodData, view));
            long addedTime = vodData.getAddedTime();
            // An added time of zero or less means there is none, so the marker stays as unbind
            // left it. Example: added at 1,000,000 s and read at 1,300,000 s gives diff =
            // 1,300,000 - 1,604,800 = -304,800, so the marker shows. At 1,700,000 s diff is
            // positive and it does not.
            if (addedTime > 0) {
                // Show the "new" tip for seven days (604800 s) after the item was added
                long diff = System.currentTimeMillis()/1000 - (addedTime + 604800L);
                if (diff < 0) {
                    holder.newTipsView.setVisibility(View.VISIBLE);
                }
            }
        } else if (item instanceof ImageAndText) {
            ImageAndText imageAndText = (ImageAndText) item;
            VodViewHolder holder = (VodViewHolder) viewHolder;
            String url = imageAndText.getImageUrl();
            Glide.with(context).load(url).placeholder(R.drawable.whos1).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean
                        isFirstResource) {
                    // Returning true marks the failure as handled, so Glide does not apply its own
                    // failure handling to the target. The retry is posted to the main looper,
                    // where Glide's into() must be called.
                    new Handler(Looper.getMainLooper()).post(() -> retryWithSwappedScheme(imageAndText, holder));
                    return true;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                 DataSource dataSource, boolean isFirstResource) {
                    // False lets Glide put the loaded drawable on the image as usual.
                    return false;
                }

                // Retry the failed load once, switching between http and https
                private void retryWithSwappedScheme(ImageAndText imageAndText, VodViewHolder holder) {
                    String imageUrl = imageAndText.getImageUrl();
                    Logger.log(" ~~~~~~~~ " + imageUrl);
                    // replaceAll swaps every occurrence, not only the prefix, and a URL with
                    // neither scheme is reloaded unchanged. The retry request has no listener, so
                    // a second failure does not trigger another retry.
                    if (imageUrl.startsWith("https://")) {
                        imageUrl = imageUrl.replaceAll("https://", "http://");

                    } else if (imageUrl.startsWith("http://")) {
                        imageUrl = imageUrl.replaceAll("http://", "https://");
                    }
                    Logger.log(" ~~~~~~~~ " + imageUrl);
                    Glide.with(context).load(imageUrl).placeholder(R.drawable.whos1).into(holder.image);

                }

            }).into(holder.image);
            String vodName = imageAndText.getName();
            holder.text.setText(vodName);
            // Type id 0 maps to "1" and any other value to "2". The same string is sent as the Aid
            // extra, and parsed back to 1 or 2 it keys the database lookup.
            final String Aid = imageAndText.getTypeId() == 0 ? "1" : "2";
            holder.image.setOnClickListener((view) -> onImageAndTextClick(imageAndText, Aid, view));
            // Finds the stored video for the current account, type and mid. A null result means
            // there is no record, and the marker is left hidden.
            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao().findVod(MyApp.account2.anyName, Integer.parseInt(Aid), imageAndText.getMid());
            if (vodDataBean != null) {
                long addedTime = vodDataBean.getAddedTime();
                if (addedTime > 0) {
                    long diff = System.currentTimeMillis()/1000 - (addedTime + 604800L);
                    if (diff < 0) {
                        holder.newTipsView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        VodViewHolder holder = (VodViewHolder) viewHolder;
        // Bind only ever makes the marker visible, so clearing the poster and hiding the marker
        // here keeps a recycled holder from showing the previous item's state.
        holder.image.setImageDrawable(null);
        holder.newTipsView.setVisibility(View.GONE);
    }

    private void onVodClick(VodDataBean data, View itemView) {
        BackgroundExecutor.getInstance().execute(() -> openVodDetail(data));
    }

    private void openVodDetail(VodDataBean data) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(data.getVodId()));
        bundle.putString("Aid", String.valueOf(data.getTypeId()));
        bundle.putString("name", data.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void onImageAndTextClick(ImageAndText data, String Aid, View itemView) {
        BackgroundExecutor.getInstance().execute(() -> openImageAndTextDetail(data, Aid));
    }

    private void openImageAndTextDetail(ImageAndText data, String Aid) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        // The mid is sent as the id, with the Aid derived at bind time, unlike openVodDetail,
        // which sends the video id and its own type id.
        bundle.putString("id", String.valueOf(data.getMid()));
        bundle.putString("Aid", Aid);
        bundle.putString("name", data.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
