/*
 * Loads a network image into a Fresco SimpleDraweeView with progressive rendering enabled, so a
 * progressive JPEG appears in coarse passes before it is complete.
 */
package com.sc.karcher.banana_android.utils.fresco;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Fresco 图片加载
 */
public class FrescoUtils {

    /**
     * 渐进式加载网络图片；空地址清空图片
     */
    public static void showProgressivePic(String url, SimpleDraweeView view) {
        // A null or empty url clears the view's image and skips building any request.
        if (TextUtils.isEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Handing over the view's current controller lets Fresco reuse it rather than leave the
        // old one attached.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }
}
