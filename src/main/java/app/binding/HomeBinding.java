/*
 * Binds the fragment_home layout, a FrameLayout root with twelve required children, to typed
 * fields. Either inflate overload builds the tree and passes the root to bind. bind looks up the
 * children in field-name order and builds the holder, or throws naming the first id missing in
 * that order. Visibility plays no part: a child that is present but hidden still satisfies bind,
 * while a missing one fails the whole binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.AppVerticalGridView;
import com.android.cinema.hbo.view.TabHorizontalGridView;
import com.android.cinema.hbo.view.TabVerticalGridView;

public final class HomeBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed TabVerticalGridView despite sharing the hg prefix with the horizontal hgTitle; the field
   * type, not the name, decides which class the view under hg_content must be.
   */
  @NonNull
  public final TabVerticalGridView hgContent;

  @NonNull
  public final TabHorizontalGridView hgTitle;

  @NonNull
  public final TabHorizontalGridView homeHgCategory;

  @NonNull
  public final LinearLayout homeLlContent;

  @NonNull
  public final NestedScrollView homeScrollView;

  /**
   * Two grid types sit under the home_vg ids, AppVerticalGridView here and TabVerticalGridView for
   * the next field, so each id must hold the matching class.
   */
  @NonNull
  public final AppVerticalGridView homeVgGridCategoryContent;

  @NonNull
  public final TabVerticalGridView homeVgVerCategoryContent;

  @NonNull
  public final LinearLayout llLock;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final EditText oklistEtPsw;

  @NonNull
  public final Button oklistLockBtnSubmit;

  @NonNull
  public final ImageView oklistLockIvLock;

  /**
   * Keeps the thirteen arguments as given; several share a type, such as hgTitle and
   * homeHgCategory, so an argument swap in a direct call compiles and only shows at run time.
   */
  public HomeBinding(@NonNull FrameLayout rootView, @NonNull TabVerticalGridView hgContent,
      @NonNull TabHorizontalGridView hgTitle, @NonNull TabHorizontalGridView homeHgCategory,
      @NonNull LinearLayout homeLlContent, @NonNull NestedScrollView homeScrollView,
      @NonNull AppVerticalGridView homeVgGridCategoryContent,
      @NonNull TabVerticalGridView homeVgVerCategoryContent, @NonNull LinearLayout llLock,
      @NonNull TextView lockTitle, @NonNull EditText oklistEtPsw,
      @NonNull Button oklistLockBtnSubmit, @NonNull ImageView oklistLockIvLock) {
    this.rootView = rootView;
    this.hgContent = hgContent;
    this.hgTitle = hgTitle;
    this.homeHgCategory = homeHgCategory;
    this.homeLlContent = homeLlContent;
    this.homeScrollView = homeScrollView;
    this.homeVgGridCategoryContent = homeVgGridCategoryContent;
    this.homeVgVerCategoryContent = homeVgVerCategoryContent;
    this.llLock = llLock;
    this.lockTitle = lockTitle;
    this.oklistEtPsw = oklistEtPsw;
    this.oklistLockBtnSubmit = oklistLockBtnSubmit;
    this.oklistLockIvLock = oklistLockIvLock;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout_* attributes are not converted into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies LayoutParams here; inflating with attachToRoot false keeps the
    // returned view the layout's root, so bind and its FrameLayout cast see the right view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is assigned before its lookup, so a break leaves id at the failing one. For example,
    // if ll_lock and lock_title are both absent, seven lookups succeed, id stops at R.id.ll_lock
    // and the message never mentions lock_title.
    missingId: {
      id = R.id.hg_content;
      TabVerticalGridView hgContent = ViewBindings.findChildViewById(rootView, id);
      if (hgContent == null) {
        break missingId;
      }

      id = R.id.hg_title;
      TabHorizontalGridView hgTitle = ViewBindings.findChildViewById(rootView, id);
      if (hgTitle == null) {
        break missingId;
      }

      id = R.id.home_hg_category;
      TabHorizontalGridView homeHgCategory = ViewBindings.findChildViewById(rootView, id);
      if (homeHgCategory == null) {
        break missingId;
      }

      id = R.id.home_ll_content;
      LinearLayout homeLlContent = ViewBindings.findChildViewById(rootView, id);
      if (homeLlContent == null) {
        break missingId;
      }

      id = R.id.home_scrollView;
      NestedScrollView homeScrollView = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollView == null) {
        break missingId;
      }

      id = R.id.home_vg_gridCategoryContent;
      AppVerticalGridView homeVgGridCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (homeVgGridCategoryContent == null) {
        break missingId;
      }

      id = R.id.home_vg_verCategoryContent;
      TabVerticalGridView homeVgVerCategoryContent = ViewBindings.findChildViewById(rootView, id);
      if (homeVgVerCategoryContent == null) {
        break missingId;
      }

      id = R.id.ll_lock;
      LinearLayout llLock = ViewBindings.findChildViewById(rootView, id);
      if (llLock == null) {
        break missingId;
      }

      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.oklist_et_psw;
      EditText oklistEtPsw = ViewBindings.findChildViewById(rootView, id);
      if (oklistEtPsw == null) {
        break missingId;
      }

      id = R.id.oklistLock_btn_submit;
      Button oklistLockBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (oklistLockBtnSubmit == null) {
        break missingId;
      }

      id = R.id.oklistLock_iv_lock;
      ImageView oklistLockIvLock = ViewBindings.findChildViewById(rootView, id);
      if (oklistLockIvLock == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout; this cast is the only check of that and runs after
      // all twelve children were found.
      return new HomeBinding((FrameLayout) rootView, hgContent, hgTitle, homeHgCategory,
          homeLlContent, homeScrollView, homeVgGridCategoryContent, homeVgVerCategoryContent,
          llLock, lockTitle, oklistEtPsw, oklistLockBtnSubmit, oklistLockIvLock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
