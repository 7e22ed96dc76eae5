/*
 * Wires a MainOriginalBoutiqueAdapter row holder to its cover image, name text and category text.
 * Each view is found by id under the row view and cast to its type, and unbind nulls all three.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding<T extends MainOriginalBoutiqueAdapter.BoutiqueHolder> implements Unbinder {
  protected T target;

  public MainOriginalBoutiqueAdapter$BoutiqueHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simpleOriginalBoutique = Utils.findRequiredViewAsType(source, R.id.simple_original_boutique, "field 'simpleOriginalBoutique'", SimpleDraweeView.class);
    target.textMainHomeName = Utils.findRequiredViewAsType(source, R.id.text_main_home_name, "field 'textMainHomeName'", TextView.class);
    // text_main_home_name is shared with the recommend layouts, but text_main_home_type is looked
    // up only here.
    target.textMainHomeType = Utils.findRequiredViewAsType(source, R.id.text_main_home_type, "field 'textMainHomeType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simpleOriginalBoutique = null;
    target.textMainHomeName = null;
    target.textMainHomeType = null;

    this.target = null;
  }
}
