/*
 * Fills one row of a ranked novel list from the ComicRecommedNovelData.DataBean items in the
 * inherited dataList. onBindViewHolder writes the title, the cover (loaded through FrescoUtils),
 * the summary, the first category, the serial status, the popularity and the chapter count into
 * the holder. It then marks the rank, with an image badge for the top three positions and a number
 * for the rest. getViewHolder and getItemLayoutId supply the holder type and row layout, and the
 * holder binds its views through ButterKnife.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ComicRecommedNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class NewBookSelectionAdapter extends BaseItemClickAdapter<ComicRecommedNovelData.DataBean> {

    public NewBookSelectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new NewBookSelectionHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NewBookSelectionHolder newBookSelectionHolder = (NewBookSelectionHolder) holder;
        newBookSelectionHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).getName());//漫画名称

        //漫画封面
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), newBookSelectionHolder.simpleFictionHotBoutiqueImages);

        newBookSelectionHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).getSummary());//简介

        //标签
        newBookSelectionHolder.textHotBoutiqueBooksType.setText("");
        // Both a null list and an empty list leave the text empty; otherwise only the first
        // category is shown.
        if (dataList.get(position).getCategory()!=null){
            if (dataList.get(position).getCategory().size()>=1){
                newBookSelectionHolder.textHotBoutiqueBooksType.setText(dataList.get(position).getCategory().get(0));
            }
        }
        //标签  判断是否完结
        if (dataList.get(position).getOver_type() == 1) {
            newBookSelectionHolder.textHotBoutiqueTagsType.setText("连载");
        } else if (dataList.get(position).getOver_type() == 2) {
            newBookSelectionHolder.textHotBoutiqueTagsType.setText("完结");
        }

        newBookSelectionHolder.textHotBoutiqueBooksRead.setText(dataList.get(position).getHot_num());//热度值

        //总章节
        //判断总章节是否有数据  隐藏  展示
        if (dataList.get(position).getTotal_chapter() != null && !TextUtils.isEmpty(dataList.get(position).getTotal_chapter())) {
            newBookSelectionHolder.linearDetailsNum.setVisibility(View.VISIBLE);
            newBookSelectionHolder.textComicDetailsSetNum.setText(dataList.get(position).getTotal_chapter() + "章");
        } else {
            newBookSelectionHolder.linearDetailsNum.setVisibility(View.GONE);
        }
        // Each branch sets the visibility of both badge views, since a recycled holder may have
        // shown the other kind.
        if (position < 3) {
            newBookSelectionHolder.textFictionHotChampion.setVisibility(View.GONE);
            newBookSelectionHolder.itemFictionHotChampion.setVisibility(View.VISIBLE);
            // Positions 0, 1 and 2 get the champion, runner-up and second runner-up icons.
            if (position == 0) {
                newBookSelectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_champion);
            } else if (position == 1) {
                newBookSelectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_runner_up);
            } else if (position == 2) {
                newBookSelectionHolder.itemFictionHotChampion.setImageResource(R.mipmap.icon_hot_list_sencond_runner_up);
            }
        } else if (position >= 3) {
            // From the fourth row on, the rank is shown as text one above the zero-based position,
            // so position 3 shows 4.
            newBookSelectionHolder.textFictionHotChampion.setVisibility(View.VISIBLE);
            newBookSelectionHolder.itemFictionHotChampion.setVisibility(View.GONE);
            newBookSelectionHolder.textFictionHotChampion.setText("" + (position + 1));
        }


    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_fiction_hot_boutique;
    }

    class NewBookSelectionHolder extends BaseItemHolder {
        ImageView itemFictionHotChampion;
        TextView textFictionHotChampion;
        RelativeLayout relativeLeft;
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        TextView textFictionHotBoutiqueTitle;
        TextView textFictionHotBoutiqueContent;
        TextView textHotBoutiqueTagsType;
        TextView textHotBoutiqueBooksType;
        TextView textHotBoutiqueBooksRead;
        TextView textComicDetailsSetNum;
        LinearLayout linearDetailsNum;

        /**
         * ButterKnife.bind fills the eleven fields here in the constructor, using the matching
         * _ViewBinding class.
         */
        NewBookSelectionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
