/*
 * Lists "you may also like" books on top of BaseItemClickAdapter and its dataList. getViewHolder
 * wraps each row view in an AlsoLikeHolder, getItemLayoutId supplies item_also_like_adapter as the
 * row layout, and onBindViewHolder fills the holder's cover image and name from the book at that
 * position.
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
import com.sc.karcher.banana_android.entitty.BookGetLikeListData;
import com.sc.karcher.banana_android.utils.FrescoUtils;

public class ComicMayAlsoLikeyAdapter extends BaseItemClickAdapter<BookGetLikeListData.DataBean> {
    public ComicMayAlsoLikeyAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemHolder getViewHolder(View view) {
        return new AlsoLikeHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast relies on getViewHolder, which returns an AlsoLikeHolder for every view.
        AlsoLikeHolder alsoLikeHolder = (AlsoLikeHolder) holder;
        FrescoUtils.showProgressivePic(dataList.get(position).getCover(), alsoLikeHolder.simpleAlsoLike);
        alsoLikeHolder.textAlsoLikeName.setText(dataList.get(position).getName());

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_also_like_adapter;
    }


    class AlsoLikeHolder extends BaseItemClickAdapter<BookGetLikeListData.DataBean>.BaseItemHolder {
        SimpleDraweeView simpleAlsoLike;
        TextView textAlsoLikeName;

        AlsoLikeHolder(View view) {
            super(view);
            // ButterKnife.bind assigns simpleAlsoLike and textAlsoLikeName by name through the
            // matching ViewBinding class, so these fields must stay non-private and keep their
            // names.
            ButterKnife.bind(this, view);
        }
    }

}
