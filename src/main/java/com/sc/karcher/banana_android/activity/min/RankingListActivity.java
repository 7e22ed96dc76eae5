/*
 * Shows four ranking tabs: 热销, 新书, 收藏 and 点击. Each tab is a RankingListFragment given the same
 * type and gender_type from the Intent, plus a flag from "1" to "4" that matches its position. The
 * fragments go into a ComicDetailsAdapter on a ViewPager, and the TabLayout is linked to the
 * pager. On versions before Android P, the tab indicator is adjusted once the tabs have been laid
 * out.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.fragment.RankingListFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class RankingListActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.viewpager_ranking_list)
    ViewPager viewpagerRankingList;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    /**
     * Both are replaced in initData by Intent extras. The gender extra's key here is
     * "gender_type", not the "genderType" used by the list activities.
     */
    private String gender_type = GlobalConstant.GENDER_BOY;
    private String type = GlobalConstant.FICTION_TYPE;

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initData() {
        // The title is set on the bound view here rather than through mCustomTitle.
        textMainTitleCenter.setText("排行榜");
        tabLayout = findViewById(R.id.tabLayout);
        viewpagerRankingList = findViewById(R.id.viewpager_ranking_list);
        // With a limit of 3 and four pages, every page stays within reach of any other, so all
        // four fragments stay alive while tabs switch.
        viewpagerRankingList.setOffscreenPageLimit(3);
        // The title bar's left area acts as back and closes the screen.
        linearMainTitleLeft.setOnClickListener(view -> finish());
        type = getIntent().getStringExtra("type");
        gender_type = getIntent().getStringExtra("gender_type");

        List<String> tagList = new ArrayList<>();
        tagList.add("热销");
        tagList.add("新书");
        tagList.add("收藏");
        tagList.add("点击");
        ComicDetailsAdapter adapter = new ComicDetailsAdapter(getSupportFragmentManager());

        // The flag is what tells each fragment which ranking it shows: "1" goes with the first tab
        // title, "2" with the second, and so on.
        RankingListFragment rankingListFragment1 = new RankingListFragment().newInstance();
        rankingListFragment1.setType(type);
        rankingListFragment1.setGender_type(gender_type);
        rankingListFragment1.setFlag("1");
        adapter.addFragment(rankingListFragment1, tagList.get(0));

        RankingListFragment rankingListFragment2 = new RankingListFragment().newInstance();
        rankingListFragment2.setType(type);
        rankingListFragment2.setGender_type(gender_type);
        rankingListFragment2.setFlag("2");
        adapter.addFragment(rankingListFragment2, tagList.get(1));

        RankingListFragment rankingListFragment3 = new RankingListFragment().newInstance();
        rankingListFragment3.setType(type);
        rankingListFragment3.setGender_type(gender_type);
        rankingListFragment3.setFlag("3");
        adapter.addFragment(rankingListFragment3, tagList.get(2));

        RankingListFragment rankingListFragment4 = new RankingListFragment().newInstance();
        rankingListFragment4.setType(type);
        rankingListFragment4.setGender_type(gender_type);
        rankingListFragment4.setFlag("4");
        adapter.addFragment(rankingListFragment4, tagList.get(3));

        viewpagerRankingList.setAdapter(adapter);

        //设置四个tab
        tabLayout.addTab(tabLayout.newTab().setText(tagList.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tagList.get(1)));
        tabLayout.addTab(tabLayout.newTab().setText(tagList.get(2)));
        tabLayout.addTab(tabLayout.newTab().setText(tagList.get(3)));

        // setupWithViewPager ties tab selection and page swipes together in both directions.
        tabLayout.setupWithViewPager(viewpagerRankingList);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // post defers the call until the TabLayout has been laid out. It runs only below API
            // 28.
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
