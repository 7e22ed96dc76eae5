/*
 * Binds AreaMoreActivity's list, pull container, title bar parts and type label to views under a
 * root by resource id, and clears the same seven fields on unbind. The target is dropped after the
 * fields are nulled, so unbind works once and a second call throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class AreaMoreActivity_ViewBinding<T extends AreaMoreActivity> implements Unbinder {
  protected T target;

  public AreaMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws with the field name if the id is absent or the view type differs, e.g. if
    // recycler_featured_more were not a MyRecyclerView.
    target.recyclerFeaturedMore = Utils.findRequiredViewAsType(source, R.id.recycler_featured_more, "field 'recyclerFeaturedMore'", MyRecyclerView.class);
    target.springFeaturedMore = Utils.findRequiredViewAsType(source, R.id.spring_featured_more, "field 'springFeaturedMore'", SpringView.class);
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these fields are nulled, AreaMoreActivity's null checks on springFeaturedMore skip
    // finishing the pull instead of dereferencing a cleared view.
    target.recyclerFeaturedMore = null;
    target.springFeaturedMore = null;
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textLookType = null;

    this.target = null;
  }
}
