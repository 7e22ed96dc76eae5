/*
 * Shows each FictionData as one row of item_comic_reward_adapter, with its name followed by 元. A
 * row is marked selected when getFalg is 2. dataList is inherited from BaseItemClickAdapter, and
 * getViewHolder wraps each inflated row in a ComicRewardHolder whose TextView is filled by
 * ButterKnife. This adapter only reads the flag; whoever changes falg must also refresh the
 * affected rows.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.FictionData;

/**
 * 漫画打赏金额适配器：falg 2 为选中，1 为未选中
 */
public class ComicRewardAdapter extends BaseItemClickAdapter<FictionData> {

    public ComicRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new ComicRewardHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ComicRewardHolder rewardHolder = (ComicRewardHolder) holder;
        // The name is shown with 元 appended, e.g. a name of "5" shows "5元".
        rewardHolder.textComicRewardMoney.setText(dataList.get(position).getName() + "元");
        // The selected state switches the chip background and text colour.
        rewardHolder.textComicRewardMoney.setSelected(dataList.get(position).getFalg() == 2);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comic_reward_adapter;
    }

    class ComicRewardHolder extends BaseItemClickAdapter<FictionData>.BaseItemHolder {
        @BindView(R.id.text_comic_reward_money)
        TextView textComicRewardMoney;

        ComicRewardHolder(View view) {
            super(view);
            // Binding in the holder constructor finds the TextView once per row view, not on every
            // onBindViewHolder.
            ButterKnife.bind(this, view);
        }
    }
}
