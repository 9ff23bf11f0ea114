/*
 * Binds the fragment_collections layout to typed fields: a FrameLayout root and seven required
 * children. inflate builds the tree, bind resolves each child by id and the constructor stores
 * them, with the same flow and failure rules as BrowseByGenreBinding. These seven ids are a subset
 * of the eleven that BrowseByGenreBinding.bind requires, and both cast the root to FrameLayout, so
 * any root accepted there is accepted here too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.TabVerticalGridView;

public final class CollectionsBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView browseIvBrand;

  @NonNull
  public final ImageView browseIvCover;

  @NonNull
  public final View browseIvCoverGradient;

  @NonNull
  public final RelativeLayout browseRlTop;

  @NonNull
  public final NestedScrollView browseSvContent;

  @NonNull
  public final TextView browseTvTitle;

  @NonNull
  public final TabVerticalGridView browseVgTop;

  /**
   * Assigns the seven views as given without checks; browseIvBrand and browseIvCover share a type,
   * so swapping them in a direct call still compiles.
   */
  public CollectionsBinding(@NonNull FrameLayout rootView, @NonNull ImageView browseIvBrand,
      @NonNull ImageView browseIvCover, @NonNull View browseIvCoverGradient,
      @NonNull RelativeLayout browseRlTop, @NonNull NestedScrollView browseSvContent,
      @NonNull TextView browseTvTitle, @NonNull TabVerticalGridView browseVgTop) {
    this.rootView = rootView;
    this.browseIvBrand = browseIvBrand;
    this.browseIvCover = browseIvCover;
    this.browseIvCoverGradient = browseIvCoverGradient;
    this.browseRlTop = browseRlTop;
    this.browseSvContent = browseSvContent;
    this.browseTvTitle = browseTvTitle;
    this.browseVgTop = browseVgTop;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout_* attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs;
    // attaching happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If browse_iv_cover_gradient is missing, the brand and cover lookups succeed, id stops at
    // R.id.browse_iv_cover_gradient, and the lookups from browse_rl_top onward never run.
    missingId: {
      id = R.id.browse_iv_brand;
      ImageView browseIvBrand = ViewBindings.findChildViewById(rootView, id);
      if (browseIvBrand == null) {
        break missingId;
      }

      id = R.id.browse_iv_cover;
      ImageView browseIvCover = ViewBindings.findChildViewById(rootView, id);
      if (browseIvCover == null) {
        break missingId;
      }

      id = R.id.browse_iv_cover_gradient;
      View browseIvCoverGradient = ViewBindings.findChildViewById(rootView, id);
      if (browseIvCoverGradient == null) {
        break missingId;
      }

      id = R.id.browse_rl_top;
      RelativeLayout browseRlTop = ViewBindings.findChildViewById(rootView, id);
      if (browseRlTop == null) {
        break missingId;
      }

      id = R.id.browse_sv_content;
      NestedScrollView browseSvContent = ViewBindings.findChildViewById(rootView, id);
      if (browseSvContent == null) {
        break missingId;
      }

      id = R.id.browse_tv_title;
      TextView browseTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (browseTvTitle == null) {
        break missingId;
      }

      id = R.id.browse_vg_top;
      TabVerticalGridView browseVgTop = ViewBindings.findChildViewById(rootView, id);
      if (browseVgTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the root itself is not a FrameLayout, which is checked only
      // after all seven children were found.
      return new CollectionsBinding((FrameLayout) rootView, browseIvBrand, browseIvCover,
          browseIvCoverGradient, browseRlTop, browseSvContent, browseTvTitle, browseVgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
