/*
 * Requests one novel ranking, chosen by type, gender_type and flag, and lists its entries in a
 * recycler through GeneralAdapter. initView builds the list and sends the request once, so the
 * setters must run before the view is created to change what is fetched. The response is parsed
 * with fastjson, and each entry becomes one adapter row tagged with the current type.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetNovelRankData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 小说排行榜 子Fragment
 */

public class RankingListFragment extends BaseFragment {
    MyRecyclerView recyclerRankingListOrder;
    Unbinder unbinder;

    /**
     * Last parsed response; replaced on each successful request.
     */
    private BookGetNovelRankData novelRankData;
    private GeneralAdapter rankingListAdapter;
    private List<BookGetNovelRankData.DataBean> book_data;
    private String type = GlobalConstant.FICTION_TYPE;  //人气榜 推荐榜
    private String gender_type = GlobalConstant.GENDER_BOY;   //男生/女生
    private String flag = "1";  //周/月/总 榜
    /**
     * This field belongs to each object, not the class, so newInstance caches one fragment per
     * receiver. Calling it on a fresh object, as in new RankingListFragment().newInstance(),
     * builds a second fragment.
     */
    private RankingListFragment instance = null;

    public RankingListFragment newInstance() {
        if (null == instance) {
            instance = new RankingListFragment();
        }
        return instance;
    }

    /**
     * These setters only change the fields; nothing is fetched until novelRank runs, which happens
     * from initView.
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_list_new, null);
    }

    @Override
    public void initView() {
        book_data = new ArrayList<>();

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Turns off the layout manager's own scrolling through CustomLinearLayoutManager.
        linearLayoutManager.setScrollEnabled(false);
        recyclerRankingListOrder.setLayoutManager(linearLayoutManager);

        rankingListAdapter = new GeneralAdapter(getActivity());
        recyclerRankingListOrder.setAdapter(rankingListAdapter);

        novelRank();
    }

    /***
     * 获取小说排行榜列表
     *
     */
    private void novelRank() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // Cleared first so no key from an earlier request goes out with this one; all three values
        // are read from the fields at call time.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);
        net_map.put("flag", flag);

        // The callback is an inner class of RxRequestManager, so it is built with a qualified new
        // on the singleton; requireNonNull throws if getInstance returns null.
        RxRequestManager.getInstance().getBookGetNovelRank(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()). new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取小说排行榜", response);

                // If the parsed object or its data list is null, the loop below throws a
                // NullPointerException.
                novelRankData = JSON.parseObject(response, BookGetNovelRankData.class);
                for (BookGetNovelRankData.DataBean dataBean : novelRankData.getData()) {
                    // Every row carries the type in force when the request was built, not any
                    // later setType value.
                    GeneralAdapter.GeneralBean generalBean = new GeneralAdapter.GeneralBean(dataBean.getId(), dataBean.getCover(),
                            dataBean.getName(), dataBean.getSummary(), dataBean.getCategory(), type);
                    // Rows are appended and never cleared, so running novelRank again repeats the
                    // list.
                    rankingListAdapter.add(generalBean);
                }
                // One full refresh after all rows are added, not one per row.
                rankingListAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The binder is kept so onDestroyView can clear recyclerRankingListOrder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
