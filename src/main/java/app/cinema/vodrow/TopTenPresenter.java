/*
 * Presents ranked poster tiles in the item_vod_top_10 layout: a poster plus a rank badge that
 * switches between normal and focused images. A click starts VodInfoHboActivity from the
 * background executor with the video's id, type id and name.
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
import com.android.cinema.bean.VodDataBeanBindId;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.net.http.BackgroundExecutor;

public class TopTenPresenter extends Presenter {
    private Context context;
    /**
     * Badge resources in rank order, looked up by the item's getId(). Valid ids are 0 to 9: id 3
     * picks top_4. focusTopIconIds holds the focused variants at the same positions.
     */
    private int[] topIconIds = {
            R.drawable.top_1,
            R.drawable.top_2,
            R.drawable.top_3,
            R.drawable.top_4,
            R.drawable.top_5,
            R.drawable.top_6,
            R.drawable.top_7,
            R.drawable.top_8,
            R.drawable.top_9,
            R.drawable.top_10,
    };

    private int[] focusTopIconIds = {
            R.drawable.top_1_focus,
            R.drawable.top_2_focus,
            R.drawable.top_3_focus,
            R.drawable.top_4_focus,
            R.drawable.top_5_focus,
            R.drawable.top_6_focus,
            R.drawable.top_7_focus,
            R.drawable.top_8_focus,
            R.drawable.top_9_focus,
            R.drawable.top_10_focus,
    };

    public static class TopTenViewHolder extends Presenter.ViewHolder {
        private final ImageView image;
        private final ImageView numberImage;

        public TopTenViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.itemImage);
            numberImage=view.findViewById(R.id.itemImageNum);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent's context is kept. It serves every later Glide load and the
        // activity start in openVodDetail.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_top_10, parent, false);
        return new TopTenPresenter.TopTenViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VodDataBeanBindId) {
            VodDataBeanBindId vodDataBindId = (VodDataBeanBindId) item;
            final TopTenPresenter.TopTenViewHolder holder = (TopTenPresenter.TopTenViewHolder) viewHolder;
            // The poster shows whos1 until loaded. Both the poster and the badge use the
            // all-strategy disk cache.
            Glide.with(context).load(vodDataBindId.getVodDataBean().getPosterUrl()).placeholder(R.drawable.whos1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

            // The initial badge is the unfocused one; the focus listener below replaces it
            // directly with setImageResource.
            Glide.with(context).load(topIconIds[vodDataBindId.getId()]).placeholder(R.drawable.top_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.numberImage);
            holder.image.setOnClickListener((view) -> onItemClick(vodDataBindId, view));
            // The rank badge switches to its highlighted image while the poster has focus
            holder.image.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        holder.numberImage.setImageResource(focusTopIconIds[vodDataBindId.getId()]);
                    }else {
                        holder.numberImage.setImageResource(topIconIds[vodDataBindId.getId()]);
                    }
                }
            });
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    private void onItemClick(VodDataBeanBindId id, View itemView) {
        // Work is handed to BackgroundExecutor, so the intent is built and started off the click
        // callback.
        BackgroundExecutor.getInstance().execute(() -> openVodDetail(id));
    }

    private void openVodDetail(VodDataBeanBindId id) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        // The type id becomes the "Aid" extra; both numeric values are sent as decimal strings.
        bundle.putString("id", String.valueOf(id.getVodDataBean().getVodId()));
        bundle.putString("Aid", String.valueOf(id.getVodDataBean().getTypeId()));
        bundle.putString("name", id.getVodDataBean().getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
