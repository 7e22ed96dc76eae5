// Stand-in for the AppLog statistics SDK's event helper: records nothing; not the real SDK.
package com.bytedance.applog;

public class GameReportHelper {
    public static void onEventRegister(String method, boolean success) {
    }

    public static void onEventLogin(String method, boolean success) {
    }
}
