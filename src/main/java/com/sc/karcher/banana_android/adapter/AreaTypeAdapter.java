/*
 * Binds a list of area sections, each with a title, a "more" control and a nested grid of books.
 * Each bind builds a fresh SearchBoutiqueAdapter for the nested grid and fills it with the area's
 * book list. Its item clicks open the details screen with the clicked book's id and the type
 * string given to this adapter's constructor. The "more" click is passed out through
 * OnMoreClickListener with the row's data.
 */
package com.sc.karcher.banana_android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.base.BaseItemClickAdapter;
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import java.util.HashMap;
import java.util.Map;

public class AreaTypeAdapter extends BaseItemClickAdapter<BookNovelAreaData.DataBean> {
    /**
     * Overwritten by the constructor, then passed unchanged to
     * FictionAndComicDetailsActivity.skipToThe for every book click.
     */
    private String type = "";

    public AreaTypeAdapter(Context context, String type) {
        super(context);
        this.type = type;
    }

    private Map<String, Object> intent_map = new HashMap<>();
    /**
     * May stay null; the "more" click checks for null before calling it.
     */
    private OnMoreClickListener mOnMoreClickListener;

    public void setOnMoreClickListener(OnMoreClickListener onMoreClickListener) {
        this.mOnMoreClickListener = onMoreClickListener;
    }


    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new FicetionTypeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FicetionTypeHolder fictionTypeHolder = (FicetionTypeHolder) holder;
        // The title is set only for a non-empty area name; otherwise the view's text is cleared,
        // because holders are reused across rows.
        if (dataList.get(position).getArea()!=null&&!TextUtils.isEmpty(dataList.get(position).getArea())){
            fictionTypeHolder.textLinearFictionMainType.setText(dataList.get(position).getArea());
        }else {
            fictionTypeHolder.textLinearFictionMainType.setText("");
        }

        // Set on every bind, so a reused holder's "more" control reports this row's data.
        fictionTypeHolder.linearFeaturedMore.setOnClickListener(v->{
            if (mOnMoreClickListener != null) {
                mOnMoreClickListener.onClick(dataList.get(position));
            }
        });

        // The layout manager and adapter are replaced on each bind, so a reused holder shows only
        // this area's books.
        SearchBoutiqueAdapter searchBoutiqueAdapter = new SearchBoutiqueAdapter(context);
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(context, 3);
        gridLayoutManager.setScrollEnabled(false);
        fictionTypeHolder.recyclerFictionSearchBoutique.setLayoutManager(gridLayoutManager);
        fictionTypeHolder.recyclerFictionSearchBoutique.setAdapter(searchBoutiqueAdapter);

        searchBoutiqueAdapter.addData(dataList.get(position).getBook_list());
        searchBoutiqueAdapter.setOnItemClickListener((pos,view)->{
                // The id is read from the nested adapter's own list, so pos indexes this area's
                // books, not the outer rows.
                FictionAndComicDetailsActivity.skipToThe(context, searchBoutiqueAdapter.getDataList().get(pos).getId(), type);
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_main_fiction_type;
    }


    class FicetionTypeHolder extends BaseItemClickAdapter<BookNovelAreaData.DataBean>.BaseItemHolder {
        @BindView(R.id.text_linear_fiction_main_type)
        TextView textLinearFictionMainType;
        @BindView(R.id.linear_featured_more)
        LinearLayout linearFeaturedMore;
        @BindView(R.id.linear_fiction_main_type_one)
        RelativeLayout linearFictionMainTypeOne;
        @BindView(R.id.recycler_fiction_search_boutique)
        MyRecyclerView recyclerFictionSearchBoutique;

        FicetionTypeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the whole area entry, not just its name, when "more" is tapped.
     */
    public interface OnMoreClickListener {
        public void onClick(BookNovelAreaData.DataBean data);
    }
}
