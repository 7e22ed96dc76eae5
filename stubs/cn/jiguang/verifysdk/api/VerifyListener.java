// Stand-in for the JVerification SDK's result listener; not the real SDK.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
