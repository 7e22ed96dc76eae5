/*
 * A ScrollView subclass with only the three standard constructors, so it can be inflated from XML
 * and scrolls exactly like ScrollView.
 */
package com.sc.karcher.banana_android.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 书库页外层滚动容器（布局中使用）
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    /**
     * This is the constructor the layout inflater uses.
     */
    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
