/*
 * View binding for the account-creation layout. inflate builds the layout and bind looks up the
 * progress bar and two text views. bind returns a holder of them, or throws naming the first id it
 * could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.android.cinema.R;

/**
 * Views of activity_create_account that CreateAccountActivity reaches through the binding; the form fields it finds by id.
 */
public final class CreateAccountBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView enjoyView;

  @NonNull
  public final TextView productNameView;

  /**
   * Holds views already found; bind is the path that checks them.
   */
  public CreateAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView enjoyView, @NonNull TextView productNameView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.enjoyView = enjoyView;
    this.productNameView = productNameView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflated unattached and added afterwards, so attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id always holds the id being looked up, so a break reports exactly that view.
      id = R.id.createAccount_pb_loading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.createAccount_tv_enjoy;
      TextView enjoyView = ViewBindings.findChildViewById(rootView, id);
      if (enjoyView == null) {
        break missingId;
      }

      id = R.id.createAccount_tv_titleName;
      TextView productNameView = ViewBindings.findChildViewById(rootView, id);
      if (productNameView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new CreateAccountBinding((ConstraintLayout) rootView, progressBar, enjoyView, productNameView);
    }
    // getResourceName gives the full package:type/name form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
