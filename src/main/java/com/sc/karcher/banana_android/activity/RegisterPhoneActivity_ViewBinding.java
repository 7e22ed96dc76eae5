/*
 * Connects RegisterPhoneActivity's view fields to the inflated layout and sends clicks on the
 * close, get-code and next views to onViewClicked. Each id must exist in the layout and is cast to
 * its field's type. The three clickable views are kept so unbind can detach their listeners before
 * clearing the fields and dropping the target.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RegisterPhoneActivity_ViewBinding<T extends RegisterPhoneActivity> implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  protected T target;

  private View relativeRightFinishView;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View linearGetCodeView;

  private View linearRegisterNextView;

  public RegisterPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id throws here, with the description string in the message, instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeView = view;
    // Debounced so a quick double tap triggers onViewClicked, and any request it starts, only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearRegisterNext' and method 'onViewClicked'");
    target.linearRegisterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearRegisterNext'", TextView.class);
    linearRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearRegisterNext = null;

    // Detaching listeners stops the views from reaching the activity through target after
    // unbinding.
    relativeRightFinishView.setOnClickListener(null);
    relativeRightFinishView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    linearRegisterNextView.setOnClickListener(null);
    linearRegisterNextView = null;

    this.target = null;
  }
}
