/*
 * Wires the five views of one recharge row into a RechargeInterfaceHolder, and unbind later clears
 * them again. The constructor looks up each view by ID under the row's root view, casts it and
 * stores it in the holder's field. unbind sets those fields back to null and then drops the
 * holder, so it can succeed only once per binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

// Generated code from Butter Knife. Do not modify!
public class RechargeListAdapter$RechargeInterfaceHolder_ViewBinding<T extends RechargeListAdapter.RechargeInterfaceHolder> implements Unbinder {
  protected T target;

  public RechargeListAdapter$RechargeInterfaceHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textGoldRmbNum = Utils.findRequiredViewAsType(source, R.id.text_gold_rmb_num, "field 'textGoldRmbNum'", TextView.class);
    target.textGoldNum = Utils.findRequiredViewAsType(source, R.id.text_gold_num, "field 'textGoldNum'", TextView.class);
    target.textGoldSendNum = Utils.findRequiredViewAsType(source, R.id.text_gold_send_num, "field 'textGoldSendNum'", TextView.class);
    target.recommendFlag = Utils.findRequiredViewAsType(source, R.id.recommend_flag, "field 'recommendFlag'", TextView.class);
    target.linearBg = Utils.findRequiredViewAsType(source, R.id.linear_bg, "field 'linearBg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textGoldRmbNum = null;
    target.textGoldNum = null;
    target.textGoldSendNum = null;
    target.recommendFlag = null;
    target.linearBg = null;

    this.target = null;
  }
}
