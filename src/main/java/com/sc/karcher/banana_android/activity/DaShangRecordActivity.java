/*
 * Shows the reward records of one book in a RecyclerView. initData reads the NewBookInfoData that
 * startDaShangRecordActivity put under "data". Only when that object and its inner data are
 * present does it build an empty adapter and then request the list. The order matters because the
 * network callback writes into dashangRecordAdapter. getRewardList sends the book id with page 1
 * and limit 1000, parses the reply with fastjson, and hands the records to the adapter when the
 * code is 1.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.DashangRecordAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.RecordGiftsData;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaShangRecordActivity extends BaseActivity {
    /**
     * These view fields are assigned by DaShangRecordActivity_ViewBinding's constructor and set to
     * null by its unbind. initData reads textMainTitleCenter and rvContent, so binding must come
     * first.
     */
    ImageView icTitleHome;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    SpringView refresh;
    RecyclerView rvContent;
    LinearLayout linearMainTitleLeft;
    private DashangRecordAdapter dashangRecordAdapter;
    /**
     * Set once in initData from the launching intent. getRewardList dereferences it without
     * checking again.
     */
    private NewBookInfoData infoData;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_dashang_record;
    }

    private List<String> datas = new ArrayList<>();

    @Override
    protected void initData() {
        infoData = getIntent().getParcelableExtra("data");
        textMainTitleCenter.setText("打赏记录");
        // Both checks guard getRewardList, which reads infoData.getData().getId(). When either is
        // null, only a toast appears and no adapter or request is set up.
        if (infoData == null || infoData.getData() == null) {
            ToastUtils.getInstance().showToast("未取到打赏记录");
        } else {
            initRecyclerView();
            loadData();
        }
    }

    /**
     * The adapter starts with an empty list, so the screen stays blank until the response's
     * setNewData replaces the contents.
     */
    private void initRecyclerView() {
        //recyclerview布局模式
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //创建适配器
        dashangRecordAdapter = new DashangRecordAdapter(new ArrayList<>());
        //设置布局管理器
        rvContent.setLayoutManager(layoutManager);
        //设置适配器

        rvContent.setAdapter(dashangRecordAdapter);
    }

    private void loadData() {

        getRewardList();
    }

    /**
     * Activity跳转
     */
    public static void startDaShangRecordActivity(Context context, NewBookInfoData data) {
        // The key "data" must match the one initData passes to getParcelableExtra, or infoData
        // comes back null and only the toast appears.
        Intent intent = new Intent(context, DaShangRecordActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    /**
     * 获取打赏列表
     */
    private void getRewardList() {
        Map<String, String> map = new HashMap<>();
        // Only reached after initData's null checks on infoData and infoData.getData().
        map.put("book_id", infoData.getData().getId());
        // A single request for page 1 with limit 1000, so at most 1000 records are shown and no
        // further page is ever asked for.
        map.put("page", "1");
        map.put("limit", "1000");
        RxRequestManager.getInstance().getNetData(this, "Book/getRewardList", map, new BaserxManager.INetCallBack() {
            @Override
            public void onProgress(int i, String result) {

            }

            @Override
            public void onNetError() {

            }

            @Override
            public void onSuccessResponse(String s) {
                RecordGiftsData data = JSON.parseObject(s, RecordGiftsData.class);
                // Only code 1 counts as success; any other code leaves the adapter untouched.
                if (data.getCode() == 1) {
                    if (data.getData().size() == 0) {
                        // For a reply with zero records, the empty layout is attached before
                        // setNewData, so the adapter shows it instead of a blank list.
                        dashangRecordAdapter.setEmptyView(R.layout.empty_big_view, rvContent);
                    }
                    dashangRecordAdapter.setNewData(data.getData());
                }
            }

            @Override
            public void onFailed(String result) {

            }

            @Override
            public void onFinallyMethod() {

            }
        });
    }
}
