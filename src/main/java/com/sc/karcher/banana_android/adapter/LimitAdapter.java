/*
 * Shows a list of GeneralBean items in a RecyclerView, one row per bean with cover image, name,
 * summary and time, and opens the details screen for a row's id and type on tap. The base adapter
 * holds dataList and context. getViewHolder wraps each row view in a FictionHotBoutiqueHolder,
 * whose ButterKnife binding fills its four view fields, and onBindViewHolder then copies the bean
 * at that position into them.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class LimitAdapter extends BaseItemClickAdapter<LimitAdapter.GeneralBean> {
    public LimitAdapter(Context context) {
        super(context);
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FictionHotBoutiqueHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FictionHotBoutiqueHolder holder1 = (FictionHotBoutiqueHolder) holder;
        holder1.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);
        FrescoUtils.showProgressivePic(dataList.get(position).cover, holder1.simpleFictionHotBoutiqueImages);
        holder1.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);
        holder1.timeTextView.setText(dataList.get(position).time);
        // A new listener is set on every bind, so a recycled row view replaces the previous item's
        // listener instead of keeping it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FictionAndComicDetailsActivity.skipToThe(context, getDataList().get(position).id, getDataList().get(position).type);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_limite_item;
    }

    /**
     * Plain holder of the six strings one row needs, all public and set through the constructor;
     * id and type are read only when a row is tapped.
     */
    public static class GeneralBean {
        public String id;
        public String cover;
        public String name;
        public String summary;
        public String time;
        public String type;


        public GeneralBean(String id, String cover, String name, String summary, String time, String type) {
            this.id = id;
            this.cover = cover;
            this.name = name;
            this.summary = summary;
            this.time = time;
            this.type = type;
        }

    }

    class FictionHotBoutiqueHolder extends BaseItemHolder {
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        TextView textFictionHotBoutiqueTitle;
        TextView textFictionHotBoutiqueContent;
        TextView timeTextView;

        FictionHotBoutiqueHolder(View itemView) {
            super(itemView);
            // Fills the four view fields through the matching binding; the row must contain all
            // four ids or this throws.
            ButterKnife.bind(this, itemView);
        }
    }

}
