/*
 * Fills one row of a novel ranking list from the BookGetNovelRankData.DataBean items in the
 * inherited dataList. onBindViewHolder writes into RankingListHolder a rank number, a cover loaded
 * through FrescoUtils, the title, the summary, the serial status, the first category, the
 * popularity and the chapter count. The holder's views are bound through ButterKnife.
 * getViewHolder and getItemLayoutId supply the holder type and row layout.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetNovelRankData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class RankingListAdapter extends BaseItemClickAdapter<BookGetNovelRankData.DataBean> {
    public RankingListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new RankingListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RankingListHolder rankingListHolder = (RankingListHolder) holder;
        // Integer addition happens before the string join, so position 0 shows 4 and position 5
        // shows 9; numbering starts at four.
        rankingListHolder.textOtherSort.setText((position + 3 + 1) + "");
        //图片

        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), rankingListHolder.simpleBookShelfImages);


        rankingListHolder.textBookShelfTitle.setText(dataList.get(position).getName());//书名
        rankingListHolder.textBookShelfContent.setText(dataList.get(position).getSummary());//简介
        // Here over_type is compared as a string, with 1 for ongoing and 2 for finished; a null
        // value throws NullPointerException, and other values leave the tag unchanged.
        if (dataList.get(position).getOver_type().equals("1")) {//连载
            rankingListHolder.textBookShelfTagsOne.setText("连载");
        } else if (dataList.get(position).getOver_type().equals("2")) {//完结
            rankingListHolder.textBookShelfTagsOne.setText("完结");
        }

        // The category list must hold at least one entry; an empty list throws
        // IndexOutOfBoundsException.
        rankingListHolder.textBookShelfTypeTags.setText(dataList.get(position).getCategory().get(0));//标签
        rankingListHolder.textBookShelfHotNum.setText(dataList.get(position).getHot_num());//热度值
        // The chapter count always gets the 章 suffix, so 80 becomes 80章, and the container is
        // never hidden here.
        rankingListHolder.textBookShelfSetNum.setText(dataList.get(position).getTotal_chapter() + "章");//总章节

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_ranking_list_adapter;
    }

    class RankingListHolder extends BaseItemHolder {
        TextView textOtherSort;
        SimpleDraweeView simpleBookShelfImages;
        TextView textBookShelfTitle;
        TextView textBookShelfContent;
        TextView textBookShelfTagsOne;
        TextView textBookShelfTypeTags;
        ImageView imagesBookShelfHot;
        TextView textBookShelfHotNum;
        LinearLayout linearBookShelfHot;
        ImageView imagesBookShelfSelect;
        TextView textBookShelfCollectNum;
        LinearLayout linearBookShelfCollect;
        ImageView imagesBookShelfSetNum;
        TextView textBookShelfSetNum;
        LinearLayout linearBookShelfSetNum;

        RankingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
