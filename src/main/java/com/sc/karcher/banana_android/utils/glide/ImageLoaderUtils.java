/*
 * Glide helpers: one loads a URL into an ImageView asynchronously, and the other blocks until the
 * URL is decoded into a Bitmap.
 */
package com.sc.karcher.banana_android.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sc.karcher.banana_android.utils.ExceptionUtil;

/**
 * Glide 加载与同步下载
 */
public class ImageLoaderUtils {

    public static void load(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 同步下载成 Bitmap，须在子线程调用；失败返回 null
     */
    public static Bitmap downloadAsBitmap(Context context, String url) {
        try {
            // The application context keeps the request apart from any screen's lifecycle, so
            // closing an activity does not cancel it. get() blocks the calling thread until the
            // load finishes or fails.
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit().get();
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            return null;
        }
    }
}
