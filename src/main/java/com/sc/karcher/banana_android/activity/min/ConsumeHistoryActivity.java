/*
 * Hosts two tabs, consumption history and recharge history, each a fragment in a ViewPager that is
 * linked to a TabLayout. onCreate binds the views, builds the pager adapter with both fragments
 * and their titles, and then ties the tabs to the pager. onDestroy releases the bindings after the
 * superclass has run its own teardown.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConsumeHistoryActivity extends BaseActivity {
    /*消费记录*/
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    private ConsumeHistoryFragment mConsumeHistoryFragment;
    private CoinRechargeFragment mCoinRechargeFragment;
    TabLayout tabLayout;
    Unbinder unbinder;
    ViewPager viewpagerBookshelf;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound ids belong to the activity_consume_history layout named in
        // getContentViewResId, and the view fields can be used only after this call.
        unbinder = ButterKnife.bind(this);
        textMainTitleCenter.setText("消费记录");

        List<String> title = new ArrayList<>();
        title.add("消费记录");
        title.add("充值记录");
        ConsumeAdapter mConsumeAdapter = new ConsumeAdapter(getSupportFragmentManager());
        mCoinRechargeFragment = new CoinRechargeFragment();
        // The pager gets the fragment that newInstance returns, a new object distinct from the one
        // built on the line before.
        mCoinRechargeFragment = mCoinRechargeFragment.newInstance();
        mConsumeHistoryFragment = new ConsumeHistoryFragment();
        mConsumeHistoryFragment = mConsumeHistoryFragment.newInstance();
        // Fragments and titles are added in the same order, so pager position 0 is consumption
        // history and position 1 is recharge history.
        mConsumeAdapter.addFragment(mConsumeHistoryFragment, title.get(0));
        mConsumeAdapter.addFragment(mCoinRechargeFragment, title.get(1));  // 充值币记录
        viewpagerBookshelf.setAdapter(mConsumeAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(title.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(title.get(1)));
        // setupWithViewPager rebuilds the tabs from the pager adapter and replaces the two tabs
        // added above, so the labels shown come from the adapter's page titles.
        tabLayout.setupWithViewPager(viewpagerBookshelf);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Posted so that it runs after the tab views have been laid out. From Android P on,
            // this call is skipped.
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }
        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        // Sets the inherited title fields as a side effect before returning the layout id.
        mShowTitleHomeIcon = true;
        mCustomTitle = "消费记录";
        return R.layout.activity_consume_history;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }



}
