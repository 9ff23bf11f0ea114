/*
 * View binding for the history and favorites layout. bind finds the tab row, the grid and the
 * cover view, and returns them together or throws with the first missing id. inflate builds the
 * layout and passes its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.android.cinema.R;
import com.android.cinema.hbo.view.AppVerticalGridView;
import com.android.cinema.hbo.view.TabHorizontalGridView;

/**
 * Views of activity_history_and_favorite_hbo: the tab row, the card grid and the cover behind the tabs.
 */
public final class HistoryBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabHorizontalGridView tabs;

  @NonNull
  public final AppVerticalGridView content;

  @NonNull
  public final View overlay;

  public HistoryBinding(@NonNull FrameLayout rootView, @NonNull TabHorizontalGridView tabs, @NonNull AppVerticalGridView content, @NonNull View overlay) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.content = content;
    this.overlay = overlay;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand, so attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.activity_history_and_favorite_hbo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and id keeps the current one for the error below.
      id = R.id.hf_filter;
      TabHorizontalGridView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.hf_grid_list;
      AppVerticalGridView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.hf_view_loadingCover;
      // Typed as a plain View, so any view class with this id is accepted.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new HistoryBinding((FrameLayout) rootView, tabs, content, overlay);
    }
    // Reached only through a break, never after all three lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
