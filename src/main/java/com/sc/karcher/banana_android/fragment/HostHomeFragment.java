/*
 * Builds a book home screen for one content type (from the arguments) and one reader gender, with
 * a banner carousel, area sections and a paged recommendation list. initView wires the two lists
 * and their click handlers. initData sets the header text, starts the banner, area and
 * recommendation requests and installs the pull-to-refresh listeners. Every request sends type and
 * gender_type. Each success callback parses the JSON with fastjson, stops the SpringView animation
 * and replaces or appends adapter data. gender_type changes only through the channel taps, which
 * call callFresh so onRefresh reloads for the new gender, and page tracks the next page load-more
 * asks for.
 */
package com.sc.karcher.banana_android.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.SearchForBookActivity;
import com.sc.karcher.banana_android.activity.min.ActivitesActivity;
import com.sc.karcher.banana_android.activity.min.AreaMoreActivity;
import com.sc.karcher.banana_android.activity.min.FictionAndComicDetailsActivity;
import com.sc.karcher.banana_android.activity.min.MainLibraryActivity;
import com.sc.karcher.banana_android.activity.min.PublishBookActivity;
import com.sc.karcher.banana_android.activity.min.RankingListActivity;
import com.sc.karcher.banana_android.activity.min.RmdMoreActivity;
import com.sc.karcher.banana_android.adapter.AreaTypeAdapter;
import com.sc.karcher.banana_android.adapter.FictionHotBoutiqueApadter;
import com.sc.karcher.banana_android.base.BaseFragment;
import com.sc.karcher.banana_android.entitty.BookGetBannerData;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.entitty.BookNovelAreaData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.LoginUtil;
import com.sc.karcher.banana_android.utils.banner.GlideImageMainTwoLoader;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HostHomeFragment extends BaseFragment {

    /**
     * These view fields are set by HostHomeFragment_ViewBinding when onCreateView binds the root
     * view, and set back to null by unbind in onDestroyView. That is why the network callbacks
     * check springMainTwoHome or the banner for null before touching them.
     */
    TextView editFictionSearch;
    SimpleDraweeView simpleTwoHomeBottomCode;

    TextView mBoyChannel;
    TextView mGirlChannel;
    LinearLayout mLibraryBook;
    LinearLayout mListBook;
    LinearLayout mPublishBook;
    TextView mMoreRecommend;
    RelativeLayout mRelativeTopSearch;
    Unbinder unbinder;

    LinearLayout mActivityContainer;
    LinearLayout mLimitFree;

    SpringView springMainTwoHome;
    Banner bannerFictionSearchTop;
    MyRecyclerView recyclerMainTwoFictionType;
    MyRecyclerView recyclerFictionHotBoutique;
    TextView mChoicenessTextview;
    LinearLayout mExpressContainer;
    /**
     * Replaced in initView by the "type" argument. It is then sent with every request and passed
     * to every screen this fragment opens.
     */
    private String type = GlobalConstant.FICTION_TYPE;//1:小说
    private FictionHotBoutiqueApadter hotBoutiqueAdapter;
    private List<BookNovelAreaData.DataBean.ChildBean> childBeans;
    private AreaTypeAdapter areaTypeAdapter;
    /**
     * Next page number for bookGetMore. A refresh resets it to 1, the first recommendation load
     * sets it to 2, and each non-empty page adds one, so after a refresh it goes 1, then 2, then 3
     * as pages arrive.
     */
    private int page = 1;
    /**
     * Shared by every request and every launched screen. Only the two channel taps change it, and
     * each tap is followed by a full refresh.
     */
    private String gender_type = GlobalConstant.GENDER_BOY;//1、男生 2、女生

    @Override
    public View createViewByInflate(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The inflated layout is the root view that onCreateView then binds.
        return inflater.inflate(R.layout.fragment_libray_layout, null);
    }

    @Override
    public void initView() {

        // getArguments() must return a bundle, so the fragment has to be created with arguments. A
        // bundle without "type" falls back to FICTION_TYPE.
        type = getArguments().getString("type", GlobalConstant.FICTION_TYPE);
        // Selects the channel gender_type names (the view is rebuilt after a tab switch). The channel
        // clicks rely on isSelected() to ignore taps on the channel already shown.
        mBoyChannel.setSelected(gender_type.equals(GlobalConstant.GENDER_BOY));
        mGirlChannel.setSelected(!gender_type.equals(GlobalConstant.GENDER_BOY));

        childBeans = new ArrayList<>();
        CustomLinearLayoutManager customLinearLayoutManager3 = new CustomLinearLayoutManager(getActivity());
        customLinearLayoutManager3.setScrollEnabled(false);
        recyclerMainTwoFictionType.setLayoutManager(customLinearLayoutManager3);
        areaTypeAdapter = new AreaTypeAdapter(getActivity(), type);
        // "More" on an area section opens AreaMoreActivity with that section's area plus the
        // current gender and type. intent_map is a map inherited from BaseFragment and reused by
        // every navigation, so it is cleared first to drop keys left by an earlier tap.
        areaTypeAdapter.setOnMoreClickListener(new AreaTypeAdapter.OnMoreClickListener() {
            @Override
            public void onClick(BookNovelAreaData.DataBean data) {
                intent_map.clear();
                intent_map.put("area", data.getArea());
                intent_map.put("genderType", gender_type);
                intent_map.put("type", type);
                DialogUtils.switchTo(getActivity(), AreaMoreActivity.class,intent_map);
            }
        });
        recyclerMainTwoFictionType.setAdapter(areaTypeAdapter);


        CustomLinearLayoutManager customLayoutManager2 = new CustomLinearLayoutManager(getActivity());
        customLayoutManager2.setScrollEnabled(false);
        recyclerFictionHotBoutique.setLayoutManager(customLayoutManager2);
        hotBoutiqueAdapter = new FictionHotBoutiqueApadter(getActivity());
        recyclerFictionHotBoutique.setAdapter(hotBoutiqueAdapter);
        hotBoutiqueAdapter.setType_flag(1);
        // The item at the clicked position is cast to BookGetRecommedNovelData.DataBean. This
        // holds because both loaders fill this adapter only with that bean type, and its id plus
        // the current type open the detail screen.
        hotBoutiqueAdapter.setOnItemClickListener(((position, views) -> {
            FictionAndComicDetailsActivity.skipToThe(getActivity(), ((BookGetRecommedNovelData.DataBean) hotBoutiqueAdapter.getDataList().get(position)).getId(), type);
        }));


    }

    @Override
    public void initData() {
        // The header text is set first so it matches gender_type before any data arrives. Each of
        // the three loaders stops the spring animation on its own success.
        updateChoicenessText();
        getBanner();
        novelAreaBook();
        getRecommendNovel();
        spring();


    }


    private void updateChoicenessText() {
        if (gender_type.equals(GlobalConstant.GENDER_BOY)) {
            mChoicenessTextview.setText(R.string.choiceness_boy);
        } else {
            mChoicenessTextview.setText(R.string.choiceness_girl);
        }
    }

    //弹簧刷新控件
    private void spring() {
        // The header drives pull-down refresh (onRefresh) and the footer drives pull-up load-more
        // (onLoadmore).
        springMainTwoHome.setHeader(new DefaultHeader(getActivity()));
        springMainTwoHome.setFooter(new DefaultFooter(getActivity()));
        springMainTwoHome.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Without a network only the animation is stopped and a toast shown, so the lists
                // keep their current content.
                if (isNetWork()) {
                    getBanner();
                    novelAreaBook();
                    // Resetting page to 1 makes the bookGetMore response clear the list before
                    // adding, so a refresh replaces the recommendations instead of appending a
                    // duplicate first page.
                    page = 1;
                    bookGetMore();
                } else {
                    //网络错误
                    if (springMainTwoHome != null) {
                        springMainTwoHome.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }

            @Override
            public void onLoadmore() {

                if (isNetWork()) {

                    // Load-more runs only while the list holds fewer than 18 items. For example,
                    // 10 items request the next page, while 18 or more just stop the footer and
                    // show the no-more-data toast.
                    if (hotBoutiqueAdapter.getDataList().size() < 18) {
                        bookGetMore();
                    } else {
                        if (springMainTwoHome != null) {
                            springMainTwoHome.onFinishFreshAndLoad();
                            DialogUtils.showToast(getActivity(), getString(R.string.no_hve_data));
                        }
                    }
                } else {
                    //网络错误
                    if (springMainTwoHome != null) {
                        springMainTwoHome.onFinishFreshAndLoad();
                        DialogUtils.showToast(getActivity(), getString(R.string.no_net_msg));
                    }
                }
            }
        });


    }

    /**
     * 加载更多
     */
    private void bookGetMore() {
        // A fresh local map is built here, while getBanner and getRecommendNovel reuse the
        // inherited net_map.
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("gender_type", gender_type);
        map.put("page", "" + page);
        RxRequestManager.getInstance().postRmdGetMore(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String backData) {
                DebugModel.eLog("返回更多书籍数据", backData);
                BookGetRecommedNovelData recommendNovelData = JSON.parseObject(backData, BookGetRecommedNovelData.class);

                // The animation is stopped before the empty check, so an empty or failed-to-fill
                // page still ends the spinner.
                if (springMainTwoHome != null) springMainTwoHome.onFinishFreshAndLoad();

                // An empty page returns without touching page, so the next load-more asks for the
                // same page number again.
                if (recommendNovelData.getData() == null || recommendNovelData.getData().size() < 1)
                    return;
                // Page 1 means this call came from a refresh, so old items are dropped. After
                // adding, page moves on, for example from 2 to 3.
                if (page == 1) hotBoutiqueAdapter.clearData();
                hotBoutiqueAdapter.addData(recommendNovelData.getData());
                page++;

            }
        });


    }

    //小说区域书籍列表
    private void novelAreaBook() {

        childBeans.clear();
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        map.put("gender_type", gender_type);
        RxRequestManager.getInstance().getBookGetNovelAreaBook(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String backData) {
                DebugModel.eLog("获取小说区域书籍列表", backData);
                if (springMainTwoHome != null) springMainTwoHome.onFinishFreshAndLoad();
                BookNovelAreaData bookNovelAreaData = JSON.parseObject(backData, BookNovelAreaData.class);
                // Null data leaves the current sections on screen. Otherwise the old sections are
                // cleared before adding, so repeated refreshes do not stack copies.
                if (bookNovelAreaData.getData() == null) return;
                areaTypeAdapter.clearData();
                areaTypeAdapter.addData(bookNovelAreaData.getData());
            }
        });
    }


    //获取推荐小说热门精品
    private void getRecommendNovel() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        // net_map is inherited from BaseFragment and getBanner fills the same map, so it is
        // cleared and refilled with the current type and gender before the call.
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);
        RxRequestManager.getInstance().getBookGetRecommendNovel(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String backData) {
                DebugModel.eLog("获取热门推荐小说", backData);
                if (springMainTwoHome != null) springMainTwoHome.onFinishFreshAndLoad();
                BookGetRecommedNovelData recommendNovelData = JSON.parseObject(backData, BookGetRecommedNovelData.class);
                // Null data keeps the list and page as they are.
                if (recommendNovelData.getData() == null) return;
                hotBoutiqueAdapter.clearData();
                hotBoutiqueAdapter.addData(recommendNovelData.getData());
                // The list now holds the first page, so load-more appends the second.
                page = 2;
            }
        });
    }

    private void getBanner() {
        LoadingManager.getInstance().loadingDialogShow(getActivity());
        net_map.clear();
        net_map.put("type", type);
        net_map.put("gender_type", gender_type);
        RxRequestManager.getInstance().getBookGetBanners(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String backData) {
                DebugModel.eLog("小说首页banner数据", backData);
                BookGetBannerData bookGetBannerData = JSON.parseObject(backData, BookGetBannerData.class);
                if (springMainTwoHome != null) springMainTwoHome.onFinishFreshAndLoad();
                // Null data leaves the current banner in place; so does an answer that comes after the
                // tab was left and its views unbound.
                if (bookGetBannerData.getData() == null || bannerFictionSearchTop == null) return;
                showBanner(bookGetBannerData.getData());
            }
        });
    }


    //显示banner
    private void showBanner(List<BookGetBannerData.DataBean> dataBeans) {

        // URLs are collected in the same order as dataBeans, so the position the banner reports on
        // click indexes the matching bean.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < dataBeans.size(); i++) {
            images.add(dataBeans.get(i).getSrc());
        }
        //设置banner样式
        bannerFictionSearchTop.setBannerStyle(1);
        //设置图片加载器
        bannerFictionSearchTop.setImageLoader(new GlideImageMainTwoLoader());
        //设置图片集合
        bannerFictionSearchTop.setImages(images);
        //设置banner动画效果
        bannerFictionSearchTop.setBannerAnimation(Transformer.DepthPage);
        //设置轮播时间
        bannerFictionSearchTop.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        bannerFictionSearchTop.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        bannerFictionSearchTop.start();
        // Auto-play is switched on after start().
        bannerFictionSearchTop.isAutoPlay(true);
        // A click opens the bean's link in a browser when it is non-empty. Otherwise it opens the
        // book detail screen when book_id is non-zero. A bean with neither does nothing.
        bannerFictionSearchTop.setOnBannerListener(position -> {

            BookGetBannerData.DataBean dataBean = dataBeans.get(position);

            if (!TextUtils.isEmpty(dataBean.getLink())) {
                openBrowser(dataBean.getLink());
            } else {

                if (dataBean.getBook_id() != 0)
                    FictionAndComicDetailsActivity.skipToThe(getActivity(), String.valueOf(dataBean.getBook_id()), type);
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding needs the root view, so it follows the super call. It assigns every view field
        // and installs the click listeners, and the Unbinder is kept for onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unbinding sets every bound view field to null. The bound views then stop calling
        // onViewClicked, and a second unbind would throw IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Called by the click listeners that HostHomeFragment_ViewBinding puts on nine views, and
     * dispatches by view id. Most branches refill intent_map with type and the current gender
     * before opening a screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.library_book:
                //打开书库页面
                intent_map.clear();
                intent_map.put("type", type);
                intent_map.put("gender_type", gender_type);
                DialogUtils.switchTo(getActivity(), MainLibraryActivity.class, intent_map);
                break;
            case R.id.list_book:
                intent_map.clear();
                intent_map.put("type", type);
                intent_map.put("gender_type", gender_type);
                DialogUtils.switchTo(getActivity(), RankingListActivity.class, intent_map);
                //打开排行榜页面
                break;
            case R.id.publish_book:
                //打开新书推荐页面
                intent_map.clear();
                intent_map.put("genderType", gender_type);
                intent_map.put("over_type", "2");
                intent_map.put("type", type);
                // publish_book and limit_free open the same PublishBookActivity and differ only in
                // the over_type value they pass ("2" here, "1" below).
                DialogUtils.switchTo(getActivity(), PublishBookActivity.class, intent_map);
                break;
            case R.id.activity_container:
                //打开最新活动界面

                if (LoginUtil.isLogin()) {
                    DialogUtils.switchTo(getActivity(), ActivitesActivity.class);

                } else {
                    LoginUtil.toLogin(getActivity());
                }
                break;
            case R.id.limit_free:
                //打开常规限免书籍查询
                intent_map.clear();
                intent_map.put("genderType", gender_type);
                intent_map.put("over_type", "1");
                intent_map.put("type", type);
                DialogUtils.switchTo(getActivity(), PublishBookActivity.class, intent_map);
                break;
            case R.id.girl_channel:
                if (mGirlChannel.isSelected()) {
                    return;
                }
                // Switching to the girl channel stores the new gender and flips the selection.
                // callFresh then starts the SpringView refresh, whose onRefresh reloads the data
                // with the new gender_type, and the header text is updated.
                gender_type = GlobalConstant.GENDER_GIRL;
                mGirlChannel.setSelected(true);
                mBoyChannel.setSelected(false);
                springMainTwoHome.callFresh();
                updateChoicenessText();
                break;
            case R.id.boy_channel:
                if (mBoyChannel.isSelected()) {
                    return;
                }
                // Mirrors the girl channel branch with GENDER_BOY.
                gender_type = GlobalConstant.GENDER_BOY;
                mGirlChannel.setSelected(false);
                mBoyChannel.setSelected(true);
                springMainTwoHome.callFresh();
                updateChoicenessText();
                break;
            case R.id.linear_hot_more:
                intent_map.clear();
                intent_map.put("genderType", gender_type);
                intent_map.put("type", type);
                DialogUtils.switchTo(getActivity(), RmdMoreActivity.class, intent_map);
                break;

            case R.id.relative_top_search:
                //打开搜索页面
                intent_map.clear();
                intent_map.put("type", type);
                intent_map.put("genderType", gender_type);
                // Search is opened with gender under the key "genderType", as AreaMore,
                // PublishBook and RmdMore also get it. The library and ranking screens get
                // "gender_type".
                DialogUtils.switchTo(getActivity(), SearchForBookActivity.class, intent_map);
                break;


        }
    }

    /**
     * Opens the banner link with an ACTION_VIEW intent, so whatever app handles the parsed URI
     * shows it.
     */
    public void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }
}
