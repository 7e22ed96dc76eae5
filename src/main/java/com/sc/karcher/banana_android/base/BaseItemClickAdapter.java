/*
 * RecyclerView adapter base that inflates one item layout for every row and binds it with
 * ButterKnife in BaseItemHolder. Each holder reports clicks, with the position at click time, to
 * one optional listener. Helpers replace, append, remove or clear dataList and then refresh the
 * whole list with notifyDataSetChanged.
 */
package com.sc.karcher.banana_android.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseItemClickAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    public List<T> dataList;
    private LayoutInflater inflater;
    protected OnItemClickListener listener;

    public BaseItemClickAdapter(Context context) {
        // Starts with an empty list, so add and addData work before any setData call.
        dataList=new ArrayList<>();
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<T> data) {
        // Keeps the caller's list, not a copy. Later add, remove and clearData calls change that
        // same list.
        this.dataList = data;
        notifyDataSetChanged();
    }

    public void addData(List<T> data){
        this.dataList.addAll(data);
        notifyDataSetChanged();
    }

    public void add(T d){
        this.dataList.add(d);
        notifyDataSetChanged();
    }

    public void remove(T d){
        this.dataList.remove(d);
        notifyDataSetChanged();
    }

    /**
     * Same effect as setData: the caller's list becomes the adapter's list.
     */
    public void refreshData(List<T> data){
        this.dataList = data;
        notifyDataSetChanged();
    }

    public List<T> getDataList(){
        return dataList;
    }

    public void clearData(){
        this.dataList.clear();
        notifyDataSetChanged();
    }


    /**
     * Uses the given list as it is; if it is null, getItemCount reports 0 rows.
     */
    public BaseItemClickAdapter(Context context, List<T> list) {
        this.dataList = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses getItemLayoutId's layout and getViewHolder's
        // holder.
        View view = inflater.inflate(getItemLayoutId(), parent, false);
        return getViewHolder(view);
    }

    public abstract BaseItemHolder getViewHolder(View view);

    public abstract int getItemLayoutId();

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.size() : 0;
    }

    /**
     * Inner, not static, so clicks read the adapter's current listener; setting a listener later
     * also affects holders already created.
     */
    public abstract class BaseItemHolder extends RecyclerView.ViewHolder {
        public BaseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // The position is looked up at click time, so it follows items moved since
                    // binding; it is RecyclerView.NO_POSITION (-1) while the item is being
                    // removed.
                    listener.onItemClick(getAdapterPosition(), itemView);
                }
            });

        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }


}
