/*
 * Drives VodTools against a real MyDB under a plain Application. setUp builds a MyApp by hand,
 * resets the database singleton, and fixes the current account, title, season and episode. Each
 * test then saves records and reads them back through VodTools.
 */
package app.cinema.atv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import com.android.cinema.MyApp;
import com.android.cinema.bean.AccountBean;
import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.bean.XcSeriesInfoBean;
import com.android.cinema.dao.MyDB;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import prefs.Prefs;

/** Play records, My List and category names kept by VodTools in MyDB for MyApp.account2. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodToolsTest {
  private Application context;

  @Before
  public void setUp() {
    context = RuntimeEnvironment.getApplication();
    MyApp app = new MyApp();
    // attachBaseContext is protected, so reflection attaches the test application as the base
    // context, giving MyApp.instance a working Context.
    ReflectionHelpers.callInstanceMethod(ContextWrapper.class, app, "attachBaseContext",
        ClassParameter.from(Context.class, context));
    MyApp.instance = app;
    // Clearing the cached MyDB makes the next getInstance build a database for this test's
    // application instead of keeping the previous test's.
    ReflectionHelpers.setStaticField(MyDB.class, "instance", null);
    // Prefs' static store is null until apply, so it is opened before any Prefs call the tests
    // trigger.
    Prefs.with(context).apply();
    MyApp.account2 = new AccountBean();
    MyApp.account2.anyName = "user1";
    // Only info.name is set, and it becomes the record name checked as "Show".
    VodTools.currentVod = new Gson().fromJson("{\"info\":{\"name\":\"Show\"}}", XcSeriesInfoBean.class);
    VodTools.vodId = 42;
    VodTools.seasonIndex = 0;
    VodTools.episodeIndex = 0;
  }

  @Test
  public void playPositionIsSavedPerSeasonAndEpisode() {
    VodTools.seasonIndex = 1;
    VodTools.episodeIndex = 2;
    VodTools.savePlayRecord(1200, 3600, "", "", "");
    VodTools.episodeIndex = 3;
    VodTools.savePlayRecord(300, 3000, "", "", "");
    // The arguments run episode first, then season. (2, 1) reads the 1200 saved at season 1,
    // episode 2. getPlayRecordExtTime returns the 3000 given as the second savePlayRecord
    // argument.
    assertEquals(1200, VodTools.getPlayRecordTime(2, 1));
    assertEquals(3000, VodTools.getPlayRecordExtTime(3, 1));
    // The last season, episode and time follow the latest save: season 1, episode 3, at 300.
    assertEquals(1, VodTools.getLastSeason());
    assertEquals(3, VodTools.getLastEpisode());
    assertEquals(300, VodTools.getLastPlayTime());
    List<VodRecordBean> history = VodTools.listPlayRecords(context);
    // Both saves are for title 42, so the history holds one entry.
    assertEquals(1, history.size());
    assertEquals("Show", history.get(0).getName());
  }

  @Test
  public void myListToggleKeepsThePlayPosition() {
    VodTools.savePlayRecord(500, 1000, "", "", "");
    // Same account, type 2 and id 42 as the current title, so saving it to My List also makes the
    // playing title a favourite.
    VodDataBean show = new VodDataBean("user1", 2, 42, "9", "Show", "", 0, "5");
    VodTools.saveVodHistory(show, "");
    assertTrue(VodTools.isFavorite(2, 42));
    assertEquals(1, VodTools.listFavorites(context).size());
    // Adding to My List leaves the saved position of 500. Removing it afterwards empties My List
    // but keeps the play record.
    assertEquals(500, VodTools.getLastPlayTime());
    VodTools.removeFavorite(show);
    assertFalse(VodTools.isCurrentFavorite());
    assertEquals(0, VodTools.listFavorites(context).size());
    assertEquals(1, VodTools.listPlayRecords(context).size());
  }

  @Test
  public void categoryNamesComeFromTheCurrentAccount() {
    // Two accounts share type 2, and only the row under user1, the current account name, is
    // returned.
    MyDB.getInstance(context).getVodCategoryDao().insertCategories(Arrays.asList(
        new VodCategoryBean("user1", "1", "Drama", 0, 2), new VodCategoryBean("other", "2", "Kids", 0, 2)));
    assertEquals(Arrays.asList("Drama"), VodTools.listCategoryNames(2));
  }
}
