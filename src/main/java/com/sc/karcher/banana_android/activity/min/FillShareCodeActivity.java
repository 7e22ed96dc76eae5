/*
 * Shows the invite-code entry page from its layout and, when the commit view is tapped, opens the
 * fill-share-code failure dialog without reading any input.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.view.GetDialog;

/**
 * 填写邀请码界面
 */
public class FillShareCodeActivity extends BaseActivity {
    
    LinearLayout mLinearMainTitleLeft;
    TextView mTextMainTitleCenter;
    TextView mTextMainTitleRight;
    LinearLayout mLinearMainTitleRight;
    TextView mCommit;
    
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fill_share_code;
    }
    
    @Override
    protected void initData() {
    
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    /**
     * Only the commit id is handled; any other id passes through the switch with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit:
                GetDialog.getFillShareCodeFailsDialog(this);
                break;
        }
    }
}
