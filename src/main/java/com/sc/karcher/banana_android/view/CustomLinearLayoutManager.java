/*
 * A LinearLayoutManager whose vertical scrolling can be switched off, leaving the scrolling to an
 * outer container.
 */
package com.sc.karcher.banana_android.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭自身滚动的 LinearLayoutManager（关闭后由外层容器滚动）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling is allowed only when the flag is on and the superclass's orientation
        // check passes.
        return scrollEnabled && super.canScrollVertically();
    }
}
