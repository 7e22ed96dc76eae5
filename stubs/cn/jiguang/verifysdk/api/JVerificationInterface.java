// Stand-in for the JVerification one-click phone login SDK: this network can never verify, so the app uses its own login; not the real SDK.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class JVerificationInterface {
    /** The SDK's code for "the current network cannot verify". */
    private static final int CODE_NETWORK_UNSUPPORTED = 2016;

    public static void init(Context context) {
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig portrait, JVerifyUIConfig landscape) {
    }

    /** Reports the failure on the main looper; no auth page is shown. */
    public static void loginAuth(Context context, boolean autoFinish, VerifyListener listener, AuthPageEventListener eventListener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onResult(CODE_NETWORK_UNSUPPORTED, "当前网络环境不支持认证", ""));
    }
}
