/*
 * Serves as an entry screen that either forwards straight to MainActivity or offers subscribe,
 * log-in and create-account buttons. Each onResume copies the current intent's extras into the
 * shared AppConfig2.launchExtras, and onNewIntent swaps in the newest intent first so those extras
 * are current. AppConfig2 flags decide both the forward and which promotional views are hidden.
 * Every button scales itself, its icon and its label to 1.1 while focused and back to 1.0 when
 * focus leaves, which suits remote-control navigation.
 */
package com.android.cinema.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.android.cinema.MyApp;
import com.android.cinema.base.BaseActivity;

import binding.GuardActivityBinding;

import app.cinema.atv.AppConfig2;

public class GuardActivity extends BaseActivity {
  public GuardActivityBinding binding;
  
  /**
   * Sets horizontal and vertical scale separately, but every caller here passes equal values: 1.1
   * for focus and 1.0 for rest.
   */
  public final void applyScale(View paramView, float paramFloat1, float paramFloat2) {
    paramView.setScaleX(paramFloat1);
    paramView.setScaleY(paramFloat2);
  }
  
  /**
   * Opens LoginHboActivity only when MyApp.userInfoJson holds text. With null or empty text the
   * screen stays where it is.
   */
  public final void openLoginScreen() {
    if (!TextUtils.isEmpty(MyApp.userInfoJson)) {
      Intent intent = new Intent();
      intent.setClass(this.context, LoginHboActivity.class);
      startActivity(intent);
    } 
  }
  
  /**
   * Runs on every onResume. Each setOn...Listener call replaces the previous listener, so repeated
   * calls still leave one focus listener and one click listener per button.
   */
  public final void setupFocusAndClickListeners() {
    // Visibility 8 is View.GONE, so the trial banner takes no space under any of these five flags.
    // Nothing here sets it visible again, so otherwise the layout's own visibility applies.
    if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isHot || AppConfig2.isTigerCinema)
      this.binding.trialBanner.setVisibility(8); 
    if (AppConfig2.isHot || AppConfig2.isSexy)
      this.binding.trialBadge.setVisibility(8); 
    // Button, icon and label are scaled together so the whole tile appears to grow. Without the
    // else branch the tile would stay enlarged after focus moves on.
    this.binding.btnSubscribe.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            if (param1Boolean) {
              GuardActivity.this.applyScale(binding.btnSubscribe, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.subscribeIcon, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.subscribeLabel, 1.1F, 1.1F);
            } else {
              GuardActivity.this.applyScale(binding.btnSubscribe, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.subscribeIcon, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.subscribeLabel, 1.0F, 1.0F);
            } 
          }
        });
    // Uses the inherited launchActivity helper, while the other two buttons build an explicit
    // Intent themselves.
    this.binding.btnSubscribe.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            GuardActivity.this.launchActivity(SubscribeActivity.class);
          }
        });
    this.binding.btnLogin.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            if (param1Boolean) {
              GuardActivity.this.applyScale(binding.btnLogin, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.loginIcon, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.loginLabel, 1.1F, 1.1F);
            } else {
              GuardActivity.this.applyScale(binding.btnLogin, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.loginIcon, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.loginLabel, 1.0F, 1.0F);
            } 
          }
        });
    this.binding.btnLogin.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            Intent intent = new Intent();
            intent.setClass(GuardActivity.this.context, LoginHboActivity.class);
            GuardActivity.this.startActivity(intent);
          }
        });
    this.binding.btnCreateAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View param1View, boolean param1Boolean) {
            if (param1Boolean) {
              GuardActivity.this.applyScale(binding.btnCreateAccount, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.createAccountIcon, 1.1F, 1.1F);
              GuardActivity.this.applyScale(binding.createAccountLabel, 1.1F, 1.1F);
            } else {
              GuardActivity.this.applyScale(binding.btnCreateAccount, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.createAccountIcon, 1.0F, 1.0F);
              GuardActivity.this.applyScale(binding.createAccountLabel, 1.0F, 1.0F);
            } 
          }
        });
    this.binding.btnCreateAccount.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View param1View) {
            Intent intent = new Intent();
            intent.setClass(GuardActivity.this.context, CreateAccountActivity.class);
            GuardActivity.this.startActivity(intent);
          }
        });
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    GuardActivityBinding guardActivityBinding = GuardActivityBinding.inflate(getLayoutInflater());
    this.binding = guardActivityBinding;
    setContentView(guardActivityBinding.getRoot());
    // Flag 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, which keeps the display awake
    // while this screen shows.
    getWindow().addFlags(128);
  }
  
  @Override
  public void onNewIntent(Intent paramIntent) {
    super.onNewIntent(paramIntent);
    // Without setIntent, getIntent in onResume would still return the original launch intent and
    // its older extras.
    setIntent(paramIntent);
  }
  
  @Override
  public void onResume() {
    super.onResume();
    Bundle bundle = getIntent().getExtras();
    AppConfig2.launchExtras = bundle;
    // Extras without a non-empty "id" string are discarded, so launchExtras ends up either null or
    // a bundle that carries an id.
    if (bundle != null && TextUtils.isEmpty(bundle.getString("id")))
      AppConfig2.launchExtras = null; 
    // When isLoading is set, this screen closes itself and forwards to MainActivity. 536870912 is
    // Intent.FLAG_ACTIVITY_SINGLE_TOP, which reuses a MainActivity already on top instead of
    // stacking another.
    if (AppConfig2.isLoading) {
      finish();
      Intent intent = new Intent(this.context, MainActivity.class);
      intent.addFlags(536870912);
      startActivity(intent);
    } else {
      // A stored user JSON jumps straight to login before the listeners are attached. The
      // listeners are still set, so the buttons work when the user comes back here.
      openLoginScreen();
      setupFocusAndClickListeners();
    } 
  }
}
