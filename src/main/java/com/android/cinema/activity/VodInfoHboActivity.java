/*
 * Shows the detail page for one movie or series and starts its playback. Intent extras are read on
 * a background thread, and that same thread then fetches the detail, either from a URL given in
 * the intent or from the account's player_api.php endpoint. Each network callback stores the
 * parsed response in pendingData, builds a DataFilmDetail into detail and posts a message to
 * handler3, so all view binding happens on the main looper. Season, episode and resume state is
 * shared through static VodTools fields, which setupSeasons, selectSeason, updateResumeButton and
 * launchPlayer all read. After playback ends, a delayed MSG_RESUME refreshes the resume button and
 * the season lists.
 */
package com.android.cinema.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.XcMovieInfoBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.bean.data.DataDiversityNew;
import com.android.cinema.bean.data.DataFilmDetail;
import com.android.cinema.bean.data.DataFilmLink;
import com.android.cinema.dao.MyDB;
import com.google.gson.Gson;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.GlideRequestHelper;
import app.cinema.atv.VodTools;
import app.binding.VodHboInfoBinding;
import app.ui.dialog.MessageDialog;
import app.ui.dialog.RecommendDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import app.cinema.vodrow.EpisodePresenter;
import app.cinema.vodrow.SeasonTitlePresenter;
import app.cinema.vodrow.VodItemPresenter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import app.ui.base.BaseDialog;
import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;
import app.net.http.HttpClient;
import app.net.http.ToastUtils;
import app.remote.SubtitleLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Request;

import prefs.Prefs;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.Subscriber;
import top.jessi.eventbus.bean.EventBean;

/**
 * Detail screen whose views come from VodHboInfoBinding; fields filled on background threads are
 * only read by views after handler3 receives MSG_DATA_READY.
 */
public class VodInfoHboActivity extends BaseActivity {

    /**
     * Kept apart from the 1–4 sequence below and from the codes 6, 41 and 51 that handleMessage3
     * also switches on.
     */
    public final int MSG_VOD_LIST = 112;
    public String tag = "VodInfoExoActivity";
    /**
     * Bound to the main looper, so background callbacks post here instead of touching views
     * themselves.
     */
    public Handler handler3;
    /**
     * Null until a load succeeds; updateResumeButton checks for null, but the bind and launch
     * methods assume it is set, so they must only run after MSG_DATA_READY.
     */
    public DataFilmDetail detail;
    /**
     * Raw parsed response (DataDiversityNew, XcSeriesInfoBean or XcMovieInfoBean); its runtime
     * type picks the binding path in MSG_DATA_READY.
     */
    public Object pendingData;

    public VodHboInfoBinding binding;  // 添加 ViewBinding 引用
    /**
     * Written by loadLocalVodInfo on the executor thread and read on the main thread only after
     * MSG_VOD_LIST is posted.
     */
    public List<VodDataBean> vodList;
    /**
     * Kept as a string from the extras but parsed with Integer.parseInt in several places, so
     * those paths need a numeric id.
     */
    public String vodId;
    public String type = "1";//type 1：电影类  2：剧集类
    /**
     * When the intent supplies it, it is the detail source; otherwise the load methods overwrite
     * it with the player_api URL they build.
     */
    public String url;
    /**
     * True while scrollView is laid out full size with a list showing; the focus listeners call
     * expandVideoView or collapseVodInfo according to it.
     */
    public boolean expanded = false;
    public String vodName;
    /**
     * Position handed to the player; 0 means play from the start.
     */
    public int lastPlayTime;
    /**
     * Set only by a successful get_series_info response; setupSeasons returns early while it is
     * null.
     */
    public XcSeriesInfoBean seriesInfo;

    /**
     * Codes 1–4 are chained so that each is one more than the previous one.
     */
    public final int MSG_DATA_READY = 1;
    public final int MSG_SELECT_SEASON = MSG_DATA_READY + 1;
    public final int MSG_FINISH = MSG_SELECT_SEASON + 1;
    public final int MSG_RESUME = MSG_FINISH + 1;
    /**
     * From the vod_multiple extra (0 when absent); loadMovieInfo builds a detail only when it is
     * 0.
     */
    public int multiple;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 使用 ViewBinding 加载布局
        binding = VodHboInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        MyApp app = MyApp.getInstance();
        app.loadUrls();

        // The handler has to exist before the background read starts, because the load callbacks
        // post to handler3.
        initHandler();

        initViews();

        // Reading the extras and the following network load run on the executor, not the main
        // thread.
        readIntentExtrasAsync(); //在子线程读取启动参数

        // Registered here and unregistered in onDestroy, so onEventMainThread only receives events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the id that MSG_DATA_READY stored in VodTools.
        VodTools.vodId = -1;
        EventBus.getDefault().unregister(this);
    }

    @Subscriber
    public void onEventMainThread(EventBean<?> event) {
        String message = event.getMessage();
        switch (message) {
            case "finishPlay":
                // The same delayed MSG_RESUME refresh that onActivityResult posts when the player
                // returns with a finish result.
                handler3.sendEmptyMessageDelayed(MSG_RESUME, 1000);
                break;
            case "showGoToPlayLoading":
                postShowLoading();
                break;
            case "hideGoToPlayLoading":
                postDismissLoading();
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(tag, "onStart");
        updateResumeButton();
        if (!"1".equals(type)) {
            setupSeasons();
        }
    }

    /**
     * Dismissing the load-error dialog closes the whole page.
     */
    private void onErrorDismiss(DialogInterface dialog) {
        finish();
    }

    public final void readIntentExtrasAsync() {
        BackgroundExecutor.getInstance().execute(this::readIntentExtras);
    }

    /**
     * Runs on the executor thread and then chains straight into loadVodInfoAsync, so the fields it
     * writes are set before any load starts.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        url = bundle.getString("url", "");
        vodId = bundle.getString("id");
        type = bundle.getString("Aid");
        // Any value other than "1", null included, becomes "2", so the series path is the default.
        if (!"1".equals(type)) type = "2";
        vodName = bundle.getString("name");
        multiple = bundle.getInt("vod_multiple");
        loadVodInfoAsync();
    }

    public final void loadVodInfoAsync() {
        BackgroundExecutor.getInstance().execute(this::loadVodDetail);
    }

    /**
     * Picks the source: a non-empty url goes through DetailCallback; otherwise type "1" uses
     * get_vod_info and anything else uses get_series_info.
     */
    private void loadVodDetail() {
        if (!TextUtils.isEmpty(url)){
            HttpClient.getInstance().get(url, new DetailCallback(this));
        } else if ("1".equals(type)){
            loadMovieInfo();
        } else {
            loadSeriesInfo();
        }
    }

    /**
     * Username and password are passed through Uri.encode so that reserved characters survive in
     * the query string.
     */
    public final void loadSeriesInfo() {
        url = MyApp.account2.Url + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) + "&action=get_series_info&series_id=" + vodId;
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Failover: the failing domain is dropped and the request is retried against a
                // random remaining one. With three domains there are at most three attempts before
                // message 6 shows the error dialog.
                MyApp.domains.remove(MyApp.account2.Url);
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl();
                    loadSeriesInfo();
                } else {
                    e.printStackTrace();
                    handler3.sendEmptyMessage(6);
                }
            }

            @Override
            public void onSuccess(String data) {
                Gson gs = new Gson();
                XcSeriesInfoBean b2 = gs.fromJson(data, XcSeriesInfoBean.class);
                // A response without episodesMap returns without posting any message, so nothing
                // is bound and no error dialog appears.
                if (b2.episodesMap == null) {
                    return;
                }
                seriesInfo = b2;
                pendingData = seriesInfo;
                String movieNameStr = b2.info.name;
                String movieCoverStr = TextUtils.isEmpty(b2.info.cover) ? "" : b2.info.cover;
                // Uses the first backdrop when the list is non-empty, otherwise the cover, which
                // has already been turned into "" when empty.
                String movieBigImgStr = b2.info.backdropPath != null && !b2.info.backdropPath.isEmpty() ? b2.info.backdropPath.get(0) : movieCoverStr;
                String movieDirectorStr = b2.info.cast;
                String movieTypeStr = b2.info.genre;
                String movieIntroduce = b2.info.plot;
                String movieReleaseDateStr = b2.info.releaseDate;
                String movieLengthStr = b2.info.director;
                String rateStr = b2.info.rating;
                String vodNameStr = vodName;
                String descStr = "";
                String movieID = vodId;
                String typeID = String.valueOf(type);
                String category = b2.info.categoryId;
                // The constructor is positional, so each argument's place decides which detail
                // field it fills.
                detail = new DataFilmDetail(movieNameStr, movieCoverStr, movieBigImgStr, movieDirectorStr,
                        movieTypeStr, descStr, movieIntroduce, "", vodNameStr,
                        movieReleaseDateStr, movieID, typeID, 0, movieLengthStr, "", rateStr, category);
                detail.setVod_multiple(0);
                detail.setMovieFlag(1);
                List<DataFilmLink> dataFilmLinkList = new ArrayList<>();
                List<XcSeriesInfoBean.EpisodesBean> episodes = new ArrayList<>();
                // Flattens every season into one list in map iteration order. Seasons with 3 and 2
                // episodes give links named "1" to "5", each pointing to "<episode
                // id>.<containerExtension>".
                for (Map.Entry<String, List<XcSeriesInfoBean.EpisodesBean>> entry : b2.episodesMap.entrySet()) {
                    if (entry.getValue() != null) {
                        episodes.addAll(entry.getValue());
                    }
                }
                if (episodes.size() > 0) {
                    int size = episodes.size();
                    for (int i = 0; i < size; i++) {
                        DataFilmLink dataFilmLink = new DataFilmLink(i + 1 + "", episodes.get(i).id + "." + episodes.get(i).containerExtension, episodes.get(i).episodeNum, episodes.get(i).season);
                        dataFilmLinkList.add(dataFilmLink);
                    }

                    detail.setDataFilmLinkList(dataFilmLinkList);
                    // Once any episode link exists, the detail is switched from single-movie flags
                    // (multiple 0, movie flag 1) to multi-link flags.
                    detail.setVod_multiple(1);
                    detail.setMovieFlag(0);
                }

                handler3.sendEmptyMessage(MSG_DATA_READY);
            }
        });
    }

    public final void loadMovieInfo() {
        url = MyApp.account2.Url + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) + "&action=get_vod_info&vod_id=" + vodId;
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<XcMovieInfoBean>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // Same domain failover as loadSeriesInfo: drop the failing domain, retry on a
                // random remaining one, and post 6 once none are left.
                MyApp.domains.remove(MyApp.account2.Url);
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl();
                    loadMovieInfo();
                } else {
                    e.printStackTrace();
                    handler3.sendEmptyMessage(6);
                }
            }

            @Override
            public void onSuccess(XcMovieInfoBean data) {
                // Stored even when multiple is not 0, so MSG_DATA_READY still sees the movie
                // response if detail was built earlier.
                pendingData = data;
                // Only a single-link movie (multiple == 0) builds a detail here; without a detail
                // the error dialog is shown instead of MSG_DATA_READY.
                if (multiple == 0) {//单一链接
                    detail = new DataFilmDetail(data.info.name, data.info.movieImage,
                            data.info.backdropPath != null && !data.info.backdropPath.isEmpty() ? data.info.backdropPath.get(0) : TextUtils.isEmpty(data.info.coverBig) ? "" : data.info.coverBig, data.info.actors,
                            data.info.genre, data.info.country, data.info.description,
                            "", vodName, String.valueOf(data.info.releasedate),
                            String.valueOf(vodId), String.valueOf(type), 0, data.info.director, data.info.duration, data.info.rating, data.movieData.categoryId);
                    detail.setVod_multiple(0);
                    detail.setMovieFlag(1);
                }
                handler3.sendEmptyMessage(detail != null ? MSG_DATA_READY : 6);
            }
        });

    }

    public final void initHandler() {
        // handleMessage3 returns false, so the handler does no further processing of a message
        // after it.
        handler3 = new Handler(Looper.getMainLooper(), this::handleMessage3);
    }

    public final void initViews() {
    }

    /**
     * Click target for favoriteLayout; the toggle itself lives in toggleFavorite.
     */
    private void onFavoriteClick(View view) {
        toggleFavorite();
    }

    /**
     * Slides scrollView down by the progress bar's on-screen y over 500 ms, then re-anchors it
     * below the bar and switches from the lists back to the info content.
     */
    public final void collapseVodInfo() {
        int[] location = new int[2];
        binding.infoProgressBar.getLocationOnScreen(location);
        Log.d(tag, "location:" + location[1]);
        TranslateAnimation animation = new TranslateAnimation(
                0, 0,
                0, location[1]
        );
        animation.setDuration(500); // 设置动画持续时间
// 设置动画结束后的状态
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
// 创建新的布局参数
                RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT
                );
// 设置新布局的位置和大小
                newLayoutParams.addRule(RelativeLayout.ALIGN_TOP, binding.infoProgressBar.getId()); // 对齐到上方
                // The top of the re-anchored scroll view is set to the progress bar's top with a
                // -60 pt margin, converted to pixels for this screen.
                newLayoutParams.topMargin = AutoSizeUtils.pt2px(VodInfoHboActivity.this, -60); // 设置上方外边距
// 设置新的布局参数
                binding.scrollView.setLayoutParams(newLayoutParams);
                binding.recommendList.setVisibility(View.GONE);
                binding.seasonEpisodeLayout.setVisibility(View.GONE);

                // backgroundView is hidden here and shown in expandVideoView only on API 23 and
                // above; on older versions it keeps its current visibility.
                if (Build.VERSION.SDK_INT >= 23) {
                    binding.backgroundView.setVisibility(View.GONE);
                }
                binding.scrollContentLayout.setVisibility(View.VISIBLE);

                int[] location = new int[2];
                binding.infoProgressBar.getLocationOnScreen(location);
                Log.d(tag, "location:" + location[1]);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.scrollView.startAnimation(animation); // 启动动画
        // Cleared as soon as the animation starts, not when it ends, so focus changes during the
        // 500 ms already see the collapsed state.
        expanded = false;
    }

    /**
     * Sets full-size layout params first, then animates from the progress bar's y back to 0, so
     * the content appears to slide up into place.
     */
    public final void expandVideoView() {
        RelativeLayout.LayoutParams newLayoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        // 设置新的布局参数
        binding.scrollView.setLayoutParams(newLayoutParams);
        binding.scrollContentLayout.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT >= 23) {
            binding.backgroundView.setVisibility(View.VISIBLE);
        }
        // 创建动画
        int[] location = new int[2];
        binding.infoProgressBar.getLocationOnScreen(location);
        TranslateAnimation animation = new TranslateAnimation(
                0, 0,
                location[1], 0
        );

        animation.setDuration(500); // 设置动画持续时间
        binding.scrollView.startAnimation(animation); // 启动动画

        expanded = true;
    }

    /**
     * Called on click while the button is focused, so it sets the focused icon variants. Adding
     * reads detail, so it needs a loaded detail.
     */
    public final void toggleFavorite() {
        if (VodTools.isCurrentFavorite()) {
            VodTools.removeCurrentFavorite();
            binding.favoriteIcon.setImageResource(R.drawable.ic_vod_add);
            binding.favoriteText.setText(getResources().getString(R.string.add_to_my_list));
        } else {
            VodTools.saveCurrentVodHistory(detail.getInfo(), detail.getBackgroudImg());
            binding.favoriteIcon.setImageResource(R.drawable.ic_vod_in_favority);
            binding.favoriteText.setText(getResources().getString(R.string.remove_from_my_list));
        }
    }

    /**
     * Sets the unfocused icon variants, because it runs when the button does not have focus, such
     * as after binding or after the dialog changes the favorite.
     */
    public final void updateFavoriteButton() {
        // 检查当前电影是否已经收藏
        if (VodTools.isCurrentFavorite()) {
            binding.favoriteIcon.setImageResource(R.drawable.ic_vod_in_favority_unfocus);
            binding.favoriteText.setText(getResources().getString(R.string.remove_from_my_list));
        } else {
            binding.favoriteIcon.setImageResource(R.drawable.ic_vod_add_unfocus);
            binding.favoriteText.setText(getResources().getString(R.string.add_to_my_list));
        }
    }

    public final void loadLocalVodInfoAsync() {
        BackgroundExecutor.getInstance().execute(this::loadLocalVodInfo);  // 使用方法引用

    }

    /**
     * Runs on the executor. The title's local row is looked up by account name, type and id, and
     * its category is used to list related titles for the recommend row.
     */
    private void loadLocalVodInfo() {
        MyDB myDB = MyDB.getInstance(this);
        VodDataBean vodData = myDB.getVodDataDao().findVod(MyApp.account2.anyName, Integer.parseInt(type), Integer.parseInt(vodId));
        // With no local row or no category it returns without posting, so recommendList keeps no
        // adapter.
        if (vodData == null) return;
        String category = vodData.getCategory();
        if (TextUtils.isEmpty(category)) {
            return;
        }
        vodList = VodTools.listVodsByTypeAndKeyword(this, Integer.parseInt(type), category, 30, 0);
        handler3.sendEmptyMessage(MSG_VOD_LIST);
    }

    /**
     * Binding for the DataDiversityNew source: only background, name and genre text; the buttons
     * and their listeners are not set up here.
     */
    public final void bindDiversityDetail() {
        if (!TextUtils.isEmpty(detail.getBackgroudImg()) && !isFinishing()) {//如果背景图不为空且页面未退出
            ImageView backgroundImage = findViewById(R.id.vodInfo_iv_vodBackground);
            // Both listener methods return false, so Glide still sets the image or handles the
            // failure itself; the listener only adds an 800 ms fade-in. The memory cache is
            // skipped, and the disk cache strategy is left to Glide.
            GlideRequestHelper.with(context)
                    .load(TextUtils.isEmpty(detail.getBackgroudImg()) ? "null-error" : detail.getBackgroudImg()) // 加载的资源为空时，显示null-error
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 创建淡入动画
                            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                            fadeIn.setDuration(800); // 设置动画持续时间

                            // 将动画应用到 ImageView
                            backgroundImage.startAnimation(fadeIn);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .into(backgroundImage);
        }

        binding.nameText.setText(detail.getName());
        String type = detail.getType();
        String typeText;
        if (TextUtils.isEmpty(type)) {
            typeText = "";
        } else {
            // Comma-separated genres are spread out for display, e.g. "Action,Drama" becomes
            // "Action   Drama".
            typeText = type.replace(",", "   ");
        }
        binding.typeText.setText(typeText);
    }

    /**
     * Full binding for player_api sources: text fields, age badge, movie length or season tabs,
     * button listeners, then the recommendation load and focus.
     */
    public final void bindMovieDetail() {
        if (!TextUtils.isEmpty(detail.getBackgroudImg()) && !isFinishing()) {//如果背景图不为空且页面未退出
            ImageView backgroundImage = findViewById(R.id.vodInfo_iv_vodBackground);
            GlideRequestHelper.with(context)
                    .load(TextUtils.isEmpty(detail.getBackgroudImg()) ? "null-error" : detail.getBackgroudImg()) // 加载的资源为空时，显示null-error
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // 创建淡入动画
                            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
                            fadeIn.setDuration(800); // 设置动画持续时间

                            // 将动画应用到 ImageView
                            backgroundImage.startAnimation(fadeIn);
                            return false;
                        }
                    })
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(true)
                    .into(backgroundImage);
        }

        binding.nameText.setText(detail.getName());

        // Category and type id must be numeric strings; otherwise parseInt throws on the main
        // thread.
        int catId = Integer.parseInt(detail.getCategoryId());
        int typeId = Integer.parseInt(detail.getTID());
        MyDB myDB = MyDB.getInstance(MyApp.getInstance());
        VodCategoryBean vodCategory = myDB.getVodCategoryDao().findCategory(MyApp.account2.anyName, catId, typeId);
        String type = detail.getType();
        String typeText;
        if (TextUtils.isEmpty(type)) {
            typeText = "";
        } else {
            typeText = type.replace(",", "   ");
        }
        binding.typeText.setText(typeText);
        // Badge choice: an age icon from the category name; failing that, an age icon from the
        // individual genres; failing that, the category name as text. With no category row, the
        // subtype views are left unchanged.
        if (vodCategory != null) {
            int ageRes = VodTools.getAgeRatingByGenre(vodCategory.getCategoryName());
            if (ageRes != 0) {
                binding.subtypeAgeIcon.setVisibility(View.VISIBLE);
                binding.subtypeText.setVisibility(View.GONE);
                binding.subtypeAgeIcon.setImageResource(ageRes);
            } else {
                if (TextUtils.isEmpty(typeText)) {
                    binding.subtypeText.setVisibility(View.VISIBLE);
                    binding.subtypeAgeIcon.setVisibility(View.GONE);
                    binding.subtypeText.setText(vodCategory.getCategoryName());
                } else {
                    String[] types = detail.getType().split(",");
                    if (types.length > 0) {
                        ageRes = VodTools.getAgeRatingByGenres(types);
                        if (ageRes != 0) {
                            binding.subtypeAgeIcon.setVisibility(View.VISIBLE);
                            binding.subtypeText.setVisibility(View.GONE);
                            binding.subtypeAgeIcon.setImageResource(ageRes);
                        } else {
                            binding.subtypeText.setVisibility(View.VISIBLE);
                            binding.subtypeAgeIcon.setVisibility(View.GONE);
                            binding.subtypeText.setText(vodCategory.getCategoryName());
                        }
                    } else {
                        binding.subtypeText.setVisibility(View.VISIBLE);
                        binding.subtypeAgeIcon.setVisibility(View.GONE);
                        binding.subtypeText.setText(vodCategory.getCategoryName());
                    }
                }
            }
        }

        // Uses this.type because the local variable type above holds the genre string and hides
        // the field.
        if ("1".equals(this.type)) {
            if (detail.getDuration() != null) {
                // A three-part duration like "01:45:30" is shown as "01h45m"; any other format is
                // shown unchanged.
                String[] time = detail.getDuration().split(":");
                if (time.length == 3) {
                    binding.lengthText.setText(time[0] + "h" + time[1] + "m");
                } else {
                    binding.lengthText.setText(detail.getDuration());
                }
            } else {
                binding.lengthText.setText(detail.getDuration());
            }
        } else {
            // Series show the episode button and build the season tabs instead of a length.
            binding.episodeButton.setVisibility(View.VISIBLE);
            setupSeasons();
        }
        // Longer dates are cut to their first four characters, e.g. "2019-05-01" becomes "2019".
        if (detail.getYear().length() > 4) {
            binding.releaseDateText.setText(detail.getYear().substring(0, 4));
        } else {
            binding.releaseDateText.setText(detail.getYear());
        }

        if (TextUtils.isEmpty(detail.getInfo())) {
            binding.introduceText.setText("Introduce");
        } else {
            binding.introduceText.setText(detail.getInfo());
        }
        binding.infoLayout.setVisibility(View.VISIBLE);

        binding.otherText.setVisibility(View.VISIBLE);
        binding.recommendButton.setVisibility(View.VISIBLE);
        // Clicking the introduction opens RecommendDialog, which offers favorite, resume and
        // restart actions.
        binding.introduceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(tag, "vodInfoBtnRecommand onClick");
                showRecommendDialogView();
            }
        });
        binding.introduceText.setVisibility(View.VISIBLE);
        // When the watch button gains focus, the view collapses if it was expanded, and the text
        // color follows AppConfig2.useWhiteFocusText.
        binding.watchLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(tag, "vodInfoLlBtn onFocusChange:" + hasFocus);
                if (hasFocus) {
                    if (AppConfig2.useWhiteFocusText) {
                        binding.watchText.setTextColor(getResources().getColor(R.color.white));
                    } else {
                        binding.watchText.setTextColor(getResources().getColor(R.color.black));
                    }
                    binding.watchIcon.setImageResource(R.drawable.ic_right_arrow);
                    if (expanded) {
                        collapseVodInfo();
                    }
                } else {
                    binding.watchText.setTextColor(getResources().getColor(R.color.white));
                    binding.watchIcon.setImageResource(R.drawable.ic_right_arrow_unfocus);
                }
            }
        });

        // Watch resumes from the saved position read at click time.
        binding.watchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastPlayTime = VodTools.getLastPlayTime();
                launchPlayer();
            }
        });
        binding.resetLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    binding.resetIcon.setImageResource(R.drawable.ic_reset_play);
                    binding.resetText.setVisibility(View.VISIBLE);
                } else {
                    binding.resetIcon.setImageResource(R.drawable.ic_reset_play_unfocus);
                    binding.resetText.setVisibility(View.GONE);
                }
            }
        });
        // Reset always plays from position 0.
        binding.resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lastPlayTime = 0;
                launchPlayer();
            }
        });
        // The icon is chosen from both the favorite state and the focus state; the label only
        // shows while focused.
        binding.favoriteLayout.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (VodTools.isCurrentFavorite()) {
                        binding.favoriteIcon.setImageResource(R.drawable.ic_vod_in_favority);
                    } else {
                        binding.favoriteIcon.setImageResource(R.drawable.ic_vod_add);
                    }

                    binding.favoriteText.setVisibility(View.VISIBLE);
                } else {
                    if (VodTools.isCurrentFavorite()) {
                        binding.favoriteIcon.setImageResource(R.drawable.ic_vod_in_favority_unfocus);
                    } else {
                        binding.favoriteIcon.setImageResource(R.drawable.ic_vod_add_unfocus);
                    }
                    binding.favoriteText.setVisibility(View.GONE);
                }
            }
        });
        binding.favoriteLayout.setOnClickListener(this::onFavoriteClick);
        // Focusing the recommend or episode button expands the view once and shows its own list
        // while hiding the other one.
        binding.recommendButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    if (!expanded)
                        expandVideoView();
                    binding.recommendList.setVisibility(View.VISIBLE);
                    binding.seasonEpisodeLayout.setVisibility(View.GONE);
                }
            }
        });
        binding.episodeButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                Log.d(tag, "vodInfoBtnRecommand onFocusChange:" + hasFocus);
                if (hasFocus) {
                    if (!expanded)
                        expandVideoView();
                    binding.recommendList.setVisibility(View.GONE);
                    binding.seasonEpisodeLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Runs after all listeners are set, so the buttons work even if the recommendation load
        // finds nothing.
        loadLocalVodInfoAsync();
        updateFavoriteButton();
        updateResumeButton();
        binding.introduceText.requestFocus();
    }

    /**
     * Runs every message on the main looper; only MSG_DATA_READY and MSG_VOD_LIST depend on data
     * written by background threads.
     */
    private boolean handleMessage3(Message msg) {

        switch (msg.what) {
            case 41:
                // 显示加载进度
                binding.infoProgressBar.setVisibility(View.VISIBLE);
                break;
            case 51:
                // 隐藏加载进度
                binding.infoProgressBar.setVisibility(View.INVISIBLE);
                break;
            case MSG_DATA_READY:
                // Stores the parsed response in VodTools.currentVod before any of the VodTools
                // lookups below run.
                VodTools.currentVod = pendingData;
                if (pendingData instanceof DataDiversityNew) {
                    bindDiversityDetail();
                } else {
                    // vodId must parse as an int here; that value is what onDestroy later resets
                    // to -1.
                    VodTools.vodId = Integer.parseInt(vodId);
                    // The title's subtitle archive is unpacked into files/output/<vodId>, which
                    // PlayerActivity attaches.
                    new SubtitleLoader().fetchSubtitleUrl(VodTools.vodId, () -> Log.d(tag, "subtitle url done"));
                    // The last played season and episode are restored before bindMovieDetail, so
                    // setupSeasons and updateResumeButton start from them.
                    VodTools.seasonIndex = VodTools.getLastSeason();
                    VodTools.episodeIndex = VodTools.getLastEpisode();
                    bindMovieDetail();
                }
                // The progress bar is hidden after both binding paths.
                handler3.sendEmptyMessage(51);
                break;
            case 6: {
                // 加载失败
                MessageDialog errorDialog = new MessageDialog(context);
                // The message reads as the movies or series label, " - " and the id, then the
                // name, then the error text; for example "<series> - 42", "<name>", "<error>" on
                // three lines.
                errorDialog.setMessage(("1".equals(type) ? getString(R.string.movies) : getString(R.string.series)) + " - " + vodId + "\n" + vodName + "\n" + getString(R.string.loading_error))
                        .setPositiveButton(getString(R.string.confirm), BaseDialog::dismiss)
                        .show();
                errorDialog.setOnDismissListener(this::onErrorDismiss);
                break;
            }
            case MSG_VOD_LIST: {
                // A new adapter is built on each message, and vodList is inserted at position 0 of
                // the empty list.
                ArrayObjectAdapter listRowAdapter3 = new ArrayObjectAdapter(new VodItemPresenter());
                ItemBridgeAdapter listRowAdapter = new ItemBridgeAdapter(listRowAdapter3);
                binding.recommendList.setAdapter(listRowAdapter);
                listRowAdapter3.addAll(0, vodList);
            }
            break;
            case MSG_SELECT_SEASON:
                selectSeason(VodTools.seasonIndex);
                break;
            case MSG_FINISH:
                finish();
                break;
            // Refreshes the resume label after playback and writes "series" or "movie" into
            // MyApp.password, just as launchPlayer does.
            case MSG_RESUME:
                updateResumeButton();
                if (!"1".equals(type)) {
                    setupSeasons();
                    MyApp.password = "series";
                } else {
                    MyApp.password = "movie";
                }
                break;
        }
        return false;
    }

    /**
     * index is 0-based, while episodesMap keys are 1-based season numbers as strings, so index 0
     * reads key "1"; a missing season gives an empty episode list.
     */
    public final void selectSeason(int index) {
        List<String> episodeNumbers = new ArrayList<>();
        List<XcSeriesInfoBean.EpisodesBean> episodes = seriesInfo.episodesMap.get(String.valueOf(index + 1));
        if (episodes == null) {
            episodes = new ArrayList<>();
        }
        for (XcSeriesInfoBean.EpisodesBean episode : episodes) {
            // Labels are "EP" plus the episode number padded to width 2 by AppUtils.padString; the
            // list is only used to check whether the season has episodes.
            episodeNumbers.add("EP" + AppUtils.padString(String.valueOf(episode.episodeNum), 2, true));
        }

        // Each episode row shows the series name and genre; selecting one opens RecommendDialog.
        ArrayObjectAdapter listRowAdapter3 = new ArrayObjectAdapter(new EpisodePresenter(seriesInfo.info.name, detail.getType(), new EpisodePresenter.EpisodeListener() {
            @Override
            public void onSelect() {
                showRecommendDialogView();
            }
        }));
        ItemBridgeAdapter listRowAdapter = new ItemBridgeAdapter(listRowAdapter3);

        binding.episodeTabs.setAdapter(listRowAdapter);
        listRowAdapter3.addAll(0, episodes);
        binding.episodeTabs.setTabView(binding.seasonTabs);
        // Every call adds another selection listener rather than replacing the one from earlier
        // calls.
        binding.episodeTabs.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                if (child == null) return;
                View titleBg = child.itemView.findViewById(R.id.tv_main_title);
                if (titleBg != null) {
                    titleBg.setActivated(true);
                }
                Button button = child.itemView.findViewById(R.id.vodInfo_btn_episode_detail);
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
            }
        });

        if (binding.episodeTabs.getVisibility() == View.VISIBLE) {
            binding.episodeTabs.requestFocus();
        }
        int lastSeason = VodTools.getLastSeason();
        if (VodTools.seasonIndex == lastSeason) {
            int lastEpisode = VodTools.getLastEpisode();
            binding.episodeTabs.setSelectedPosition(lastEpisode);
        } else {
            binding.episodeTabs.setSelectedPosition(VodTools.episodeIndex);
        }
        // Updated only after the episode position is chosen; moving this line earlier changes
        // which branch above is taken.
        VodTools.seasonIndex = index;
        if (!episodeNumbers.isEmpty() && VodTools.episodeIndex < episodes.size()) {
            // The plot is shown only when VodTools.episodeIndex is within this season's episode list.
            binding.introduceText.setText(episodes.get(VodTools.episodeIndex).info.plot);
        }
    }

    public final void setupSeasons() {
        if (seriesInfo == null) return;
        List<String> seasons = new ArrayList<>();
        // Season keys are listed in map iteration order, and their positions in this list are the
        // tab positions.
        for (Map.Entry<String, List<XcSeriesInfoBean.EpisodesBean>> entry : seriesInfo.episodesMap.entrySet()) {
            seasons.add(entry.getKey());
        }
        int lastPlaySeason = VodTools.getLastSeason();
        Log.d(tag, "lastPlaySeason:" + lastPlaySeason);
        // 记下调整前的季索引，后面按它选择季
        int currentSeason = VodTools.seasonIndex;
        // When the index is 0, it is replaced by the first key minus one, e.g. a first key of "2"
        // gives seasonIndex 1. selectSeason below still gets the value from before this change.
        if (currentSeason == 0) {
            VodTools.seasonIndex = Integer.parseInt(seasons.get(0)) - 1;
        }
        ArrayObjectAdapter listRowAdapter2 = new ArrayObjectAdapter(new SeasonTitlePresenter());

        ItemBridgeAdapter listRowAdapter = new ItemBridgeAdapter(listRowAdapter2);

        binding.seasonTabs.setAdapter(listRowAdapter);
        listRowAdapter2.addAll(0, seasons);
        binding.seasonTabs.setSelectedPosition(VodTools.seasonIndex);

        binding.seasonTabs.setTabView(binding.episodeButton);
        // Selecting a season tab reloads its episodes; like selectSeason, each call adds one more
        // listener.
        binding.seasonTabs.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);

                View titleBg = child.itemView.findViewById(R.id.tv_main_title);
                if (titleBg != null) {
                    titleBg.setActivated(true);
                }
                selectSeason(position);
                binding.seasonTabs.setSelectedPosition(position);
            }
        });
        selectSeason(currentSeason);
        // The season count is stored and shown, e.g. three keys give "3 Seasons".
        VodTools.sourceIndex = seasons.size();
        binding.lengthText.setText(VodTools.sourceIndex + " Seasons");
        // Focus goes to the watch button only while collapsed, so building the tabs does not pull
        // focus out of an open list.
        if (!expanded) {
            binding.watchLayout.requestFocus();
        }
    }

    /**
     * Shows the reset button and a progress bar once a play position exists; with no detail or a
     * position of 0 it leaves the views as they are.
     */
    public final void updateResumeButton() {
        if (detail == null) return;
        lastPlayTime = VodTools.getLastPlayTime();//get_local_play_record
        if (lastPlayTime > 0) {
            binding.resetLayout.setVisibility(View.VISIBLE);
            if ("1".equals(type)) {
                binding.watchText.setText(R.string.resume);
                binding.watchProgress.setVisibility(View.VISIBLE);
                // Movie percent is lastPlayTime divided by one hundredth of the duration: with
                // totalTime 6000000 and lastPlayTime 1500000, 6000000/100 is 60000 and the percent
                // is 25.
                int totalTime = AppUtils.parseTimeToMillis(detail.getDuration());
                if (totalTime != 0) {
                    int percent = lastPlayTime / (totalTime / 100);
                    Log.d(tag, "mLastPlayTime:" + lastPlayTime + " totalTime:" + totalTime + " " + percent);

                    binding.watchProgress.setProgress(percent);
                }
            } else {
                // Indices are 0-based and labels 1-based: season index 0 and episode index 4
                // produce "S" and "E" followed by 1 and 5, each padded to width 2.
                int lastSeason = VodTools.seasonIndex + 1;
                int lastEpisode = VodTools.episodeIndex + 1;
                binding.watchText.setText("S" + AppUtils.padString(String.valueOf(lastSeason), 2, true) + "E" + AppUtils.padString(String.valueOf(lastEpisode), 2, true));
                int totalTime = 0;
                // The episode's total time is found in the play-record map under the current
                // season and episode indices; if there is no entry it stays 0 and no progress is
                // shown.
                Map<Integer, TreeMap<Integer, Integer>> seasons = VodTools.getPlayRecordExtMap();
                for (Map.Entry<Integer, TreeMap<Integer, Integer>> entry : seasons.entrySet()) {
                    if (entry.getKey() == VodTools.seasonIndex) {
                        for (Map.Entry<Integer, Integer> entry1 : entry.getValue().entrySet()) {
                            if (entry1.getKey() == VodTools.episodeIndex) {
                                totalTime = entry1.getValue();
                            }
                        }
                    }
                }
                if (totalTime > 0) {
                    binding.watchProgress.setVisibility(View.VISIBLE);
                    // Multiplies before dividing: 600000 * 100 / 2400000 gives 25.
                    int percent = lastPlayTime * 100 / totalTime;
                    Log.d(tag, "mLastPlayTime:" + lastPlayTime + " totalTime:" + totalTime + " " + percent);
                    binding.watchProgress.setProgress(percent);
                }
            }
        }
    }

    /**
     * Builds the player extras from the current VodTools selection; for series it reads seriesInfo
     * and the current season's episode list, so those must be loaded.
     */
    public final void launchPlayer() {
        final String playbackUrl = VodTools.getPlayUrl();
        Bundle b = new Bundle();
        Log.d(tag, "put mLastPlayTime:" + lastPlayTime);
        b.putInt("lastPlayTime", lastPlayTime);
        b.putString("playbackUrl", playbackUrl);

        b.putString("subType", detail.getType());
        String vodNameStr;
        String logoStr;
        if ("1".equals(type)) {
            vodNameStr = detail.getName();
            logoStr = detail.getBackgroudImg();
            MyApp.password = "movie";
        } else {
            // Removes the "<series name> - " prefix from the episode title, e.g. "Show - S01E02"
            // becomes "S01E02".
            vodNameStr = VodTools.getEpisodeTitle().replace(seriesInfo.info.name + " - ", "");

            List<XcSeriesInfoBean.EpisodesBean> episodes = seriesInfo.episodesMap.get(String.valueOf(VodTools.seasonIndex + 1));

            // The episode's own image is used when the current season has one at episodeIndex;
            // otherwise the page background is used.
            if (episodes != null && !TextUtils.isEmpty(episodes.get(VodTools.episodeIndex).info.movieImage)) {
                logoStr = episodes.get(VodTools.episodeIndex).info.movieImage;
            } else {
                logoStr = detail.getBackgroudImg();
            }
            MyApp.password = "series";
        }
        // The decoder chosen on the Settings page: 1 is the system player, else libVLC.
        if (Prefs.getInt("player_decoder", 0) == 1) {
            b.putString("playbackName", vodNameStr);
            b.putString("coverUrl", logoStr);
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(new Intent(this, PlayerExoActivity.class).putExtras(b), 1);
        } else {
            // The other player path gets the URL, title, poster, logo and resume position directly
            // instead of a Bundle.
            AppUtils.openPlayerWithLoading("pushVideo", playbackUrl, vodNameStr, VodTools.getCurrentPosterUrl(), logoStr, lastPlayTime);
        }
    }

    /**
     * Only a RESULT_OK from request 1 whose returned_data contains "finish" triggers the delayed
     * MSG_RESUME refresh.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 检查请求码以确定是哪个 Activity 返回了结果
        if (requestCode == 1) {
            // 检查结果码以确保 Activity 正常返回
            if (resultCode == RESULT_OK) {
                // 获取返回的数据
                String returnedData = data.getStringExtra("returned_data");
                Log.d(tag, "returnedData:" + returnedData);
                if (returnedData.contains("finish")) {
                    // The extra thread only posts to handler3, so the refresh itself still runs on
                    // the main looper 1000 ms later.
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            handler3.sendEmptyMessageDelayed(MSG_RESUME, 1000);
                        }
                    }).start();
                }
            }
        }
    }

    /**
     * seriesInfo is passed as well and is still null for movies; the callbacks reuse the favorite
     * refresh and the two launch paths used by the buttons.
     */
    public final void showRecommendDialogView() {
        // 创建RecommendDialog实例并显示
        RecommendDialog dialog = new RecommendDialog(this, detail, seriesInfo, new RecommendDialog.RecommendDialogListener() {
            @Override
            public void onFavoriteChanged() {
                updateFavoriteButton();
            }

            @Override
            public void onResumePlay() {
                lastPlayTime = VodTools.getLastPlayTime();
                launchPlayer();
            }

            @Override
            public void onPlayFromStart() {
                lastPlayTime = 0;
                launchPlayer();
            }
        });
        dialog.show();
    }

    /**
     * Builds the detail from the first item only. Episode links come from the first link group,
     * and only when that group has items and vod_multiple is "1"; otherwise the detail stays a
     * single movie.
     */
    public final DataFilmDetail buildDetailFromDiversityData(DataDiversityNew data, String vodName) {
        List<DataFilmLink> dataFilmLinkList = new ArrayList<>();
        DataFilmDetail detail = new DataFilmDetail(data.getData().getItems().get(0).getVod_name()//电影名
                , data.getData().getItems().get(0).getVod_pic()
                , data.getData().getItems().get(0).getVod_pic_slide()
                , data.getData().getItems().get(0).getVod_actor()//演员
                , data.getData().getItems().get(0).getVod_type()//vod_type电影类型
                , data.getData().getItems().get(0).getVod_area()//电影产地
                , data.getData().getItems().get(0).getVod_content()//电影内容
                , ""
                , vodName
                , String.valueOf(data.getData().getItems().get(0).getVod_year())//电影制作日期
                , String.valueOf(data.getData().getItems().get(0).getVod_id())
                , String.valueOf(data.getData().getItems().get(0).getVod_cid())
                , 0, data.getData().getItems().get(0).getVod_director()//导演
                , data.getData().getItems().get(0).getVod_length().toString());//length
        detail.setVod_multiple(0);
        detail.setMovieFlag(1);
        int groupLinksDatSizes = data.getData().getItems().get(0).getGroupLinks().getItems().get(0).getItems().size();
        if ((groupLinksDatSizes > 0) && data.getData().getItems().get(0).getVod_multiple().equals("1")) {
            for (int j = 0; j < groupLinksDatSizes; j++) {
                // Each link is named after its episode number, and that link's self href fills
                // both of its remaining arguments.
                DataFilmLink df = new DataFilmLink(String.valueOf(data.getData().getItems().get(0).getGroupLinks() //
                        .getItems().get(0).getItems().get(j).getEpisode()), //
                        data.getData().getItems().get(0).getGroupLinks().getItems().get(0).getItems().get(j)//
                                .get_links().getSelf().getHref(), data.getData().getItems().get(0).getGroupLinks().getItems().get(0)//
                        .getItems().get(j).get_links().getSelf().getHref());
                dataFilmLinkList.add(df);
            }

            detail.setDataFilmLinkList(dataFilmLinkList);
            detail.setVod_multiple(1);
            detail.setMovieFlag(0);
        }
        return detail;
    }

    /**
     * Callback for the url source; it holds the activity so it can write fields and post to its
     * handler.
     */
    public class DetailCallback extends HttpClient.HttpCallback<DataDiversityNew> {
        private final VodInfoHboActivity activity;

        public DetailCallback(VodInfoHboActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFailure(Request request, Exception e) {
            ToastUtils.show("Abnormal data acquisition");
        }

        @Override
        public void onSuccess(DataDiversityNew data) {
            activity.pendingData = data;
            // The detail is built on the callback's thread, before MSG_DATA_READY lets the main
            // thread bind it.
            activity.detail = activity.buildDetailFromDiversityData(data, activity.vodName);
            activity.handler3.sendEmptyMessage(MSG_DATA_READY);
        }
    }
}
