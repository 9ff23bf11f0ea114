/*
 * Builds the table that pairs each item presenter with the container type and the row or grid
 * presenter that lays it out. Each registerPresenter call names the container class, a configured
 * presenter instance and the item presenter class. Every ListRow presenter has its shadow, select
 * effect and child rounded corners turned off. VodPresenter instead goes to a five-column vertical
 * grid for ArrayObjectAdapter content.
 */
package app.cinema.vodrow;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.VerticalGridPresenter;

public class VodPresenterSelector extends TypedPresenterSelector {
    public VodPresenterSelector() {
        // One DefaultRowPresenter instance is shared by six item presenters, so any change to its
        // settings affects all of their rows.
        DefaultRowPresenter defaultRowPresenter = new DefaultRowPresenter();
        defaultRowPresenter.setShadowEnabled(false);
        defaultRowPresenter.setSelectEffectEnabled(false);
        defaultRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, defaultRowPresenter, VodItemPresenter.class);
        registerPresenter(ListRow.class, defaultRowPresenter, BrandPresenter.class);
        registerPresenter(ListRow.class, defaultRowPresenter, CategoryPresenter2.class);
        registerPresenter(ListRow.class, defaultRowPresenter, MyStuffFilterPresenter.class);
        registerPresenter(ListRow.class, defaultRowPresenter, BannerPresenter.class);
        registerPresenter(ListRow.class, defaultRowPresenter, CategoryPresenter.class);

        // TopTenPresenter and TopTenGridPresenter each get their own ZoomRowPresenter; the two
        // differ only in the constructor argument, 1 here and 2 below.
        ZoomRowPresenter zoomRowPresenter = new ZoomRowPresenter(1);
        zoomRowPresenter.setShadowEnabled(false);
        zoomRowPresenter.setSelectEffectEnabled(false);
        zoomRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, zoomRowPresenter, TopTenPresenter.class);

        // GenrePresenter alone uses PlainRowPresenter, and VodBannerPresenter, VodLatestPresenter
        // and VodRecordPresenter each have a dedicated row presenter class below.
        PlainRowPresenter plainRowPresenter = new PlainRowPresenter();
        plainRowPresenter.setShadowEnabled(false);
        plainRowPresenter.setSelectEffectEnabled(false);
        plainRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, plainRowPresenter, GenrePresenter.class);

        ZoomRowPresenter zoomRowPresenter1 = new ZoomRowPresenter(2);
        zoomRowPresenter1.setShadowEnabled(false);
        zoomRowPresenter1.setSelectEffectEnabled(false);
        zoomRowPresenter1.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, zoomRowPresenter1, TopTenGridPresenter.class);

        BannerRowPresenter bannerRowPresenter = new BannerRowPresenter();
        bannerRowPresenter.setShadowEnabled(false);
        bannerRowPresenter.setSelectEffectEnabled(false);
        bannerRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, bannerRowPresenter, VodBannerPresenter.class);

        HeaderlessRowPresenter headerlessRowPresenter = new HeaderlessRowPresenter();
        headerlessRowPresenter.setShadowEnabled(false);
        headerlessRowPresenter.setSelectEffectEnabled(false);
        headerlessRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, headerlessRowPresenter, VodLatestPresenter.class);

        // VodPresenter is the only item presenter registered under ArrayObjectAdapter, and it uses a
        // FocusGridPresenterSetup instead of a row presenter.
        VerticalGridPresenter gridRowPresenterSetup = new FocusGridPresenterSetup();
        // Unlike every row presenter registered here, the grid keeps shadows on. It lays
        // VodPresenter tiles out five per row.
        gridRowPresenterSetup.setShadowEnabled(true);
        gridRowPresenterSetup.setKeepChildForeground(false);
        gridRowPresenterSetup.setNumberOfColumns(5);
        registerPresenter(ArrayObjectAdapter.class, gridRowPresenterSetup, VodPresenter.class);

        RecordRowPresenter recordRowPresenter = new RecordRowPresenter();
        recordRowPresenter.setShadowEnabled(false);
        recordRowPresenter.setSelectEffectEnabled(false);
        recordRowPresenter.enableChildRoundedCorners(false);
        registerPresenter(ListRow.class, recordRowPresenter, VodRecordPresenter.class);

    }
}
