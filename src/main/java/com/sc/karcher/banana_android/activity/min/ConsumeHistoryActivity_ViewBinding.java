/*
 * Connects ConsumeHistoryActivity's title bar, tab and pager fields to views found by id under the
 * given root, and clears them again in unbind. Each lookup throws if its id is absent or has the
 * wrong type, so the layout must contain all five views.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class ConsumeHistoryActivity_ViewBinding<T extends ConsumeHistoryActivity> implements Unbinder {
  protected T target;

  public ConsumeHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpagerBookshelf = Utils.findRequiredViewAsType(source, R.id.viewpager_bookshelf, "field 'viewpagerBookshelf'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // target acts as the bound flag: it is null only after unbind has run, so a second call
    // throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All five fields are set to null before target is dropped, so the activity holds no views
    // after unbinding.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.tabLayout = null;
    target.viewpagerBookshelf = null;

    this.target = null;
  }
}
