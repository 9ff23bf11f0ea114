package app.cinema.atv;

import android.os.Build;
import android.os.Bundle;

import com.android.cinema.MyApp;
import com.android.cinema.bean.CollectionsBean;
import com.android.cinema.bean.ImageAndText;
import com.android.cinema.bean.data.DataFilmDetail;

import app.net.http.AppUtils;
import app.net.http.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * AppConfig2：应用级全局参数（多为缓存/状态）
 * */
public final class AppConfig2 {

    /**
     * These finals are computed once when the class is first loaded, so they rely on
     * MyApp.getInstance() being ready then and never change later.
     */
    public static final String channel = DeviceUtils.getChannel(MyApp.getInstance());

    public static final String appVersion = DeviceUtils.getAppVersion(MyApp.getInstance());

    public static final String deviceModel = DeviceUtils.getDeviceModel(MyApp.getInstance());

    // 应用名
    public static final String productName = AppUtils.getAppName(MyApp.getInstance());

    // 包名
    public static final String packageName = MyApp.getInstance().getPackageName();

    /**
     * Each flag needs both the app name and the package to match. The package names all differ, so
     * at most one flag is true.
     */
    public static final boolean isXoravVod = "XORAV Vod".equals(productName) && "com.android.xorav.vod".equals(packageName);

    public static final boolean isMioKids = "Mioplus Kids".equals(productName) && "com.android.miokids".equals(packageName);

    public static final boolean isHot = "Hot".equals(productName) && "com.android.miohot".equals(packageName);

    public static final boolean isEnjoyCinema = "Enjoy Cinema".equals(productName) && "com.android.vo_cinema".equals(packageName);

    public static final boolean isEnjoyKids = "Enjoy Kids".equals(productName) && "com.android.vo_kids".equals(packageName);

    public static final boolean isSexy = "Sexy".equals(productName) && "com.android.vo_hot".equals(packageName);

    public static final boolean isTigerCinema = "Tiger Cinema".equals(productName) && "com.android.tiger_cinema".equals(packageName);

    // The same flags under the names other screens use.
    public static final boolean isCinemaBuild = isEnjoyCinema, isPartnerCinemaFlavor = isEnjoyCinema;

    public static final boolean isKidsBuild = isEnjoyKids, isPartnerKidsFlavor = isEnjoyKids;

    public static final boolean isKidsFlavor = isMioKids;

    public static final boolean isAdultBuild = isSexy, isPartnerAdultFlavor = isSexy;

    // The Tiger build redeems codes and has the dark theme (white text on focus).
    public static final boolean isSecondPartnerCinemaFlavor = isTigerCinema, isDarkThemeBuild = isTigerCinema, useWhiteFocusText = isTigerCinema;

    // channel is the uid the backend knows this install by; productName the name shown as logo.
    public static final String uid = channel, LOGO = productName;

    // A TV device (no touch gestures in the player).
    public static final boolean isAndroidTv = AppUtils.detectMode(MyApp.getInstance());

    /**
     * TV mode: the saved setting, by default whether the device is a TV (set in MyApp.initSdks).
     * Off, the screens offer the QR scan and touch-style layouts.
     */
    public static boolean initialized;

    public static Boolean cachedBoolean;

    /**
     * The chained assignment sets both DISABLE and cachedBoolean to FALSE during class loading, so
     * neither starts null.
     */
    public static Boolean DISABLE = cachedBoolean = Boolean.FALSE;

    public static long TIME_LIMIT = 0;

    /**
     * True only on Android P and above with a capacity above 1024. Decided once at load, but not
     * final, so it can be reassigned.
     */
    public static boolean highMemory = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppUtils.getDeviceCapacity(MyApp.getInstance()) > 1024.0F)  ? true : false;

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> collectionList = new ArrayList<>();

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> tempCollectionList = new ArrayList<>();

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> checkCollectionList = new ArrayList<>();

    /**
     * Shared static lists start empty, never null, and any code can mutate or replace them.
     */
    public static List<DataFilmDetail> filmDetailList = new ArrayList<>();

    public static List<DataFilmDetail> filmDetailCache = new ArrayList<>();

    public static List<DataFilmDetail> filmDetailPending = new ArrayList<>();

    public static List<ImageAndText> sliderItems = new ArrayList<>();

    public static List<ImageAndText> bannerItems = new ArrayList<>();

    public static List<ImageAndText> recommendItems = new ArrayList<>();

    public static List<ImageAndText> hotItems = new ArrayList<>();

    public static List<ImageAndText> newItems = new ArrayList<>();

    public static List<ImageAndText> rankItems = new ArrayList<>();

    public static List<ImageAndText> categoryItems = new ArrayList<>();

    public static List<ImageAndText> topicItems = new ArrayList<>();

    public static List<ImageAndText> featuredItems = new ArrayList<>();

    public static boolean isLoading = false;

    /**
     * Stays null until some code assigns it.
     */
    public static Bundle launchExtras = null;

    /**
     * tag and fetchTag start with the same value.
     */
    public static String tag = "TIGER_TV";

    public static String fetchTag = "TIGER_TV";

    public static String entryInTag = "";

    public static boolean RE_OPEN=false;

}
