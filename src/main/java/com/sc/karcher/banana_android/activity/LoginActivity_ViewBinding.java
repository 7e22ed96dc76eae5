/*
 * Connects LoginActivity's fields to views found under a source view, and sends every tap on a
 * clickable one to the activity's single onViewClicked method. The constructor resolves each id
 * and casts the view to the field's type before storing it. For clickable ids it also keeps the
 * view privately and attaches a debouncing listener. unbind() nulls the fields, detaches those
 * listeners and clears target, so it may run only once, and a second call throws
 * IllegalStateException.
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

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound. It is nulled at the end of unbind(), which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * The ...ClickView fields exist so unbind() can remove listeners. Three of them
   * (textRegisterFast, btnVxLoginBottom, btnVerityLoginBottom) refer to views the activity has no
   * field for, so they are the only references to those views.
   */
  private View relativeRightFinishClickView;

  private View linearClearPhoneClickView;

  private View linearGetCodeClickView;

  private View linearLookPwdClickView;

  private View btnLoginBottomClickView;

  private View loginType1ClickView;

  private View loginType2ClickView;

  private View textForgetPasswordClickView;

  private View textRegisterFastClickView;

  private View btnVxLoginBottomClickView;

  private View btnVerityLoginBottomClickView;

  /**
   * Lookups throw if an id is missing under source or a view has the wrong class, and the quoted
   * field or method name appears in that message. Clickable views follow the order find, cast,
   * remember, listen.
   */
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.relative_right_finish, "field 'relativeRightFinish' and method 'onViewClicked'");
    target.relativeRightFinish = Utils.castView(view, R.id.relative_right_finish, "field 'relativeRightFinish'", RelativeLayout.class);
    relativeRightFinishClickView = view;
    // Debouncing collapses rapid repeat taps into one call, so a double tap on btn_login_bottom,
    // for example, reaches onViewClicked once. doClick only forwards the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // editInputPhone, editInputPwd, editInputCode and textCode are plain lookups with no listener.
    target.editInputPhone = Utils.findRequiredViewAsType(source, R.id.edit_input_phone, "field 'editInputPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_clear_phone, "field 'linearClearPhone' and method 'onViewClicked'");
    target.linearClearPhone = Utils.castView(view, R.id.linear_clear_phone, "field 'linearClearPhone'", LinearLayout.class);
    linearClearPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editInputPwd = Utils.findRequiredViewAsType(source, R.id.edit_input_pwd, "field 'editInputPwd'", EditText.class);
    target.editInputCode = Utils.findRequiredViewAsType(source, R.id.edit_input_code, "field 'editInputCode'", EditText.class);
    target.textCode = Utils.findRequiredViewAsType(source, R.id.text_code, "field 'textCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_get_code, "field 'linearGetCode' and method 'onViewClicked'");
    target.linearGetCode = Utils.castView(view, R.id.linear_get_code, "field 'linearGetCode'", LinearLayout.class);
    linearGetCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // pwdLL and msgLL are kept as plain View, so the layout may use any view class for
    // input_pwd_ll and input_msg_ll.
    target.pwdLL = Utils.findRequiredView(source, R.id.input_pwd_ll, "field 'pwdLL'");
    target.msgLL = Utils.findRequiredView(source, R.id.input_msg_ll, "field 'msgLL'");
    view = Utils.findRequiredView(source, R.id.linear_look_pwd, "field 'linearLookPwd' and method 'onViewClicked'");
    target.linearLookPwd = Utils.castView(view, R.id.linear_look_pwd, "field 'linearLookPwd'", LinearLayout.class);
    linearLookPwdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login_bottom, "field 'btnLoginBottom' and method 'onViewClicked'");
    target.btnLoginBottom = Utils.castView(view, R.id.btn_login_bottom, "field 'btnLoginBottom'", TextView.class);
    btnLoginBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type1, "field 'loginType1' and method 'onViewClicked'");
    target.loginType1 = Utils.castView(view, R.id.login_type1, "field 'loginType1'", TextView.class);
    loginType1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_type2, "field 'loginType2' and method 'onViewClicked'");
    target.loginType2 = Utils.castView(view, R.id.login_type2, "field 'loginType2'", TextView.class);
    loginType2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_forget_password, "field 'textForgetPassword' and method 'onViewClicked'");
    target.textForgetPassword = Utils.castView(view, R.id.text_forget_password, "field 'textForgetPassword'", TextView.class);
    textForgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // look_eye gets no listener here; within this binding only linear_look_pwd above receives
    // taps.
    target.look_eye = Utils.findRequiredViewAsType(source, R.id.look_eye, "field 'look_eye'", ImageView.class);
    // From here on, listeners are attached with no field assigned, so the raw view kept in the
    // private field is the only reference.
    view = Utils.findRequiredView(source, R.id.text_register_fast, "method 'onViewClicked'");
    textRegisterFastClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vx_login_bottom, "method 'onViewClicked'");
    btnVxLoginBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_verity_login_bottom, "method 'onViewClicked'");
    btnVerityLoginBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Call once after construction. The null check runs before any click view is touched, so a
   * repeat call fails with IllegalStateException instead of a NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.relativeRightFinish = null;
    target.editInputPhone = null;
    target.linearClearPhone = null;
    target.editInputPwd = null;
    target.editInputCode = null;
    target.textCode = null;
    target.linearGetCode = null;
    target.pwdLL = null;
    target.msgLL = null;
    target.linearLookPwd = null;
    target.btnLoginBottom = null;
    target.loginType1 = null;
    target.loginType2 = null;
    target.textForgetPassword = null;
    target.look_eye = null;

    // Listeners are detached because each anonymous listener holds target. Dropping only the
    // fields would leave the activity reachable through the views.
    relativeRightFinishClickView.setOnClickListener(null);
    relativeRightFinishClickView = null;
    linearClearPhoneClickView.setOnClickListener(null);
    linearClearPhoneClickView = null;
    linearGetCodeClickView.setOnClickListener(null);
    linearGetCodeClickView = null;
    linearLookPwdClickView.setOnClickListener(null);
    linearLookPwdClickView = null;
    btnLoginBottomClickView.setOnClickListener(null);
    btnLoginBottomClickView = null;
    loginType1ClickView.setOnClickListener(null);
    loginType1ClickView = null;
    loginType2ClickView.setOnClickListener(null);
    loginType2ClickView = null;
    textForgetPasswordClickView.setOnClickListener(null);
    textForgetPasswordClickView = null;
    textRegisterFastClickView.setOnClickListener(null);
    textRegisterFastClickView = null;
    btnVxLoginBottomClickView.setOnClickListener(null);
    btnVxLoginBottomClickView = null;
    btnVerityLoginBottomClickView.setOnClickListener(null);
    btnVerityLoginBottomClickView = null;

    // Cleared last, so the guard at the top sees null only after everything else has been
    // released.
    this.target = null;
  }
}
