/*
 * Wraps a settings panel whose root is a LinearLayout. The panel holds six InPersionRadioButton
 * children, two RadioGroups, a nested LinearLayout and six TextViews, plus the root itself. bind
 * fetches fifteen children by id in the sorted order of their id names and casts the root partway
 * through. It then passes the root twice to the positional constructor, once as rootView and once
 * as llSettingsPanelRight. There is no inflate or getRoot, so callers read rootView directly.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.cinema.R;
import com.android.cinema.view.InPersionRadioButton;
import androidx.viewbinding.ViewBindings;

public final class SettingsPanelBinding {
  /**
   * Same object as llSettingsPanelRight, because bind stores the root in both fields.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names keep the capital letters of their ids, such as Full_Screen and VLC_decode, with
   * the underscores dropped.
   */
  @NonNull
  public final InPersionRadioButton FullScreen;

  @NonNull
  public final InPersionRadioButton OriginalScreen;

  @NonNull
  public final InPersionRadioButton Screen169;

  @NonNull
  public final InPersionRadioButton Screen43;

  @NonNull
  public final RadioGroup ScreenRadioGroup;

  @NonNull
  public final InPersionRadioButton VLCDecode;

  @NonNull
  public final RadioGroup decodeRadioGroup;

  @NonNull
  public final InPersionRadioButton defDecode;

  @NonNull
  public final LinearLayout llSettingsPanelRight;

  @NonNull
  public final LinearLayout settingsLlExpire;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvSn;

  @NonNull
  public final TextView tvUsername;

  /**
   * Parameter order matches the field order and the lookup order in bind. Several neighbours share
   * a type, such as the six TextViews, so a swap still compiles. No null check is made here.
   */
  public SettingsPanelBinding(@NonNull LinearLayout rootView,
      @NonNull InPersionRadioButton FullScreen,
      @NonNull InPersionRadioButton OriginalScreen,
      @NonNull InPersionRadioButton Screen169, @NonNull InPersionRadioButton Screen43,
      @NonNull RadioGroup ScreenRadioGroup,
      @NonNull InPersionRadioButton VLCDecode, @NonNull RadioGroup decodeRadioGroup,
      @NonNull InPersionRadioButton defDecode, @NonNull LinearLayout llSettingsPanelRight,
      @NonNull LinearLayout settingsLlExpire, @NonNull TextView tvEmail,
      @NonNull TextView tvExpireTime, @NonNull TextView tvIp, @NonNull TextView tvMac,
      @NonNull TextView tvSn, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.FullScreen = FullScreen;
    this.OriginalScreen = OriginalScreen;
    this.Screen169 = Screen169;
    this.Screen43 = Screen43;
    this.ScreenRadioGroup = ScreenRadioGroup;
    this.VLCDecode = VLCDecode;
    this.decodeRadioGroup = decodeRadioGroup;
    this.defDecode = defDecode;
    this.llSettingsPanelRight = llSettingsPanelRight;
    this.settingsLlExpire = settingsLlExpire;
    this.tvEmail = tvEmail;
    this.tvExpireTime = tvExpireTime;
    this.tvIp = tvIp;
    this.tvMac = tvMac;
    this.tvSn = tvSn;
    this.tvUsername = tvUsername;
  }

  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Capitalised ids sort before lowercase ones in character order, so Full_Screen through
      // VLC_decode are looked up before decode_RadioGroup and def_decode.
      id = R.id.Full_Screen;
      InPersionRadioButton FullScreen =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (FullScreen == null) {
        break missingId;
      }

      id = R.id.Original_Screen;
      InPersionRadioButton OriginalScreen =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (OriginalScreen == null) {
        break missingId;
      }

      id = R.id.Screen_169;
      InPersionRadioButton Screen169 =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (Screen169 == null) {
        break missingId;
      }

      id = R.id.Screen_43;
      InPersionRadioButton Screen43 =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (Screen43 == null) {
        break missingId;
      }

      // The RadioGroup lookups sit where their ids sort, not next to each other: Screen_RadioGroup
      // after Screen_43, and decode_RadioGroup before def_decode.
      id = R.id.Screen_RadioGroup;
      RadioGroup ScreenRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (ScreenRadioGroup == null) {
        break missingId;
      }

      id = R.id.VLC_decode;
      InPersionRadioButton VLCDecode =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (VLCDecode == null) {
        break missingId;
      }

      id = R.id.decode_RadioGroup;
      RadioGroup decodeRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (decodeRadioGroup == null) {
        break missingId;
      }

      id = R.id.def_decode;
      InPersionRadioButton defDecode =
          (InPersionRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (defDecode == null) {
        break missingId;
      }

      // The root is cast here, after eight successful lookups and before the remaining seven. If
      // the root is not a LinearLayout this throws ClassCastException, so an error about a later
      // missing id can only appear with a LinearLayout root.
      LinearLayout llSettingsPanelRight = (LinearLayout) rootView;

      // This nested LinearLayout is looked up below the root, so it is a separate view from
      // llSettingsPanelRight.
      id = R.id.settings_ll_expire;
      LinearLayout settingsLlExpire = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsLlExpire == null) {
        break missingId;
      }

      // The six TextViews run in sorted id order; tv_email precedes tv_expire_time because 'm'
      // sorts before 'x'.
      id = R.id.tv_email;
      TextView tvEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_expire_time;
      TextView tvExpireTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_sn;
      TextView tvSn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSn == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the same root value fills the first and
      // tenth parameters.
      return new SettingsPanelBinding(llSettingsPanelRight, FullScreen, OriginalScreen,
          Screen169, Screen43, ScreenRadioGroup, VLCDecode, decodeRadioGroup, defDecode,
          llSettingsPanelRight, settingsLlExpire, tvEmail, tvExpireTime, tvIp, tvMac, tvSn,
          tvUsername);
    }
    // If tv_username is absent, the fourteen earlier views have all been found and discarded, and
    // id still equals R.id.tv_username, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
