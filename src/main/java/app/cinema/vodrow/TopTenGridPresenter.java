/*
 * Presents ranked poster tiles for a grid-style top-ten row. Each item carries a poster and a rank
 * index, and the tile shows the poster plus a numbered badge taken from two parallel ten-entry
 * resource arrays, one normal and one focused. Focus changes on the poster swap the badge between
 * the arrays. A click opens VodInfoHboActivity through the shared background executor, passing the
 * video id, type id and name as string extras.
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

public class TopTenGridPresenter extends Presenter {
    private Context context;
    /**
     * Indexed by the item's getId(), so ids must lie between 0 and 9. Id 0 shows top_1 and id 9
     * shows top_10, and any other id throws ArrayIndexOutOfBoundsException. focusTopIconIds must
     * keep the same order.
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

    public static class TopTenGridViewHolder extends Presenter.ViewHolder {
        private final ImageView image;
        private final ImageView numberImage;

        public TopTenGridViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.itemImage);
            numberImage=view.findViewById(R.id.itemImageNum);
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The first parent's context is kept for all later Glide loads and for starting the detail
        // activity.
        if (context == null) {
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_vod_top_10, parent, false);
        return new TopTenGridPresenter.TopTenGridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VodDataBeanBindId) {
            VodDataBeanBindId vodDataBindId = (VodDataBeanBindId) item;
            final TopTenGridPresenter.TopTenGridViewHolder holder = (TopTenGridPresenter.TopTenGridViewHolder) viewHolder;
            Glide.with(context).load(vodDataBindId.getVodDataBean().getPosterUrl()).placeholder(R.drawable.whos1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);

            // Loads the unfocused badge for this rank, with top_1 shown until it arrives.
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
        // The click only schedules the work; building the intent and starting the activity run on
        // BackgroundExecutor.
        BackgroundExecutor.getInstance().execute(() -> openVodDetail(id));
    }

    private void openVodDetail(VodDataBeanBindId id) {
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        // All extras are strings. "id" comes from the video id and "Aid" from its type id, both
        // converted with String.valueOf, so a video id of 42 is sent as "42"; "name" is passed
        // unchanged.
        bundle.putString("id", String.valueOf(id.getVodDataBean().getVodId()));
        bundle.putString("Aid", String.valueOf(id.getVodDataBean().getTypeId()));
        bundle.putString("name", id.getVodDataBean().getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
