/*
 * Connects the dialog_progress layout to typed fields. inflate builds the view tree from that
 * layout and hands it to bind, which fetches seven children by id and wraps them with the
 * ConstraintLayout root. Callers that already hold an inflated tree may call bind directly. A
 * missing child ends in a NullPointerException naming its id, and a child or root of the wrong
 * class ends in a ClassCastException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import androidx.viewbinding.ViewBindings;

public final class ProgressDialogBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button progressBtnNegative;

  @NonNull
  public final Button progressBtnPositive;

  @NonNull
  public final ImageView progressIvTips;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Filled from progress_tv_current. Like progressBar (progress_pb) and titleText
   * (progress_tv_title), the field name differs from its id, so search by id when tracing it to
   * the layout.
   */
  @NonNull
  public final TextView currentText;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View because bind applies no cast to this child.
   */
  @NonNull
  public final View progressViewLine;

  public ProgressDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button progressBtnNegative, @NonNull Button progressBtnPositive,
      @NonNull ImageView progressIvTips, @NonNull ProgressBar progressPb,
      @NonNull TextView progressTvCurrent, @NonNull TextView progressTvTitle,
      @NonNull View progressViewLine) {
    this.rootView = rootView;
    this.progressBtnNegative = progressBtnNegative;
    this.progressBtnPositive = progressBtnPositive;
    this.progressIvTips = progressIvTips;
    this.progressBar = progressPb;
    this.currentText = progressTvCurrent;
    this.titleText = progressTvTitle;
    this.progressViewLine = progressViewLine;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument inflate with a null parent and no attaching, so the
    // layout's root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so the returned
    // root is the layout's own root and not parent, while parent still supplies layout params when
    // given. If attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.progress_btn_negative;
      Button progressBtnNegative = (Button) ViewBindings.findChildViewById(rootView, id);
      if (progressBtnNegative == null) {
        break missingId;
      }

      id = R.id.progress_btn_positive;
      Button progressBtnPositive = (Button) ViewBindings.findChildViewById(rootView, id);
      if (progressBtnPositive == null) {
        break missingId;
      }

      id = R.id.progress_iv_tips;
      ImageView progressIvTips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIvTips == null) {
        break missingId;
      }

      id = R.id.progress_pb;
      ProgressBar progressPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      id = R.id.progress_tv_current;
      TextView progressTvCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTvCurrent == null) {
        break missingId;
      }

      id = R.id.progress_tv_title;
      TextView progressTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (progressTvTitle == null) {
        break missingId;
      }

      id = R.id.progress_view_line;
      View progressViewLine = ViewBindings.findChildViewById(rootView, id);
      if (progressViewLine == null) {
        break missingId;
      }

      // The root cast comes only after all seven lookups succeed, so a missing child is reported
      // before a root of the wrong type.
      return new ProgressDialogBinding((ConstraintLayout) rootView, progressBtnNegative,
          progressBtnPositive, progressIvTips, progressPb, progressTvCurrent, progressTvTitle,
          progressViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
