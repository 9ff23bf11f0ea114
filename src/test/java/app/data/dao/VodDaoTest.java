/*
 * Runs the category, data and record DAOs of a fresh MyDB. It checks that every query is scoped by
 * account name and type, how paging counts, and that saving a record again replaces it.
 */
package app.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.android.cinema.bean.VodCategoryBean;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.VodRecordBean;
import com.android.cinema.dao.MyDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodDaoTest {
  private MyDB db;

  @Before
  public void openDatabase() {
    // Dropping the cached instance makes each test open a database for its own application.
    ReflectionHelpers.setStaticField(MyDB.class, "instance", null);
    db = MyDB.getInstance(RuntimeEnvironment.getApplication());
  }

  /**
   * Keeps the query's order, so list comparisons also check ordering.
   */
  private static List<String> names(List<VodCategoryBean> categories) {
    List<String> names = new ArrayList<>();
    for (VodCategoryBean c : categories) names.add(c.getCategoryName());
    return names;
  }

  @Test
  public void categoryQueriesAnswerForTheirAccountOnly() {
    VodCategoryDao dao = db.getVodCategoryDao();
    // Id 7 exists under both accounts, so the answers below show that the account, not the id
    // alone, picks the row.
    dao.insertCategories(Arrays.asList(new VodCategoryBean("a", "7", "Action & Adventure", 0, 1),
        new VodCategoryBean("a", "8", "Action", 0, 1), new VodCategoryBean("b", "7", "Drama", 0, 1)));
    assertEquals("Action & Adventure", dao.findCategory("a", 7, 1).getCategoryName());
    assertEquals("Drama", dao.findCategory("b", 7, 1).getCategoryName());
    // Account a has id 7 only under type 1, so asking under type 2 finds nothing.
    assertNull(dao.findCategory("a", 7, 2));
    // Account a's two names come back in the order inserted, and b's Drama is left out.
    assertEquals(Arrays.asList("Action & Adventure", "Action"), names(dao.getByType("a", 1)));
    // every keyword must match, and only within the account
    assertEquals(Arrays.asList("Action & Adventure"),
        names(dao.findCategoriesByAllKeywords("a", Arrays.asList("Action", "Adventure"))));
    // Only account a's type-1 rows are deleted, and b's Drama stays.
    dao.deleteCategories("a", 1);
    assertEquals(Arrays.asList("Drama"), names(dao.getByType("b", 1)));
    assertEquals(0, dao.getByType("a", 1).size());
  }

  @Test
  public void pagesTakeLimitThenOffsetAndDeletesKeepOtherTypes() {
    VodDataDao dao = db.getVodDataDao();
    List<VodDataBean> vods = new ArrayList<>();
    // Five type-1 films with ids 1 to 5 and one type-2 show, all under account a.
    for (int id = 1; id <= 5; id++) vods.add(new VodDataBean("a", 1, id, "9", "Film " + id, "", 0, "5"));
    vods.add(new VodDataBean("a", 2, 6, "9", "Show", "", 0, "5"));
    dao.insertVods(vods);
    // Limit 2, offset 2: the rows run 5, 4, 3, 2, 1. The first two are skipped and the next two,
    // ids 3 and 2, are returned.
    List<VodDataBean> page = dao.findDataByType("a", 1, 2, 2);
    assertEquals(Arrays.asList(3, 2), Arrays.asList(page.get(0).getVodId(), page.get(1).getVodId()));
    assertEquals("Film 4", dao.findVod("a", 1, 4).getName());
    // The same type and id under another account finds nothing.
    assertNull(dao.findVod("b", 1, 4));
    // Deleting type 1 leaves the type-2 show, which still counts as 1.
    dao.deleteVods("a", 1);
    assertEquals(0, dao.countData("a", 1));
    assertEquals(1, dao.countData("a", 2));
  }

  @Test
  public void savingATitleAgainReplacesItsRecord() {
    VodRecordDao dao = db.getVodRecordDao();
    // Both saves share account a, type 1 and id 5. The second, with last play time 20, replaces
    // the first instead of adding a row.
    dao.save(new VodRecordBean("a", 1, 5, "9", "Film", "", 0, 0, 0, 10, "{}", "{}", 0, ""));
    dao.save(new VodRecordBean("a", 1, 5, "9", "Film", "", 1, 0, 0, 20, "{}", "{}", 0, ""));
    assertEquals(1, dao.findAllRecords("a").size());
    assertEquals(20, dao.getRecord("a", 1, 5).getLastPlayTime());
    assertEquals(1, dao.findRecordsByUser("a").size());
  }
}
