/*
 * Shows search results from DoSearchData.DataBean items, one book per row. Each row has a cover
 * loaded through FrescoUtils, a title, a summary and a row of category tags. The tag row is
 * rebuilt on every bind by inflating one tag view per category.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.DoSearchData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class SearchBookListAdapter extends BaseItemClickAdapter<DoSearchData.DataBean> {

    public SearchBookListAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new SearchBookListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SearchBookListHolder holder = (SearchBookListHolder) viewHolder;

        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder.simpleBookShelfImages );
        holder.textBookShelfTitle.setText(dataList.get(position).getName());
        holder.textBookShelfContent.setText(dataList.get(position).getSummary());

        // Holders are reused, so the tags of the book this row showed before must be removed
        // first, or they would pile up.
        holder.tagContainers.removeAllViews();
        for (String tag : dataList.get(position).getCategory()) {
            // Inflated with the container as parent but attachToRoot false, so the layout params
            // come from the LinearLayout and addView below attaches the view. The cast needs
            // tag_layout's root to be a TextView. Two categories give two tag views, in list
            // order.
            TextView textView = (TextView) LayoutInflater.from(viewHolder.itemView.getContext()).inflate(R.layout.tag_layout, holder.tagContainers, false);
            textView.setText(tag);
            holder.tagContainers.addView(textView);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_search_book_list_adapter;
    }

    class SearchBookListHolder extends BaseItemHolder {

        SimpleDraweeView simpleBookShelfImages;
        TextView textBookShelfTitle;
        TextView textBookShelfContent;
        LinearLayout tagContainers;


        SearchBookListHolder(View view) {
            super(view);
            // 使用开源项目butterknife,在编译期动态生成xxxHolder_ViewBinding类,在这里得到的就是xxxHolder_ViewBinding类的对象
             ButterKnife.bind(this, view);
        }
    }
}
