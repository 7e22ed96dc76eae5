/*
 * Shows boutique entries from BookNovelAreaData.DataBean.ChildBean items, each row a cover loaded
 * through FrescoUtils and a name. Rows reuse the item_main_home_recommend layout, so it must
 * contain the IDs that the generated SearchBoutiqueHolder binding looks up.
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
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class SearchBoutiqueAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean.ChildBean> {

    public SearchBoutiqueAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchBoutiqueHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchBoutiqueHolder holder = (SearchBoutiqueHolder) viewHolder;

        // Cover and name are set on every bind, so a recycled holder never keeps the previous
        // item's values in these two views.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder.simpleMainHomeRecommend);
        holder.textMainHomeName.setText(dataList.get(position).getName());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_home_recommend;
    }

    /**
     * Holds the views of one boutique row; the generated binding fills its package-private fields
     * during construction.
     */
    class SearchBoutiqueHolder extends BaseItemHolder {

        SimpleDraweeView simpleMainHomeRecommend;
        TextView textMainHomeName;
        TextView textCollectNum;

        SearchBoutiqueHolder(View view) {
            super(view);
            // 使用开源项目butterknife,在编译期动态生成xxxHolder_ViewBinding类,在这里得到的就是xxxHolder_ViewBinding类的对象
             ButterKnife.bind(this, view);
        }
    }


}
