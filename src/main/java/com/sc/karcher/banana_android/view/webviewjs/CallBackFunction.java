package com.sc.karcher.banana_android.view.webviewjs;

/**
 * 回复 JS 的回调
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
