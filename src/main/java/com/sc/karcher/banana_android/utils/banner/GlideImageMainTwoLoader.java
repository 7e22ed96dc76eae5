/*
 * Adapts Glide to the banner library's ImageLoader, so each banner page's image is fetched and
 * shown by Glide.
 */
package com.sc.karcher.banana_android.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页轮播图的图片加载：每个 path（图片地址）用 Glide 加载进轮播的 ImageView
 */
public class GlideImageMainTwoLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // path is passed to Glide unchanged, so any model Glide accepts, such as a URL string or a
        // resource id, works.
        Glide.with(context).load(path).into(imageView);
    }
}
