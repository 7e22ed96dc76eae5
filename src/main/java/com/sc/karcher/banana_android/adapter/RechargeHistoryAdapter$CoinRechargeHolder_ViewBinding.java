/*
 * Connects the title, time and coin-amount text views of a recharge history row to the fields of
 * CoinRechargeHolder, looking each one up by ID in the row view. unbind nulls the three fields and
 * the stored holder, and a second call throws IllegalStateException because the holder is already
 * gone.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RechargeHistoryAdapter$CoinRechargeHolder_ViewBinding<T extends RechargeHistoryAdapter.CoinRechargeHolder> implements Unbinder {
    protected T target;
    public RechargeHistoryAdapter$CoinRechargeHolder_ViewBinding(T target, View view) {
        this.target = target;
        target.title_text_view = Utils.findRequiredViewAsType(view, R.id.title_text_view, "field 'title_text_view'", TextView.class);
        target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
        target.recharge_coins = Utils.findRequiredViewAsType(view, R.id.recharge_coins, "field 'recharge_coins'", TextView.class);
    }
    @Override public void unbind(){
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title_text_view = null;
        target.time = null;
        target.recharge_coins = null;
        this.target = null;
    }
}
