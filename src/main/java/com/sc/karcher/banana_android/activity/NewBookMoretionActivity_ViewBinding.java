/*
 * Connects NewBookMoretionActivity's annotated fields and its back-click handler to views in the
 * inflated layout, and releases them again. The constructor finds each view by id, failing if one
 * is missing or has the wrong class. It stores each view in the activity's fields and gives the
 * title's left container a debounced listener that calls onViewClicked. unbind nulls those fields
 * and detaches the listener; it may be called once, since a second call finds target cleared and
 * throws.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class NewBookMoretionActivity_ViewBinding<T extends NewBookMoretionActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach the click listener after the activity field has already been
   * set to null.
   */
  private View linearMainTitleLeftView;

  public NewBookMoretionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the layout has no view with this
    // id.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerNewBookSelection = Utils.findRequiredViewAsType(source, R.id.recycler_new_book_selection, "field 'recyclerNewBookSelection'", MyRecyclerView.class);
    target.springBookSelect = Utils.findRequiredViewAsType(source, R.id.spring_book_select, "field 'springBookSelect'", SpringView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.textLookType = Utils.findRequiredViewAsType(source, R.id.text_look_type, "field 'textLookType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.recyclerNewBookSelection = null;
    target.springBookSelect = null;
    target.textMainTitleRight = null;
    target.textLookType = null;

    // Detaching the listener stops clicks from reaching an activity whose bindings have been
    // cleared.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    this.target = null;
  }
}
