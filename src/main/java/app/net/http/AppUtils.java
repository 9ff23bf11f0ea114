/*
 * Stateless static helpers used across the screens. Some read device and network facts from system
 * services; others pad text, convert clock time and check URLs. Two outbound actions launch the
 * player through an Intent carrying a JSON extra and post a JSON message to a backup backend URL
 * without waiting for a reply.
 */
package app.net.http;

import android.app.ActivityManager;
import android.app.Instrumentation;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Patterns;
import android.view.View;

import com.android.cinema.MyApp;

import org.json.JSONException;
import org.json.JSONObject;

import app.cinema.atv.AppConfig2;
import crypto.CryptoUtils;
import okhttp3.Request;
import top.jessi.eventbus.EventBus;
import top.jessi.eventbus.bean.EventBean;

/**
 * Device, text and time helpers shared by the screens.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** 0 without a connected network; else 1 Wi-Fi, 2 Ethernet, 3 any other (mobile). */
    public static int getNetworkType(Context context) {
        // Only the active network is considered; a network that exists but is not connected also
        // counts as 0.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return 0;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return 1;
        return info.getType() == ConnectivityManager.TYPE_ETHERNET ? 2 : 3;
    }

    /** True on a TV (television UI mode): the app then starts in TV mode. */
    public static boolean detectMode(Context context) {
        UiModeManager ui = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return ui.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string when the package cannot be looked up; versionName itself may still
            // be null.
            return "";
        }
    }

    /** Total memory in MB. */
    public static float getDeviceCapacity(Context context) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        // totalMem is in bytes, so 2147483648 gives 2048.0.
        return info.totalMem / 1024f / 1024f;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** text filled with '0' up to length, on the left or on the right: ("4", 2, true) gives "04". */
    public static String padString(String text, int length, boolean left) {
        // Never shortens, so text already at or past length comes back unchanged; ("4", 3, false)
        // gives "400".
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < length) {
            if (left) sb.insert(0, '0'); else sb.append('0');
        }
        return sb.toString();
    }

    /** "HH:MM:SS" of a number of seconds. */
    public static String formatSeconds(int seconds) {
        // 3725 gives 01:02:05; hours do not wrap, so 90000 gives 25:00:00.
        return String.format(java.util.Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    /** "HH:MM:SS" of a number of milliseconds. */
    public static String formatDuration(int millis) {
        return formatSeconds(millis / 1000);
    }

    /** Milliseconds of "HH:MM:SS" (or "MM:SS"); 0 when empty or not numbers. */
    public static int parseTimeToMillis(String time) {
        int seconds = 0;
        try {
            // Each part multiplies the total so far by 60: "1:02:05" is (1*60+2)*60+5 = 3725 s,
            // returned as 3725000. A null or empty string, or any part that is not a number, fails
            // inside the loop and gives 0.
            for (String part : time.split(":")) seconds = seconds * 60 + Integer.parseInt(part.trim());
        } catch (RuntimeException e) {
            return 0;
        }
        return seconds * 1000;
    }

    public static boolean isHttpUrl(String text) {
        // Case-sensitive, so an upper-case scheme returns false.
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** "scheme://host[:port]" of url. */
    public static String extractBaseUrl(String url) {
        Uri uri = Uri.parse(url);
        // Path, query and fragment are dropped, while the authority keeps user info and port as
        // encoded. Text with no scheme yields the string null in its place.
        return uri.getScheme() + "://" + uri.getEncodedAuthority();
    }

    /** The URL inside an encrypted QR payload (Base64 AES/CBC). */
    public static String decryptString(String text) {
        return CryptoUtils.decrypt(text, "PLACEHOLDER_IV16", "PREFS_AES_KEY_16");
    }

    public static void sleepQuietly(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see it; the sleep then ends
            // early.
            Thread.currentThread().interrupt();
        }
    }

    /** Presses and releases keyCode in the app's focused window (injected from a worker thread). */
    public static void sendKeyEvent(int keyCode) {
        // Instrumentation's sync key methods refuse to run on the main thread and block until the
        // event is handled, hence the executor.
        BackgroundExecutor.getInstance().execute(() -> new Instrumentation().sendKeyDownUpSync(keyCode));
    }

    public static void hideSystemUi(View decorView) {
        // With immersive sticky, a swipe shows the bars briefly and they hide again without any
        // call here.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Opens PlayerActivity on url from startMs, with the "pushData" extra it reads; the screen
     * that asks shows its loading state meanwhile. pushSource is MyApp.password ("movie"/"series").
     */
    public static void openPlayerWithLoading(String type, String url, String name, String icon, String background, int startMs) {
        // The matching hide event is posted in finally, which also runs when building the extra or
        // starting the activity throws. startActivity returns before the player appears.
        EventBus.getDefault().post(new EventBean<>("showGoToPlayLoading"));
        try {
            JSONObject other = new JSONObject()
                    .put("pushIcon", icon)
                    .put("pushBackground", background)
                    .put("pushSource", MyApp.password);
            JSONObject data = new JSONObject()
                    .put("pushType", type)
                    .put("pushUrl", url)
                    .put("pushName", name)
                    .put("pushTime", startMs)
                    .put("otherPushData", other);
            Context context = MyApp.getInstance();
            // Named by string, so the class is resolved only at run time. FLAG_ACTIVITY_NEW_TASK
            // is needed because the context is the application, not an activity.
            context.startActivity(new Intent().setClassName(context, "com.android.cinema.activity.PlayerActivity")
                    .putExtra("pushData", data.toString())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (JSONException e) {
            // JSONObject.put throws only for a null name or a non-finite number, and neither
            // occurs here.
            throw new IllegalStateException(e);
        } finally {
            EventBus.getDefault().post(new EventBean<>("hideGoToPlayLoading"));
        }
    }

    /** Sends a remote-control action and its data to the backend ({header, uid, data}); no answer is awaited. */
    public static void sendDataAsync(String action, JSONObject data) {
        String json;
        try {
            // A null data is left out by JSONObject.put, so the body then carries only header and
            // uid.
            json = new JSONObject().put("header", action).put("uid", AppConfig2.channel).put("data", data).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // Each call picks its target through getRandomBackupUrl. Both callbacks are empty, so any
        // failure or reply is dropped.
        HttpClient.getInstance().post(json, MyApp.getInstance().getRandomBackupUrl(), new HttpClient.HttpCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
            }

            @Override
            public void onSuccess(String body) {
            }
        });
    }
}
