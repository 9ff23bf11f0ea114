/*
 * Binds episode cards and film cards into a Leanback row, both using the episode_item layout. For
 * an episode it loads the still and shows watch progress read from VodTools play records. It also
 * strips the series name from the title and wires focus and clicks: poster focus stores the
 * episode index in VodTools and reveals the detail button, a poster click starts playback on
 * BackgroundExecutor, and the detail button calls the EpisodeListener. For a film it shows the
 * backdrop and name, and a click opens VodInfoHboActivity with the Context kept from the first
 * created holder.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.bean.data.DataFilmDetail;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.cinema.atv.VodTools;

import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;

public class EpisodePresenter extends Presenter {
    public String seriesName;
    public String subtitle;
    public EpisodeListener listener;
    /**
     * Taken from the parent of the first created view holder and kept for every later holder;
     * openFilmDetail needs it, so onCreateViewHolder has to run before any film card can be
     * clicked.
     */
    public Context context;

    public EpisodePresenter(String name,String subtitle,EpisodeListener listener) {
        this.seriesName = name;
        this.subtitle = subtitle;
        this. listener = listener;
    }

    /**
     * Callback with no arguments, fired by a click on an episode card's detail button; the
     * presenter passes no episode data with it.
     */
    public interface EpisodeListener {
        void onSelect();
    }

    /**
     * The View argument only exists so this method fits View.OnClickListener as a method
     * reference; listener has to be non-null by the time a detail button is clicked.
     */
    private void notifyListener(View view){
         listener.onSelect();
    }

    /**
     * Sets MyApp.password to "series" before opening the player. The play URL and poster come from
     * VodTools' current state. Of the episode bean only info.movieImage is used, and
     * playRecordTime is passed on unchanged.
     */
    public static void playEpisode(String seriesName,XcSeriesInfoBean.EpisodesBean epsdtBean,int playRecordTime){
        MyApp.password = "series";
        AppUtils.openPlayerWithLoading("pushVideo", VodTools.getPlayUrl(), seriesName, VodTools.getCurrentPosterUrl(), epsdtBean.info.movieImage, playRecordTime);
    }

    /**
     * Runs playEpisode on BackgroundExecutor so the click handler returns at once; view is not
     * used.
     */
    public static void playEpisodeAsync(String seriesName,XcSeriesInfoBean.EpisodesBean epsdtBean,int playRecordTime,View view){
        BackgroundExecutor.getInstance().execute(() -> {
            playEpisode(seriesName,epsdtBean,playRecordTime);
        });
    }
    /**
     * Passes the film's AID as "id", its TID as "Aid" and its name as "name" to
     * VodInfoHboActivity.
     */
    private void openFilmDetail(DataFilmDetail filmDetail){
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf( filmDetail.getAID()));
        bundle.putString("Aid", String.valueOf( filmDetail.getTID()));
        bundle.putString("name", filmDetail.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Same hand-off to BackgroundExecutor as playEpisodeAsync; view is not used.
     */
    private void openFilmDetailAsync(DataFilmDetail filmDetail,View view){
        BackgroundExecutor.getInstance().execute(() -> {
            openFilmDetail(filmDetail);
        });
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Items of any other type leave the holder as it was.
        if (item instanceof XcSeriesInfoBean.EpisodesBean) {
            XcSeriesInfoBean.EpisodesBean epsdtBean = (XcSeriesInfoBean.EpisodesBean) item;
            EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;


            // Load poster image
            String imageUrl = epsdtBean.info.movieImage;
            com.bumptech.glide.Glide.with(MyApp.getInstance())
                    .load(imageUrl)
                    .placeholder(R.drawable.banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.posterImage);

            // Episode numbers start at 1 while the play record lookups take a 0-based index, so
            // episode 3 reads record 2 of VodTools.seasonIndex.
            int episodeIndex = epsdtBean.episodeNum - 1;

            // Check if this episode has been watched and how much
            int watchedTime = VodTools.getPlayRecordTime(episodeIndex, VodTools.seasonIndex);
            int totalDuration = VodTools.getPlayRecordExtTime( episodeIndex, VodTools.seasonIndex);

            // Both values must be positive, which also keeps the division below away from zero;
            // 600 watched of 2400 gives 25. Binding never hides the bar or icon, so
            // onUnbindViewHolder resets them for recycled holders.
            if (watchedTime > 0 && totalDuration > 0) {
                // Show progress bar with watch percentage
                int progress = (watchedTime * 100) / totalDuration;
                holder.progressBar.setProgress(progress);
                holder.progressBar.setVisibility(View.VISIBLE);
                // Show checkmark or icon to indicate watched
                holder.watchIcon.setVisibility(View.VISIBLE);
            }

            // Set title
            String episodeTitle = epsdtBean.title.replace(seriesName+" - ","");
            // The title has "<seriesName> - " removed, e.g. "Show - Pilot" becomes "Pilot" for
            // series "Show"; a title without that prefix is kept whole.
            holder.titleText.setText(episodeTitle);
            

            // Focus on the poster records this card's index as VodTools.episodeIndex and shows the
            // detail button; losing focus changes neither.
            holder.posterImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        VodTools.episodeIndex =  episodeIndex;
                        holder.detailButton.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.detailButton.setOnClickListener(this::notifyListener);

            // When the detail button loses focus, focus is requested back on this card's poster.
            holder.detailButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if(!hasFocus){
                        holder.posterImage.requestFocus();
                    }
                }
            });
                        // Handle click
            holder.posterImage.setOnClickListener((v)->{
                // The stripped episode title goes into playEpisode's seriesName parameter, and
                // watchedTime is the value read at bind time, not at click time.
                playEpisodeAsync(episodeTitle,epsdtBean,watchedTime,v);
            });
        }else if(item instanceof DataFilmDetail){
            DataFilmDetail filmDetail = (DataFilmDetail) item;
            EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;

            // Load poster image
            String imageUrl = filmDetail.getBackgroudImg();
            com.bumptech.glide.Glide.with(MyApp.getInstance())
                    .load(imageUrl)
                    .placeholder(R.drawable.banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.posterImage);

            // Set title
            String shortName = filmDetail.getName();
            holder.titleText.setText(shortName);

            holder.posterImage.setOnClickListener((v)->{
                openFilmDetailAsync(filmDetail,v);
            });
        }
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent's Context is kept.
        if(context == null){
            context = parent.getContext();
        }
        View view = LayoutInflater.from(context)
                .inflate(R.layout.episode_item, parent, false);
        return new EpisodeViewHolder(view);
    }

    /**
     * Holds the episode_item views, looked up once so binding does no findViewById.
     */
    public static class EpisodeViewHolder extends ViewHolder {
        public final ImageView posterImage;
        public final TextView titleText;
        public final ImageView watchIcon;
        public final ProgressBar progressBar;
        public final Button detailButton;

        public EpisodeViewHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.itemImage);
            titleText = view.findViewById(R.id.itemText);
            watchIcon = view.findViewById(R.id.itemWatch);
            progressBar = view.findViewById(R.id.itemBar);
            detailButton =view.findViewById(R.id.vodInfo_btn_episode_detail);
        }
    }

    /**
     * Hides the progress bar and watch icon that binding may have shown, since binding only ever
     * makes them visible.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        EpisodeViewHolder holder = (EpisodeViewHolder) viewHolder;
        holder.progressBar.setVisibility(View.GONE);
        holder.watchIcon.setVisibility(View.GONE);

    }
}
