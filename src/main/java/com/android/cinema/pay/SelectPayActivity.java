/*
 * Hosts the payment flow as fragments kept under tag strings: SelectPayTimeFragment (592119),
 * PayWayFragment (592120) and VisaInputFragment (592152). showFragment hides the visible fragments
 * and adds or re-shows the requested one, recording it in currentFragment; back steps from 592152
 * to 592120 to 592119. The chosen type, price, combo and account bean sit in fields exposed
 * through getters and setters and survive recreation through the saved-state bundle. A
 * PayWayFragment left open more than 25 minutes is replaced by time selection on resume.
 */
package com.android.cinema.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.cinema.atv.AppConfig2;
import app.net.http.ToastUtils;
import app.pay.time.PayWayFragment;
import app.pay.time.SelectPayTimeFragment;
import app.pay.time.VisaInputFragment;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.activity.LoginHboActivity;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.pay.bean.RenewalAccountOnlineBean;

import java.util.List;

import app.base.BaseFragment;

public class SelectPayActivity extends BaseActivity {

    public FragmentManager fragmentManager;
    public FrameLayout fragmentContainer;
    public TextView macText;

    public BaseFragment currentFragment;
    public String combo = "", savePrice = "";
    public short timeForCall;

    public int fromSplash;
    public RenewalAccountOnlineBean accountOnlineBean;

    public final String keySaveType = "SaveType";
    public final String keySavePrice = "SavePrice";
    public final String keyCombo = "combo";
    public final String keyAccountBean = "AccountOnlineBean";

    public String saveType = "";

    /**
     * 25 minutes, 1,500,000 ms; onResume compares it with the time since lastOrderTime.
     */
    public long timeoutMillis = 25 * 60 * 1000;
    /**
     * Set when a new PayWayFragment is created and reset to 0 by finish; 0 turns the timeout check
     * off.
     */
    public long lastOrderTime = 0;


    /**
     * The task flags clear every activity of the current task, so the login screen becomes its
     * only activity.
     */
    private void gotoLogin(){
        AppConfig2.isLoading = false;
        Intent intent = new Intent(MyApp.getInstance(), LoginHboActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.ly_sport_activity_pay;
    }

    @Override
    public  void initViews(){
        macText = findViewById(R.id.sport_splash_tv_mac);
        fragmentContainer =  findViewById(R.id.Fragment_Ly);
    }

    @Override
    public void finish() {
        lastOrderTime = 0;
        super.finish();
    }

    public void showFragment(int tag) {
        if (isFinishing()) return;

        // Pending transactions run first so getFragments and findFragmentByTag see fragments from
        // earlier commits.
        fragmentManager = this.getSupportFragmentManager();
        fragmentManager.executePendingTransactions();

        FragmentTransaction ft = fragmentManager.beginTransaction();
        // 遍历Fragment Manager 隐藏所有Fragment

        List<Fragment> listFragment = fragmentManager.getFragments();
        if (listFragment.size() > 0) {
            for (Fragment f : listFragment) {
                if (!f.isHidden())
                    ft.hide(f);
            }
        }

        boolean newFragment = false;
        // Fragments are looked up by the tag as a string, e.g. 592120 becomes "592120"; an
        // existing one is refreshed and re-shown instead of recreated, so lastOrderTime is stamped
        // only when PayWayFragment is first added.
        BaseFragment fragment = (BaseFragment) fragmentManager.findFragmentByTag(tag + "");
        if (null == fragment) {
            newFragment = true;
            switch (tag) {
                case 592119:
                    fragment = new SelectPayTimeFragment();
                    break;
                case 592120:
                    lastOrderTime = System.currentTimeMillis();
                    fragment = new PayWayFragment();
                    break;
                case 592152:
                    fragment = new VisaInputFragment();
                    break;
            }
        } else
            fragment.refresh();

        if (currentFragment != null)
            ft.hide(currentFragment);

        if (newFragment) {
            ft.add(R.id.Fragment_Ly, fragment, tag + "");
        } else {
            ft.show(fragment);
        }

        currentFragment = fragment;
        // commitAllowingStateLoss lets the switch happen even after state has been saved, at the
        // cost of this transaction possibly not being restored.
        ft.commitAllowingStateLoss();
    }

    public void setSaveInfo(String type,String save){
        saveType=type;
        savePrice = save;
    }

    public void showRenewalPayment(String type, String save) {
        saveType = type;
        savePrice = save;
        showFragment(592120);
    }

    /**
     * Needs currentFragment to be set; login opens two seconds after the fragment is marked
     * finishing.
     */
    public void exitToLoginDelayed() {
        currentFragment.setFinishing(true);
        handler.postDelayed(this::gotoLogin, 2000);
    }

    public String getCombo() {
        // An empty combo defaults to "MIO_Plus" and is stored, so onSaveInstanceState also writes
        // it.
        if (TextUtils.isEmpty(combo)) {
            combo = "MIO_Plus";
        }
        return combo;
    }

    public RenewalAccountOnlineBean getAccountOnlineBean() {
        return accountOnlineBean;
    }

    public String getSaveType() {
        String type = saveType;
        return type == null ? "" : type;
    }

    public void setAccountOnlineBean(RenewalAccountOnlineBean accountOnlineBean) {
        this.accountOnlineBean = accountOnlineBean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            Intent mIntent = getIntent();
            // getExtras returns null when the intent carries no extras; the exception is caught
            // and fromSplash keeps 0, whereas extras without the key give 1.
            if (mIntent != null) fromSplash = mIntent.getExtras().getInt("formSplash", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On recreation the FragmentManager restores the fragments itself, so only currentFragment
        // is recovered, as the last visible BaseFragment in the list.
        if (savedInstanceState == null) {
            showFragment(592119);
        } else {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseFragment && !f.isHidden()) currentFragment = (BaseFragment) f;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent k) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_ESCAPE:
                // Back goes one screen back, pausing the leaving fragment by hand since hide does
                // not pause it; from any other fragment the key goes to BaseActivity and the
                // default back handling.
                if (currentFragment instanceof PayWayFragment) {
                    currentFragment.onPause();
                    showFragment(592119);
                    return true;
                } else if(currentFragment instanceof VisaInputFragment){
                    currentFragment.onPause();
                    showFragment(592120);
                    return true;
                }
                break;
        }
        return super.onKeyDown(keyCode, k);
    }

    /**
     * save the selected pay type, price, combo and account bean
     *
     * @param outState bundle
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Empty values are left out of the bundle; onRestoreInstanceState turns missing keys back
        // into empty strings.
        if (!TextUtils.isEmpty(saveType)) {
            outState.putString(keySaveType, saveType);
        }
        if (!TextUtils.isEmpty(savePrice)) {
            outState.putString(keySavePrice, savePrice);
        }
        if (!TextUtils.isEmpty(combo)) {
            outState.putString(keyCombo, combo);
        }
        if (accountOnlineBean != null) {
            outState.putSerializable(keyAccountBean, accountOnlineBean);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs after onCreate, so these fields are filled only after onCreate has chosen
            // currentFragment.
            saveType =TextUtils.isEmpty(savedInstanceState.getString(keySaveType))?"":savedInstanceState.getString(keySaveType);
            savePrice =TextUtils.isEmpty(savedInstanceState.getString(keySavePrice))?"":savedInstanceState.getString(keySavePrice);
            combo =TextUtils.isEmpty(savedInstanceState.getString(keyCombo))?"":savedInstanceState.getString(keyCombo);
            if (savedInstanceState.getSerializable(keyAccountBean) != null) {
                accountOnlineBean = (RenewalAccountOnlineBean) savedInstanceState.getSerializable(keyAccountBean);
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }
    @Override
    public void onResume(){
        super.onResume();
        macText.setText("MAC : "+ AppConfig2.appVersion);

        // Example: a pay screen stamped at time T and resumed at T plus 26 minutes has 1,560,000
        // ms elapsed, over 1,500,000, so the toast shows and time selection returns; lastOrderTime
        // itself is left unchanged.
        if (lastOrderTime > 0
                && System.currentTimeMillis() - lastOrderTime > timeoutMillis
                && currentFragment instanceof PayWayFragment) {
            ToastUtils.show(R.string.OrderDisable);
            showFragment(592119);
        }
    }

}
