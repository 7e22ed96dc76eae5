/*
 * Binds ActionRechargeActivity's fields and click handler to a view hierarchy, and releases them
 * on unbind. Three views are both stored in fields and given debouncing click listeners that
 * forward to onViewClicked: the title-left bar, the instant-recharge button and the go-to-book
 * text. The other views are only stored, after a typed lookup. unbind nulls all ten target fields,
 * removes the three listeners and clears target; calling it twice throws IllegalStateException.
 */
package com.sc.karcher.banana_android.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class ActionRechargeActivity_ViewBinding<T extends ActionRechargeActivity> implements Unbinder {
    /**
     * Non-null only between construction and unbind, and checked by unbind to detect a second
     * call.
     */
    protected T target;
    /**
     * These three fields keep the clickable views so unbind can remove their listeners from
     * exactly those objects.
     */
    private View view2131231129;
    private View view2131230852;
    private View view2131231476;

    @UiThread
    public ActionRechargeActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        // For a view that is both a field and a click target, it is first found untyped, then
        // castView checks it against the field's type, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft' and method 'onViewClicked'");
        target.linearMainTitleLeft = Utils.castView(view, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        view2131231129 = view;
        // The listener passes the clicked view itself, and its id is what tells the three sources
        // apart inside the one shared handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        // The lookup checks the view against SimpleDraweeView, so the layout must declare that
        // type at this id or binding fails.
        target.simpleActionBg = Utils.findRequiredViewAsType(source, R.id.simple_action_bg, "field 'simpleActionBg'", SimpleDraweeView.class);
        target.textActionMoney = Utils.findRequiredViewAsType(source, R.id.text_action_money, "field 'textActionMoney'", TextView.class);
        target.textActionMoneyReward = Utils.findRequiredViewAsType(source, R.id.text_action_money_reward, "field 'textActionMoneyReward'", TextView.class);
        target.textActionMoneyDate = Utils.findRequiredViewAsType(source, R.id.text_action_money_date, "field 'textActionMoneyDate'", TextView.class);
        // The button is stored as a Button, so the cast fails if the layout puts a different
        // widget type at this id.
        view = Utils.findRequiredView(source, R.id.btn_action_money_instant_recharge, "field 'btnActionMoneyInstantRecharge' and method 'onViewClicked'");
        target.btnActionMoneyInstantRecharge = Utils.castView(view, R.id.btn_action_money_instant_recharge, "field 'btnActionMoneyInstantRecharge'", Button.class);
        view2131230852 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_action_money_goto_book, "field 'textActionMoneyGotoBook' and method 'onViewClicked'");
        target.textActionMoneyGotoBook = Utils.castView(view, R.id.text_action_money_goto_book, "field 'textActionMoneyGotoBook'", TextView.class);
        view2131231476 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Stops a second unbind, which would otherwise dereference the nulled listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.textMainTitleRight = null;
        target.linearMainTitleRight = null;
        target.simpleActionBg = null;
        target.textActionMoney = null;
        target.textActionMoneyReward = null;
        target.textActionMoneyDate = null;
        target.btnActionMoneyInstantRecharge = null;
        target.textActionMoneyGotoBook = null;
        // Listener removal uses the separate view fields, which stay set until this point, so
        // nulling the target fields first does not affect it.
        view2131231129.setOnClickListener(null);
        view2131231129 = null;
        view2131230852.setOnClickListener(null);
        view2131230852 = null;
        view2131231476.setOnClickListener(null);
        view2131231476 = null;
        // Cleared last, marking the binding as released for the guard above.
        this.target = null;
    }
}
