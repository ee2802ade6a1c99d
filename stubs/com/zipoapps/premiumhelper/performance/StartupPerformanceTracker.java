// Stand-in for the monetisation helper's start-up tracker: keeps the time the helper was started.
package com.zipoapps.premiumhelper.performance;

public final class StartupPerformanceTracker {
    private static StartupPerformanceTracker instance;
    public StartupData a_5 = new StartupData();

    public static final class a {
        public static synchronized StartupPerformanceTracker a() {
            if (instance == null) instance = new StartupPerformanceTracker();
            return instance;
        }
    }

    public static final class StartupData {
        public long phStartTimestamp;

        public void setPhStartTimestamp(long timestamp) {
            phStartTimestamp = timestamp;
        }
    }
}
