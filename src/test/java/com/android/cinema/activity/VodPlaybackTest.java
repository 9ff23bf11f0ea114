/*
 * Robolectric tests for the title detail screen, VodInfoHboActivity, and the two players it
 * starts: PlayerActivity, which waits for the media's tracks, and PlayerExoActivity. They cover
 * resume position, moving to the next episode, and favourites written to the launcher's TV
 * provider. setUp points MyApp.account2 and both domain lists at a fresh StubServer, drops the
 * MyDB instance and sets VodTools' season and episode indexes to 0, because these are static and
 * outlive a test. openDetail builds the detail screen from id and Aid extras and waits until the
 * server's data is shown. The Watch helpers press its Watch button and read the started intent's
 * pushData JSON, and the player is then built from that same intent.
 */
package com.android.cinema.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.tv.TvContract;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import org.robolectric.RuntimeEnvironment;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.dao.MyDB;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import app.account.AccountFragment;
import app.cinema.atv.VodTools;
import stubserver.StubServer;

/** Detail page from the catalogue server, playback on the libVLC stand-in and on ExoPlayer, resume, favourite with its launcher program. */
@RunWith(RobolectricTestRunner.class)
public class VodPlaybackTest {
    HttpServer server;
    String host;
    /**
     * Detail-screen controllers built by openDetail, destroyed in tearDown; players built inside
     * tests are not kept here.
     */
    final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        host = "http://127.0.0.1:" + server.getAddress().getPort();
        MyApp.account2.Url = host;
        MyApp.account2.username = "demo1";
        MyApp.account2.password = "pass1";
        MyApp.account2.anyName = "demo1";
        MyApp.domains.add(host);
        MyApp.backupDomains.add(host);
        ReflectionHelpers.setStaticField(MyDB.class, "instance", null); // each test's own records
        // The chained assignment sets both indexes to 0, so every test starts at the first
        // season's first episode.
        VodTools.seasonIndex = VodTools.episodeIndex = 0;
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.destroy();
        server.stop(0);
    }

    /**
     * Static so other test classes can call it. Each round is 10 ms of real sleep but 20 ms of
     * looper time: up to 300 rounds, about 3 s real and 6 s simulated.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.getAsBoolean());
    }

    VodInfoHboActivity openDetail(String id, String aid) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodInfoHboActivity.class)
                .putExtra("id", id).putExtra("Aid", aid).putExtra("name", "n");
        ActivityController<VodInfoHboActivity> controller = Robolectric.buildActivity(VodInfoHboActivity.class, intent);
        opened.add(controller);
        VodInfoHboActivity detail = controller.setup().get();
        // A non-null detail and a non-empty title mean the server's answer has been applied to the
        // screen.
        waitFor(() -> detail.detail != null && detail.binding.nameText.length() > 0);
        return detail;
    }

    /** The PlayerActivity intent that the detail page's Watch button starts, its push data read. */
    JSONObject watch(VodInfoHboActivity detail, Intent[] started) throws Exception {
        // An array so the lambda below can store into it; cleared first so an older intent is not
        // read.
        started[0] = null;
        press(detail, detail.binding.watchLayout);
        // The OR stops calling getNextStartedActivity once started[0] is set, since that call
        // removes the intent from the queue.
        waitFor(() -> started[0] != null || (started[0] = shadowOf(detail.getApplication()).getNextStartedActivity()) != null);
        return new JSONObject(started[0].getStringExtra("pushData"));
    }

    /** Focus on the view, then the remote's centre key through the activity. */
    static void press(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idle(); // laid out: keys reach only views with bounds
        // Fails at once if the view cannot take focus, rather than sending the key to the wrong
        // view.
        assertTrue(view.requestFocus());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    /** The PlayerActivity (libVLC) that Watch starts, running until the media's length is known. */
    ActivityController<PlayerActivity> watchOnLibVlc(VodInfoHboActivity detail, String url, String length) throws Exception {
        press(detail, detail.binding.watchLayout);
        // Read with no wait, so this helper relies on the player being started while the key is
        // dispatched.
        Intent started = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(url, new JSONObject(started.getStringExtra("pushData")).getString("pushUrl"));
        // Registers a duration in milliseconds for this URL, so a retriever given it reports that
        // length; "600000" is 10 minutes.
        ShadowMediaMetadataRetriever.addMetadata(url, MediaMetadataRetriever.METADATA_KEY_DURATION, length);
        // The player is built from the very intent Watch started, so it gets the same pushData.
        ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, started).setup();
        waitFor(() -> player.get().hasTracks);
        return player;
    }

    @Test
    public void systemPlayerChosenInSettingsPlaysWatchAndReturnsFinish() throws Exception {
        // A bare FragmentActivity hosts only the settings fragment, so the decoder choice can be
        // changed without a signed-in main screen.
        FragmentActivity main = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountFragment settings = new AccountFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, settings).commitNow();
        // libVLC decoding is the default; pressing defDecode switches to the system player, which
        // Watch then starts for a result with request code 1.
        assertTrue(settings.binding.settingsIncludeServer.VLCDecode.isChecked());
        press(main, settings.binding.settingsIncludeServer.defDecode);

        VodInfoHboActivity detail = openDetail("101", "1");
        press(detail, detail.binding.watchLayout);
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        PlayerExoActivity exo = Robolectric.buildActivity(PlayerExoActivity.class, started.intent).setup().get();
        waitFor(() -> exo.durationMs > 0);
        // The play URL is built from the server address, the account's user name and password, and
        // the title id 101.
        assertEquals(host + "/movie/demo1/pass1/101.wav", exo.playUrl);
        assertEquals("Night Run", exo.titleView.getText().toString());
        // The result is checked while the player is still open, so the "finish" result is set
        // before the activity ends.
        assertEquals("finish", shadowOf(exo).getResultIntent().getStringExtra("returned_data"));
    }

    @Test
    public void firstWatchListsTheTitlesSubtitleTracks() throws Exception {
        VodInfoHboActivity detail = openDetail("101", "1");
        // The detail load unpacks the title's files into files/output/101; once two entries are
        // there, the player lists them after a "Disable" entry.
        File unpacked = new File(detail.getFilesDir(), "output/101");
        waitFor(() -> unpacked.list() != null && unpacked.list().length == 2);
        PlayerActivity player = watchOnLibVlc(detail, host + "/movie/demo1/pass1/101.wav", "600000").get();
        assertEquals(Set.of("Disable", "English.srt", "Portuguese.srt"), Set.of(player.getSubtitleTrackNames()));
    }

    @Test
    public void lastEpisodesEndKeepsARealSeason() throws Exception {
        VodInfoHboActivity detail = openDetail("201", "2");
        // Index 1 is the second season and episode index 0 its only episode, so Watch plays 3003.
        VodTools.seasonIndex = 1; // Season 2, episode 1: the last one
        VodTools.episodeIndex = 0;
        ActivityController<PlayerActivity> player = watchOnLibVlc(detail, host + "/series/demo1/pass1/3003.wav", "5000");
        // 8 s of looper time passes the 5000 ms length, so playback reaches its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        waitFor(player.get()::isFinishing); // no next episode
        // Pausing, stopping and destroying the player makes it record the last play time that the
        // next wait reads.
        player.pause().stop().destroy();
        waitFor(() -> VodTools.getLastPlayTime() > 0);
        // Two more seconds let the detail screen refresh its Watch label, which shows season index
        // 1 and episode index 0 one-based and zero-padded as "S02E01".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, VodTools.getLastSeason());
        assertEquals("S02E01", detail.binding.watchText.getText().toString());
    }

    @Test
    public void movieOpensPlaysAndIsOfferedForResume() throws Exception {
        VodInfoHboActivity detail = openDetail("101", "1");
        assertEquals("Night Run", detail.binding.nameText.getText().toString());
        ActivityController<PlayerActivity> player = watchOnLibVlc(detail, host + "/movie/demo1/pass1/101.wav", "600000");
        waitFor(() -> player.get().duration == 600000);
        // After 30 simulated seconds the player must still be playing. The saved position is then
        // checked against 29000 ms, which leaves one second of slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(player.get().mediaPlayer.isPlaying());
        player.pause().stop().destroy();
        waitFor(() -> VodTools.getLastPlayTime() >= 29000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(detail.getString(R.string.resume), detail.binding.watchText.getText().toString());
        // A second Watch press must pass the saved position as pushTime, so playback resumes
        // there.
        assertEquals(VodTools.getLastPlayTime(), watch(detail, new Intent[1]).getInt("pushTime"));
    }

    @Test
    public void seriesEpisodePlaysAndMovesToTheNextAtItsEnd() throws Exception {
        VodInfoHboActivity detail = openDetail("201", "2");
        assertEquals("2 Seasons", detail.binding.lengthText.getText().toString());
        ActivityController<PlayerActivity> player = watchOnLibVlc(detail, host + "/series/demo1/pass1/3001.wav", "5000");
        waitFor(() -> player.get().duration == 5000);
        // Past the 5000 ms end of episode 3001 the player starts the next episode, 3002, through
        // the application, whose queue is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = shadowOf(detail.getApplication()).getNextStartedActivity()) != null);
        assertEquals(host + "/series/demo1/pass1/3002.wav", new JSONObject(started[0].getStringExtra("pushData")).getString("pushUrl"));
    }

    @Test
    public void movingFromTheSecondEpisodeToAShorterSeasonListsItsEpisodes() throws Exception {
        VodInfoHboActivity detail = openDetail("201", "2");
        VodTools.episodeIndex = 1; // Season 1 has two episodes, season 2 one
        detail.selectSeason(1); // what the season tabs call when the second is selected
        assertEquals(1, VodTools.seasonIndex);
        // The season index follows the tab, and the episode list holds only season 2's single
        // episode, although episodeIndex 1 was out of its range.
        assertEquals(1, detail.binding.episodeTabs.getAdapter().getItemCount());
    }

    @Test
    public void exoPlayerPlaysTheUrlAndReturnsFinish() throws Exception {
        // PlayerExoActivity is built straight from the extras it reads, without a detail screen:
        // name, URL, an empty cover, a subtype and a last play time of 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerExoActivity.class)
                .putExtra("playbackName", "Night Run").putExtra("playbackUrl", host + "/movie/demo1/pass1/101.wav")
                .putExtra("coverUrl", "").putExtra("subType", "Action").putExtra("lastPlayTime", 0);
        PlayerExoActivity exo = Robolectric.buildActivity(PlayerExoActivity.class, intent).setup().get();
        waitFor(() -> exo.durationMs > 0);
        assertEquals("Night Run", exo.titleView.getText().toString());
        // The result is RESULT_OK with returned_data "finish", readable while the activity is
        // still running.
        assertEquals(Activity.RESULT_OK, shadowOf(exo).getResultCode());
        assertEquals("finish", shadowOf(exo).getResultIntent().getStringExtra("returned_data"));
    }

    @Test
    public void favouriteToggleShowsInHistory() throws Exception {
        VodInfoHboActivity detail = openDetail("102", "1");
        // The first click marks title 102 of Aid 1 as a favourite and relabels the button for
        // removal.
        detail.binding.favoriteLayout.performClick();
        assertTrue(VodTools.isFavorite(1, 102));
        assertEquals(detail.getString(R.string.remove_from_my_list), detail.binding.favoriteText.getText().toString());
        assertEquals(102, VodTools.listFavorites(detail).get(0).getVodId());
        // The launcher's favourites channel is inserted once, with a program for the title
        List<ShadowContentResolver.InsertStatement> inserts = shadowOf(detail.getContentResolver()).getInsertStatements();
        assertEquals(TvContract.Channels.CONTENT_URI, inserts.get(0).getUri());
        assertEquals(detail.getString(R.string.vod_favorite), inserts.get(0).getContentValues().getAsString(TvContract.Channels.COLUMN_DISPLAY_NAME));
        assertEquals(TvContract.PreviewPrograms.CONTENT_URI, inserts.get(1).getUri());
        assertEquals(detail.binding.nameText.getText().toString(), inserts.get(1).getContentValues().getAsString(TvContract.PreviewPrograms.COLUMN_TITLE));
        // COLUMN_BROWSABLE is for system apps: a TV provider refuses a row that sets it
        assertTrue(!inserts.get(1).getContentValues().containsKey(TvContract.PreviewPrograms.COLUMN_BROWSABLE));
        // The favourite row keeps the id of its launcher program, which is used to build the URI
        // deleted on removal.
        long programId = VodTools.listFavorites(detail).get(0).getAtvProgramId();
        detail.binding.favoriteLayout.performClick();
        assertTrue(!VodTools.isFavorite(1, 102));
        // Removal deletes only that program; the favourites channel stays.
        assertEquals(List.of(TvContract.buildPreviewProgramUri(programId)), shadowOf(detail.getContentResolver()).getDeletedUris());
        detail.binding.favoriteLayout.performClick();
        // Adding the title again inserts only a new program (the third insert) and not a second
        // channel.
        assertEquals(3, inserts.size());
        assertEquals(TvContract.PreviewPrograms.CONTENT_URI, inserts.get(2).getUri());
    }
}
