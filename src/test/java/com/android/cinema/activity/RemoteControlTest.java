package com.android.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.android.cinema.R;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.dao.MyDB;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;

import app.account.SearchFragment;
import stubserver.StubServer;

/** MainActivity driven as with a remote: D-pad keys dispatched to the activity, on a 1280x720 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemoteControlTest {
    HttpServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        activity = MainBrowseTest.signedInMain(server).get();
        idle(400);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A remote key: to the activity first, then, unhandled, the focus move the window makes for an arrow. */
    void press(int keyCode) {
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        View focused = activity.getWindow().getDecorView().findFocus();
        if (!handled && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && focused != null) {
            focused.focusSearch(View.FOCUS_DOWN).requestFocus(View.FOCUS_DOWN);
        }
        idle(400);
    }

    @Test
    public void backOpensTheMenuAndOkOpensTheEntryMovedTo() {
        View menu = activity.findViewById(R.id.rlLeftMenu);
        assertFalse(menu.hasFocus());
        press(KeyEvent.KEYCODE_BACK);
        assertTrue(activity.findViewById(R.id.cllHomeView).isFocused());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.findViewById(R.id.cllSearchView).isFocused());
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout) instanceof SearchFragment);
    }

    @Test
    public void okOnASearchResultOpensTheTitle() throws Exception {
        MyDB.getInstance(activity).getVodCategoryDao().insertCategories(Arrays.asList(new VodCategoryBean("demo1", "1", "Action", 0, 1)));
        MyDB.getInstance(activity).getVodDataDao().insertVods(Arrays.asList(new VodDataBean("demo1", 1, 101, "1", "Night Run", "", 0L, "7")));
        activity.onMenuItemSelected(12);
        idle(400);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
        for (int i = 0; i < 300 && (search.results == null || search.results.isEmpty()); i++) {
            Thread.sleep(20);
            idle(20);
        }
        search.searchBinding.searchList.requestFocus();
        idle(100);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = null;
        for (int i = 0; i < 100 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(started);
        assertEquals(VodInfoHboActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("101", started.getStringExtra("id"));
    }
}
