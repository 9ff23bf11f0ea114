/*
 * Handles the result of LoginHboActivity.checkAccount's AccountFetcher request and decides the
 * next login step. A success builds a new MyApp.account2 and, if it passes check(), logs it in
 * through verifyAccount. An error either ends the app through a dialog or falls back to an account
 * saved in Prefs. All UI work is posted to the activity's handler instead of being done inside the
 * callback.
 */
package com.android.cinema.activity;

import android.text.TextUtils;
import android.view.View;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.bean.AccountBean;

import app.cinema.atv.AppConfig2;
import app.ui.dialog.MessageDialog;
import json.JsonUtils;
import app.remote.AccountFetcher;
import prefs.Prefs;

public class AccountRegisterListener implements AccountFetcher.AccountCallback {

    public final LoginHboActivity activity;

    public AccountRegisterListener(LoginHboActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSuccess(String account, String pwd, String code) {
        // Kept so that verifyAccount's error path can put the code back into emailEdit. The code
        // is also stored as the account's email below.
        activity.lastCode = code;
        MyApp.account2 = new AccountBean();
        MyApp.account2.anyName = "mioplus";
        MyApp.account2.Url = MyApp.getRandomUrl();
        MyApp.account2.username = account;
        MyApp.account2.password = pwd;
        MyApp.account2.email = code;
        // Only an account that passes check() is logged in. Otherwise this callback does nothing
        // more and the activity stays as it is.
        if (MyApp.account2.check()) {
            activity.handler.post(() -> activity.verifyAccount(true));
        }
    }

    @Override
    public void onError(String msg) {

        // Only these two exact messages lead to the quit dialog. Any other text, null included,
        // goes to the saved-account fallback.
        if ("account already exist".equals(msg) || "Check failed, please contact support".equals(msg)) {
            activity.handler.post(() -> showQuitDialog(msg));
        } else {

            // A non-empty saved JSON replaces MyApp.account2. With nothing saved, the current
            // MyApp.account2 is checked as it is.
            String localAccount = Prefs.get("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "");
            if (!TextUtils.isEmpty(localAccount)) {
                MyApp.account2 = JsonUtils.fromJson(localAccount, AccountBean.class);
            }
            if (MyApp.account2.check()) {
                activity.handler.post(() -> reverifyAccount());
            } else {
                activity.handler.post(() -> updateLoginViews());
            }
        }
    }

    /**
     * The dialog cannot be cancelled and has a single button, so the only way out is
     * QuitClickListener.
     */
    private void showQuitDialog(String message) {
        MessageDialog dialog = new MessageDialog(activity.context)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.quit_yes), new QuitClickListener(this));
        dialog.setCancelable(false);
        dialog.show();
    }

    private void reverifyAccount() {
        activity.verifyAccount(true);
    }

    /**
     * Hides the loading view chosen by the six-flag check and runs checkUpdate, which leaves the
     * user on the login form.
     */
    private void updateLoginViews() {
        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
            activity.binding.splashLayout.setVisibility(View.GONE);
        } else {
            activity.binding.includePage.root.setVisibility(View.GONE);
        }
        activity.checkUpdate();
    }
}
