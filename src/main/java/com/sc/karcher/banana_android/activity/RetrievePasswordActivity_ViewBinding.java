/*
 * Connects RetrievePasswordActivity's fields and click handler to the inflated layout through
 * ButterKnife. The constructor finds each view by id in source, casts it to its field's type and
 * stores it on the target. The five tappable views are also kept in private fields and get a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind reverses both halves by nulling
 * the target's fields and detaching the listeners, and it may run only once per binding.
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

public class RetrievePasswordActivity_ViewBinding<T extends RetrievePasswordActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach this view's click listener; the other four view fields below
   * serve the same purpose for their views.
   */
  private View linearMainTitleLeftView;

  private View linearGetCodeView;

  private View linearRegisterNextView;

  private View lookPwdFirstView;

  private View lookPwdSecondView;

  public RetrievePasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so a
    // removed or renamed view surfaces here as an error that names the field and method, instead
    // of as a later null.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    // castView checks the found view against LinearLayout and reports the field name if the type
    // does not match.
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The debouncing listener drops a repeat click that arrives while the previous one is still
    // being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Views that are only read or written and never tapped need no listener, so
    // findRequiredViewAsType does the lookup and the cast in one call.
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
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
    target.linearRegisterNext = Utils.castView(view, R.id.linear_resigster_next, "field 'linearRegisterNext'", TextView.class);
    linearRegisterNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mIcTitleHome = Utils.findRequiredViewAsType(source, R.id.ic_title_home, "field 'mIcTitleHome'", ImageView.class);
    target.mTextMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'mTextMainTitleRight'", TextView.class);
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_new_pwd, "field 'editInputNewPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.look_pwd_first, "field 'mLookPwdFirst' and method 'onViewClicked'");
    target.mLookPwdFirst = Utils.castView(view, R.id.look_pwd_first, "field 'mLookPwdFirst'", ImageView.class);
    lookPwdFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.look_pwd_second, "field 'mLookPwdSecond' and method 'onViewClicked'");
    target.mLookPwdSecond = Utils.castView(view, R.id.look_pwd_second, "field 'mLookPwdSecond'", ImageView.class);
    lookPwdSecondView = view;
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
    // A second call finds target already null and throws, which makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once these fields are nulled, the activity no longer holds its views, and any later use of
    // these fields sees null.
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editInputPhone = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.linearRegisterNext = null;
    target.mIcTitleHome = null;
    target.mTextMainTitleRight = null;
    target.editInputPwd = null;
    target.editInputNewPwd = null;
    target.mLookPwdFirst = null;
    target.mLookPwdSecond = null;

    // Detaching each listener breaks the path from the view back to the target through the
    // anonymous listener that captured it.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    linearRegisterNextView.setOnClickListener(null);
    linearRegisterNextView = null;
    lookPwdFirstView.setOnClickListener(null);
    lookPwdFirstView = null;
    lookPwdSecondView.setOnClickListener(null);
    lookPwdSecondView = null;

    this.target = null;
  }
}
