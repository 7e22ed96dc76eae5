/*
 * The constructor looks up text_type_home_all in the item view and stores it in the holder's
 * textTypeHomeAll. It throws if the view is missing or not a TextView, so both item layouts the
 * adapter can inflate must contain it. unbind nulls the field and the target, so a second call
 * throws IllegalStateException.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the name of one category or filter. unbind clears it and may run only once.
 */
public class TypeHomeAllAdapter$TypeHomeAllHolder_ViewBinding<T extends TypeHomeAllAdapter.TypeHomeAllHolder> implements Unbinder {
  protected T target;

  public TypeHomeAllAdapter$TypeHomeAllHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textTypeHomeAll = Utils.findRequiredViewAsType(source, R.id.text_type_home_all, "field 'textTypeHomeAll'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textTypeHomeAll = null;

    this.target = null;
  }
}
