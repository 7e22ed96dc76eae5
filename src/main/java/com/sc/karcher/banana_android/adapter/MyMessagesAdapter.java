/*
 * Shows UserMessagesData entries as rows in a RecyclerView. onBindViewHolder takes the entry at
 * the bound position and writes its title, creation time and content into the holder's text views.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.UserMessagesData;

public class MyMessagesAdapter extends BaseItemClickAdapter<UserMessagesData.DataBean> {
    public MyMessagesAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new MessagesHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MessagesHolder holder1 = (MessagesHolder) holder;
        holder1.textMessagesTitle.setText(dataList.get(position).getTitle());
        holder1.textMessagesDate.setText(dataList.get(position).getCreate_time());
        holder1.textMessagesContent.setText(dataList.get(position).getContent());
    }

    @Override
    public int getItemLayoutId() {
        // Row layout; it must hold all four ids the MessagesHolder binding requires, the type view
        // included, or holder creation throws.
        return R.layout.item_my_messages_adapter;
    }

    class MessagesHolder extends BaseItemHolder {
        TextView textMessagesType;
        TextView textMessagesDate;
        TextView textMessagesTitle;
        TextView textMessagesContent;

        MessagesHolder(View itemView) {
            super(itemView);
            // Fills the holder's four text fields; they stay null until this returns.
            ButterKnife.bind(this, itemView);
        }
    }

}
