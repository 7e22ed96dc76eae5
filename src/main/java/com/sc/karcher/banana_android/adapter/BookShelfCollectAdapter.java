/*
 * Shows collected books in a BaseQuickAdapter list that can end in one "add more" footer row. The
 * footer is a DataBean whose item_type is 1, appended by addFooterBean. On that field convert
 * switches each row between the footer layout and the book layout. Book rows show a cover, a name,
 * a selection marker driven by is_delete and flag_select, and a shortened hot count.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.UserGetMyCollectData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.text.DecimalFormat;
import java.util.List;

public class BookShelfCollectAdapter extends BaseQuickAdapter<UserGetMyCollectData.DataBean, BaseViewHolder> {
    public BookShelfCollectAdapter() {
        super(R.layout.item_book_shelf_collect);
        // Field initializers run before this body, so footerBean already exists here even though
        // it is declared below.
        footerBean.item_type = 1;
        is_delete = 2;
    }

    private UserGetMyCollectData.DataBean footerBean = new UserGetMyCollectData.DataBean();

    /**
     * 1 shows each book's selection marker; the constructor starts it at 2, which hides it.
     */
    private int is_delete;

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public void addFooterBean() {
        List<UserGetMyCollectData.DataBean> dataBeanList = getData();
        // Removing the same footer object before appending it means repeated calls leave one
        // footer, always as the last row even if data was added since.
        dataBeanList.remove(footerBean);
        dataBeanList.add(dataBeanList.size(), footerBean);
        // The whole list is refreshed because the footer may have moved.
        notifyDataSetChanged();
    }

    private Runnable toAddMore;

    public void setToAddMore(Runnable toAddMore) {
        this.toAddMore = toAddMore;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserGetMyCollectData.DataBean dataBean) {
        View addMoreView = baseViewHolder.getView(R.id.add_more);
        // Both branches set the visibility of add_more, content and the title, because a holder
        // used for the footer may later show a book, and the reverse.
        if (dataBean.item_type == 1) {
            addMoreView.setVisibility(View.VISIBLE);
            View contentView = baseViewHolder.getView(R.id.content);
            contentView.setVisibility(View.GONE);
            View bookTitle = baseViewHolder.getView(R.id.text_book_shelf_title);
            bookTitle.setVisibility(View.GONE);
            addMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toAddMore != null) {
                        toAddMore.run();
                    }
                }
            });
        } else {
            addMoreView.setVisibility(View.GONE);
            View contentView = baseViewHolder.getView(R.id.content);
            contentView.setVisibility(View.VISIBLE);
            View bookTitle = baseViewHolder.getView(R.id.text_book_shelf_title);
            bookTitle.setVisibility(View.VISIBLE);
            FrescoUtils.showProgressivePic(dataBean.getCover(), baseViewHolder.getView(R.id.simple_book_shelf_images));
            ((TextView) baseViewHolder.getView(R.id.text_book_shelf_title)).setText(dataBean.getName());
            View view = baseViewHolder.getView(R.id.images_select_book_shelf);
            if (is_delete == 1) {
                view.setVisibility(View.VISIBLE);
            } else {
                view.setVisibility(View.GONE);
            }
            if (dataBean.getFlag_select() == 1) {
                view.setBackgroundResource(R.mipmap.icon_is_moren);
            } else {
                view.setBackgroundResource(R.drawable.icon_is_more_select);
            }
            // Hot count shown abbreviated: thousands as "k", ten-thousands as "w"
            String hotNumText = "0";
            try {
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                hotNumText =  dataBean.getHot_num();
                int hotNum = Integer.parseInt(hotNumText);
                if (hotNum >= 1000 && hotNum < 10000) {
                    // "#.00" always prints two decimals, so 1500 gives 1.50k and 1000 gives 1.00k.
                    hotNumText =  decimalFormat.format(hotNum * 1.0f / 1000.0f) + "k";
                } else if (hotNum >= 10000) {
                    // From 10000 up the count uses w, so 25000 gives 2.50w.
                    hotNumText =  decimalFormat.format(hotNum * 1.0f / 10000.0f) + "w";
                }
            } catch (NumberFormatException e) {

            } finally {
                ((TextView) baseViewHolder.getView(R.id.text_book_shelf_collect_num)).setText(hotNumText);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    public List<UserGetMyCollectData.DataBean> getDataList() {
        return getData();
    }

    /**
     * Clears the data in place, which also drops the footer until addFooterBean is called again.
     */
    public void clearData() {
        getData().clear();
        notifyDataSetChanged();
    }
}
