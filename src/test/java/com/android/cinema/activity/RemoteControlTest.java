/*
 * Robolectric tests that drive a signed-in MainActivity on a 1280x720 mdpi screen with remote
 * keys, then check where focus lands and which screen opens. setUp starts a StubServer on a free
 * port, takes a signed-in MainActivity from MainBrowseTest.signedInMain and lets the main looper
 * settle. Every key goes through press, which leaves touch mode, sends down and up to the activity
 * and, if the activity does not take an arrow key, moves focus the way a window would. Work that
 * finishes off the main thread (database rows, HTTP replies) is polled with real sleeps plus
 * simulated looper time. tearDown stops the server.
 */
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

import com.android.cinema.MyApp;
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
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;

import app.account.SearchFragment;
import app.account.VodListFragment;
import stubserver.StubServer;

/** MainActivity driven as with a remote: D-pad keys dispatched to the activity, on a 1280x720 screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class RemoteControlTest {
    /**
     * Started fresh for each test on port 0, so the OS picks a free port; stopped in tearDown.
     */
    HttpServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        activity = MainBrowseTest.signedInMain(server).get();
        // Runs the main-looper tasks due within 400 ms of simulated time, so the first screen's
        // posted work is done before any key is sent.
        idle(400);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Advances the paused main looper's clock by ms and runs the tasks due by then; no real time
     * passes.
     */
    void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * A remote key as the window takes it: out of touch mode (Robolectric's window stays in it),
     * to the activity, then, unhandled, the window's focus move for an arrow.
     */
    void press(int keyCode) {
        leaveTouchMode();
        // Only the down event's result decides whether the activity took the key; the up event is
        // still sent so views that act on key-up see a whole press.
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Focus is read after both events, because the activity may already have moved it.
        View focused = activity.getWindow().getDecorView().findFocus();
        // Maps arrows to focus directions, for example DPAD_DOWN to FOCUS_DOWN; any other key such
        // as BACK or CENTER gives 0, which means no focus move.
        int direction = keyCode == KeyEvent.KEYCODE_DPAD_DOWN ? View.FOCUS_DOWN : keyCode == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP
                : keyCode == KeyEvent.KEYCODE_DPAD_LEFT ? View.FOCUS_LEFT : keyCode == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : 0;
        // The move is skipped when the activity took the key, the key is not an arrow, or nothing
        // has focus; focusSearch gives null at an edge, and then focus stays where it is.
        View next = handled || direction == 0 || focused == null ? null : focused.focusSearch(direction);
        if (next != null) {
            next.requestFocus(direction);
        }
        // Gives posted reactions such as fragment transactions and scrolling 400 ms of looper time
        // before the test asserts.
        idle(400);
    }

    void leaveTouchMode() {
        // Calls ViewRootImpl's hidden ensureTouchModeLocally(false) by reflection. In touch mode,
        // requestFocus fails on views that are focusable but not focusable in touch mode, so key
        // navigation would not move.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(), "ensureTouchModeLocally",
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
    }

    View focused() {
        return activity.getWindow().getDecorView().findFocus();
    }

    @Test
    public void backOpensTheMenuAndOkOpensTheEntryMovedTo() {
        // The content has focus at start, so BACK moves focus into the left menu on Home. DOWN
        // reaches Search, and CENTER puts a SearchFragment into browseFrameLayout.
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
        // Inserts one category and one title (vod id 101) straight into the database, so the
        // search page has a result to show.
        MyDB.getInstance(activity).getVodCategoryDao().insertCategories(Arrays.asList(new VodCategoryBean("demo1", "1", "Action", 0, 1)));
        MyDB.getInstance(activity).getVodDataDao().insertVods(Arrays.asList(new VodDataBean("demo1", 1, 101, "1", "Night Run", "", 0L, "7")));
        activity.onMenuItemSelected(12);
        idle(400);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
        // Results fill off the main thread, so each round sleeps 20 ms of real time and idles 20
        // ms of looper time, up to 300 rounds. If the results never arrive, the test goes on and
        // fails at the assertNotNull below.
        for (int i = 0; i < 300 && (search.results == null || search.results.isEmpty()); i++) {
            Thread.sleep(20);
            idle(20);
        }
        // Focus goes straight to the result list, so CENTER acts on its first item.
        search.searchBinding.searchList.requestFocus();
        idle(100);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = null;
        // getNextStartedActivity removes the intent it returns, so the loop keeps the non-null
        // value in started and stops there.
        for (int i = 0; i < 100 && (started = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            Thread.sleep(20);
            idle(20);
        }
        assertNotNull(started);
        assertEquals(VodInfoHboActivity.class.getName(), started.getComponent().getClassName());
        // The detail screen gets the chosen title's id as the string "101".
        assertEquals("101", started.getStringExtra("id"));
    }

    @Test
    public void reportBugRowIsReachedAndSentWithTheRemote() throws Exception {
        activity.onMenuItemSelected(13);
        idle(400);
        press(KeyEvent.KEYCODE_DPAD_DOWN); // the title list: "Report a bug" shows its page
        press(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(R.id.lv_report_bug, focused().getId());
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The report counts as sent once the server's /mailbox, under MyApp.account2.Url, holds
        // the typed text. An IOException means not yet, and VodPlaybackTest.waitFor keeps polling.
        URL mailbox = new URL(MyApp.account2.Url + "/mailbox");
        VodPlaybackTest.waitFor(() -> {
            try (InputStream in = mailbox.openStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("The video stutters");
            } catch (IOException e) {
                return false;
            }
        });
    }

    @Test
    public void actionFilmsGridKeepsTheFocusedPosterOnScreen() throws Exception {
        activity.onMenuItemSelected(18);
        idle(400);
        press(KeyEvent.KEYCODE_DPAD_RIGHT); // Action, after All
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        VodPlaybackTest.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout) instanceof VodListFragment);
        VodListFragment list = (VodListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
        VodPlaybackTest.waitFor(() -> list.binding.browseVgTop.hasFocus());
        press(KeyEvent.KEYCODE_DPAD_DOWN); // the filter bar: Featured, Year, Language, Films
        // Three RIGHT presses from the first entry, Featured, reach the fourth, Films.
        for (int i = 0; i < 3; i++) press(KeyEvent.KEYCODE_DPAD_RIGHT);
        press(KeyEvent.KEYCODE_DPAD_CENTER);
        // The grid fills only after the adapter has items from the server, so the test waits for
        // that before the DOWN press.
        VodPlaybackTest.waitFor(() -> list.vodAdapter != null && list.vodAdapter.size() > 0);
        idle(400);
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(list.binding.browseVgGridContent.hasFocus());
        int[] at = new int[2];
        focused().getLocationInWindow(at);
        // On mdpi, 1 dp is 1 px, so 720 is the window height. The focused poster's top must be at
        // 0 or below, and its top plus its height must be at most 720.
        assertTrue(at[1] >= 0 && at[1] + focused().getHeight() <= 720);
    }

    @Test
    public void searchLetterKeysAreReachedAtOpen() {
        activity.onMenuItemSelected(12);
        idle(400);
        SearchFragment search = (SearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.browseFrameLayout);
        // Touch mode is left first so that requestFocus on the key button succeeds.
        leaveTouchMode();
        search.searchBinding.letterKeys.key7.requestFocus();
        press(KeyEvent.KEYCODE_DPAD_DOWN);
        // Checks the letter grid's downward move: from key7, DOWN must land on keyC.
        assertEquals(search.searchBinding.letterKeys.keyC, focused());
    }
}
