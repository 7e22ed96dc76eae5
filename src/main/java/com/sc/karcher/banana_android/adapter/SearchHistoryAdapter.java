/*
 * Shows the search history as rows of item_search_history_adapter, setting each row's text to the
 * bean's getHistoryword. The time stored with each bean is not displayed. Row order is the order
 * of the inherited dataList, so it follows however the caller filled it. getViewHolder wraps each
 * row in a SearchHistoryHolder, bound once by ButterKnife.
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
import com.sc.karcher.banana_android.entitty.SearchHistorysBean;

/**
 * 搜索历史适配器：每条显示一个历史搜索词
 */
public class SearchHistoryAdapter extends BaseItemClickAdapter<SearchHistorysBean> {

    public SearchHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchHistoryHolder) holder).textSearchHistory.setText(dataList.get(position).getHistoryword());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_history_adapter;
    }

    class SearchHistoryHolder extends BaseItemClickAdapter<SearchHistorysBean>.BaseItemHolder {
        @BindView(R.id.text_search_history)
        TextView textSearchHistory;

        SearchHistoryHolder(View view) {
            super(view);
            // Binding in the constructor finds the TextView once per row view instead of on every
            // bind.
            ButterKnife.bind(this, view);
        }
    }
}
