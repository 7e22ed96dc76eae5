/*
 * Lists a comic's comments. The base adapter's dataList holds NewCommentData.DataBean.ListBean
 * entries, and getViewHolder wraps each item_comic_table_comments row in a TableCommentsHolder.
 * onBindViewHolder copies one comment's avatar, nickname, creation time and text into that holder.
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
import com.sc.karcher.banana_android.entitty.NewCommentData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class ComicTablecCommentsAdapter extends BaseItemClickAdapter<NewCommentData.DataBean.ListBean> {
    public ComicTablecCommentsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new TableCommentsHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is valid because getViewHolder only ever creates TableCommentsHolder.
        TableCommentsHolder tableHolder = (TableCommentsHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(), tableHolder.simpleCommentsHead);
        tableHolder.textCommentsName.setText(dataList.get(position).getNickname());
        // create_time is shown exactly as the entity returns it, with no reformatting.
        tableHolder.textCommentsDate.setText(dataList.get(position).getCreate_time());
        tableHolder.textCommentsContent.setText(dataList.get(position).getContent());

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_comic_table_comments;
    }


    class TableCommentsHolder extends BaseItemClickAdapter<NewCommentData.DataBean.ListBean>.BaseItemHolder {
        SimpleDraweeView simpleCommentsHead;
        TextView textCommentsName;
        TextView textCommentsDate;
        TextView textCommentsContent;

        TableCommentsHolder(View view) {
            super(view);
            // The binding sets the four fields by their names, so renaming them or making them
            // private would break the matching binding class.
            ButterKnife.bind(this, view);
        }
    }

}
