/*
 * Binds the views of RmdMoreActivity by id and releases them again. The constructor looks up each
 * required view inside source and stores it, cast to its type, in the matching field of target.
 * unbind sets the same fields to null and drops target, so the binder can be cleared only once.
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

public class RmdMoreActivity_ViewBinding<T extends RmdMoreActivity> implements Unbinder {
  protected T target;

  public RmdMoreActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used in the error raised when the id is missing from source or the
    // view has the wrong type.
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
    // A second call finds target already cleared and throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFeaturedMore = null;
    target.springFeaturedMore = null;
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textLookType = null;

    // Clearing target is what makes any later unbind call throw.
    this.target = null;
  }
}
