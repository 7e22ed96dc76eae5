/*
 * Wires a MainHomeRecommendAdapter row holder to its cover image and name text by id on
 * construction and clears both on unbind. A missing or mistyped view makes construction throw, and
 * a second unbind throws as well.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class MainHomeRecommendAdapter$RecommendHolder_ViewBinding<T extends MainHomeRecommendAdapter.RecommendHolder> implements Unbinder {
  protected T target;

  public MainHomeRecommendAdapter$RecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.simple_main_home_recommend, "field 'simpleMainHomeRecommend'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleMainHomeRecommend = null;
    target.textMainHomeName = null;

    this.target = null;
  }
}
