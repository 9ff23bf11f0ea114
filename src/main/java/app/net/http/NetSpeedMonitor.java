/*
 * Polls TrafficStats every 1000 ms on the main looper for the bytes received by this app's uid,
 * and passes the difference since the last poll, in KiB, to the listener. Polling starts in the
 * constructor and runs until release.
 */
package app.net.http;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

/**
 * Measures this app's download speed once a second and reports it, on the main thread, in kB/s.
 */
public final class NetSpeedMonitor {

    public interface SpeedListener {
        void onSpeed(long kbPerSecond);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int uid;
    private SpeedListener listener;
    private long lastBytes;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getUidRxBytes(uid);
            // This is the delta over one second divided by 1024: 307,200 new bytes report 300.
            if (listener != null) listener.onSpeed((bytes - lastBytes) / 1024);
            lastBytes = bytes;
            // The runnable reschedules itself, so removeCallbacks in release is the only thing
            // that stops it.
            handler.postDelayed(this, 1000);
        }
    };

    public NetSpeedMonitor(Context context) {
        uid = context.getApplicationInfo().uid;
        lastBytes = TrafficStats.getUidRxBytes(uid);
        handler.postDelayed(tick, 1000);
    }

    public void setSpeedListener(SpeedListener listener) {
        this.listener = listener;
    }

    public void release() {
        handler.removeCallbacks(tick);
        listener = null;
    }
}
