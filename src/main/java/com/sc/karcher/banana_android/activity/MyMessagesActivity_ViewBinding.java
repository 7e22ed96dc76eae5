/*
 * Connects MyMessagesActivity's annotated fields and its back-click handler to the views of the
 * inflated layout, and later releases them. The constructor looks up each view by id, failing if
 * one is missing or of the wrong class. It writes each view into the activity's fields and
 * attaches a debounced listener on the title's left container that calls onViewClicked. unbind
 * reverses this and may run only once per instance, because it clears target and a second call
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

public class MyMessagesActivity_ViewBinding<T extends MyMessagesActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can still detach the click listener after the activity's own field has
   * been set to null.
   */
  private View linearMainTitleLeftView;

  public MyMessagesActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if no view with this id is found.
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
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerMyMessages = Utils.findRequiredViewAsType(source, R.id.recycler_my_messages, "field 'recyclerMyMessages'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    target.springMyMessages = Utils.findRequiredViewAsType(source, R.id.spring_my_messages, "field 'springMyMessages'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerMyMessages = null;
    target.linearNoHaveMsg = null;
    target.springMyMessages = null;

    // Removing the listener stops the view from calling back into an activity whose bindings are
    // gone.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;

    this.target = null;
  }
}
