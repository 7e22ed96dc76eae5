/*
 * Wraps splash-ad loading: on load it installs an interaction listener that turns a skip or a
 * time-over into one onFinish call, then hands the ad to onAdLoad. The error and timeout callbacks
 * do nothing here.
 */
package com.sc.karcher.banana_android.ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public abstract class CSJSplashAdListener implements TTAdNative.SplashAdListener {
    public abstract void onAdLoad(TTSplashAd mSplashAd);

    public abstract void onFinish();

    @Override
    public void onError(int i, String s) {

    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onSplashAdLoad(TTSplashAd mSplashAd) {
        mSplashAd.setSplashInteractionListener(new CSJSplashAdInteractionListener() {

            // Guards onFinish so it runs once even if both skip and time-over arrive.
            boolean isFinish = false;

            @Override
            public void onAdSkip() {
                if (!isFinish) {
                    isFinish = true;
                    CSJSplashAdListener.this.onFinish();
                }
            }

            @Override
            public void onAdTimeOver() {
                if (!isFinish) {
                    isFinish = true;
                    CSJSplashAdListener.this.onFinish();
                }
            }

        });
        onAdLoad(mSplashAd);
    }
}
