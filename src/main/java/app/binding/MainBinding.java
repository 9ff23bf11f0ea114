/*
 * Binds the activity_main layout, whose root must be a RelativeLayout, to five typed child fields.
 * Both inflate methods end in bind, which looks the children up in order and throws on the first
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.BrowseFrameLayout;

import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.LeftMenuView;

public final class MainBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final BrowseFrameLayout browseFrame;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ProgressBar mainLoading;

  @NonNull
  public final LeftMenuView leftMenu;

  @NonNull
  public final View transparentView;

  /**
   * Stores arguments by position; rlLeftMenu becomes leftMenu and transView becomes
   * transparentView.
   */
  public MainBinding(@NonNull RelativeLayout rootView,
      @NonNull BrowseFrameLayout browseFrameLayout, @NonNull ImageView ivBg,
      @NonNull ProgressBar mainLoading, @NonNull LeftMenuView rlLeftMenu,
      @NonNull View transView) {
    this.rootView = rootView;
    this.browseFrame = browseFrameLayout;
    this.ivBg = ivBg;
    this.mainLoading = mainLoading;
    this.leftMenu = rlLeftMenu;
    this.transparentView = transView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root. Attaching to a non-null parent
    // happens next, and a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding when all five ids are found under rootView. Otherwise it throws
   * NullPointerException naming the first missing id, or ClassCastException if a view or the root
   * has another type.
   */
  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.browseFrameLayout;
      BrowseFrameLayout browseFrameLayout = (BrowseFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (browseFrameLayout == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.main_loading;
      ProgressBar mainLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mainLoading == null) {
        break missingId;
      }

      id = R.id.rlLeftMenu;
      LeftMenuView rlLeftMenu = (LeftMenuView) ViewBindings.findChildViewById(rootView, id);
      if (rlLeftMenu == null) {
        break missingId;
      }

      id = R.id.transView;
      // There is no cast here: any View type is accepted for this id, so only its absence can
      // fail.
      View transView = ViewBindings.findChildViewById(rootView, id);
      if (transView == null) {
        break missingId;
      }

      // The RelativeLayout cast on rootView happens only after all five lookups succeed.
      return new MainBinding((RelativeLayout) rootView, browseFrameLayout, ivBg, mainLoading,
          rlLeftMenu, transView);
    }
    // Converts the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
