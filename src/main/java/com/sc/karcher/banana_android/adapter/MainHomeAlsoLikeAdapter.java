/*
 * Shows cartoon-area child items in RecyclerView rows with a detail image, name, summary and a row
 * of category tags. Each bind fills the holder that its ButterKnife binding set up, then rebuilds
 * the tag container from the item's category list by inflating one TextView per category.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetCartoonAreaListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class MainHomeAlsoLikeAdapter extends BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> {
    public MainHomeAlsoLikeAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final RecommendHolder holder1 = (RecommendHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getDetail_img(), holder1.simplePresidentsRomanceTop);
        holder1.textSimplePresidentsRomanceNameTop.setText(dataList.get(position).getName());

        holder1.contentTextView.setText(dataList.get(position).getSummary());
        // Rows are recycled, so the tags of the item this view showed before are removed first;
        // without this, the tags of both items would pile up.
        holder1.tagContainers.removeAllViews();
        for (String str : dataList.get(position).getCategory()) {
            // attachToRoot is false, so the tag takes its layout params from the container but is
            // added only once, by addView below. The cast needs tag_layout's root to be a
            // TextView. An empty category list leaves the container empty.
            TextView view = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.tag_layout, holder1.tagContainers, false);
            view.setText(str);
            holder1.tagContainers.addView(view);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_comic_recommend_also;
    }

    class RecommendHolder extends BaseItemHolder {
        SimpleDraweeView simplePresidentsRomanceTop;
        TextView textSimplePresidentsRomanceNameTop;
        ViewGroup tagContainers;

        TextView contentTextView;

        RecommendHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
