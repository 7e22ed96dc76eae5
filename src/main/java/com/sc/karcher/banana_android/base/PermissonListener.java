/*
 * Callback for a permission request's result, listing the denied permissions.
 */
package com.sc.karcher.banana_android.base;

import java.util.List;

/**
 * 权限申请结果回调
 */
public interface PermissonListener {

    void onGranted();//同意授权

    void onDenied(List<String> deniedPermission);//拒绝授权
}
