/*
 * Lists recommended novels as cards with a cover, a name, a summary and a row of category tags, on
 * top of BaseItemClickAdapter's dataList. onBindViewHolder fills the ButterKnife-bound holder
 * views for one position. The tags are rebuilt from scratch on each bind by inflating tag_layout
 * once per category string. setType_flag stores an integer on the adapter, and its default is 1.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class FictionHotBoutiqueApadter extends BaseItemClickAdapter<BookGetRecommedNovelData.DataBean> {
    private int type_flag = 1;

    public FictionHotBoutiqueApadter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FictionHotBoutiqueHolder(view);
    }

    public void setType_flag(int type_flag) {
        this.type_flag = type_flag;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) holder;

        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());

        // The cover URL is handed to FrescoUtils for progressive display in the SimpleDraweeView.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);

        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());

        // Clearing first is required because holders are reused. Without it a row bound earlier
        // with two tags and now given three would show five.
        fictionHotBoutiqueHolder.tagContainers.removeAllViews();
        // Each category string becomes one tag view, added in list order.
        for (String tag : dataList.get(position).getCategory()) {
            // Inflating with the container as parent and attachToRoot false gives the tag the
            // container's layout params and leaves the adding to addView. The cast requires
            // tag_layout's root view to be a TextView.
            TextView tagView = (TextView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.tag_layout, fictionHotBoutiqueHolder.tagContainers, false);
            tagView.setText(tag);
            fictionHotBoutiqueHolder.tagContainers.addView(tagView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_recommend_item;
    }


    class FictionHotBoutiqueHolder extends BaseItemHolder {
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;

        FictionHotBoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
