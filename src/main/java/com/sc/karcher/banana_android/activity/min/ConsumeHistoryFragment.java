/*
 * Shows the user's consumption history as a paged list inside a SpringView. Resuming and pulling
 * down start again at page 1. Pulling up requests the next page only when the rows loaded so far
 * fill whole pages of 10. userGetMyHistory sends just the page number, and its callback clears or
 * extends the adapter, moves page forward and stops the pull animation. The bound views can become
 * null after onDestroyView, which the callbacks check for.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ConsumeHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.ConsumerHistory;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class ConsumeHistoryFragment extends BaseFragment {
   /*消费记录*/
    private int page = 1;
    private ConsumeHistoryAdapter mConsumeHistoryAdapter;
    MyRecyclerView recyclerConsumeHistory;
    Unbinder unbinder;
    public ConsumeHistoryFragment instance;

    SpringView springBookshelfCollect;
    LinearLayout linearContent;

    /**
     * Creates the fragment on the first call and keeps it in instance. Later calls on the same
     * object return that same fragment, never this.
     */
    public ConsumeHistoryFragment newInstance() {
        if (instance == null)
            instance = new ConsumeHistoryFragment();
        return instance;
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consume_history, null);
    }

    /**
     * Each resume refetches page 1, and a successful answer clears the rows loaded before.
     */
    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        userGetMyHistory();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(getActivity());
        // Scrolling is disabled here, so paging depends on the SpringView pull gestures set up in
        // spring().
        mLayoutManager.setScrollEnabled(false);
        recyclerConsumeHistory.setLayoutManager(mLayoutManager);
        mConsumeHistoryAdapter = new ConsumeHistoryAdapter(getActivity());
        recyclerConsumeHistory.setAdapter(mConsumeHistoryAdapter);
        spring();
    }

    /**
     * Wires the pull header and footer to userGetMyHistory. Without a network connection, both
     * gestures just end the animation and show a toast.
     */
    private void spring() {
        springBookshelfCollect.setHeader(new DefaultHeader(getActivity()));
        springBookshelfCollect.setFooter(new DefaultFooter(getActivity()));
        springBookshelfCollect.setType(SpringView.Type.FOLLOW);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                if (isNetWork()) {
                    page = 1;
                    userGetMyHistory();
                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // Treats 10 rows as a full page. For example, 30 rows fetches the next page,
                    // while 27 rows means the last page was short and only shows a toast; an empty
                    // list also passes, because 0 % 10 is 0.
                    if (mConsumeHistoryAdapter.getDataList().size() % 10 == 0) {
                        userGetMyHistory();
                    } else {
                        if (springBookshelfCollect != null) {
                            springBookshelfCollect.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springBookshelfCollect != null) {
                        springBookshelfCollect.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }

                }
            }
        });
    }

    /**
     * Shows the loading dialog and requests consumption history for the current page. page is read
     * again in the callback when the answer arrives.
     */
    private void userGetMyHistory() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // Clearing first means the request carries only the page key.
        net_map.clear();
        net_map.put("page", page + "");
        RxRequestManager.getInstance().getConsumeHistory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String resultData) {
                DebugModel.eLog("消费记录", resultData);
                ConsumerHistory history = JSON.parseObject(resultData, ConsumerHistory.class);
                if (springBookshelfCollect != null) {
                    // The SpringView animation stops for every parsed answer, before the code is
                    // checked.
                    springBookshelfCollect.onFinishFreshAndLoad();
                }
                if (history.getCode() == 1 && history.getMsg().equals("ok")) {
                    // An answer that comes after the views were unbound fills nothing.
                    if (recyclerConsumeHistory == null) return;
                    if (history.getData() != null && history.getData().size() >= 1) {
                        recyclerConsumeHistory.setVisibility(View.VISIBLE);
                        // A first page replaces any existing rows, and later pages are appended.
                        // For example, page 2 with 10 rows adds to the first 10 and sets page to
                        // 3.
                        if (page == 1) {
                            mConsumeHistoryAdapter.clearData();
                        }
                        mConsumeHistoryAdapter.addData(history.getData());
                        page++;
                    } else {
                        // No rows on page 1 hides the list, while no rows on a later page keeps
                        // what is shown and only shows a toast.
                        if (page == 1) {
                            recyclerConsumeHistory.setVisibility(View.GONE);
                        } else {
                            DialogUtils.showToast(getActivity(), "没有更多的消费记录啦");
                        }
                    }
                } else if (history.getCode() == 3) {  // token无效 弹出输入
                    nologin(null);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding uses the view built by super through createViewByInflate.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. The callbacks' null checks on springBookshelfCollect and
        // recyclerConsumeHistory guard responses that arrive after this.
        unbinder.unbind();
    }
}
