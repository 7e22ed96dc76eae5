/*
 * Wires a MainHomeAlsoLikeAdapter row holder to its views. The constructor finds the cover image,
 * name text, tag container and summary text by id under the row view and assigns them to the
 * holder, and unbind sets them back to null. A second unbind call throws, since target is already
 * cleared by then.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding<T extends MainHomeAlsoLikeAdapter.RecommendHolder> implements Unbinder {
  protected T target;

  public MainHomeAlsoLikeAdapter$RecommendHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.simplePresidentsRomanceTop = Utils.findRequiredViewAsType(source, R.id.simple_presidents_romance_top, "field 'simplePresidentsRomanceTop'", SimpleDraweeView.class);
    target.textSimplePresidentsRomanceNameTop = Utils.findRequiredViewAsType(source, R.id.text_simple_presidents_romance_name_top, "field 'textSimplePresidentsRomanceNameTop'", TextView.class);
    target.tagContainers = Utils.findRequiredViewAsType(source, R.id.tag_container, "field 'tagContainers'", ViewGroup.class);
    // The summary view is looked up under the same id that the LimitAdapter row uses for its
    // content text.
    target.contentTextView = Utils.findRequiredViewAsType(source, R.id.text_fiction_hot_boutique_content, "field 'contentTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.simplePresidentsRomanceTop = null;
    target.textSimplePresidentsRomanceNameTop = null;
    target.tagContainers = null;
    target.contentTextView = null;

    this.target = null;
  }
}
