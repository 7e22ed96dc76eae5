// Stand-in for the iFlytek speech SDK's utility (no service to connect to); not the real SDK.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility instance;

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (instance == null) {
            instance = new SpeechUtility();
        }
        return instance;
    }

    public static SpeechUtility getUtility() {
        return instance;
    }
}
