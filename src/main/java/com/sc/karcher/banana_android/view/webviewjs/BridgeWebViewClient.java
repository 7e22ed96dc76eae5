/*
 * A WebViewClient that forwards page start, page finish and the int-code error callback to one
 * optional IloadUrlCallback. Each override runs the default behaviour first and then the callback.
 * The callback stays null until setCallback, and until then only the default handling happens.
 */
package com.sc.karcher.banana_android.view.webviewjs;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 在 WebView 内打开链接，并把页面开始、结束、出错转给 IloadUrlCallback
 */
public class BridgeWebViewClient extends WebViewClient {

    private IloadUrlCallback callback;

    public void setCallback(IloadUrlCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (callback != null) {
            callback.onPageStart(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (callback != null) {
            callback.onPageEnd(view, url);
        }
    }

    /**
     * This is the older overload that takes an int code. Errors are forwarded in the same argument
     * form they arrive in.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (callback != null) {
            callback.onError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * The view calls these methods on the UI thread, so implementers may touch views directly.
     */
    public interface IloadUrlCallback {
        void onPageStart(WebView view, String url, Bitmap favicon);

        void onError(WebView view, int errorCode, String description, String failingUrl);

        void onPageEnd(WebView view, String url);
    }
}
