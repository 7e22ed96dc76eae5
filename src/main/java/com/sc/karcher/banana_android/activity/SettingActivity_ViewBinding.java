/*
 * Connects SettingActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and gives the four clickable entries debouncing listeners that call
 * onViewClicked. Those four views are also kept here so unbind() can detach their listeners after
 * nulling the eight activity fields.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View view2131231344;

  private View view2131231338;

  private View view2131231336;

  private View view2131231339;

  /**
   * Each required view must exist in source, or the lookup fails with the quoted field or method
   * name.
   */
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_private, "field 'rlPrivate' and method 'onViewClicked'");
    target.rlPrivate = Utils.castView(view, R.id.rl_private, "field 'rlPrivate'", RelativeLayout.class);
    view2131231344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cache, "field 'rlCache' and method 'onViewClicked'");
    target.rlCache = Utils.castView(view, R.id.rl_cache, "field 'rlCache'", RelativeLayout.class);
    view2131231338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    view2131231336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete-account entry has a click handler but no activity field, so only this object
    // holds it.
    view = Utils.findRequiredView(source, R.id.rl_deluser, "method 'onViewClicked'");
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second unbind() throws IllegalStateException because target has already been set to null.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.tvCache = null;
    target.linearMainTitleRight = null;
    target.rlPrivate = null;
    target.rlCache = null;
    target.rlAbout = null;

    // Each stored view has its listener removed before its reference is dropped, so later clicks
    // no longer reach the activity.
    view2131231344.setOnClickListener(null);
    view2131231344 = null;
    view2131231338.setOnClickListener(null);
    view2131231338 = null;
    view2131231336.setOnClickListener(null);
    view2131231336 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;

    this.target = null;
  }
}
