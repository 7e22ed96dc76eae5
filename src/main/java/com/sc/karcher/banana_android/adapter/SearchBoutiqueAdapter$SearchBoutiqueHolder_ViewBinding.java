/*
 * Binds the three views of a boutique row into a SearchBoutiqueHolder by ID; unbind nulls them and
 * releases the holder, and may run only once.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

// Generated code from Butter Knife. Do not modify!
public class SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding<T extends SearchBoutiqueAdapter.SearchBoutiqueHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run against source, the row's root view, and each result is cast to the field's
   * declared type.
   */
  public SearchBoutiqueAdapter$SearchBoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    // The ID is collect_num while the field is textCollectNum; the lookup fails if the row layout
    // lacks any of these IDs.
    target.textCollectNum = Utils.findRequiredViewAsType(source, R.id.collect_num, "field 'textCollectNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;
    target.textCollectNum = null;

    this.target = null;
  }
}
