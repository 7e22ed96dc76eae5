/*
 * Measures and empties the internal and external cache directories by walking their trees
 * recursively. A missing or unlistable directory counts as size 0 and is skipped when clearing.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 应用缓存（内部 cache 目录和外部 cache 目录）的大小与清理
 */
public class CacheUtil {

    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 返回格式好的缓存大小，如 "0B"、"12.50KB"、"3.20MB"
     */
    public String getCacheSizeInApp(Context context) {
        // getExternalCacheDir can return null when there is no external storage; sizeOf treats
        // that as 0.
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        if (size < 1024) {
            return size + "B";
        }
        String[] units = {"KB", "MB", "GB"};
        double value = size / 1024.0;
        int i = 0;
        // Stops at GB. Example: 5,242,880 bytes gives 5120.0 after the first division, then 5.00MB
        // after one more pass.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        // Locale.US keeps a dot as the decimal separator on every device.
        return String.format(Locale.US, "%.2f%s", value, units[i]);
    }

    /**
     * 删除两个 cache 目录里的内容，目录本身保留
     */
    public void clearCacheInApp(Context context) {
        clear(context.getCacheDir());
        clear(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void clear(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are cleared first so that a directory is empty when it is deleted;
                // failed deletes are ignored.
                clear(child);
                child.delete();
            }
        }
    }
}
