/*
 * Leanback list row presenter fixed at ZOOM_FACTOR_NONE, so focused cards keep their size.
 */
package app.cinema.vodrow;

import androidx.leanback.widget.FocusHighlight;
import androidx.leanback.widget.ListRowPresenter;

/**
 * Row presenter whose items do not zoom on focus.
 */
public class PlainRowPresenter extends ListRowPresenter {
    public PlainRowPresenter() {
        super(FocusHighlight.ZOOM_FACTOR_NONE);
    }
}
