/*
 * Loads an image URL into an ImageView with Glide, tying the request to the lifecycle of the given
 * context.
 */
package com.sc.karcher.banana_android.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载网络图片
 */
public class ImageLoaderManager {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
