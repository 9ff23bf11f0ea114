/*
 * Wraps an already inflated loading screen whose root is a FrameLayout, gathering its background
 * image, percentage text and progress bar into final fields. bind is its only factory: it casts
 * the root, then fetches the three children by id in a fixed order. It either returns a filled
 * binding or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.cinema.R;
import androidx.viewbinding.ViewBindings;

public final class LoginLoadingBinding {
  /**
   * Holds the same FrameLayout object as loadingLayout, because bind passes the root in for both.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final FrameLayout loadingLayout;

  @NonNull
  public final ImageView loginLoadingIvBackground;

  @NonNull
  public final TextView percentText;

  @NonNull
  public final ProgressBar progressBar;

  public LoginLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout loginLoading,
      @NonNull ImageView loginLoadingIvBackground, @NonNull TextView loginTvProgress,
      @NonNull ProgressBar progressPb) {
    this.root = rootView;
    this.loadingLayout = loginLoading;
    this.loginLoadingIvBackground = loginLoadingIvBackground;
    this.percentText = loginTvProgress;
    this.progressBar = progressPb;
  }

  @NonNull
  public static LoginLoadingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // even when every child is present.
      FrameLayout loginLoading = (FrameLayout) rootView;

      id = R.id.loginLoading_iv_background;
      ImageView loginLoadingIvBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginLoadingIvBackground == null) {
        break missingId;
      }

      id = R.id.login_tv_progress;
      TextView loginTvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvProgress == null) {
        break missingId;
      }

      id = R.id.progress_pb;
      ProgressBar progressPb = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressPb == null) {
        break missingId;
      }

      return new LoginLoadingBinding(loginLoading, loginLoading, loginLoadingIvBackground,
          loginTvProgress, progressPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // id still holds the value set just before the failed lookup, so the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
