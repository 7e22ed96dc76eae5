// Stand-in for the JVerification SDK's auth page event listener; not the real SDK.
package cn.jiguang.verifysdk.api;

public abstract class AuthPageEventListener {
    public abstract void onEvent(int cmd, String msg);
}
