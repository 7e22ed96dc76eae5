/*
 * Connects ActivitesActivity's view fields to views under a given root by resource id, and clears
 * them again on unbind. The constructor looks up all eight views at once. unbind nulls the same
 * eight fields and then drops its target, so an instance can be unbound only once.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ActivitesActivity_ViewBinding<T extends ActivitesActivity> implements Unbinder {
  protected T target;

  public ActivitesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is missing from the
    // layout or the view has a different type, so a layout change surfaces at bind time.
    target.mTvCoins = Utils.findRequiredViewAsType(source, R.id.tv_coins, "field 'mTvCoins'", TextView.class);
    target.mSimpleMuHomeHead = Utils.findRequiredViewAsType(source, R.id.simple_mu_home_head, "field 'mSimpleMuHomeHead'", SimpleDraweeView.class);
    target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'mTvId'", TextView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
    target.mTipTextView = Utils.findRequiredViewAsType(source, R.id.tip_text_view, "field 'mTipTextView'", TextView.class);
    target.mAllGetTv = Utils.findRequiredViewAsType(source, R.id.all_get_tv, "field 'mAllGetTv'", TextView.class);
    target.mChargeTv = Utils.findRequiredViewAsType(source, R.id.charge_tv, "field 'mChargeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCoins = null;
    target.mSimpleMuHomeHead = null;
    target.mTvNickname = null;
    target.mTvId = null;
    target.mTimeTextView = null;
    target.mTipTextView = null;
    target.mAllGetTv = null;
    target.mChargeTv = null;

    this.target = null;
  }
}
