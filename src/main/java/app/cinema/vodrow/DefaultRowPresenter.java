package app.cinema.vodrow;

import androidx.leanback.widget.ListRowPresenter;

/**
 * Row presenter for the rows VodPresenterSelector hands it, with ListRowPresenter's look.
 */
public class DefaultRowPresenter extends ListRowPresenter {
}
