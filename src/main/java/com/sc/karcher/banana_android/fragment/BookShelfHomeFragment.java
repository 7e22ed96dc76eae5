package com.sc.karcher.banana_android.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;

/**
 * MainActivity's 书架 tab: two pages, 我的书架 (favourites) and 阅读历史 (reading history). Each page
 * has its own 管理 switch for removing books.
 */
public class BookShelfHomeFragment extends BaseFragment {
    TabLayout tabLayout;
    ViewPager viewpagerBookshelf;

    /**
     * Set by selectSec while there is no view yet; the history page is then shown once the view
     * has been created.
     */
    private boolean select_sec;

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_shelf_home, null);
    }

    @Override
    public void initView() {
        // Child fragment manager: the pages live and die with this tab's view.
        ComicDetailsAdapter homePagerAdapter = new ComicDetailsAdapter(getChildFragmentManager());
        // Page order: 0 = collect, 1 = history (selectSec relies on it).
        homePagerAdapter.addFragment(new BookShelfCollectFragment().newInstance(), "我的书架");
        homePagerAdapter.addFragment(new BookShelfHistoryFragment().newInstance(), "阅读历史");
        viewpagerBookshelf.setAdapter(homePagerAdapter);
        tabLayout.setupWithViewPager(viewpagerBookshelf);

        //tablayout 指示器，仅在 android 9.0 以下设置
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // Runs after the pager has restored its own page, so a pending wish wins.
        super.onViewStateRestored(savedInstanceState);
        if (select_sec && viewpagerBookshelf != null) {
            select_sec = false;
            viewpagerBookshelf.setCurrentItem(1, false);
        }
    }

    /**
     * 跳转阅读历史页. May be called before the view exists (MainActivity switches the tab first).
     */
    public void selectSec() {
        if (viewpagerBookshelf != null && viewpagerBookshelf.getAdapter() != null) {
            viewpagerBookshelf.setCurrentItem(1);
        } else {
            select_sec = true;
        }
    }
}
