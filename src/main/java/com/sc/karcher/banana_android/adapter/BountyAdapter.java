/*
 * Shows a book's reward ranking. Each row binds one rewarder's avatar, nickname and amount from
 * NewBookInfoData.Reward, and the first three adapter positions also get rank background and rank
 * number images. The list is passed in at construction, and every row uses the item_paihang
 * layout.
 */
package com.sc.karcher.banana_android.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;

import java.util.List;

public class BountyAdapter extends BaseQuickAdapter<NewBookInfoData.Reward, BaseViewHolder> {

    public BountyAdapter(List<NewBookInfoData.Reward> data) {
        super(R.layout.item_paihang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewBookInfoData.Reward item) {

        // The adapter position, not the reward itself, picks the rank art: 0, 1 and 2 map to
        // indexgroup1/index1 through indexgroup3/index3. Later positions clear both images, because
        // holders are reused across positions.
        int position = helper.getAdapterPosition();
        SimpleDraweeView ivHead = helper.getView(R.id.iv_head);
        // The avatar URI goes straight into the drawee view, while the name and amount are set
        // through BaseViewHolder.setText.
        ivHead.setImageURI(item.getHeadimgurl());
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_num, item.getMoney());
        // The rank is read from the current adapter position, so a row keeps its old art after
        // items are inserted or removed above it until it is bound again.
        if (position == 0) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup1);
            helper.setImageResource(R.id.in_index, R.drawable.index1);
        } else if (position == 1) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup2);
            helper.setImageResource(R.id.in_index, R.drawable.index2);
        } else if (position == 2) {
            helper.setImageResource(R.id.iv_bg, R.drawable.indexgroup3);
            helper.setImageResource(R.id.in_index, R.drawable.index3);
        } else {
            helper.setImageResource(R.id.iv_bg, 0);
            helper.setImageResource(R.id.in_index, 0);
        }
    }
}
