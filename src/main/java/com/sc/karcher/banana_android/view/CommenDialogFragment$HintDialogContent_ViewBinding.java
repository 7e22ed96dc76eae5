/*
 * Binds the five views of the hint dialog layout into a HintDialogContent's fields and later
 * clears them. ButterKnife.bind in HintDialogContent's constructor finds this class by its name
 * and runs this constructor.
 */
package com.sc.karcher.banana_android.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class CommenDialogFragment$HintDialogContent_ViewBinding<T extends CommenDialogFragment.HintDialogContent> implements Unbinder {
  protected T target;

  public CommenDialogFragment$HintDialogContent_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view is not of the given class. The quoted
    // string names the field in that error message.
    target.contentImg = Utils.findRequiredViewAsType(source, R.id.content_img, "field 'contentImg'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.hintdialogPositive = Utils.findRequiredViewAsType(source, R.id.hintdialog_positive, "field 'hintdialogPositive'", Button.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.hintdialogNegative = Utils.findRequiredViewAsType(source, R.id.hintdialog_nagative, "field 'hintdialogNegative'", ImageButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.contentImg = null;
    target.contentTv = null;
    target.hintdialogPositive = null;
    target.contentLayout = null;
    target.hintdialogNegative = null;

    this.target = null;
  }
}
