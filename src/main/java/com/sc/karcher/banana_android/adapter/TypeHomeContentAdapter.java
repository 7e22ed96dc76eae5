/*
 * Fills category content rows from BookGetCategoryListData.DataBean items. Each row shows a cover
 * loaded through FrescoUtils, a title, a summary, a status tag, the first category, a hot count
 * and a chapter count. The status text and its colour come from over_type. The other texts are
 * copied from the item, and the chapter count gets a suffix.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookGetCategoryListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class TypeHomeContentAdapter extends BaseItemClickAdapter<BookGetCategoryListData.DataBean> {

    public TypeHomeContentAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new TypeHomeContentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TypeHomeContentHolder holder = (TypeHomeContentHolder) viewHolder;

        // Every bind overwrites cover, title and summary, so a recycled holder shows only the
        // current item's values.
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), holder.simpleBookShelfImages);
        holder.textBookShelfTitle.setText(dataList.get(position).getName());
        holder.textBookShelfContent.setText(dataList.get(position).getSummary());

        // Only over_type 1 gives the "连载" tag in font_color_ffba. Every other value, including 0,
        // gives "完结" in font_color_ff60.
        if (dataList.get(position).getOver_type() == 1) {
            holder.textBookShelfTagsOne.setText("连载");
            holder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ffba));
        } else {
            holder.textBookShelfTagsOne.setText("完结");
            holder.textBookShelfTagsOne.setTextColor(context.getResources().getColor(R.color.font_color_ff60));
        }

        // Only the first category is shown. An empty list throws IndexOutOfBoundsException.
        holder.textBookShelfTypeTags.setText(dataList.get(position).getCategory().get(0));
        holder.textBookShelfCollectNum.setText(dataList.get(position).getHot_num());
        // A total of 120 is shown as "120章".
        holder.textBookShelfSetNum.setText(dataList.get(position).getTotal_chapter() + "章");
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_type_home_content;
    }

    /**
     * Holds the views of one category row; its fields are package-private so the generated binding
     * can assign them.
     */
    class TypeHomeContentHolder extends BaseItemHolder {

        SimpleDraweeView simpleBookShelfImages;
        TextView textBookShelfTitle;
        TextView textBookShelfContent;
        TextView textBookShelfTagsOne;
        TextView textBookShelfTypeTags;
        ImageView imagesBookShelfSelect;
        TextView textBookShelfCollectNum;
        LinearLayout linearBookShelfCollect;
        ImageView imagesBookShelfSetNum;
        TextView textBookShelfSetNum;
        LinearLayout linearBookShelfSetNum;


        TypeHomeContentHolder(View view) {
            super(view);
            // 使用开源项目butterknife,在编译期动态生成xxxHolder_ViewBinding类,在这里得到的就是xxxHolder_ViewBinding类的对象
             ButterKnife.bind(this, view);
        }
    }

}
