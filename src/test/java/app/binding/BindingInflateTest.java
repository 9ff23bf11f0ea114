/*
 * Inflates each screen, fragment and dialog layout from one themed Host context and asserts that a
 * view the code reaches is present. Most layouts go through their binding class, so a missing or
 * mistyped view fails inside inflate. Layouts without a binding are inflated by resource id and
 * probed with findViewById.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import binding.GuardActivityBinding;

import com.android.cinema.R;
import com.android.cinema.hbo.view.LeftMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every screen's layout inflates through its binding; a binding throws when a view it binds is
 * missing, and a cast fails when a view has another type. The app's own MyApp runs: the views read
 * AppConfig2, whose values come from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
  /** The screens' context: the app theme, and the menu listener LeftMenuView asks of its host. */
  static class Host extends ContextThemeWrapper implements LeftMenuView.MenuItemClickListener {
    /**
     * AppTheme lets the theme attributes that the layouts reference resolve during inflation.
     */
    Host() {
      super(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    }

    /**
     * Left empty: LeftMenuView only needs its host to implement the listener, and no click is ever
     * made.
     */
    @Override
    public void onMenuItemSelected(int position) {
    }
  }

  /**
   * JUnit creates a new test instance for each method, so every test gets its own Host and
   * inflater.
   */
  final LayoutInflater inflater = LayoutInflater.from(new Host());

  @Test
  public void loadingDialogInflatesThroughItsBinding() {
    LoadingDialogBinding binding = LoadingDialogBinding.inflate(inflater);
    assertNotNull(binding.progress);
  }

  @Test
  public void activityLayoutsInflateThroughTheirBindings() {
    // includePage is the binding of an included layout, so asserting a view inside it also checks
    // the included file.
    assertNotNull(LoginBinding.inflate(inflater).includePage.percentText);
    assertNotNull(HboLoginBinding.inflate(inflater).includePage.loadingLayout);
    assertNotNull(MainBinding.inflate(inflater).leftMenu);
    assertNotNull(PlayerBinding.inflate(inflater).gestureLayout);
    assertNotNull(RenewActivityBinding.inflate(inflater).getRoot());
    assertNotNull(SubscribeBinding.inflate(inflater).getRoot());
    assertNotNull(VodHboInfoBinding.inflate(inflater).getRoot());
    assertNotNull(GuardActivityBinding.inflate(inflater).btnCreateAccount);
    // The create-account button is looked up by id from the root, not through a binding field.
    assertNotNull(CreateAccountBinding.inflate(inflater).getRoot().findViewById(R.id.bt_create_account));
    // This layout is inflated with no parent and no binding, so each id the player needs is
    // checked with findViewById, which returns null for an id the layout lacks.
    View exo = inflater.inflate(R.layout.activity_play_exo, null);
    for (int id : new int[] {R.id.player_menu, R.id.playerView, R.id.progressBar, R.id.title,
        R.id.subtitleView, R.id.speed_net, R.id.currentTime, R.id.totalTime, R.id.exo_play_pause, R.id.timeBar}) {
      assertNotNull(exo.findViewById(id));
    }
  }

  @Test
  public void fragmentLayoutsInflateThroughTheirBindings() {
    assertNotNull(BrowseByGenreBinding.inflate(inflater).getRoot());
    assertNotNull(CategoryBinding.inflate(inflater).getRoot());
    assertNotNull(CollectionsBinding.inflate(inflater).getRoot());
    assertNotNull(HomeBinding.inflate(inflater).getRoot());
    assertNotNull(HotBinding.inflate(inflater).getRoot());
    assertNotNull(HistoryBinding.inflate(inflater).tabs);
    assertNotNull(SearchBinding.inflate(inflater).letterKeys.categoryList);
    assertNotNull(SettingsBinding.inflate(inflater).getRoot());
    assertNotNull(VodInfoMenuBinding.inflate(inflater).getRoot());
  }

  @Test
  public void dialogLayoutsInflateThroughTheirBindings() {
    assertNotNull(ChooseDialogBinding.inflate(inflater).positiveButton);
    assertNotNull(ListDialogBinding.inflate(inflater).list);
    assertNotNull(ProgressDialogBinding.inflate(inflater).currentText);
    // The player menu and recommend dialogs have no binding either and are probed by id.
    View tracks = inflater.inflate(R.layout.dialog_player_menu, null);
    assertNotNull(tracks.findViewById(R.id.playMenu_list_subtitle));
    assertNotNull(inflater.inflate(R.layout.dialog_recommend, null).findViewById(R.id.recommend_btn_start));
  }
}
