package app.cinema.vodrow;

import androidx.leanback.widget.b_2;
import androidx.leanback.widget.l0_2;
import androidx.leanback.widget.y1_2;

/**
 * Maps each item presenter class to the row presenter that hosts it. Several item presenters can
 * share one row presenter instance.
 */
public class VodPresenterSelector extends TypedPresenterSelector {
    public VodPresenterSelector() {
        // This single instance serves the six item presenters registered below it.
        DefaultRowPresenter defaultRowPresenter = new DefaultRowPresenter();
        defaultRowPresenter.a0(false);
        defaultRowPresenter.F(false);
        defaultRowPresenter.Z(false);
        registerPresenter(l0_2.class, defaultRowPresenter, VodItemPresenter.class);
        registerPresenter(l0_2.class, defaultRowPresenter, BrandPresenter.class);
        registerPresenter(l0_2.class, defaultRowPresenter, CategoryPresenter2.class);
        registerPresenter(l0_2.class, defaultRowPresenter, MyStuffFilterPresenter.class);
        registerPresenter(l0_2.class, defaultRowPresenter, BannerPresenter.class);
        registerPresenter(l0_2.class, defaultRowPresenter, CategoryPresenter.class);

        // TopTenPresenter and TopTenGridPresenter get separate ZoomRowPresenter instances, built
        // with 1 and 2.
        ZoomRowPresenter zoomRowPresenter = new ZoomRowPresenter(1);
        zoomRowPresenter.a0(false);
        zoomRowPresenter.F(false);
        zoomRowPresenter.Z(false);
        registerPresenter(l0_2.class, zoomRowPresenter, TopTenPresenter.class);

        PlainRowPresenter plainRowPresenter = new PlainRowPresenter();
        plainRowPresenter.a0(false);
        plainRowPresenter.F(false);
        plainRowPresenter.Z(false);
        registerPresenter(l0_2.class, plainRowPresenter, GenrePresenter.class);

        ZoomRowPresenter zoomRowPresenter1 = new ZoomRowPresenter(2);
        zoomRowPresenter1.a0(false);
        zoomRowPresenter1.F(false);
        zoomRowPresenter1.Z(false);
        registerPresenter(l0_2.class, zoomRowPresenter1, TopTenGridPresenter.class);

        BannerRowPresenter bannerRowPresenter = new BannerRowPresenter();
        bannerRowPresenter.a0(false);
        bannerRowPresenter.F(false);
        bannerRowPresenter.Z(false);
        registerPresenter(l0_2.class, bannerRowPresenter, VodBannerPresenter.class);

        HeaderlessRowPresenter headerlessRowPresenter = new HeaderlessRowPresenter();
        headerlessRowPresenter.a0(false);
        headerlessRowPresenter.F(false);
        headerlessRowPresenter.Z(false);
        registerPresenter(l0_2.class, headerlessRowPresenter, VodLatestPresenter.class);

        // VodPresenter is the only item presenter registered under b_2, and it uses a
        // FocusGridPresenterSetup instead of a row presenter.
        y1_2 gridRowPresenterSetup = new FocusGridPresenterSetup();
        gridRowPresenterSetup.y(true);
        gridRowPresenterSetup.w(false);
        gridRowPresenterSetup.x(5);
        registerPresenter(b_2.class, gridRowPresenterSetup, VodPresenter.class);

        RecordRowPresenter recordRowPresenter = new RecordRowPresenter();
        recordRowPresenter.a0(false);
        recordRowPresenter.F(false);
        recordRowPresenter.Z(false);
        registerPresenter(l0_2.class, recordRowPresenter, VodRecordPresenter.class);

    }
}
