/*
 * Builds a typed holder for the views of the fragment_settings layout, including a nested
 * SettingsPanelBinding for an included panel. bind looks up sixteen child views by ID in a fixed
 * order. All but one are cast directly; the included panel is handed to SettingsPanelBinding.bind,
 * and its binding object is stored in place of a view. Both inflate overloads finish in bind, and
 * the constructor only stores its arguments in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import com.android.cinema.view.FocuseAgainListView;
import com.android.cinema.view.circleprogressbutton.CircleProgressButton;

public final class SettingsBinding {
  public final Button btnRenew;

  public final CircleProgressButton circleProgressButton;

  public final EditText edCode;

  public final FocuseAgainListView lvTitle;

  public final ImageView mobileIvDownload;

  public final ImageView mobileIvQrcode;

  @NonNull
  public final ConstraintLayout root;

  public final SettingsPanelBinding settingsIncludeServer;

  public final Button settingBtCheckUpdate;

  public final Button settingBtSendError;

  public final LinearLayout settingLlInfo;

  public final LinearLayout settingLlMobileApp;

  public final LinearLayout settingLlNews;

  public final LinearLayout settingLlRenewNow;

  public final TextView settingTvNewsContent;

  public final TextView settingTvVersion;
  
  public final TextView tvSettings;

  /**
   * Arguments are positional. settingsIncludeServer is a binding object, not a view. tvSettings
   * comes last, so the call in bind must pass the tv_settings lookup in that final slot.
   */
  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRenew,
      @NonNull CircleProgressButton circleProgressButton, @NonNull EditText edCode,
      @NonNull FocuseAgainListView lvTitle, @NonNull ImageView mobileIvDownload,
      @NonNull ImageView mobileIvQrcode, @NonNull SettingsPanelBinding settingsIncludeServer, @NonNull Button settingBtCheckUpdate,
      @NonNull Button settingBtSendError, @NonNull LinearLayout settingLlInfo,
      @NonNull LinearLayout settingLlMobileApp, @NonNull LinearLayout settingLlNews,
      @NonNull LinearLayout settingLlRenewNow, @NonNull TextView settingTvNewsContent,
      @NonNull TextView settingTvVersion, @NonNull TextView tvSettings) {
    this.root = rootView;
    this.btnRenew = btnRenew;
    this.circleProgressButton = circleProgressButton;
    this.edCode = edCode;
    this.lvTitle = lvTitle;
    this.mobileIvDownload = mobileIvDownload;
    this.mobileIvQrcode = mobileIvQrcode;
    this.settingsIncludeServer = settingsIncludeServer;
    this.settingBtCheckUpdate = settingBtCheckUpdate;
    this.settingBtSendError = settingBtSendError;
    this.settingLlInfo = settingLlInfo;
    this.settingLlMobileApp = settingLlMobileApp;
    this.settingLlNews = settingLlNews;
    this.settingLlRenewNow = settingLlRenewNow;
    this.settingTvNewsContent = settingTvNewsContent;
    this.settingTvVersion = settingTvVersion;
    this.tvSettings = tvSettings;
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, reports its resource name.
    int id;
    // Because id is reassigned just before each lookup, a break always leaves the failing ID in id
    // for the error message below. The nested panel lookup follows the same rule.
    missingId: {
      id = R.id.btn_renew;
      Button btnRenew = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.circleProgressButton;
      CircleProgressButton circleProgressButton = (CircleProgressButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (circleProgressButton == null) {
        break missingId;
      }

      id = R.id.ed_code;
      EditText edCode = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (edCode == null) {
        break missingId;
      }

      id = R.id.lv_title;
      FocuseAgainListView lvTitle = (FocuseAgainListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lvTitle == null) {
        break missingId;
      }

      id = R.id.mobile_iv_download;
      ImageView mobileIvDownload = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileIvDownload == null) {
        break missingId;
      }

      id = R.id.mobile_iv_qrcode;
      ImageView mobileIvQrcode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (mobileIvQrcode == null) {
        break missingId;
      }

      id = R.id.setings_include_account;
      // The included panel is fetched as a plain View without a cast, because it is only handed on
      // to SettingsPanelBinding.bind. The null check catches a missing include before that nested
      // bind is ever called.
      View settingsIncludeServer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingsIncludeServer == null) {
        break missingId;
      }
      // The nested bind runs at this point, before the nine remaining lookups. Whatever it does
      // with a malformed panel therefore happens before those views are checked.
      SettingsPanelBinding binding_settingsIncludeServer = SettingsPanelBinding.bind(settingsIncludeServer);

      id = R.id.setting_bt_check_update;
      Button settingBtCheckUpdate = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingBtCheckUpdate == null) {
        break missingId;
      }

      id = R.id.setting_bt_send_error;
      Button settingBtSendError = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingBtSendError == null) {
        break missingId;
      }

      id = R.id.setting_ll_info;
      LinearLayout settingLlInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingLlInfo == null) {
        break missingId;
      }

      id = R.id.setting_ll_mobile_app;
      LinearLayout settingLlMobileApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingLlMobileApp == null) {
        break missingId;
      }

      id = R.id.setting_ll_news;
      LinearLayout settingLlNews = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingLlNews == null) {
        break missingId;
      }

      id = R.id.setting_ll_renewNow;
      LinearLayout settingLlRenewNow = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingLlRenewNow == null) {
        break missingId;
      }

      id = R.id.setting_tv_newsContent;
      TextView settingTvNewsContent = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingTvNewsContent == null) {
        break missingId;
      }

      id = R.id.setting_tv_version;
      TextView settingTvVersion = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (settingTvVersion == null) {
        break missingId;
      }

      id = R.id.tv_settings;
      // The local textView holds the tv_settings view and becomes the tvSettings field, because it
      // is the last constructor argument.
      TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root means a root that is not a ConstraintLayout throws ClassCastException
      // even after all sixteen lookups succeed.
      return new SettingsBinding((ConstraintLayout) rootView, btnRenew, circleProgressButton,
          edCode, lvTitle, mobileIvDownload, mobileIvQrcode, binding_settingsIncludeServer, settingBtCheckUpdate,
          settingBtSendError, settingLlInfo, settingLlMobileApp, settingLlNews, settingLlRenewNow,
          settingTvNewsContent, settingTvVersion, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps bind working on the layout's own root
    // rather than on parent. With attachToParent true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the view that was passed to bind, which on the inflate path is the freshly inflated
   * fragment_settings root.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
