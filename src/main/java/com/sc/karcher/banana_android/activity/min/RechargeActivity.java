/*
 * Hosts a ReChargeFragment in the fragment_container frame, built from the Intent's "book_id"
 * extra, which is null if the extra is missing. No title is set for this screen.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;

import butterknife.BindView;

/**
 * 充值页面
 */

public class RechargeActivity extends BaseActivity {
    @BindView(R.id.fragment_container)
    FrameLayout mFragmentContainer;

    @Override
    protected void initData() {
        // The fragment is added with add, not replace, once per initData call.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container,
                ReChargeFragment.newInstance(getIntent().getStringExtra("book_id"))).commit();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_recharge;
    }
}
