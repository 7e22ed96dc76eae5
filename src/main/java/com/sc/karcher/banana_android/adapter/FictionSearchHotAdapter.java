/*
 * Shows hot novels as cards on top of BaseItemClickAdapter, using a layout that has a cover, a
 * name and a type label. onBindViewHolder loads the cover through FrescoUtils, sets the name and
 * hides the type label, so only two of the three bound views ever show data.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetHotNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

/**
 * <pre>
 *     desc   : 熱門
 * </pre>
 */
public class FictionSearchHotAdapter extends BaseItemClickAdapter<BookGetHotNovelData.DataBean> {

    public FictionSearchHotAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchHotHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because getViewHolder only ever creates SearchHotHolder.
        SearchHotHolder searchHotHolder = (SearchHotHolder) holder;

        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), searchHotHolder.simpleMainHomeRecommend);

        searchHotHolder.textMainHomeName.setText(dataList.get(position).getName());
        // The type label is hidden on every bind, so this list never shows it even though the
        // layout contains it.
        searchHotHolder.textMainHomeType.setVisibility(View.GONE);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend_heng;
    }


    /**
     * ButterKnife assigns the three fields in the constructor, so they are ready before the first
     * onBindViewHolder.
     */
    class SearchHotHolder extends BaseItemHolder {
        @BindView(R.id.simple_main_home_recommend)
        SimpleDraweeView simpleMainHomeRecommend;
        @BindView(R.id.text_main_home_name)
        TextView textMainHomeName;
        @BindView(R.id.text_main_home_type)
        TextView textMainHomeType;

        SearchHotHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
