/*
 * Shows chapter-range choices as text rows. Each row's selected look comes from its bean's own
 * flag, so the adapter itself keeps no selection state.
 */
package com.sc.karcher.banana_android.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.DirectionShowedBean;

import java.util.List;

public class FictionDirectionChooseAdapter extends BaseQuickAdapter<DirectionShowedBean, BaseViewHolder> {


    public FictionDirectionChooseAdapter(List<DirectionShowedBean> data) {
        super(R.layout.item_direction_choose, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, DirectionShowedBean item) {
        TextView chapterRangeView = helper.getView(R.id.chapter_range_text_view);

        helper.setText(R.id.chapter_range_text_view, item.getShowedContent());
        // setSelected drives the view's selected drawable or colour state. To move the highlight,
        // callers change the beans' flags and then refresh the adapter.
        chapterRangeView.setSelected(item.isSelected());
    }
}
