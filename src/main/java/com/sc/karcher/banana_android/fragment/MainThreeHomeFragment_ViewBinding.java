/*
 * Fills MainThreeHomeFragment's six view fields by id from the inflated root and clears them again
 * on unbind.
 */
package com.sc.karcher.banana_android.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class MainThreeHomeFragment_ViewBinding<T extends MainThreeHomeFragment> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType throws, naming the field in its message, if the id is missing from
   * the layout or the view is not of the stated class. A layout change can therefore fail binding
   * at once, not later at use.
   */
  public MainThreeHomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.textThreeHomeSelectBookshelf = Utils.findRequiredViewAsType(source, R.id.text_three_home_select_bookshelf, "field 'textThreeHomeSelectBookshelf'", TextView.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.tabLayout = null;
    target.textThreeHomeSelectBookshelf = null;
    target.viewpagerBookshelf = null;

    // Nulling target marks the binding as used up.
    this.target = null;
  }
}
