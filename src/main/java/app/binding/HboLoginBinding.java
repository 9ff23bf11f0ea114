/*
 * Gives typed, final references to the required views of the activity_login_hbo layout. Both
 * inflate methods end in bind, and bind can also be called on a root inflated elsewhere. bind
 * looks up each child id in a fixed order, stops at the first one that is absent, and otherwise
 * hands every view to the constructor, which only stores them. The included loading page is
 * wrapped in a nested LoginLoadingBinding instead of being kept as a plain view.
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

public final class HboLoginBinding {
  /**
   * The same object that bind received, cast to ConstraintLayout; getRoot returns it unchanged.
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
   * A nested binding over the included page, so that page's children are reached through this
   * field's own members.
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
   * Stores each argument in the field at the same position. The mapping is purely positional, so
   * swapping two arguments of one type, such as the two Buttons or the three EditTexts, still
   * compiles but wires the wrong view to a field.
   */
  public HboLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button loginBtSigninCode,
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
   * With a null parent, the layout root's layout_ attributes get no LayoutParams from a container,
   * and nothing is attached.
   */
  @NonNull
  public static HboLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HboLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed so that the root gets LayoutParams for that container. Attaching is always
    // false, so the inflater returns the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_login_hbo, parent, false);
    // Attaching happens here instead; parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Resolves 22 child ids under rootView and builds the binding. It throws NullPointerException
   * for the first id not found, and ClassCastException if a found view, or rootView itself, has a
   * different type than expected.
   */
  @NonNull
  public static HboLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // The return at the block's end is its only normal exit, so code after the block runs only
    // after a break. If several views are missing, only the first in this lookup order is reported
    // and the rest are never checked.
    missingId: {
      id = R.id.login_bt_signin_code;
      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, and
      // returns null on no match rather than throwing.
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
      // Kept untyped here, since only its presence is checked before it is given to the nested
      // binding.
      View loginIncludePage = ViewBindings.findChildViewById(rootView, id);
      if (loginIncludePage == null) {
        break missingId;
      }
      // Created mid-sequence, so whatever LoginLoadingBinding.bind does with this view is already
      // done if a later lookup below fails.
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
      VideoView splashVideo = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (splashVideo == null) {
        break missingId;
      }

      // rootView is cast only here, after all 22 children were found, so a root of the wrong type
      // surfaces as ClassCastException last. The arguments follow the constructor's positional
      // order.
      return new HboLoginBinding((ConstraintLayout) rootView, loginBtSigninCode, loginBtSigninEmail,
          loginBtnSignUp, loginClSplash, loginEdCode, loginEdEmail, loginEdPassword,
          loginFlLoading, loginIbPswShow, loginIbScan, binding_loginIncludePage, loginIvLogo,
          loginLlCode, loginLlEmail, loginLvTitle, loginPbLoading, loginTvMac, loginTvProgress,
          loginTvTips, loginTvTitle, loginTvTitle1, splashVideo);
    }
    // getResourceName turns the numeric id into its package:type/entry name. With login_ed_email
    // absent, the message ends in id/login_ed_email rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means inflate and bind never hand out a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
