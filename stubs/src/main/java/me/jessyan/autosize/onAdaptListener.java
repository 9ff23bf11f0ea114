// Stand-in for me.jessyan.autosize (AndroidAutoSize, not served by Maven): adaptation hooks.
package me.jessyan.autosize;

import android.app.Activity;

/** Called around the adaptation of each created activity. */
public interface onAdaptListener {

    void onAdaptBefore(Object target, Activity activity);

    void onAdaptAfter(Object target, Activity activity);
}
