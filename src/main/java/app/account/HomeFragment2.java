/*
 * Builds the category browse screen as a vertical list of ListRows: a genre row followed by up to
 * three collection rows drawn from AppConfig2 lists. onViewCreated installs the outer adapter,
 * then loadRows shows the loading state and posts loadGenres to mBaseHandler. loadGenres adds the
 * genre row directly and queues each non-empty collection row as a further post. Every row's
 * presenter records the card that gains focus in focusedView, and a "backHomeFragment" event
 * restores focus to that card while the fragment is resumed.
 */
package app.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;

import com.android.cinema.R;
import com.android.cinema.bean.data.CategoryBean;

import app.binding.CategoryBinding;
import app.ui.base.LoadingFragment;

import java.util.List;

import app.cinema.atv.AppConfig2;
import app.cinema.atv.VodTools;
import app.cinema.vodrow.BrandPresenter;
import app.cinema.vodrow.CategoryPresenter2;
import app.cinema.vodrow.CategoryPresenter;
import app.cinema.vodrow.VodPresenterSelector;
import app.net.http.GenreTranslator;

import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.Subscriber;
import top.jessi.eventbus.bean.EventBean;

public class HomeFragment2 extends LoadingFragment {
    public ArrayObjectAdapter rowsAdapter;
    public CategoryBinding binding;
    /**
     * Set only by getInstance, which creates it lazily on first call.
     */
    public static HomeFragment2 instance;
    /**
     * Last card that took focus in any row; restoreFocus uses it once and then clears it.
     */
    public View focusedView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CategoryBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rowsAdapter = new ArrayObjectAdapter(new VodPresenterSelector());
        ItemBridgeAdapter cardAdapter = new ItemBridgeAdapter(rowsAdapter);
        binding.categoryVgTop.setAdapter(cardAdapter);

        loadRows();
    }

    public final void loadRows() {
        postShow();
        final HomeFragment2 fragment = HomeFragment2.this;
        // Row building runs later on mBaseHandler's looper rather than inside this call.
        mBaseHandler.post(fragment::loadGenres);
    }

    // Builds the genre row, queues the collection rows and hides the loading state
    private void loadGenres() {
        // Kids flavors set content type 3 on the shared HomeFragment instance, and every other
        // build sets 0.
        if (AppConfig2.isPartnerKidsFlavor || AppConfig2.isKidsFlavor) {
            HomeFragment.Companion.getInstance().setContentType(3);
        } else {
            HomeFragment.Companion.getInstance().setContentType(0);
        }
        List<CategoryBean> genres = VodTools.buildCategoryList(getContext());
        CategoryPresenter2 categoryPresenter = new CategoryPresenter2(getParentFragmentManager());
        categoryPresenter.setOnListener(view -> onGenreRowFocused(view));
        ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(categoryPresenter);
        rowAdapter.addAll(0, genres);

        HeaderItem header = new HeaderItem(getString(R.string.browse_by_genre));
        ListRow row = new ListRow(header, rowAdapter);
        // Only the genre row is added synchronously, so it is always the first row.
        rowsAdapter.add(row);
        // Each add call posts its row, so those rows are added after this method returns, in
        // posting order: the brand row, then the collection row, then the temporary collection
        // row. postDismiss below therefore runs before they appear.
        addTertiaryRow();
        addPrimaryRow();
        addSecondaryRow();
        postDismiss();
        binding.categoryVgTop.requestFocus();
    }

    public final void addPrimaryRow() {
        // A row whose source list is empty is skipped entirely, so the screen may hold only the
        // genre row.
        if (!AppConfig2.collectionList.isEmpty()) {
            CategoryPresenter2 categoryPresenter = new CategoryPresenter2(getParentFragmentManager());
            categoryPresenter.setOnListener(view -> onPrimaryRowFocused(view));
            ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(categoryPresenter);
            rowAdapter.addAll(0, AppConfig2.collectionList);

            HeaderItem header = new HeaderItem(GenreTranslator.getGenreName(requireContext(), "Coleção"));
            ListRow row = new ListRow(header, rowAdapter);
            mBaseHandler.post(() -> postPrimaryRow(row));
        }
    }

    public final void addSecondaryRow() {
        if (!AppConfig2.tempCollectionList.isEmpty()) {
            // This row uses CategoryPresenter rather than CategoryPresenter2, with the same focus
            // tracking.
            CategoryPresenter categoryPresenter = new CategoryPresenter(getParentFragmentManager());
            categoryPresenter.setOnListener(view -> onSecondaryRowFocused(view));
            ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(categoryPresenter);
            rowAdapter.addAll(0, AppConfig2.tempCollectionList);

            HeaderItem header = new HeaderItem(GenreTranslator.getGenreName(requireContext(), "Coleção"));
            ListRow row = new ListRow(header, rowAdapter);
            mBaseHandler.post(() -> postSecondaryRow(row));
        }

    }

    public final void addTertiaryRow() {
        if (!AppConfig2.checkCollectionList.isEmpty()) {
            // BrandPresenter registers its callback through setListener instead of setOnListener.
            BrandPresenter categoryPresenter = new BrandPresenter(getParentFragmentManager());
            categoryPresenter.setListener(view -> onTertiaryRowFocused(view));
            ArrayObjectAdapter rowAdapter = new ArrayObjectAdapter(categoryPresenter);
            rowAdapter.addAll(0, AppConfig2.checkCollectionList);

            HeaderItem header = new HeaderItem(getString(R.string.max_universe));
            ListRow row = new ListRow(header, rowAdapter);
            mBaseHandler.post(() -> postTertiaryRow(row));
        }
    }

    /**
     * All four focus callbacks do the same thing: the last focused card wins, whatever row it is
     * in.
     */
    private void onPrimaryRowFocused(View view) {
        focusedView = view;
    }

    private void onSecondaryRowFocused(View view) {
        focusedView = view;
    }

    private void onTertiaryRowFocused(View view) {
        focusedView = view;
    }

    private void onGenreRowFocused(View view) {
        focusedView = view;
    }

    private void postPrimaryRow(ListRow row) {
        rowsAdapter.add(row);
    }

    private void postSecondaryRow(ListRow row) {
        rowsAdapter.add(row);
    }

    private void postTertiaryRow(ListRow row) {
        rowsAdapter.add(row);
    }

    @Subscriber
    public void onEventMainThread(EventBean<?> event) {
        String tag = event.getMessage();
        // Only this tag is handled; any other event is ignored.
        if ("backHomeFragment".equals(tag)) {
            final HomeFragment2 fragment = HomeFragment2.this;
            mBaseHandler.postDelayed(fragment::restoreFocus, 50);
        }
    }

    private void restoreFocus() {
        // The grid gets focus first, so focus lands in this screen even with no remembered card.
        // Because focusedView is cleared after use, a second event only focuses the grid.
        binding.categoryVgTop.requestFocus();
        if (focusedView != null) {
            focusedView.requestFocus();
            focusedView = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means events arriving while paused are
        // not delivered and cannot move focus.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    public static HomeFragment2 getInstance() {
        if (instance == null) {
            instance = new HomeFragment2();
        }
        return instance;
    }
}
