/*
 * The constructor looks up text_search_history in the row view and stores it in the holder's
 * textSearchHistory. It throws if that view is missing or not a TextView. unbind nulls the field
 * and then its own target reference, so a second call sees null and throws IllegalStateException.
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
public class SearchHistoryAdapter$SearchHistoryHolder_ViewBinding<T extends SearchHistoryAdapter.SearchHistoryHolder> implements Unbinder {
  protected T target;

  public SearchHistoryAdapter$SearchHistoryHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textSearchHistory = Utils.findRequiredViewAsType(source, R.id.text_search_history, "field 'textSearchHistory'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textSearchHistory = null;

    this.target = null;
  }
}
