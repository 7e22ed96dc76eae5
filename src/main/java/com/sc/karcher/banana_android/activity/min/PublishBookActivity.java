/*
 * Shows a paged list of published books, filtered by the type, gender and over_type values passed
 * in the Intent. initData sets up the list with a GeneralAdapter, loads page 1, and then installs
 * the pull-up footer. Each load builds a request from the shared net_map with over_type, type,
 * gender_type and page. The response's beans go straight into the adapter after each is given the
 * activity's type, and then page advances. Pull-up asks for more only while the row count is a
 * multiple of 10. An empty first page closes the activity.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.PublishBeanData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

import butterknife.BindView;

public class PublishBookActivity extends BaseActivity {
    /**
     * initData replaces these defaults with Intent extras, so any extra that is missing leaves its
     * field null.
     */
    private String type = GlobalConstant.FICTION_TYPE;
    private String genderType = GlobalConstant.GENDER_BOY;
    private String over_type = "1";
    /**
     * The next page to request. It goes up only after a non-empty response, so an empty or failed
     * load asks for the same page again.
     */
    private int page = 1;
    private GeneralAdapter publishBookAdapter;
    @BindView(R.id.recycler_publish_more)
    MyRecyclerView recyclerPublishMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "出版";
        mShowTitleHomeIcon = true;
        return R.layout.activity_new_plublish;
    }

    @Override
    protected void initData() {
        genderType = getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");
        over_type = getIntent().getStringExtra("over_type");
        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(this);
        linearLayoutManager.setScrollEnabled(false);
        recyclerPublishMore.setLayoutManager(linearLayoutManager);
        publishBookAdapter = new GeneralAdapter(this);
        recyclerPublishMore.setAdapter(publishBookAdapter);
        // Page 1 is loaded before the listener is installed; pull-up only fetches pages 2 and
        // later.
        bookgetMore();
        spring();
    }

    private void spring() {
        springFeaturedMore.setFooter(new DefaultFooter(this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            // Pull-down is ignored; only the footer is set, so only pull-up has an effect.
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Worked example: 20 rows gives 20 % 10 == 0, so the next page is requested; 23
                // rows gives 3, so the code treats the list as complete and shows the no-more-data
                // toast instead.
                if (isNetWork()) {
                    //当总数无法被10整除时上拉加载不执行操作
                    if (publishBookAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else if (springFeaturedMore != null) {
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(PublishBookActivity.this, getString(R.string.no_hve_data));
                    }
                } else if (springFeaturedMore != null) {
                    springFeaturedMore.onFinishFreshAndLoad();
                    DialogUtils.showToast(PublishBookActivity.this, getString(R.string.no_net_msg));
                }
            }
        });
    }

    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is shared with the base class and reused by each request, so it is cleared
        // before this request's keys are added.
        net_map.clear();
        net_map.put("over_type", over_type);
        net_map.put("type", type);
        net_map.put("gender_type", genderType);
        net_map.put("page", page + "");

        RxRequestManager.getInstance().getPublishBook(PublishBookActivity.this, net_map,
                Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String response) {
                        DebugModel.eLog("返回更多书籍数据", response);
                        PublishBeanData bookData = JSON.parseObject(response, PublishBeanData.class);
                        // The footer animation ends on every successful reply, whether or not it
                        // held data.
                        if (springFeaturedMore != null) {
                            springFeaturedMore.onFinishFreshAndLoad();
                        }
                        if (bookData.getData() != null && bookData.getData().size() >= 1) {
                            // Only the first page replaces the adapter contents; later pages are
                            // appended.
                            if (page == 1) {
                                publishBookAdapter.clearData();
                            }
                            // The response entries are already adapter beans, so the only change
                            // before adding them is to overwrite each one's type with the
                            // activity's type.
                            for (GeneralAdapter.GeneralBean bean : bookData.getData()) {
                                bean.type = type;
                            }
                            publishBookAdapter.addData(bookData.getData());
                            page++;
                        } else if (page == 1) {
                            DialogUtils.showToast(PublishBookActivity.this, "该分类没有数据哦");
                            PublishBookActivity.this.finish();
                        } else {
                            DialogUtils.showToast(PublishBookActivity.this, "没有更多书籍数据了哦");
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
