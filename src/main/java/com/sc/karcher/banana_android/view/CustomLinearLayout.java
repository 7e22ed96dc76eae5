/*
 * A LinearLayout whose touch interception is switched by the public intercept field. When true, it
 * takes touch streams away from its children; when false, touches reach the children as usual.
 */
package com.sc.karcher.banana_android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * description: 可重写拦截事件
 */
public class CustomLinearLayout extends LinearLayout {
    public CustomLinearLayout(Context context) {
        super(context);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean intercept = false;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        return intercept;
    }


}
