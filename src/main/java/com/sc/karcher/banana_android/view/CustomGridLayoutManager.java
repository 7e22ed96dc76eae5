/*
 * A GridLayoutManager whose vertical scrolling can be switched off, so a RecyclerView inside a
 * scrolling parent leaves drags to that parent.
 */
package com.sc.karcher.banana_android.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭自身滚动的 GridLayoutManager（关闭后由外层容器滚动）
 */
public class CustomGridLayoutManager extends GridLayoutManager {

    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        // Vertical scrolling needs both the flag and the superclass's orientation check, so a
        // horizontal grid never scrolls vertically either way.
        return scrollEnabled && super.canScrollVertically();
    }
}
