/*
 * Connects ToCommentActivity's view fields to the views under a source view and sends clicks on
 * the back and publish rows to onViewClicked. Each lookup fails with the given description if the
 * id is missing or the view has the wrong type. The debouncing listeners filter rapid repeated
 * clicks. unbind reverses this: it nulls the fields, detaches both listeners and clears the
 * target.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ToCommentActivity_ViewBinding<T extends ToCommentActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after the target's own field has been set to null.
   */
  private View titleLeftView;

  private View commentsPublishView;

  public ToCommentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // uses.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // The lookup and the cast are split so the same view can be stored and given a listener.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both listeners call the same method, which tells the two rows apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.simpleBooksComments = Utils.findRequiredViewAsType(source, R.id.simple_books_comments, "field 'simpleBooksComments'", SimpleDraweeView.class);
    target.textBooksCommentsName = Utils.findRequiredViewAsType(source, R.id.text_books_comments_name, "field 'textBooksCommentsName'", TextView.class);
    target.editCommentsBottom = Utils.findRequiredViewAsType(source, R.id.edit_comments_bottom, "field 'editCommentsBottom'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_comments_publish, "field 'linearCommentsPublish' and method 'onViewClicked'");
    target.linearCommentsPublish = Utils.castView(view, R.id.linear_comments_publish, "field 'linearCommentsPublish'", LinearLayout.class);
    commentsPublishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.status_text_view, "field 'mStatusTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.simpleBooksComments = null;
    target.textBooksCommentsName = null;
    target.editCommentsBottom = null;
    target.linearCommentsPublish = null;
    target.mStatusTextView = null;

    // The anonymous listeners capture target, so they are detached so that the views no longer
    // reach the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    commentsPublishView.setOnClickListener(null);
    commentsPublishView = null;

    // Clearing target makes the check at the start of unbind fail on any later call.
    this.target = null;
  }
}
