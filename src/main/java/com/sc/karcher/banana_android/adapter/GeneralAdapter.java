/*
 * Lists GeneralBean items with the same card look as the recommended-novel list (cover, name,
 * summary and category tags), and opens the details screen when a row is tapped. The adapter
 * carries its own model, GeneralBean, and reads its public fields directly. Any source that fills
 * id, cover, name, summary, category and type can therefore be shown. onBindViewHolder fills the
 * ButterKnife-bound holder and also installs the click listener for the row.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.util.List;

public class GeneralAdapter extends BaseItemClickAdapter<GeneralAdapter.GeneralBean> {


    public GeneralAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FictionHotBoutiqueHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        FictionHotBoutiqueHolder fictionHotBoutiqueHolder = (FictionHotBoutiqueHolder) holder;

        // Fields are read straight from the bean without getters.
        fictionHotBoutiqueHolder.textFictionHotBoutiqueTitle.setText(dataList.get(position).name);

        FrescoUtils.showProgressivePic(dataList.get(position).cover, fictionHotBoutiqueHolder.simpleFictionHotBoutiqueImages);

        fictionHotBoutiqueHolder.textFictionHotBoutiqueContent.setText(dataList.get(position).summary);

        // The container is emptied first because holders are reused. Otherwise tags from the item
        // shown earlier would stay in front of the new ones.
        fictionHotBoutiqueHolder.tagContainers.removeAllViews();
        // The loop iterates over the category list, so one tag view is inflated per string.
        for (String tag : dataList.get(position).category) {
            TextView tagView = (TextView) LayoutInflater.from(holder.itemView.getContext())
                    .inflate(R.layout.tag_layout, fictionHotBoutiqueHolder.tagContainers, false);
            tagView.setText(tag);
            fictionHotBoutiqueHolder.tagContainers.addView(tagView);
        }

        // A fresh listener is set on every bind so that a reused row opens its current item. The
        // listener reads the item at the position captured when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's context and the item's id and type to
                // FictionAndComicDetailsActivity.skipToThe.
                FictionAndComicDetailsActivity.skipToThe(context, getDataList().get(position).id, getDataList().get(position).type);
            }
        });
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.min_recommend_item;
    }


    class FictionHotBoutiqueHolder extends BaseItemHolder {
        @BindView(R.id.simple_fiction_hot_boutique_images)
        SimpleDraweeView simpleFictionHotBoutiqueImages;
        @BindView(R.id.text_fiction_hot_boutique_title)
        TextView textFictionHotBoutiqueTitle;
        @BindView(R.id.text_fiction_hot_boutique_content)
        TextView textFictionHotBoutiqueContent;
        @BindView(R.id.tag_container)
        LinearLayout tagContainers;

        FictionHotBoutiqueHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Plain data holder with public fields. info_url is the only field that also has an accessor
     * pair.
     */
    public static class GeneralBean {
        public String id;
        public String cover;
        public String name;
        public String summary;
        public List<String> category;
        public String type;
        /**
         * Neither constructor sets info_url. Only setInfo_url or a direct assignment fills it, and
         * onBindViewHolder does not display it.
         */
        public String info_url;

        /**
         * Leaves every field null so they can be assigned one by one afterwards.
         */
        public GeneralBean() {
        }

        /**
         * Fills every field except info_url, which stays null.
         */
        public GeneralBean(String id, String cover, String name, String summary, List<String> category, String type) {
            this.id = id;
            this.cover = cover;
            this.name = name;
            this.summary = summary;
            this.category = category;
            this.type = type;
        }

        public String getInfo_url() {
            return info_url;
        }

        public void setInfo_url(String info_url) {
            this.info_url = info_url;
        }
    }
}
