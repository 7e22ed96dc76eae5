/*
 * Shows a list of plain strings, one per row of item_hot_search_adapter, each set directly as the
 * text of the row's TextView. dataList comes from BaseItemClickAdapter. getViewHolder wraps each
 * inflated row in a HotSearchHolder, whose text field ButterKnife fills when the holder is built.
 * onBindViewHolder casts every holder to HotSearchHolder, so only holders from getViewHolder may
 * reach it.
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

/**
 * 热门搜索标签适配器
 */
public class HotSearchAdapter extends BaseItemClickAdapter<String> {

    public HotSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new HotSearchHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HotSearchHolder) holder).textHotSearch.setText(dataList.get(position));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_hot_search_adapter;
    }

    class HotSearchHolder extends BaseItemClickAdapter<String>.BaseItemHolder {
        @BindView(R.id.text_hot_search)
        TextView textHotSearch;

        HotSearchHolder(View view) {
            super(view);
            // Binding here finds the TextView once per row view instead of on every bind.
            ButterKnife.bind(this, view);
        }
    }
}
