/*
 * Binds FeedbackActivity's eight view fields from the layout. Clicks on the back area and on the
 * compose text are routed to target.onViewClicked. Those two views keep private references so that
 * unbind can remove their listeners; the rest are only looked up and cast.
 * DebouncingOnClickListener ignores a repeat click that arrives while an earlier one is still
 * being handled.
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

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View linearMainTitleLeftView;

  private View textFeedBackEditView;

  /**
   * target is final because the anonymous listeners capture it. They call the captured activity,
   * not this.target.
   */
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are split because the raw view is also needed to attach the click
    // listener and to keep it for unbind.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    // This reference is kept only so unbind can detach the listener later.
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.recyclerFeedbackMessagesList = Utils.findRequiredViewAsType(source, R.id.recycler_feedback_messages_list, "field 'recyclerFeedbackMessagesList'", MyRecyclerView.class);
    target.linearNoHaveMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_msg, "field 'linearNoHaveMsg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_feed_back_edit, "field 'textFeedBackEdit' and method 'onViewClicked'");
    target.textFeedBackEdit = Utils.castView(view, R.id.text_feed_back_edit, "field 'textFeedBackEdit'", TextView.class);
    textFeedBackEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.springFeedBack = Utils.findRequiredViewAsType(source, R.id.spring_feed_back, "field 'springFeedBack'", SpringView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.recyclerFeedbackMessagesList = null;
    target.linearNoHaveMsg = null;
    target.textFeedBackEdit = null;
    target.springFeedBack = null;

    // The listeners are removed before the references are dropped. Otherwise the views would keep
    // the anonymous listeners, which hold the captured activity.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    textFeedBackEditView.setOnClickListener(null);
    textFeedBackEditView = null;

    this.target = null;
  }
}
