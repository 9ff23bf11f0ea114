/*
 * Callback for IpLocator.fetchIp whose onComplete is empty, so launchCheck starts the IP lookup
 * without waiting for it or using its result.
 */
package com.android.cinema.activity;

import app.remote.IpLocator;

public class EmptyInitCallback implements IpLocator.IpCallback {

    public final LoginHboActivity activity;

    public EmptyInitCallback(LoginHboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {

    }
}
