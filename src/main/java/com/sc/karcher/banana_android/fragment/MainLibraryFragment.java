/*
 * Shows a filterable book library: a category grid filled from the server, a fixed gender row and
 * a fixed sort row drive a paged request whose results fill a list inside a pull-to-load
 * container. The filter state lives in gender_type, category, order_by and page. Each click on an
 * unselected filter updates one of them, resets page to 1 and calls categorybookList, which builds
 * the request from all four. Responses append to the list and advance page, and load-more in
 * spring() requests the next page. Views are bound in onCreateView and cleared in onDestroyView,
 * so the list callback checks for null views before using them.
 */
package com.sc.karcher.banana_android.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.adapter.TypeHomeAllAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetCategoryData;
import com.sc.karcher.banana_android.entitty.BookGetCategoryListData;
import com.sc.karcher.banana_android.entitty.TypeTextBean;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.MyScrollView;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainLibraryFragment extends BaseFragment {
    MyRecyclerView recyclerFourHomeTypeAll;//类型分类

    MyRecyclerView recyclerFourHomeTypeStyle;

    MyRecyclerView recyclerFourHomeTypeStatus;
    View viewTopNext;

    MyRecyclerView recyclerFourHomeTypeContent;
    LinearLayout linearNoHaveCommentsMsg;
    MyScrollView scrollViewMainType;
    SpringView springFourHomeTypeContent;
    View linear_main_home_search;
    Button btnMainHomeRecommend;
    Button btnMainHomeType;
    View allTypeChoose;
    TextView mEditFictionSearch;
    LinearLayout mTabContainer;
    TextView mTextTypeTags;
    private String type = GlobalConstant.FICTION_TYPE;
    /**
     * "0" means no gender filter, and categorybookList then leaves gender_type out of the request;
     * otherwise it holds GlobalConstant.GENDER_BOY or GENDER_GIRL.
     */
    private String gender_type = "0";//男女频道
    /**
     * "0" means all categories and is left out of the request; otherwise it holds the selected
     * category's display name as returned by selectType's request.
     */
    private String category = "0";//全部类型
    /**
     * One of "1", "2" or "3", matching sort row positions 0 to 2; unlike the other filters it is
     * sent on every request.
     */
    private String order_by = "1";//状态
    /**
     * Next page to request: every filter change resets it to 1, and only a non-empty response
     * increments it, so after the first page loads it is 2.
     */
    private int page = 1;
    private TypeHomeAllAdapter genderAdapter;
    private TypeHomeAllAdapter statusAdapter;
    private TypeHomeAllAdapter categoryAdapter;
    private GeneralAdapter contentAdapter;
    /**
     * Optional host callback; only the recommend button calls it.
     */
    private OnScrollListener listener;
    Unbinder unbinder;
    /**
     * Read from the arguments; false hides both the tab row and the search bar.
     */
    private boolean showSearch = true;


    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not resolved against
        // container.
        return inflater.inflate(R.layout.fragment_main_four_home_type_two, null);
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            // type comes from the arguments and is sent with every request and passed to the
            // details screen; without arguments it stays "1".
            type = getArguments().getString("type");
            showSearch = getArguments().getBoolean("showSearch", true);
        }

        if (showSearch) {
            mTabContainer.setVisibility(View.VISIBLE);
            linear_main_home_search.setVisibility(View.VISIBLE);
        } else {
            mTabContainer.setVisibility(View.GONE);
            linear_main_home_search.setVisibility(View.GONE);
        }
        btnMainHomeType.setSelected(true);

        //全部分类
        CustomGridLayoutManager gridLayoutManager = new CustomGridLayoutManager(getActivity(), 4);
        // Four columns, with scrolling turned off on this grid's layout manager; the content list
        // below does the same.
        gridLayoutManager.setScrollEnabled(false);
        recyclerFourHomeTypeAll.setLayoutManager(gridLayoutManager);
        categoryAdapter = new TypeHomeAllAdapter(getActivity(), 0);
        recyclerFourHomeTypeAll.setAdapter(categoryAdapter);
        // Starts the asynchronous category request; the grid stays empty until the response
        // arrives, so the performClick below finds no items to unmark.
        selectType();

        // Selecting "all": unmarks the selected category (flag_type 1 is selected, 2 unselected),
        // resets category to "0" and reloads from page 1.
        allTypeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTypeChoose.setSelected(true);
                for (int i = 0; i < categoryAdapter.getDataList().size(); i++) {
                    if (categoryAdapter.getDataList().get(i).getFlag_type() == 1) {
                        categoryAdapter.getDataList().get(i).setFlag_type(2);
                        categoryAdapter.notifyItemChanged(i);

                    }
                }
                category = "0";
                page = 1;
                categorybookList();
            }
        });
        // Runs the handler once at startup, which marks "all" and issues the first list request
        // with the default filters.
        allTypeChoose.performClick();
        // Only unselected items (flag_type 2) react. Tapping the already selected category again
        // neither reloads nor clears it, though it still unmarks "all".
        categoryAdapter.setOnItemClickListener((position, v) -> {
            allTypeChoose.setSelected(false);
            if (categoryAdapter.getDataList().get(position).getFlag_type() == 2) {
                //之前还有选中改为未选中
                for (int i = 0; i < categoryAdapter.getDataList().size(); i++) {
                    if (categoryAdapter.getDataList().get(i).getFlag_type() == 1) {
                        categoryAdapter.getDataList().get(i).setFlag_type(2);
                        categoryAdapter.notifyItemChanged(i);

                    }
                }
                //类型点击后
                categoryAdapter.getDataList().get(position).setFlag_type(1);
                categoryAdapter.notifyItemChanged(position);
                // The item's name, not its id, becomes the category parameter.
                category = categoryAdapter.getDataList().get(position).getName();
                page = 1;
                categorybookList();


            }
        });
        //类型
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        recyclerFourHomeTypeStyle.setLayoutManager(linearLayoutManager);
        genderAdapter = new TypeHomeAllAdapter(getActivity(), 1);
        recyclerFourHomeTypeStyle.setAdapter(genderAdapter);
        // Fills the row synchronously with three items, the first marked selected to match the
        // default gender_type "0".
        getType(2);
        genderAdapter.setOnItemClickListener((position, v) -> {
            if (genderAdapter.getDataList().get(position).getFlag_type() == 2) {
                //点击的时候之前状态变为未选中
                for (int i = 0; i < genderAdapter.getDataList().size(); i++) {
                    if (genderAdapter.getDataList().get(i).getFlag_type() == 1) {
                        genderAdapter.getDataList().get(i).setFlag_type(2);
                        genderAdapter.notifyItemChanged(i);
                    }
                }
                genderAdapter.getDataList().get(position).setFlag_type(1);
                genderAdapter.notifyItemChanged(position);
                // Positions follow the order built in getType(2): 0 all, 1 boys, 2 girls.
                if (position == 0) {
                    gender_type = "0";
                } else if (position == 1) {
                    gender_type = GlobalConstant.GENDER_BOY;
                } else if (position == 2) {
                    gender_type = GlobalConstant.GENDER_GIRL;
                }

                page = 1;
                categorybookList();
            }
        });
        //状态
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getActivity(), OrientationHelper.HORIZONTAL, false);
        recyclerFourHomeTypeStatus.setLayoutManager(linearLayoutManager2);
        statusAdapter = new TypeHomeAllAdapter(getActivity(), 1);
        recyclerFourHomeTypeStatus.setAdapter(statusAdapter);
        // Three sort items; the first is marked selected to match the default order_by "1".
        getType(3);
        statusAdapter.setOnItemClickListener((position, v) -> {
            if (statusAdapter.getDataList().get(position).getFlag_type() == 2) {
                //点击的时候之前状态变为未选中
                for (int i = 0; i < statusAdapter.getDataList().size(); i++) {
                    if (statusAdapter.getDataList().get(i).getFlag_type() == 1) {
                        statusAdapter.getDataList().get(i).setFlag_type(2);
                        statusAdapter.notifyItemChanged(i);
                    }
                }
                statusAdapter.getDataList().get(position).setFlag_type(1);
                statusAdapter.notifyItemChanged(position);
                // Position 0, 1 or 2 maps to order_by "1", "2" or "3".
                if (position == 0) {
                    order_by = "1";
                } else if (position == 1) {
                    order_by = "2";
                } else if (position == 2) {
                    order_by = "3";
                }
                page = 1;
                categorybookList();
            }
        });
        //内容列表
        CustomLinearLayoutManager linearLayoutManager1 = new CustomLinearLayoutManager(getActivity());
        linearLayoutManager1.setScrollEnabled(false);
        recyclerFourHomeTypeContent.setLayoutManager(linearLayoutManager1);
        contentAdapter = new GeneralAdapter(getActivity());
        recyclerFourHomeTypeContent.setAdapter(contentAdapter);
        // Opens the details screen with the clicked book's id and this fragment's type; the cast
        // holds because categorybookList adds only GeneralBean items.
        contentAdapter.setOnItemClickListener((position, v) -> {
            GeneralAdapter.GeneralBean generalBean = (GeneralAdapter.GeneralBean) contentAdapter.getDataList().get(position);
            FictionAndComicDetailsActivity.skipToThe(getActivity(), generalBean.id, type);
        });

        // Opens search with GlobalConstant.FICTION_TYPE whatever the type argument is; intent_map
        // is a reused field, so it is cleared first.
        linear_main_home_search.setOnClickListener(v -> {
            intent_map.clear();
            intent_map.put("type", GlobalConstant.FICTION_TYPE);
            DialogUtils.switchTo(getActivity(), SearchForBookActivity.class, intent_map);

        });

        // Only notifies the host through listener with 1; without a listener the click is ignored.
        btnMainHomeRecommend.setOnClickListener(v -> {
            if (listener != null) {
                listener.onScroll(1);

            }
        });
    }


    //获取分类
    private void selectType() {
        // net_map is a field that categorybookList also rebuilds, so each request clears it before
        // filling it.
        net_map.clear();
        net_map.put("type", type);
        Log.e("type", type);
        RxRequestManager.getInstance().getBookGetCategory(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String string) {
                Log.e("获取分类数据", string);
                BookGetCategoryData bookGetCategoryData = JSON.parseObject(string, BookGetCategoryData.class);

                // Each returned category string becomes an unselected item with id i+1, so the
                // first category gets id 1.
                List<TypeTextBean> typeTextBeans = new ArrayList<>();
                if (bookGetCategoryData.getData() == null || bookGetCategoryData.getData().size() < 1) {

                } else {
                    if (bookGetCategoryData.getData() != null && bookGetCategoryData.getData().size() >= 1) {
                        for (int i = 0; i < bookGetCategoryData.getData().size(); i++) {
                            TypeTextBean typeTextBean = new TypeTextBean();
                            typeTextBean.setId(i + 1);
                            typeTextBean.setName(bookGetCategoryData.getData().get(i));
                            typeTextBean.setFlag_type(2);
                            typeTextBeans.add(typeTextBean);
                        }
                    }
                    categoryAdapter.clearData();
                    categoryAdapter.addData(typeTextBeans);
                }
                // Runs on both branches, so the grid ends up holding exactly the parsed items, or
                // nothing when data was null or empty.
                categoryAdapter.clearData();
                categoryAdapter.addData(typeTextBeans);
            }


        });
    }

    //获取状态等类型
    private void getType(int type) {

        // The int parameter type shadows the String field here. Only 2 (gender row) and 3 (sort
        // row) add items; other values do nothing.
        switch (type) {
            case 2://男女频道
                List<TypeTextBean> typeTextBeans = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    TypeTextBean typeTextBean = new TypeTextBean();
                    typeTextBean.setId(i);
                    if (i == 0) {
                        typeTextBean.setName("全部");
                        typeTextBean.setFlag_type(1);
                    } else if (i == 1) {
                        typeTextBean.setName("男生频道");
                        typeTextBean.setFlag_type(2);
                    } else {
                        typeTextBean.setName("女生频道");
                        typeTextBean.setFlag_type(2);
                    }
                    typeTextBeans.add(typeTextBean);
                }
                // Appends without clearing, so a second call for the same row would add three more
                // items.
                genderAdapter.addData(typeTextBeans);

                break;
            case 3:
                List<TypeTextBean> typeTextBeans3 = new ArrayList<>();
                for (int i = 0; i < 3; i++) {
                    TypeTextBean typeTextBean = new TypeTextBean();
                    typeTextBean.setId(i);
                    if (i == 0) {
                        typeTextBean.setName("最热");
                        typeTextBean.setFlag_type(1);
                    } else if (i == 1) {
                        typeTextBean.setName("最新");
                        typeTextBean.setFlag_type(2);
                    } else {
                        typeTextBean.setName("完结");
                        typeTextBean.setFlag_type(2);
                    }
                    typeTextBeans3.add(typeTextBean);
                }
                statusAdapter.addData(typeTextBeans3);
                break;
        }
    }

    /**
     * Implemented by the host to react to the recommend button; the only call here passes 1.
     */
    public interface OnScrollListener {
        void onScroll(int scrollHeight);
    }

    /**
     * Shows the loading dialog, builds the request from the filter fields and page, and on success
     * fills the list or shows the empty state. Example: gender_type "0", category "0", order_by
     * "2" and page 1 send only type, page "1" and orderby "2".
     */
    public void categorybookList() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        net_map.clear();
        net_map.put("type", type);
        if (!gender_type.equals("0")) {
            net_map.put("gender_type", gender_type);
        }
        net_map.put("page", page + "");
        net_map.put("orderby", order_by);
        if (!category.equals("0")) {
            net_map.put("category", category);
        }
        RxRequestManager.getInstance().getBookGetCategoryBookList(getActivity(), net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {

            @Override
            public void onSuccessResponse(String string) {
                DebugModel.eLog("分类书籍列表", string);
                BookGetCategoryListData bookGetCategoryListData = JSON.parseObject(string, BookGetCategoryListData.class);

                // Ends the pull-to-load animation first. The view fields are null once
                // onDestroyView has run unbind, hence the null checks.
                if (springFourHomeTypeContent != null) {
                    springFourHomeTypeContent.onFinishFreshAndLoad();
                }
                // Such a response fills neither the list nor its empty view.
                if (linearNoHaveCommentsMsg == null) return;
                // With null or empty data, page 1 shows the empty view; later pages keep the list
                // and only report that nothing more came.
                if (bookGetCategoryListData.getData() == null || bookGetCategoryListData.getData().size() < 1) {
                    if (page == 1) {//第一次请求就没有数据
                        linearNoHaveCommentsMsg.setVisibility(View.VISIBLE);
                        recyclerFourHomeTypeContent.setVisibility(View.GONE);
                    } else {
                        DialogUtils.showToast(getActivity(), "没有更多数据啦~");
                    }
                } else {
                    linearNoHaveCommentsMsg.setVisibility(View.GONE);
                    recyclerFourHomeTypeContent.setVisibility(View.VISIBLE);
                    if (page == 1) {//第一次进来清空
                        contentAdapter.clearData();
                    }
                    for (BookGetCategoryListData.DataBean dataBean : bookGetCategoryListData.getData()
                    ) {
                        GeneralAdapter.GeneralBean generalBean = new GeneralAdapter.GeneralBean(
                                dataBean.getId(),
                                dataBean.getCover(),
                                dataBean.getName(),
                                dataBean.getSummary(),
                                dataBean.getCategory(),type
                        );
                        contentAdapter.add(generalBean);
                    }
                    // Advances only after items were added, so an empty response leaves page
                    // unchanged for the next load-more.
                    page++;
                }

            }
        });
    }

    @Override
    public void initData() {
        // Only sets up load-more; the first list request is started from initView.
        spring();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.listener = listener;
    }

    /**
     * 刷新
     */
    private void spring() {
        springFourHomeTypeContent.setFooter(new DefaultFooter(getActivity()));
        springFourHomeTypeContent.setType(SpringView.Type.FOLLOW);
        // onRefresh is empty, so pulling down fetches nothing; only load-more requests data.
        springFourHomeTypeContent.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // A list size that is a multiple of 10 is taken as a full last page, so
                    // another page is requested. Example: 20 items request the next page, while 23
                    // show the no-more-data toast. An empty list (0) also passes and sends a
                    // request.
                    if (contentAdapter.getDataList().size() % 10 == 0) {
                        categorybookList();
                    } else {
                        if (springFourHomeTypeContent != null) {
                            springFourHomeTypeContent.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    // Without network the footer is closed at once and a message is shown instead
                    // of a request.
                    if (springFourHomeTypeContent != null) {
                        springFourHomeTypeContent.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind fills the view fields through MainLibraryFragment_ViewBinding; the
        // Unbinder is kept so onDestroyView can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views, which is what the null checks in categorybookList's callback
        // detect when a response arrives after this.
        unbinder.unbind();
    }
}
