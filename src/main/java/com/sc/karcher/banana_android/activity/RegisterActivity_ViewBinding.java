/*
 * Connects RegisterActivity's view fields to the inflated layout and routes clicks on the close,
 * get-code and next views to onViewClicked. The constructor looks up each id, requires the view to
 * exist and casts it to the field's type. It keeps the three clickable views so that unbind can
 * remove their listeners. unbind clears every field and then drops the target, so a second unbind
 * fails.
 */
package com.sc.karcher.banana_android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is the marker that makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Held only so unbind can detach the click listener from this view.
   */
  private View relativeRightFinishView;

  private View linearGetCodeView;

  private View linearRegisterNextView;

  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, using the description string in
    // the error, so a renamed id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishView = view;
    // DebouncingOnClickListener lets a rapid double tap reach onViewClicked only once, which
    // prevents duplicate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // findRequiredViewAsType combines the required lookup with the cast in one call.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_resigster_next, "field 'linearRegisterNext' and method 'onViewClicked'");
    // The cast type must match the layout's view class; linearRegisterNext is bound as a
    // TextView.
    target.linearRegisterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearRegisterNext'", TextView.class);
    linearRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The eye icons are bound as fields only, with no listener attached here.
    target.mLookPwdFirst = Utils.findRequiredViewAsType(source, R.id.look_pwd_first, "field 'mLookPwdFirst'", ImageView.class);
    target.mLookPwdSecond = Utils.findRequiredViewAsType(source, R.id.look_pwd_second, "field 'mLookPwdSecond'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearRegisterNext = null;
    target.mLookPwdFirst = null;
    target.mLookPwdSecond = null;

    // Listeners are removed so the views no longer hold the activity through target.
    relativeRightFinishView.setOnClickListener(null);
    relativeRightFinishView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    linearRegisterNextView.setOnClickListener(null);
    linearRegisterNextView = null;

    this.target = null;
  }
}
