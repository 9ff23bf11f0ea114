/*
 * Static logging front end. Every level method funnels into print, which filters against the
 * current LogConfig and writes through Log.println.
 */
package logging;

import android.util.Log;

/**
 * The app's log: writes to android.util.Log under the configured tag, from the configured level
 * up. Until {@link #init} it writes everything under the tag "Logger".
 */
public final class Logger {

    /**
     * Defaults are in place from class load, so calls made before init are still written. init
     * swaps the whole config in one assignment.
     */
    private static LogConfig config = new LogConfig.Builder().withDefaults().build();

    private Logger() {
    }

    public static void init(LogConfig logConfig) {
        config = logConfig;
    }

    private static void print(int level, String msg) {
        // Example: with logLevel WARN (5), debug (3) is dropped and warn passes. String.valueOf
        // prints a null message as "null".
        if (level >= config.logLevel) Log.println(level, config.tag, String.valueOf(msg));
    }

    public static void verbose(String msg) {
        print(Log.VERBOSE, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, msg);
    }

    public static void log(String msg) {
        print(Log.DEBUG, msg);
    }

    public static void info(String msg) {
        print(Log.INFO, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, msg);
    }
}
