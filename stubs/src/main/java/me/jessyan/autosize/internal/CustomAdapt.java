// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): per-activity design size.
package me.jessyan.autosize.internal;

/** An activity that adapts to its own design size (0 = the global one) and side. */
public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
