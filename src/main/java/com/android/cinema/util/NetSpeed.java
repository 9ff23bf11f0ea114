/*
 * Download speed meter: start records a baseline, then sample runs on the main thread every
 * second, turns the byte difference into a rate and re-posts itself until stop removes it.
 * Listener calls therefore always arrive on the main thread.
 */
package com.android.cinema.util;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

/**
 * Samples the device's received bytes once a second and reports the rate as text, e.g.
 * "512 KB/s" or "1.5 MB/s", until stopped.
 */
public class NetSpeed {
    public static final long INTERVAL_MS = 1000;

    public final Listener listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long lastBytes;
    public long lastTime;

    public NetSpeed(Listener listener) {
        this.listener = listener;
    }

    public final Runnable sample = new Runnable() {
        @Override
        public void run() {
            long bytes = TrafficStats.getTotalRxBytes();
            long now = System.currentTimeMillis();
            // Scales the byte difference to one second. For example, 1,572,864 bytes over 1000 ms
            // gives 1,572,864 B/s, shown as "1.5 MB/s". If no time has passed, the rate is 0,
            // which avoids dividing by zero.
            long bytesPerSecond = now > lastTime ? (bytes - lastBytes) * 1000 / (now - lastTime) : 0;
            lastBytes = bytes;
            lastTime = now;
            // Clamped so that a counter that went backwards shows 0 rather than a negative rate.
            listener.onSpeed(format(Math.max(bytesPerSecond, 0)));
            handler.postDelayed(this, INTERVAL_MS);
        }
    };

    public static String format(long bytesPerSecond) {
        if (bytesPerSecond >= 1024 * 1024) {
            return String.format(Locale.US, "%.1f MB/s", bytesPerSecond / (1024f * 1024f));
        }
        // Integer division: any rate under 1024 B/s shows as "0 KB/s".
        return bytesPerSecond / 1024 + " KB/s";
    }

    public void start() {
        lastBytes = TrafficStats.getTotalRxBytes();
        lastTime = System.currentTimeMillis();
        // Removing any pending run first means a second start does not leave two sampling loops
        // running.
        handler.removeCallbacks(sample);
        handler.postDelayed(sample, INTERVAL_MS);
    }

    public void stop() {
        handler.removeCallbacks(sample);
    }

    public interface Listener {
        void onSpeed(String speed);
    }
}
