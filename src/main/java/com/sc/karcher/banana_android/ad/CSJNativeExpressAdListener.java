/*
 * Adapts the express-ad load callback into two abstract hooks: onNativeExpressAdLoad takes the
 * first ad of the batch, passes it to onAdLoad, attaches a render listener and starts rendering,
 * and a successful render is forwarded to onSuccess with the rendered view and its size. Load
 * errors and render failures stop here and never reach a subclass hook.
 */
package com.sc.karcher.banana_android.ad;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public abstract class CSJNativeExpressAdListener implements TTAdNative.NativeExpressAdListener {
        public abstract void onAdLoad(TTNativeExpressAd mTTAd);

        public abstract void onSuccess(View view, float expressWidth, float expressHeight);

        @Override
        public void onError(int i, String s) {

        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // A null or empty batch returns before any hook runs, so neither onAdLoad nor
            // onSuccess fires.
            if (ads == null || ads.size() == 0) {
                return;
            }
            TTNativeExpressAd mTTAd = ads.get(0);
            // onAdLoad runs before render() is called, so the subclass already holds the ad when
            // any onSuccess arrives.
            onAdLoad(mTTAd);
            mTTAd.setSlideIntervalTime(30 * 1000);
            mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    Log.e("ExpressView", "render fail:" + (System.currentTimeMillis()));
                }

                @Override
                public void onRenderSuccess(View view, float expressWidth, float expressHeight) {
                    com.sc.karcher.banana_android.ad.CSJNativeExpressAdListener.this.onSuccess(view, expressWidth, expressHeight);
                }
            });

            mTTAd.render();
        }
    }
