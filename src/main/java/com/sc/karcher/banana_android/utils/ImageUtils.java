/*
 * Saves a Bitmap to the system image gallery through MediaStore with the application's
 * ContentResolver and reports success as a boolean.
 */
package com.sc.karcher.banana_android.utils;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 图片保存
 */
public class ImageUtils {

    /**
     * 把图片存进系统相册（MediaStore），name 作标题；图片为空或写入失败时返回 false
     */
    public static boolean saveImageToStorage(String name, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try {
            // insertImage returns the new image's content URI, or null on failure. A thrown
            // exception is logged and also reported as false.
            return MediaStore.Images.Media.insertImage(BaseApplication.getInstance().getContentResolver(), bitmap, name, name) != null;
        } catch (Exception e) {
            ExceptionUtil.logException(e);
            return false;
        }
    }
}
