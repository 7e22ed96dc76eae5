/*
 * Shows the gifts of a reward dialog as a list in which at most one row is marked as chosen.
 * convert fills each row from its GiftBean and shows the check mark only on the row whose adapter
 * position equals selectedPos. A click on another row moves selectedPos, redraws every row and
 * passes the new gift to the optional GiftDataSelectedBack listener. getCurrentGiftData reads the
 * same index.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.GiftsData;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderManager;

import java.util.List;

public class DialogRewartAdapter extends BaseQuickAdapter<GiftsData.DataBean.GiftBean, BaseViewHolder> {
    /**
     * Adapter position of the chosen row. It starts at -1, so no row shows the check mark until
     * the first click.
     */
    private int selectedPos = -1;
    GiftDataSelectedBack giftDataSelectedBack;

    public DialogRewartAdapter(List<GiftsData.DataBean.GiftBean> data) {
        super(R.layout.item_reward, data);
    }

    public GiftDataSelectedBack getGiftDataSelectedBack() {
        return giftDataSelectedBack;
    }

    public void setGiftDataSelectedBack(GiftDataSelectedBack giftDataSelectedBack) {
        this.giftDataSelectedBack = giftDataSelectedBack;
    }

    @Override
    protected void convert(final BaseViewHolder helper, GiftsData.DataBean.GiftBean item) {

        ImageLoaderManager.loadImage(mContext, item.getSrc(), helper.getView(R.id.iv_image));
        helper.setText(R.id.tv_name, item.getName());
        // The amount gets a currency label appended, so a money value of 30 shows as "30书币".
        helper.setText(R.id.tv_money, item.getMoney() + "书币");

        // In BaseViewHolder.setGone the flag means visible, so only the chosen row shows
        // iv_checked and every other row hides it. Both branches are needed because rows are
        // reused.
        if (selectedPos == helper.getAdapterPosition()) {
            helper.setGone(R.id.iv_checked, true);
        } else {
            helper.setGone(R.id.iv_checked, false);
        }

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already chosen does nothing, so the listener is not
                // called twice for the same gift.
                if (selectedPos == helper.getAdapterPosition()) {
                    return;
                }
                selectedPos = helper.getAdapterPosition();

                // A full refresh rebinds the previously chosen row too, which hides its old check
                // mark before the listener runs.
                notifyDataSetChanged();
                if (giftDataSelectedBack != null) {
                    giftDataSelectedBack.onGiftBack(getItem(selectedPos));
                }
            }
        });
    }


    /**
     * Returns the item at selectedPos, which is position -1 until a row has been clicked.
     */
    public GiftsData.DataBean.GiftBean getCurrentGiftData() {
        return getItem(selectedPos);
    }

    public interface GiftDataSelectedBack {
        void onGiftBack(GiftsData.DataBean.GiftBean dataBean);
    }
}
