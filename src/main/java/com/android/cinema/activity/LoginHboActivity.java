/*
 * Login and startup screen: it gets credentials from a saved account, a typed code, a scanned QR
 * code or a server-issued account, logs them in through AccountLogin, then loads the catalog
 * before opening MainActivity. verifyAccount is the hub the credential paths lead to, and all of
 * them share MyApp.account2. The six-flag AppConfig2 check, repeated throughout, picks either the
 * splash video or the progress page as the loading view. After login, runStartupSequence and a
 * chain of list steps each fetch one list, store it in an AppConfig2 field and in Prefs, start the
 * next step, and push the progress bar forward. Failures hide the loading view and run
 * checkUpdate, which leaves the login form in front.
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

import wellefen.TitleAdapter;
import app.cinema.atv.AppConfig2;
import app.binding.HboLoginBinding;
import app.ui.dialog.MessageDialog;
import json.JsonUtils;
import okhttp3.Request;
import common.RandomUtils;
import com.google.gson.reflect.TypeToken;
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
import prefs.Prefs;
import top.jessi.scan.utils.ScanManager;
import app.net.http.AppUtils;
import app.net.http.BackgroundExecutor;
import app.net.http.HttpClient;
import app.net.http.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AccountRegisterListener and QrScanCallback call back into this activity, so binding, lastCode
 * and several methods are public. handler and context, used throughout, are inherited from
 * BaseActivity.
 */
public class LoginHboActivity extends BaseActivity {
    /**
     * Inflated in onCreate. Every method here that touches views assumes onCreate has already run.
     */
    public HboLoginBinding binding;
    public TitleAdapter adapter;
    /**
     * Filled by initViews in a fixed order: index 0 is the code label and index 1 the email label.
     * The selection listener depends on this order.
     */
    public List<String> labels = new ArrayList<>();
    /**
     * Expiry warning, built once by showExpiryWarning and then kept. verifyAccount reads a
     * non-null dialog that is not showing as a warning already answered, and skips it.
     */
    public MessageDialog dialog = null;
    /**
     * Code from the last successful AccountFetcher result. It is written back into emailEdit when
     * a later login fails, and stays empty until then.
     */
    public String lastCode = "";
    /**
     * Splash video position saved by onPause and restored with seekTo in onResume.
     */
    public int playbackPosition = 0;

    /**
     * Runs on BackgroundExecutor through scheduleLaunchCheck and picks where the credentials for
     * the first login come from.
     */
    private void launchCheck() {
        // A network type of zero or less means nothing is started and no message is shown. The
        // screen then waits for the next scheduleLaunchCheck call.
        if (AppUtils.getNetworkType(context) > 0) {
            // The IP lookup is only started here. The account login below does not wait for it.
            new IpLocator().fetchIp(new EmptyInitCallback(this));

            // TigerCinema and XoravVod log in with the credentials AccountRepository returns.
            // Every other flavor asks the server for an account through checkAccount.
            if (AppConfig2.isTigerCinema || AppConfig2.isXoravVod) {
                loginWithSavedAccount();
            } else
                checkAccount();
        }
    }

    /**
     * Called once from onCreate before any login starts. It adds to labels, so calling it a second
     * time would list each label twice.
     */
    public final void initViews() {
        // For the six flags the logo becomes INVISIBLE, not GONE, so it still takes up its space
        // in the layout.
        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema)
            binding.logoImage.setVisibility(View.INVISIBLE);
        if (AppConfig2.isTigerCinema) {
            binding.splashLayout.setBackgroundResource(R.drawable.banner);
        }
        // The scan button is offered, with its click listener, only while AppConfig2.initialized
        // is false.
        if (AppConfig2.initialized) {
            binding.scanButton.setVisibility(View.GONE);
        } else {
            binding.scanButton.setVisibility(View.VISIBLE);
            binding.scanButton.setOnClickListener(this::onScanClick);
        }
        binding.signUpButton.setOnClickListener(this::onCreateAccountClick);
        labels.add(getString(R.string.use_a_code));
        labels.add(getString(R.string.use_email_address));
        adapter = new TitleAdapter(this, labels);
        binding.titleList.setAdapter(adapter);
        binding.titleList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Position 1, the email label, shows the email form. Every other position, which with
            // two labels means 0, shows the code form.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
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
        // Selecting index 1 makes the listener above show the email form first. The list has just
        // taken focus, so D-pad keys go to it.
        binding.titleList.setSelection(1);

        // Both sign-in buttons route by the TigerCinema flag alone, so which form the user is on
        // does not change which login method runs.
        binding.signinCodeButton.setOnClickListener(this::onLoginClick);
        binding.signinEmailButton.setOnClickListener(this::onEmailLoginClick);

    }

    /**
     * Opens RenewActivity with the int extra formSplash set to 1. It is used when login fails with
     * the expired status, and by the renew button for the XoravVod flag.
     */
    public final void startRenewActivity() {
        Intent intent = new Intent(context, RenewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("formSplash",1);
        intent.putExtras(bundle);
        startActivity(intent);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * Entry point of the login flow, called from onCreate when MyApp.userInfoJson is empty and
     * from onResume when it is not. It moves launchCheck off the calling thread.
     */
    public final void scheduleLaunchCheck() {
        BackgroundExecutor.getInstance().execute(this::launchCheck);
    }

    /**
     * The view that is hidden is the same one verifyAccount showed for this flavor. checkUpdate
     * then runs from the handler.
     */
    private void updateLoginVisibility() {
        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
            binding.splashLayout.setVisibility(View.GONE);
        } else {
            binding.includePage.root.setVisibility(View.GONE);
        }
        checkUpdate();
    }

    /**
     * The load steps call this from their request callbacks, so the view changes are posted to the
     * handler.
     */
    public final void postProgress(int progress) {
        handler.post(() -> updateProgress(progress));
    }

    private void updateProgress(int progress) {
        String progressStr = binding.progressText.getText().toString();
        // Keeps the bar from moving backward. Shown text such as "42 % " has " % " removed and is
        // parsed to 42, so a new value of 37 is dropped. With cached lists the steps run nested
        // and post out of order, and this guard hides that. Empty text always lets the update
        // through.
        if (!TextUtils.isEmpty(progressStr) && Integer.parseInt(progressStr.replace(" % ", "")) > progress) {
            //Don't update.
        } else {
            // The progress page's bar and percent text and the splash's progressText all get the
            // same value, so whichever loading view is in use stays current.
            binding.includePage.progressBar.setProgress(progress);
            binding.includePage.percentText.setText(progress + " % ");
            binding.progressText.setText(progress + " % ");
        }
    }

    /**
     * Used by runStartupSequence when any sync call fails. It shows the message and returns to the
     * login form through updateLoginVisibility. It does not start the request again.
     */
    public final void showErrorAndRetry(String msg) {
        ToastUtils.show(msg);
        handler.post(() -> updateLoginVisibility());
    }

    /**
     * QrScanCallback passes the scanned text on to onQrCodeScanned.
     */
    private void onScanClick(View view) {
        ScanManager.getInstance().startScan(this, new QrScanCallback(this));
    }

    /**
     * Turns scanned text into a new MyApp.account2, replacing any earlier one. The text supplies
     * the server base and the username and password query parameters. anyName gets a random
     * three-character suffix.
     */
    public void onQrCodeScanned(String result) {
        // Text that AppUtils.isHttpUrl accepts is used as it is. Anything else goes through
        // decryptString first, and the fields below come from that result.
        if (!AppUtils.isHttpUrl(result)) {
            result = AppUtils.decryptString(result);
        }
        MyApp.account2 = new AccountBean();
        MyApp.account2.anyName = "USER_" + RandomUtils.randomString(3);
        MyApp.account2.Url = AppUtils.extractBaseUrl(result);
        // getQueryParameter returns null for a parameter that is missing. Such an account is then
        // left to check() below.
        MyApp.account2.username = Uri.parse(result).getQueryParameter("username");
        MyApp.account2.password = Uri.parse(result).getQueryParameter("password");

        if (MyApp.account2.check()) {
            verifyAccount(true);
        } else {
            ToastUtils.show("Sorry, your qrcode is incorrect. Please check it");
        }
    }

    private void onCreateAccountClick(View view) {
        launchActivity(CreateAccountActivity.class);
    }

    /**
     * Same routing as onEmailLoginClick: the TigerCinema flag goes to loginWithCode, and every
     * other flavor goes to loginWithPassword.
     */
    private void onLoginClick(View view) {
        if (AppConfig2.isTigerCinema) {
            loginWithCode();
        } else
            loginWithPassword();
    }

    private void onEmailLoginClick(View view) {
        if(AppConfig2.isTigerCinema){
            loginWithCode();
        }else
        loginWithPassword();
    }

    /**
     * Reads passwordEdit, not codeEdit. With nothing typed, it logs in the saved account straight
     * away. Otherwise it first redeems the text as a card through ComboCardPurchase, and only a
     * successful redemption leads to the same saved-account login.
     */
    public final void loginWithCode() {
        String passCode = binding.passwordEdit.getText().toString();

        if (TextUtils.isEmpty(passCode)) {
            // The splash starts before the account request. Because splashLayout is already
            // visible, verifyAccount will not start the video a second time.
            playSplashVideo();
            loginWithSavedAccount();
        } else {
            // The splash starts only in onSuccess here, so a failed redemption never shows it.
            new ComboCardPurchase().redeemCardInBackground(passCode, new ComboCardPurchase.RedeemCallback() {
                @Override
                public void onSuccess() {
                    playSplashVideo();

                    loginWithSavedAccount();
                }

                @Override
                public void onError(String message) {
                    ToastUtils.show(message);
                    // A failed redemption shows the message and hides loadingProgress, so the form
                    // can be used for another try.
                    binding.loadingProgress.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * Writes the AccountRepository credentials into the existing MyApp.account2 instead of a new
     * bean, so any field not set here keeps its earlier value. On error it returns to the login
     * form.
     */
    public final void loginWithSavedAccount() {
        new AccountRepository(this).requestAccount(new AccountRepository.AccountCallback() {
            @Override
            public void onSuccess(String username, String password) {
                // The load steps look up local VOD records by this anyName, so it must be set
                // before runStartupSequence.
                MyApp.account2.anyName = "USER_" + AppConfig2.productName;
                MyApp.account2.username = username;
                MyApp.account2.password = password;
                // verifyAccount replaces this Url with another random pick before it calls
                // AccountLogin.
                MyApp.account2.Url = MyApp.getRandomUrl();
                verifyAccount(true);
            }

            @Override
            public void onError(String errorMessage) {
                // Shows the reason, then hides the loading view on the handler and runs
                // checkUpdate from there, which leaves the login form.
                ToastUtils.show(errorMessage);
                handler.post(() -> {
                    if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
                        binding.splashLayout.setVisibility(View.GONE);
                    } else {
                        binding.includePage.root.setVisibility(View.GONE);
                    }
                    checkUpdate();
                });
            }

        });
    }

    /**
     * Splits the codeEdit text into a mobile and a password and sends them to PasswordUpdater. A
     * 16-character code is cut at a fixed point. Any other length must contain a fixed prefix
     * followed by AppConfig2.appVersion, and is cut two characters past the first appVersion
     * match.
     */
    public final void loginWithPassword() {
        String passCode = binding.codeEdit.getText().toString();
        if (TextUtils.isEmpty(passCode)) {
            ToastUtils.show(R.string.password_cannot_be_empty);
            return;
        }

        String mobile;
        String password;

        // EnjoyCinema, EnjoyKids and Sexy use an 8/8 cut and the Vo_Vivo prefix. Every other
        // flavor, including the other three of the six flags, uses a 10/6 cut and the MIO_Plus
        // prefix.
        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy) {
            // Length is tested before the prefix, so any 16-character code takes the fixed cut,
            // even one that also carries the prefix.
            if (passCode.length() == 16) {
                mobile = passCode.substring(0, 8);
                password = passCode.substring(8);
            } else {
                // Without prefix and version, any length other than 16 is rejected with
                // password_is_compliant before a request is made.
                if (!passCode.contains("Vo_Vivo" + AppConfig2.appVersion)) {
                    ToastUtils.show(getString(R.string.password_is_compliant));
                    return;
                } else {
                    // Example with appVersion "1.0": in "Vo_Vivo1.0abPW" the version starts at
                    // index 7, so the cut is at 7 + 3 + 2 = 12. That gives mobile "Vo_Vivo1.0ab"
                    // and password "PW".
                    mobile = passCode.substring(0, passCode.indexOf(AppConfig2.appVersion) + AppConfig2.appVersion.length() + 2);
                    password = passCode.substring(passCode.indexOf(AppConfig2.appVersion) + AppConfig2.appVersion.length() + 2);
                }
            }
        } else {
            if (passCode.length() == 16) {
                // Example: "0123456789abcdef" gives mobile "0123456789" and password "abcdef".
                mobile = passCode.substring(0, 10);
                password = passCode.substring(10);
            } else {
                if (!passCode.contains("MIO_Plus" + AppConfig2.appVersion)) {
                    ToastUtils.show(getString(R.string.password_is_compliant));
                    return;
                } else {
                    // Example with appVersion "1.0": in "MIO_Plus1.0xy1234" the version starts at
                    // index 8, so the cut is at 13. That gives mobile "MIO_Plus1.0xy" and password
                    // "1234".
                    mobile = passCode.substring(0, passCode.indexOf(AppConfig2.appVersion) + AppConfig2.appVersion.length() + 2);
                    password = passCode.substring(passCode.indexOf(AppConfig2.appVersion) + AppConfig2.appVersion.length() + 2);
                }
            }
        }

        // The typed values that the "invalid card" branch below logs in with.
        String finalMobile = mobile;
        String finalPassword = password;
        // Each callback decides which credentials end up in MyApp.account2, or leaves it
        // untouched.
        new PasswordUpdater().updatePassword(mobile, password, new PasswordUpdater.PasswordCallback() {
            @Override
            public void onSuccess(String username, String password) {
                // The credentials the server returns replace the typed ones in a fresh account,
                // which is passed to verifyAccount without a check() call.
                MyApp.account2 = new AccountBean();
                MyApp.account2.anyName = "mioplus";
                MyApp.account2.Url = MyApp.getRandomUrl();
                MyApp.account2.username = username;
                MyApp.account2.password = password;
                // Posted because verifyAccount changes views before it starts the login.
                handler.post(() -> {
                    verifyAccount(true);
                });
            }

            @Override
            public void onError(String errorMessage) {
                // A code that has already been used falls back to a server-issued account through
                // checkAccount. The message is shown as well.
                if ("already used".equals(errorMessage)) {
                    checkAccount();
                    ToastUtils.show(errorMessage);
                } else if ("invalid card".equals(errorMessage)){
                    // "invalid card" is not a dead end: the typed mobile and password are logged
                    // in directly as the account.
                    MyApp.account2 = new AccountBean();
                    MyApp.account2.anyName = "mioplus";
                    MyApp.account2.Url = MyApp.getRandomUrl();
                    MyApp.account2.username = finalMobile;
                    MyApp.account2.password = finalPassword;
                    handler.post(() -> {
                        verifyAccount(true);
                    });
                } else {
                    // Any other error only shows the message, and the form stays for another try.
                    ToastUtils.show(errorMessage);
                }
            }
        });
    }

    /**
     * First stage after login. Category groups 1 and 2, then the streams, then the series are
     * synced through VodSyncManager, each started from the previous success, so the four calls
     * never overlap. Each success posts a value from a higher band: randomInt(0, 7), (8, 14), then
     * (15, 21).
     */
    public final void runStartupSequence() {
        // Load all data and go to home.
        VodSyncManager syncManager = new VodSyncManager(context);
        syncManager.loadCategoriesAsync(1, new VodSyncManager.Callback() {
            @Override
            public void onSuccess() {
                postProgress(RandomUtils.randomInt(0, 7));
                syncManager.loadCategoriesAsync(2, new VodSyncManager.Callback() {
                    @Override
                    public void onSuccess() {
                        postProgress(RandomUtils.randomInt(8, 14));
                        syncManager.loadStreamsAsync(new VodSyncManager.Callback() {
                            @Override
                            public void onSuccess() {
                                postProgress(RandomUtils.randomInt(15, 21));

                                syncManager.loadSeriesAsync(new VodSyncManager.Callback() {
                                    @Override
                                    public void onSuccess() {
                                        // The Sexy and Hot flags skip the nine list steps and the
                                        // home, album and brand loads, and open MainActivity right
                                        // after the series sync.
                                        if (AppConfig2.isSexy || AppConfig2.isHot) {
                                            postProgress(100);
                                            // The same three launch steps, with isLoading set
                                            // first, end loadAlbumAndBrandData for the other
                                            // flavors.
                                            Intent intent = new Intent(context, MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            AppConfig2.isLoading = true;
                                            startActivity(intent);
                                        } else
                                            loadMovieCrime();
                                    }

                                    @Override
                                    public void onError(String s) {
                                        showErrorAndRetry(s);
                                    }
                                });
                            }

                            @Override
                            public void onError(String msg) {
                                showErrorAndRetry(msg);
                            }
                        });
                    }

                    @Override
                    public void onError(String msg) {
                        showErrorAndRetry(msg);
                    }
                });
            }

            @Override
            public void onError(String msg) {
                // A failure at any of the four sync calls ends the sequence at that point, and
                // MainActivity is not reached.
                showErrorAndRetry(msg);
            }
        });
    }

    /**
     * Shows loadingProgress once the splash video has played to the end.
     */
    private void onSplashFinished(MediaPlayer mediaPlayer) {

        binding.loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Reached from loadSerialSuperheroes, with or without its list. Movies, series and kids movies
     * are loaded through separate VodInfoLoader instances, one after another. Each load is
     * preceded by a sleepQuietly(1000) call and a progress value from randomInt(64, 70), (71, 77),
     * (78, 84) and finally (85, 91). DoneCallback has only onFinished, so the chain goes on after
     * each load whatever its outcome.
     */
    public final void loadHomeSections() {
        AppUtils.sleepQuietly(1000);
        postProgress(RandomUtils.randomInt(64, 70));
        VodInfoLoader vodDataLoader = new VodInfoLoader();
        vodDataLoader.loadMovies(new VodInfoLoader.DoneCallback() {
            @Override
            public void onFinished() {
                AppUtils.sleepQuietly(1000);
                postProgress(RandomUtils.randomInt(71, 77));

                VodInfoLoader seriesDataLoader = new VodInfoLoader();
                seriesDataLoader.loadSeries(new VodInfoLoader.DoneCallback() {
                    @Override
                    public void onFinished() {
                        AppUtils.sleepQuietly(1000);
                        postProgress(RandomUtils.randomInt(78, 84));

                        VodInfoLoader kidsDataLoader = new VodInfoLoader();
                        kidsDataLoader.loadKidsMovies(new VodInfoLoader.DoneCallback() {
                            @Override
                            public void onFinished() {
                                AppUtils.sleepQuietly(1000);
                                postProgress(RandomUtils.randomInt(85, 91));
                                // After the kids movies come the recommendation, album and brand
                                // loads.
                                loadAlbumAndBrandData();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Last stage. Recommendations, then the "album" list, then the "brand" list, each started from
     * the previous onComplete, with progress from randomInt(92, 96) and then (96, 99). These
     * callbacks have only onComplete, so nothing here stops the launch of MainActivity.
     */
    public final void loadAlbumAndBrandData() {
        new RecommendRepository().fetchRecommend(new RecommendRepository.RecommendCallback() {
            @Override
            public void onComplete() {
                AppUtils.sleepQuietly(1000);
                postProgress(RandomUtils.randomInt(92, 96));
                SeriesFetcher loader = new SeriesFetcher();
                loader.fetchSeries("album", new SeriesFetcher.SeriesCallback() {
                    @Override
                    public void onComplete() {
                        AppUtils.sleepQuietly(1000);
                        postProgress(RandomUtils.randomInt(96, 99));
                        new SeriesFetcher().fetchSeries("brand", new SeriesFetcher.SeriesCallback() {
                            @Override
                            public void onComplete() {
                                // 100 is posted just before MainActivity starts, and isLoading is
                                // set before the intent is sent.
                                postProgress(100);
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                AppConfig2.isLoading = true;
                                startActivity(intent);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Last of the nine list steps, which run in this order: loadMovieCrime, loadSerialCrime,
     * loadMovieAction, loadSerialAction, loadMovieNacional, loadSerialNacional, loadMovieOscar,
     * loadMovieSuperheroes, then this one. It fills AppConfig2.featuredItems and leads to
     * loadHomeSections. A list saved in Prefs is used first and moves the chain on before any
     * request. The server copy fetched afterwards then mostly refreshes Prefs for the next launch.
     */
    public final void loadSerialSuperheroes() {
        // Each step has its own Prefs key holding a JSON array of ImageAndText.
        String featuredStream = Prefs.get("YzNWd1pYSklaWEp2VTJWeWFXVnpTVzFoWjJWQmJtUlVaWGgw", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(featuredStream)) {
            AppConfig2.featuredItems = new Gson().fromJson(featuredStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            // Cache hit: the parsed list is installed and loadHomeSections runs here, nested in
            // this call, before this step's pause and request.
            if (AppConfig2.featuredItems != null) {
                loadHomeSections();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);

        // foundData is reassigned above, so the anonymous callback needs this final copy.
        boolean cachedData = foundData;
        // This base URL is also the entry removed from MyApp.backupDomains if the request fails.
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Superheroes&order=time";
        // All nine steps send the same query (cid 33, page 1, 30 per page, order=time). They
        // differ only in media_type and vod_type.
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // The failed domain is dropped and, unless the cache already moved the chain on,
                // the request retried. Once no backup domains remain, the chain moves on only if
                // the cache had not already done so.
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadSerialSuperheroes();
                } else {
                    if (!cachedData) {
                        loadHomeSections();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                // A body that does not contain "success" is not parsed. The chain still goes on,
                // unless the cache already moved it.
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    // Each item becomes one ImageAndText. A null picture becomes a single space,
                    // only the first season URL is kept, and vod_multiple parsed as an int becomes
                    // serialTime.
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        // vodId is vod_imdb_id parsed as an int when that is present. Otherwise
                        // local records are searched by the account's anyName, a kind (1 when
                        // serialTime is 0, 2 otherwise) and the title: first with findDataBySite,
                        // then with findDataByKey. -1 marks a title neither lookup finds.
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // A list already in featuredItems, such as the cached one, is kept for this
                    // session. The fresh list replaces it only when it is empty, but is always
                    // written to Prefs for the next launch.
                    if (AppConfig2.featuredItems.isEmpty()) {
                        AppConfig2.featuredItems = uiItemSeries;
                    }
                    Prefs.put("YzNWd1pYSklaWEp2VTJWeWFXVnpTVzFoWjJWQmJtUlVaWGgw", new Gson().toJson(uiItemSeries));

                    // Without a cache hit, the chain moves on only here, in the branch below, or
                    // from onFailure.
                    if (!cachedData) {
                        loadHomeSections();
                    }
                } else {
                    if (!cachedData) {
                        loadHomeSections();
                    }
                }
            }
        });
    }

    /**
     * Third step, after loadSerialCrime. It fills AppConfig2.recommendItems from the saved list or
     * the Movie/Action query, posts a randomInt(36, 42) value and leads to loadSerialAction. Its
     * cache, retry and mapping rules are the same as in loadSerialSuperheroes.
     */
    public final void loadMovieAction() {
        String actionStream = Prefs.get("WVdOMGFXOXVUVzkyYVdWTWFYTjBTVzFoWjJWQmJtUlVaWGgw", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(actionStream)) {
            AppConfig2.recommendItems = new Gson().fromJson(actionStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.recommendItems != null) {
                // With a cache hit, the steps from loadSerialAction on can run nested inside this
                // call before the progress value below is posted.
                loadSerialAction();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        // Posted after any nested cached steps, so under a full cache this lower value reaches
        // updateProgress after their higher ones and is dropped.
        postProgress(RandomUtils.randomInt(36, 42));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Action&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // Without a cache hit, a failing domain is dropped and this step runs again while
                // any domain remains. Once the list is empty, loadSerialAction runs with
                // recommendItems unchanged.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadMovieAction();
                } else {
                    if (!cachedData) {
                        loadSerialAction();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // Replaced only when empty, so a cached list shown this session is kept over
                    // the fresh one.
                    if (AppConfig2.recommendItems.isEmpty()) {
                        AppConfig2.recommendItems = uiItemSeries;
                    }
                    Prefs.put("WVdOMGFXOXVUVzkyYVdWTWFYTjBTVzFoWjJWQmJtUlVaWGgw", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadSerialAction();
                    }
                } else {
                    if (!cachedData) {
                        loadSerialAction();
                    }
                }

            }
        });
    }

    /**
     * Fourth step. It fills AppConfig2.hotItems from the saved list or the Serial/Action query,
     * posts a randomInt(43, 49) value and leads to loadMovieNacional.
     */
    public final void loadSerialAction() {
        String actionStream = Prefs.get("WVdOMGFXOXVVMlZ5YVdWelRHbHpkRWx0WVdkbFFXNWtWR1Y0ZEE", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(actionStream)) {
            AppConfig2.hotItems = new Gson().fromJson(actionStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.hotItems != null) {
                // A cache hit starts loadMovieNacional right away, before this step's pause and
                // request.
                loadMovieNacional();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        postProgress(RandomUtils.randomInt(43, 49));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Action&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // Domains removed here stay removed for every later step, since all steps check
                // and prune the same MyApp.backupDomains.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadSerialAction();
                } else {
                    if (!cachedData) {
                        loadMovieNacional();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    // Same mapping as the other steps. The database lookups need MyApp.account2 to
                    // be set, which login has already done.
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // A fresh list is installed only if hotItems is empty, and it is saved to
                    // Prefs in either case.
                    if (AppConfig2.hotItems.isEmpty()) {
                        AppConfig2.hotItems = uiItemSeries;
                    }
                    Prefs.put("WVdOMGFXOXVVMlZ5YVdWelRHbHpkRWx0WVdkbFFXNWtWR1Y0ZEE", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadMovieNacional();
                    }
                } else {
                    if (!cachedData) {
                        loadMovieNacional();
                    }
                }
            }
        });
    }

    /**
     * First list step, entered from runStartupSequence. It fills AppConfig2.bannerItems from the
     * saved list or the Movie/Crime query, posts a randomInt(22, 28) value and leads to
     * loadSerialCrime.
     */
    public final void loadMovieCrime() {
        String crimeStream = Prefs.get("WTNKcGJXVk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(crimeStream)) {
            AppConfig2.bannerItems = new Gson().fromJson(crimeStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            // With every list saved, loadSerialCrime through loadHomeSections run nested inside
            // this call before it reaches its pause. The nine requests then go out in reverse
            // order as the calls return.
            if (AppConfig2.bannerItems != null) {
                loadSerialCrime();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        postProgress(RandomUtils.randomInt(22, 28));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Crime&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                // The domain in baseUrl is removed from backupDomains and, unless the cache
                // already moved the chain on, the load runs again while any remain. With none
                // left, the chain goes on without data unless the cache already moved it.
                MyApp.backupDomains.remove(baseUrl);
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    // Example with backupDomains holding two entries, baseUrl among them, and no
                    // cache: the first failure leaves one and runs loadMovieCrime again. A second
                    // failure empties the list, and loadSerialCrime runs with bannerItems
                    // unchanged.
                    loadMovieCrime();
                } else {
                    if (!cachedData) {
                        loadSerialCrime();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // A list installed from the cache, if not empty, stays for this session. The
                    // fresh one goes only to Prefs.
                    if (AppConfig2.bannerItems.isEmpty()) {
                        AppConfig2.bannerItems = uiItemSeries;
                    }
                    Prefs.put("WTNKcGJXVk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(uiItemSeries));
                    // The chain moves on only after the parse and the Prefs write, so the next
                    // step starts with this list in place.
                    if (!cachedData) {
                        loadSerialCrime();
                    }
                } else {
                    if (!cachedData) {
                        loadSerialCrime();
                    }
                }
            }
        });
    }

    /**
     * Second step. It fills AppConfig2.sliderItems from the saved list or the Serial/Crime query,
     * posts a randomInt(29, 35) value and leads to loadMovieAction.
     */
    public final void loadSerialCrime() {
        String crimeStream = Prefs.get("WTNKcGJXVlRaWEpwWlhOTWFYTjBTVzFoWjJWQmJtUlVaWGgw", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(crimeStream)) {
            AppConfig2.sliderItems = new Gson().fromJson(crimeStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.sliderItems != null) {
                // A cache hit starts loadMovieAction here. The request below then serves only to
                // refresh the saved list.
                loadMovieAction();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        postProgress(RandomUtils.randomInt(29, 35));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Crime&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // With a cache hit, a failure only drops the domain. The chain has already moved
                // on and is not retried.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadSerialCrime();
                } else {
                    if (!cachedData) {
                        loadMovieAction();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // sliderItems keeps a non-empty cached list. Prefs receives the fresh one.
                    if (AppConfig2.sliderItems.isEmpty()) {
                        AppConfig2.sliderItems = uiItemSeries;
                    }
                    Prefs.put("WTNKcGJXVlRaWEpwWlhOTWFYTjBTVzFoWjJWQmJtUlVaWGgw", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadMovieAction();
                    }
                } else {
                    if (!cachedData) {
                        loadMovieAction();
                    }
                }
            }
        });
    }

    /**
     * Fifth step. It fills AppConfig2.newItems from the saved list or the Movie/Nacional query,
     * posts a randomInt(50, 56) value and leads to loadSerialNacional.
     */
    public final void loadMovieNacional() {
        String nacionalStream = Prefs.get("Ym1GMGFXOXVZV3hOYjNacFpVeHBjM1JKYldGblpVRnVaRlJsZUE", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(nacionalStream)) {
            AppConfig2.newItems = new Gson().fromJson(nacionalStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.newItems != null) {
                // Cache hit: loadSerialNacional starts before this step's pause and request.
                loadSerialNacional();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        postProgress(RandomUtils.randomInt(50, 56));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Nacional&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // Without a cache hit, the step repeats while MyApp.backupDomains is not empty,
                // then leads to loadSerialNacional without new data.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadMovieNacional();
                } else {
                    if (!cachedData) {
                        loadSerialNacional();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // newItems is replaced only when empty. The Prefs write below happens whatever
                    // is installed.
                    if (AppConfig2.newItems.isEmpty()) {
                        AppConfig2.newItems = uiItemSeries;
                    }
                    Prefs.put("Ym1GMGFXOXVZV3hOYjNacFpVeHBjM1JKYldGblpVRnVaRlJsZUE", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadSerialNacional();
                    }

                } else {
                    if (!cachedData) {
                        loadSerialNacional();
                    }
                }
            }
        });
    }

    /**
     * Sixth step. It fills AppConfig2.rankItems from the saved list or the Serial/Nacional query,
     * posts a randomInt(57, 63) value and leads to loadMovieOscar.
     */
    public final void loadSerialNacional() {
        String nacionalStream = Prefs.get("Ym1GMGFXOXVZV3hUWlhKcFpYTk1hWE4wU1cxaFoyVkJibVJVWlhoMA", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(nacionalStream)) {
            AppConfig2.rankItems = new Gson().fromJson(nacionalStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.rankItems != null) {
                // A cache hit starts loadMovieOscar right here, so the remaining steps can run
                // before this one's own request.
                loadMovieOscar();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        postProgress(RandomUtils.randomInt(57, 63));
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Serial&vod_type=Nacional&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // A failed domain is dropped from the list that all steps share. The retry
                // decision then reads that same list.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadSerialNacional();
                } else {
                    if (!cachedData) {
                        loadMovieOscar();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // rankItems keeps a non-empty cached list. Prefs gets the fresh one for the
                    // next launch.
                    if (AppConfig2.rankItems.isEmpty()) {
                        AppConfig2.rankItems = uiItemSeries;
                    }
                    Prefs.put("Ym1GMGFXOXVZV3hUWlhKcFpYTk1hWE4wU1cxaFoyVkJibVJVWlhoMA", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadMovieOscar();
                    }

                } else {
                    if (!cachedData) {
                        loadMovieOscar();
                    }
                }
            }
        });
    }

    /**
     * Seventh step. It fills AppConfig2.categoryItems from the saved list or the Movie/Oscar query
     * and leads to loadMovieSuperheroes. It posts no progress value, so the bar keeps
     * loadSerialNacional's value until loadHomeSections posts.
     */
    public final void loadMovieOscar() {
        String superHeroesStream = Prefs.get("YjNOallYSk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(superHeroesStream)) {
            AppConfig2.categoryItems = new Gson().fromJson(superHeroesStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.categoryItems != null) {
                // A cache hit starts loadMovieSuperheroes before the pause and request below.
                loadMovieSuperheroes();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Oscar&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // Without a cache hit, the step runs again while domains remain, then continues to
                // loadMovieSuperheroes.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadMovieOscar();
                } else {
                    if (!cachedData) {
                        loadMovieSuperheroes();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // categoryItems is replaced only when it is empty.
                    if (AppConfig2.categoryItems.isEmpty()) {
                        AppConfig2.categoryItems = uiItemSeries;
                    }
                    Prefs.put("YjNOallYSk5iM1pwWlV4cGMzUkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadMovieSuperheroes();
                    }
                } else {
                    if (!cachedData) {
                        loadMovieSuperheroes();
                    }
                }
            }
        });
    }

    /**
     * Eighth step. It fills AppConfig2.topicItems from the saved list or the Movie/Superheroes
     * query and leads to loadSerialSuperheroes, also without posting progress.
     */
    public final void loadMovieSuperheroes() {
        String superHeroesStream = Prefs.get("YzNWd1pYSklaWEp2VFc5MmFXVkpiV0ZuWlVGdVpGUmxlSFE", "");
        boolean foundData = false;
        if (!TextUtils.isEmpty(superHeroesStream)) {
            AppConfig2.topicItems = new Gson().fromJson(superHeroesStream, new TypeToken<List<ImageAndText>>() {
            }.getType());
            if (AppConfig2.topicItems != null) {
                // A cache hit starts loadSerialSuperheroes, and through it loadHomeSections,
                // before this step's request.
                loadSerialSuperheroes();
                foundData = true;
            }
        }
        AppUtils.sleepQuietly(foundData ? 600 : 1000);
        boolean cachedData = foundData;
        String baseUrl = MyApp.getInstance().getRandomBackupUrl();
        String url = baseUrl +
                "/vods-season?cid=33&per-page=30&page=1&media_type=Movie&vod_type=Superheroes&order=time";
        HttpClient.getInstance().get(url, new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                MyApp.backupDomains.remove(baseUrl);
                // Without a cache hit, the step runs again while domains remain, then continues to
                // loadSerialSuperheroes with topicItems unchanged.
                if (!MyApp.backupDomains.isEmpty() && !cachedData) {
                    loadMovieSuperheroes();
                } else {
                    if (!cachedData) {
                        loadSerialSuperheroes();
                    }
                }
            }

            @Override
            public void onSuccess(String response) {
                if (response.contains("success")) {
                    List<ImageAndText> uiItemSeries = new ArrayList<>();
                    DataProgramsNew person = JsonUtils.fromJson(response, DataProgramsNew.class);
                    for (int i = 0; i < person.getData().getItems().size(); i++) {

                        String thumbUrl = person.getData().getItems().get(i).getVod_pic() == null ? " " :
                                person.getData().getItems().get(i).getVod_pic();
                        String name = person.getData().getItems().get(i).getVod_name();
                        //Episode
                        String episodeUrl = person.getData().getItems().get(i).get_links().getSeason_url().get(0);
                        int serialTime = Integer.parseInt(person.getData().getItems().get(i).getVod_multiple());
                        int vodId;
                        if (!TextUtils.isEmpty(person.getData().getItems().get(i).getVod_imdb_id())) {
                            vodId = Integer.parseInt(person.getData().getItems().get(i).getVod_imdb_id());
                        } else {
                            VodDataBean vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                    .findDataBySite(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                            if (vodDataBean != null) {
                                vodId = vodDataBean.getVodId();
                            } else {
                                vodDataBean = MyDB.getInstance(context).getVodDataDao()
                                        .findDataByKey(MyApp.account2.anyName,serialTime == 0 ? 1 : 2,name);
                                if (vodDataBean != null) {
                                    vodId = vodDataBean.getVodId();
                                } else {
                                    vodId = -1;
                                }
                            }
                        }
                        int typeId = person.getData().getItems().get(i).getVod_cid();
                        String type = person.getData().getItems().get(i).getVod_type();
                        int time = person.getData().getItems().get(i).getVod_addtime();

                        ImageAndText uiItemSerie = new ImageAndText(thumbUrl, name, episodeUrl, serialTime, vodId, typeId, type, time);
                        uiItemSeries.add(uiItemSerie);
                    }
                    // topicItems keeps a non-empty cached list. The fresh list is saved to Prefs
                    // below.
                    if (AppConfig2.topicItems.isEmpty()) {
                        AppConfig2.topicItems = uiItemSeries;
                    }
                    Prefs.put("YzNWd1pYSklaWEp2VFc5MmFXVkpiV0ZuWlVGdVpGUmxlSFE", JsonUtils.toJson(uiItemSeries));
                    if (!cachedData) {
                        loadSerialSuperheroes();
                    }
                } else {
                    if (!cachedData) {
                        loadSerialSuperheroes();
                    }
                }
            }
        });
    }

    /**
     * Shows the splash layout and plays the raw splash resource. It is started by the code and
     * saved-account paths, by verifyAccount when splashLayout is hidden, and by onResume.
     */
    public final void playSplashVideo() {
        binding.splashLayout.setVisibility(View.VISIBLE);
        binding.splashVideo.setVisibility(View.VISIBLE);
        binding.splashVideo.requestFocus();
        // An android.resource URI built from the package name and the numeric resource id points
        // VideoView at an app resource.
        Uri video = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.splash);
        binding.splashVideo.setVideoURI(video);
        binding.splashVideo.start();
        // The completion listener is set after start(). onSplashFinished runs once playback
        // reaches the end.
        binding.splashVideo.setOnCompletionListener(mediaPlayer -> onSplashFinished(mediaPlayer));
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // While either loading view is visible, Back is consumed and showForceExitDialog runs
        // instead. Other keys, and Back on the login form, take the normal dispatch.
        if (((binding.includePage.root.getVisibility() == View.VISIBLE) || binding.splashLayout.getVisibility() == View.VISIBLE) && (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            showForceExitDialog();
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    /**
     * Logs in MyApp.account2 and picks what follows. It first shows the flavor's loading view if
     * it is hidden, then calls AccountLogin. Success leads to the catalog load, possibly after the
     * expiry warning. A failure with userActivity true ends on the login form or on RenewActivity;
     * with false it falls back to checkAccount.
     */
    public final void verifyAccount(boolean userActivity) {
        if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
            if (binding.splashLayout.getVisibility() != View.VISIBLE) {
                playSplashVideo();
            }
        } else {
            if (binding.includePage.root.getVisibility() != View.VISIBLE) {
                binding.includePage.root.setVisibility(View.VISIBLE);
                binding.includePage.root.requestFocus();
            }
        }
        // Each attempt stores a new random Url before the call, whatever the caller set.
        MyApp.account2.Url = MyApp.getRandomUrl();
        new AccountLogin(context).loginInBackground(
                MyApp.account2.Url,
                MyApp.account2.anyName,
                MyApp.account2.username,
                MyApp.account2.password,
                new AccountLogin.LoginCallback() {
                    @Override
                    public void onSuccess(String timestamp) {
                        if (!userActivity) {
                            new GuestAccountProvider(context).getAccountInBackground(new GuestAccountProvider.GuestCallback() {
                                @Override
                                public void onSuccess(String username, String password) {
                                }

                                @Override
                                public void onError() {
                                }
                            });
                        }
                        // Fixed default kept when the timestamp is empty. A non-empty timestamp
                        // must parse as a long.
                        long expireTime = 1887097269;
                        if (!TextUtils.isEmpty(timestamp)) {
                            expireTime = Long.parseLong(timestamp);
                        }
                        MyApp.buildStamp = expireTime;

                        long nowTime = System.currentTimeMillis() / 1000;
                        // Whole days left, both values in seconds. An expiry 10 days and 5 hours
                        // ahead gives (864000 + 18000) / 86400 = 10. Integer division drops the
                        // partial day, and a past expiry gives 0 or less.
                        long remainingTime = (expireTime - nowTime) / 86400;

                        // More than 30 days goes straight to loading. At 30 or fewer, the first
                        // login shows the warning while dialog is still null. Once it has been
                        // built and dismissed, later logins skip it. A dialog that is still
                        // showing is shown again.
                        if (remainingTime > 30) {
                            runStartupSequence();
                        } else {
                            if (dialog != null && !dialog.isShowing()) {
                                runStartupSequence();
                            } else {
                                handler.post(() -> showExpiryWarning(remainingTime));
                            }
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (userActivity) {
                            // Only this exact message opens RenewActivity. The loading view is not
                            // hidden on that path.
                            if ("Current status of account: Expired".equals(errorMessage)) {
                                startRenewActivity();
                            } else {
                                handler.post(() -> {
                                    if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
                                        binding.splashLayout.setVisibility(View.GONE);
                                    } else {
                                        binding.includePage.root.setVisibility(View.GONE);
                                    }
                                    // Unless the username equals the device model, username and
                                    // password are joined into both code fields. loginWithPassword
                                    // splits exactly this shape, so a pair of the right lengths
                                    // can be sent again without retyping.
                                    if (!MyApp.account2.username.equals(AppConfig2.deviceModel)) {
                                        binding.codeEdit.setText(MyApp.account2.username + MyApp.account2.password);
                                        binding.passwordEdit.setText(MyApp.account2.username + MyApp.account2.password);
                                    }
                                    binding.emailEdit.setText(lastCode);
                                });
                                // These run in the callback itself, not in the posted block, so
                                // they can start before the views above change.
                                checkUpdate();
                                ToastUtils.show(errorMessage);
                            }

                        } else {
                            // With userActivity false, a failed login shows no message and falls
                            // back to a server-issued account.
                            checkAccount();
                        }
                    }
                });
    }

    /**
     * Builds the dialog only on its first call and reuses it afterwards, so the daysLeft from that
     * first call stays in the message. Renew opens RenewActivity for the XoravVod flag. Otherwise
     * it returns to the login form, prefilled as in verifyAccount's error path except for
     * TigerCinema, and runs checkUpdate. Not yet dismisses the dialog and continues with
     * runStartupSequence.
     */
    public final void showExpiryWarning(long daysLeft) {
        if (dialog == null) {
            String message = getString(R.string.will_expire) +
                    " " + daysLeft +
                    getString(R.string.please_renew);
            dialog = new MessageDialog(context)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.renew), new MessageDialog.ButtonListener() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            if (AppConfig2.isXoravVod) {
                                dialog.dismiss();
                                startRenewActivity();
                            } else {
                                dialog.dismiss();
                                if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
                                    binding.splashLayout.setVisibility(View.GONE);
                                } else {
                                    binding.includePage.root.setVisibility(View.GONE);
                                }
                                if(!AppConfig2.isTigerCinema) {
                                    if (!MyApp.account2.username.equals(AppConfig2.deviceModel)) {
                                        binding.codeEdit.setText(MyApp.account2.username + MyApp.account2.password);
                                        binding.passwordEdit.setText(MyApp.account2.username + MyApp.account2.password);
                                    }
                                    binding.emailEdit.setText(lastCode);
                                }
                                checkUpdate();
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.not_yet), new MessageDialog.ButtonListener() {
                        @Override
                        public void onClick(MessageDialog dialog) {
                            dialog.dismiss();
                            runStartupSequence();
                        }
                    });
        }
        dialog.show();
    }

    /**
     * Builds the views and keeps the screen on while this window is shown. It starts the login
     * flow here only when MyApp.userInfoJson is empty; otherwise onResume starts it after showing
     * the loading view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HboLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        initViews();
        if (TextUtils.isEmpty(MyApp.userInfoJson)) {
            scheduleLaunchCheck();
        }

        String mac = "MAC: " + AppConfig2.appVersion;
        String sn = "SN: " + AppConfig2.deviceModel;
        binding.macText.setText(mac + "\n" + sn);
    }

    /**
     * Dismissing the kept dialog stops it from outliving the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * The position is saved even when the video is not playing, so onResume can always seek to it.
     */
    @Override
    public void onPause() {
        super.onPause();

        playbackPosition = binding.splashVideo.getCurrentPosition();
        if (binding.splashVideo.isPlaying()) {
            binding.splashVideo.pause();
        }

    }

    /**
     * Runs on every resume, including right after onCreate. With user info present, it restores
     * the loading view and schedules a new launch check, so coming back to this screen starts the
     * login flow again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(MyApp.userInfoJson)) {
            if (AppConfig2.isEnjoyCinema || AppConfig2.isEnjoyKids || AppConfig2.isSexy || AppConfig2.isMioKids || AppConfig2.isHot || AppConfig2.isTigerCinema) {
                if (binding.splashLayout.getVisibility() == View.VISIBLE) {
                    // Playback starts, then jumps to the position onPause saved.
                    binding.splashVideo.start();
                    binding.splashVideo.seekTo(playbackPosition);
                } else {
                    playSplashVideo();
                }
            } else {
                binding.includePage.root.setVisibility(View.VISIBLE);
                binding.includePage.root.requestFocus();
            }
            scheduleLaunchCheck();
        }
    }

    /**
     * Asks the server for an account, and AccountRegisterListener handles both outcomes. It is
     * reached from launchCheck, from the "already used" code error, and from failed logins with
     * userActivity false.
     */
    public final void checkAccount() {
        new AccountFetcher(context).requestAccount(new AccountRegisterListener(this));
    }
}
