/*
 * Opens the GalleryPick image picker and hands the chosen local file paths to the Mycallback
 * stored on this instance. Call init, then uploadImagesTwo, then setMycallback. The config lambda
 * reads the field only when photos arrive, not when the config is built.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Activity;

import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;

import java.util.List;

/**
 * 选择图片：打开系统图片选择，选好后把本地文件路径交给 Mycallback
 */
public class GalleryPickSelect {

    private Mycallback mycallback;

    /**
     * Each call returns a fresh instance with no callback, so each picker session keeps its own
     * receiver.
     */
    public static GalleryPickSelect init(Activity activity) {
        return new GalleryPickSelect();
    }

    /**
     * multiSelect 为 false 时只取一张。crop 不裁剪：原图路径直接返回。
     */
    public GalleryPickSelect uploadImagesTwo(Activity activity, boolean multiSelect, boolean crop) {
        // The config built here replaces the picker's config through setGalleryConfig below.
        // multiSelect true allows several images, and false allows one.
        GalleryConfig config = new GalleryConfig.Builder()
                .multiSelect(multiSelect)
                .iHandlerCallBack(photoList -> {
                    // When no callback was set, the picked paths are dropped silently.
                    if (mycallback != null) {
                        mycallback.back(photoList);
                    }
                })
                .build();
        GalleryPick.getInstance().setGalleryConfig(config).open(activity);
        return this;
    }

    /**
     * The picker answers later, so the callback set right after uploadImagesTwo is the one called.
     */
    public void setMycallback(Mycallback mycallback) {
        this.mycallback = mycallback;
    }

    public interface Mycallback {
        void back(List<String> paths);
    }
}
