/*
 * Lists reading-history entries with cover, name, chapter name and time, and a selection marker
 * used in delete mode. is_delete switches the marker on for all rows at once, while each entry's
 * flag_select picks its image. Both values are read during binding.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.ReadHistoryData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class BookShelfHistoryAdapter extends BaseItemClickAdapter<ReadHistoryData.DataBean> {


    public BookShelfHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Only 1 shows the marker; the default 2 hides it.
     */
    private int is_delete = 2;

    /**
     * Rows already on screen keep their marker state until they are bound again.
     */
    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    private Runnable toAddMore;

    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookShelfHistoryHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookShelfHistoryHolder bookShelfHistoryHolder = (BookShelfHistoryHolder) holder;
        ReadHistoryData.DataBean dataBean = dataList.get(position);
        // Each text field is set on every bind, so a reused holder never shows a previous entry's
        // text.
        FrescoUtils.showProgressivePic(dataBean.getCover(), bookShelfHistoryHolder.simpleBookShelfImages);
        bookShelfHistoryHolder.textBookShelfTitle.setText(dataBean.getName());
        bookShelfHistoryHolder.contentTextView.setText(dataBean.getChapter_name());
        bookShelfHistoryHolder.timeTextView.setText(dataBean.getCreate_time());
        // Both branches set visibility because holders are reused between rows.
        if (is_delete == 1) {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.VISIBLE);
        } else {
            bookShelfHistoryHolder.imagesSelectBookShelf.setVisibility(View.GONE);
        }
        // flag_select 1 gets icon_is_moren and any other value gets icon_is_more_select; the image
        // is set even while the marker is hidden.
        if (dataBean.getFlag_select() == 1) {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.mipmap.icon_is_moren);
        } else {
            bookShelfHistoryHolder.imagesSelectBookShelf.setBackgroundResource(R.drawable.icon_is_more_select);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_shelf_history;
    }

    class BookShelfHistoryHolder extends BaseItemHolder {

        @BindView(R.id.images_select_book_shelf)
        ImageView imagesSelectBookShelf;
        @BindView(R.id.simple_book_shelf_images)
        SimpleDraweeView simpleBookShelfImages;
        @BindView(R.id.text_book_shelf_title)
        TextView textBookShelfTitle;
        @BindView(R.id.text_book_shelf_content)
        TextView contentTextView;
        @BindView(R.id.text_book_shelf_time)
        TextView timeTextView;

        /**
         * ButterKnife.bind fills the five annotated fields before onBindViewHolder reads them.
         */
        BookShelfHistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
