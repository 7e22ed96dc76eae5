/*
 * Connects the layout's views to DaShangRecordActivity's fields and clears them again. The
 * constructor looks up seven ids in the source view and casts each to its field's type. unbind
 * nulls the same seven fields and then drops its own target, so a second unbind throws
 * IllegalStateException. Construction has to happen before the activity reads any view field.
 */
package com.sc.karcher.banana_android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;

public class DaShangRecordActivity_ViewBinding<T extends DaShangRecordActivity> implements Unbinder {
  /**
   * The activity being bound. A null value here is how unbind detects that bindings were already
   * cleared.
   */
  protected T target;

  public DaShangRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field description when the id is absent from
    // the layout or the view has another type.
    target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.icTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'icTitleHome'", ImageView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.icTitleHome = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.rvContent = null;
    target.refresh = null;

    this.target = null;
  }
}
