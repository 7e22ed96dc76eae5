/*
 * Lists the user's spending records. Each ConsumerHistory.DataBean in the base adapter's dataList
 * becomes an item_consume_history row showing the book cover, name, summary, coins spent and the
 * record time. getViewHolder wraps each row in a BookShelfCollectHolder, and onBindViewHolder
 * fills it. Covers load through the FrescoUtils in utils.fresco, not the one in utils that the
 * other list adapters use.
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
import com.sc.karcher.banana_android.entitty.ConsumerHistory;
import com.sc.karcher.banana_android.utils.fresco.FrescoUtils;

public class ConsumeHistoryAdapter extends BaseItemClickAdapter<ConsumerHistory.DataBean> {
    public ConsumeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookShelfCollectHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder only creates BookShelfCollectHolder.
        BookShelfCollectHolder bookShelfHolder = (BookShelfCollectHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), bookShelfHolder.simpleBookShelfImages);
        bookShelfHolder.textBookShelfTitle.setText(dataList.get(position).getName());
        bookShelfHolder.text_book_shelf_content.setText(dataList.get(position).getSummary());
        // The amount is shown as money spent, so a money value of "30" reads "-30书币".
        bookShelfHolder.consumedCoinsTextView.setText("-" + dataList.get(position).getMoney() + "书币");
        bookShelfHolder.text_book_shelf_time.setText(dataList.get(position).getCreate_time());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_consume_history;
    }


    class BookShelfCollectHolder extends BaseItemClickAdapter<ConsumerHistory.DataBean>.BaseItemHolder {

        SimpleDraweeView simpleBookShelfImages;
        TextView textBookShelfTitle;
        TextView consumedCoinsTextView;
        TextView text_book_shelf_content;
        TextView text_book_shelf_time;

        BookShelfCollectHolder(View view) {
            super(view);
            // ButterKnife fills the five fields by name through the matching binding class, so
            // they must stay non-private and keep their names.
            ButterKnife.bind(this, view);
        }
    }

}
