/*
 * Opens the phone dialer with a number already filled in.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 杂项
 */
public class Util {

    /**
     * 打开拨号盘并填好号码（ACTION_DIAL，用户自己拨出，无需 CALL_PHONE 权限）
     */
    public static void callPhone(Context context, String tel) {
        // Example: tel 123 becomes the URI tel:123. The tel value is not checked before it goes
        // into the URI.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }
}
