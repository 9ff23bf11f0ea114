/*
 * Binds the element_vod_info_menu layout, a ScrollView root with twenty-four required children, to
 * typed fields. Either inflate overload builds the tree and passes its root to bind. bind looks
 * the children up in field-name order and stops at the first id it cannot find, throwing with that
 * id's resource name; otherwise it hands all of them to the constructor. The children span a
 * ProgressBar, plain and InfoLinearLayout rows, ImageViews, TextViews and ITextViews, and the
 * holder keeps no state besides these final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.view.ITextView;
import com.android.cinema.view.InfoLinearLayout;

public final class VodInfoMenuBinding {
  /**
   * An android.widget.ScrollView, unlike the NestedScrollView children bound by the browse and
   * home holders; bind casts the root to this class.
   */
  @NonNull
  public final ScrollView rootView;

  /**
   * The only ProgressBar in the holder, so the view under vod_bar_watch must be a ProgressBar or a
   * subclass of it.
   */
  @NonNull
  public final ProgressBar vodBarWatch;

  @NonNull
  public final ImageView vodImgFavorite;

  @NonNull
  public final ImageView vodImgReset;

  @NonNull
  public final ImageView vodImgWatch;

  /**
   * Eight fields are typed InfoLinearLayout (director, introduce content, length, rating, region,
   * release date, starring and type), so the views under those ids must be that class, not a plain
   * LinearLayout.
   */
  @NonNull
  public final InfoLinearLayout vodInfoLlDirector;

  /**
   * Only the favorite, reset and watch rows are typed as plain LinearLayout; each shares its
   * suffix with one ImageView field and one TextView field bound below.
   */
  @NonNull
  public final LinearLayout vodInfoLlFavorite;

  @NonNull
  public final InfoLinearLayout vodInfoLlIntroduceContent;

  @NonNull
  public final InfoLinearLayout vodInfoLlLength;

  @NonNull
  public final InfoLinearLayout vodInfoLlRating;

  @NonNull
  public final InfoLinearLayout vodInfoLlRegion;

  @NonNull
  public final InfoLinearLayout vodInfoLlReleaseDate;

  @NonNull
  public final LinearLayout vodInfoLlReset;

  @NonNull
  public final InfoLinearLayout vodInfoLlStarring;

  @NonNull
  public final InfoLinearLayout vodInfoLlType;

  @NonNull
  public final LinearLayout vodInfoLlWatch;

  /**
   * Episode and name are the two ITextView fields; every other text field is a plain TextView.
   */
  @NonNull
  public final ITextView vodInfoTvEpisode;

  @NonNull
  public final ITextView vodInfoTvName;

  @NonNull
  public final ImageView vodMenuIvSubtypeAge;

  /**
   * vodMenuTvLength and vodMenuTvReleaseDate are TextViews under vodMenu_ ids, separate ids from
   * the InfoLinearLayout rows vodInfo_ll_length and vodInfo_ll_releaseDate.
   */
  @NonNull
  public final TextView vodMenuTvLength;

  @NonNull
  public final TextView vodMenuTvReleaseDate;

  @NonNull
  public final TextView vodMenuTvSubtype;

  @NonNull
  public final TextView vodTvFavorite;

  @NonNull
  public final TextView vodTvReset;

  @NonNull
  public final TextView vodTvWatch;

  /**
   * Stores all twenty-five arguments as given; with eight InfoLinearLayout and six TextView
   * parameters, a swapped argument compiles and only shows at run time, so direct callers must
   * follow this exact order.
   */
  public VodInfoMenuBinding(@NonNull ScrollView rootView, @NonNull ProgressBar vodBarWatch,
      @NonNull ImageView vodImgFavorite, @NonNull ImageView vodImgReset,
      @NonNull ImageView vodImgWatch, @NonNull InfoLinearLayout vodInfoLlDirector,
      @NonNull LinearLayout vodInfoLlFavorite, @NonNull InfoLinearLayout vodInfoLlIntroduceContent,
      @NonNull InfoLinearLayout vodInfoLlLength, @NonNull InfoLinearLayout vodInfoLlRating,
      @NonNull InfoLinearLayout vodInfoLlRegion, @NonNull InfoLinearLayout vodInfoLlReleaseDate,
      @NonNull LinearLayout vodInfoLlReset, @NonNull InfoLinearLayout vodInfoLlStarring,
      @NonNull InfoLinearLayout vodInfoLlType, @NonNull LinearLayout vodInfoLlWatch,
      @NonNull ITextView vodInfoTvEpisode, @NonNull ITextView vodInfoTvName,
      @NonNull ImageView vodMenuIvSubtypeAge, @NonNull TextView vodMenuTvLength,
      @NonNull TextView vodMenuTvReleaseDate, @NonNull TextView vodMenuTvSubtype,
      @NonNull TextView vodTvFavorite, @NonNull TextView vodTvReset, @NonNull TextView vodTvWatch) {
    this.rootView = rootView;
    this.vodBarWatch = vodBarWatch;
    this.vodImgFavorite = vodImgFavorite;
    this.vodImgReset = vodImgReset;
    this.vodImgWatch = vodImgWatch;
    this.vodInfoLlDirector = vodInfoLlDirector;
    this.vodInfoLlFavorite = vodInfoLlFavorite;
    this.vodInfoLlIntroduceContent = vodInfoLlIntroduceContent;
    this.vodInfoLlLength = vodInfoLlLength;
    this.vodInfoLlRating = vodInfoLlRating;
    this.vodInfoLlRegion = vodInfoLlRegion;
    this.vodInfoLlReleaseDate = vodInfoLlReleaseDate;
    this.vodInfoLlReset = vodInfoLlReset;
    this.vodInfoLlStarring = vodInfoLlStarring;
    this.vodInfoLlType = vodInfoLlType;
    this.vodInfoLlWatch = vodInfoLlWatch;
    this.vodInfoTvEpisode = vodInfoTvEpisode;
    this.vodInfoTvName = vodInfoTvName;
    this.vodMenuIvSubtypeAge = vodMenuIvSubtypeAge;
    this.vodMenuTvLength = vodMenuTvLength;
    this.vodMenuTvReleaseDate = vodMenuTvReleaseDate;
    this.vodMenuTvSubtype = vodMenuTvSubtype;
    this.vodTvFavorite = vodTvFavorite;
    this.vodTvReset = vodTvReset;
    this.vodTvWatch = vodTvWatch;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VodInfoMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodInfoMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the ScrollView root itself rather than the
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.element_vod_info_menu, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodInfoMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Every branch assigns id before its lookup, so id leaves the block naming the failing view
    // and no later lookup runs. For example, if vodInfo_ll_rating and vod_tv_watch are both
    // absent, eight lookups succeed, id stops at R.id.vodInfo_ll_rating, and vod_tv_watch goes
    // unreported until the first is present.
    missingId: {
      id = R.id.vod_bar_watch;
      // findChildViewById returns null when nothing under the root has this id; a view with the id
      // but another class throws ClassCastException here instead.
      ProgressBar vodBarWatch = ViewBindings.findChildViewById(rootView, id);
      if (vodBarWatch == null) {
        break missingId;
      }

      id = R.id.vod_img_favorite;
      ImageView vodImgFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vodImgFavorite == null) {
        break missingId;
      }

      id = R.id.vod_img_reset;
      ImageView vodImgReset = ViewBindings.findChildViewById(rootView, id);
      if (vodImgReset == null) {
        break missingId;
      }

      id = R.id.vod_img_watch;
      ImageView vodImgWatch = ViewBindings.findChildViewById(rootView, id);
      if (vodImgWatch == null) {
        break missingId;
      }

      // The lookups switch from vod_ to vodInfo_ ids here and to vodMenu_ ids later; the order
      // follows the field names, not the id prefixes.
      id = R.id.vodInfo_ll_director;
      InfoLinearLayout vodInfoLlDirector = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlDirector == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_favorite;
      LinearLayout vodInfoLlFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlFavorite == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_introduceContent;
      InfoLinearLayout vodInfoLlIntroduceContent = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlIntroduceContent == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_length;
      InfoLinearLayout vodInfoLlLength = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlLength == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_rating;
      InfoLinearLayout vodInfoLlRating = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlRating == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_region;
      InfoLinearLayout vodInfoLlRegion = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlRegion == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_releaseDate;
      InfoLinearLayout vodInfoLlReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlReleaseDate == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_reset;
      LinearLayout vodInfoLlReset = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlReset == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_starring;
      InfoLinearLayout vodInfoLlStarring = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlStarring == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_type;
      InfoLinearLayout vodInfoLlType = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlType == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_watch;
      LinearLayout vodInfoLlWatch = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoLlWatch == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_episode;
      ITextView vodInfoTvEpisode = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoTvEpisode == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_name;
      ITextView vodInfoTvName = ViewBindings.findChildViewById(rootView, id);
      if (vodInfoTvName == null) {
        break missingId;
      }

      id = R.id.vodMenu_iv_subtype_age;
      ImageView vodMenuIvSubtypeAge = ViewBindings.findChildViewById(rootView, id);
      if (vodMenuIvSubtypeAge == null) {
        break missingId;
      }

      id = R.id.vodMenu_tv_length;
      TextView vodMenuTvLength = ViewBindings.findChildViewById(rootView, id);
      if (vodMenuTvLength == null) {
        break missingId;
      }

      id = R.id.vodMenu_tv_releaseDate;
      TextView vodMenuTvReleaseDate = ViewBindings.findChildViewById(rootView, id);
      if (vodMenuTvReleaseDate == null) {
        break missingId;
      }

      id = R.id.vodMenu_tv_subtype;
      TextView vodMenuTvSubtype = ViewBindings.findChildViewById(rootView, id);
      if (vodMenuTvSubtype == null) {
        break missingId;
      }

      // Lookups return to vod_ ids for the three text fields, matching field-name order where
      // vodTv sorts after vodMenu.
      id = R.id.vod_tv_favorite;
      TextView vodTvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (vodTvFavorite == null) {
        break missingId;
      }

      id = R.id.vod_tv_reset;
      TextView vodTvReset = ViewBindings.findChildViewById(rootView, id);
      if (vodTvReset == null) {
        break missingId;
      }

      id = R.id.vod_tv_watch;
      TextView vodTvWatch = ViewBindings.findChildViewById(rootView, id);
      if (vodTvWatch == null) {
        break missingId;
      }

      // The root must be a ScrollView; this cast is the only check of that and runs only after all
      // twenty-four children were found.
      return new VodInfoMenuBinding((ScrollView) rootView, vodBarWatch, vodImgFavorite, vodImgReset,
          vodImgWatch, vodInfoLlDirector, vodInfoLlFavorite, vodInfoLlIntroduceContent,
          vodInfoLlLength, vodInfoLlRating, vodInfoLlRegion, vodInfoLlReleaseDate, vodInfoLlReset,
          vodInfoLlStarring, vodInfoLlType, vodInfoLlWatch, vodInfoTvEpisode, vodInfoTvName,
          vodMenuIvSubtypeAge, vodMenuTvLength, vodMenuTvReleaseDate, vodMenuTvSubtype,
          vodTvFavorite, vodTvReset, vodTvWatch);
    }
    // getResourceName gives the package:type/entry form of the failing id, and the
    // NullPointerException carries it in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
