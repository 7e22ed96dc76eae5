/*
 * Shows a two-page bookshelf, with saved books on page 0 and reading history on page 1, in a pager
 * linked to tabs. A title-bar text toggles the current page's child between flag 1 and flag 2
 * through setType_flag. onCreateView binds the layout's views into the fields, and initView reads
 * those fields, so it needs them bound first. select_position and select_type are shared between
 * the page listener and the click listener, and together they decide which child gets which flag.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.ComicDetailsAdapter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainThreeHomeFragment extends BaseFragment {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    TabLayout tabLayout;
    TextView textThreeHomeSelectBookshelf;
    ViewPager viewpagerBookshelf;
    Unbinder unbinder;

    /**
     * Both children are kept so the title tap can reach whichever page is shown; they are assigned
     * in initView.
     */
    private BookShelfCollectFragment shelfCollectFragment;
    private BookShelfHistoryFragment shelfHistoryFragment;

    /**
     * Index of the page shown: 0 for shelfCollectFragment and 1 for shelfHistoryFragment, matching
     * the order they are added to the adapter.
     */
    private int select_position = 0;    //选中的标签
    /**
     * Holds 1 after a tap sends flag 1, and 2 otherwise; starting at 2 makes the first tap send 1.
     */
    private int select_type = 2;    //选中删除or取消删除


    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent the root's layout params are not resolved against a container.
        return inflater.inflate(R.layout.fragment_main_home_bookshelf, null);
    }

    @Override
    public void initView() {
        textMainTitleCenter.setText("我的书架");

        List<String> tab_list = new ArrayList<>();
        tab_list.add("我的书架");
        tab_list.add("阅读历史");

        ComicDetailsAdapter homePagerAdapter = new ComicDetailsAdapter(getFragmentManager());
        // The adapter's add order fixes the page indices that the click listener's switch relies
        // on: the collect page is 0 and the history page is 1.
        homePagerAdapter.addFragment(shelfCollectFragment = new BookShelfCollectFragment().newInstance(), tab_list.get(0));
        homePagerAdapter.addFragment(shelfHistoryFragment = new BookShelfHistoryFragment().newInstance(), tab_list.get(1));

        viewpagerBookshelf.setAdapter(homePagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(tab_list.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(tab_list.get(1)));
        tabLayout.setupWithViewPager(viewpagerBookshelf);

        //tablayout 指示器，仅在 android 9.0 以下设置
        if (Build.VERSION.SDK_INT<Build.VERSION_CODES.P){
            // Posted so it runs after the pending layout pass, once the tab views exist.
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }

        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The page left ends its delete mode, so the title's next tap enters delete mode
                // on the page shown.
                if (select_type == 1) textThreeHomeSelectBookshelf.performClick();
                // This runs after performClick, which calls the listener at once, so flag 2 goes
                // to the page being left. Example: on page 0 with select_type 1, swiping to page 1
                // sends setType_flag(2) to shelfCollectFragment, and only then sets
                // select_position to 1.
                select_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // select_type is shared by both pages; a page change resets it to 2 (see above). Each tap
        // flips it and sends the new value only to the current page's child.
        textThreeHomeSelectBookshelf.setOnClickListener(view -> {
            // Example: on page 1 with select_type 2, a tap takes the else branch, sends
            // setType_flag(1) to shelfHistoryFragment, sets 1 and turns the text to the second
            // colour. The next tap sends 2 and restores the first colour.
            if (select_type==1){
                switch (select_position) {
                    case 0:
                        shelfCollectFragment.setType_flag(2);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(2);
                        break;
                }
                select_type = 2;
                // requireNonNull throws if the fragment is no longer attached to an activity when
                // the tap arrives.
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_88));
            }else {
                switch (select_position){
                    case 0:
                        shelfCollectFragment.setType_flag(1);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(1);
                        break;
                }
                select_type = 1;
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_ff6f));
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife looks up the matching _ViewBinding class, which fills the view fields from
        // this root; the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so nothing may touch them until the view is created
        // again.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

}
