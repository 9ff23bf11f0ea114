package com.android.cinema.activity;

import top.jessi.scan.utils.a_2;

/**
 * Hands a finished scan to LoginHboActivity after the base handling.
 */
public class QrScanCallback extends a_2.b_2 {

    public final LoginHboActivity activity;

    public QrScanCallback(LoginHboActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(String result) {
        super.b(result);
        activity.onQrCodeScanned(result);
    }
}
