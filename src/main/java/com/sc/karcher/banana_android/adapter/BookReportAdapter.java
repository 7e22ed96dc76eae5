/*
 * Binds report reasons: each row shows the reason name, and its flag picks the selected look or
 * the unselected look. Flag 1 shows the right icon and blue text, while flag 2 hides the icon and
 * uses font_color_2e. Rows are inflated from item_book_report_adapter into BookReportHolder.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookReportData;

/**
 * 举报适配器
 */
public class BookReportAdapter extends BaseItemClickAdapter<BookReportData> {


    public BookReportAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new BookReportHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BookReportHolder bookReportHolder = (BookReportHolder) holder;
        bookReportHolder.textBookReportSelectType.setText(dataList.get(position).getName());
        // The flag is read from the item, so marking a reason as chosen means updating the item
        // flags and rebinding; the adapter keeps no selection of its own.
        if (dataList.get(position).getFlag()==1){
            bookReportHolder.right_icon.setVisibility(View.VISIBLE);
            bookReportHolder.textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_blue));
        }else if (dataList.get(position).getFlag()==2){
            bookReportHolder.right_icon.setVisibility(View.GONE);
            bookReportHolder.textBookReportSelectType.setTextColor(context.getResources().getColor(R.color.font_color_2e));
        }

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_book_report_adapter;
    }

    class BookReportHolder extends BaseItemClickAdapter<BookReportData>.BaseItemHolder {


        @BindView(R.id.text_book_report_select_type)
        TextView textBookReportSelectType;
        @BindView(R.id.right_icon)
        View right_icon;

        /**
         * ButterKnife.bind fills the two annotated fields from the row view before any bind reads
         * them.
         */
        BookReportHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
