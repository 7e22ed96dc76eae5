/*
 * Shows a list of recharge records from RechargeHistory.DataBean items. onBindViewHolder reads the
 * bean at the position once through getDataList and copies its summary, creation time and money
 * into the three text views of CoinRechargeHolder, which ButterKnife binds in the holder
 * constructor. getItemLayoutId names the row layout.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.RechargeHistory;

public class RechargeHistoryAdapter extends BaseItemClickAdapter<RechargeHistory.DataBean> {


    public RechargeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new CoinRechargeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinRechargeHolder coinRechargeHolder = (CoinRechargeHolder) holder;

        // Fetching the bean once lets the three setText calls share it instead of indexing the
        // list each time.
        RechargeHistory.DataBean dataBean = getDataList().get(position);

        coinRechargeHolder.title_text_view.setText(dataBean.getSummary());

        coinRechargeHolder.time.setText(dataBean.getCreate_time());

        coinRechargeHolder.recharge_coins.setText(dataBean.getMoney());

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_coin_recharge_history;
    }

    class CoinRechargeHolder extends BaseItemHolder {

        TextView title_text_view;

        TextView time;

        TextView recharge_coins;

        CoinRechargeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
