/*
 * Shows a yes/no AlertView and turns its button and dismiss events into a single callback call. A
 * shared flag, set by whichever event comes first, stops the dismiss that follows a button press
 * from reporting a second answer.
 */
package com.sc.karcher.banana_android.utils;

import android.app.Dialog;
import android.content.Context;

import com.bigkoo.alertview.AlertView;

/**
 * 通用确认框（AlertView）：确定回调 successBack，取消或关闭回调 failedBack，两者只回调一次
 */
public class AlertViewDialog {

    private final Context context;

    public AlertViewDialog(Context context) {
        this.context = context;
    }

    /**
     * sureText / cancelText 为空时用 "确定" / "取消"；type 目前只有 0（普通提示框）
     */
    public void commonDialog(String message, String sureText, String cancelText, int type, Mycallback callback) {
        // An array, so both lambdas can share and change the flag.
        final boolean[] answered = {false};
        new AlertView("提示", message, cancelText == null ? "取消" : cancelText,
                new String[]{sureText == null ? "确定" : sureText}, null, context, AlertView.Style.Alert, (o, position) -> {
            if (answered[0]) {
                return;
            }
            answered[0] = true;
            // Position 0 is the only entry in the other-buttons array, the sure button; any other
            // position, including cancel, counts as declining.
            if (position == 0) {
                callback.successBack();
            } else {
                callback.failedBack();
            }
        }).setCancelable(true).setOnDismissListener(o -> {
            // Closing without choosing counts as declining.
            if (!answered[0]) {
                answered[0] = true;
                callback.failedBack();
            }
        }).show();
    }

    public interface Mycallback {
        void successBack();

        void allGoneBack(Dialog dialog);

        void failedBack();
    }
}
