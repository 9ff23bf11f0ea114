package com.android.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.ListRow;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.bean.XcMovieInfoBean;
import com.android.cinema.bean.data.CategoryBean;
import com.android.cinema.dao.MyDB;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.videolan.libvlc.MediaPlayer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import app.account.AccountFragment;
import app.account.FilterConditionCallback;
import app.account.HistoryFragment;
import app.account.HomeFragment;
import app.account.HomeFragment2;
import app.account.LockFragment;
import app.account.ReportBugFragment;
import app.account.SearchFragment;
import app.account.SeriesDetailFragment;
import app.account.VodListFragment;
import app.account.YearSelectListener;
import app.binding.SettingsPanelBinding;
import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;
import app.remote.RecommendRepository;
import prefs.Prefs;
import stubserver.StubServer;

/** The left menu of MainActivity and the browse pages it opens, against the stub catalogue server. */
@RunWith(RobolectricTestRunner.class)
public class MainBrowseTest {
    HttpServer server;
    ActivityController<MainActivity> controller;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        controller = signedInMain(server);
        activity = controller.get();
        idle(400);
    }

    /** MainActivity as the sign-in leaves it, for account demo1 on the stub server, over a fresh database. */
    static ActivityController<MainActivity> signedInMain(HttpServer server) {
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        MyApp.account2.Url = host;
        MyApp.account2.username = "demo1";
        MyApp.account2.anyName = "demo1";
        MyApp.backupDomains.clear();
        MyApp.backupDomains.add(host);
        ReflectionHelpers.setStaticField(MyDB.class, "instance", null);
        ReflectionHelpers.setStaticField(HomeFragment.class, "instance", null);
        HomeFragment2.instance = null;
        AppConfig2.cachedBoolean = false;
        AppConfig2.isLoading = false;
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertTrue(done.getAsBoolean());
    }

    Fragment open(int menuId) {
        activity.onMenuItemSelected(menuId);
        idle(400);
        return activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
    }

    @Test
    public void menuItemsOpenTheirFragments() throws Exception {
        HomeFragment home = HomeFragment.getInstance();
        assertTrue(open(12) instanceof SearchFragment);
        // The notice that NoticeLoader fetches (MainActivity starts it) shows on the settings page
        new app.remote.NoticeLoader(activity).fetchNotice();
        waitFor(() -> !prefs.Prefs.getString("VGs5VVNVTkZYME5QVGxSRlRsUQ", "").isEmpty());
        assertEquals("Maintenance on Sunday 02:00-03:00.", ((AccountFragment) open(13)).binding.settingTvNewsContent.getText().toString());
        assertTrue(open(14) instanceof HistoryFragment);
        assertTrue(open(18) instanceof HomeFragment2);
        assertTrue(open(19) instanceof LockFragment);
        assertEquals(home, open(11));
        // Movies from home only change the content type: the grid reloads with the five movies
        // (once the first page is in: a page still on its way when the type changes is added too)
        waitFor(() -> home.getVodAdapter().size() > 5);
        open(15);
        assertEquals(1, home.getContentType());
        waitFor(() -> home.getVodAdapter().size() == 5);
    }

    @Test
    public void launchExtrasOpenTheDetailPageOnce() {
        Bundle extras = new Bundle();
        extras.putString("id", "101");
        AppConfig2.launchExtras = extras;
        AppConfig2.isLoading = true;
        controller.pause().resume();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VodInfoHboActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("id"));
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void helpReportsABugAndReturnsToTheTitles() {
        AccountFragment settings = (AccountFragment) open(13);
        settings.binding.lvTitle.performItemClick(null, 1, 1);
        idle(200);
        assertEquals(View.VISIBLE, settings.pager.getVisibility());
        ReportBugFragment bug = (ReportBugFragment) activity.getSupportFragmentManager().findFragmentByTag("f0");
        bug.bugListView.performItemClick(null, 0, 0);
        assertEquals(View.VISIBLE, bug.confirmLayout.getVisibility());
        bug.confirmButton.performClick();
        idle(200);
        assertEquals(View.VISIBLE, ((ReportBugFragment) activity.getSupportFragmentManager().findFragmentByTag("f0")).bugListView.getVisibility());
    }

    @Test
    public void categoryListFiltersByYear() throws Exception {
        VodListFragment list = VodListFragment.newInstance(new CategoryBean("Crime", 0, "Crime"), false);
        MyApp.recentUrls.add("Crime");
        activity.getSupportFragmentManager().beginTransaction()
                .add(R.id.browseFrameLayout, list).addToBackStack("fragment").commit();
        idle(100);
        waitFor(() -> list.yearDialog != null && list.areaDialog != null);
        new YearSelectListener(new FilterConditionCallback(list, MyApp.account2.Url), Arrays.asList("ALL", "2021"))
                .onSelect(1);
        waitFor(() -> list.vodAdapter != null && list.vodAdapter.size() > 0);
        assertEquals("Sertao", ((ImageAndText) list.vodAdapter.get(0)).getName());
        assertEquals(1, list.totalCount);
        VodListFragment rebuilt = rebuild(list);
        waitFor(() -> rebuilt.yearDialog != null);
        assertEquals("Crime", rebuilt.binding.browseTvTitle.getText().toString());
    }

    @Test
    public void searchFindsTitlesByKeyword() throws Exception {
        MyDB.getInstance(activity).getVodDataDao().insertVods(Arrays.asList(
                new VodDataBean("demo1", 1, 101, "1", "Night Run", "", 1700000100L, "7.2"),
                new VodDataBean("demo1", 1, 102, "1", "Day Walk", "", 1700000200L, "6.0")));
        SearchFragment search = (SearchFragment) open(12);
        search.searchBinding.letterKeys.keyN.performClick();
        search.searchBinding.letterKeys.keyI.performClick();
        idle(1100);
        waitFor(() -> search.results != null && search.results.size() == 1);
        assertEquals("Night Run", search.results.get(0).getName());
    }

    @Test
    public void searchByCategoryPagesWithoutRepeats() throws Exception {
        MyDB.getInstance(activity).getVodCategoryDao().insertCategories(Arrays.asList(
                new VodCategoryBean("demo1", "1", "Action", 0, 1)));
        List<VodDataBean> vods = new ArrayList<>();
        for (int i = 0; i < 35; i++) vods.add(new VodDataBean("demo1", 1, 300 + i, "1", "Title " + i, "", 0L, "5"));
        MyDB.getInstance(activity).getVodDataDao().insertVods(vods);
        SearchFragment search = (SearchFragment) open(12);
        waitFor(() -> search.results != null && search.results.size() == 30 && !search.hasMore);
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(search.searchBinding.searchList, "mOnScrollListener");
        scroll.onScroll(search.searchBinding.searchList, 0, 30, 30);
        waitFor(() -> search.results.size() == 35 && !search.hasMore);
        Set<String> names = new HashSet<>();
        for (ImageAndText item : search.results) names.add(item.getName());
        assertEquals(35, names.size());
    }

    @Test
    public void categorySearchRightAfterAnEmptyOneShowsItsResultsOnce() throws Exception {
        MyDB.getInstance(activity).getVodCategoryDao().insertCategories(Arrays.asList(
                new VodCategoryBean("demo1", "1", "Action", 0, 1)));
        List<VodDataBean> vods = new ArrayList<>();
        for (int i = 0; i < 3; i++) vods.add(new VodDataBean("demo1", 1, 300 + i, "1", "Title " + i, "", 0L, "5"));
        MyDB.getInstance(activity).getVodDataDao().insertVods(vods);
        SearchFragment search = (SearchFragment) open(12);
        waitFor(() -> search.results != null && search.results.size() == 3 && !search.hasMore);
        search.searchBinding.letterKeys.keyQ.performClick();
        idle(1100);
        waitFor(() -> search.results.isEmpty() && !search.hasMore);
        // The category is chosen, and the result list lays itself out (an empty list at its end)
        // before the first page is in
        Message category = Message.obtain();
        category.obj = search.categories.get(0);
        search.searchCategory(category);
        AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(search.searchBinding.searchList, "mOnScrollListener");
        scroll.onScroll(search.searchBinding.searchList, 0, 0, 0);
        waitFor(() -> search.results.size() == 3 && !search.hasMore);
        assertEquals(0, search.page);
    }

    @Test
    public void collectionOpensWithItsTitlesAndTheGenreRowThoughNoBannerOrGenreOfItsListIsStored() throws Exception {
        // The stored movie banner list is empty, and the database holds none of the genres the page lists
        Prefs.putString("U1U1RVJWaGZUVTlXU1VWZlFrRk9Ua1ZTWDB4SlUxUQ", "[]");
        AtomicBoolean fetched = new AtomicBoolean();
        new RecommendRepository().fetchRecommend(() -> fetched.set(true));
        waitFor(fetched::get);
        open(18);
        pressOk(collectionCard(activity.getWindow().getDecorView()));
        SeriesDetailFragment page = (SeriesDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
        waitFor(() -> page.rowsAdapter.size() == 2 && !page.getLoadingDialog().isShowing());
        assertEquals("Crime Nights", ((ListRow) page.rowsAdapter.get(0)).getHeaderItem().getName());
        assertEquals(activity.getString(R.string.browse_by_genre), ((ListRow) page.rowsAdapter.get(1)).getHeaderItem().getName());
        SeriesDetailFragment rebuilt = rebuild(page);
        waitFor(() -> rebuilt.rowsAdapter != null && rebuilt.rowsAdapter.size() == 2);
        assertEquals("Crime Nights", ((ListRow) rebuilt.rowsAdapter.get(0)).getHeaderItem().getName());
    }

    /** The page as the system rebuilds it when the activity is recreated: from its class and arguments, then shown. */
    @SuppressWarnings("unchecked")
    <T extends Fragment> T rebuild(T page) {
        T rebuilt = (T) activity.getSupportFragmentManager().getFragmentFactory()
                .instantiate(activity.getClassLoader(), page.getClass().getName());
        rebuilt.setArguments(page.getArguments());
        activity.getSupportFragmentManager().beginTransaction().add(R.id.browseFrameLayout, rebuilt).commit();
        return rebuilt;
    }

    /** A collection's card: the category cards of that page name their genre, a collection's does not. */
    static View collectionCard(View view) {
        if (view.getId() == R.id.itemImage && ((TextView) ((View) view.getParent()).findViewById(R.id.itemText)).getText().length() == 0) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View card = collectionCard(((ViewGroup) view).getChildAt(i));
            if (card != null) {
                return card;
            }
        }
        return null;
    }

    void pressOk(View view) {
        view.requestFocus();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        idle(100);
    }

    @Test
    public void settingsShowTheAccountAndKeepTheScreenChoiceThePlayerApplies() throws Exception {
        MyApp.buildStamp = 1893499200L; // 2030-01-01 12:00 UTC
        AccountFragment settings = (AccountFragment) open(13);
        SettingsPanelBinding panel = settings.binding.settingsIncludeServer;
        assertEquals(activity.getString(R.string.expire_time) + ": 2030-01-01", panel.tvExpireTime.getText().toString());
        waitFor(() -> panel.tvIp.getText().toString().equals("IP: 127.0.0.1"));
        pressOk(panel.Screen43);
        pressOk(settings.binding.btnRenew);
        assertEquals(RenewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        Intent play = new Intent(activity, PlayerActivity.class).putExtra("pushData",
                "{\"pushType\":\"pushVideo\",\"pushUrl\":\"" + MyApp.account2.Url + "/movie/demo1/pass1/101.wav\"}");
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        waitFor(() -> player.get().mediaPlayer != null);
        assertEquals(MediaPlayer.ScaleType.SURFACE_4_3, ReflectionHelpers.getField(player.get().mediaPlayer, "scale"));
        player.destroy();
    }

    @Test
    public void historyAndFavouritesListWhatVodToolsStored() throws Exception {
        VodTools.saveVodHistory(new VodDataBean("demo1", 1, 101, "1", "Night Run", "", 1700000100L, "7.2"), "");
        XcMovieInfoBean played = new XcMovieInfoBean();
        played.info = new XcMovieInfoBean.InfoBean();
        played.info.name = "Day Walk";
        VodTools.currentVod = played;
        VodTools.vodId = 102;
        VodTools.savePlayRecord(600, 3600, "", "", "");

        HistoryFragment history = (HistoryFragment) open(14);
        waitFor(() -> "Night Run".equals(firstRecord(history)));
        history.binding.tabs.setSelectedPosition(1);
        waitFor(() -> "Day Walk".equals(firstRecord(history)));
        assertEquals(1, history.rowsAdapter.size());
    }

    static String firstRecord(HistoryFragment history) {
        return history.rowsAdapter.size() == 1 ? ((VodRecordBean) history.rowsAdapter.get(0)).getName() : null;
    }

    @Test
    public void lockRefusesAWrongPassword() {
        Prefs.putString("UTBoQlRrNUZURjlNVDBOTFgxQkJVMU5YVDFKRQ", "1234");
        LockFragment lock = (LockFragment) open(19);
        lock.binding.psw.setText("0000");
        lock.binding.btnSubmit.performClick();
        idle(100);
        assertFalse(AppConfig2.cachedBoolean);
        assertEquals(View.VISIBLE, lock.binding.llLock.getVisibility());
        assertEquals(View.GONE, lock.binding.gridContent.getVisibility());
        assertEquals("Please enter your correct password", ShadowToast.getTextOfLatestToast());
    }
}
