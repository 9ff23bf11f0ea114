// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): the adaptation itself.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;

import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

/**
 * Rescales display metrics so that one design unit covers screen/design px along the chosen side:
 * density for dp, scaledDensity for sp, xdpi (72 pt per inch) for pt. Every created activity is
 * adapted, with its own size when it is a {@link CustomAdapt}.
 */
public final class AutoSize {

    private AutoSize() {
    }

    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        config.application = (Application) context.getApplicationContext();
        // The library also skips activities marked CancelAdapt and adapts fragments; this stub
        // adapts every created activity and nothing else.
        config.application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (config.onAdaptListener != null) config.onAdaptListener.onAdaptBefore(activity, activity);
                if (activity instanceof CustomAdapt) {
                    CustomAdapt adapt = (CustomAdapt) activity;
                    autoConvertDensity(activity.getResources(), adapt.getSizeInDp(), adapt.isBaseOnWidth());
                } else {
                    autoConvertDensity(activity.getResources(), 0, config.baseOnWidth);
                }
                if (config.onAdaptListener != null) config.onAdaptListener.onAdaptAfter(activity, activity);
            }

            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /**
     * Adapts res and the application's resources (once initCompatMultiProcess has run). sizeInDp is the design size of the chosen side;
     * 0 takes the global one.
     */
    public static void autoConvertDensity(Resources res, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (config.application == null) return; // not initialised: nothing is adapted
        Point screen = config.screenSize();
        if (sizeInDp <= 0) sizeInDp = isBaseOnWidth ? config.designWidthInDp : config.designHeightInDp;
        float scale = (isBaseOnWidth ? screen.x : screen.y) / sizeInDp;
        apply(res.getDisplayMetrics(), scale, config);
        apply(config.application.getResources().getDisplayMetrics(), scale, config);
        if (config.log) Log.d("AutoSize", "scale " + scale + " for " + screen.x + "x" + screen.y);
    }

    private static void apply(DisplayMetrics dm, float scale, AutoSizeConfig config) {
        UnitsManager units = config.getUnitsManager();
        if (units.isSupportDP()) {
            dm.density = scale;
            dm.densityDpi = (int) (scale * 160);
        }
        if (units.isSupportSP()) {
            float fontScale = config.excludeFontScale ? 1f : Resources.getSystem().getConfiguration().fontScale;
            dm.scaledDensity = dm.density * fontScale;
        }
        if (units.getSupportSubunits() == Subunits.PT) {
            dm.xdpi = scale * 72f;
        }
    }
}
