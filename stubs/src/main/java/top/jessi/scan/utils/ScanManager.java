// Stand-in for the top.jessi.scan QR scanner, which no registry here serves and which needs a
// camera: startScan keeps the callback, and a scanned text reaches it only when a caller supplies
// one through onScanned.
package top.jessi.scan.utils;

import android.app.Activity;

public final class ScanManager {
  private static final ScanManager INSTANCE = new ScanManager();
  private ScanCallback callback;

  public static ScanManager getInstance() {
    return INSTANCE;
  }

  public void startScan(Activity activity, ScanCallback callback) {
    this.callback = callback;
  }

  /** Hands a scanned text to the callback of the last startScan, once. */
  public void onScanned(String text) {
    ScanCallback pending = callback;
    callback = null;
    if (pending != null) {
      pending.onScanned(text);
    }
  }

  public abstract static class ScanCallback {
    public void onScanned(String result) {}
  }
}
