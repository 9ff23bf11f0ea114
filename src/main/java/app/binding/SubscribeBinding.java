/*
 * Binds the activity_subscribe layout, whose root is a LinearLayout, to a button, an edit text and
 * two text views. inflate inflates the layout and passes its root to bind. bind finds
 * bt_pay_to_ship, ed_email2, login_tv_website and login_tv_websiteLabel in that order. It either
 * returns the binding or throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;

public final class SubscribeBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button payButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView websiteText;

  @NonNull
  public final TextView websiteLabel;

  /**
   * Stores the views as given without checks; callers that skip bind must supply non-null views
   * themselves.
   */
  public SubscribeBinding(@NonNull LinearLayout rootView, @NonNull Button payButton,
      @NonNull EditText emailInput, @NonNull TextView websiteText, @NonNull TextView websiteLabel) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.emailInput = emailInput;
    this.websiteText = websiteText;
    this.websiteLabel = websiteLabel;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; when attachToParent is true the view is
    // added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bt_pay_to_ship;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.ed_email2;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.login_tv_website;
      TextView websiteText = ViewBindings.findChildViewById(rootView, id);
      if (websiteText == null) {
        break missingId;
      }

      id = R.id.login_tv_websiteLabel;
      TextView websiteLabel = ViewBindings.findChildViewById(rootView, id);
      if (websiteLabel == null) {
        break missingId;
      }

      return new SubscribeBinding((LinearLayout) rootView, payButton, emailInput, websiteText,
          websiteLabel);
    }
    // getResourceName expands the numeric id into its full resource name for the message, so a
    // missing ed_email2 is reported by name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
