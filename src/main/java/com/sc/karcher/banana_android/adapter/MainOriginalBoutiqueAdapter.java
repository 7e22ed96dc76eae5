/*
 * Shows cartoon-area child items as boutique rows with a detail image, a name and one line of
 * category names. onBindViewHolder reads the item at the bound position, loads its image through
 * FrescoUtils and joins its categories with single spaces into the type text.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetCartoonAreaListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class MainOriginalBoutiqueAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {
    public MainOriginalBoutiqueAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BoutiqueHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final BoutiqueHolder holder1 = (BoutiqueHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(), holder1.simpleOriginalBoutique);
        holder1.textMainHomeName.setText(dataList.get(position).getName());

        // Joins the categories by starting the builder with the first one and putting a space
        // before every later one; for [Romance, Campus] this gives "Romance Campus".
        StringBuilder stringBuilder = null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i == 0) {
                stringBuilder = new StringBuilder(dataList.get(position).getCategory().get(i));
            } else {
                stringBuilder.append(" ");
                stringBuilder.append(dataList.get(position).getCategory().get(i));
            }
        }
        // An empty category list leaves the builder null, which shows as an empty string, so a
        // recycled row does not keep the previous item's categories.
        holder1.textMainHomeType.setText(stringBuilder == null ? "" : stringBuilder.toString());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_original_boutique;
    }

    class BoutiqueHolder extends BaseItemHolder {
        SimpleDraweeView simpleOriginalBoutique;
        TextView textMainHomeName;
        TextView textMainHomeType;

        BoutiqueHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
