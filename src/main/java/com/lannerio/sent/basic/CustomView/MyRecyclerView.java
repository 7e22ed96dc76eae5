/*
 * Lays out every item at once: nested scrolling is turned off in the constructor, and onMeasure
 * replaces the height limit with an open AT_MOST bound.
 */
package com.lannerio.sent.basic.CustomView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 展开全部条目的RecyclerView，滚动交给外层的滚动容器
 */
public class MyRecyclerView extends RecyclerView {

	public MyRecyclerView(Context context) {
		this(context, null);
	}

	public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setNestedScrollingEnabled(false);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// 高度按全部条目测量
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		// Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can carry, because its top two
		// bits hold the mode; the parent's height spec is discarded.
		super.onMeasure(widthSpec, expandSpec);
	}
}
