/*
 * Lists feedback messages in a RecyclerView on top of BaseItemClickAdapter, which holds dataList
 * and the context. The subclass supplies the row layout id, a holder whose views ButterKnife binds
 * in its constructor, and onBindViewHolder, which fills avatar, nickname, time, optional reply and
 * message text for one position. Every optional view is set on both branches, either filled or
 * hidden, so a reused holder never keeps data from an earlier item.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.MyFeedBackData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class FeedBackMessageAdapter extends BaseItemClickAdapter<MyFeedBackData.DataBean> {

    public FeedBackMessageAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FeedBacHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder only ever creates FeedBacHolder.
        FeedBacHolder feedBackHolder = (FeedBacHolder) holder;
        // The avatar loads only when a non-empty URL is present. Otherwise the image view is
        // cleared, because holders are reused across items.
        if (dataList.get(position).getHeadimgurl() != null && !TextUtils.isEmpty(dataList.get(position).getHeadimgurl()))
            FrescoUtils.showProgressivePic(dataList.get(position).getHeadimgurl(), feedBackHolder.simpleFeedBackMessagesHead);
        else
            feedBackHolder.simpleFeedBackMessagesHead.setImageURI((String) null);
        // The nickname is written into the view with the text_messages_type id.
        feedBackHolder.textMessagesType.setText(dataList.get(position).getNickname());
        // create_time is shown as the string it arrives as, with no formatting.
        feedBackHolder.textMessagesDate.setText(dataList.get(position).getCreate_time());
        // The reply view is shown only when the reply text is non-empty. A null or empty reply
        // sets it to GONE, so it takes no space and a reused row does not show an older reply.
        if (dataList.get(position).getReply() != null && !TextUtils.isEmpty(dataList.get(position).getReply())) {
            feedBackHolder.textMessagesTitle.setVisibility(View.VISIBLE);
            feedBackHolder.textMessagesTitle.setText(dataList.get(position).getReply());
        } else
            feedBackHolder.textMessagesTitle.setVisibility(View.GONE);
        // The message body is set on every bind, even when it is empty.
        feedBackHolder.textMessagesContent.setText(dataList.get(position).getContent());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_feed_back_messages;
    }

    /**
     * Holds the five views of one row. The fields are not private so that the binding class in
     * this package can assign and clear them.
     */
    class FeedBacHolder extends BaseItemHolder {
        @BindView(R.id.simple_feed_back_messages_head)
        SimpleDraweeView simpleFeedBackMessagesHead;
        @BindView(R.id.text_messages_type)
        TextView textMessagesType;
        @BindView(R.id.text_messages_date)
        TextView textMessagesDate;
        @BindView(R.id.text_messages_title)
        TextView textMessagesTitle;
        @BindView(R.id.text_messages_content)
        TextView textMessagesContent;

        FeedBacHolder(View view) {
            super(view);
            // Fills the annotated fields from this row's view. This must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this, view);
        }
    }
}
