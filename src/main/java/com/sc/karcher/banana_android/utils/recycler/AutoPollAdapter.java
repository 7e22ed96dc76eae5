/*
 * Feeds hot-novel entries into a recycler list. onCreateViewHolder inflates one item layout per
 * holder, and onBindViewHolder fills that holder's Fresco cover and name from the matching entry.
 * The adapter keeps the caller's list object rather than its own copy, so later edits to that list
 * show only after the caller notifies the adapter.
 */
package com.sc.karcher.banana_android.utils.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.BookGetHotNovelData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutoPollAdapter extends RecyclerView.Adapter<AutoPollAdapter.BaseViewHolder> {

    private final Context mContext;
    private final List<BookGetHotNovelData.DataBean> mData;
    private Map<String, Object> intent_map;

    public AutoPollAdapter(Context context, List<BookGetHotNovelData.DataBean> data) {
        mContext = context;
        mData = data;
        intent_map=new HashMap<>();
    }

    /**
     * Finds the cover and name views once per inflated row, so rebinding a recycled row reuses
     * them without further lookups.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView simpleMainHomeRecommend;
        TextView textMainHomeName;
        public BaseViewHolder(View itemView) {
            super(itemView);
            simpleMainHomeRecommend= itemView.findViewById(R.id.simple_main_home_recommend);
            textMainHomeName= itemView.findViewById(R.id.text_main_home_name);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.item_main_home_recommend_heng, parent, false);
        return new BaseViewHolder(rootView);
    }

    /**
     * Picks entry position % size, then loads its cover progressively through FrescoUtils and sets
     * its name. Because getItemCount equals the size, every position maps to itself; for example,
     * position 3 of 5 gives entry 3.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // 忽略点击事件
        final BookGetHotNovelData.DataBean item = mData.get(position % mData.size());
        FrescoUtils.showProgressivePic(item.getCover(),holder.simpleMainHomeRecommend);
        holder.textMainHomeName.setText(item.getName());
        holder.simpleMainHomeRecommend.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
