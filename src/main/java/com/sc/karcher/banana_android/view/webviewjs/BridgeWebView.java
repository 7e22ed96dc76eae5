/*
 * Each constructor ends in init, so any creation path turns JavaScript on, installs the one
 * BridgeWebViewClient and exposes a JsBridge object to pages. Page messages go through the current
 * DefaultHandler, and its reply is run back in the page on the UI thread. Page load events reach
 * the callback given to setPageLoadMethod through the client.
 */
package com.sc.karcher.banana_android.view.webviewjs;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 带 JS 桥的 WebView。页面调用 window.WebViewJavascriptBridge.send(data, callbackName)，
 * 消息交给 DefaultHandler（在 JS 线程上）；handler 的回复以 callbackName(回复字符串) 在页面里执行，
 * callbackName 为空时不回复。
 */
public class BridgeWebView extends WebView {

    /**
     * There is one client per view. It is kept in a field so setPageLoadMethod can swap its
     * callback after init.
     */
    private final BridgeWebViewClient client = new BridgeWebViewClient();
    /**
     * This starts as the base DefaultHandler, which never replies, so pages get no answers until
     * setDefaultHandler is called.
     */
    private DefaultHandler defaultHandler = new DefaultHandler();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(client);
        addJavascriptInterface(new JsBridge(), "WebViewJavascriptBridge");
    }

    /**
     * The field is read again on the JavaScript thread at every send, so a replacement takes
     * effect from the next message.
     */
    public void setDefaultHandler(DefaultHandler handler) {
        this.defaultHandler = handler;
    }

    public void setPageLoadMethod(BridgeWebViewClient.IloadUrlCallback callback) {
        client.setCallback(callback);
    }

    private class JsBridge {
        @JavascriptInterface
        public void send(String data, String callbackName) {
            defaultHandler.handler(data, reply -> {
                if (callbackName != null && !callbackName.isEmpty()) {
                    // post moves the call onto the UI thread, where evaluateJavascript must run.
                    // JSONObject.quote turns the reply into a JavaScript string literal: for
                    // example, a"b becomes "a\"b".
                    post(() -> evaluateJavascript(callbackName + "(" + JSONObject.quote(reply) + ")", null));
                }
            });
        }
    }
}
