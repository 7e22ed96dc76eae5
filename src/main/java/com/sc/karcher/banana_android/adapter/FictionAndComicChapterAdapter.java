/*
 * Binds chapter rows. Each row shows the chapter name, always hides the index view, and shows a
 * diamond icon only for chapters whose price is above zero.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.BookGetChapterListData;

import java.util.List;

public class FictionAndComicChapterAdapter extends BaseQuickAdapter<BookGetChapterListData.ListBean, BaseViewHolder> {
    public FictionAndComicChapterAdapter(List<BookGetChapterListData.ListBean> data) {
        super(R.layout.item_chapter, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, BookGetChapterListData.ListBean item) {

        String chapterName = item.getName();

        // The index view is hidden on every bind, so this list never shows it.
        helper.getView(R.id.tv_index).setVisibility(View.GONE);
        helper.setText(R.id.tv_name, chapterName);

        // A money value of 5 shows the icon, and 0 or less hides it. Both branches set the
        // visibility because rows are reused.
        if (item.getMoney()>0) {
            helper.getView(R.id.iv_diamond).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_diamond).setVisibility(View.GONE);
        }
    }
}
