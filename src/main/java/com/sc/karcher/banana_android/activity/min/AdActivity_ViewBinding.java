/*
 * Binds AdActivity's ad image, logo image and countdown text to views under a root by id, and
 * nulls the three fields on unbind. A second unbind throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class AdActivity_ViewBinding<T extends AdActivity> implements Unbinder {
  protected T target;

  public AdActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not the requested AppCompatImageView
    // or TextView, so a layout mismatch fails at bind time.
    target.mAdImageView = Utils.findRequiredViewAsType(source, R.id.ad_image_view, "field 'mAdImageView'", AppCompatImageView.class);
    target.mLogoImageView = Utils.findRequiredViewAsType(source, R.id.logo_image_view, "field 'mLogoImageView'", AppCompatImageView.class);
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'mTimeTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAdImageView = null;
    target.mLogoImageView = null;
    target.mTimeTextView = null;

    this.target = null;
  }
}
