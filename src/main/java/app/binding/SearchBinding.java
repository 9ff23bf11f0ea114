/*
 * Gathers the views of the activity_search layout: text views, edit texts, buttons, an image view
 * pair, a grid, two included key layouts, linear and progress views, and three plain views.
 * inflate only inflates activity_search and defers to bind. bind looks up every id in a fixed
 * order and stops at the first one that is missing, throwing a NullPointerException that names it.
 * The two includes are found as plain views and turned into their own bindings on the spot, and
 * the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.view.IButton;
import com.android.cinema.view.IEditText;
import com.android.cinema.view.ITextView;

public final class SearchBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView lockTitle;

  @NonNull
  public final EditText lockPassword;

  @NonNull
  public final Button lockSubmit;

  @NonNull
  public final ImageView lockIcon;

  /**
   * IButton, IEditText and ITextView are the project's own view types; the lookup result is cast
   * to them on assignment, so the views at those ids must be of those classes.
   */
  @NonNull
  public final IButton backButton;

  @NonNull
  public final Button searchSubmit;

  @NonNull
  public final IEditText searchInfo;

  @NonNull
  public final GridView searchList;

  /**
   * Holds the binding made by SearchKeyboardBinding.bind from the view found at
   * search_include_letter_key, not that view itself.
   */
  @NonNull
  public final SearchKeyboardBinding letterKeys;

  /**
   * Likewise built by SearchKeypadBinding.bind from the view at search_include_number_key.
   */
  @NonNull
  public final SearchKeypadBinding numberKeys;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ITextView title;

  @NonNull
  public final ITextView total;

  /**
   * leftView, lineView and loadingCover are typed as plain View, so any view class at their ids is
   * accepted.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final View lineView;

  @NonNull
  public final View loadingCover;

  public SearchBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lockTitle,
      @NonNull EditText lockPassword, @NonNull Button lockSubmit, @NonNull ImageView lockIcon,
      @NonNull IButton backButton, @NonNull Button searchSubmit, @NonNull IEditText searchInfo,
      @NonNull GridView searchList, @NonNull SearchKeyboardBinding letterKeys,
      @NonNull SearchKeypadBinding numberKeys, @NonNull ImageView background,
      @NonNull LinearLayout lockLayout, @NonNull ProgressBar progressBar, @NonNull ITextView title,
      @NonNull ITextView total, @NonNull View leftView, @NonNull View lineView,
      @NonNull View loadingCover) {
    this.rootView = rootView;
    this.lockTitle = lockTitle;
    this.lockPassword = lockPassword;
    this.lockSubmit = lockSubmit;
    this.lockIcon = lockIcon;
    this.backButton = backButton;
    this.searchSubmit = searchSubmit;
    this.searchInfo = searchInfo;
    this.searchList = searchList;
    this.letterKeys = letterKeys;
    this.numberKeys = numberKeys;
    this.background = background;
    this.lockLayout = lockLayout;
    this.progressBar = progressBar;
    this.title = title;
    this.total = total;
    this.leftView = leftView;
    this.lineView = lineView;
    this.loadingCover = loadingCover;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so attachToParent must stay false here; no container supplies layout
    // params for the inflated root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; attaching is done
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the message names the
      // earliest one; a layout lacking both lock_title and search_grid_list reports lock_title.
      id = R.id.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      id = R.id.oklist_et_psw;
      EditText lockPassword = ViewBindings.findChildViewById(rootView, id);
      if (lockPassword == null) {
        break missingId;
      }

      id = R.id.oklistLock_btn_submit;
      Button lockSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lockSubmit == null) {
        break missingId;
      }

      id = R.id.oklistLock_iv_lock;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      id = R.id.search_btn_back;
      IButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.search_btn_submit;
      Button searchSubmit = ViewBindings.findChildViewById(rootView, id);
      if (searchSubmit == null) {
        break missingId;
      }

      id = R.id.search_et_info;
      IEditText searchInfo = ViewBindings.findChildViewById(rootView, id);
      if (searchInfo == null) {
        break missingId;
      }

      id = R.id.search_grid_list;
      GridView searchList = ViewBindings.findChildViewById(rootView, id);
      if (searchList == null) {
        break missingId;
      }

      id = R.id.search_include_letter_key;
      // The include is first found as a plain View and then bound right away, before
      // search_include_number_key is looked up; it reaches the result only through
      // bindingLetterKeys.
      View letterKeys = ViewBindings.findChildViewById(rootView, id);
      if (letterKeys == null) {
        break missingId;
      }
      SearchKeyboardBinding bindingLetterKeys = SearchKeyboardBinding.bind(letterKeys);

      id = R.id.search_include_number_key;
      View numberKeys = ViewBindings.findChildViewById(rootView, id);
      if (numberKeys == null) {
        break missingId;
      }
      // Same pattern for the number-key include; the raw view is not kept as a field.
      SearchKeypadBinding bindingNumberKeys = SearchKeypadBinding.bind(numberKeys);

      id = R.id.search_iv_background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.search_ll_lock;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = R.id.search_progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.search_tv_title;
      ITextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.search_tv_total;
      ITextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.search_view_left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.search_view_line;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.search_view_loadingCover;
      View loadingCover = ViewBindings.findChildViewById(rootView, id);
      if (loadingCover == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast of rootView is the last check and
      // throws ClassCastException if the layout root is not a ConstraintLayout.
      return new SearchBinding((ConstraintLayout) rootView, lockTitle, lockPassword, lockSubmit,
          lockIcon, backButton, searchSubmit, searchInfo, searchList, bindingLetterKeys,
          bindingNumberKeys, background, lockLayout, progressBar, title, total, leftView, lineView,
          loadingCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
