/*
 * Binds the dialog_list layout to a single ListView field: inflate inflates the layout and passes
 * its root to bind, which looks up select_lv_choose and wraps it together with the root. If that
 * child is missing, bind throws a NullPointerException naming the id, and the root must be a
 * ConstraintLayout or the cast fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;

public final class ListDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ListView list;

  public ListDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ListView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // still returning the layout's own root, which bind needs; passing true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.select_lv_choose;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new ListDialogBinding((ConstraintLayout) rootView, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
