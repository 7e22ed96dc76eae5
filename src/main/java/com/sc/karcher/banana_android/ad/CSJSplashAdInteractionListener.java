package com.sc.karcher.banana_android.ad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash interaction listener with empty click and show callbacks, so subclasses handle only
 * skip and time-over.
 */
public abstract class CSJSplashAdInteractionListener implements TTSplashAd.AdInteractionListener {

    @Override
    public void onAdClicked(View view, int type) {

    }

    @Override
    public void onAdShow(View view, int type) {

    }
}
