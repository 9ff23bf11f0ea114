/*
 * Binds the activity_login layout to one object of typed, final view fields. inflate creates the
 * view tree and delegates to bind, and bind may also be used on a root inflated elsewhere. bind
 * resolves each required child id in turn, aborts on the first that cannot be found, and passes
 * everything to the constructor, which does nothing but store. The child with id
 * login_include_page is not stored directly but through a nested LoginLoadingBinding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.android.cinema.R;
import com.android.cinema.util.VideoView;
import com.android.cinema.view.FocuseAgainListView;
import com.android.cinema.view.IButton;

public final class LoginBinding {
  /**
   * Held as ConstraintLayout because bind casts its argument to that type; getRoot returns this
   * field unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button signinCodeButton;

  @NonNull
  public final Button signinEmailButton;

  @NonNull
  public final IButton signUpButton;

  @NonNull
  public final ConstraintLayout splashLayout;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final FrameLayout loginFlLoading;

  @NonNull
  public final ImageButton loginIbPswShow;

  @NonNull
  public final ImageButton scanButton;

  /**
   * Holds a LoginLoadingBinding built from the included view, not the view itself.
   */
  @NonNull
  public final LoginLoadingBinding includePage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout codeLayout;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final FocuseAgainListView titleList;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TextView loginTvTips;

  @NonNull
  public final TextView loginTvTitle;

  @NonNull
  public final TextView loginTvTitle1;

  @NonNull
  public final VideoView splashVideo;

  /**
   * Assigns arguments to fields strictly by position. Parameter names and field names differ, for
   * example loginEdCode becomes codeEdit and loginIbScan becomes scanButton, so a changed order of
   * same-typed arguments would compile yet mix up the fields.
   */
  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtSigninCode,
      @NonNull Button loginBtSigninEmail, @NonNull IButton loginBtnSignUp,
      @NonNull ConstraintLayout loginClSplash, @NonNull EditText loginEdCode,
      @NonNull EditText loginEdEmail, @NonNull EditText loginEdPassword,
      @NonNull FrameLayout loginFlLoading, @NonNull ImageButton loginIbPswShow,
      @NonNull ImageButton loginIbScan, @NonNull LoginLoadingBinding loginIncludePage,
      @NonNull ImageView loginIvLogo, @NonNull LinearLayout loginLlCode,
      @NonNull LinearLayout loginLlEmail, @NonNull FocuseAgainListView loginLvTitle,
      @NonNull ProgressBar loginPbLoading, @NonNull TextView loginTvMac,
      @NonNull TextView loginTvProgress, @NonNull TextView loginTvTips,
      @NonNull TextView loginTvTitle, @NonNull TextView loginTvTitle1,
      @NonNull VideoView splashVideo) {
    this.rootView = rootView;
    this.signinCodeButton = loginBtSigninCode;
    this.signinEmailButton = loginBtSigninEmail;
    this.signUpButton = loginBtnSignUp;
    this.splashLayout = loginClSplash;
    this.codeEdit = loginEdCode;
    this.emailEdit = loginEdEmail;
    this.passwordEdit = loginEdPassword;
    this.loginFlLoading = loginFlLoading;
    this.loginIbPswShow = loginIbPswShow;
    this.scanButton = loginIbScan;
    this.includePage = loginIncludePage;
    this.logoImage = loginIvLogo;
    this.codeLayout = loginLlCode;
    this.emailLayout = loginLlEmail;
    this.titleList = loginLvTitle;
    this.loadingProgress = loginPbLoading;
    this.macText = loginTvMac;
    this.progressText = loginTvProgress;
    this.loginTvTips = loginTvTips;
    this.loginTvTitle = loginTvTitle;
    this.loginTvTitle1 = loginTvTitle1;
    this.splashVideo = splashVideo;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and no attaching, so the root
   * receives no LayoutParams from a container.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root and not parent, which
    // is what bind needs. parent is still passed so that LayoutParams fit that container.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attachment is done by hand; a true flag with a null parent ends in NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any lookup failure in bind happens after this attach, so parent may already contain the root
    // when the exception is thrown.
    return bind(root);
  }

  /**
   * Needs rootView to be a ConstraintLayout whose subtree has all 22 listed ids. Returns a new
   * binding on each call; a missing id gives NullPointerException and a view of the wrong class
   * gives ClassCastException.
   */
  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Because id changes just before each lookup, a break leaves it naming the view that just
    // failed, and views after it in this order are not looked up at all.
    missingId: {
      id = R.id.login_bt_signin_code;
      // findChildViewById looks through rootView's children only; the root itself is never a
      // candidate, and a miss yields null.
      Button loginBtSigninCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtSigninCode == null) {
        break missingId;
      }

      id = R.id.login_bt_signin_email;
      Button loginBtSigninEmail = (Button) ViewBindings.findChildViewById(rootView, id);
      if (loginBtSigninEmail == null) {
        break missingId;
      }

      id = R.id.login_btn_sign_up;
      IButton loginBtnSignUp = (IButton) ViewBindings.findChildViewById(rootView, id);
      if (loginBtnSignUp == null) {
        break missingId;
      }

      id = R.id.login_cl_splash;
      ConstraintLayout loginClSplash = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginClSplash == null) {
        break missingId;
      }

      id = R.id.login_ed_code;
      EditText loginEdCode = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEdCode == null) {
        break missingId;
      }

      id = R.id.login_ed_email;
      EditText loginEdEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEdEmail == null) {
        break missingId;
      }

      id = R.id.login_ed_password;
      EditText loginEdPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (loginEdPassword == null) {
        break missingId;
      }

      id = R.id.login_fl_loading;
      FrameLayout loginFlLoading = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginFlLoading == null) {
        break missingId;
      }

      id = R.id.login_ib_pswShow;
      ImageButton loginIbPswShow = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (loginIbPswShow == null) {
        break missingId;
      }

      id = R.id.login_ib_scan;
      ImageButton loginIbScan = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (loginIbScan == null) {
        break missingId;
      }

      id = R.id.login_include_page;
      // Left as a plain View, since this method only needs to know it exists.
      View loginIncludePage = ViewBindings.findChildViewById(rootView, id);
      if (loginIncludePage == null) {
        break missingId;
      }
      // The nested binding is built before later ids are checked, so it is created even for a call
      // that then throws.
      LoginLoadingBinding binding_loginIncludePage = LoginLoadingBinding.bind(loginIncludePage);

      id = R.id.login_iv_logo;
      ImageView loginIvLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginIvLogo == null) {
        break missingId;
      }

      id = R.id.login_ll_code;
      LinearLayout loginLlCode = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLlCode == null) {
        break missingId;
      }

      id = R.id.login_ll_email;
      LinearLayout loginLlEmail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginLlEmail == null) {
        break missingId;
      }

      id = R.id.login_lv_title;
      FocuseAgainListView loginLvTitle = (FocuseAgainListView) ViewBindings.findChildViewById(rootView, id);
      if (loginLvTitle == null) {
        break missingId;
      }

      id = R.id.login_pb_loading;
      ProgressBar loginPbLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loginPbLoading == null) {
        break missingId;
      }

      id = R.id.login_tv_mac;
      TextView loginTvMac = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvMac == null) {
        break missingId;
      }

      id = R.id.login_tv_progress1;
      TextView loginTvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvProgress == null) {
        break missingId;
      }

      id = R.id.login_tv_tips;
      TextView loginTvTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvTips == null) {
        break missingId;
      }

      id = R.id.login_tv_title;
      TextView loginTvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvTitle == null) {
        break missingId;
      }

      id = R.id.login_tv_title1;
      TextView loginTvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTvTitle1 == null) {
        break missingId;
      }

      id = R.id.splash_video;
      // This is the last lookup; once it succeeds, every required child is known to exist.
      VideoView splashVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      // Only now is rootView cast, so a root that is not a ConstraintLayout raises
      // ClassCastException after every child was found.
      return new LoginBinding((ConstraintLayout) rootView, loginBtSigninCode, loginBtSigninEmail,
          loginBtnSignUp, loginClSplash, loginEdCode, loginEdEmail, loginEdPassword,
          loginFlLoading, loginIbPswShow, loginIbScan, binding_loginIncludePage, loginIvLogo,
          loginLlCode, loginLlEmail, loginLvTitle, loginPbLoading, loginTvMac, loginTvProgress,
          loginTvTips, loginTvTitle, loginTvTitle1, splashVideo);
    }
    // The id left by the failing lookup is turned into its package:type/entry resource name, for
    // example ending in id/splash_video when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown, never returned, so no caller gets a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
