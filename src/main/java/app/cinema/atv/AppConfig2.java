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

    public static Boolean FLAG_STATE;

    /**
     * The chained assignment sets both DISABLE and FLAG_STATE to FALSE during class loading, so
     * neither starts null.
     */
    public static Boolean DISABLE = FLAG_STATE = Boolean.FALSE;

    public static long TIME_LIMIT = 0;

    /**
     * True only on Android P and above with a capacity above 1024. Decided once at load, but not
     * final, so it can be reassigned.
     */
    public static boolean HIGH_DEVICE = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && AppUtils.getDeviceCapacity(MyApp.getInstance()) > 1024.0F)  ? true : false;

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> collectionList = new ArrayList<>();

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> tempCollectionList = new ArrayList<>();

    // 收藏
    public static List<CollectionsBean.DataBean.ItemsBean> checkCollectionList = new ArrayList<>();

    /**
     * Shared static lists start empty, never null, and any code can mutate or replace them.
     */
    public static List<DataFilmDetail> entryFilmList = new ArrayList<>();

    public static List<DataFilmDetail> entryItemCached = new ArrayList<>();

    public static List<DataFilmDetail> tempEntryList = new ArrayList<>();

    public static List<ImageAndText> homeSliderList = new ArrayList<>();

    public static List<ImageAndText> bannerList = new ArrayList<>();

    public static List<ImageAndText> homeRocommend = new ArrayList<>();

    public static List<ImageAndText> homeRocommendHot = new ArrayList<>();

    public static List<ImageAndText> homeRocommendNew = new ArrayList<>();

    public static List<ImageAndText> homeRocommendRank = new ArrayList<>();

    public static List<ImageAndText> homeRocommendCategory = new ArrayList<>();

    public static List<ImageAndText> homeRocommendTopic = new ArrayList<>();

    public static List<ImageAndText> homeRocommendSpecial = new ArrayList<>();

    public static boolean COMPLEATE_LOADING = false;

    /**
     * Stays null until some code assigns it.
     */
    public static Bundle actionIntent = null;

    /**
     * tag and fetchTag start with the same value.
     */
    public static String tag = "TIGER_TV";

    public static String fetchTag = "TIGER_TV";

    public static String entryInTag = "";

    public static boolean RE_OPEN=false;

}
