/*
 * Hosts a MainLibraryFragment under the title "书库", with the fragment's search hidden. initData
 * passes the Intent's "type" extra to the fragment as its "type" argument, then adds the fragment
 * to the container view with add rather than replace.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;

import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.MainLibraryFragment;

/**
 * 书库activity
 */
public class MainLibraryActivity extends BaseActivity {
    /**
     * Replaced in initData by the Intent extra, which is null if the extra is missing.
     */
    private String type = GlobalConstant.FICTION_TYPE;

    @Override
    protected int getContentViewResId() {
        mCustomTitle = "书库";
        mShowTitleHomeIcon = true;
        return R.layout.activity_main_library;
    }

    @Override
    protected void initData() {
        type = this.getIntent().getStringExtra("type");
        MainLibraryFragment mainLibraryFragment = new MainLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showSearch", false);
        bundle.putString("type", type);
        mainLibraryFragment.setArguments(bundle);

        getSupportFragmentManager().beginTransaction().add(R.id.container, mainLibraryFragment).commit();
    }
}
