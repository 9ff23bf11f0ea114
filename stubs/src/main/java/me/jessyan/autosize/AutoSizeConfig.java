// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): the global settings.
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import me.jessyan.autosize.unit.UnitsManager;

/**
 * Global adaptation settings: the design size (dp) the layouts are drawn for, the side the scale
 * follows, the units adapted, and the screen size.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    Application application;
    /**
     * The library reads the design size from manifest meta-data; here it starts at 1280 by 720 dp
     * until the setters change it.
     */
    int designWidthInDp = 1280;
    int designHeightInDp = 720;
    boolean baseOnWidth = true;
    boolean log;
    boolean excludeFontScale;
    boolean useDeviceSize;
    onAdaptListener onAdaptListener;
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /** Screen size in px: the whole display with useDeviceSize, else the part apps draw in. */
    Point screenSize() {
        Point point = new Point();
        WindowManager wm = (WindowManager) application.getSystemService(Context.WINDOW_SERVICE);
        if (useDeviceSize) {
            wm.getDefaultDisplay().getRealSize(point);
        } else {
            wm.getDefaultDisplay().getSize(point);
        }
        return point;
    }

    public int getScreenWidth() {
        return screenSize().x;
    }

    public int getScreenHeight() {
        return screenSize().y;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        this.designWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        this.designHeightInDp = designHeightInDp;
        return this;
    }

    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        this.excludeFontScale = excludeFontScale;
        return this;
    }

    public AutoSizeConfig setUseDeviceSize(boolean useDeviceSize) {
        this.useDeviceSize = useDeviceSize;
        return this;
    }

    public AutoSizeConfig setOnAdaptListener(onAdaptListener onAdaptListener) {
        this.onAdaptListener = onAdaptListener;
        return this;
    }
}
