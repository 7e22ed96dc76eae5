/*
 * Shows the page named by the web_url extra in a BridgeWebView, with the optional title extra in
 * the title bar. initData configures the WebView settings and registers a bridge handler that
 * keeps the reply callback and shows received data as a toast on the UI thread. It also installs a
 * WebChromeClient whose fullscreen video events go to showCustomView and hideCustomView. Those two
 * methods share customView, customViewCallback and fullscreenContainer, which are set together on
 * entering fullscreen and cleared on leaving it, and they switch the window's fullscreen flag
 * along with them.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.view.webviewjs.BridgeWebView;
import com.sc.karcher.banana_android.view.webviewjs.BridgeWebViewClient;
import com.sc.karcher.banana_android.view.webviewjs.CallBackFunction;
import com.sc.karcher.banana_android.view.webviewjs.DefaultHandler;
import com.lannerio.sent.basic.utils.ToastUtils;

public class ContentWebActivity extends BaseActivity {

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    BridgeWebView detailsWebView;
    private WebSettings settings;
    /**
     * Non-null only while a fullscreen video view is shown; showCustomView and hideCustomView use
     * it to tell whether fullscreen is active.
     */
    private View customView;

    private FrameLayout fullscreenContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_content_web;
    }

    @Override
    protected void initData() {
        // The title is replaced only when the extra is present and non-empty; otherwise the
        // layout's own title text stays.
        if (getIntent().getStringExtra("title") != null && !TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            textMainTitleCenter.setText(getIntent().getStringExtra("title"));
        }
        String web_url = getIntent().getStringExtra("web_url");

        settings = detailsWebView.getSettings();
        // JavaScript and DOM storage are enabled for the loaded page. Wide viewport with overview
        // mode fits wide pages to the screen, and LOAD_NO_CACHE makes loads go to the network
        // instead of the WebView cache.
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        detailsWebView.setDefaultHandler(new DefaultHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                // The callback is kept so a reply can be sent later. parseDataFromJs touches the
                // UI, so it is posted with runOnUiThread.
                m_function = function;
                runOnUiThread(() -> parseDataFromJs(data));
            }
        });

        detailsWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            //视频播放相关的方法
            @Override
            public View getVideoLoadingProgressView() {
                // Returns an empty, full-size FrameLayout as the view shown while a video loads,
                // so no progress indicator is displayed.
                FrameLayout frameLayout = new FrameLayout(ContentWebActivity.this);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }

            //播放网络视频的时候全屏会被调用的方法
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            //视频播放退出全屏会被调用的
            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // Every openFileChooser overload ends in the one that stores the callback in
            // mUploadMessage. They are hidden in the public SDK, so none is marked @Override.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String s) {
                openFileChooser(valueCallback);
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                mUploadMessage = valueCallback;
            }

        });

        detailsWebView.setPageLoadMethod(new BridgeWebViewClient.IloadUrlCallback() {
            @Override
            public void onPageStart(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageEnd(WebView view, String url) {
            }
        });
        // An empty HTML document is loaded first, so the view shows a blank page until web_url
        // loads.
        detailsWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        detailsWebView.loadUrl(web_url);
    }

    protected void parseDataFromJs(String data) {
        ToastUtils.getInstance().showToast("返回的--" + data);
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // 1. Stash the current state
        customView = view;
        FrameLayout content = (FrameLayout) getWindow().getDecorView();

        // 2. Stash the custom view callback
        customViewCallback = callback;

        // 3. Add the custom view to the view hierarchy
        fullscreenContainer = new FullscreenHolder(ContentWebActivity.this);
        fullscreenContainer.addView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 1 places the black holder after the decor view's first child, so it is drawn above
        // that child and covers the page while the video plays.
        content.addView(fullscreenContainer, 1);

        // 4. Change the state of the window
        setStatusBarVisibility(false);
    }

    private void hideCustomView() {
        // Returns at once when no fullscreen view is shown, so a hide without a prior show does
        // nothing.
        if (customView == null) return;

        // 1. Restore the state
        setStatusBarVisibility(true);
        FrameLayout content = (FrameLayout) getWindow().getDecorView();

        // 2. Remove the custom view
        content.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;

        // 3. Call the custom view callback  WebChromeClient.CustomViewCallback
        customViewCallback.onCustomViewHidden();
        detailsWebView.setVisibility(View.VISIBLE);
    }

    private void setStatusBarVisibility(boolean visible) {
        // setFlags changes only the bits in the FLAG_FULLSCREEN mask. Passing 0 clears fullscreen
        // so the status bar shows again, and passing the flag sets fullscreen and hides the status
        // bar.
        int flag = visible ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flag, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Black container for the fullscreen video view. Returning true from onTouchEvent consumes
     * touches that no child handles, so they do not fall through to views behind it.
     */
    static class FullscreenHolder extends FrameLayout {

        public FullscreenHolder(Context ctx) {
            super(ctx);
            setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
        }

        @Override
        public boolean onTouchEvent(MotionEvent evt) {
            return true;
        }

    }

    //接收回调
    private CallBackFunction m_function;
    /**
     * Holds the most recent callback passed to any openFileChooser overload; each call replaces
     * the previous one.
     */
    ValueCallback<Uri> mUploadMessage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Called by the view binding when the left title bar item is clicked; it closes the page.
     */
    public void onViewClicked() {
        finish();
    }
}
