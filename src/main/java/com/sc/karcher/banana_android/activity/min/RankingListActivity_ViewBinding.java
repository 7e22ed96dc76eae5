/*
 * Binds a RankingListActivity's title bar, TabLayout and ViewPager from its root view into the
 * activity's fields. Each lookup fails at once if its id is missing or the view has the wrong
 * type. unbind sets all five fields and the target to null; a second call throws because target is
 * already null.
 */
package com.sc.karcher.banana_android.activity.min;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;

public class RankingListActivity_ViewBinding<T extends RankingListActivity> implements Unbinder {
    protected T target;

    public RankingListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpagerRankingList = Utils.findRequiredViewAsType(source, R.id.viewpager_ranking_list, "field 'viewpagerRankingList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The guard makes unbind callable only once. Any later call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.tabLayout = null;
        target.viewpagerRankingList = null;

        this.target = null;
    }
}
