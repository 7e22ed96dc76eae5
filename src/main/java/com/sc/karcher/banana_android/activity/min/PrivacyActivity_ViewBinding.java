package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the text view that shows the privacy policy read from the assets. unbind may run only once.
 */
public class PrivacyActivity_ViewBinding<T extends PrivacyActivity> implements Unbinder {
  protected T target;

  public PrivacyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mPrivacyTextView = Utils.findRequiredViewAsType(source, R.id.privacyTextView, "field 'mPrivacyTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPrivacyTextView = null;

    this.target = null;
  }
}
