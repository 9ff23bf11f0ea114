/*
 * Application entry point that, on process start, sets up networking, logging, encrypted
 * preferences, crash reporting and screen scaling, then loads the host lists. The instance is
 * published first so later setup can call getInstance. Preferences are configured in initSdks
 * before loadUrls and loadBackupUrls read saved lists from them. Host lists and login state live
 * in static fields shared across the app. getRandomUrl and getRandomBackupUrl pick one host from
 * these lists and fall back to a fixed AppConfig value when a set is empty.
 */
package com.android.cinema;

import prefs.Prefs;
import prefs.PrefsHook;

import app.cinema.atv.AppConfig;
import app.cinema.atv.AppConfig2;
import app.data.dao.AccountStore;
import app.net.http.AppUtils;
import common.HttpManager;
import app.net.http.ToastUtils;
import app.remote.DomainRepository;

import http.HttpRequests;

import com.android.cinema.bean.AccountBean;
import com.google.gson.Gson;
import com.tencent.bugly.crashreport.CrashReport;

import logging.LogConfig;
import logging.Logger;

import com.google.gson.reflect.TypeToken;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.onAdaptListener;
import me.jessyan.autosize.unit.Subunits;

import crypto.CryptoUtils;

import sdk.DataSdk;

public final class MyApp extends Application {

  public String name = "";
  public int screenHeight;
  public int screenWidth;
  public float widthScale;
  public float heightScale;
  public static MyApp instance;

  public static MyApp getInstance() {
    return instance;
  }

  public static String token = "";
  public static String account;
  public static String password;
  public static boolean loggedIn;
  public static boolean hasUpdate;
  public static boolean networkReady;

  /**
   * Uses getRealSize, so the height includes the system bars rather than only the usable area.
   */
  public static int getScreenHeight(Context context) {
    Display display = ((WindowManager) context.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
    Point point = new Point();
    display.getRealSize(point);
    return point.y;
  }

  public final void initScreenSize() {
    screenHeight = getScreenHeight(this);
    screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
    // Forces portrait order so that height is the larger side. For example, 720 high by 1280 wide
    // gives temp 2000, then width 2000-1280=720, then height 2000-720=1280.
    if (screenHeight < screenWidth) {
      int temp = screenHeight + screenWidth;
      screenWidth = temp - screenWidth;
      screenHeight = temp - screenWidth;
    }
  }

  /**
   * Static, so every caller shares one host list; both loaders may replace these sets outright.
   */
  public static Set<String> domains = new HashSet<>();
  public static Set<String> backupDomains = new HashSet<>();
  public static List<String> recentUrls = new ArrayList<>();

  /**
   * Walks the set to a random index and returns the element found there. HashSet order is
   * unspecified, but each element is equally likely; with size 3 and index 2, the third element
   * visited is returned.
   */
  public static String getRandomUrl() {
    int size = MyApp.domains.size();
    if (size == 0) return AppConfig.getAuthToken();
    // 從 Set 中隨機取一個元素
    int index = new Random().nextInt(size);
    String randomElement = "";
    int i = 0;
    for (String element : MyApp.domains) {
      if (i == index) {
        randomElement = element;
        break;
      }
      i++;
    }
    return randomElement;
  }

  /**
   * Same selection as getRandomUrl but over backupDomains, falling back to the stream host; unlike
   * that method, this is an instance method.
   */
  public String getRandomBackupUrl() {
    int size = MyApp.backupDomains.size();
    if (size == 0) return AppConfig.getStreamHost();
    // 從 Set 中隨機取一個元素
    int index = new Random().nextInt(size);
    String randomElement = "";
    int i = 0;
    for (String element : MyApp.backupDomains) {
      if (i == index) {
        randomElement = element;
        break;
      }
      i++;
    }
    return randomElement;
  }

  public static com.android.cinema.bean.AccountBean account2 =
          new com.android.cinema.bean.AccountBean();
  public static int retryCount = 0;
  public static String userInfoJson = "";
  public static long buildStamp = 1887097269;

  @Override
  public void onCreate() {
    super.onCreate();
    // Set before any setup so that initSdks can reach the application through getInstance.
    instance = this;
    initSdks();
    initAutoSize();
    // Runs after initSdks because both loaders read from Prefs, which initSdks configures.
    loadUrls();
    loadBackupUrls();
    new DomainRepository().fetchXcDomains();
    new DomainRepository().fetchMiddleDomains();
    DataSdk.init(this);
  }

  public final void initSdks() {
    HttpManager.getInstance().init(this);
    Logger.init(
            new LogConfig.Builder()
                    .tag("mio")
                    .logLevel(Integer.MAX_VALUE)
                    .withDefaults()
                    .build());
    HttpRequests.getInstance().setDebug(false).init(this);
    Prefs.with(this)
            .hook(
                    new PrefsHook() {
                      @Override
                      public String decrypt(String key, String plainText) {
                        // The IV is always 16 characters: the first 16 of a longer key, or a
                        // shorter key padded by AppUtils.padString.
                        String iv =
                                key.length() >= 16
                                        ? key.substring(0, 16)
                                        : AppUtils.padString(key, 16, false);
                        String desValue = CryptoUtils.decrypt(plainText, iv, "PREFS_AES_KEY_16");
                        // An empty result from CryptoUtils falls back to the default hook, so
                        // values this AES step cannot decode are still read through the base
                        // behaviour.
                        if (TextUtils.isEmpty(desValue)) {
                          return super.decrypt(key, plainText);
                        } else {
                          return desValue;
                        }
                      }

                      @Override
                      public String encrypt(String key, String encryptedValue) {
                        // Writes are left to the default hook, so this AES step applies only on
                        // reads.
                        return super.encrypt(key, encryptedValue);
                      }
                    })
            .apply();
    // Saves the in-memory account list as JSON whenever it holds at least one account, overwriting
    // the stored list.
    if (!AccountStore.accounts.isEmpty()) {
      Prefs.put("VlZORlVsOU1TVk5V", new Gson().toJson(AccountStore.accounts));
    }
    String accounts5 = Prefs.get("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "");
    if (!TextUtils.isEmpty(accounts5)) {
      // Round-trips the stored JSON through AccountBean, so the saved text keeps only what that
      // class maps. This local shadows the static account2, which stays unchanged.
      AccountBean account2 = new Gson().fromJson(accounts5, AccountBean.class);
      Prefs.put("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", new Gson().toJson(account2));
    }
    // The stored flag wins. When it is absent, the default is 1 or 0 from AppUtils.detectMode, and
    // initialized is true only for 1.
    AppConfig2.initialized =
            Prefs.get("UkVWV1NVTkZYMDFQUkVV", Integer.valueOf(AppUtils.detectMode(this) ? 1 : 0))
                    .intValue() == 1;
    ToastUtils.init(this);

    // Read after the round-trip above, so it holds the rewritten JSON.
    userInfoJson = Prefs.get("V0VOZlFVTkRUMVZPVkY5Q1JVRk8", "");

    // 崩潰上傳
    CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
    strategy.setAppPackageName(getInstance().getPackageName());
    strategy.setDeviceID(AppConfig2.appVersion);
    CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false, strategy);
    CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
  }

  public final void initAutoSize() {
    AutoSize.initCompatMultiProcess(this);
    AutoSizeConfig.getInstance()
            .getUnitsManager()
            .setSupportDP(false)
            .setSupportSP(false)
            .setSupportSubunits(Subunits.PT); // 全局支持磅单位
    AutoSizeConfig.getInstance().setLog(false).setBaseOnWidth(false) // 修改以高為基准
            .setExcludeFontScale(true) // 字体不随系统字体大小改变
            .setUseDeviceSize(true)
            .setOnAdaptListener(
                    new onAdaptListener() {
                      @Override
                      public void onAdaptBefore(Object target, Activity activity) {
                        if (activity == null) {
                          return;
                        }

                        // 适配橫屏
                        if (activity.getResources().getConfiguration().orientation
                                == Configuration.ORIENTATION_LANDSCAPE) {
                          // Only landscape activities switch the design size to 1280 by 720.
                          // Portrait adaptation keeps whatever design size is already set,
                          // including this one after a landscape pass.
                          AutoSizeConfig.getInstance()
                                  .setDesignWidthInDp(1280)
                                  .setDesignHeightInDp(720);
                        }
                      }

                      @Override
                      public void onAdaptAfter(Object target, Activity activity) {}
                    });

    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
            .getDefaultDisplay()
            .getMetrics(displayMetrics);

    // 1.重新计算宽高
    initScreenSize();
    // 2.得到缩放比例
    widthScale = screenWidth / 720.0F;
    // Divides by portrait reference sizes, matching the height-larger order from initScreenSize: a
    // 1080 by 1920 portrait screen gives widthScale 1.5 and heightScale 1.5.
    heightScale = screenHeight / 1280.0F;
  }

  /**
   * Replaces the set with the saved JSON list when one exists, then adds the four built-in hosts.
   * The set ignores duplicates, so a saved host equal to a built-in one appears only once.
   */
  public final void loadBackupUrls() {
    String savedUrls = Prefs.get("VTBWU1ZrVlNYMFJQVFVGSlRsOU9RVTFGWDB4SlUxUT0", "");
    if (!TextUtils.isEmpty(savedUrls)) {
      backupDomains = new Gson().fromJson(savedUrls, new TypeToken<Set<String>>() {
      }.getType());
    }
    backupDomains.add(AppConfig.getPrimaryHost());
    backupDomains.add(AppConfig.getSecondaryHost());
    backupDomains.add(AppConfig.getImageHost());
    backupDomains.add(AppConfig.getStreamHost());
    backupDomains.remove(""); // a built-in host that reads as empty is no host
  }

  /**
   * Same load order as loadBackupUrls, applied to domains, with three built-in values from
   * AppConfig.
   */
  public void loadUrls() {
    String savedUrls = Prefs.get("UkU5TlFVbE9YMDVCVFVWZlRFbFRWQQ", "");
    if (!TextUtils.isEmpty(savedUrls)) {
      domains = new Gson().fromJson(savedUrls, new TypeToken<Set<String>>() {
      }.getType());
    }
    domains.add(AppConfig.getAuthToken());
    domains.add(AppConfig.getSignKey());
    domains.add(AppConfig.getClientSecret());
    domains.remove(""); // a built-in host that reads as empty is no host
  }
}
