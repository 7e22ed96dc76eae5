/*
 * Shows cartoon-area child items in a RecyclerView as rows with a cover image and a name.
 * getViewHolder wraps each row view in a RecommendHolder whose two view fields are filled by its
 * binding. onBindViewHolder then sets the cover through FrescoUtils and the name from the item at
 * that position.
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

public class MainHomeRecommendAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {
    public MainHomeRecommendAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecommendHolder holder1 = (RecommendHolder) holder;
        // This adapter shows getCover, while the also-like and boutique adapters show
        // getDetail_img for the same item type.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder1.simpleMainHomeRecommend);
        holder1.textMainHomeName.setText(dataList.get(position).getName());
        StringBuilder stringBuilder = null;
        for (int i = 0; i < dataList.get(position).getCategory().size(); i++) {
            if (i == 0) {
                stringBuilder = new StringBuilder(dataList.get(position).getCategory().get(i));
            } else {
                stringBuilder.append(" ");
                stringBuilder.append(dataList.get(position).getCategory().get(i));
            }
        }

    }

    @Override
    public int getItemLayoutId() {
        // MainHomeRomancedAdapter uses the same layout, so both holders look up the same two ids.
        return R.layout.item_main_home_recommend;
    }

    class RecommendHolder extends BaseItemHolder {
        SimpleDraweeView simpleMainHomeRecommend;
        TextView textMainHomeName;

        RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
