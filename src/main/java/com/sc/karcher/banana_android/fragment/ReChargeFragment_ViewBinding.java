/*
 * Fills ReChargeFragment's ten view fields by id from the inflated root. It also wires clicks on
 * the title's left area and on the confirm text to the fragment's onViewClicked. unbind nulls the
 * fields, detaches both listeners and drops the target, and a second call throws.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class ReChargeFragment_ViewBinding<T extends ReChargeFragment> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners even after the
   * fragment's fields are nulled.
   */
  private View linearMainTitleLeftView;

  private View textConfirmRechargeView;

  public ReChargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so the raw View can be kept and given a listener.
    // The message names both the field and the method, so a missing id shows what depends on it.
    view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
    target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
    linearMainTitleLeftView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all its instances and
    // re-enables it on the next main-thread post. A quick second tap on either view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Both views call the same onViewClicked with the clicked view, so the handler can tell
        // them apart by that view.
        target.onViewClicked(clickedView);
      }
    });
    target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
    target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
    target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
    target.textMyBalanceNum = Utils.findRequiredViewAsType(source, R.id.text_my_balance_num, "field 'textMyBalanceNum'", TextView.class);
    target.recyclerBalanceList = Utils.findRequiredViewAsType(source, R.id.recycler_balance_list, "field 'recyclerBalanceList'", MyRecyclerView.class);
    // Same pattern as the left title area: the field is cast, the view is kept, and a debounced
    // click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_confirm_recharge, "field 'textConfirmRecharge' and method 'onViewClicked'");
    target.textConfirmRecharge = Utils.castView(view, R.id.text_confirm_recharge, "field 'textConfirmRecharge'", TextView.class);
    textConfirmRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.textConfirmRechargeTips = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips, "field 'textConfirmRechargeTips'", TextView.class);
    target.textConfirmRechargeTips2 = Utils.findRequiredViewAsType(source, R.id.text_confirm_recharge_tips_two, "field 'textConfirmRechargeTips2'", TextView.class);
    target.userIdTextView = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userIdTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.linearMainTitleLeft = null;
    target.textMainTitleCenter = null;
    target.textMainTitleRight = null;
    target.linearMainTitleRight = null;
    target.textMyBalanceNum = null;
    target.recyclerBalanceList = null;
    target.textConfirmRecharge = null;
    target.textConfirmRechargeTips = null;
    target.textConfirmRechargeTips2 = null;
    target.userIdTextView = null;

    // Detaching the listeners stops taps from reaching a fragment whose fields are already null.
    linearMainTitleLeftView.setOnClickListener(null);
    linearMainTitleLeftView = null;
    textConfirmRechargeView.setOnClickListener(null);
    textConfirmRechargeView = null;

    // Nulling target makes a later unbind throw, not clear the fields again.
    this.target = null;
  }
}
