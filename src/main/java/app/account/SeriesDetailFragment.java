/*
 * Shows a series detail screen: a cover image behind a vertical list of rows in browseVgTop, whose
 * rows all live in rowsAdapter. The series item comes from the constructor or, after recreation,
 * from the JSON stored under "series" in the arguments. onViewCreated builds the adapter, loads
 * the cover and calls loadContent, which shows the loading state and fetches the series URL on a
 * background executor through ProgramListCallback. The row builders do their reads off the main
 * thread and post each adapter change to mBaseHandler. The event-bus subscription lasts from
 * onResume to onPause and handles focus restore and back navigation.
 */
package app.account;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import app.binding.CollectionsBinding;
import app.cinema.atv.VodTools;
import app.cinema.vodrow.BannerPresenter;
import app.cinema.vodrow.CategoryPresenter2;
import app.cinema.vodrow.VodItemPresenter;
import app.cinema.vodrow.VodPresenterSelector;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.net.http.BackgroundExecutor;
import app.net.http.GenreTranslator;
import app.net.http.HttpClient;
import com.google.gson.reflect.TypeToken;
import prefs.Prefs;
import app.ui.base.LoadingFragment;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.CollectionsBean;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.IndexBannerBean;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.XcMovieInfoBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.bean.data.CategoryBean;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Request;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.Subscriber;
import top.jessi.eventbus.bean.EventBean;

public class SeriesDetailFragment extends LoadingFragment {
    /**
     * Set by the constructor or restored in onCreateView, and must be non-null by onViewCreated
     * because loadBackgroundImage reads seriesThumb.
     */
    public CollectionsBean.DataBean.ItemsBean series;
    /**
     * Stays -1 until onViewCreated copies the home content type; addWonderfulRow chooses banner
     * sources by 0, 1, 2 or any other value.
     */
    public int category = -1;
    /**
     * Created in onViewCreated; rows are appended only from runnables posted to mBaseHandler.
     */
    public ArrayObjectAdapter rowsAdapter;
    /**
     * Holds the genre card last clicked, so focus can return to it after the genre screen closes;
     * it is cleared once used.
     */
    public View pendingFocusView;
    public CollectionsBinding binding;

    public SeriesDetailFragment() {
    }

    /**
     * The item is also serialized into the arguments so that a recreated instance, built with the
     * no-arg constructor, can rebuild it in onCreateView.
     */
    public SeriesDetailFragment(CollectionsBean.DataBean.ItemsBean programs, boolean isReach) {
        this.series = programs;
        Bundle arguments = new Bundle();
        arguments.putString("series", new Gson().toJson(programs));
        setArguments(arguments);
    }

    /**
     * Runs on the BackgroundExecutor thread started by loadContent; the empty texts list and this
     * fragment are handed to ProgramListCallback, which receives the response for
     * series.links.series.
     */
    private void loadSeries() {
        final List<ImageAndText> texts = new ArrayList<>();

        final String url = series.links.series;
        HttpClient.getInstance().get(url, new ProgramListCallback(this, texts));
    }

    private void setPendingFocus(View v) {
        pendingFocusView = v;
    }

    /**
     * Is posted after every category row in addCategoryRows, so the genre row lands below them;
     * postDismiss then ends the loading state that loadContent began with postShow.
     */
    private void addGenreRow() {
        List<CategoryBean> categories = VodTools.buildCategoryList(getContext()
        );
        CategoryPresenter2 presenter = new CategoryPresenter2(getParentFragmentManager());
        // The click listener records the clicked view, which requestPendingFocus uses when
        // "browseByGenreFragmentBack" arrives.
        presenter.setOnListener(v -> setPendingFocus(v));


        ArrayObjectAdapter itemsAdapter = new ArrayObjectAdapter(presenter);
        final int curPage = 0;
        itemsAdapter.addAll(curPage, categories);

        HeaderItem headerItem = new HeaderItem(getString(R.string.browse_by_genre));

        ListRow row = new ListRow(headerItem, itemsAdapter);

        rowsAdapter.add(row);

        postDismiss();
    }

    /**
     * One-shot: clearing the field keeps a later event from refocusing a view the user left long
     * ago.
     */
    private void requestPendingFocus() {
        if (pendingFocusView != null) {
            pendingFocusView.requestFocus();
            pendingFocusView = null;
        }
    }

    public static SeriesDetailFragment newInstance(CollectionsBean.DataBean.ItemsBean series, boolean isReach) {
        return new SeriesDetailFragment(series, isReach);
    }

    /**
     * Both static helpers only append a row; callers reach them through mBaseHandler posts so the
     * adapter changes on the main thread.
     */
    public static void addRow(final ArrayObjectAdapter rows, final ListRow row) {
        rows.add(row);
    }

    public static void addRowAsync(final ArrayObjectAdapter rowsAdapter, final ListRow row) {
        rowsAdapter.add(row);
    }

    /**
     * For each name it looks up the category by account name, name and type, and skips the name
     * when no category is found or it yields no videos. All work before the posts is database
     * access, so the method can run on a worker thread. Rows keep list order because runnables
     * posted to one handler run in posting order.
     */
    public final void addCategoryRows(List<String> categoryList, final int type, final ArrayObjectAdapter rowsAdapter) {

        final int size = categoryList.size();
        for (int i = 0; i < size; i++) {
            String categoryName = categoryList.get(i);
            VodCategoryBean category = MyDB.getInstance(requireContext()).getVodCategoryDao().findByNameAndType(MyApp.account2.anyName, categoryName, type);
            if (category == null) continue;

            final List<VodDataBean> datas = VodTools.listVodsByCategoryName(requireContext(), category.getCategoryId(), 30, 0);
            if (datas.isEmpty())
                continue;

            ArrayObjectAdapter itemsAdapter = new ArrayObjectAdapter(new VodItemPresenter());
            itemsAdapter.addAll(0, datas);

            // The header shows the translated genre name rather than the raw category name.
            String genre = GenreTranslator.getGenreName(requireContext(), category.getCategoryName());
            HeaderItem headerItem = new HeaderItem(genre);
            final ListRow row = new ListRow(headerItem, itemsAdapter);
            mBaseHandler.post(() -> addRowAsync(rowsAdapter, row));
        }

        mBaseHandler.post(() -> addGenreRow());
    }

    /**
     * DiskCacheStrategy.ALL keeps both the source image and the resized result in Glide's disk
     * cache.
     */
    public final void loadBackgroundImage() {
        String imageUrl =  series.seriesThumb;
        Glide.with(MyApp.getInstance()).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.browseIvCover);
    }

    /**
     * A typeId of 0 requests get_vod_info with vod_id=mid, and any other typeId requests
     * get_series_info with series_id=mid. For example, typeId 0 and mid 42 give
     * action=get_vod_info&vod_id=42. The username and password are URL-encoded before they are
     * joined into the query.
     */
    public final void loadDetails(final ImageAndText item) {
        String type = (item.getTypeId()==0) ? "1" : "2";
        int id = item.getMid();
        if ("1".equals(type)) {
            String url = MyApp.account2.Url+"/player_api.php?username="+Uri.encode(MyApp.account2.username)+"&password="+Uri.encode(MyApp.account2.password)+"&action=get_vod_info&vod_id="+id;
            HttpClient.getInstance().get(url, new HttpClient.HttpCallback<XcMovieInfoBean>() {

                @Override
                public void onSuccess(final XcMovieInfoBean data) {
                    if (data != null && data.info != null) {
                        final String backdropPath;
                        // Uses the first backdrop when the list has one, else coverBig, else "".
                        if (data.info.backdropPath != null && !data.info.backdropPath.isEmpty()) {
                            backdropPath = data.info.backdropPath.get(0);
                        } else {
                            backdropPath = TextUtils.isEmpty(data.info.coverBig) ? "" : data.info.coverBig;
                        }
                        mBaseHandler.post(() -> showCover(backdropPath));
                    }
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Failover removes the failing host from MyApp.domains, picks a new base URL
                    // and retries the same item; each failure shrinks the set, and retrying stops
                    // once it is empty.
                    MyApp.domains.remove(MyApp.account2.Url);

                    if (!MyApp.domains.isEmpty()) {
                        MyApp.account2.Url = MyApp.getRandomUrl();
                        loadDetails(item);
                        return;
                    }


                    e.printStackTrace();
                    // After the last host fails, the loading state is dismissed 1.5 seconds later.
                    mBaseHandler.postDelayed(() -> dismissLoading(), 1500);
                }

                private void dismissLoading() {


                    postDismiss();
                }

                private void showCover(final String backdropPath) {

                    Glide.with(MyApp.getInstance()).load(backdropPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.browseIvCover);
                }
            });
        } else {
            String url = MyApp.account2.Url+"/player_api.php?username="+Uri.encode(MyApp.account2.username)+"&password="+Uri.encode(MyApp.account2.password)+"&action=get_series_info&series_id="+id;
            HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

                @Override
                public void onSuccess(final String data) {
                    // This response arrives as a raw String and is parsed here; when episodesMap
                    // is absent, no cover is shown.
                    final XcSeriesInfoBean xcSeriesInfoBean = new Gson().fromJson(data, XcSeriesInfoBean.class);
                    if (xcSeriesInfoBean.episodesMap == null)
                        return;

                    // The fallback order is the first backdrop, then info.cover, then "".
                    final String cover = TextUtils.isEmpty(xcSeriesInfoBean.info.cover) ? "" : xcSeriesInfoBean.info.cover;

                    final String backdropPath;
                    if (xcSeriesInfoBean.info.backdropPath != null && !xcSeriesInfoBean.info.backdropPath.isEmpty()) {
                        backdropPath = xcSeriesInfoBean.info.backdropPath.get(0);
                    } else {
                        backdropPath = cover;
                    }
                    // Glide's into() targets a view, so the call is posted to the main thread.
                    mBaseHandler.post(() -> this.showCover(backdropPath));
                }

                @Override
                public void onFailure(Request request, Exception e) {
                    // Uses the same host-removal and retry scheme as the movie branch, but without
                    // dismissing the loading state when every host has failed.
                    MyApp.domains.remove(MyApp.account2.Url);

                    if (!MyApp.domains.isEmpty()) {
                        MyApp.account2.Url = MyApp.getRandomUrl();
                        loadDetails(item);

                        return;
                    }


                    e.printStackTrace();
                }

                private void showCover(final String backdropPath) {
                    Glide.with(MyApp.getInstance()).load(backdropPath).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.browseIvCover);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only a fragment recreated by the system, built through the no-arg constructor, reaches
        // this with series null.
        if (series == null) {
            series = new Gson().fromJson(requireArguments().getString("series"), CollectionsBean.DataBean.ItemsBean.class);
        }
        binding = CollectionsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Subscriber
    public void onEventMainThread(EventBean<?> event) {
        // Restores focus to the recorded genre card 50 ms after the genre screen reports it has
        // closed.
        if ("browseByGenreFragmentBack".equals(event.getMessage())) {
            mBaseHandler.postDelayed(() -> requestPendingFocus(), 50);
        } else if ("backFilter".equals(event.getMessage())) {
            // Acts only when the newest recentUrls entry equals this series title and the list
            // holds fewer than 3 entries; recentUrls must hold at least one entry here.
            if (!MyApp.recentUrls.get(MyApp.recentUrls.size() - 1).equals(series.seriesTitle)) {
                return;
            }

            if (MyApp.recentUrls.size() >= 3)
                return;

            EventBus.getDefault().post(new EventBean("browseByGenreFragmentBack"));
            getParentFragmentManager().popBackStack();
            // A count of 1 after the pop means the stack is back to its base, so the recent list
            // is reset and the home screen is told to take over.
            if (getParentFragmentManager().getBackStackEntryCount() == 1) {
                MyApp.recentUrls.clear();

                EventBus.getDefault().post(new EventBean("backHomeFragment"));
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering on pause and registering on resume means events are handled only while the
        // fragment is in the foreground.
        EventBus.getDefault().unregister(this);
        binding.browseVgTop.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
        binding.browseVgTop.requestFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before any rows are built, since addWonderfulRow depends on it.
        category = HomeFragment.Companion.getInstance().getContentType();
        rowsAdapter = new ArrayObjectAdapter(new VodPresenterSelector());
        final ItemBridgeAdapter wrapper = new ItemBridgeAdapter(rowsAdapter);
        // ItemBridgeAdapter lets the leanback rowsAdapter feed the RecyclerView-based list.
        binding.browseVgTop.setAdapter(wrapper);

        loadBackgroundImage();

        loadContent();
    }

    public final void loadContent() {
        // The loading state started here ends in addGenreRow's postDismiss, or in the movie branch
        // of loadDetails once every host has failed.
        postShow();
        BackgroundExecutor.getInstance().execute(() -> loadSeries());
    }

    /**
     * Reads four banner lists stored as JSON in Prefs; any of them can come back null and is
     * checked before use.
     */
    public final void addWonderfulRow(final ArrayObjectAdapter rowsAdapter) {
        final List<IndexBannerBean> sharedBanners = new Gson().fromJson(
                Prefs.getString("U1U1RVJWaGZTRTlOUlY5Q1FVNU9SVkpmVEVsVFZB", ""),
                new TypeToken<List<IndexBannerBean>>() {
                }.getType()
        );
        final List<IndexBannerBean> type1Banners = new Gson().fromJson(
                Prefs.getString("U1U1RVJWaGZUVTlXU1VWZlFrRk9Ua1ZTWDB4SlUxUQ", ""),
                new TypeToken<List<IndexBannerBean>>() {
                }.getType()
        );
        final List<IndexBannerBean> type2Banners = new Gson().fromJson(
                Prefs.getString("U1U1RVJWaGZVMFZTU1VWVFgwSkJUazVGVWw5TVNWTlU", ""),
                new TypeToken<List<IndexBannerBean>>() {
                }.getType()
        );
        final List<IndexBannerBean> type3Banners = new Gson().fromJson(
                Prefs.getString("U1U1RVJWaGZTMGxFVTE5Q1FVNU9SVkpmVEVsVFZB", ""),
                new TypeToken<List<IndexBannerBean>>() {
                }.getType()
        );

        // The lists are combined by category. For 0, all four are used, each reversed, and type1
        // loses its last element after reversal.
        final List<IndexBannerBean> bannerList = new ArrayList<>();

        if (category == 0) {
            if (sharedBanners != null) {
                Collections.reverse(sharedBanners);
                bannerList.addAll(sharedBanners);
            }
            if (type1Banners != null) {
                Collections.reverse(type1Banners);

                // After reversal, subList drops what was the original first banner. For example, 5
                // banners give 4, and Math.max keeps an empty list at subList(0, 0).
                bannerList.addAll(type1Banners.subList(0, Math.max(0, type1Banners.size() - 1)));
            }
            if (type2Banners != null) {
                Collections.reverse(type2Banners);

                bannerList.addAll(type2Banners);
            }
            if (type3Banners != null) {
                Collections.reverse(type3Banners);

                bannerList.addAll(type3Banners);
            }
        } else if (category == 1) {
            if (type1Banners != null) {
                Collections.reverse(type1Banners);

                bannerList.addAll(type1Banners.subList(0, Math.max(0, type1Banners.size() - 1)));
            }
            if (sharedBanners != null)
                bannerList.addAll(sharedBanners.subList(0, Math.min(3, sharedBanners.size())));
        } else if (category == 2) {

            if (type2Banners != null) {
                Collections.reverse(type2Banners);

                bannerList.addAll(type2Banners);
            }
            if (sharedBanners != null)
                bannerList.addAll(sharedBanners.subList(Math.min(3, sharedBanners.size()), sharedBanners.size()));
        } else {
            if (type3Banners != null) {
                Collections.reverse(type3Banners);

                bannerList.addAll(type3Banners);
            }
        }

        // The "wonderful" row is added only when at least one banner was collected, and the add is
        // posted to mBaseHandler.
        if (!bannerList.isEmpty()) {
            final ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new BannerPresenter());
            final int curPage = 0;
            listRowAdapter.addAll(curPage, bannerList);
            HeaderItem headerItem = new HeaderItem(
                getString(R.string.wonderful)
            );

            final ListRow row = new ListRow(headerItem, listRowAdapter);
            mBaseHandler.post(() -> addRow(rowsAdapter, row));
        }


    }
}
