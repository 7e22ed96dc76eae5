package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the text view that shows the user agreement read from the assets. unbind may run only once.
 */
public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  public UserAgreementActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mUserAgreementTextView = Utils.findRequiredViewAsType(source, R.id.user_agreement_text_view, "field 'mUserAgreementTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserAgreementTextView = null;

    this.target = null;
  }
}
