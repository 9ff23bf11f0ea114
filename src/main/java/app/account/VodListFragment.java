/*
 * Shows one genre category on a TV browse screen. The screen has a recommend row on top, a filter
 * bar (featured, year, language, optional films and series, A-Z) and, below it, either a stack of
 * rows or a paged five-column grid. onViewCreated fixes mediaType and the films/series selection,
 * then starts the filter-conditions request, the recommend row and setupDetailView, which builds
 * the filter bar and opens the featured tab. Listing methods read JSON from a backup base URL, map
 * items to ImageAndText on the callback thread and post adapter changes to mBaseHandler; on
 * failure they drop that base URL and retry through the static load* helpers. The bar position,
 * activeFilter, filterLabels and page together decide what loadCurrentTab requests.
 */
package app.account;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.BaseGridView;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrowseByGenreBinding;
import app.cinema.atv.VodTools;
import app.cinema.vodrow.CategoryPresenter2;
import app.cinema.vodrow.MainFilterPresenter;
import app.cinema.vodrow.VodItemPresenter;
import app.cinema.vodrow.VodPresenter;
import app.cinema.vodrow.VodPresenterSelector;
import app.net.http.BackgroundExecutor;
import app.net.http.HttpClient;
import app.ui.base.LoadingFragment;
import app.ui.dialog.ListDialog;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.XcMovieInfoBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.bean.data.CategoryBean;
import com.android.cinema.bean.data.DataIndexType;
import com.android.cinema.bean.data.DataProgramsNew;
import com.android.cinema.dao.MyDB;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import image.ImageTransform;
import logging.Logger;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.Request;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.Subscriber;
import top.jessi.eventbus.bean.EventBean;

public class VodListFragment extends LoadingFragment {
    public int mediaType = -1;// 0:all 1:movie 2:series 3: family
    /**
     * Set by fetchMovieInfo or fetchSeriesInfo just before they send message 1; backdropHandler
     * then loads it into the cover view.
     */
    public String backdropUrl;
    /**
     * Created by initHandler on the main looper. getHandler returns it, so FilterConditionCallback
     * and the row chain also post UI work through it, and it must exist before any of those
     * callbacks fire.
     */
    public Handler backdropHandler;
    public boolean firstFocus = true;
    /**
     * Items of the top recommend row; fetchBackdropImage takes its type and id from the first
     * entry.
     */
    public List<ImageAndText> recommendItems;
    public BrowseByGenreBinding binding;
    /**
     * In series mode setupDetailView also shows a brand image and may request backdrop info, and
     * the recommend response triggers loadBackdropImage.
     */
    public boolean seriesMode = false;
    /**
     * Holds filmsLabel while films are on and "" while off; seriesSelected works the same with
     * seriesLabel. Both decide which labels filterLabels gets and which rows the featured chain
     * loads.
     */
    public String filmsSelected = "";
    public String seriesSelected = "";
    /**
     * Read from resources once per instance; loadCurrentTab compares filterLabels entries with
     * this and seriesLabel to recognise the films and series tabs.
     */
    public final String filmsLabel = MyApp.getInstance().getString(R.string.films);
    public final String seriesLabel = MyApp.getInstance().getString(R.string.series);
    /**
     * Filter bar labels by position: 0 featured, 1 year, 2 language, then films and/or series when
     * selected, then "A-Z". Every rebuild keeps this order, so positions 1 and 2 always mean year
     * and language.
     */
    public List<String> filterLabels;
    /**
     * Backs browseVgRowContent; the featured chain appends its rows here and showGenreFilter
     * appends the genre row, so it is cleared before each layout switch.
     */
    public ArrayObjectAdapter categoryAdapter;
    /**
     * Backs the grid. Null means the next successful page creates a new adapter, sets totalCount
     * and sizes the grid; non-null means pages are appended.
     */
    public ArrayObjectAdapter vodAdapter;
    /**
     * Replaced by a new list at each grid request; the response fills it and the posted runnable
     * copies it into vodAdapter.
     */
    public List<ImageAndText> vodItems ;
    public CategoryBean category;
    /**
     * 1-based page of the grid request; selectTab resets it to 1 and the scroll listener
     * increments it before loading more.
     */
    public int page = 1;
    public final int pageSize = 30;
    /**
     * Total item count reported by the first page of the current grid listing; it drives paging,
     * the small-grid height and when the genre row appears.
     */
    public int totalCount = 0;
    /**
     * While true the grid scroll listener requests no further page; set when a page is queued and
     * cleared when a grid response or final failure completes.
     */
    public boolean loading = true;
    /**
     * setupDetailView requests backdrop info for the first entry only in series mode and only when
     * the list is non-empty.
     */
    public List<VodDataBean> recentVods = new ArrayList<>();

    /**
     * Grid layout manager as last seen by the scroll listener; later page responses use its item
     * count as the insert index.
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * Assigned by FilterConditionCallback once filter conditions arrive and null until then, so
     * the center key on the year or language label does nothing before that; yearDialog follows
     * the same rule.
     */
    public ListDialog areaDialog;

    public ListDialog yearDialog;

    /**
     * Filled by FilterConditionCallback from the "area" and "year" conditions; their names become
     * the dialog entries.
     */
    public List<DataIndexType> areaOptions = new ArrayList<>();
    public List<DataIndexType> yearOptions = new ArrayList<>();

    /**
     * Filter-bar position last confirmed with the center key; selectTab runs only when a different
     * position is confirmed.
     */
    public int selectedPosition = 0;

    public boolean autoFocus = true;
    /**
     * Year part of the filtered query, "" or "&vod_year=<year>", set by YearSelectListener;
     * areaFilter holds "" or "&area=<name>" from AreaSelectListener.
     */
    public String yearFilter = "";
    public String areaFilter = "";
    public final int firstPage = 1;
    /**
     * Categories found in the local database for this category's keyword, loaded in onViewCreated.
     */
    public List<VodCategoryBean> vodCategories;

    /**
     * Index into filterLabels of the tab whose data is showing; loadCurrentTab reads it, and 0
     * marks the row layout for the "backFilter" event.
     */
    public int activeFilter;

    /**
     * Last genre view reported by the genre row's presenter; focusContent returns focus there.
     */
    public View lastFocusedView;


    /**
     * This constructor leaves category null, which tells onCreateView to read category and
     * seriesMode back from the arguments.
     */
    public VodListFragment() {
        this.vodItems = new ArrayList<>();
    }

    /**
     * Takes its arguments directly, and keeps them in a Bundle too, from which onCreateView reads
     * them when the system rebuilt the fragment. newInstance is a plain pass-through to this
     * constructor.
     */
    public VodListFragment(CategoryBean category,boolean seriesMode) {
        super();
        this.vodItems = new ArrayList<>();
        this.category = category;
        Logger.log(" ~~~~~~~~~ " + new Gson().toJson(category));
        this.seriesMode = seriesMode;
        Bundle arguments = new Bundle();
        arguments.putString("category", new Gson().toJson(category));
        arguments.putBoolean("seriesMode", seriesMode);
        setArguments(arguments);
    }

    public static VodListFragment newInstance(CategoryBean category, boolean seriesMode) {
        return new VodListFragment(category, seriesMode);
    }


    public final void initHandler() {
        // Only message 1 is acted on: Glide loads backdropUrl into the cover and the gradient
        // overlay is made visible.
        backdropHandler = new Handler(Looper.getMainLooper(), msg -> {
            //ui的创建与更新
            if (msg.what == 1) {
                Glide.with(MyApp.getInstance())
                        .load(backdropUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvCover);
                binding.browseIvCoverGradient.setVisibility(View.VISIBLE);
            }
            //处理完信息消息后必须返回false,继续将消息分发给handler
            return false;
        });
    }

    public final void setupDetailView() {
        // Needs binding, category, mediaType and the films/series selection already set, which
        // onViewCreated does before calling this.
        binding.browseTvTitle.setText(category.getName());

        // Moving down from the recommend row leads to the filter bar.
        binding.browseVgTop.setNextView(binding.browseHgFilter);
        //电影或连续剧
        if(!seriesMode){
            //顶部的图标或文字
            binding.browseTvTitle.setVisibility(View.VISIBLE);
            //加载异步图片优化
            final String imagePath = category.getImagePath();
            // The cover uses imagePath when it is non-empty and falls back to the category's image
            // id otherwise.
            if (TextUtils.isEmpty(imagePath)) {
                Glide.with(MyApp.getInstance())
                        .load(category.getImage_id())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvCover);
            } else {
                Glide.with(MyApp.getInstance())
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvCover);
            }
        }else{
            binding.browseIvBrand.setVisibility(View.VISIBLE);
            final String imagePath = category.getImagePath();
            // Series mode loads the same source a second time through ImageTransform into the
            // brand view.
            if (TextUtils.isEmpty(imagePath)) {
                Glide.with(MyApp.getInstance())
                        .load(category.getImage_id())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvCover);
                Glide.with(MyApp.getInstance())
                        .load(category.getImage_id())
                        .transform(new ImageTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvBrand);
            }else{
                Glide.with(MyApp.getInstance())
                        .load(imagePath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvCover);
                Glide.with(MyApp.getInstance())
                        .load(imagePath)
                        .transform(new ImageTransform())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.browseIvBrand);
            }
            // Series mode only: the first recent entry picks the request, typeId 1 for movie info
            // and any other value for series info; both end by sending message 1 to
            // backdropHandler.
            if (recentVods.size() > 0) {
                if (recentVods.get(0).getTypeId() == 1) {
                    fetchMovieInfo(recentVods.get(0).getVodId());
                } else {
                    fetchSeriesInfo(recentVods.get(0).getVodId());
                }
            }
        }
        //网格布局
        binding.browseVgGridContent.setTabView(binding.browseHgFilter);
        //加载异步图片优化
        final String imagePath = category.getImagePath();
        if (TextUtils.isEmpty(imagePath)) {
            Glide.with(MyApp.getInstance())
                    .load(category.getImage_id())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.browseIvCover);
        } else {
            Glide.with(MyApp.getInstance())
                    .load(imagePath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.browseIvCover);
        }

        // Initial labels: with mediaType 1 and films on, the bar reads featured, Year ALL,
        // Language ALL, films, A-Z. A selection that doesn't fit mediaType, films when it is 2 or
        // series when it is 1, is cleared here.
        filterLabels = new ArrayList<>();
        filterLabels.add(getString(R.string.featured));
        filterLabels.add("Year  ALL");
        filterLabels.add("Language  ALL");
        if (!filmsSelected.equals("") && (mediaType!=2)){
            filterLabels.add(filmsLabel);
        }else {
            filmsSelected = "";
        }
        if (!seriesSelected.equals("") && (mediaType!=1)){
            filterLabels.add(seriesLabel);
        }else {
            seriesSelected = "";
        }
        filterLabels.add("A-Z");
        ArrayObjectAdapter filterAdapter = new ArrayObjectAdapter(new MainFilterPresenter());
        ItemBridgeAdapter filterAdapterWrapper = new ItemBridgeAdapter(filterAdapter);
        binding.browseHgFilter.setAdapter(filterAdapterWrapper);
        filterAdapter.addAll(0,filterLabels);
        // The selected filter item's title view is marked activated so its styling follows the
        // selection.
        binding.browseHgFilter.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener(){
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                View titleTextView = child.itemView.findViewById(R.id.tv_main_title);
                if (titleTextView != null) {
                    titleTextView.setActivated(true);
                }
            }
        });

        //默认选中第一个
        binding.browseHgFilter.setSelectedPosition(0);

        // 顶部筛选栏的确认键处理
        binding.browseHgFilter.setOnKeyInterceptListener(new BaseGridView.OnKeyInterceptListener() {
            @Override
            public boolean onInterceptKeyEvent(KeyEvent event) {
                // Only a DPAD_CENTER key-down is acted on, and the listener returns false so the
                // bar still handles every key itself.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {
                        int position = binding.browseHgFilter.getSelectedPosition();
                        // Positions 1 and 2 set activeFilter before opening the year or language
                        // dialog, so pages loaded later use that filter; the dialog listeners do
                        // the loading. Before the dialogs exist only selectedPosition changes.
                        if (position == 1){
                            if (yearDialog != null) {
                                activeFilter = 1;
                                yearDialog.show();
                            }
                        }else if (position == 2){
                            if (areaDialog != null) {
                                activeFilter = 2;
                                areaDialog.show();
                            }
                        }else {
                            // Any other position switches tabs only when it differs from the last
                            // confirmed one. The bar is then rebuilt with "Year  ALL" and
                            // "Language  ALL", replacing the text a dialog pick left, and focus
                            // returns to the same position.
                            if (selectedPosition != position) {
                                selectTab(position);
                            }
                            filterLabels = new ArrayList<>();
                            filterLabels.add(getString(R.string.featured));
                            filterLabels.add("Year  ALL");
                            filterLabels.add("Language  ALL");
                            if (!filmsSelected.equals("") && (mediaType!=2) ){
                                filterLabels.add(getFilmsLabel(VodListFragment.this));
                            }else{
                                filmsSelected = "";
                            }
                            if (!seriesSelected.equals("") && (mediaType!=1)) {
                                filterLabels.add(getSeriesLabel(VodListFragment.this));
                            }else{
                                seriesSelected = "";
                            }
                            filterLabels.add("A-Z");
                            ArrayObjectAdapter filterAdapter = new ArrayObjectAdapter(new MainFilterPresenter());
                            ItemBridgeAdapter filterAdapterWrapper = new ItemBridgeAdapter(filterAdapter);
                            binding.browseHgFilter.setAdapter(filterAdapterWrapper);
                            filterAdapter.addAll(0,filterLabels);

                            binding.browseHgFilter.requestFocus();
                            binding.browseHgFilter.setSelectedPosition(position);
                        }

                        // Recorded for positions 1 and 2 as well, so after using a dialog,
                        // confirming the tab that was open before counts as a change and reloads
                        // it.
                        selectedPosition = position;

                    }
                }
                return false;
            }
        });

        /***************   底部多布局(内容部分)    **************/
        categoryAdapter = new ArrayObjectAdapter(new VodPresenterSelector());
        // The row area receives the shared categoryAdapter here, before selectTab(0) starts the
        // featured chain that fills it.
        ItemBridgeAdapter categoryAdapterWrapper = new ItemBridgeAdapter(categoryAdapter);
        binding.browseVgRowContent.setAdapter(categoryAdapterWrapper);
        selectTab(0);

    }

    /*
    * 选中不同的栏目
    * */
    public final void selectTab(int position) {
        // Every switch starts a new listing from page 1. Position 0 shows the row layout; any
        // other position shows the grid with activeFilter set to that position.
        page = 1;
        if (position > 0) {
            showGridLayout(position);
        } else {
            activeFilter = position;
            showDetailLayout();
        }
    }

    public final void showGridLayout(int position) {
        // Clearing and dropping vodAdapter makes the first response rebuild the grid adapter and
        // reread totalCount.
        if (vodAdapter != null) {
            vodAdapter.clear();
            vodAdapter = null;
        }
        binding.browseHgFilter.setContent(binding.browseVgGridContent);
        binding.browseVgGridContent.setVisibility(View.VISIBLE);
        binding.browseVgRowContent.setVisibility(View.GONE);
        binding.browseVgGridContent.setColumnNumbers(5);

        // activeFilter must be set before loadCurrentTab, which picks the request from it.
        activeFilter = position;
        loadCurrentTab();
        // The row container shrinks to 280pt and is refilled with the genre row only; the grid
        // scroll listener reveals it near the end of the listing.
        binding.browseVgRowContent.getLayoutParams().height = AutoSizeUtils.pt2px(requireContext(),280);
        categoryAdapter.clear();
        showGenreFilter();
        loading = false;
    }

    public final void showDetailLayout() {
        // The featured layout gives the row container 720pt, hides the grid, clears the rows and
        // starts fetchCategoryRows, whose callbacks chain the category, A-Z, films and series rows
        // and finish with the genre row.
        binding.browseHgFilter.setContent(binding.browseVgRowContent);
        binding.browseVgGridContent.setVisibility(View.GONE);
        binding.browseVgRowContent.setVisibility(View.VISIBLE);
        binding.browseVgRowContent.getLayoutParams().height = AutoSizeUtils.pt2px(requireContext(),720);
        if (categoryAdapter != null) {
            categoryAdapter.clear();
        }
        fetchCategoryRows();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState
    ) {
        // category is set when the fragment is built through newInstance; after the system
        // recreates it through the no-argument constructor it is null, and both values come back
        // from the arguments.
        if (category == null) {
            category = new Gson().fromJson(requireArguments().getString("category"), CategoryBean.class);
            seriesMode = requireArguments().getBoolean("seriesMode");
        }
        binding = BrowseByGenreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mediaType comes from the HomeFragment instance and must be set before the films/series
        // selection and the request URLs that depend on it.
        mediaType = HomeFragment.Companion.getInstance().getContentType();

        //初始化handler
        initHandler();
        //设置过滤器
        initFilters();
        //默认选中顶部分类列表
        binding.browseVgTop.requestFocus();

        // A keyword with exactly one "&" is split into two trimmed parts that must both match, so
        // "Action & Adventure" gives ["Action", "Adventure"]; any other keyword is looked up
        // whole.
        String[] keys = category.getKeyword().split("&");
        if (keys.length == 2) {
            List<String> keyData = new ArrayList<>();
            keyData.add(keys[0].trim());
            keyData.add(keys[1].trim());
            // Both lookups are scoped by MyApp.account2.anyName, the same value the item id
            // lookups below use.
            vodCategories = MyDB.getInstance(getContext()).getVodCategoryDao().findCategoriesByAllKeywords(MyApp.account2.anyName, keyData);
        } else {
            vodCategories = MyDB.getInstance(getContext()).getVodCategoryDao().findCategoriesByKeyword(MyApp.account2.anyName, category.getKeyword());
        }

        // mediaType 1 turns on only films and 2 only series; for other values series is on, and
        // films are on unless the keyword is "Soap".
        if (mediaType == 1) {
            filmsSelected = filmsLabel;
            seriesSelected = "";
        } else if (mediaType==2){
            filmsSelected = "";
            seriesSelected = seriesLabel;
        }else{
            if (!"Soap".equals(category.getKeyword())){
                filmsSelected = filmsLabel;
            }
            seriesSelected = seriesLabel;
        }
        // These two run after the selection above because setupDetailView builds filterLabels from
        // filmsSelected and seriesSelected.
        fetchRecommendRows();
        setupDetailView();


        binding.browseVgTop.setOnKeyInterceptListener(this::onFilterKey);
        //设置grid table的图片和文字
        binding.browseVgGridContent.addOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener(){
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);

                // With five columns, positions 0 to 4 form the first row; selecting anything below
                // it hides the header, filter bar and top row.
                if (position >= 5){
                    //------------ 顶部虚化背景,过滤和标题去除  -------------
                    binding.browseLlFilter.setVisibility(View.GONE);
                    binding.browseVgTop.setVisibility(View.GONE);
                    binding.browseRlTop.setVisibility(View.GONE);
                }else{
                    //------------ 顶部虚化背景,过滤和标题显示  -------------
                    binding.browseLlFilter.setVisibility(View.VISIBLE);
                    binding.browseVgTop.setVisibility(View.VISIBLE);
                    binding.browseRlTop.setVisibility(View.VISIBLE);
                }


                // The row container with the genre row shows for the last five positions of the
                // whole listing, e.g. positions 25 to 29 when totalCount is 30. These visibility
                // updates run before the loading check, so they still apply while a page is
                // pending.
                if (position >= totalCount - 5) {
                    // 滑动到底部,右侧genre出现
                    binding.browseVgRowContent.setVisibility(View.VISIBLE);
                } else {
                    // 滑动到上方,右侧genre消失
                    binding.browseVgRowContent.setVisibility(View.GONE);
                }
                if (loading) return;
                // 接近已加载内容的末尾时加载下一页
                layoutManager = parent.getLayoutManager();
                // The next page is requested when the selection comes within 10 of
                // layoutManager.getItemCount() and that value is still below totalCount. For example, with 30
                // items, selecting index 20 queues page 2.
                if (layoutManager != null && position + 10 >= layoutManager.getItemCount() &&
                        layoutManager.getItemCount() < totalCount) {
                    loading = true;
                    // loading is set before posting, so further selections don't queue the same
                    // page twice; the increment and load then run on mBaseHandler.
                    mBaseHandler.post(() -> {
                        page += 1;
                        //查询下一页视频
                        loadCurrentTab();
                    });
                }

            }
        });
    }

    /**
     * On release of DPAD_UP it calls browseSvContent.smoothScrollTo(0, 0). It returns false so the top row
     * still handles the key.
     */
    private boolean onFilterKey(KeyEvent e) {
        if (e.getAction() == KeyEvent.ACTION_UP && e.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP ) {
            binding.browseSvContent.smoothScrollTo(0, 0);
        }
        return false;
    }

    /*
     * 获取过滤条件并生成对话框
     * */
    public final void initFilters() {
        // The request goes through postFilterRequest, so the URL choice and HTTP call start on the
        // BackgroundExecutor; FilterConditionCallback later builds the dialogs.
        postFilterRequest();

    }

    public final void postFilterRequest() {
        BackgroundExecutor.getInstance().execute(this::fetchFilterConditions);
    }

    private void fetchFilterConditions() {
        // The chosen base URL is also passed to the callback, so a failure removes exactly that
        // entry before retrying.
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/types?expand=condition";
        HttpClient.getInstance().get(url, new FilterConditionCallback(this, baseUrl));
    }

    /*
     * 在onResume()中注册EventBus订阅
     * */
    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /*
     * 在onPause()中注销EventBus订阅
     * */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /*
     * Method to use EventBus
     * */
    @Subscriber
    public void onEventMainThread(EventBean<?> event){
        // "browseByGenreFragmentBack" restores content focus after 50 ms. "backFilter" is handled
        // only when the last entry of MyApp.recentUrls equals this category's keyword, so only the
        // screen for the most recent category reacts.
        if ("browseByGenreFragmentBack".equals(event.getMessage())) {
            mBaseHandler.postDelayed(this::focusContent, 50);
        } else if ("backFilter".equals(event.getMessage())&& MyApp.recentUrls.get(MyApp.recentUrls.size()-1).equals(category.getKeyword())) {
            postShow();
            // activeFilter 0 means the row layout is showing, so its first row is selected;
            // otherwise the grid returns to its first item. The loading overlay shown here is
            // dismissed by focusFilterBar after 100 ms.
            if (activeFilter == 0){
                binding.browseVgRowContent.setSelectedPosition(0);
            }else {
                //焦点回到第一个
                binding.browseVgGridContent.setSelectedPosition(0);
            }
            // 顶部的filterbar获取焦点
            mBaseHandler.postDelayed(this::focusFilterBar, 100);
        }
    }

    private void focusContent() {
        // The row container takes focus first, so focus lands there when lastFocusedView is null.
        binding.browseVgRowContent.requestFocus();
        if (lastFocusedView != null) {
            lastFocusedView.requestFocus();
        }
    }

    private void focusFilterBar() {
        binding.browseHgFilter.requestFocus();
        postDismiss();
    }

    private void setLastFocusedView(View view) {
        lastFocusedView = view;
    }

    public final void loadCurrentTab() {
        // The request follows the label under activeFilter: the films label asks for type 1 and
        // the series label for type 2. Otherwise position 1 uses yearFilter, position 2 uses
        // areaFilter, and anything else goes to fetchAllVods. With labels featured, Year,
        // Language, films, A-Z and activeFilter 4, the "A-Z" tab calls fetchAllVods.
        if (filterLabels.get(activeFilter).equals(filmsLabel)) {
            // Load movies
            fetchVodsByType(1);
        } else if (filterLabels.get(activeFilter).equals(seriesLabel)) {
            // Load TV shows
            fetchVodsByType(2);
        } else {
            // Load all content or filtered content
            if (activeFilter == 1) {
                // Filter by year
                fetchVodsByFilter(yearFilter);
            } else if (activeFilter == 2) {
                // Filter by area/language
                fetchVodsByFilter(areaFilter);
            } else {
                // Show all content
                fetchAllVods();
            }
        }
    }

    public final void fetchAllVods() {
        postShow();
        // mediaType 1, 2 and 3 map to Movie, Serial and Kids-Family, and any other value sends an
        // empty media_type. Unlike the filter and type requests, this URL has no order=time.
        String mediaTypeStr = "";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family";
        } else if (mediaType == 1) {
            mediaTypeStr = "Movie";
        } else if (mediaType == 2) {
            mediaTypeStr = "Serial";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=" + page + "&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword());
        // A fresh list per request, so the callback adds only this page's items.
        vodItems = new ArrayList<>();
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                // The failed base URL is dropped and loadAllVods builds a new URL with the current
                // page; after the last backup domain fails, the overlay and loading flag are
                // cleared.
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadAllVods(VodListFragment.this);
                    return;
                }
                postDismiss();
                loading = false;
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        // Per item, a null picture becomes a single space, the URL is the first
                        // season URL and vod_multiple is parsed as the type.
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        String id;
                        // The id is vod_imdb_id when non-empty. Otherwise the local database is
                        // searched by site and then by key, using 1 when type is 0 and 2
                        // otherwise, and "-1" is used when neither finds the name. The result goes
                        // through Integer.parseInt into ImageAndText.
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        vodItems.add(imageAndText);
                    }
                    // On the first page (adapter null) the adapter is created and totalCount read.
                    // Later pages are inserted at layoutManager.getItemCount().
                    mBaseHandler.post(() -> {
                        if (vodAdapter == null) {
                            totalCount = dataProgramsNew.getData().get_meta().getTotalCount();

                            vodAdapter = new ArrayObjectAdapter(new VodPresenter());
                            ItemBridgeAdapter vodAdapterWrapper = new ItemBridgeAdapter(vodAdapter);
                            binding.browseVgGridContent.setAdapter(vodAdapterWrapper);

                            vodAdapter.addAll(0, vodItems);
                            // Up to 10 items get 350pt per five-item row plus one row: totalCount
                            // 7 gives 7 / 5 + 1 = 2 rows, and 0 still gives one. Larger listings
                            // get a fixed 720pt grid.
                            if (totalCount <=10) {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),350) * (totalCount / 5 + 1);
                            } else {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),720);
                            }
                        } else {
                            // Later pages insert at the current item count, which equals the end
                            // of what the grid already holds.
                            vodAdapter.addAll(layoutManager.getItemCount(), vodItems);
                        }
                    });
                } else {
                    // A response without "success" hides the grid and appends the genre row to the
                    // row container.
                    mBaseHandler.post(() -> {
                        showGenreFilter();
                        binding.browseVgGridContent.setVisibility(View.GONE);
                    });
                }
                // The overlay and loading flag are cleared on both branches of a response.
                postDismiss();
                loading = false;
            }
        });
    }

    public final void fetchVodsByFilter(String filter) {
        // mediaType 0 sends an empty media_type, 3 sends Kids-Family, 1 sends Movie, and every
        // other value, 2 included, sends Serial. filter is appended as is after media_type, e.g.
        // "&vod_year=2024" or "&area=Spain", and results are ordered by time.
        postShow();
        String mediaTypeStr;
        if (mediaType == 0) {
            mediaTypeStr = "";
        } else if (mediaType == 3) {
            mediaTypeStr = "Kids-Family";
        } else if (mediaType == 1) {
            mediaTypeStr = "Movie";
        } else {
            mediaTypeStr = "Serial";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=" + page + "&media_type=" + mediaTypeStr + filter + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        vodItems = new ArrayList<>();
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    // The retry passes the same filter string, so the filter survives a switch of
                    // base URL.
                    loadVodsByFilter(VodListFragment.this, filter);
                    return;
                }
                postDismiss();
                loading = false;
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        vodItems.add(imageAndText);
                    }
                    // An empty page shows the genre row instead of the grid and returns before the
                    // adapter step.
                    if (vodItems.isEmpty()) {
                        mBaseHandler.post(() -> {
                            showGenreFilter();
                            binding.browseVgGridContent.setVisibility(View.GONE);
                        });
                        postDismiss();
                        return;
                    }
                    mBaseHandler.post(() -> {
                        if (vodAdapter == null) {
                            totalCount = dataProgramsNew.getData().get_meta().getTotalCount();

                            vodAdapter = new ArrayObjectAdapter(new VodPresenter());
                            ItemBridgeAdapter vodAdapterWrapper = new ItemBridgeAdapter(vodAdapter);
                            binding.browseVgGridContent.setAdapter(vodAdapterWrapper);

                            vodAdapter.addAll(0, vodItems);
                            if (totalCount <=10) {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),350) * (totalCount / 5 + 1);
                            } else {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),720);
                            }
                        } else {
                            // Later pages clear loading on the handler as well; the reset after
                            // the post covers the first page.
                            vodAdapter.addAll(layoutManager.getItemCount(), vodItems);
                            loading = false;
                        }
                    });
                } else {
                    mBaseHandler.post(() -> {
                        showGenreFilter();
                        binding.browseVgGridContent.setVisibility(View.GONE);
                    });
                }
                postDismiss();
                loading = false;
            }
        });
    }

    public final void fetchMovieInfo(int vodId) {
        // This request uses account2.Url instead of the backup list, with username and password
        // URL-encoded into the query; the debug log line leaves them out. On failure the base is
        // removed from MyApp.domains and account2.Url is replaced through getRandomUrl before
        // retrying.
        String baseUrl = MyApp.account2.Url;
        String url = baseUrl + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) +
                "&action=get_vod_info&vod_id=" + vodId;
        Log.d("TAG", "response url:" + baseUrl + "/player_api.php?action=get_vod_info&vod_id=" + vodId);
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<XcMovieInfoBean>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.domains.remove(baseUrl);
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl();
                    loadMovieInfo(VodListFragment.this, vodId);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(XcMovieInfoBean xcMovieInfoBean) {
                // The backdrop is the first backdropPath entry, else coverBig, else "".
                backdropUrl = xcMovieInfoBean.info.backdropPath != null && !xcMovieInfoBean.info.backdropPath.isEmpty() ?
                        xcMovieInfoBean.info.backdropPath.get(0) : TextUtils.isEmpty(xcMovieInfoBean.info.coverBig) ? "" : xcMovieInfoBean.info.coverBig;
                // Sent through backdropHandler so that the image is loaded on the main looper.
                getHandler(VodListFragment.this).sendEmptyMessage(1);
            }
        });
    }

    public final void fetchSeriesInfo(int seriesId) {
        // Works like fetchMovieInfo for series: the response string is parsed with Gson, and the
        // backdrop falls back to the cover when backdropPath is empty, then to "".
        String baseUrl = MyApp.account2.Url;
        String url = baseUrl + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) +
                "&action=get_series_info&series_id=" + seriesId;
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.domains.remove(baseUrl);
                if (!MyApp.domains.isEmpty()) {
                    MyApp.account2.Url = MyApp.getRandomUrl();
                    loadSeriesInfo(VodListFragment.this, seriesId);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                final XcSeriesInfoBean seriesInfoBean = new Gson().fromJson(response, XcSeriesInfoBean.class);
                String thumb = TextUtils.isEmpty(seriesInfoBean.info.cover) ? "" : seriesInfoBean.info.cover;
                backdropUrl = seriesInfoBean.info.backdropPath != null && !seriesInfoBean.info.backdropPath.isEmpty() ?
                        seriesInfoBean.info.backdropPath.get(0) : thumb;
                getHandler(VodListFragment.this).sendEmptyMessage(1);
            }
        });
    }

    //********************  recommend  ********************
    public final void fetchRecommendRows() {
        // Always page 1 ordered by time, with the same media_type mapping as fetchAllVods; the
        // items go into a new recommendItems list.
        recommendItems = new ArrayList<>();
        String mediaTypeStr = "";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family";
        } else if (mediaType == 1) {
            mediaTypeStr = "Movie";
        } else if (mediaType == 2) {
            mediaTypeStr = "Serial";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                // Retrying calls fetchRecommendRows again, which also starts a new recommendItems
                // list.
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadRecommendRows(VodListFragment.this);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        recommendItems.add(imageAndText);
                    }
                    //获得背景图
                    if (isSeriesMode(VodListFragment.this)) {
                        loadBackdropImage(VodListFragment.this);
                    }
                    mBaseHandler.post(() -> {
                        VodPresenterSelector presenterSelector = new VodPresenterSelector();
                        // This local categoryAdapter shadows the field: the top row gets its own
                        // adapter holding only the recommend row, and the field's rows under
                        // browseVgRowContent are untouched.
                        ArrayObjectAdapter categoryAdapter = new ArrayObjectAdapter(presenterSelector);
                        ItemBridgeAdapter categoryAdapterWrapper = new ItemBridgeAdapter(categoryAdapter);
                        binding.browseVgTop.setAdapter(categoryAdapterWrapper);

                        VodItemPresenter vodItemPresenter = new VodItemPresenter();
                        ArrayObjectAdapter recommendAdapter = new ArrayObjectAdapter(vodItemPresenter);
                        recommendAdapter.addAll(0, recommendItems);

                        HeaderItem header = new HeaderItem(getString(R.string.recommend));
                        ListRow listRow = new ListRow(header, recommendAdapter);
                        categoryAdapter.add(listRow);
                    });
                }
            }

        });
    }

    public final void fetchBackdropImage() {
        // The first recommended item decides the request: typeId 0 means movie info and anything
        // else series info, with getMid as the id.
        ImageAndText keyItem = recommendItems.get(0);
        String typeName = keyItem.getTypeId() == 0 ? "1" : "2";
        int mid = keyItem.getMid();
        if ("1".equals(typeName)) {
            String baseUrl = MyApp.account2.Url;
            String global = MyApp.account2.Url + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) + "&action=get_vod_info&vod_id=" + mid;
            HttpClient.getInstance().get(global, new HttpClient.HttpCallback<XcMovieInfoBean>() {

                @Override
                public void onFailure(Request request, Exception exception) {
                    // A failure removes the base from MyApp.domains, swaps account2.Url through
                    // getRandomUrl and reruns this method, which reads the first recommended item
                    // again.
                    MyApp.domains.remove(baseUrl);
                    if (!MyApp.domains.isEmpty()) {
                        MyApp.account2.Url = MyApp.getRandomUrl();
                        loadBackdropImage(VodListFragment.this);
                        return;
                    }
                    exception.printStackTrace();
                }

                @Override
                public void onSuccess(XcMovieInfoBean response) {
                    if (response != null && response.info != null) {
                        String thumb = response.info.backdropPath != null && !response.info.backdropPath.isEmpty() ?
                                response.info.backdropPath.get(0) : TextUtils.isEmpty(response.info.coverBig) ? "" : response.info.coverBig;
                        // Unlike fetchMovieInfo, the chosen image is loaded straight into the
                        // cover on mBaseHandler, not through backdropUrl and backdropHandler.
                        mBaseHandler.post(() -> {
                            Glide.with(MyApp.getInstance())
                                    .load(thumb)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .into(binding.browseIvCover);
                        });

                    }
                }
            });
        } else {
            String baseUrl = MyApp.account2.Url;
            String global = baseUrl + "/player_api.php?username=" + Uri.encode(MyApp.account2.username) + "&password=" + Uri.encode(MyApp.account2.password) +
                    "&action=get_series_info&series_id=" + mid;
            HttpClient.getInstance().get(global, new HttpClient.HttpCallback<String>() {

                @Override
                public void onFailure(Request request, Exception exception) {
                    MyApp.domains.remove(baseUrl);
                    if (!MyApp.domains.isEmpty()) {
                        MyApp.account2.Url = MyApp.getRandomUrl();
                        loadBackdropImage(VodListFragment.this);
                        return;
                    }
                    exception.printStackTrace();
                }

                @Override
                public void onSuccess(String response) {
                    final XcSeriesInfoBean seriesInfoBean = new Gson().fromJson(response, XcSeriesInfoBean.class);
                    // A series response without episodesMap is dropped and the cover keeps its
                    // current image.
                    if (seriesInfoBean.episodesMap == null) {
                        return;
                    }
                    String thumb = TextUtils.isEmpty(seriesInfoBean.info.cover) ? "" : seriesInfoBean.info.cover;
                    String backdropUrl = seriesInfoBean.info.backdropPath != null && !seriesInfoBean.info.backdropPath.isEmpty() ?
                            seriesInfoBean.info.backdropPath.get(0) : thumb;
                    mBaseHandler.post(() -> {
                        Glide.with(MyApp.getInstance())
                                .load(backdropUrl)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .into(binding.browseIvCover);
                    });

                }
            });
        }
    }

    public final void fetchCategoryRows() {
        // First link of the featured chain, started by showDetailLayout. Only mediaType 3 narrows
        // media_type, and the row header is the category name.
        postShow();
        List<ImageAndText> imageAndTexts = new ArrayList<>();
        String mediaTypeStr = "";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    // The retry restarts this first link only; later links are started by this
                    // request's success.
                    loadCategoryRows(VodListFragment.this);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());

                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }


                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        imageAndTexts.add(imageAndText);
                    }
                    mBaseHandler.post(() -> {
                        VodItemPresenter vodItemPresenter = new VodItemPresenter();
                        ArrayObjectAdapter gridAdapter = new ArrayObjectAdapter(vodItemPresenter);
                        gridAdapter.addAll(0, imageAndTexts);

                        HeaderItem header = new HeaderItem(getCategory(VodListFragment.this).getName());
                        ListRow listRow = new ListRow(header, gridAdapter);
                        categoryAdapter.add(listRow);

                        // After the category row is added, the next link is started from the
                        // BackgroundExecutor rather than on mBaseHandler.
                        BackgroundExecutor.getInstance().execute(()-> loadGenreRows(VodListFragment.this));
                    });
                }
            }

        });
    }

    public final void fetchGenreRows() {
        // Second link: the same query without order=time, added under an "A-Z" header. It then
        // goes on to films or series, or when neither is selected, it ends the chain with the
        // genre row and dismisses the overlay.
        List<ImageAndText> imageAndTexts = new ArrayList<>();
        String mediaTypeStr = "";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword());
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadGenreRows(VodListFragment.this);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());

                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }


                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        imageAndTexts.add(imageAndText);
                    }
                    mBaseHandler.post(() -> {
                        VodItemPresenter vodItemPresenter = new VodItemPresenter();
                        ArrayObjectAdapter gridAdapter = new ArrayObjectAdapter(vodItemPresenter);
                        gridAdapter.addAll(0, imageAndTexts);

                        HeaderItem header = new HeaderItem("A-Z");
                        ListRow listRow = new ListRow(header, gridAdapter);
                        categoryAdapter.add(listRow);

                        BackgroundExecutor.getInstance().execute(() -> {
                            // Films are loaded before series; fetchMovieRows then decides whether
                            // series follow.
                            if (!getFilmsSelected(VodListFragment.this).equals("")) {
                                fetchMovieRows();
                            } else if (!getSeriesSelected(VodListFragment.this).equals("")) {
                                fetchSerialRows();
                            } else {
                                getHandler(VodListFragment.this).post(() -> {
                                    showGenreFilter();
                                    postDismiss();
                                });
                            }
                        });
                    });
                } else {
                    // A response without "success" ends the chain early with the genre row and
                    // closes the overlay.
                    getHandler(VodListFragment.this).post(() -> {
                        showGenreFilter();
                        postDismiss();
                    });
                }
            }

        });
    }

    public final void fetchMovieRows() {
        // Third link, reached only when filmsSelected is non-empty: media_type Movie, or
        // Kids-Family-Movie for mediaType 3, under the films header. Series follow when selected;
        // otherwise the chain ends.
        List<ImageAndText> imageAndTexts = new ArrayList<>();
        String mediaTypeStr = "Movie";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family-Movie";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadMovieRows(VodListFragment.this);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        imageAndTexts.add(imageAndText);
                    }
                    mBaseHandler.post(() -> {
                        VodItemPresenter vodItemPresenter = new VodItemPresenter();
                        ArrayObjectAdapter gridAdapter = new ArrayObjectAdapter(vodItemPresenter);
                        gridAdapter.addAll(0, imageAndTexts);

                        HeaderItem header = new HeaderItem(getFilmsLabel(VodListFragment.this));
                        ListRow listRow = new ListRow(header, gridAdapter);
                        categoryAdapter.add(listRow);

                        BackgroundExecutor.getInstance().execute(() -> {
                            if (!getSeriesSelected(VodListFragment.this).equals("")) {
                                fetchSerialRows();
                            } else {
                                getHandler(VodListFragment.this).post(() -> {
                                    showGenreFilter();
                                    postDismiss();
                                });
                            }
                        });
                    });
                } else {
                    getHandler(VodListFragment.this).post(() -> {
                        showGenreFilter();
                        postDismiss();
                    });
                }
            }

        });
    }

    public final void fetchSerialRows() {
        // Last link: media_type Serial, or Kids-Family-Serial for mediaType 3, under the series
        // header. The genre row and overlay dismissal close the chain.
        List<ImageAndText> imageAndTexts = new ArrayList<>();
        String mediaTypeStr = "Serial";
        if (mediaType == 3) {
            mediaTypeStr = "Kids-Family-Serial";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    loadSerialRows(VodListFragment.this);
                    return;
                }
                exception.printStackTrace();
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        imageAndTexts.add(imageAndText);
                    }
                    mBaseHandler.post(() -> {
                        VodItemPresenter vodItemPresenter = new VodItemPresenter();
                        ArrayObjectAdapter gridAdapter = new ArrayObjectAdapter(vodItemPresenter);
                        gridAdapter.addAll(0, imageAndTexts);

                        HeaderItem header = new HeaderItem(getSeriesLabel(VodListFragment.this));
                        ListRow listRow = new ListRow(header, gridAdapter);
                        categoryAdapter.add(listRow);

                        showGenreFilter();
                        postDismiss();
                    });
                } else {
                    showGenreFilter();
                    postDismiss();
                }
            }


        });
    }

    //不同的mediatype触发
    public final void fetchVodsByType(int filterPosition) {
        postShow();
        // filterPosition 1 asks for movies and any other value for series, with the Kids-Family-
        // prefix when mediaType is 3. page comes from the field, so the scroll listener can
        // continue this listing.
        String mediaTypeStr = "";
        if (mediaType == 3) {
            mediaTypeStr = filterPosition == 1 ? "Kids-Family-Movie" : "Kids-Family-Serial";
        } else {
            mediaTypeStr = filterPosition == 1 ? "Movie" : "Serial";
        }
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl + "/vods-season?cid=33&per-page=30&page=" + page + "&media_type=" + mediaTypeStr + "&vod_type=" + Uri.encode(category.getKeyword()) + "&order=time";
        vodItems = new ArrayList<>();
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {

            @Override
            public void onFailure(Request request, Exception exception) {
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty()) {
                    // The retry keeps filterPosition; after the last backup domain fails, the
                    // exception is printed and the overlay and loading flag are cleared.
                    loadVodsByType(VodListFragment.this,filterPosition);
                    return;
                }
                exception.printStackTrace();
                postDismiss();
                loading = false;
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    final DataProgramsNew dataProgramsNew = new Gson().fromJson(response, DataProgramsNew.class);
                    final int size = dataProgramsNew.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataProgramsNew.getData().getItems().get(i).getVod_pic() == null ? " " : dataProgramsNew.getData().getItems().get(i).getVod_pic();
                        final String name = dataProgramsNew.getData().getItems().get(i).getVod_name();
                        final String url = dataProgramsNew.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        final int type = Integer.parseInt(dataProgramsNew.getData().getItems().get(i).getVod_multiple());
                        final String id;
                        if (!TextUtils.isEmpty(dataProgramsNew.getData().getItems().get(i).getVod_imdb_id())) {
                            id = dataProgramsNew.getData().getItems().get(i).getVod_imdb_id();
                        } else {
                            final int pingType = type == 0 ? 1 : 2;
                            VodDataBean vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataBySite(MyApp.account2.anyName, pingType, name);
                            if (vodDataBean != null) {
                                id = String.valueOf(vodDataBean.getVodId());
                            } else {
                                final int pingType2 = type == 0 ? 1 : 2;
                                vodDataBean = MyDB.getInstance(requireContext()).getVodDataDao().findDataByKey(MyApp.account2.anyName, pingType2, name);
                                if (vodDataBean != null) {
                                    id = String.valueOf(vodDataBean.getVodId());
                                } else {
                                    id = "-1";
                                }
                            }
                        }
                        final int cid = dataProgramsNew.getData().getItems().get(i).getVod_cid();
                        final String category = dataProgramsNew.getData().getItems().get(i).getVod_type();
                        final long timeStamp = dataProgramsNew.getData().getItems().get(i).getVod_addtime();
                        final ImageAndText imageAndText = new ImageAndText(pic, name, url, type, Integer.parseInt(id), cid, category, timeStamp);
                        vodItems.add(imageAndText);
                    }
                    mBaseHandler.post(() -> {
                        if (vodAdapter == null) {
                            totalCount = dataProgramsNew.getData().get_meta().getTotalCount();

                            vodAdapter = new ArrayObjectAdapter(new VodPresenter());
                            ItemBridgeAdapter vodAdapterWrapper = new ItemBridgeAdapter(vodAdapter);
                            binding.browseVgGridContent.setAdapter(vodAdapterWrapper);

                            vodAdapter.addAll(0, vodItems);
                            if (totalCount <=10) {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),350) * (totalCount / 5 + 1);
                            } else {
                                binding.browseVgGridContent.getLayoutParams().height =  AutoSizeUtils.pt2px(requireContext(),720);
                            }
                        } else {
                            vodAdapter.addAll(layoutManager.getItemCount(), vodItems);
                        }
                    });
                } else {
                    mBaseHandler.post(() -> {
                        showGenreFilter();
                        binding.browseVgGridContent.setVisibility(View.GONE);
                    });
                }
                postDismiss();
                loading = false;
            }
        });
    }

    public final void showGenreFilter() {
        try {
            // The row holds the category list built by VodTools from the local context; any
            // exception while building it is printed and no row is added.
            List<CategoryBean> results = VodTools.buildCategoryList(getContext());
            CategoryPresenter2 categoryPresenter = new CategoryPresenter2(getParentFragmentManager());
            // The presenter reports the view that last took focus, which focusContent returns to
            // after the "browseByGenreFragmentBack" event.
            categoryPresenter.setOnListener(v -> {
                // 设置最后捕获到焦点的View
                setLastFocusedView(v);
            });
            ArrayObjectAdapter gridAdapter = new ArrayObjectAdapter(categoryPresenter);
            gridAdapter.addAll(0, results);
            HeaderItem header = new HeaderItem(getString(R.string.browse_by_genre));
            ListRow listRow = new ListRow(header, gridAdapter);
            categoryAdapter.add(listRow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The static helpers forward to the instance methods. Callbacks and listener classes use them
     * to restart a request, which builds its URL again from getRandomBackupUrl or account2.Url and
     * the current field values.
     */
    public static void runFilterRequest(VodListFragment fragment) {
        fragment.postFilterRequest();
    }

    public static void loadAllVods(VodListFragment fragment) {
        fragment.fetchAllVods();
    }

    public static void loadVodsByFilter(VodListFragment fragment, String filter) {
        fragment.fetchVodsByFilter(filter);
    }

    public static void loadVodsByType(VodListFragment fragment, int filterPosition) {
        fragment.fetchVodsByType(filterPosition);
    }

    public static void loadMovieInfo(VodListFragment fragment, int vodId) {
        fragment.fetchMovieInfo(vodId);
    }

    public static void loadSeriesInfo(VodListFragment fragment, int seriesId) {
        fragment.fetchSeriesInfo(seriesId);
    }

    public static void loadRecommendRows(VodListFragment fragment) {
        fragment.fetchRecommendRows();
    }

    public static void loadBackdropImage(VodListFragment fragment) {
        fragment.fetchBackdropImage();
    }

    public static void loadCategoryRows(VodListFragment fragment) {
        fragment.fetchCategoryRows();
    }

    public static void loadGenreRows(VodListFragment fragment) {
        fragment.fetchGenreRows();
    }

    public static void loadMovieRows(VodListFragment fragment) {
        fragment.fetchMovieRows();
    }

    public static void loadSerialRows(VodListFragment fragment) {
        fragment.fetchSerialRows();
    }

    public static void showGenreFilter(VodListFragment fragment) {
        fragment.showGenreFilter();
    }

    /**
     * Returns backdropHandler, not the inherited handler.
     */
    public static Handler getHandler(VodListFragment fragment) {
        return fragment.backdropHandler;
    }

    public static BrowseByGenreBinding getBinding(VodListFragment fragment) {
        return fragment.binding;
    }

    public static ArrayObjectAdapter getCategoryAdapter(VodListFragment fragment) {
        return fragment.categoryAdapter;
    }

    public static ArrayObjectAdapter getVodAdapter(VodListFragment fragment) {
        return fragment.vodAdapter;
    }

    public static void setVodAdapter(VodListFragment fragment, ArrayObjectAdapter vodAdapter) {
        fragment.vodAdapter = vodAdapter;
    }

    public static ListDialog getYearDialog2(VodListFragment fragment) {
        return fragment.yearDialog;
    }

    public static ListDialog getAreaDialog(VodListFragment fragment) {
        return fragment.areaDialog;
    }

    public static String getYearFilter(VodListFragment fragment) {
        return fragment.yearFilter;
    }

    public static void setYearFilter(VodListFragment fragment, String yearFilter) {
        fragment.yearFilter = yearFilter;
    }

    public static String getAreaFilter(VodListFragment fragment) {
        return fragment.areaFilter;
    }

    public static void setAreaFilter(VodListFragment fragment, String areaFilter) {
        fragment.areaFilter = areaFilter;
    }

    public static int getMediaType(VodListFragment fragment) {
        return fragment.mediaType;
    }

    public static CategoryBean getCategory(VodListFragment fragment) {
        return fragment.category;
    }

    public static String getFilmsLabel(VodListFragment fragment) {
        return fragment.filmsLabel;
    }

    public static String getSeriesLabel(VodListFragment fragment) {
        return fragment.seriesLabel;
    }

    public static String getFilmsSelected(VodListFragment fragment) {
        return fragment.filmsSelected;
    }

    public static void setFilmsSelected(VodListFragment fragment, String filmsSelected) {
        fragment.filmsSelected = filmsSelected;
    }

    public static String getSeriesSelected(VodListFragment fragment) {
        return fragment.seriesSelected;
    }

    public static void setSeriesSelected(VodListFragment fragment, String seriesSelected) {
        fragment.seriesSelected = seriesSelected;
    }

    public static boolean isSeriesMode(VodListFragment fragment) {
        return fragment.seriesMode;
    }
}
