// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): re-adaptation on demand.
package me.jessyan.autosize;

import android.content.res.Resources;

/** Adapts given resources again (the system may reset their metrics). */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** With the global design size and side. */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSize.autoConvertDensity(resources, 0, AutoSizeConfig.getInstance().baseOnWidth);
    }
}
