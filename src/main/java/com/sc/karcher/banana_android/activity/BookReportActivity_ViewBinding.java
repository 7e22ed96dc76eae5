/*
 * Binds BookReportActivity to its layout in the same way: ten views are looked up by id and cast
 * into the activity's fields. Only the title back button gets a listener, and it calls the
 * no-argument onViewClicked. The submit view, input fields and list are bound without listeners in
 * this class. unbind clears the ten fields, detaches that single listener and nulls the target,
 * throwing if called twice.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class BookReportActivity_ViewBinding<T extends BookReportActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the title back button view so unbind can remove its click listener; it is the only view
   * reference this binding keeps.
   */
  private View view2131231129;

  public BookReportActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    view2131231129 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is ignored because the target's handler takes no argument, so every
        // click on the back button reaches the same handler.
        target.onViewClicked();
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerBookReport = Utils.findRequiredViewAsType(source, R.id.recycler_book_report, "field 'recyclerBookReport'", MyRecyclerView.class);
    target.mIcTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'mIcTitleHome'", ImageView.class);
    target.mEditFeedContent = Utils.findRequiredViewAsType(source, R.id.edit_feed_content, "field 'mEditFeedContent'", EditText.class);
    target.mNumOfContent = Utils.findRequiredViewAsType(source, R.id.num_of_content, "field 'mNumOfContent'", TextView.class);
    target.mEditFeedPhone = Utils.findRequiredViewAsType(source, R.id.edit_feed_phone, "field 'mEditFeedPhone'", EditText.class);
    // No listener is attached to mSubmit or to any other view bound after the back button.
    target.mSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'mSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerBookReport = null;
    target.mIcTitleHome = null;
    target.mEditFeedContent = null;
    target.mNumOfContent = null;
    target.mEditFeedPhone = null;
    target.mSubmit = null;

    // Detaching before nulling stops the view's listener from keeping the cleared target
    // reachable.
    view2131231129.setOnClickListener(null);
    view2131231129 = null;

    this.target = null;
  }
}
