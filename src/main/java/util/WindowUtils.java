/*
 * Static window helper that applies the cutout mode only where the platform has the setting.
 */
package util;

import android.os.Build;
import android.view.WindowManager;

/**
 * Window helpers for the fullscreen activities.
 */
public final class WindowUtils {
    private WindowUtils() {
    }

    /**
     * Sets how the window is laid out around a display cutout (1 = into the short edges); devices
     * before API 28 have no such setting.
     */
    public static void setCutoutMode(WindowManager.LayoutParams params, int mode) {
        // Older platforms lack the layoutInDisplayCutoutMode field, so the params stay unchanged
        // there instead of failing on the missing field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = mode;
        }
    }
}
