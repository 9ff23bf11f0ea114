/*
 * Holds typed references to the views of the activity_guard layout. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and fails on
 * the first one absent, so a binding exists only when all eleven children are found. The root
 * itself must be a ConstraintLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.android.cinema.R;

/**
 * Views of activity_guard: the trial notes and the three action buttons with their icon and label.
 */
public final class GuardActivityBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under guard_tv_tips1; field names differ from the layout ids, so bind is where the two
   * are matched.
   */
  @NonNull
  public final TextView trialBanner;

  /**
   * Found under guard_tv_tips2.
   */
  @NonNull
  public final TextView trialBadge;

  /**
   * The subscribe container, guard_ll_subscribe; its icon and label are separate text views,
   * guard_tv_subscribe1 and guard_tv_subscribe2.
   */
  @NonNull
  public final LinearLayout btnSubscribe;

  @NonNull
  public final TextView subscribeIcon;

  @NonNull
  public final TextView subscribeLabel;

  /**
   * The sign-in container, guard_ll_signin, with guard_tv_signin1 and guard_tv_signin2 as icon and
   * label.
   */
  @NonNull
  public final LinearLayout btnLogin;

  @NonNull
  public final TextView loginIcon;

  @NonNull
  public final TextView loginLabel;

  /**
   * The create-account container, guard_ll_create, with guard_tv_create1 and guard_tv_create2 as
   * icon and label.
   */
  @NonNull
  public final LinearLayout btnCreateAccount;

  @NonNull
  public final TextView createAccountIcon;

  @NonNull
  public final TextView createAccountLabel;

  /**
   * bind calls this only after every lookup succeeded, so each argument it passes is non-null.
   */
  public GuardActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView trialBanner, @NonNull TextView trialBadge, @NonNull LinearLayout btnSubscribe, @NonNull TextView subscribeIcon, @NonNull TextView subscribeLabel, @NonNull LinearLayout btnLogin, @NonNull TextView loginIcon, @NonNull TextView loginLabel, @NonNull LinearLayout btnCreateAccount, @NonNull TextView createAccountIcon, @NonNull TextView createAccountLabel) {
    this.rootView = rootView;
    this.trialBanner = trialBanner;
    this.trialBadge = trialBadge;
    this.btnSubscribe = btnSubscribe;
    this.subscribeIcon = subscribeIcon;
    this.subscribeLabel = subscribeLabel;
    this.btnLogin = btnLogin;
    this.loginIcon = loginIcon;
    this.loginLabel = loginLabel;
    this.btnCreateAccount = btnCreateAccount;
    this.createAccountIcon = createAccountIcon;
    this.createAccountLabel = createAccountLabel;
  }

  /**
   * Returns the top-level ConstraintLayout of the inflated layout.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuardActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, so bind receives the
    // ConstraintLayout; a given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_guard, parent, false);
    // A true attachToParent needs a non-null parent, which then gets the root appended as its last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuardActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // For example, if guard_ll_signin is absent, id holds that id when the break leaves the block,
    // and the views found before it are dropped.
    missingId: {
      id = R.id.guard_tv_tips1;
      // ViewBindings.findChildViewById searches the descendants of rootView but never rootView
      // itself.
      TextView trialBanner = ViewBindings.findChildViewById(rootView, id);
      if (trialBanner == null) {
        break missingId;
      }

      id = R.id.guard_tv_tips2;
      TextView trialBadge = ViewBindings.findChildViewById(rootView, id);
      if (trialBadge == null) {
        break missingId;
      }

      id = R.id.guard_ll_subscribe;
      LinearLayout btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.guard_tv_subscribe1;
      TextView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.guard_tv_subscribe2;
      TextView subscribeLabel = ViewBindings.findChildViewById(rootView, id);
      if (subscribeLabel == null) {
        break missingId;
      }

      id = R.id.guard_ll_signin;
      LinearLayout btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.guard_tv_signin1;
      TextView loginIcon = ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.guard_tv_signin2;
      TextView loginLabel = ViewBindings.findChildViewById(rootView, id);
      if (loginLabel == null) {
        break missingId;
      }

      id = R.id.guard_ll_create;
      LinearLayout btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.guard_tv_create1;
      TextView createAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (createAccountIcon == null) {
        break missingId;
      }

      id = R.id.guard_tv_create2;
      TextView createAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (createAccountLabel == null) {
        break missingId;
      }

      // Every child was found by this point; the cast throws ClassCastException when the root is
      // not a ConstraintLayout.
      return new GuardActivityBinding((ConstraintLayout) rootView, trialBanner, trialBadge, btnSubscribe, subscribeIcon, subscribeLabel, btnLogin, loginIcon, loginLabel, btnCreateAccount, createAccountIcon, createAccountLabel);
    }
    // Reached only through a break; getResourceName gives the full name of the missing id, and the
    // exception carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
