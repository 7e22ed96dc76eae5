/*
 * Binds RetrievePasswordSecondActivity's six fields and its two tappable views to the layout in
 * the same pattern as the first screen's binding. Views are looked up by id and cast to each
 * field's type, taps go through debounced listeners that forward to onViewClicked, and unbind
 * clears both and can run once.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RetrievePasswordSecondActivity_ViewBinding<T extends RetrievePasswordSecondActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the back control's listener; linearRegisterNextView does the same
   * for the submit control.
   */
  private View linearMainTitleLeftView;

  private View linearRegisterNextView;

  public RetrievePasswordSecondActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This description string appears in the error raised when the id is missing or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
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
    // target also serves as the bound flag: null means unbind already ran, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.linearRegisterNext = null;

    // The listeners are removed after the fields are nulled; both views were saved in the
    // constructor, so this step no longer needs the target.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearRegisterNextView.setOnClickListener(null);
    linearRegisterNextView = null;

    this.target = null;
  }
}
