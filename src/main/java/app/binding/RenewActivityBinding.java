/*
 * Builds a typed holder for the views of the renew_activity layout, either by binding an existing
 * tree or by inflating the layout and binding the result. bind looks up twenty-one child views by
 * ID in a fixed order, casts each one, and hands them with the root to the constructor, which
 * stores them in final fields. The single-argument inflate delegates to the three-argument one,
 * and both end in bind. Callers therefore get a fully populated binding or an exception, never one
 * with empty fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.cinema.R;
import com.android.cinema.view.FocuseAgainListView;

public final class RenewActivityBinding {
  public final ImageView renewIvQrcode;

  public final LinearLayout renewLlWhatsApp;

  @NonNull
  public final ConstraintLayout renewRlService;

  public final TextView renewTvPhone;

  public final TextView renewTvWesize;

  @NonNull
  public final ConstraintLayout root;

  public final Button loginBtSigninCode;

  public final Button loginBtSigninEmail;

  public final Button loginBtnSignUp;

  public final EditText loginEdCode;

  public final EditText loginEdEmail;

  public final EditText loginEdPassword;

  public final ImageButton loginIbPswShow;

  public final ImageButton loginIbScan;

  public final ImageView loginIvLogo;

  public final LinearLayout loginLlCode;

  public final LinearLayout loginLlEmail;

  public final FocuseAgainListView loginLvTitle;

  public final TextView loginTvMac;

  public final TextView loginTvTips;

  public final TextView loginTvTitle;

  public final TextView loginTvTitle1;

  /**
   * Parameters are positional and many share a type: six TextViews, three Buttons and three
   * EditTexts. The call in bind must list them in exactly this order, because swapping two of the
   * same type still compiles but stores the wrong view in a field.
   */
  public RenewActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button loginBtSigninCode, @NonNull Button loginBtSigninEmail,
      @NonNull Button loginBtnSignUp, @NonNull EditText loginEdCode, @NonNull EditText loginEdEmail,
      @NonNull EditText loginEdPassword, @NonNull ImageButton loginIbPswShow,
      @NonNull ImageButton loginIbScan, @NonNull ImageView loginIvLogo,
      @NonNull LinearLayout loginLlCode, @NonNull LinearLayout loginLlEmail,
      @NonNull FocuseAgainListView loginLvTitle, @NonNull TextView loginTvMac,
      @NonNull TextView loginTvTips, @NonNull TextView loginTvTitle, @NonNull TextView loginTvTitle1,
      @NonNull ImageView renewIvQrcode, @NonNull LinearLayout renewLlWhatsApp,
      @NonNull ConstraintLayout renewRlService, @NonNull TextView renewTvPhone,
      @NonNull TextView renewTvWesize) {
    this.root = rootView;
    this.loginBtSigninCode = loginBtSigninCode;
    this.loginBtSigninEmail = loginBtSigninEmail;
    this.loginBtnSignUp = loginBtnSignUp;
    this.loginEdCode = loginEdCode;
    this.loginEdEmail = loginEdEmail;
    this.loginEdPassword = loginEdPassword;
    this.loginIbPswShow = loginIbPswShow;
    this.loginIbScan = loginIbScan;
    this.loginIvLogo = loginIvLogo;
    this.loginLlCode = loginLlCode;
    this.loginLlEmail = loginLlEmail;
    this.loginLvTitle = loginLvTitle;
    this.loginTvMac = loginTvMac;
    this.loginTvTips = loginTvTips;
    this.loginTvTitle = loginTvTitle;
    this.loginTvTitle1 = loginTvTitle1;
    this.renewIvQrcode = renewIvQrcode;
    this.renewLlWhatsApp = renewLlWhatsApp;
    this.renewRlService = renewRlService;
    this.renewTvPhone = renewTvPhone;
    this.renewTvWesize = renewTvWesize;
  }

  @NonNull
  public static RenewActivityBinding bind(@NonNull View rootView) {
    // Looks up every required child view; on the first one missing, reports its resource name.
    int id;
    // Lookups run in the order written, and only the first failure is reported. If both
    // login_ed_code and renew_tv_phone are missing, id equals login_ed_code at the break, so only
    // that name appears; renew_tv_phone surfaces only after the first is present.
    missingId: {
      id = R.id.login_bt_signin_code;
      // Each cast assumes the layout declares that ID on a view of the matching class; a view of
      // another class under the ID throws ClassCastException instead of taking the missing-view
      // path.
      Button loginBtSigninCode = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginBtSigninCode == null) {
        break missingId;
      }

      id = R.id.login_bt_signin_email;
      Button loginBtSigninEmail = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginBtSigninEmail == null) {
        break missingId;
      }

      id = R.id.login_btn_sign_up;
      Button loginBtnSignUp = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSignUp == null) {
        break missingId;
      }

      id = R.id.login_ed_code;
      EditText loginEdCode = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEdCode == null) {
        break missingId;
      }

      id = R.id.login_ed_email;
      EditText loginEdEmail = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEdEmail == null) {
        break missingId;
      }

      id = R.id.login_ed_password;
      EditText loginEdPassword = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginEdPassword == null) {
        break missingId;
      }

      id = R.id.login_ib_pswShow;
      ImageButton loginIbPswShow = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginIbPswShow == null) {
        break missingId;
      }

      id = R.id.login_ib_scan;
      ImageButton loginIbScan = (ImageButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginIbScan == null) {
        break missingId;
      }

      id = R.id.login_iv_logo;
      ImageView loginIvLogo = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.login_ll_code;
      LinearLayout loginLlCode = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLlCode == null) {
        break missingId;
      }

      id = R.id.login_ll_email;
      LinearLayout loginLlEmail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLlEmail == null) {
        break missingId;
      }

      id = R.id.login_lv_title;
      // This cast needs the layout to declare FocuseAgainListView, or a subclass of it, under
      // login_lv_title; a plain list widget there fails the cast.
      FocuseAgainListView loginLvTitle = (FocuseAgainListView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginLvTitle == null) {
        break missingId;
      }

      id = R.id.login_tv_mac;
      TextView loginTvMac = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginTvMac == null) {
        break missingId;
      }

      id = R.id.login_tv_tips;
      TextView loginTvTips = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginTvTips == null) {
        break missingId;
      }

      id = R.id.login_tv_title;
      TextView loginTvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginTvTitle == null) {
        break missingId;
      }

      id = R.id.login_tv_title1;
      TextView loginTvTitle1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (loginTvTitle1 == null) {
        break missingId;
      }

      id = R.id.renew_iv_qrcode;
      ImageView renewIvQrcode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renewIvQrcode == null) {
        break missingId;
      }

      id = R.id.renew_ll_whatsApp;
      LinearLayout renewLlWhatsApp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renewLlWhatsApp == null) {
        break missingId;
      }

      id = R.id.renew_rl_service;
      // This ConstraintLayout sits inside the root and is distinct from the root field; both have
      // the same type, so passing one in place of the other would compile.
      ConstraintLayout renewRlService = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renewRlService == null) {
        break missingId;
      }

      id = R.id.renew_tv_phone;
      TextView renewTvPhone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renewTvPhone == null) {
        break missingId;
      }

      id = R.id.renew_tv_wesize;
      TextView renewTvWesize = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (renewTvWesize == null) {
        break missingId;
      }

      // The root is cast as well, so a root that is not a ConstraintLayout throws
      // ClassCastException even after every child lookup succeeded.
      return new RenewActivityBinding((ConstraintLayout) rootView, loginBtSigninCode,
          loginBtSigninEmail, loginBtnSignUp, loginEdCode, loginEdEmail, loginEdPassword,
          loginIbPswShow, loginIbScan, loginIvLogo, loginLlCode, loginLlEmail, loginLvTitle,
          loginTvMac, loginTvTips, loginTvTitle, loginTvTitle1, renewIvQrcode, renewLlWhatsApp,
          renewRlService, renewTvPhone, renewTvWesize);
    }
    // Reached only through a break. getResourceName turns the failing ID into a name of the form
    // package:type/entry, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RenewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from the XML root's layout
    // attributes, so whoever later adds it to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the inflated root as the value handed to
    // bind; with attachToParent true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.renew_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns the view that was passed to bind; on the inflate path this is the newly inflated
   * layout root, even when it has also been added to a parent.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
