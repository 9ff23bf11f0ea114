/*
 * Binds the activity_vod_hbo_info layout, whose root is a RelativeLayout, to its progress bars,
 * image views, buttons, linear layouts, a scroll view, three horizontal grid views and many text
 * views. inflate inflates the layout and passes its root to bind. bind looks up each id in a fixed
 * order, keeps each result in a local, and leaves the labeled block at the first null, then throws
 * a NullPointerException carrying that view's resource name. Only when every lookup succeeds are
 * the locals passed in constructor order, so callers never receive a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.hbo.view.TabFocusHorizontalGridView;

public final class VodHboInfoBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * watchProgress (vod_bar_watch) and infoProgressBar (vodInfo_progressBar) are separate
   * ProgressBar views found by different ids.
   */
  @NonNull
  public final ProgressBar watchProgress;

  /**
   * The icons come from vod_img ids, their text views from vod_tv ids and their containers from
   * vodInfo_ll ids; each is looked up on its own, so the layout must define every one of these
   * ids.
   */
  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final ImageView resetIcon;

  @NonNull
  public final ImageView watchIcon;

  @NonNull
  public final Button episodeButton;

  @NonNull
  public final Button episodeDetailButton;

  @NonNull
  public final Button recommendButton;

  /**
   * Typed as plain View although vodBackground is an ImageView; the lookup at
   * vodInfo_iv_background therefore accepts any view class, while vodInfo_iv_vodBackground must
   * hold an ImageView.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView subtypeAgeIcon;

  @NonNull
  public final ImageView vodBackground;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout resetLayout;

  @NonNull
  public final LinearLayout seasonEpisodeLayout;

  @NonNull
  public final LinearLayout watchLayout;

  @NonNull
  public final ProgressBar infoProgressBar;

  /**
   * scrollView and scrollContentLayout come from separate lookups on rootView, so neither is found
   * through the other.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout scrollContentLayout;

  /**
   * episodeTabs and seasonTabs use TabFocusHorizontalGridView, while recommendList uses the
   * leanback HorizontalGridView; the view at each id must match the declared class.
   */
  @NonNull
  public final TabFocusHorizontalGridView episodeTabs;

  @NonNull
  public final HorizontalGridView recommendList;

  @NonNull
  public final TabFocusHorizontalGridView seasonTabs;

  @NonNull
  public final TextView introduceText;

  @NonNull
  public final TextView lengthText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final TextView releaseDateText;

  @NonNull
  public final TextView subtypeText;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final TextView watchText;

  /**
   * Parameter order matches the lookup order in bind; many parameters share a type (TextView,
   * LinearLayout, ImageView), so swapping two still compiles, and the call in bind must be kept
   * aligned with this signature.
   */
  public VodHboInfoBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar watchProgress,
      @NonNull ImageView favoriteIcon, @NonNull ImageView resetIcon, @NonNull ImageView watchIcon,
      @NonNull Button episodeButton, @NonNull Button episodeDetailButton,
      @NonNull Button recommendButton, @NonNull View backgroundView,
      @NonNull ImageView subtypeAgeIcon, @NonNull ImageView vodBackground,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout bottomLayout,
      @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout resetLayout,
      @NonNull LinearLayout seasonEpisodeLayout, @NonNull LinearLayout watchLayout,
      @NonNull ProgressBar infoProgressBar, @NonNull ScrollView scrollView,
      @NonNull LinearLayout scrollContentLayout,
      @NonNull TabFocusHorizontalGridView episodeTabs, @NonNull HorizontalGridView recommendList,
      @NonNull TabFocusHorizontalGridView seasonTabs, @NonNull TextView introduceText,
      @NonNull TextView lengthText, @NonNull TextView nameText, @NonNull TextView otherText,
      @NonNull TextView releaseDateText, @NonNull TextView subtypeText, @NonNull TextView typeText,
      @NonNull TextView favoriteText, @NonNull TextView resetText, @NonNull TextView watchText) {
    this.rootView = rootView;
    this.watchProgress = watchProgress;
    this.favoriteIcon = favoriteIcon;
    this.resetIcon = resetIcon;
    this.watchIcon = watchIcon;
    this.episodeButton = episodeButton;
    this.episodeDetailButton = episodeDetailButton;
    this.recommendButton = recommendButton;
    this.backgroundView = backgroundView;
    this.subtypeAgeIcon = subtypeAgeIcon;
    this.vodBackground = vodBackground;
    this.infoLayout = infoLayout;
    this.bottomLayout = bottomLayout;
    this.favoriteLayout = favoriteLayout;
    this.resetLayout = resetLayout;
    this.seasonEpisodeLayout = seasonEpisodeLayout;
    this.watchLayout = watchLayout;
    this.infoProgressBar = infoProgressBar;
    this.scrollView = scrollView;
    this.scrollContentLayout = scrollContentLayout;
    this.episodeTabs = episodeTabs;
    this.recommendList = recommendList;
    this.seasonTabs = seasonTabs;
    this.introduceText = introduceText;
    this.lengthText = lengthText;
    this.nameText = nameText;
    this.otherText = otherText;
    this.releaseDateText = releaseDateText;
    this.subtypeText = subtypeText;
    this.typeText = typeText;
    this.favoriteText = favoriteText;
    this.resetText = resetText;
    this.watchText = watchText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodHboInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching is impossible here and no container supplies layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodHboInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; attaching is done
    // after by addView, which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vod_hbo_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodHboInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups go vod_ ids first, then vodInfo_ ids, then the vod_tv ids, and the message names
      // the earliest missing one; if both vodInfo_sv and vod_tv_watch are absent, vodInfo_sv is
      // reported.
      id = R.id.vod_bar_watch;
      ProgressBar watchProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchProgress == null) {
        break missingId;
      }

      id = R.id.vod_img_favorite;
      ImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.vod_img_reset;
      ImageView resetIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetIcon == null) {
        break missingId;
      }

      id = R.id.vod_img_watch;
      ImageView watchIcon = ViewBindings.findChildViewById(rootView, id);
      if (watchIcon == null) {
        break missingId;
      }

      id = R.id.vodInfo_btn_episode;
      Button episodeButton = ViewBindings.findChildViewById(rootView, id);
      if (episodeButton == null) {
        break missingId;
      }

      id = R.id.vodInfo_btn_episode_detail;
      Button episodeDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (episodeDetailButton == null) {
        break missingId;
      }

      id = R.id.vodInfo_btn_recommand;
      Button recommendButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendButton == null) {
        break missingId;
      }

      id = R.id.vodInfo_iv_background;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.vodInfo_iv_subtype_age;
      ImageView subtypeAgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subtypeAgeIcon == null) {
        break missingId;
      }

      id = R.id.vodInfo_iv_vodBackground;
      ImageView vodBackground = ViewBindings.findChildViewById(rootView, id);
      if (vodBackground == null) {
        break missingId;
      }

      // infoLayout and bottomLayout are found by their own ids rather than as parents of views
      // found earlier, so moving a view between them in the layout needs no change here.
      id = R.id.vodInfo_ll;
      LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_bottom;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_favorite;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_reset;
      LinearLayout resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_season_episode;
      LinearLayout seasonEpisodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (seasonEpisodeLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_ll_watch;
      LinearLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_progressBar;
      ProgressBar infoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (infoProgressBar == null) {
        break missingId;
      }

      id = R.id.vodInfo_sv;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.vodInfo_sv_ll;
      LinearLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollContentLayout == null) {
        break missingId;
      }

      id = R.id.vodInfo_tabview_episode;
      // findChildViewById returns whatever view carries the id, and the cast to
      // TabFocusHorizontalGridView happens at this assignment, so a view of another class throws
      // ClassCastException instead of counting as missing.
      TabFocusHorizontalGridView episodeTabs = ViewBindings.findChildViewById(rootView, id);
      if (episodeTabs == null) {
        break missingId;
      }

      id = R.id.vodInfo_tabview_recommend;
      HorizontalGridView recommendList = ViewBindings.findChildViewById(rootView, id);
      if (recommendList == null) {
        break missingId;
      }

      id = R.id.vodInfo_tabview_season;
      TabFocusHorizontalGridView seasonTabs = ViewBindings.findChildViewById(rootView, id);
      if (seasonTabs == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_introduceContent;
      TextView introduceText = ViewBindings.findChildViewById(rootView, id);
      if (introduceText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_length;
      TextView lengthText = ViewBindings.findChildViewById(rootView, id);
      if (lengthText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_other;
      TextView otherText = ViewBindings.findChildViewById(rootView, id);
      if (otherText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_releaseDate;
      TextView releaseDateText = ViewBindings.findChildViewById(rootView, id);
      if (releaseDateText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_subtype;
      TextView subtypeText = ViewBindings.findChildViewById(rootView, id);
      if (subtypeText == null) {
        break missingId;
      }

      id = R.id.vodInfo_tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // These last three lookups use the vod_tv prefix, so a missing text view here is reported
      // only after every vodInfo id has been found.
      id = R.id.vod_tv_favorite;
      TextView favoriteText = ViewBindings.findChildViewById(rootView, id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.vod_tv_reset;
      TextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.vod_tv_watch;
      TextView watchText = ViewBindings.findChildViewById(rootView, id);
      if (watchText == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new VodHboInfoBinding((RelativeLayout) rootView, watchProgress, favoriteIcon,
          resetIcon, watchIcon, episodeButton, episodeDetailButton, recommendButton, backgroundView,
          subtypeAgeIcon, vodBackground, infoLayout, bottomLayout, favoriteLayout, resetLayout,
          seasonEpisodeLayout, watchLayout, infoProgressBar, scrollView, scrollContentLayout,
          episodeTabs, recommendList, seasonTabs, introduceText, lengthText, nameText, otherText,
          releaseDateText, subtypeText, typeText, favoriteText, resetText, watchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException rather than a resource error, with the full resource name from
    // getResourceName, such as the name of vodInfo_tv_name when that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
