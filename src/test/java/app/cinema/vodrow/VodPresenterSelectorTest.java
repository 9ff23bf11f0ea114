/*
 * Checks which presenter VodPresenterSelector picks for rows and for plain adapters. It also binds
 * item presenters into real views to check their text and the new-title badge.
 */
package app.cinema.vodrow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import com.android.cinema.R;
import com.android.cinema.bean.VodDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VodPresenterSelectorTest {
  private final VodPresenterSelector selector = new VodPresenterSelector();

  @Test
  public void rowOfTabsGetsTheDefaultRowAndATabBindsIntoItsLayout() {
    ArrayObjectAdapter tabs = new ArrayObjectAdapter(new MyStuffFilterPresenter());
    tabs.add("My List");
    // A ListRow gets DefaultRowPresenter whatever presenter its adapter holds: tabs here, posters
    // below.
    assertTrue(selector.getPresenter(new ListRow(new HeaderItem("stuff"), tabs)) instanceof DefaultRowPresenter);

    Context context = RuntimeEnvironment.getApplication();
    // An adapter built with one presenter returns it for any item, so the item passed here, like
    // null below, is only a lookup key.
    Presenter tab = tabs.getPresenter("My List");
    // A bare FrameLayout serves as the parent the presenter inflates against.
    Presenter.ViewHolder holder = tab.onCreateViewHolder(new FrameLayout(context));
    tab.onBindViewHolder(holder, "My List");
    assertEquals("My List", ((TextView) holder.view.findViewById(R.id.tv_main_title)).getText().toString());
  }

  @Test
  public void posterRowBindsNameAndNewTipWhileTheItemIsUnderSevenDaysOld() {
    ArrayObjectAdapter posters = new ArrayObjectAdapter(new VodItemPresenter());
    ListRow row = new ListRow(new HeaderItem("movies"), posters);
    assertTrue(selector.getPresenter(row) instanceof DefaultRowPresenter);

    Presenter poster = posters.getPresenter(null);
    Presenter.ViewHolder holder = poster.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
    // Timestamps are in seconds. The first item is one hour old (now - 3600). The second is eight
    // days, 691200 s, old, on the other side of the seven-day limit.
    long now = System.currentTimeMillis() / 1000;
    poster.onBindViewHolder(holder, new VodDataBean("u", 1, 7, "3", "Fresh", "", now - 3600, "7"));
    assertEquals("Fresh", ((TextView) holder.view.findViewById(R.id.itemText)).getText().toString());
    assertEquals(View.VISIBLE, holder.view.findViewById(R.id.itemNewTips).getVisibility());
    // Unbinding and rebinding the same holder, as recycling does, checks that the badge is hidden
    // again and not left visible from the earlier bind.
    poster.onUnbindViewHolder(holder);
    poster.onBindViewHolder(holder, new VodDataBean("u", 1, 8, "3", "Old", "", now - 8 * 24 * 3600, "7"));
    assertEquals(View.GONE, holder.view.findViewById(R.id.itemNewTips).getVisibility());
  }

  @Test
  public void gridAdapterGetsTheFiveColumnGridAndOtherRowsFail() {
    // A plain adapter, not wrapped in a row, maps to the grid presenter with 5 columns.
    FocusGridPresenterSetup grid = (FocusGridPresenterSetup) selector.getPresenter(new ArrayObjectAdapter());
    assertEquals(5, grid.getNumberOfColumns());
    try {
      // A class with no registered presenter ends in a NullPointerException. The AssertionError
      // after the call fires only if it returns.
      selector.getPresenter("not a row");
      throw new AssertionError("unregistered item class was accepted");
    } catch (NullPointerException expected) {
    }
  }
}
