/*
 * Backs a ViewPager with two parallel lists that addFragment always grows together, so page i
 * shows fragments[i] under titles[i]. getCount is the fragment count, and a position outside it
 * throws from the list. Nothing here tells the pager about later additions, so pages are meant to
 * be added before the adapter is attached.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消费记录页的 ViewPager 适配器：页面和标题按 addFragment 的顺序排列
 */
public class ConsumeAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public ConsumeAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
