/*
 * A single callback that receives a View from the code that created it.
 */
package com.sc.karcher.banana_android.inteface;

import android.view.View;

/**
 * 把对话框的 View 交回调用方
 */
public interface CallbackView {
    void callBack(View view);
}
