/*
 * Holds typed references to the views of the fragment_browse_by_genre layout so callers reach each
 * child without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up eleven required children by id, then either constructs the holder or
 * throws naming the first id it could not find. Every field is final and set once by the
 * constructor, and getRoot returns the same FrameLayout object that bind received.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.AppVerticalGridView;
import com.android.cinema.hbo.view.TabHorizontalGridView;
import com.android.cinema.hbo.view.TabVerticalGridView;

public final class BrowseByGenreBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabHorizontalGridView browseHgFilter;

  @NonNull
  public final ImageView browseIvBrand;

  @NonNull
  public final ImageView browseIvCover;

  @NonNull
  public final View browseIvCoverGradient;

  @NonNull
  public final LinearLayout browseLlFilter;

  @NonNull
  public final RelativeLayout browseRlTop;

  @NonNull
  public final NestedScrollView browseSvContent;

  @NonNull
  public final TextView browseTvTitle;

  /**
   * This field and browseVgRowContent share the AppVerticalGridView type but come from the
   * distinct ids browse_vg_gridContent and browse_vg_rowContent, so swapping them in a constructor
   * call still compiles.
   */
  @NonNull
  public final AppVerticalGridView browseVgGridContent;

  @NonNull
  public final AppVerticalGridView browseVgRowContent;

  @NonNull
  public final TabVerticalGridView browseVgTop;

  public BrowseByGenreBinding(@NonNull FrameLayout rootView,
      @NonNull TabHorizontalGridView browseHgFilter, @NonNull ImageView browseIvBrand,
      @NonNull ImageView browseIvCover, @NonNull View browseIvCoverGradient,
      @NonNull LinearLayout browseLlFilter, @NonNull RelativeLayout browseRlTop,
      @NonNull NestedScrollView browseSvContent, @NonNull TextView browseTvTitle,
      @NonNull AppVerticalGridView browseVgGridContent,
      @NonNull AppVerticalGridView browseVgRowContent, @NonNull TabVerticalGridView browseVgTop) {
    this.rootView = rootView;
    this.browseHgFilter = browseHgFilter;
    this.browseIvBrand = browseIvBrand;
    this.browseIvCover = browseIvCover;
    this.browseIvCoverGradient = browseIvCoverGradient;
    this.browseLlFilter = browseLlFilter;
    this.browseRlTop = browseRlTop;
    this.browseSvContent = browseSvContent;
    this.browseTvTitle = browseTvTitle;
    this.browseVgGridContent = browseVgGridContent;
    this.browseVgRowContent = browseVgRowContent;
    this.browseVgTop = browseVgTop;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowseByGenreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container to build LayoutParams from, so the layout_*
    // attributes on the layout's root element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrowseByGenreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams; attachToRoot
    // stays false so the inflater returns the layout's own root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.fragment_browse_by_genre, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrowseByGenreBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block id still holds
    // the one that failed, and no later lookup runs. For example, if only browse_tv_title is
    // absent, seven lookups succeed, id stops at R.id.browse_tv_title and the exception below
    // names it.
    missingId: {
      id = R.id.browse_hg_filter;
      // findChildViewById yields null when no view with this id is found; a view of some other
      // class under this id fails with ClassCastException at this assignment instead of raising
      // the missing-view error.
      TabHorizontalGridView browseHgFilter = ViewBindings.findChildViewById(rootView, id);
      if (browseHgFilter == null) {
        break missingId;
      }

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

      id = R.id.browse_ll_filter;
      LinearLayout browseLlFilter = ViewBindings.findChildViewById(rootView, id);
      if (browseLlFilter == null) {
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

      id = R.id.browse_vg_gridContent;
      AppVerticalGridView browseVgGridContent = ViewBindings.findChildViewById(rootView, id);
      if (browseVgGridContent == null) {
        break missingId;
      }

      id = R.id.browse_vg_rowContent;
      AppVerticalGridView browseVgRowContent = ViewBindings.findChildViewById(rootView, id);
      if (browseVgRowContent == null) {
        break missingId;
      }

      id = R.id.browse_vg_top;
      TabVerticalGridView browseVgTop = ViewBindings.findChildViewById(rootView, id);
      if (browseVgTop == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; nothing above checks that, so a root
      // of another type fails here only after every child was found.
      return new BrowseByGenreBinding((FrameLayout) rootView, browseHgFilter, browseIvBrand,
          browseIvCover, browseIvCoverGradient, browseLlFilter, browseRlTop, browseSvContent,
          browseTvTitle, browseVgGridContent, browseVgRowContent, browseVgTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
