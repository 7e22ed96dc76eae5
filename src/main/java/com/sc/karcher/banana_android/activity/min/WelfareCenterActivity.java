/*
 * Screen for daily sign-in rewards. initData fetches the user's sign-in state; a response with
 * data and a day list enables the sign button if today is not yet signed and fills the screen
 * through mySignCourtesy. That method writes the total and splits the seven days into two grids,
 * days 1 to 4 in four columns and days 5 to 7 in three. sign posts a sign-in request and redraws
 * the same views from the returned data. Both requests use the shared net_map, cleared and left
 * empty, and both parse their response with fastjson into UserDoSignData.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.MySignCourtesyAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.DayDataBean;
import com.sc.karcher.banana_android.entitty.UserDoSignData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class WelfareCenterActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout mLinearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView mTextMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView mTextMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout mLinearMainTitleRight;
    @BindView(R.id.top_bg)
    ImageView mTopBg;
    @BindView(R.id.text_dialog_content_plain)
    TextView mTextDialogContentPlain;
    @BindView(R.id.text_dialog_content)
    TextView mTextDialogContent;
    @BindView(R.id.recycler_sign_one)
    MyRecyclerView mRecyclerSignOne;
    @BindView(R.id.recycler_sign_two)
    MyRecyclerView mRecyclerSignTwo;
    @BindView(R.id.sign_text_view)
    TextView mSignTextView;

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        mCustomTitle = "福利中心";
        return R.layout.activity_welfare_center;
    }

    @Override
    protected void initData() {
        getSignInfo();
    }

    /**
     * 获取签到信息
     */
    private void getSignInfo() {
        // Only this request shows the loading dialog; sign posts without it.
        LoadingManager.getInstance().loadingDialogShow(this);
        net_map.clear();
        // net_map stays empty, so this request takes no parameters from it.
        RxRequestManager.getInstance().getUserDoSignInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("签到数据", response);
                UserDoSignData userDoSignData = JSON.parseObject(response, UserDoSignData.class);
                // Nothing is drawn unless both the data and its day list are present; otherwise
                // the user gets a fixed failure toast.
                if (userDoSignData.getData() != null && userDoSignData.getData().getList() != null) {
                    // The button is only ever enabled in this activity. When today is already
                    // signed, it keeps whatever state the layout gives it.
                    if (!userDoSignData.getData().getCur_sign().equals("yes")) {
                        mSignTextView.setEnabled(true);
                    }
                    mySignCourtesy(userDoSignData.getData());
                } else {
                    ToastUtils.getInstance().showToast("获取签到信息失败");
                }
            }
        });
    }

    /**
     * Builds new layout managers and new adapters on every call. A second call, such as after
     * signing, therefore replaces the shown days instead of adding seven more to the old ones.
     */
    private void mySignCourtesy(UserDoSignData.DataBean data) {
        // The total is turned into text with String.valueOf, because it is written as the number's
        // text.
        mTextDialogContent.setText(String.valueOf(data.getTotal()));
        // Four columns for the four entries of days 1 to 4 and three for days 5 to 7, so each
        // group fills exactly one row. Scrolling is turned off on both grids.
        CustomGridLayoutManager customGridLayoutManager = new CustomGridLayoutManager(this, 4);
        CustomGridLayoutManager customGridLayoutManager1 = new CustomGridLayoutManager(this, 3);
        customGridLayoutManager.setScrollEnabled(false);
        customGridLayoutManager1.setScrollEnabled(false);
        mRecyclerSignOne.setLayoutManager(customGridLayoutManager);
        MySignCourtesyAdapter mySignCourtesyAdapter = new MySignCourtesyAdapter(this);
        mRecyclerSignOne.setAdapter(mySignCourtesyAdapter);
        mRecyclerSignTwo.setLayoutManager(customGridLayoutManager1);
        MySignCourtesyAdapter mySignCourtesyAdapter1 = new MySignCourtesyAdapter(this);
        mRecyclerSignTwo.setAdapter(mySignCourtesyAdapter1);

        List<DayDataBean> daysOneToFour = new ArrayList<>();
        List<DayDataBean> daysFiveToSeven = new ArrayList<>();
        // Each dayN object from the response has its day, is_sign and money copied into a new
        // DayDataBean. Days 1 to 4 go to the first list and days 5 to 7 to the second.
        DayDataBean dayDataBean1 = new DayDataBean();
        dayDataBean1.setDay(data.getList().getDay1().getDay());
        dayDataBean1.setIs_sign(data.getList().getDay1().getIs_sign());
        dayDataBean1.setMoney(data.getList().getDay1().getMoney());
        daysOneToFour.add(dayDataBean1);
        DayDataBean dayDataBean2 = new DayDataBean();
        dayDataBean2.setDay(data.getList().getDay2().getDay());
        dayDataBean2.setIs_sign(data.getList().getDay2().getIs_sign());
        dayDataBean2.setMoney(data.getList().getDay2().getMoney());
        daysOneToFour.add(dayDataBean2);
        DayDataBean dayDataBean3 = new DayDataBean();
        dayDataBean3.setDay(data.getList().getDay3().getDay());
        dayDataBean3.setIs_sign(data.getList().getDay3().getIs_sign());
        dayDataBean3.setMoney(data.getList().getDay3().getMoney());
        daysOneToFour.add(dayDataBean3);
        DayDataBean dayDataBean4 = new DayDataBean();
        dayDataBean4.setDay(data.getList().getDay4().getDay());
        dayDataBean4.setIs_sign(data.getList().getDay4().getIs_sign());
        dayDataBean4.setMoney(data.getList().getDay4().getMoney());
        daysOneToFour.add(dayDataBean4);
        DayDataBean dayDataBean5 = new DayDataBean();
        dayDataBean5.setDay(data.getList().getDay5().getDay());
        dayDataBean5.setIs_sign(data.getList().getDay5().getIs_sign());
        dayDataBean5.setMoney(data.getList().getDay5().getMoney());
        daysFiveToSeven.add(dayDataBean5);
        DayDataBean dayDataBean6 = new DayDataBean();
        dayDataBean6.setDay(data.getList().getDay6().getDay());
        dayDataBean6.setIs_sign(data.getList().getDay6().getIs_sign());
        dayDataBean6.setMoney(data.getList().getDay6().getMoney());
        daysFiveToSeven.add(dayDataBean6);
        DayDataBean dayDataBean7 = new DayDataBean();
        dayDataBean7.setDay(data.getList().getDay7().getDay());
        dayDataBean7.setIs_sign(data.getList().getDay7().getIs_sign());
        dayDataBean7.setMoney(data.getList().getDay7().getMoney());
        daysFiveToSeven.add(dayDataBean7);
        mySignCourtesyAdapter.addData(daysOneToFour);
        mySignCourtesyAdapter1.addData(daysFiveToSeven);

        mySignCourtesyAdapter.setOnItemClickListener((int position, View view) -> {

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Posts the sign-in request with the cleared, empty net_map. On a response with data and a day
     * list, the grids and total are redrawn by mySignCourtesy.
     */
    public void sign(View view) {
        net_map.clear();
        RxRequestManager.getInstance().postUserDoSign(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("签到数据", response);
                UserDoSignData userDoSignData = JSON.parseObject(response, UserDoSignData.class);
                // Same check as in getSignInfo, but on failure the toast shows the server's own
                // message, not a fixed text.
                if (userDoSignData.getData() != null && userDoSignData.getData().getList() != null) {
                    mySignCourtesy(userDoSignData.getData());
                } else {
                    ToastUtils.getInstance().showToast(userDoSignData.getMsg());
                }
            }
        });
    }
}
