/*
 * Shows a paged list of entries for one area, loaded from the server, with pull-up loading as the
 * only gesture. initData reads area and type from the launching Intent, shows area in the header
 * and requests page 1, then attaches the SpringView listener whose load-more path calls
 * bookgetMore again. bookgetMore sends area, page and a fixed type constant, turns each returned
 * item into a GeneralAdapter.GeneralBean tagged with the Intent's type, and advances page after
 * each non-empty response. An empty first page closes the screen, while an empty later page only
 * shows a toast.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.GeneralAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.ComicRecommedNovelData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * @Function 新书选择分类更多
 */

public class NewBookMoretionActivity extends BaseActivity {
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.recycler_new_book_selection)
    MyRecyclerView recyclerNewBookSelection;
    @BindView(R.id.spring_book_select)
    SpringView springBookSelect;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.text_look_type)
    TextView textLookType;


    /**
     * Holds every entry loaded so far; its size drives the load-more decision.
     */
    private GeneralAdapter selectionAdapter;
    /**
     * Next page to request, starting at 1; incremented only after a response that carried items.
     */
    private int page = 1;
    /**
     * Read from the Intent in initData; it is both shown on screen and sent as the request's area
     * parameter.
     */
    private String area;
    /**
     * initData replaces this empty string with the Intent extra, which is null if the extra is
     * absent. The value is only copied into each bean and is not sent with the request.
     */
    private String type = "";

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_new_book_selection;
    }
    @Override
    protected void initData() {
        area = getIntent().getStringExtra("area");
        type = getIntent().getStringExtra("type");
        textMainTitleCenter.setText("更多");
        textLookType.setText(area);

        CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(NewBookMoretionActivity.this);
        customLinearLayoutManager.setScrollEnabled(false);
        recyclerNewBookSelection.setLayoutManager(customLinearLayoutManager);
        selectionAdapter = new GeneralAdapter(NewBookMoretionActivity.this);
        recyclerNewBookSelection.setAdapter(selectionAdapter);

        bookgetMore();

        spring();
    }


    private void spring() {
        // Only a footer is installed, so only pull-up loading shows an indicator.
        springBookSelect.setFooter(new DefaultFooter(NewBookMoretionActivity.this));
        springBookSelect.setType(SpringView.Type.FOLLOW);
        springBookSelect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                if (isNetWork()) {
                    // Pages are taken to hold 10 entries: a count of 30 leads to another request,
                    // while 34 shows that the last page was short, so only a no-more-data toast
                    // appears.
                    if (selectionAdapter.getDataList().size() % 10 == 0) {
                        bookgetMore();
                    } else {
                        if (springBookSelect != null) {
                            springBookSelect.onFinishFreshAndLoad();

                            DialogUtils.showToast(NewBookMoretionActivity.this,
                                    NewBookMoretionActivity.this.getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    if (springBookSelect != null) {
                        springBookSelect.onFinishFreshAndLoad();

                        DialogUtils.showToast(NewBookMoretionActivity.this,
                                NewBookMoretionActivity.this.getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    //获取更多
    private void bookgetMore() {
        LoadingManager.getInstance().loadingDialogShow(NewBookMoretionActivity.this);
        // net_map is a shared field, so it is cleared before this request's three parameters are
        // added.
        net_map.clear();
        net_map.put("area", area);
        net_map.put("page", "" + page);
        // The type parameter comes from GlobalConstant rather than from the Intent's type field.
        net_map.put("type", GlobalConstant.FICTION_TYPE);
        RxRequestManager.getInstance().postBookGetMore(NewBookMoretionActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("返回更多的漫画列表", s);
                ComicRecommedNovelData novelData = JSON.parseObject(s, ComicRecommedNovelData.class);
                // The footer is closed before branching, so every successful response ends the
                // load gesture.
                if (springBookSelect != null) {
                    springBookSelect.onFinishFreshAndLoad();
                }
                if (novelData.getData() != null && novelData.getData().size() >= 1) {
                    if (page == 1) {
                        selectionAdapter.clearData();
                    }

                    // Each server item is copied into a GeneralBean so the shared GeneralAdapter
                    // can render it; entries are added one at a time, after the page-1 clear.
                    for (ComicRecommedNovelData.DataBean dataBean : novelData.getData()) {
                        selectionAdapter.add(new GeneralAdapter.GeneralBean(dataBean.getId(),
                                dataBean.getCover(), dataBean.getName(), dataBean.getSummary(),
                                dataBean.getCategory(),type));
                    }
                    page++;
                } else {
                    // An empty first page means the area has no entries, so the screen shows a
                    // toast and closes itself; an empty later page keeps the list and leaves page
                    // unchanged.
                    if (page == 1) {
                        DialogUtils.showToast(NewBookMoretionActivity.this, "该分类没有数据哦");
                        NewBookMoretionActivity.this.finish();
                    } else {
                        DialogUtils.showToast(NewBookMoretionActivity.this, "没有更多书籍数据了哦");
                    }
                }
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The title bar's left container closes the screen; the click arrives through the
     * NewBookMoretionActivity_ViewBinding listener.
     */
    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked() {
        finish();
    }
}
