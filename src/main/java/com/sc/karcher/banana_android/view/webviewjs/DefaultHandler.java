package com.sc.karcher.banana_android.view.webviewjs;

/**
 * 处理 JS 发来的消息；默认不处理也不回复，使用时重写 handler
 */
public class DefaultHandler {

    public void handler(String data, CallBackFunction function) {
    }
}
