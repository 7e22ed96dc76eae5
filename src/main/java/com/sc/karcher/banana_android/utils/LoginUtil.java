/*
 * Tells whether a user is logged in, judged only by a non-empty stored user token, and opens
 * LoginActivity for callers that need one.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.text.TextUtils;

import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.base.BaseApplication;

/**
 * 登录状态
 */
public class LoginUtil {

    /**
     * 有非空 usertoken 即为已登录
     */
    public static boolean isLogin() {
        BaseApplication.getSharedHelper();
        return !TextUtils.isEmpty(ObtainSharedData.getUsertoken());
    }

    /**
     * Opens the login screen without checking isLogin, so callers test isLogin first if they want
     * to skip it.
     */
    public static void toLogin(Context context) {
        DialogUtils.switchTo(context, LoginActivity.class);
    }
}
