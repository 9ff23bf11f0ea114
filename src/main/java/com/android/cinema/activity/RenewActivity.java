/*
 * Lets a user renew access with an activation code, picking among code, email, online payment and
 * customer service from a side list. The list handler shows one of three panels or launches
 * payment. Both sign-in buttons feed submitActivationCode, which splits the entered text in two by
 * flavor-specific rules and passes both parts to PasswordUpdater. On success it waits one second,
 * clears AppConfig2.isLoading and restarts at LoginHboActivity. Meanwhile onCreate fetches contact
 * details asynchronously and fills the service panel when they arrive, provided the activity is
 * still alive.
 */
package com.android.cinema.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.AppConfigBean;
import com.android.cinema.pay.SelectPayActivity;
import com.bumptech.glide.Glide;

import app.ui.base.BaseDialog;

import app.binding.RenewActivityBinding;

import app.ui.dialog.MessageDialog;

import wellefen.TitleAdapter;

import app.remote.PasswordUpdater;
import app.remote.AppConfigFetcher;

import app.net.http.ToastUtils;

import app.cinema.atv.AppConfig2;

import java.util.ArrayList;
import java.util.List;

public class RenewActivity extends BaseActivity {
  public RenewActivityBinding binding;
  
  /**
   * Holds the last config delivered by AppConfigFetcher and stays null until that callback fires.
   */
  public AppConfigBean.DataBean appConfig = null;
  
  /**
   * Order matters here: the list click handler reads positions 0 to 3 as code, email, network
   * renewal and customer service, in exactly the order they are added.
   */
  public List<String> menuItems = new ArrayList<String>();
  
  public TitleAdapter menuAdapter;
  
  public MessageDialog progressDialog = null;
  
  /**
   * Both the email and the code sign-in buttons end in submitActivationCode, which reads only the
   * loginEdPassword field.
   */
  private void onConfirmClick(View paramView) {
    submitActivationCode();
  }
  
  private void onCreateAccountClick(View paramView) {
    launchActivity(CreateAccountActivity.class);
  }
  
  private void onSubmitClick(View paramView) {
    submitActivationCode();
  }
  
  public final void submitActivationCode() {
    String str1;
    String str2;
    // An empty entry is rejected before the loading indicator appears, so nothing needs dismissing
    // on that path.
    String str3 = this.binding.loginEdPassword.getText().toString();
    if (TextUtils.isEmpty(str3)) {
      ToastUtils.show(R.string.password_cannot_be_empty);
      return;
    } 
    // From here on every exit must call postDismissLoading. The two format rejections do so
    // directly, onError does so, and success does so inside navigateToLogin.
    postShowLoading();
    // A 16-character code is split at a fixed position; any other code must contain the prefix followed by AppConfig2.appVersion
    if (AppConfig2.isSexy || AppConfig2.isEnjoyKids || AppConfig2.isEnjoyCinema) {
      // For these flavors a 16-character code splits 8/8; for example, ABCDEFGH12345678 gives
      // ABCDEFGH and 12345678.
      if (str3.length() == 16) {
        str1 = str3.substring(0, 8);
        str2 = str3.substring(8);
      } else {
        String str = AppConfig2.appVersion;
        if (!str3.contains("Vo_Vivo" + str)) {
          ToastUtils.show(getString(R.string.password_is_compliant));
          postDismissLoading();
          return;
        } 
        // The cut point lies two characters past the end of the first appVersion occurrence. With
        // an appVersion of length 4 found at index 7, i is 7 + 4 + 2 = 13, so the first 13
        // characters become str1 and the rest str2.
        int i = str3.indexOf(str) + str.length() + 2;
        str1 = str3.substring(0, i);
        str2 = str3.substring(i);
      } 
    } else if (str3.length() == 16) {
      // Other flavors split a 16-character code 10/6 instead of 8/8; for example, ABCDEFGHIJ123456
      // gives ABCDEFGHIJ and 123456.
      str1 = str3.substring(0, 10);
      str2 = str3.substring(10);
    } else {
      String str = AppConfig2.appVersion;
      if (!str3.contains("MIO_Plus" + str)) {
        ToastUtils.show(getString(R.string.password_is_compliant));
        postDismissLoading();
        return;
      } 
      int i = str3.indexOf(str) + str.length() + 2;
      str1 = str3.substring(0, i);
      str2 = str3.substring(i);
    } 
    (new PasswordUpdater()).updatePassword(str1, str2, new PasswordUpdater.PasswordCallback() {
          // Clears isLoading, so GuardActivity shows its buttons instead of forwarding to
          // MainActivity. The intent requests 32768, Intent.FLAG_ACTIVITY_CLEAR_TASK, together
          // with 536870912, FLAG_ACTIVITY_SINGLE_TOP.
          private void navigateToLogin() {
            RenewActivity.this.postDismissLoading();
            AppConfig2.isLoading = false;
            Intent intent = new Intent(MyApp.getInstance(), LoginHboActivity.class);
            intent.addFlags(32768);
            intent.addFlags(536870912);
            RenewActivity.this.startActivity(intent);
          }
          
          @Override
          public void onError(String param1String) {
            RenewActivity.this.postDismissLoading();
            ToastUtils.show(param1String);
          }
          
          @Override
          public void onSuccess(String param1String1, String param1String2) {
            // Both returned strings are ignored. Navigation waits one second, and the loading
            // indicator keeps showing until navigateToLogin dismisses it.
            RenewActivity.this.handler.postDelayed(() -> navigateToLogin(), 1000L);
          }
        });
  }
  
  public final void initViews() {
    this.binding.loginBtnSignUp.setOnClickListener(paramView -> onCreateAccountClick(paramView));
    this.menuItems.add(getString(R.string.use_a_code));
    this.menuItems.add(getString(R.string.use_email_address));
    this.menuItems.add(getString(R.string.network_renewal));
    this.menuItems.add(getString(R.string.contact_customer_service));
    TitleAdapter titleAdapter = new TitleAdapter(this, this.menuItems);
    this.menuAdapter = titleAdapter;
    this.binding.loginLvTitle.setAdapter(titleAdapter);
    this.binding.loginLvTitle.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> param1AdapterView, View param1View, int param1Int, long param1Long) {
            // Positions 0, 1 and 3 each show exactly one of the code, email and service panels (0
            // is VISIBLE, 8 is GONE). Position 2 leaves the panels as they are and opens
            // SelectPayActivity with formSplash set to 1.
            if (param1Int != 0) {
              if (param1Int != 1) {
                if (param1Int != 2) {
                  if (param1Int == 3) {
                    RenewActivity.this.binding.loginLlCode.setVisibility(8);
                    RenewActivity.this.binding.loginLlEmail.setVisibility(8);
                    RenewActivity.this.binding.renewRlService.setVisibility(0);
                  } 
                } else {
                  Intent intent = new Intent(RenewActivity.this.context, SelectPayActivity.class);
                  Bundle bundle = new Bundle();
                  bundle.putInt("formSplash", 1);
                  intent.putExtras(bundle);
                  RenewActivity.this.startActivity(intent);
                } 
              } else {
                RenewActivity.this.binding.loginLlCode.setVisibility(8);
                RenewActivity.this.binding.loginLlEmail.setVisibility(0);
                RenewActivity.this.binding.renewRlService.setVisibility(8);
              } 
            } else {
              RenewActivity.this.binding.loginLlCode.setVisibility(0);
              RenewActivity.this.binding.loginLlEmail.setVisibility(8);
              RenewActivity.this.binding.renewRlService.setVisibility(8);
            } 
            // The highlight moves to every clicked position, including 2, even though that one
            // opens another screen.
            RenewActivity.this.menuAdapter.setSelectedIndex(param1Int);
          }
        });
    this.binding.loginLvTitle.setSelector(R.color.transparent);
    // Focusing the list and selecting row 0 puts remote navigation on the code option first.
    this.binding.loginLvTitle.requestFocus();
    this.binding.loginLvTitle.setSelection(0);
    this.binding.loginBtSigninCode.setOnClickListener(paramView -> onSubmitClick(paramView));
    this.binding.loginBtSigninEmail.setOnClickListener(paramView -> onConfirmClick(paramView));
  }
  
  @Override
  public void onCreate(Bundle paramBundle) {
    super.onCreate(paramBundle);
    RenewActivityBinding renewActivityBinding = RenewActivityBinding.inflate(getLayoutInflater());
    this.binding = renewActivityBinding;
    setContentView(renewActivityBinding.getRoot());
    getWindow().addFlags(128);
    initViews();
    checkUpdate();
    // The labels read MAC and SN but display AppConfig2.appVersion and AppConfig2.deviceModel;
    // this is the same appVersion that non-16-character codes must contain.
    String str1 = "MAC: " + AppConfig2.appVersion;
    String str2 = "SN: " + AppConfig2.deviceModel;
    this.binding.loginTvMac.setText(str1 + "\n" + str2);
    (new AppConfigFetcher()).fetchConfig(new AppConfigFetcher.AppConfigCallback() {
          // Each field is written only when non-empty, so a missing value keeps whatever the
          // layout already shows. Glide loads the QR image asynchronously into renewIvQrcode.
          private void showConfig(AppConfigBean.DataBean param1DataBean) {
            if (!TextUtils.isEmpty(param1DataBean.phone1))
              RenewActivity.this.binding.renewTvPhone.setText(param1DataBean.phone1); 
            if (!TextUtils.isEmpty(param1DataBean.website))
              RenewActivity.this.binding.renewTvWesize.setText(param1DataBean.website); 
            if (!TextUtils.isEmpty(param1DataBean.whatsapp1Img))
              Glide.with(RenewActivity.this.context).load(param1DataBean.whatsapp1Img).into(RenewActivity.this.binding.renewIvQrcode); 
          }
          
          @Override
          public void onConfig(AppConfigBean.DataBean param1DataBean) {
            // appConfig is stored even when the activity is finishing. Only the view update is
            // skipped, and it runs through handler rather than directly inside this callback.
            RenewActivity.this.appConfig = param1DataBean;
            try {
              if (!RenewActivity.this.isFinishing() && !RenewActivity.this.isDestroyed())
                RenewActivity.this.handler.post(() -> showConfig(param1DataBean)); 
              return;
            } catch (Exception exception) {
              exception.printStackTrace();
              return;
            } 
          }
        });
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Dismisses the progress dialog only if one was assigned, leaving nothing open on the
    // destroyed window.
    BaseDialog baseDialog = this.progressDialog;
    if (baseDialog != null)
      baseDialog.dismiss(); 
  }
  
  @Override
  public void onPause() {
    super.onPause();
  }
  
  @Override
  public void onResume() {
    super.onResume();
  }
}
