/*
 * Connects BindPhoneActivity to its inflated layout. The constructor finds each required view by
 * id, casts it and stores it in the activity's fields. It gives the title back button, the
 * get-code row and the bottom button debouncing click listeners that all call onViewClicked with
 * the clicked view. It keeps its own references to those three views so unbind can detach their
 * listeners, then clears every activity field and the target; calling unbind a second time throws.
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

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  private View linearMainTitleLeftView;

  private View linearGetCodeView;

  private View btnLoginBottomView;

  /**
   * A missing view or one of the wrong type makes the lookup fail with an exception whose message
   * includes the quoted field and method description, so the layout must contain all eight ids.
   */
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // The listener forwards the view itself because onViewClicked decides what to do from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.editBindPhoneInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_phone_input, "field 'editBindPhoneInput'", EditText.class);
    target.editBindCodeInput = Utils.findRequiredViewAsType(source, R.id.edit_bind_code_input, "field 'editBindCodeInput'", EditText.class);
    target.textGetCode = Utils.findRequiredViewAsType(source, R.id.text_get_code, "field 'textGetCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_bottom, "field 'btnLoginBottom' and method 'onViewClicked'");
    target.btnLoginBottom = Utils.castView(view, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
    btnLoginBottomView = view;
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
    // target doubles as the bound flag: it is nulled at the end, so a repeated unbind is reported
    // instead of dereferencing the already cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.linearMainTitleRight = null;
    target.editBindPhoneInput = null;
    target.editBindCodeInput = null;
    target.textGetCode = null;
    target.linearGetCode = null;
    target.btnLoginBottom = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // at the activity through the anonymous listeners that captured it.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    linearGetCodeView.setOnClickListener(null);
    linearGetCodeView = null;
    btnLoginBottomView.setOnClickListener(null);
    btnLoginBottomView = null;

    this.target = null;
  }
}
