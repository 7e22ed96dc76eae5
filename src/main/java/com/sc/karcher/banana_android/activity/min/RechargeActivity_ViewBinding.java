/*
 * The constructor looks up fragment_container in the source view and stores it as a FrameLayout in
 * the target's mFragmentContainer. The lookup throws if the view is missing or has another type.
 * unbind nulls that field and then its own target reference, so a second call finds null and
 * throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Fills RechargeActivity's fragment container field from activity_recharge.
 */
public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  public RechargeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mFragmentContainer = null;

    this.target = null;
  }
}
