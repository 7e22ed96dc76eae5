/*
 * Lists the books of one area page by page and opens a book's detail page when it is tapped. The
 * area name, gender type and content type come from the launching Intent and are sent with every
 * request, along with the current page. bookgetMore loads the first page during initData and each
 * later page on pull-up. page advances only after a non-empty result, and the first page clears
 * the adapter before its books are added.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.FictionHotBoutiqueApadter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

public class AreaMoreActivity extends BaseActivity {
    MyRecyclerView recyclerFeaturedMore;
    SpringView springFeaturedMore;
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    TextView textLookType;
    private String areaName;
    private FictionHotBoutiqueApadter hotBoutiqueAdapter;
    private String genderType = "";
    private int page = 1;
    /**
     * Defaults to the fiction type, but initData overwrites it with the Intent's "type" extra,
     * which is null if the caller omits it.
     */
    private String type = GlobalConstant.FICTION_TYPE;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_featured_more;
    }

    @Override
    protected void initData() {
        areaName = getIntent().getStringExtra("area");
        genderType = getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");
        textMainTitleCenter.setText(areaName);
        textLookType.setText(areaName);

        linearMainTitleLeft.setOnClickListener(view -> finish());
        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(AreaMoreActivity.this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerFeaturedMore.setLayoutManager(customLinearLayoutManager);
        hotBoutiqueAdapter = new FictionHotBoutiqueApadter(AreaMoreActivity.this);
        recyclerFeaturedMore.setAdapter(hotBoutiqueAdapter);
        hotBoutiqueAdapter.setType_flag(2);
        hotBoutiqueAdapter.setOnItemClickListener((i, view) -> {
            // The tapped position indexes the adapter's current list, and the book opens with the
            // same type that was used for loading.
            FictionAndComicDetailsActivity.skipToThe(AreaMoreActivity.this, hotBoutiqueAdapter.getDataList().get(i).getId(), type);
        });

        bookgetMore();
        spring();
    }

    private void spring() {
        springFeaturedMore.setFooter(new DefaultFooter(AreaMoreActivity.this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // A list whose size is a multiple of 10 is taken to have filled every page so
                    // far, so another page is requested. For example, 20 books requests the next
                    // page, while 17 means the last page was short and loading stops. An exact
                    // multiple on the final page leads to one extra request that returns nothing.
                    if (hotBoutiqueAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        // The null check covers the view having been cleared by unbind before this
                        // callback runs.
                        if (springFeaturedMore != null) {
                            springFeaturedMore.onFinishFreshAndLoad();
                            DialogUtils.showToast(AreaMoreActivity.this, getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springFeaturedMore != null) {
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(AreaMoreActivity.this, getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogShow(AreaMoreActivity.this);
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        net_map.put("page", page + "");
        net_map.put("area", areaName);

        RxRequestManager.getInstance().postBookGetMore(AreaMoreActivity.this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String data) {
                DebugModel.eLog("返回更多书籍数据", data);
                BookGetRecommedNovelData bookGetRecommedNovelData = JSON.parseObject(data, BookGetRecommedNovelData.class);

                // The pull is finished before any branch, including the empty one, so the footer
                // does not stay in its loading state.
                if (springFeaturedMore != null) {
                    springFeaturedMore.onFinishFreshAndLoad();
                }
                if (bookGetRecommedNovelData.getData() == null || bookGetRecommedNovelData.getData().size() < 1) {
                    // An empty first page means the area has no books at all, so the screen
                    // closes; an empty later page only reports the end.
                    if (page == 1) {
                        DialogUtils.showToast(AreaMoreActivity.this, "该分类没有数据哦");
                        finish();
                    } else {
                        DialogUtils.showToast(AreaMoreActivity.this, "没有更多书籍数据了哦");
                    }
                    return;
                }
                if (page == 1) {
                    hotBoutiqueAdapter.clearData();
                }
                hotBoutiqueAdapter.addData(bookGetRecommedNovelData.getData());
                // page increments only here, after data was added, so an empty response leaves the
                // same page to be requested on the next pull.
                page++;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
