/*
 * Binds the views of WelfareCenterActivity by id and releases them again. The constructor finds
 * each required view inside source and writes it, cast to its type, into the matching field of
 * target: the title bar parts, the top image, the two dialog texts, both sign-in grids and the
 * sign button. unbind sets those same fields to null and forgets target, so a binder can be
 * cleared only once. Any field added to the activity with a view id needs a matching line in both
 * methods.
 */
package com.sc.karcher.banana_android.activity.min;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class WelfareCenterActivity_ViewBinding<T extends WelfareCenterActivity> implements Unbinder {
  protected T target;

  public WelfareCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name goes into the error raised when source has no view with that id or the
    // view is of another type.
    target.mLinearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'mLinearMainTitleLeft'", LinearLayout.class);
    target.mTextMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'mTextMainTitleCenter'", TextView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.mLinearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'mLinearMainTitleRight'", LinearLayout.class);
    target.mTopBg = Utils.findRequiredViewAsType(source, R.id.top_bg, "field 'mTopBg'", ImageView.class);
    target.mTextDialogContentPlain = Utils.findRequiredViewAsType(source, R.id.text_dialog_content_plain, "field 'mTextDialogContentPlain'", TextView.class);
    target.mTextDialogContent = Utils.findRequiredViewAsType(source, R.id.text_dialog_content, "field 'mTextDialogContent'", TextView.class);
    target.mRecyclerSignOne = Utils.findRequiredViewAsType(source, R.id.recycler_sign_one, "field 'mRecyclerSignOne'", MyRecyclerView.class);
    target.mRecyclerSignTwo = Utils.findRequiredViewAsType(source, R.id.recycler_sign_two, "field 'mRecyclerSignTwo'", MyRecyclerView.class);
    target.mSignTextView = Utils.findRequiredViewAsType(source, R.id.sign_text_view, "field 'mSignTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind call, after target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearMainTitleLeft = null;
    target.mTextMainTitleCenter = null;
    target.mTextMainTitleRight = null;
    target.mLinearMainTitleRight = null;
    target.mTopBg = null;
    target.mTextDialogContentPlain = null;
    target.mTextDialogContent = null;
    target.mRecyclerSignOne = null;
    target.mRecyclerSignTwo = null;
    target.mSignTextView = null;

    // Dropping target ends the binder's use; a further unbind throws.
    this.target = null;
  }
}
