// Working replacement of GalleryPick's ScreenUtils (screen size in pixels), written from the app's calls.
package com.yancy.gallerypick.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
