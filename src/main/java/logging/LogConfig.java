/*
 * Immutable settings made through Builder. Logger reads the package-private fields directly on
 * every call.
 */
package logging;

/**
 * Settings of {@link Logger}: the log tag and the lowest level written (android.util.Log levels;
 * Integer.MAX_VALUE writes nothing).
 */
public final class LogConfig {

    final String tag;
    final int logLevel;

    private LogConfig(Builder builder) {
        tag = builder.tag;
        logLevel = builder.logLevel;
    }

    public static final class Builder {
        private String tag;
        /**
         * -1 marks the level as unset. withDefaults replaces any negative value with VERBOSE, but
         * build alone keeps it, and since every level is at least -1, everything is then written.
         */
        private int logLevel = -1;

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        /** Fills what was not set: tag "Logger", every level. */
        public Builder withDefaults() {
            if (tag == null) tag = "Logger";
            if (logLevel < 0) logLevel = android.util.Log.VERBOSE;
            return this;
        }

        public LogConfig build() {
            return new LogConfig(this);
        }
    }
}
