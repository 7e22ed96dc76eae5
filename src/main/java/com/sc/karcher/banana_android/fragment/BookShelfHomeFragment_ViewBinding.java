/*
 * Looks up the fragment's tab bar and pager by id in the inflated view and stores them in its
 * fields. unbind then nulls those fields and the held target, so a second unbind throws.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Fills BookShelfHomeFragment's view fields from fragment_book_shelf_home. unbind sets them back
 * to null.
 */
public class BookShelfHomeFragment_ViewBinding<T extends BookShelfHomeFragment> implements Unbinder {
  protected T target;

  public BookShelfHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tabLayout = null;
    target.viewpagerBookshelf = null;

    this.target = null;
  }
}
