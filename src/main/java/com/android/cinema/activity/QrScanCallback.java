/*
 * Scan callback that runs ScanManager's own onScanned handling first, then passes the scanned text
 * to LoginHboActivity.onQrCodeScanned, which builds account credentials from it.
 */
package com.android.cinema.activity;

import top.jessi.scan.utils.ScanManager;

public class QrScanCallback extends ScanManager.ScanCallback {

    public final LoginHboActivity activity;

    public QrScanCallback(LoginHboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanned(String result) {
        super.onScanned(result);
        activity.onQrCodeScanned(result);
    }
}
