/*
 * The constructor looks up text_hot_search in the row view and stores it in the holder's
 * textHotSearch. It throws if that view is missing or not a TextView. unbind nulls the field and
 * its stored target, so a second call sees null and throws IllegalStateException.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

/**
 * Binds the text of one tag. unbind clears it and may run only once.
 */
public class HotSearchAdapter$HotSearchHolder_ViewBinding<T extends HotSearchAdapter.HotSearchHolder> implements Unbinder {
  protected T target;

  public HotSearchAdapter$HotSearchHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textHotSearch = Utils.findRequiredViewAsType(source, R.id.text_hot_search, "field 'textHotSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textHotSearch = null;

    this.target = null;
  }
}
