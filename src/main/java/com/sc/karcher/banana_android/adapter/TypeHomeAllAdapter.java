/*
 * Shows TypeTextBean items as text that is selected when getFlag_type is 1. The style chosen at
 * construction picks which item layout is inflated. Both layouts go through the same
 * TypeHomeAllHolder, so each must provide a TextView with id text_type_home_all. Changing
 * flag_type does not refresh anything by itself; the caller has to notify the adapter so rows
 * rebind.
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
import com.sc.karcher.banana_android.entitty.TypeTextBean;

/**
 * 书库分类/频道/状态适配器：flag_type 1 为选中，2 为未选中
 */
public class TypeHomeAllAdapter extends BaseItemClickAdapter<TypeTextBean> {
    /**
     * 0: a cell of the category grid; 1: a chip of a horizontal row.
     */
    private int style;

    public TypeHomeAllAdapter(Context context, int style) {
        super(context);
        this.style = style;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new TypeHomeAllHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeHomeAllHolder typeHolder = (TypeHomeAllHolder) holder;
        typeHolder.textTypeHomeAll.setText(dataList.get(position).getName());
        // Any flag_type other than 1 renders as unselected, not only 2.
        typeHolder.textTypeHomeAll.setSelected(dataList.get(position).getFlag_type() == 1);
    }

    @Override
    public int getItemLayoutId() {
        // Any style other than 0 inflates the chip layout, e.g. both 1 and 2 give chips.
        return style == 0 ? R.layout.item_type_home_all_grid : R.layout.item_type_home_all_chip;
    }

    class TypeHomeAllHolder extends BaseItemClickAdapter<TypeTextBean>.BaseItemHolder {
        @BindView(R.id.text_type_home_all)
        TextView textTypeHomeAll;

        TypeHomeAllHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
