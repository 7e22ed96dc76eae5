/*
 * Lists gift records. Each row shows the giver's avatar, the gift image, the nickname, the time
 * and an "X " count, and the divider line is hidden only on the last row.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;

import java.util.List;

public class DashangRecordAdapter extends BaseQuickAdapter<RecordGiftsData.DataBean, BaseViewHolder> {

    public DashangRecordAdapter(List<RecordGiftsData.DataBean> data) {
        super(R.layout.item_dashang_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordGiftsData.DataBean item) {

        SimpleDraweeView head = helper.getView(R.id.sdv_head);
        head.setImageURI(item.getHeadimg());
        ((SimpleDraweeView) helper.getView(R.id.sdv_img)).setImageURI(item.getGift().getSrc());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_time, item.getCreate_time());
        helper.setText(R.id.tv_num, "X " + item.getCount());

        // Hide the divider below the last record
        if (helper.getAdapterPosition() == getData().size() - 1){
            helper.getView(R.id.line).setVisibility(View.GONE);
        }else {
            // VISIBLE is set explicitly because a reused holder may have been the last row before.
            // With 5 records, only position 4 hides its divider.
            helper.getView(R.id.line).setVisibility(View.VISIBLE);

        }

    }
}
