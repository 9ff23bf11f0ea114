/*
 * Binds a latest-release card for a DataFilmDetail or an IndexBannerBean, filling the backdrop,
 * title, age badge or genre label, running time, year and synopsis, and wiring the watch button.
 * onCreateViewHolder inflates item_vod_latest, keeps the first parent's Context in the context
 * field and wraps the views in LatestViewHolder, whose static getters onBindViewHolder uses. The
 * stored context drives the Glide backdrop loads and the two launch methods, which open
 * VodInfoHboActivity with id, Aid and name extras. Unlike the banner card it has no logos and no
 * screen-width stretch.
 */
package app.cinema.vodrow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.VodInfoHboActivity;
import com.android.cinema.bean.IndexBannerBean;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.data.DataFilmDetail;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;

public class VodLatestPresenter extends Presenter {
    /**
     * Null until onCreateViewHolder copies the first parent's context or a caller sets it; Glide
     * and both launch methods read it.
     */
    public Context context;
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Throws ClassCastException if handed a holder this presenter did not create.
        LatestViewHolder holder = (LatestViewHolder) viewHolder;
        // Items that are neither DataFilmDetail nor IndexBannerBean are skipped, leaving the
        // recycled view's old content in place.
        if (item instanceof DataFilmDetail) {
            DataFilmDetail data = (DataFilmDetail) item;
                
                // Loads the backdrop through the stored context, caching both the original data
                // and the decoded image on disk.
                Glide.with(context)
                        .load(data.getBackgroudImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(LatestViewHolder.getBackgroundImage(holder));

                LatestViewHolder.getNameText(holder).setText(data.getName());

                // parseInt throws NumberFormatException on a null or non-numeric id, which ends
                // the bind before the remaining fields are filled.
                int categoryId = Integer.parseInt(data.getCategoryId());
                int typeId = Integer.parseInt(data.getTID());

                // The lookup is keyed by MyApp.account2.anyName plus the two ids. A null category
                // skips the age and subtype update.
                VodCategoryBean category = MyDB.getInstance(MyApp.getInstance()).getVodCategoryDao().findCategory(MyApp.account2.anyName, categoryId, typeId);

                if(category!=null){
                    // A non-zero drawable id for the category name wins; zero means no age rating,
                    // so the detail's own genre list is checked next.
                    int ageResId = VodTools.getAgeRatingByGenre(category.getCategoryName());
                    if (ageResId != 0) {
                        LatestViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                        LatestViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                        LatestViewHolder.getAgeImage(holder).setImageResource(ageResId);
                    }else{
                        // get label in detail
                        String detailType = data.getType();
                        // getType() must be non-null. "Comedy,Family" yields two genres, "" yields
                        // one empty genre, and only comma-only input such as "," yields an empty
                        // array.
                        String[] detailArr = detailType.split(",");
                        if(detailArr.length>0){
                            int ageResIdDetail = VodTools.getAgeRatingByGenres(detailArr);
                            if (ageResIdDetail != 0) {
                                LatestViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                                LatestViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                                LatestViewHolder.getAgeImage(holder).setImageResource(ageResIdDetail);
                            }else {
                                LatestViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                                LatestViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                                // Neither source gave an age drawable, so the category name is
                                // shown as text and the age image is hidden.
                                LatestViewHolder.getSubtypeText(holder).setText(category.getCategoryName());
                            }
                        }else{
                            LatestViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                            LatestViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                            LatestViewHolder.getSubtypeText(holder).setText(category.getCategoryName());
                        }


                    }

                }
                // Only TID "1" shows a running time; other types hide the length view.
                if( Objects.equals(data.getTID(), "1") ){
                    LatestViewHolder.getLengthText(holder).setVisibility(View.VISIBLE);
                    if(data.getDuration()!=null){
                        String durationSplits = data.getDuration();
                        // "1:32:00" splits into three parts and shows "1h32m"; seconds are
                        // discarded and minutes keep a leading zero.
                        String[] arr = durationSplits.split(":");
                        if (arr.length == 3) {
                            LatestViewHolder.getLengthText(holder).setText(arr[0] + "h" + arr[1] + "m");

                        }else{
                            // Durations that do not have exactly three colon-separated parts are
                            // shown verbatim.
                            LatestViewHolder.getLengthText(holder).setText(data.getDuration());

                        }
                    }else{
                        // With a null duration, setText(null) leaves the visible length view
                        // showing empty text.
                        LatestViewHolder.getLengthText(holder).setText(data.getDuration());

                    }

                }else{
                    LatestViewHolder.getLengthText(holder).setVisibility(View.GONE);

                }
                // getYear() must be non-null; "2018-03-01" is shortened to "2018", and anything of
                // four characters or fewer passes through.
                if(data.getYear().length()>4){
                    LatestViewHolder.getReleaseDateText(holder).setText(data.getYear().substring(0,4));
                }else{
                    LatestViewHolder.getReleaseDateText(holder).setText(data.getYear());
                }

                // Empty or null info shows the placeholder "Introduce".
                if(TextUtils.isEmpty(data.getInfo())){
                    LatestViewHolder.getIntroduceText(holder).setText("Introduce");
                }else{
                    LatestViewHolder.getIntroduceText(holder).setText(data.getInfo());
                }

            LatestViewHolder.getIntroduceText(holder).setVisibility(View.VISIBLE);
            LatestViewHolder.getReleaseDateText(holder).setVisibility(View.VISIBLE);
            // Derives subtype visibility from the age image. When the category was null this bind
            // set neither, so both reflect the previously bound item.
            LatestViewHolder.getSubtypeText(holder).setVisibility(LatestViewHolder.getAgeImage(holder).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            LatestViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);

            // Set onFocusListener to change text color and icon image of watch button for DataFilmDetail
            LatestViewHolder.getWatchLayout(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus, the text is white for the dark-theme build and black otherwise; on
                    // blur it returns to white, and the arrow drawable swaps to match.
                    if (hasFocus) {
                        if(AppConfig2.isDarkThemeBuild){
                            LatestViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        }else{
                            LatestViewHolder.getWatchText(holder).setTextColor(Color.BLACK);

                        }
                        LatestViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow);
                    } else {
                        LatestViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        LatestViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow_unfocus);
                    }
                }
            });

            // Set onClickListener to open the detail activity for the DataFilmDetail
            LatestViewHolder.getWatchLayout(holder).setOnClickListener(view -> openDetail(data,view));

        } else if (item instanceof IndexBannerBean) {
            // Reads the bean's public fields directly and needs no database lookup, unlike the
            // DataFilmDetail branch.
            IndexBannerBean data = (IndexBannerBean) item;

                Glide.with(context)
                        .load(data.vodPicSlide)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(LatestViewHolder.getBackgroundImage(holder));

            LatestViewHolder.getNameText(holder).setText(data.vodName);


            // vodKeywords supplies both the age lookup and, when that yields 0, the text label.
            int ageResId = VodTools.getAgeRatingByGenre(data.vodKeywords);

            if (ageResId != 0) {
                LatestViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                LatestViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                LatestViewHolder.getAgeImage(holder).setImageResource(ageResId);
            }else{
                // get label in detail
                String detailType = data.vodType;
                // vodType must be non-null; its comma-separated genres are checked for an age
                // drawable when the keywords give none.
                String[] detailArr = detailType.split(",");
                if(detailArr.length>0){
                    int ageResIdDetail = VodTools.getAgeRatingByGenres(detailArr);
                    if (ageResIdDetail != 0) {
                        LatestViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                        LatestViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                        LatestViewHolder.getAgeImage(holder).setImageResource(ageResIdDetail);
                    }else {
                        LatestViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                        LatestViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                        LatestViewHolder.getSubtypeText(holder).setText(data.vodKeywords);
                    }
                }else{
                    LatestViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                    LatestViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                    LatestViewHolder.getSubtypeText(holder).setText(data.vodKeywords);
                }


            }
            // The int vodCid equal to 1 plays the role that the string TID "1" plays in the other
            // branch.
            if( data.vodCid ==1 ){
                LatestViewHolder.getLengthText(holder).setVisibility(View.VISIBLE);
                // When vodLength is null or empty no text is set, so the visible length view keeps
                // the text from its previous item.
                if(!TextUtils.isEmpty(data.vodLength)){
                    String durationSplits = data.vodLength;
                    String[] arr = durationSplits.split(":");
                    // "0:58:00" shows "0h58m"; anything not in three parts is displayed as is.
                    if (arr.length == 3) {
                        LatestViewHolder.getLengthText(holder).setText(arr[0] + "h" + arr[1] + "m");

                    }else{
                        LatestViewHolder.getLengthText(holder).setText(data.vodLength);

                    }
                }

            }else{
                LatestViewHolder.getLengthText(holder).setVisibility(View.GONE);

            }
            // vodYear must be non-null; only the first four characters are kept when it is longer.
            if(data.vodYear.length()>4){
                LatestViewHolder.getReleaseDateText(holder).setText(data.vodYear.substring(0,4));
            }else{
                LatestViewHolder.getReleaseDateText(holder).setText(data.vodYear);
            }

            // Falls back to "Introduce" when vodContent is null or empty.
            if(TextUtils.isEmpty(data.vodContent)){
                LatestViewHolder.getIntroduceText(holder).setText("Introduce");
            }else{
                LatestViewHolder.getIntroduceText(holder).setText(data.vodContent);
            }

            LatestViewHolder.getIntroduceText(holder).setVisibility(View.VISIBLE);
            LatestViewHolder.getReleaseDateText(holder).setVisibility(View.VISIBLE);
            // Ensures only one of the age badge and the subtype label is visible.
            LatestViewHolder.getSubtypeText(holder).setVisibility(LatestViewHolder.getAgeImage(holder).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            LatestViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);

            // Set onFocusListener to change text color and icon image of watch button for IndexBannerBean
            LatestViewHolder.getWatchLayout(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Applies the same focus colours and arrow drawables as the DataFilmDetail
                    // listener, for this bind's holder.
                    if (hasFocus) {
                        if(AppConfig2.isDarkThemeBuild){
                            LatestViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        }else{
                            LatestViewHolder.getWatchText(holder).setTextColor(Color.BLACK);

                        }
                        LatestViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow);
                    } else {
                        LatestViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        LatestViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow_unfocus);
                    }
                }
            });

            // Set onClickListener to open the detail activity for IndexBannerBean
            LatestViewHolder.getWatchLayout(holder).setOnClickListener(view -> openBanner(data,view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Only the first parent's context is kept; it stays in use for every later card from this
        // instance.
        if(context==null){
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // Not attached to parent here because leanback attaches the returned view; parent only
        // supplies the layout params.
        View v = inflater.inflate(R.layout.item_vod_latest, parent, false);
        return new LatestViewHolder(v);
    }

    /**
     * No cleanup on unbind; the next bind overwrites the text, image and listeners.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Sends "id" as the AID, "Aid" as the TID and "name" as the film name, all as strings.
     */
    private void openDetail(DataFilmDetail data,View view){
        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",String.valueOf(data.getAID()));
        bundle.putString("Aid",String.valueOf(data.getTID()));
        bundle.putString("name",data.getName());
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Sends vodImdbId as "id", vodCid as "Aid" and vodName as "name".
     */
    private void openBanner(IndexBannerBean data,View view){

        Intent intent = new Intent();
        intent.setClass(context, VodInfoHboActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id",String.valueOf(data.vodImdbId));
        bundle.putString("Aid",String.valueOf(data.vodCid));
        bundle.putString("name",data.vodName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Caches the eleven child views found in item_vod_latest so binding reads fields instead of
     * searching the tree.
     */
    public static class LatestViewHolder extends ViewHolder {
        public final ImageView backgroundImage;
        public final TextView subtypeText;
        public final ImageView ageImage;
        public final TextView lengthText;
        public final TextView releaseDateText;
        public final TextView introduceText;
        public final LinearLayout infoLayout;
        public final LinearLayout watchLayout;
        public final TextView nameText;
        public final TextView watchText;
        public final ImageView watchImage;


        /**
         * Any id missing from item_vod_latest leaves its field null, and the first bind that
         * touches that field throws NullPointerException.
         */
        public LatestViewHolder(View view) {
            super(view);

            backgroundImage = view.findViewById(R.id.itemImage);
            subtypeText = view.findViewById(R.id.vodInfo_tv_subtype);
            ageImage = view.findViewById(R.id.vodInfo_iv_subtype_age);
            lengthText = view.findViewById(R.id.vodInfo_tv_length);
            releaseDateText = view.findViewById(R.id.vodInfo_tv_releaseDate);
            introduceText = view.findViewById(R.id.vodInfo_tv_introduceContent);
            infoLayout = view.findViewById(R.id.vodInfo_ll);
            watchLayout = view.findViewById(R.id.vodInfo_ll_watch);
            nameText = view.findViewById(R.id.vodInfo_tv_name);
            watchText = view.findViewById(R.id.vod_tv_watch);
            watchImage = view.findViewById(R.id.vod_img_watch);
        }

        public static TextView getIntroduceText(LatestViewHolder viewHolder) {
            return viewHolder.introduceText;
        }

        public static ImageView getBackgroundImage(LatestViewHolder viewHolder) {
            return viewHolder.backgroundImage;
        }
        public static LinearLayout getInfoLayout(LatestViewHolder viewHolder) {
            return viewHolder.infoLayout;
        }
        public static LinearLayout getWatchLayout(LatestViewHolder viewHolder) {
            return viewHolder.watchLayout;
        }


        public static TextView getLengthText(LatestViewHolder viewHolder) {
            return viewHolder.lengthText;
        }
        public static TextView getNameText(LatestViewHolder viewHolder) {
            return viewHolder.nameText;

        }
        public static TextView getReleaseDateText(LatestViewHolder viewHolder) {
            return viewHolder.releaseDateText;
        }
        public static TextView getSubtypeText(LatestViewHolder viewHolder) {
            return viewHolder.subtypeText;

        }
        public static ImageView getAgeImage(LatestViewHolder viewHolder) {
            return viewHolder.ageImage;

        }
        public static ImageView getWatchImage(LatestViewHolder viewHolder) {
            return viewHolder.watchImage;

        }
        public static TextView getWatchText(LatestViewHolder viewHolder) {
            return viewHolder.watchText;

        }
    }

}
