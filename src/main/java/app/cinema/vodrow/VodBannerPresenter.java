/*
 * Binds a full-width banner card for either a DataFilmDetail or an IndexBannerBean. It loads the
 * backdrop with Glide, fills in the title, age badge or genre label, running time, year and
 * synopsis, and wires the watch button's focus styling and click. onCreateViewHolder inflates
 * item_vod_banner, keeps the parent's Context in the context field and wraps the views in
 * BannerViewHolder, whose static getters are what onBindViewHolder reads. The stored context
 * serves the Glide loads and openDetail and openBanner, which start VodInfoHboActivity with id,
 * Aid and name extras. Logo visibility depends on the home fragment's content type and on the
 * AppConfig2 build flags.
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
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.IndexBannerBean;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.data.DataFilmDetail;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Objects;

import app.account.HomeFragment;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;

import app.net.http.AppUtils;

public class VodBannerPresenter extends Presenter {
    /**
     * Taken from the first parent seen in onCreateViewHolder unless a caller assigned it first,
     * then reused for every Glide load and startActivity call; it is null until one of those
     * happens.
     */
    public Context context;
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // The cast assumes the holder came from this presenter's onCreateViewHolder; any other
        // ViewHolder type throws ClassCastException.
        BannerViewHolder holder = (BannerViewHolder) viewHolder;

        // While AppConfig2.initialized is false, the card, the top of its view tree and the
        // backdrop image are each set to the screen width measured from BaseActivity's instance;
        // once it is true the inflated widths are left alone.
        if (!AppConfig2.initialized) {
            holder.view.getLayoutParams().width = AppUtils.getScreenWidth(BaseActivity.getInstance());

            // getRootView returns the topmost view the card currently sits under, or the card
            // itself when it has no parent, so which layout params get widened depends on whether
            // the card is attached at bind time.
            holder.view.getRootView().getLayoutParams().width = AppUtils.getScreenWidth(BaseActivity.getInstance());

            BannerViewHolder.getBackgroundImage(holder).getLayoutParams().width = AppUtils.getScreenWidth(BaseActivity.getInstance());
        }

        // mode 3 shows the kids logo instead of the cinema logo
        if (HomeFragment.Companion.getInstance().getContentType() == 3) {
            BannerViewHolder.getKidsLogo(holder).setVisibility(View.VISIBLE);
            BannerViewHolder.getCinemaLogo(holder).setVisibility(View.GONE);
        } else {
            BannerViewHolder.getKidsLogo(holder).setVisibility(View.GONE);
            BannerViewHolder.getCinemaLogo(holder).setVisibility(View.VISIBLE);
        }

        // Because this runs after the content-type branch, any one of the four build flags
        // overrides that result and leaves both logos hidden.
        if (AppConfig2.isCinemaBuild || AppConfig2.isDarkThemeBuild || AppConfig2.isKidsBuild || AppConfig2.isAdultBuild) {
            BannerViewHolder.getKidsLogo(holder).setVisibility(View.GONE);
            BannerViewHolder.getCinemaLogo(holder).setVisibility(View.GONE);
        }

        // Only DataFilmDetail and IndexBannerBean are bound; any other item leaves every view as
        // the previous bind left it.
        if (item instanceof DataFilmDetail) {
            DataFilmDetail data = (DataFilmDetail) item;

                // Glide.with(context) relies on the context field set in onCreateViewHolder;
                // DiskCacheStrategy.ALL keeps both the downloaded data and the decoded resource on
                // disk.
                Glide.with(context)
                        .load(data.getBackgroudImg())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(BannerViewHolder.getBackgroundImage(holder));

                BannerViewHolder.getNameText(holder).setText(data.getName());

                // Both ids arrive as strings. A null or non-numeric category or type id makes
                // parseInt throw NumberFormatException, and the bind stops before the badge,
                // length and year are set.
                int categoryId = Integer.parseInt(data.getCategoryId());
                int typeId = Integer.parseInt(data.getTID());

                // The lookup is scoped to MyApp.account2.anyName plus the two ids. A null result
                // skips the whole age and subtype update below.
                VodCategoryBean category = MyDB.getInstance(MyApp.getInstance()).getVodCategoryDao().findCategory(MyApp.account2.anyName, categoryId, typeId);

                if(category!=null){
                    // The category name is tried first for an age drawable; VodTools returns 0
                    // when it has none, which sends control to the comma-separated genre list of
                    // the detail.
                    int ageResId = VodTools.getAgeRatingByGenre(category.getCategoryName());
                    if (ageResId != 0) {
                        BannerViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                        BannerViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                        BannerViewHolder.getAgeImage(holder).setImageResource(ageResId);
                    }else{
                        // get label in detail
                        String detailType = data.getType();
                        // getType() must be non-null here. split drops trailing empty strings, so
                        // "Action,Drama" gives two entries and "" still gives one empty entry;
                        // only a value made of commas alone, such as ",,", gives an empty array
                        // and reaches the else branch.
                        String[] detailArr = detailType.split(",");
                        if(detailArr.length>0){
                            int ageResIdDetail = VodTools.getAgeRatingByGenres(detailArr);
                            if (ageResIdDetail != 0) {
                                BannerViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                                BannerViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                                BannerViewHolder.getAgeImage(holder).setImageResource(ageResIdDetail);
                            }else {
                                BannerViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                                BannerViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                                // With no age drawable from either source, the category name
                                // becomes the text label and the age image is hidden, so only one
                                // of the two shows.
                                BannerViewHolder.getSubtypeText(holder).setText(category.getCategoryName());
                            }
                        }else{
                            BannerViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                            BannerViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                            BannerViewHolder.getSubtypeText(holder).setText(category.getCategoryName());
                        }


                    }

                }
                // Running time is shown only when TID is the string "1"; every other type hides
                // the length view.
                if( Objects.equals(data.getTID(), "1") ){
                    BannerViewHolder.getLengthText(holder).setVisibility(View.VISIBLE);
                    if(data.getDuration()!=null){
                        String durationSplits = data.getDuration();
                        // An H:MM:SS value is cut down to hours and minutes: "1:45:00" splits into
                        // three parts and shows "1h45m", and "2:05:30" shows "2h05m" with the
                        // seconds dropped and the leading zero kept.
                        String[] arr = durationSplits.split(":");
                        if (arr.length == 3) {
                            BannerViewHolder.getLengthText(holder).setText(arr[0] + "h" + arr[1] + "m");

                        }else{
                            // Any other shape, such as "105 min" or "1:45", is shown unchanged.
                            BannerViewHolder.getLengthText(holder).setText(data.getDuration());

                        }
                    }else{
                        // The duration is null here; TextView.setText(null) shows empty text, so
                        // the length view is visible but blank.
                        BannerViewHolder.getLengthText(holder).setText(data.getDuration());

                    }

                }else{
                    BannerViewHolder.getLengthText(holder).setVisibility(View.GONE);

                }
                // getYear() must not be null. A year longer than four characters is cut to its
                // first four, so "2019-06-14" shows "2019"; values of four characters or fewer are
                // shown as they are.
                if(data.getYear().length()>4){
                    BannerViewHolder.getReleaseDateText(holder).setText(data.getYear().substring(0,4));
                }else{
                    BannerViewHolder.getReleaseDateText(holder).setText(data.getYear());
                }

            // TextUtils.isEmpty treats both null and "" as empty, and either shows the literal
            // "Introduce" placeholder.
            if(TextUtils.isEmpty(data.getInfo())){
                BannerViewHolder.getIntroduceText(holder).setText("Introduce");
            }else{
                BannerViewHolder.getIntroduceText(holder).setText(data.getInfo());
            }

            BannerViewHolder.getIntroduceText(holder).setVisibility(View.VISIBLE);
            BannerViewHolder.getReleaseDateText(holder).setVisibility(View.VISIBLE);
            // Subtype visibility is derived from the age image, so the two never show together.
            // When the category lookup returned null, neither view was touched in this bind, so
            // this reads the age image state and subtype text left by the view's previous item.
            BannerViewHolder.getSubtypeText(holder).setVisibility(BannerViewHolder.getAgeImage(holder).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            BannerViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);

            // Set onFocusListener to change text color and icon image of watch button for DataFilmDetail
            BannerViewHolder.getWatchLayout(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Focused text is white on the dark-theme build and black on every other
                    // build, while unfocused text is always white; the arrow swaps between its
                    // focused and unfocused drawables. A new listener replaces the old one on each
                    // bind and captures this bind's holder.
                    if (hasFocus) {
                        if(AppConfig2.isDarkThemeBuild){
                            BannerViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        }else{
                            BannerViewHolder.getWatchText(holder).setTextColor(Color.BLACK);

                        }
                        BannerViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow);
                    } else {
                        BannerViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        BannerViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow_unfocus);
                    }
                }
            });

            // Set onClickListener to open the detail activity for the DataFilmDetail
            BannerViewHolder.getWatchLayout(holder).setOnClickListener(view -> openDetail(data,view));

        } else if (item instanceof IndexBannerBean) {
            // Same layout steps as the DataFilmDetail branch, but the fields come straight from
            // the bean and the badge starts from vodKeywords rather than from a database category
            // lookup.
            IndexBannerBean data = (IndexBannerBean) item;

                Glide.with(context)
                        .load(data.vodPicSlide)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(BannerViewHolder.getBackgroundImage(holder));

            BannerViewHolder.getNameText(holder).setText(data.vodName);


            // vodKeywords is tried for an age drawable first; if none is found, it is also the
            // fallback text label.
            int ageResId = VodTools.getAgeRatingByGenre(data.vodKeywords);

            if (ageResId != 0) {
                BannerViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                BannerViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                BannerViewHolder.getAgeImage(holder).setImageResource(ageResId);
            }else{
                // get label in detail
                String detailType = data.vodType;
                // vodType must be non-null; "Drama,Family" gives two genres for
                // getAgeRatingByGenres, and a comma-only value gives an empty array.
                String[] detailArr = detailType.split(",");
                if(detailArr.length>0){
                    int ageResIdDetail = VodTools.getAgeRatingByGenres(detailArr);
                    if (ageResIdDetail != 0) {
                        BannerViewHolder.getAgeImage(holder).setVisibility(View.VISIBLE);
                        BannerViewHolder.getSubtypeText(holder).setVisibility(View.GONE);
                        BannerViewHolder.getAgeImage(holder).setImageResource(ageResIdDetail);
                    }else {
                        BannerViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                        BannerViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                        BannerViewHolder.getSubtypeText(holder).setText(data.vodKeywords);
                    }
                }else{
                    BannerViewHolder.getSubtypeText(holder).setVisibility(View.VISIBLE);
                    BannerViewHolder.getAgeImage(holder).setVisibility(View.GONE);
                    BannerViewHolder.getSubtypeText(holder).setText(data.vodKeywords);
                }


            }
            // vodCid is an int compared with 1, where the DataFilmDetail branch compares the TID
            // string with "1".
            if( data.vodCid ==1 ){
                BannerViewHolder.getLengthText(holder).setVisibility(View.VISIBLE);
                // A null or empty vodLength skips setText entirely, so the now visible length view
                // keeps the text the view's previous item set.
                if(!TextUtils.isEmpty(data.vodLength)){
                    String durationSplits = data.vodLength;
                    String[] arr = durationSplits.split(":");
                    // "2:10:00" becomes "2h10m"; values that do not split into exactly three parts
                    // are shown as given.
                    if (arr.length == 3) {
                        BannerViewHolder.getLengthText(holder).setText(arr[0] + "h" + arr[1] + "m");

                    }else{
                        BannerViewHolder.getLengthText(holder).setText(data.vodLength);

                    }
                }

            }else{
                BannerViewHolder.getLengthText(holder).setVisibility(View.GONE);

            }
            // vodYear must be non-null; "2020-11-03" is cut to "2020", and "2020" is shown as is.
            if(data.vodYear.length()>4){
                BannerViewHolder.getReleaseDateText(holder).setText(data.vodYear.substring(0,4));
            }else{
                BannerViewHolder.getReleaseDateText(holder).setText(data.vodYear);
            }

            // Null or empty vodContent falls back to the "Introduce" placeholder text.
            if(TextUtils.isEmpty(data.vodContent)){
                BannerViewHolder.getIntroduceText(holder).setText("Introduce");
            }else{
                BannerViewHolder.getIntroduceText(holder).setText(data.vodContent);
            }

            BannerViewHolder.getIntroduceText(holder).setVisibility(View.VISIBLE);
            BannerViewHolder.getReleaseDateText(holder).setVisibility(View.VISIBLE);
            // Keeps subtype label and age badge mutually exclusive after whichever path above ran.
            BannerViewHolder.getSubtypeText(holder).setVisibility(BannerViewHolder.getAgeImage(holder).getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            BannerViewHolder.getInfoLayout(holder).setVisibility(View.VISIBLE);

            // Set onFocusListener to change text color and icon image of watch button for IndexBannerBean
            BannerViewHolder.getWatchLayout(holder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Same focus colours and arrow drawables as the DataFilmDetail listener, bound
                    // to this bind's holder.
                    if (hasFocus) {
                        if(AppConfig2.isDarkThemeBuild){
                            BannerViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        }else{
                            BannerViewHolder.getWatchText(holder).setTextColor(Color.BLACK);

                        }
                        BannerViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow);
                    } else {
                        BannerViewHolder.getWatchText(holder).setTextColor(Color.WHITE);
                        BannerViewHolder.getWatchImage(holder).setImageResource(R.drawable.ic_right_arrow_unfocus);
                    }
                }
            });

            // Set onClickListener to open the detail activity for IndexBannerBean
            BannerViewHolder.getWatchLayout(holder).setOnClickListener(view -> openBanner(data,view));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The context comes from the first parent only; while the field is non-null later parents
        // are ignored, so every card from this presenter instance uses that first context.
        if(context==null){
            context = parent.getContext();
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because leanback adds the returned view itself; passing parent
        // still lets the root layout params of item_vod_banner be built against it.
        View v = inflater.inflate(R.layout.item_vod_banner, parent, false);
        return new BannerViewHolder(v);
    }

    /**
     * Nothing is released on unbind; the Glide target, text and listeners stay on the view until
     * the next onBindViewHolder overwrites them.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {

    }

    /**
     * Starts VodInfoHboActivity with three string extras: "id" from getAID, "Aid" from getTID, and
     * "name" from getName.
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
     * Same extras for an IndexBannerBean: "id" carries vodImdbId and "Aid" carries vodCid, both
     * made into strings by String.valueOf, and "name" carries vodName.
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
     * Looks up all thirteen child views once at construction so binding never searches the tree;
     * cinemaLogo and kidsLogo exist only in this holder, for the logo switch at the top of the
     * bind.
     */
    public static class BannerViewHolder extends ViewHolder {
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
        public final ImageView cinemaLogo;
        public final ImageView kidsLogo;


        /**
         * Each id must exist in item_vod_banner; findViewById returns null for a missing one, and
         * the first bind that touches that view throws NullPointerException.
         */
        public BannerViewHolder(View view) {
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
            cinemaLogo = view.findViewById(R.id.iv_logo_cinema);
            kidsLogo = view.findViewById(R.id.iv_logo_kids);
        }

        public static TextView getIntroduceText(BannerViewHolder viewHolder) {
            return viewHolder.introduceText;
        }
        public static ImageView getCinemaLogo(BannerViewHolder viewHolder) {
            return viewHolder.cinemaLogo;
        }
        public static ImageView getKidsLogo(BannerViewHolder viewHolder) {
            return viewHolder.kidsLogo;
        }


        public static ImageView getBackgroundImage(BannerViewHolder viewHolder) {
            return viewHolder.backgroundImage;
        }
        public static LinearLayout getInfoLayout(BannerViewHolder viewHolder) {
            return viewHolder.infoLayout;
        }
        public static LinearLayout getWatchLayout(BannerViewHolder viewHolder) {
            return viewHolder.watchLayout;
        }


        public static TextView getLengthText(BannerViewHolder viewHolder) {
            return viewHolder.lengthText;
        }
        public static TextView getNameText(BannerViewHolder viewHolder) {
            return viewHolder.nameText;

        }
        public static TextView getReleaseDateText(BannerViewHolder viewHolder) {
            return viewHolder.releaseDateText;
        }
        public static TextView getSubtypeText(BannerViewHolder viewHolder) {
            return viewHolder.subtypeText;

        }
        public static ImageView getAgeImage(BannerViewHolder viewHolder) {
            return viewHolder.ageImage;

        }
        public static ImageView getWatchImage(BannerViewHolder viewHolder) {
            return viewHolder.watchImage;

        }
        public static TextView getWatchText(BannerViewHolder viewHolder) {
            return viewHolder.watchText;

        }
    }

}
