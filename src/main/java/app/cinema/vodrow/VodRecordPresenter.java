/*
 * Binds watch-history records and film details into cards built from item_vod_horizontal. For a
 * VodRecordBean it loads the cover. When showRecord is false it also shows the extended block:
 * progress of the last play time against a total from the record's JSON play map, then an age icon
 * or category text through bindCategory. It adds a running time for typeId 1 or a season count
 * otherwise, and an SxxEyy suffix on the title for typeId 2. Clicking either kind of card opens
 * VodInfoHboActivity through BackgroundExecutor, using the Context kept from the first created
 * holder.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.bean.data.DataFilmDetail;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;

import java.util.TreeMap;

import app.cinema.atv.VodTools;

import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;

public class VodRecordPresenter extends Presenter {
    /**
     * Set from the first parent in onCreateViewHolder; both detail launchers use it.
     */
    public Context context;

    /**
     * When false, binding fills in progress, length, category and the episode suffix. When true
     * only cover, name and click are set, and extLayout keeps the visibility the layout gives it.
     */
    public boolean showRecord = false;
    public VodRecordPresenter(boolean showRecord) {

        this.showRecord = showRecord;
    }

    /**
     * Maps the record's vodId to "id", typeId to "Aid" and name to "name", the same extras
     * openFilmDetail builds from a DataFilmDetail.
     */
    private void openRecord(VodRecordBean vodRecord){
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf( vodRecord.getVodId()));
        bundle.putString("Aid", String.valueOf( vodRecord.getTypeId()));
        bundle.putString("name", vodRecord.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Hands the launch to BackgroundExecutor; view is not used.
     */
    private void openRecordAsync(VodRecordBean vodRecord,View view){
        BackgroundExecutor.getInstance().execute(() -> {
            openRecord(vodRecord);
        });
    }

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

    private void openFilmDetailAsync(DataFilmDetail filmDetail,View view){
        BackgroundExecutor.getInstance().execute(() -> {
            openFilmDetail(filmDetail);
        });
    }
    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        if (item instanceof VodRecordBean) {
            VodRecordBean vodRecord = (VodRecordBean) item;
            VodRecordViewHolder holder = (VodRecordViewHolder) viewHolder;

            // Load poster image
            String imageUrl = vodRecord.getCoverUrl();
            com.bumptech.glide.Glide.with(MyApp.getInstance())
                    .load(imageUrl)
                    .placeholder(R.drawable.banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.posterImage);

            // Set title
            String shortName = vodRecord.getName();
            // These stay 0 when showRecord is true and are read from the record otherwise.
            int currentEpisode = 0;
            int currentSeason = 0;

            holder.posterImage.setOnClickListener((v)->{

                openRecordAsync(vodRecord,v);
            });

            if(!showRecord){ //显示观影记录
                //显示总分季集数
                holder.extLayout.setVisibility(View.VISIBLE);
                // Last play position of the record; a value of 0 or less skips progress, length
                // and category, but the episode suffix below is still added.
                int duration= vodRecord.getLastPlayTime();
                currentEpisode = vodRecord.getLastEpisode();
                currentSeason = vodRecord.getLastSeason();

                // Reset first because a recycled holder may still show these for another record,
                // and onUnbindViewHolder clears nothing.
                holder.progressBar.setVisibility(View.GONE);
                holder.watchIcon.setVisibility(View.GONE);
                holder.lengthText.setVisibility(View.GONE);
                if(duration>0){
                    // Play map parsed from getPlayRecordExt, keyed by two integer levels;
                    // getPlayTimeFromMap picks the total for the current episode and season, which
                    // becomes the bar's denominator.
                    TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>> typeRef =  new TypeToken<TreeMap<Integer, TreeMap<Integer, Integer>>>(){};
                    TreeMap<Integer, TreeMap<Integer, Integer>> playInfoMap =  new com.google.gson.Gson().fromJson(vodRecord.getPlayRecordExt(),typeRef.getType());
                    int totalDuration = VodTools.getPlayTimeFromMap(currentEpisode,currentSeason,playInfoMap);
                    // A total of 0 or less leaves the bar hidden and keeps the division away from
                    // zero; 1200 of 4800 gives 25.
                    if(totalDuration>0){
                        int progress = (duration * 100) / totalDuration;
                        holder.progressBar.setProgress(progress);
                        holder.progressBar.setVisibility(View.VISIBLE);
                        // Show checkmark or icon to indicate watched
                        holder.watchIcon.setVisibility(View.VISIBLE);
                    }

                    // The length text shows whenever a play time exists, even when the total came
                    // out as 0.
                    holder.lengthText.setVisibility(View.VISIBLE);

                    bindCategory(vodRecord,holder);

                    // For typeId 1 the total is divided by 1000 before formatSeconds, so 5,400,000
                    // becomes 5400. A three-part result such as "01:30:00" is shown as "01h30m",
                    // and any other result is shown as returned.
                    if(vodRecord.getTypeId() == 1){
                        String timeHmsStr = AppUtils.formatSeconds((totalDuration)/1000);
                        if(timeHmsStr != null){
                            String []timeStrArray = timeHmsStr.split(":");
                            if(timeStrArray.length ==3){
                                holder.lengthText.setText(timeStrArray[0]+"h"+timeStrArray[1]+"m");
                            }else{
                                holder.lengthText.setText(timeHmsStr);
                            }
                        }
                        else{
                            holder.lengthText.setText(timeHmsStr);
                        }
                    }else{
                        // Other types show the record's season count, e.g. 3 gives "3 Season".
                        int visualSeason = vodRecord.getSeasonNum();
                        holder.lengthText.setText(visualSeason+" Season");
                    }
                }
                if(vodRecord.getTypeId() == 2) {
                    // Season and episode are stored from 0, so 1 is added first: season 0 and
                    // episode 4 become "1" and "5", each padded to two characters by
                    // AppUtils.padString.
                    shortName = shortName + " S" + AppUtils.padString(String.valueOf(currentSeason+1),2,true) + "E" + AppUtils.padString(String.valueOf(currentEpisode+1),2,true);
                }
            }
            holder.titleText.setText(shortName);
        }else if(item instanceof DataFilmDetail){
            DataFilmDetail filmDetail = (DataFilmDetail) item;
            VodRecordViewHolder holder = (VodRecordViewHolder) viewHolder;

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
                .inflate(R.layout.item_vod_horizontal, parent, false);
        return new VodRecordViewHolder(view);
    }

    /**
     * Caches item_vod_horizontal views; ageIcon and subtypeText are alternatives that bindCategory
     * switches between.
     */
    public static class VodRecordViewHolder extends ViewHolder {
        public final ImageView posterImage;
        public final TextView titleText;
        public final ImageView watchIcon;
        public final ProgressBar progressBar;
        public final ImageView ageIcon;

        public final TextView subtypeText;

        public final TextView lengthText;
        public final LinearLayout extLayout;
        
        public VodRecordViewHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.itemImage);
            titleText = view.findViewById(R.id.itemText);
            watchIcon = view.findViewById(R.id.itemWatch);
            progressBar = view.findViewById(R.id.itemBar);
            ageIcon =view.findViewById(R.id.vodInfo_iv_subtype_age);
            subtypeText = view.findViewById(R.id.vodInfo_tv_subtype);
            lengthText = view.findViewById(R.id.vodInfo_tv_length);
            extLayout = view.findViewById(R.id.vodInfo_ll_ext);
        }
    }

    /**
     * Nothing is reset here; when showRecord is false, onBindViewHolder resets the progress and
     * length views itself.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

    /**
     * Chooses between an age-rating icon and the category name. The category id is parsed from the
     * record's category string, and a non-number logs the exception and looks up 0. The lookup
     * uses MyApp.account2.anyName, that id and the typeId, and a null result leaves the holder
     * unchanged.
     */
    public final void bindCategory(VodRecordBean vodRecord,VodRecordViewHolder holder){
        int categoryId = 0;
        try{
            categoryId = Integer.parseInt(vodRecord.getCategory());
        }catch (Exception ex){
            ex.printStackTrace();
        }
        VodCategoryBean vodCategory = MyDB.getInstance(MyApp.getInstance()).getVodCategoryDao().findCategory(MyApp.account2.anyName,categoryId,vodRecord.getTypeId());
        if(vodCategory!=null){
            // First try: an icon from the category name alone, where 0 means no match.
            int iconResId = VodTools.getAgeRatingByGenre(vodCategory.getCategoryName());

            if(iconResId != 0){
                holder.ageIcon.setVisibility(View.VISIBLE);
                holder.subtypeText.setVisibility(View.GONE);
                holder.ageIcon.setImageResource(iconResId);

            }
            else{

                // A null subtype returns with both views left as they were.
                if(vodRecord.getSubtype() == null){
                    return;
                }
                // The split yields no parts only when the subtype holds nothing but commas, e.g.
                // ",,", and then the category name is shown. Otherwise getAgeRatingByGenres tries
                // the comma-separated genres, with the category name as fallback.
                String []ageRating = vodRecord.getSubtype().split(",");
                if(ageRating.length > 0){
                    iconResId = VodTools.getAgeRatingByGenres(ageRating);
                    if(iconResId !=0){
                        holder.ageIcon.setVisibility(View.VISIBLE);
                        holder.subtypeText.setVisibility(View.GONE);
                        holder.ageIcon.setImageResource(iconResId);
                    }
                    else{
                        holder.subtypeText.setVisibility(View.VISIBLE);
                        holder.ageIcon.setVisibility(View.GONE);
                        holder.subtypeText.setText(vodCategory.getCategoryName());
                    }
                }else{
                    holder.subtypeText.setVisibility(View.VISIBLE);
                    holder.ageIcon.setVisibility(View.GONE);
                    holder.subtypeText.setText(vodCategory.getCategoryName());
                }
            }
        }
    }
}
