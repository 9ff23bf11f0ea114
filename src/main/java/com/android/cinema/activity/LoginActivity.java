/*
 * Runs the app's startup sign-in and catalogue preload behind a splash video or loading page. Each
 * onResume schedules startLoginFlow on a background executor, which logs in by device account or
 * by a server-fetched account. A typed card code, a redeem code or a scanned string also leads
 * into performLogin. After a successful login, runStartupSequence loads categories, streams and
 * series in strict order. It then either opens MainActivity directly or walks a fixed chain of
 * cache-first list loaders, then loadHomeSections and loadBrandSections, before opening
 * MainActivity. The steps share state through the static MyApp.account, AppConfig2 flags and
 * lists, and handler-posted UI updates, and the progress display is kept from moving backwards.
 */
package com.android.cinema.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.android.cinema.MyApp;
import com.android.cinema.R;
import com.android.cinema.base.BaseActivity;
import com.android.cinema.bean.AccountBean;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.VodDataBean;
import com.android.cinema.bean.data.DataProgramsNew;
import com.android.cinema.dao.MyDB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import wellefen.TitleAdapter;
import common.RandomUtils;
import app.cinema.atv.AppConfig2;
import app.binding.LoginBinding;
import app.ui.dialog.MessageDialog;
import json.JsonUtils;
import prefs.Prefs;
import reflect.TypeRef;
import app.remote.AccountFetcher;
import app.remote.AccountLogin;
import app.remote.AccountRepository;
import app.remote.ComboCardPurchase;
import app.remote.GuestAccountProvider;
import app.remote.IpLocator;
import app.remote.PasswordUpdater;
import app.remote.RecommendRepository;
import app.remote.SeriesFetcher;
import app.remote.VodInfoLoader;
import app.remote.VodSyncManager;
import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;
import app.net.http.HttpClient;
import app.net.http.ToastUtils;

import top.jessi.scan.utils.a_2;

/**
 * 应用启动引导页活动类
 * 功能：处理应用启动时的登录验证、数据加载和初始化
 */
public class LoginActivity extends BaseActivity {
    public LoginBinding binding; // 登录页面视图绑定对象
    public TitleAdapter adapter; // 标题选择适配器
    /**
     * Order matters: index 0 is the code label and index 1 the email label, and the selection
     * listener in setupViews treats position 1 as the email form.
     */
    public List<String> tabLabels = new ArrayList<>(); // 登录方式标签列表
    /**
     * Built lazily by showExpireDialog and reset to null on every onResume, so each login pass may
     * build a fresh dialog; performLogin inspects it to decide whether to prompt or continue.
     */
    public MessageDialog expireDialog = null; // 账号过期提示对话框
    /**
     * Filled with the expiry date from AccountCheckCallback and written into emailEdit when a
     * login fails and the views are restored.
     */
    public String displayText = "";
    /**
     * Written in onPause and passed to seekTo in onResume when the splash layout is still visible.
     */
    public int savedVideoPosition = 0;

    /**
     * 活动创建时的初始化操作
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base class is expected to supply context, handler, launchActivity, checkUpdate and
        // showForceExitDialog, which the rest of this activity uses.
        super.onCreate(savedInstanceState);

        // 初始化视图绑定
        binding = LoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 设置屏幕常亮，防止屏幕自动熄灭
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // 初始化特定模式的UI显示
        if (AppConfig2.useDeviceLogin || AppConfig2.isJuniorEdition || AppConfig2.isHot) {
            // Showing the loading page this early lets dispatchKeyEvent treat Back as an exit
            // request before any login has started.
            binding.includePage.loadingLayout.setVisibility(View.VISIBLE);
            binding.includePage.loadingLayout.requestFocus();
        }

        setupViews();

        // 显示设备信息
        String mac = "MAC: " + AppConfig2.macAddress;
        String sn = "SN: " + AppConfig2.serialNumber;
        binding.macText.setText(mac + "\n" + sn);
    }

    /**
     * Prepares the static parts of the login screen. The six edition flags tested here recur
     * across the activity: when any is set, the splash layout is the progress surface; otherwise
     * the included loading page is.
     */
    public final void setupViews() {
        if (AppConfig2.isCinemaEdition ||
            AppConfig2.isKidsEdition ||
            AppConfig2.isSexy ||
            AppConfig2.isJuniorEdition ||
            AppConfig2.isHot ||
            AppConfig2.useRedeemCode) {
            binding.logoImage.setVisibility(View.INVISIBLE);
        }

        // Redeem-code builds replace the splash background with the banner drawable.
        if (AppConfig2.useRedeemCode) {
            binding.splashLayout.setBackgroundResource(R.drawable.banner);
        }

        // 设置扫码功能
        if (!AppConfig2.initialized) {
            // The scan entry is offered only while AppConfig2.initialized is false.
            binding.scanButton.setVisibility(View.VISIBLE);
            binding.scanButton.setOnClickListener(this::onScanClick);
        } else
            binding.scanButton.setVisibility(View.GONE);

        // 设置注册账号功能
        binding.signUpButton.setOnClickListener(this::onCreateAccountClick);

        // 初始化标签列表
        tabLabels.add(getString(R.string.use_a_code));
        tabLabels.add(getString(R.string.use_email_address));
        // The adapter receives the same list instance, so changing tabLabels after this point
        // changes what the list shows.
        adapter = new TitleAdapter(this, tabLabels);
        binding.titleList.setAdapter(adapter);
        binding.titleList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 1, including 0, shows the code form, so adding a third
                // label would also fall into this branch.
                if (position != 1) {
                    binding.codeLayout.setVisibility(View.VISIBLE);
                    binding.emailLayout.setVisibility(View.GONE);
                } else {
                    binding.codeLayout.setVisibility(View.GONE);
                    binding.emailLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.titleList.setSelector(R.drawable.selector_guard_info_btn);
        binding.titleList.requestFocus();
        // Selecting position 1 triggers the listener above, so the screen opens with the email
        // form visible and the code form hidden.
        binding.titleList.setSelection(1);

        // 设置登录按钮事件
        binding.signinCodeButton.setOnClickListener(this::onPrimaryLoginClick);
        // Both buttons run the same branch, choosing the login path by AppConfig2.useRedeemCode
        // rather than by which form is on screen.
        binding.signinEmailButton.setOnClickListener(this::onSecondaryLoginClick);
    }

    /**
     * Hands this activity and a QrScanCallback to a_2; that callback's override routes each string
     * it receives into handleQrCode.
     */
    private void onScanClick(View view) {
        a_2.b().e(this, new QrScanCallback());
    }

    /**
     * Opens account creation through BaseActivity.launchActivity without finishing this screen.
     */
    private void onCreateAccountClick(View view) {
        launchActivity(CreateAccountActivity.class);
    }

    /**
     * Redeem builds read passwordEdit through loginWithRedeemCode; all other builds read codeEdit
     * through loginWithPassword.
     */
    private void onPrimaryLoginClick(View view) {
        if (AppConfig2.useRedeemCode) {
            loginWithRedeemCode();
        } else
            loginWithPassword();
    }

    private void onSecondaryLoginClick(View view) {
        if (AppConfig2.useRedeemCode) {
            loginWithRedeemCode();
        } else
            loginWithPassword();
    }

    /**
     * Hides whichever progress surface this edition uses so the login form is reachable again,
     * then calls checkUpdate; reached through showLoginError when the startup data chain fails.
     */
    private void updateLoginViews() {
        if (AppConfig2.isCinemaEdition ||
            AppConfig2.isKidsEdition ||
            AppConfig2.isSexy ||
            AppConfig2.isJuniorEdition ||
            AppConfig2.isHot ||
            AppConfig2.useRedeemCode) {
            binding.splashLayout.setVisibility(View.GONE);
        } else
            binding.includePage.loadingLayout.setVisibility(View.GONE);

        checkUpdate();
    }

    /**
     * Splits one typed card code into username and code, then asks PasswordUpdater about it. A
     * 16-character input splits at index 8 for cinema, kids and sexy builds and at index 10 for
     * the rest, e.g. "ABCDEFGH12345678" becomes "ABCDEFGH" and "12345678" in the first group. Any
     * other length must contain the edition prefix glued to this device's MAC, or the input is
     * rejected with a toast.
     */
    public final void loginWithPassword() {
        String password = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show(R.string.password_cannot_be_empty);
            return;
        }

        // 输入的卡密拆分为用户名和密码两部分
        String username, code;
        if (AppConfig2.isCinemaEdition ||
            AppConfig2.isKidsEdition ||
            AppConfig2.isSexy) {
            if (password.length() == 16) {
                username = password.substring(0, 8);
                code = password.substring(8);
            } else {
                String str = "Vo_Vivo" + AppConfig2.macAddress;
                if (password.contains(str)) {
                    // pos is the index just past the first occurrence of the MAC; the username
                    // keeps two more characters after it. For a 17-character MAC starting at index
                    // 7, pos is 24, so the username is the first 26 characters and the code is
                    // everything after.
                    int pos = password.indexOf(AppConfig2.macAddress) + AppConfig2.macAddress.length();
                    username = password.substring(0, pos + 2);
                    code = password.substring(pos + 2);
                } else {
                    ToastUtils.show(getString(R.string.password_is_compliant));
                    return;
                }
            }
        } else {
            if (password.length() == 16) {
                username = password.substring(0, 10);
                code = password.substring(10);
            } else {
                String str = "MIO_Plus" + AppConfig2.macAddress;
                if (password.contains(str)) {
                    int pos = password.indexOf(AppConfig2.macAddress) + AppConfig2.macAddress.length();
                    username = password.substring(0, pos + 2);
                    code = password.substring(pos + 2);
                } else {
                    ToastUtils.show(getString(R.string.password_is_compliant));
                    return;
                }
            }
        }

        // On success the server-returned credentials are used; on "invalid card" the locally split
        // pair is used instead. Both cases post performLogin(true) through handler.
        PasswordUpdater passwordUpdater = new PasswordUpdater();
        passwordUpdater.updatePassword(username, code, new PasswordUpdater.PasswordCallback() {
            private void proceedLoginRetry() {
                performLogin(true);
            }

            private void proceedLogin() {
                performLogin(true);
            }

            @Override
            public void onSuccess(String username, String password) {
                // A new AccountBean replaces the shared account, so no field from an earlier login
                // attempt carries over into this one.
                MyApp.account = new AccountBean();
                MyApp.account.anyName = "mioplus";
                MyApp.account.Url = MyApp.getRandomUrl();
                MyApp.account.username = username;
                MyApp.account.password = password;
                handler.post(() -> proceedLogin());
            }

            @Override
            public void onError(String s) {
                // "already used" falls back to checkServerStatus, which may still log in with a
                // server-issued or saved account, and the message is shown as well.
                if ("already used".equals(s)) {
                    checkServerStatus();
                    ToastUtils.show(s);
                } else if ("invalid card".equals(s)) {
                    // Even when the card is reported invalid, login is attempted with the username
                    // and code split from the input, and performLogin's own callback then reports
                    // any failure.
                    MyApp.account = new AccountBean();
                    MyApp.account.anyName = "mioplus";
                    MyApp.account.Url = MyApp.getRandomUrl();
                    MyApp.account.username = username;
                    MyApp.account.password = code;
                    handler.post(() -> proceedLoginRetry());
                } else
                    ToastUtils.show(s);
            }
        });
    }

    /**
     * Shows the splash layout and plays the bundled raw splash clip from the start. When the clip
     * ends, showVideoView reveals the spinner while login or loading continues.
     */
    public final void playSplashVideo() {
        binding.splashLayout.setVisibility(View.VISIBLE);

        binding.splashVideo.setVisibility(View.VISIBLE);
        binding.splashVideo.requestFocus();

        // Create the Uri from the resource
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
        // Set the video to the VideoView
        binding.splashVideo.setVideoURI(uri);
        // Start playing the video
        binding.splashVideo.start();
        // The completion listener is set after start(); it fires once per playback.
        binding.splashVideo.setOnCompletionListener(this::showVideoView);
    }

    /**
     * Called from network and executor callbacks, so the view update is posted to handler rather
     * than done on the calling thread.
     */
    public final void postLoadingProgress(int percent) {
        handler.post(() -> updateProgress(percent));
    }

    /**
     * An empty redeem field skips redemption and goes straight to device login. A non-empty code
     * is redeemed first, and only a successful redemption starts the splash and device login.
     */
    public final void loginWithRedeemCode() {
        String codeStr = binding.passwordEdit.getText().toString();
        if (TextUtils.isEmpty(codeStr)) {
            playSplashVideo();
            loginWithDevice();
        } else {   // redeem login
            ComboCardPurchase cardPurchase = new ComboCardPurchase();
            cardPurchase.redeemCardInBackground(codeStr, new ComboCardPurchase.RedeemCallback() {
                @Override
                public void onSuccess() {
                    playSplashVideo();
                    loginWithDevice();
                }

                @Override
                public void onError(String s) {
                    ToastUtils.show(s);
                    // On redemption failure only the spinner is hidden; the splash is not started
                    // in this branch, so the form stays usable.
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Asks AccountRepository for this device's credentials and logs in with them. It writes into
     * the existing MyApp.account rather than creating one, so an account object must already be
     * set before this runs.
     */
    public final void loginWithDevice() {
        AccountRepository repository = new AccountRepository(this);
        repository.requestAccount(new AccountRepository.AccountCallback() {
            @Override
            public void onSuccess(String username, String password) {
                // The display name is built from the product name, unlike the fixed or random
                // names used by the other login paths.
                MyApp.account.anyName = "USER_" + AppConfig2.productName;
                MyApp.account.username = username;
                MyApp.account.password = password;
                MyApp.account.Url = MyApp.getRandomUrl();
                performLogin(true);
            }

            @Override
            public void onError(String s) {
                ToastUtils.show(s);
                // Device-login builds send the user to RenewActivity when the device account
                // cannot be obtained; other builds only show the toast.
                if (AppConfig2.useDeviceLogin) {
                    openRenewActivity();
                }
            }
        });
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While either progress surface is visible, Back opens the force-exit dialog instead of
        // the default back handling, so a half-finished login cannot be left by simply backing
        // out.
        if ((binding.includePage.loadingLayout.getVisibility() == View.VISIBLE || binding.splashLayout.getVisibility() == View.VISIBLE) &&
                event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            showForceExitDialog();
            return true;
        } else
            return super.dispatchKeyEvent(event);
    }

    /**
     * Central login step used by every entry path. It shows the edition's progress surface if it
     * is not already visible, picks a fresh random server URL, and hands the current MyApp.account
     * credentials to AccountLogin. The callback then decides between the expiry prompt and
     * runStartupSequence, or restores the form on failure.
     */
    public final void performLogin(boolean needAds) {
        if (AppConfig2.isCinemaEdition ||
            AppConfig2.isKidsEdition ||
            AppConfig2.isSexy ||
            AppConfig2.isJuniorEdition ||
            AppConfig2.isHot ||
            AppConfig2.useRedeemCode) {
            if (binding.splashLayout.getVisibility() != View.VISIBLE)
                playSplashVideo();
        } else {
            if (binding.includePage.loadingLayout.getVisibility() != View.VISIBLE) {
                binding.includePage.loadingLayout.setVisibility(View.VISIBLE);
                binding.includePage.loadingLayout.requestFocus();
            }
        }
        // The URL is chosen again on each call and overwrites whatever the caller stored, so
        // callers' Url values do not reach the server.
        MyApp.account.Url = MyApp.getRandomUrl();

        AccountLogin accountLogin = new AccountLogin(context);
        accountLogin.loginInBackground(MyApp.account.Url,
                MyApp.account.anyName, MyApp.account.username, MyApp.account.password,
                new AccountLogin.LoginCallback2() {
                    // Restores the form after a failed login. Unless the username equals the
                    // device serial number, both code fields are refilled with username plus
                    // password, which is the concatenated card code loginWithPassword splits. For
                    // example, "ABCDEFGH" and "12345678" give back "ABCDEFGH12345678".
                    private void updateViewsAfterLogin() {
                        if (AppConfig2.isCinemaEdition ||
                            AppConfig2.isKidsEdition ||
                            AppConfig2.isSexy ||
                            AppConfig2.isJuniorEdition ||
                            AppConfig2.isHot ||
                            AppConfig2.useRedeemCode)
                            binding.splashLayout.setVisibility(View.GONE);
                        else
                            binding.includePage.loadingLayout.setVisibility(View.GONE);

                        if (!MyApp.account.username.equals(AppConfig2.serialNumber)) {
                            binding.codeEdit.setText(MyApp.account.username + MyApp.account.password);
                            binding.passwordEdit.setText(MyApp.account.username + MyApp.account.password);
                        }

                        binding.emailEdit.setText(displayText);
                    }

                    private void showExpireAfterLogin(long remainingDays) {
                        showExpireDialog(remainingDays);
                    }

                    @Override
                    public void onSuccess(String endTime) {
                        if (!needAds) {
                            GuestAccountProvider guestAccountProvider = new GuestAccountProvider(LoginActivity.this.context);
                            guestAccountProvider.getAccountInBackground(new GuestAccountProvider.AccountCallback() {
                                @Override
                                public void onSuccess(String s, String s1) {}

                                @Override
                                public void onError() {
                                }
                            });
                        }

                        // endTime is a count of seconds, compared below against the current time
                        // in seconds; an empty value is replaced by the fixed constant on the next
                        // line.
                        long timestamp;
                        if (TextUtils.isEmpty(endTime))
                            timestamp = 1887097269L;
                        else
                            timestamp = Long.parseLong(endTime);
                        MyApp.userEndTime = timestamp;

                        long currentTime = System.currentTimeMillis() / 1000L;
                        // Integer division truncates toward zero. For example, 2,700,000 seconds
                        // left gives 31 days and no prompt, and 2,592,000 gives 30 days and takes
                        // the prompt path. An end time already in the past gives zero or a
                        // negative value, which also counts as 30 days or less.
                        long remainingDays = (timestamp - currentTime) / 86400L;
                        // 小于30天到期提示
                        if (remainingDays <= 30) {
                            // A null dialog (the usual case after onResume) or one already showing
                            // leads to the prompt, except in redeem builds, which continue loading
                            // at once. The prompt's "not yet" button resumes with
                            // runStartupSequence. A dialog that exists but is hidden means the
                            // user already passed the prompt this pass, so loading continues.
                            if (expireDialog == null || expireDialog.isShowing()) {
                                if (AppConfig2.useRedeemCode)
                                    runStartupSequence();
                                else
                                    handler.post(() -> showExpireAfterLogin(remainingDays));
                            } else {
                                runStartupSequence();
                            }
                        } else {
                            runStartupSequence();
                        }
                    }

                    @Override
                    public void onError(String s) {
                        if (needAds) {
                            // An expired account on a device-login build stops here and goes to
                            // renewal without restoring the form.
                            if ("Current status of account: Expired".equals(s) && AppConfig2.useDeviceLogin) {
                                openRenewActivity();
                                return;
                            }
                            // View changes are posted, while checkUpdate and the toast run on the
                            // callback's own thread.
                            handler.post(() -> updateViewsAfterLogin());
                            checkUpdate();
                            ToastUtils.show(s);
                        } else {
                            checkServerStatus();
                        }
                    }
                });
    }

    @Override
    public void onPause() {
        // Pausing the splash clip keeps it from playing behind another activity, such as
        // RenewActivity or the scanner.
        super.onPause();
        savedVideoPosition = binding.splashVideo.getDuration();
        if (binding.splashVideo.isPlaying()) {
            binding.splashVideo.pause();
        }
    }

    @Override
    public void onResume() {
        // When user info is already held, the edition's progress surface is shown again before the
        // login check reruns. A still-visible splash resumes playback and seeks to
        // savedVideoPosition; otherwise the clip restarts.
        super.onResume();
        if (!TextUtils.isEmpty(MyApp.userInfoJson)) {
            if (AppConfig2.isCinemaEdition ||
                AppConfig2.isKidsEdition ||
                AppConfig2.isSexy ||
                AppConfig2.isJuniorEdition ||
                AppConfig2.isHot ||
                AppConfig2.useRedeemCode) {
                if (binding.splashLayout.getVisibility() == View.VISIBLE) { // 如果已经可见，则恢复播放视频
                    binding.splashVideo.start(); // 恢复播放视频
                    binding.splashVideo.seekTo(savedVideoPosition); // 重新定位到已保存的位置
                } else
                    playSplashVideo();
            } else {
                binding.includePage.loadingLayout.setVisibility(View.VISIBLE);
                binding.includePage.loadingLayout.requestFocus();
            }
        }

        // Dropping the reference lets the next login pass build and show a new expiry prompt.
        expireDialog = null;
        // Every resume starts a new login pass, including returns from RenewActivity or account
        // creation.
        scheduleLoginCheck();
    }

    @Override
    public void onDestroy() {
        // Dismissing the dialog here keeps it from outliving the activity window.
        super.onDestroy();
        if (expireDialog != null)
            expireDialog.dismiss();
    }

    /**
     * startLoginFlow performs network work, so it is handed to the shared BackgroundExecutor
     * instead of running on the lifecycle thread.
     */
    public final void scheduleLoginCheck() {
        BackgroundExecutor.getInstance().execute(this::startLoginFlow);
    }

    /**
     * Receives strings through the override of b below and passes each one to handleQrCode after
     * the superclass handling.
     */
    public class QrScanCallback extends a_2.b_2 {
        @Override
        public void b(String url) {
            super.b(url);
            handleQrCode(url);
        }
    }

    /**
     * 处理二维码扫描登录
     * 1. 根据扫描内容判断是否为URL，进行解码
     * 2. 创建账号信息
     * 3. 调用登录接口完成登录
     */
    public void handleQrCode(String url) {
        // Strings that are not plain http URLs go through AppUtils.decryptString first. The server
        // base URL is then taken from the result, and credentials from its username and password
        // query parameters. A random three-character suffix makes the display name, and
        // AccountBean.check decides whether the login is attempted.
        if (!AppUtils.isHttpUrl(url)) // 对加密的URL进行解码
            url = AppUtils.decryptString(url);
        MyApp.account = new AccountBean();
        MyApp.account.anyName = "USER_" + RandomUtils.randomString(3);
        MyApp.account.Url = AppUtils.extractBaseUrl(url);
        MyApp.account.username = Uri.parse(url).getQueryParameter("username");
        MyApp.account.password = Uri.parse(url).getQueryParameter("password");
        if (MyApp.account.check())
            performLogin(true);
        else
            ToastUtils.show("Sorry, your qrcode is incorrect. Please check it");
    }

    /**
     * 显示账号即将过期的提示对话框
     * @param remainingDays 剩余有效天数
     */
    public final void showExpireDialog(long remainingDays) {
        // The dialog is built only when expireDialog is null, so repeated calls in one pass reuse
        // the same instance. The message joins the will_expire text, a space, the day count and
        // the please_renew text, e.g. " 12" for 12 days.
        if (expireDialog == null) {
            String message = getString(R.string.will_expire) + " " + remainingDays + getString(R.string.please_renew);
            expireDialog = new MessageDialog(context).
                    setMessage(message).
                    setPositiveButton(getString(R.string.renew), new MessageDialog.ButtonListener() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            dialog.dismiss();
                            // Renew only opens RenewActivity on device-login builds; in other
                            // builds it just closes the dialog and loading does not continue from
                            // this button.
                            if (AppConfig2.useDeviceLogin) {
                                openRenewActivity();
                            }
                        }
                    }).
                    setNegativeButton(getString(R.string.not_yet), new MessageDialog.ButtonListener() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            dialog.dismiss();
                            // Declining renewal continues into the catalogue loading that the
                            // prompt interrupted.
                            runStartupSequence();
                        }
                    });
        }

        try {
            // The show call is skipped once the activity is finishing or destroyed, and any
            // exception from showing is caught and printed so the login callback is not broken.
            if (!this.isFinishing() && !this.isDestroyed()) {
                expireDialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void openRenewActivity() {
        // RenewActivity receives "formSplash" set to 1 in its extras; this activity is not
        // finished, so returning to it triggers onResume and a new login pass.
        Intent intent = new Intent(context, RenewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("formSplash", 1);
        intent.putExtras(bundle);
        startActivity(intent);

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000L);
    }

    /**
     * 启动应用登录后的初始化流程
     * 根据配置加载不同的数据集合
     */
    public final void runStartupSequence() {
        // First phase of post-login loading: category type 1, category type 2, streams, then
        // series, each started only from the previous step's success. Any error goes to
        // showLoginError, which restores the form. Progress is posted in bands of 0–7, 8–14 and
        // 15–21 from RandomUtils.randomInt.
        VodSyncManager syncManager = new VodSyncManager(context);
        syncManager.loadCategoriesAsync(1, new VodSyncManager.Callback() {
            @Override
            public void onSuccess() {
                postLoadingProgress(RandomUtils.randomInt(0, 7));
                syncManager.loadCategoriesAsync(2, new VodSyncManager.Callback() {
                    @Override
                    public void onSuccess() {
                        postLoadingProgress(RandomUtils.randomInt(8, 14));
                        syncManager.loadStreamsAsync(new VodSyncManager.Callback() {
                            @Override
                            public void onSuccess() {
                                postLoadingProgress(RandomUtils.randomInt(15, 21));
                                syncManager.loadSeriesAsync(new VodSyncManager.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // Sexy and Hot builds stop after series and open
                                        // MainActivity at 100 percent; all others continue through
                                        // the cached list chain starting at loadMovieCrimeList.
                                        if (AppConfig2.isSexy ||
                                            AppConfig2.isHot) {
                                            postLoadingProgress(100);
                                            Intent intent = new Intent(LoginActivity.this.context, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                        } else {
                                            loadMovieCrimeList();
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        showLoginError(error);
                                    }
                                });
                            }

                            @Override
                            public void onError(String error) {
                                showLoginError(error);
                            }
                        });
                    }

                    @Override
                    public void onError(String error) {
                        showLoginError(error);
                    }
                });
            }

            @Override
            public void onError(String error) {
                showLoginError(error);
            }
        });
    }

    /**
     * Shows the error, then posts updateLoginViews so the progress surface is hidden on the
     * handler's thread.
     */
    public final void showLoginError(String error) {
        ToastUtils.show(error);
        handler.post(() -> updateLoginViews());
    }

    /**
     * Fetches a server-issued account for this device; AccountCheckCallback either logs in with
     * it, falls back to saved credentials, or ends the app on specific refusals.
     */
    public final void checkServerStatus() {
        AccountFetcher accountFetcher = new AccountFetcher(context);
        accountFetcher.requestAccount(new AccountCheckCallback());
    }

    /**
     * Routes the result of AccountFetcher into login, fallback or exit. The expiry date from a
     * successful fetch is kept in displayText for later display in the email field.
     */
    public class AccountCheckCallback implements AccountFetcher.AccountCallback {
        @Override
        public void onSuccess(String username, String password, String expiryDate) {
            displayText = expiryDate;
            MyApp.account = new AccountBean();
            MyApp.account.anyName = "mioplus";
            MyApp.account.Url = MyApp.getRandomUrl();
            MyApp.account.username = username;
            MyApp.account.password = password;
            // Credentials that fail AccountBean.check leave the screen as it is, with no login
            // attempt and no message.
            if (MyApp.account.check())
                handler.post(() -> proceedWithLogin());
        }

        @Override
        public void onError(String errorMessage) {
            // These two server messages show a dialog whose only action closes the app; every
            // other error tries the locally stored account.
            if ("account already exist".equals(errorMessage) ||
                "Check failed, please contact support".equals(errorMessage)) {
                handler.post(() -> showQuitDialog(errorMessage));
            } else {
                // 使用本地保存的账号信息
                String jsonStr = Prefs.getString("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "");
                if (!TextUtils.isEmpty(jsonStr))
                    MyApp.account = JsonUtils.fromJson(jsonStr, AccountBean.class);

                if (MyApp.account.check())
                    handler.post(() -> proceedWithLogin());
                else
                    handler.post(() -> refreshLoginViews());
            }
        }

        /**
         * The dialog cannot be cancelled, so its quit button is the only way out of it.
         */
        private void showQuitDialog(String message) {
            MessageDialog dialog = new MessageDialog(context).
                    setMessage(message).
                    setPositiveButton(getString(R.string.quit_yes), new QuitDialogCallback());
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * Ends every activity in the task, then kills this process and exits the VM, so nothing
         * after these calls runs.
         */
        public class QuitDialogCallback implements MessageDialog.ButtonListener {
            @Override
            public void onClick(MessageDialog dialog) {
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        }

        private void proceedWithLogin() {
            performLogin(true);
        }

        /**
         * Restores the login form when no usable account was found, using the same edition split
         * as updateLoginViews.
         */
        private void refreshLoginViews() {
            if (AppConfig2.isCinemaEdition ||
                AppConfig2.isKidsEdition ||
                AppConfig2.isSexy ||
                AppConfig2.isJuniorEdition ||
                AppConfig2.isHot ||
                AppConfig2.useRedeemCode)
                binding.splashLayout.setVisibility(View.GONE);
            else
                binding.includePage.loadingLayout.setVisibility(View.GONE);

            checkUpdate();
        }
    }

    /**
     * Given to IpLocator so its fetch can run without this activity reacting to the result.
     */
    public class EmptyLoginCallback implements IpLocator.IpCallback {
        @Override
        public void onComplete() {}
    }

    /**
     * 启动与目标环境起始加载控制流程
     */
    private void startLoginFlow() {
        // Runs on the background executor. With a network type of zero or less, nothing happens at
        // all: no login, no message and no change to the progress surface. Otherwise the IP lookup
        // is started without waiting, and the login path is chosen by build flags.
        int networkType = AppUtils.getNetworkType(context);
        if (networkType > 0) {
            IpLocator ipLocator = new IpLocator();
            ipLocator.fetchIp(new EmptyLoginCallback());

            // Redeem and device-login builds always take the device account; other builds ask the
            // server through checkServerStatus.
            if (AppConfig2.useRedeemCode ||
                    AppConfig2.useDeviceLogin) {
                loginWithDevice();
            } else {
                checkServerStatus();
            }
        }
    }

    /**
     * Loads movies, series and kids movies in order, each started from the previous one's
     * onFinished. It then moves on to loadBrandSections. sleepQuietly blocks whichever thread runs
     * the callback for one second before each step, and progress is posted in bands of 64–70,
     * 71–77, 78–84 and 85–91.
     */
    public final void loadHomeSections() {
        AppUtils.sleepQuietly(1000L);
        postLoadingProgress(RandomUtils.randomInt(64, 70));
        final VodInfoLoader vodInfoLoader = new VodInfoLoader();
        vodInfoLoader.loadMovies(new VodInfoLoader.DoneCallback() {
            @Override
            public void onFinished() {
                AppUtils.sleepQuietly(1000L);
                postLoadingProgress(RandomUtils.randomInt(71, 77));
                final VodInfoLoader vodInfoLoader = new VodInfoLoader();
                vodInfoLoader.loadSeries(new VodInfoLoader.DoneCallback() {
                    @Override
                    public void onFinished() {
                        AppUtils.sleepQuietly(1000L);
                        postLoadingProgress(RandomUtils.randomInt(78, 84));
                        final VodInfoLoader vodInfoLoader = new VodInfoLoader();
                        vodInfoLoader.loadKidsMovies(new VodInfoLoader.DoneCallback() {
                            @Override
                            public void onFinished() {
                                AppUtils.sleepQuietly(1000L);
                                postLoadingProgress(RandomUtils.randomInt(85, 91));
                                loadBrandSections();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Last loading phase: recommendations, then the "album" series set, then the "brand" set, each
     * started from the previous completion. Only the final completion posts 100 percent and opens
     * MainActivity with FLAG_ACTIVITY_SINGLE_TOP; no error branch exists, so a step that never
     * completes stalls the chain.
     */
    public final void loadBrandSections() {
        RecommendRepository comingIn = new RecommendRepository();
        comingIn.fetchRecommend(new RecommendRepository.RecommendCallback() {
            @Override
            public void onComplete() {
                AppUtils.sleepQuietly(1000L);
                postLoadingProgress(RandomUtils.randomInt(92, 96));
                SeriesFetcher seriesFetcher = new SeriesFetcher();
                seriesFetcher.fetchSeries("album", new SeriesFetcher.SeriesCallback() {
                    @Override
                    public void onComplete() {
                        AppUtils.sleepQuietly(1000L);
                        postLoadingProgress(RandomUtils.randomInt(96, 99));
                        SeriesFetcher seriesFetcher = new SeriesFetcher();
                        seriesFetcher.fetchSeries("brand", new SeriesFetcher.SeriesCallback() {
                            @Override
                            public void onComplete() {
                                postLoadingProgress(100);
                                Intent intent = new Intent(LoginActivity.this.context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Keeps the displayed percentage from going down. The current text such as "45 % " is stripped
     * of " % " and parsed, and a lower value is dropped. This matters on the cached path, where
     * later lists run before earlier ones post their lower bands; for example, 43 arriving after
     * 45 is ignored.
     */
    private void updateProgress(int percent) {
        String progressText = binding.progressText.getText().toString();
        if (!TextUtils.isEmpty(progressText)) {
            String value = progressText.replace(" % ", "");
            if (Integer.parseInt(value) > percent)
                return;
        }

        // Both the included page's bar and label and the splash progress text get the same value,
        // so the comparison above stays valid whichever surface is visible.
        binding.includePage.progressBar.setProgress(percent);
        binding.includePage.percentText.setText(percent + " % ");
        binding.progressText.setText(percent + " % ");
    }

    /**
     * When the splash clip ends, the spinner takes its place so the user still sees activity while
     * login or loading continues.
     */
    private void showVideoView(MediaPlayer mp) {
        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * First of eight cache-first list loaders that fill AppConfig2 lists, here bannerItems. With a
     * readable cached list, the field is filled from it and the next loader runs at once, before
     * this one's request; the request then only refreshes the cache. Without a cache, the next
     * loader runs from this request's callback, so the chain waits on the network.
     */
    public final void loadMovieCrimeList() {
        String json = Prefs.getString("WTNKcGJXVk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.bannerItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadSerialCrimeList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        // The pause is 600 ms with a cache and 1000 ms without; it blocks the calling thread.
        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(22, 28));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        // Each loader uses the same query shape (cid 33, 30 items, first page, newest first) and
        // differs only in media_type and vod_type.
        String movieCrimeUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Crime&order=time";
        HttpClient.getInstance().get(movieCrimeUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadMovieCrimeList();
                    return;
                }
                // Once retries are exhausted, or when a cache already advanced the chain, a
                // failure leaves the list as it is.
                if (shouldRequest) {
                    loadSerialCrimeList();
                }
            }

            @Override
            public void onSuccess(String json) {
                // Only a body containing "success" is parsed; other bodies are ignored, but the
                // chain still advances below when it was waiting on this request.
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);
                    int size = dataPrograms.getData().getItems().size();

                    for (int i = 0; i < size; i++) {
                        // A missing picture becomes a single space rather than null.
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        // Only the first season URL of each item is kept.
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        // vod_multiple must parse as an integer; 0 selects site type 1 in the
                        // local lookups below and any other value selects 2.
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        // The IMDb id comes from the response when present. Otherwise the local
                        // VOD table is searched by site and then by key for this account name and
                        // title, and -1 is used when neither matches. The id is later parsed as an
                        // int, so it must be numeric.
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }
                    // A list already filled from cache is kept for this run; the fresh data is
                    // only written to the cache and is used on the next launch.
                    if (AppConfig2.bannerItems.isEmpty()) {
                        AppConfig2.bannerItems = DataList;
                    }
                    // The cache is overwritten with the fresh list even when it is empty.
                    Prefs.putString("WTNKcGJXVk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(DataList));
                }
                // Without a cache, the next loader starts only here, after this response was
                // handled.
                if (shouldRequest) {
                    loadSerialCrimeList();
                }
            }
        });
    }

    /**
     * Same cache-first pattern as loadMovieCrimeList, filling sliderItems from serial crime titles
     * and continuing to loadMovieActionList, with progress in the 29–35 band.
     */
    public final void loadSerialCrimeList() {
        String json = Prefs.getString("WTNKcGJXVlRaWEpwWlhOTWFYTjBTVzFoWjJWQmJtUlVaWGgw", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.sliderItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadMovieActionList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(29, 35));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String serialCrimeUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Crime&order=time";
        HttpClient.getInstance().get(serialCrimeUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    // Retrying only while no cache was used keeps a cached run from re-entering
                    // the chain a second time.
                    loadSerialCrimeList();
                    return;
                }
                if (shouldRequest) {
                    loadMovieActionList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }

                    // A list loaded from cache is not replaced during this run.
                    if (AppConfig2.sliderItems.isEmpty()) {
                        AppConfig2.sliderItems = DataList;
                    }
                    Prefs.putString("WTNKcGJXVlRaWEpwWlhOTWFYTjBTVzFoWjJWQmJtUlVaWGgw", JsonUtils.toJson(DataList));
                }
                if (shouldRequest) {
                    // Continues the chain only when it was waiting on this request.
                    loadMovieActionList();
                }
            }
        });
    }

    /**
     * Same pattern for action movies, filling recommendItems and continuing to
     * loadSerialActionList, with progress in the 36–42 band.
     */
    public final void loadMovieActionList() {
        String json = Prefs.getString("WVdOMGFXOXVUVzkyYVdWTWFYTjBTVzFoWjJWQmJtUlVaWGgw", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.recommendItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadSerialActionList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(36, 42));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String movieActionUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Action&order=time";
        HttpClient.getInstance().get(movieActionUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    // Retries against another random backup until the domain set is empty.
                    loadMovieActionList();
                    return;
                }
                if (shouldRequest) {
                    loadSerialActionList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }

                    // Cached content takes priority for this run; the response only refreshes the
                    // cache.
                    if (AppConfig2.recommendItems.isEmpty()) {
                        AppConfig2.recommendItems = DataList;
                    }

                    Prefs.putString("WVdOMGFXOXVUVzkyYVdWTWFYTjBTVzFoWjJWQmJtUlVaWGgw", JsonUtils.toJson(DataList));
                }

                if (shouldRequest) {
                    loadSerialActionList();
                }
            }
        });
    }

    /**
     * Same pattern for action serials, filling hotItems and continuing to loadMovieNacionalList,
     * with progress in the 43–49 band.
     */
    public final void loadSerialActionList() {
        String json = Prefs.getString("WVdOMGFXOXVVMlZ5YVdWelRHbHpkRWx0WVdkbFFXNWtWR1Y0ZEE", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.hotItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadMovieNacionalList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(43, 49));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String serialActionUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Action&order=time";
        HttpClient.getInstance().get(serialActionUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadSerialActionList();
                    return;
                }
                if (shouldRequest) {
                    loadMovieNacionalList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }
                    // Replaced only when the list is empty.
                    if (AppConfig2.hotItems.isEmpty()) {
                        AppConfig2.hotItems = DataList;
                    }
                    Prefs.putString("WVdOMGFXOXVVMlZ5YVdWelRHbHpkRWx0WVdkbFFXNWtWR1Y0ZEE", JsonUtils.toJson(DataList));
                }
                if (shouldRequest) {
                    loadMovieNacionalList();
                }
            }
        });
    }

    /**
     * Same pattern for Nacional movies, filling newItems and continuing to loadSerialNacionalList,
     * with progress in the 50–56 band.
     */
    public final void loadMovieNacionalList() {
        String json = Prefs.getString("Ym1GMGFXOXVZV3hOYjNacFpVeHBjM1JKYldGblpVRnVaRlJsZUE", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.newItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadSerialNacionalList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(50, 56));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String movieNacionalUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Nacional&order=time";
        HttpClient.getInstance().get(movieNacionalUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadMovieNacionalList();
                    return;
                }
                if (shouldRequest) {
                    loadSerialNacionalList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }
                    // Fresh data fills newItems only if the cached list was empty.
                    if (AppConfig2.newItems.isEmpty()) {
                        AppConfig2.newItems = DataList;
                    }
                    Prefs.putString("Ym1GMGFXOXVZV3hOYjNacFpVeHBjM1JKYldGblpVRnVaRlJsZUE", JsonUtils.toJson(DataList));
                }

                if (shouldRequest) {
                    loadSerialNacionalList();
                }
            }
        });
    }

    /**
     * Same pattern for Nacional serials, filling rankItems and continuing to loadMovieOscarList,
     * with progress in the 57–63 band.
     */
    public final void loadSerialNacionalList() {
        String json = Prefs.getString("Ym1GMGFXOXVZV3hUWlhKcFpYTk1hWE4wU1cxaFoyVkJibVJVWlhoMA", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.rankItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadMovieOscarList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        postLoadingProgress(RandomUtils.randomInt(57, 63));
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String serialNacionalUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Nacional&order=time";
        HttpClient.getInstance().get(serialNacionalUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadSerialNacionalList();
                    return;
                }
                if (shouldRequest) {
                    loadMovieOscarList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }
                    // Replaced only when the list is empty.
                    if (AppConfig2.rankItems.isEmpty()) {
                        AppConfig2.rankItems = DataList;
                    }

                    Prefs.putString("Ym1GMGFXOXVZV3hUWlhKcFpYTk1hWE4wU1cxaFoyVkJibVJVWlhoMA", JsonUtils.toJson(DataList));
                }
                if (shouldRequest) {
                    loadMovieOscarList();
                }
            }
        });
    }

    /**
     * Same pattern for Oscar movies, filling categoryItems and continuing to
     * loadMovieSuperheroesList; this loader posts no progress, so the display holds its last value
     * meanwhile.
     */
    public final void loadMovieOscarList() {
        String json = Prefs.getString("YjNOallYSk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.categoryItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadMovieSuperheroesList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String movieOscarUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Oscar&order=time";
        HttpClient.getInstance().get(movieOscarUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadMovieOscarList();
                    return;
                }
                if (shouldRequest) {
                    loadMovieSuperheroesList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }

                    // Cached entries stay in use for this run.
                    if (AppConfig2.categoryItems.isEmpty()) {
                        AppConfig2.categoryItems = DataList;
                    }

                    Prefs.putString("YjNOallYSk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(DataList));
                }

                if (shouldRequest) {
                    loadMovieSuperheroesList();
                }
            }
        });
    }

    /**
     * Same pattern for superhero movies, filling topicItems and continuing to
     * loadSerialSuperheroesList, also without posting progress.
     */
    public final void loadMovieSuperheroesList() {
        String json = Prefs.getString("YzNWd1pYSklaWEp2VFc5MmFXVkpiV0ZuWlVGdVpGUmxlSFE", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一个列表，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.topicItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            loadSerialSuperheroesList();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String movieSuperheroesUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Superheroes&order=time";
        HttpClient.getInstance().get(movieSuperheroesUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadMovieSuperheroesList();
                    return;
                }
                if (shouldRequest) {
                    loadSerialSuperheroesList();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }

                    // Replaced only when the list is empty.
                    if (AppConfig2.topicItems.isEmpty()) {
                        AppConfig2.topicItems = DataList;
                    }

                    Prefs.putString("YzNWd1pYSklaWEp2VFc5MmFXVkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(DataList));
                }

                if (shouldRequest) {
                    loadSerialSuperheroesList();
                }
            }
        });
    }

    /**
     * Last cache-first loader, filling featuredItems from superhero serials; it hands off to
     * loadHomeSections instead of another list loader.
     */
    public final void loadSerialSuperheroesList() {
        String json = Prefs.getString("YzNWd1pYSklaWEp2VTJWeWFXVnpTVzFoWjJWQmJtUlVaWGgw", "");

        boolean shouldRequest;
        // 已有缓存时立即继续加载下一步，请求结果只用于刷新缓存
        if (!TextUtils.isEmpty(json) && (AppConfig2.featuredItems =
                new Gson().fromJson(json, new TypeRef<List<ImageAndText>>() {}.getType())) != null) {
            // With a cache, the home and brand sections start before this request is sent, so
            // MainActivity may open while the refresh is still in flight.
            loadHomeSections();
            shouldRequest = false;
        } else {
            shouldRequest = true;
        }

        AppUtils.sleepQuietly(shouldRequest ? 1000L : 600L);
        String backupUrl = MyApp.getInstance().getRandomBackupUrl();
        String serialSuperheroesUrl = backupUrl + "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Superheroes&order=time";
        HttpClient.getInstance().get(serialSuperheroesUrl, new HttpClient.Callback<String>() {
            @Override
            public void onFailure(Request request, Exception exception) {
                // 从集合中移除该域名信息
                MyApp.backupDomains.remove(backupUrl);
                // 如果域名集合不为空，则重新发出请求
                if (!MyApp.backupDomains.isEmpty() && shouldRequest) {
                    loadSerialSuperheroesList();
                    return;
                }
                if (shouldRequest) {
                    loadHomeSections();
                }
            }

            @Override
            public void onSuccess(String json) {
                if (json.contains("success")) {
                    List<ImageAndText> DataList = new ArrayList<>();
                    DataProgramsNew dataPrograms = JsonUtils.fromJson(json, DataProgramsNew.class);

                    int size = dataPrograms.getData().getItems().size();
                    for (int i = 0; i < size; i++) {
                        String pic = dataPrograms.getData().getItems().get(i).getVod_pic() == null ? " " : dataPrograms.getData().getItems().get(i).getVod_pic();
                        String title = dataPrograms.getData().getItems().get(i).getVod_name();
                        String url = dataPrograms.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int catId = Integer.parseInt(dataPrograms.getData().getItems().get(i).getVod_multiple());
                        String imdbId;
                        if (!TextUtils.isEmpty(dataPrograms.getData().getItems().get(i).getVod_imdb_id()))
                            imdbId = dataPrograms.getData().getItems().get(i).getVod_imdb_id();
                        else {
                            VodDataBean find = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                    findDataBySite(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                            if (find != null)   // local exist data
                                imdbId = String.valueOf(find.getVodId());
                            else {    // local not exist data
                                VodDataBean find2 = MyDB.getInstance(LoginActivity.this.context).getVodDataDao().
                                        findDataByKey(MyApp.account.anyName, catId == 0 ? 1 : 2, title);
                                imdbId = find2 != null ? String.valueOf(find2.getVodId()) : "-1";
                            }
                        }
                        int sort_id = dataPrograms.getData().getItems().get(i).getVod_cid();
                        String seasons_text = dataPrograms.getData().getItems().get(i).getVod_type();
                        int programId = dataPrograms.getData().getItems().get(i).getVod_addtime();

                        ImageAndText imageAndText = new ImageAndText(pic, title, url,
                                catId, Integer.parseInt(imdbId), sort_id, seasons_text, programId);
                        DataList.add(imageAndText);
                    }

                    // Replaced only when the list is empty.
                    if (AppConfig2.featuredItems.isEmpty()) {
                        AppConfig2.featuredItems = DataList;
                    }

                    // The cache is written with Gson directly here, while the other loaders use
                    // JsonUtils.toJson.
                    Prefs.putString("YzNWd1pYSklaWEp2VTJWeWFXVnpTVzFoWjJWQmJtUlVaWGgw", new Gson().toJson(DataList));
                }

                // Without a cache, home sections start only after this response, which ends the
                // list chain.
                if (shouldRequest) {
                    loadHomeSections();
                }
            }
        });
    }
}
