/*
 * Binds shelf recommendation items into item_book_shelf_rmd rows; BaseQuickAdapter calls convert
 * for each bound row, which shows the item's cover through FrescoUtils' progressive loader, its
 * name and its hot count.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.ShelfRmdData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class BookShelfRmdAdapter extends BaseQuickAdapter<ShelfRmdData.DataBean, BaseViewHolder> {

    public BookShelfRmdAdapter() {
        super(R.layout.item_book_shelf_rmd);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShelfRmdData.DataBean item) {
        FrescoUtils.showProgressivePic(item.getCover(), helper.getView(R.id.simple_book_shelf_images));
        ((TextView)helper.getView(R.id.text_book_shelf_title)).setText(item.getName());
        ((TextView)helper.getView(R.id.text_book_shelf_collect_num)).setText(item.getHot_num());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates to BaseQuickAdapter, so holder creation works the same as without this
        // override.
        return super.onCreateViewHolder(parent, viewType);
    }
}
