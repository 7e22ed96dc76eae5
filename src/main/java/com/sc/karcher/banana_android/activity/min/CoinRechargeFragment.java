/*
 * Shows the user's recharge history as a paged list inside a SpringView. onResume and a pull-down
 * refresh reset page to 1 and call userGetMyHistory. A pull-up asks for the next page only when
 * the adapter holds a whole multiple of 10 rows. The network callback fills or clears the adapter,
 * advances page and ends the pull animation, so page and the adapter are state shared between the
 * pull listener and that callback. The views are set by ButterKnife in onCreateView and set to
 * null in onDestroyView.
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
import com.sc.karcher.banana_android.adapter.RechargeHistoryAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.RechargeHistory;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class CoinRechargeFragment extends BaseFragment {
    /**
     * Number of the next page to request. It starts at 1, goes back to 1 on every resume and
     * refresh, and grows by one only after a page arrives with at least one row.
     */
    private int page = 1;
    private RechargeHistoryAdapter mRechargeHistoryAdapter;
    MyRecyclerView recyclerConsumeHistory;
    Unbinder unbinder;
    public CoinRechargeFragment instance;

    SpringView springBookshelfCollect;
    LinearLayout linearContent;

    /**
     * Returns the fragment kept in this object's instance field, creating and storing a new one on
     * the first call; the object returned is not the one the method is called on.
     */
    public CoinRechargeFragment newInstance() {
        if (instance == null)
            instance = new CoinRechargeFragment();
        return instance;
    }

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consume_history, null);
    }

    /**
     * Reloads from the first page each time the fragment resumes, so coming back to it drops any
     * later pages and shows page 1 again.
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
        // Scrolling is switched off here. Refresh and paging come only from the SpringView pull
        // gestures set up in spring().
        mLayoutManager.setScrollEnabled(false);
        recyclerConsumeHistory.setLayoutManager(mLayoutManager);
        mRechargeHistoryAdapter = new RechargeHistoryAdapter(getActivity());
        recyclerConsumeHistory.setAdapter(mRechargeHistoryAdapter);
        spring();
    }

    /**
     * Sets up the pull header and footer: refresh restarts at page 1 and load-more continues from
     * the current page. With no network, both only end the pull animation and show a toast.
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
                    // A full page is taken to hold 10 rows, so only a count that is a multiple of
                    // 10 can have more. For example, 20 rows requests the next page and 23 rows
                    // shows the no-more-data toast; 0 rows also passes the check and requests the
                    // current page.
                    if (mRechargeHistoryAdapter.getDataList().size() % 10 == 0) {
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
     * Shows the loading dialog and requests the recharge history for the current page. The
     * callback reads page again when the answer arrives, not the value it had when the request was
     * sent.
     */
    private void userGetMyHistory() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // net_map is inherited and is not cleared here, so any keys already in it go out with the
        // page number.
        net_map.put("page", page + "");
        RxRequestManager.getInstance().getRechargeHistory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String resultData) {
                DebugModel.eLog("消费记录", resultData);
                RechargeHistory history = JSON.parseObject(resultData, RechargeHistory.class);
                if (springBookshelfCollect != null) {
                    // The pull animation is ended for every parsed answer, whatever its code.
                    springBookshelfCollect.onFinishFreshAndLoad();
                }
                if (history.getCode() == 1 && history.getMsg().equals("ok")) {
                    // An answer that comes after the views were unbound fills nothing.
                    if (recyclerConsumeHistory == null) return;
                    if (history.getData() != null && history.getData().size() >= 1) {
                        recyclerConsumeHistory.setVisibility(View.VISIBLE);
                        // Page 1 replaces the list and later pages append to it. For example,
                        // after a refresh page is 1, so the old rows are cleared, 10 new rows are
                        // added and page becomes 2.
                        if (page == 1) {
                            mRechargeHistoryAdapter.clearData();
                        }
                        mRechargeHistoryAdapter.addData(history.getData());
                        page++;
                    } else {
                        // An empty first page hides the list. An empty later page keeps the rows
                        // already shown and only shows a toast.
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
        // Binding needs the view returned by super, which comes from createViewByInflate.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views are null after this. The null checks on springBookshelfCollect and
        // recyclerConsumeHistory in the callbacks cover responses that arrive later.
        unbinder.unbind();
    }
}
