/*
 * Binds the activity_player layout to typed fields for the playback controls, the seek bar, the
 * time and title texts, and the libvlc video layout. The layout root must be a
 * GestureConstraintLayout, and it is stored twice, as rootView and as gestureLayout. Both inflate
 * methods end in bind, which checks twelve child ids in order and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.view.GestureConstraintLayout;
import com.android.cinema.view.ITextView;

import org.videolan.libvlc.util.VLCVideoLayout;

public final class PlayerBinding {
  /**
   * Same object as gestureLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final GestureConstraintLayout rootView;

  @NonNull
  public final ImageButton exoForward;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final ImageButton exoRewind;

  @NonNull
  public final ImageButton languageButton;

  @NonNull
  public final ConstraintLayout playerMenu;

  /**
   * Not looked up by id: bind fills it with the root itself, so changes made through this field
   * and through rootView affect one view.
   */
  @NonNull
  public final GestureConstraintLayout gestureLayout;

  @NonNull
  public final VLCVideoLayout playerVlc;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ITextView speedNet;

  @NonNull
  public final TextView currentTime;

  @NonNull
  public final ITextView titleText;

  @NonNull
  public final TextView totalTime;

  /**
   * Arguments are positional. In bind's call, the first and seventh arguments receive the same
   * object, and names shift, such as ibLanguage to languageButton and playerVlcPlayer to
   * playerVlc.
   */
  public PlayerBinding(@NonNull GestureConstraintLayout rootView, @NonNull ImageButton exoForward,
      @NonNull ImageButton exoPlayPause, @NonNull ImageButton exoRewind,
      @NonNull ImageButton ibLanguage, @NonNull ConstraintLayout playerMenu,
      @NonNull GestureConstraintLayout playerRoot, @NonNull VLCVideoLayout playerVlcPlayer,
      @NonNull ProgressBar progressBar, @NonNull SeekBar seekBar, @NonNull ITextView speedNet,
      @NonNull TextView tvCurrentTime, @NonNull ITextView tvTitle, @NonNull TextView tvTotaltime) {
    this.rootView = rootView;
    this.exoForward = exoForward;
    this.exoPlayPause = exoPlayPause;
    this.exoRewind = exoRewind;
    this.languageButton = ibLanguage;
    this.playerMenu = playerMenu;
    this.gestureLayout = playerRoot;
    this.playerVlc = playerVlcPlayer;
    this.progressBar = progressBar;
    this.seekBar = seekBar;
    this.speedNet = speedNet;
    this.currentTime = tvCurrentTime;
    this.titleText = tvTitle;
    this.totalTime = tvTotaltime;
  }

  @NonNull
  public GestureConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root for bind; parent, when
    // given, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    // Manual attach; requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a new binding whose root is rootView. It throws NullPointerException for the first of
   * the twelve ids not found below it, and ClassCastException when rootView is not a
   * GestureConstraintLayout or a found view has another class.
   */
  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.exo_forward;
      ImageButton exoForward = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoForward == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_rewind;
      ImageButton exoRewind = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRewind == null) {
        break missingId;
      }

      id = R.id.ib_language;
      ImageButton ibLanguage = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibLanguage == null) {
        break missingId;
      }

      id = R.id.player_menu;
      ConstraintLayout playerMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerMenu == null) {
        break missingId;
      }

      // The root is taken directly because findChildViewById never matches rootView itself. This
      // cast runs after the first five lookups, so a root of the wrong type is reported as
      // ClassCastException only if those five views exist.
      GestureConstraintLayout playerRoot = (GestureConstraintLayout) rootView;

      id = R.id.player_vlc_player;
      // A view with this id that is not a VLCVideoLayout fails the cast.
      VLCVideoLayout playerVlcPlayer = (VLCVideoLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerVlcPlayer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.speed_net;
      ITextView speedNet = (ITextView) ViewBindings.findChildViewById(rootView, id);
      if (speedNet == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ITextView tvTitle = (ITextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_totaltime;
      TextView tvTotaltime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTotaltime == null) {
        break missingId;
      }

      return new PlayerBinding(playerRoot, exoForward, exoPlayPause,
          exoRewind, ibLanguage, playerMenu, playerRoot, playerVlcPlayer, progressBar, seekBar,
          speedNet, tvCurrentTime, tvTitle, tvTotaltime);
    }
    // The id still set by the failed lookup is turned into its resource name for the message; for
    // instance, a missing seek bar is reported as id/seek_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so no binding ever exists with a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
