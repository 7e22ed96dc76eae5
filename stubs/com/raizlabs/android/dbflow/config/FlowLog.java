// Stand-in for DBFlow's FlowLog: DBFlow logs nothing here, so the level is only accepted.
package com.raizlabs.android.dbflow.config;

public class FlowLog {
    public enum Level {V}

    public static void setMinimumLoggingLevel(Level level) {
    }
}
