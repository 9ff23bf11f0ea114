/*
 * Binds ImageAndText items into vertical poster cards with a title, loading the image through
 * Glide with a placeholder. Clicks go to a static handler that only submits an empty task to
 * BackgroundExecutor, so selecting a card has no visible effect. The Context for Glide and
 * inflation comes from the first parent passed to onCreateViewHolder.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.net.http.BackgroundExecutor;

import com.android.cinema.R;
import com.android.cinema.bean.ImageAndText;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class VerticalVodPresenter extends Presenter {

    public Context context;

    public static class VerticalVodViewHolder extends ViewHolder {
        public final ImageView poster;
        public final TextView titleView;

        public VerticalVodViewHolder(View view) {
            super(view);

            poster = (ImageView) view.findViewById(R.id.itemImage);
            titleView = (TextView) view.findViewById(R.id.itemText);
        }

        public static ImageView getPoster(VerticalVodPresenter.VerticalVodViewHolder viewHolder) {
            return viewHolder.poster;
        }

        public static TextView getTitleView(VerticalVodPresenter.VerticalVodViewHolder viewHolder) {
            return viewHolder.titleView;
        }
    }

    /**
     * Target of the click task; it has no body, so the task completes at once.
     */
    public static void doNothing() {
        //点击无操作
    }

    /**
     * Static so it can serve as the OnClickListener method reference set in onBindViewHolder. The
     * clicked view is ignored.
     */
    public static void onVerticalClick(View view) {
        BackgroundExecutor.getInstance().execute(VerticalVodPresenter::doNothing);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Other item types are not bound, leaving the card's previous poster, title and listener
        // in place.
        if (item instanceof ImageAndText) {
            ImageAndText imageAndText = (ImageAndText) item;

            // 海报图
            RequestBuilder options = Glide.with(context)
                    .load(imageAndText.getImageUrl())
                    .placeholder(R.drawable.whos1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            options.into(VerticalVodViewHolder.getPoster(((VerticalVodViewHolder) viewHolder)));

            String title = imageAndText.getName();
            VerticalVodViewHolder.getTitleView(((VerticalVodViewHolder) viewHolder)).setText(title);

            // 海报点击事件
            VerticalVodViewHolder.getPoster(((VerticalVodViewHolder) viewHolder)).setOnClickListener(VerticalVodPresenter::onVerticalClick);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Only the first parent's Context is kept and reused for later cards.
        if (context == null) {
            this.context = viewGroup.getContext();
        }
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_vod_vertical, viewGroup, false);
        return new VerticalVodPresenter.VerticalVodViewHolder(itemView);
    }

    /**
     * Nothing is released; the next bind replaces the image request, title and listener.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }
}
