/*
 * Binds the fragment_category layout, whose root must be a ConstraintLayout, to typed fields for
 * its two required children. inflate builds the tree and passes its root to bind, which returns
 * the holder only if both children are found and otherwise throws with the missing id's resource
 * name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.TabVerticalGridView;
import com.android.cinema.view.ITextView;

public final class CategoryBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TabVerticalGridView categoryVgTop;

  @NonNull
  public final ITextView myStuff;

  public CategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabVerticalGridView categoryVgTop, @NonNull ITextView myStuff) {
    this.rootView = rootView;
    this.categoryVgTop = categoryVgTop;
    this.myStuff = myStuff;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If category_vg_top is absent the block is left at once and my_stuff is never looked up, so a
    // layout lacking both reports only category_vg_top.
    missingId: {
      id = R.id.category_vg_top;
      TabVerticalGridView categoryVgTop = ViewBindings.findChildViewById(rootView, id);
      if (categoryVgTop == null) {
        break missingId;
      }

      id = R.id.my_stuff;
      // The view under my_stuff must be an ITextView or a subclass of it, or this assignment
      // throws ClassCastException.
      ITextView myStuff = ViewBindings.findChildViewById(rootView, id);
      if (myStuff == null) {
        break missingId;
      }

      return new CategoryBinding((ConstraintLayout) rootView, categoryVgTop, myStuff);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
