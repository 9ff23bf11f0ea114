/*
 * List row presenter that passes the caller's FocusHighlight zoom factor straight to
 * ListRowPresenter.
 */
package app.cinema.vodrow;

import androidx.leanback.widget.ListRowPresenter;

/**
 * Row presenter whose items zoom on focus by the given FocusHighlight factor.
 */
public class ZoomRowPresenter extends ListRowPresenter {
    public ZoomRowPresenter(int focusZoomFactor) {
        super(focusZoomFactor);
    }
}
