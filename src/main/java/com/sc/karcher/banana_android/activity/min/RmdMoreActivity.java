/*
 * Shows a paged list of recommended books for one gender and type and adds each further page to
 * the list when the user pulls up. initData reads the intent extras, builds the list and its
 * adapter, and loads the first page. It then installs the load-more listener. Each load goes
 * through bookgetMore, which posts type, gender_type and page, and appends the parsed books to
 * hotBoutiqueAdapter. The page field is the only paging state; it moves forward only after a
 * response that brings books. An empty first page closes the screen, while an empty later page
 * only shows a toast.
 */
package com.sc.karcher.banana_android.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.FictionHotBoutiqueApadter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.BookGetRecommedNovelData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomLinearLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;

public class RmdMoreActivity extends BaseActivity {
    @BindView(R.id.recycler_featured_more)
    MyRecyclerView recyclerFeaturedMore;
    @BindView(R.id.spring_featured_more)
    SpringView springFeaturedMore;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;

    private FictionHotBoutiqueApadter hotBoutiqueAdapter;
    /**
     * Both defaults are replaced in initData by the intent extras "genderType" and "type".
     */
    private String genderType = GlobalConstant.GENDER_BOY;
    private String type = GlobalConstant.FICTION_TYPE;
    /**
     * Number of the next page to request. It starts at 1 and is raised only after a non-empty
     * response, so an empty or failed load asks for the same page again.
     */
    private int page=1;
    @Override
    protected void initData() {
        genderType=getIntent().getStringExtra("genderType");
        type = getIntent().getStringExtra("type");
        String title;
        // Any value other than GENDER_BOY gets the girls' selection title. The chosen text goes
        // into both the title bar and textLookType.
        if (genderType.equals(GlobalConstant.GENDER_BOY)){
            title = "男生精选";
        } else {
            title = "女生精选";
        }
        textMainTitleCenter.setText(title);
        textLookType.setText(title);

        linearMainTitleLeft.setOnClickListener((View v)-> finish());
        CustomLinearLayoutManager layoutManager=new CustomLinearLayoutManager(this);
        layoutManager.setScrollEnabled(false);
        recyclerFeaturedMore.setLayoutManager(layoutManager);
        hotBoutiqueAdapter = new FictionHotBoutiqueApadter(this);
        recyclerFeaturedMore.setAdapter(hotBoutiqueAdapter);
        hotBoutiqueAdapter.setType_flag(2);
        // Opens the detail screen for the clicked book's id, passing on the type string this
        // screen was started with.
        hotBoutiqueAdapter.setOnItemClickListener((int position, View view) ->{
            FictionAndComicDetailsActivity.skipToThe(this, hotBoutiqueAdapter.getDataList().get(position).getId(),type);
        });
        // The first page is requested before the load-more listener is attached.
        bookgetMore();
        spring();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_featured_more;
    }

    @BindView(R.id.text_look_type)
    TextView textLookType;

    /**
     * Only load-more does work here: onRefresh is empty, so pulling down fetches nothing.
     */
    private void spring(){
        springFeaturedMore.setFooter(new DefaultFooter(this));
        springFeaturedMore.setType(SpringView.Type.FOLLOW);
        springFeaturedMore.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadmore() {
                // Without a network the footer is closed at once and page stays as it is, so the
                // next pull asks for the same page.
                if (isNetWork()){
                    bookgetMore();
                }else {
                    // The binding's unbind sets this field to null, so it is checked before use.
                    if (springFeaturedMore!=null){
                        springFeaturedMore.onFinishFreshAndLoad();
                        DialogUtils.showToast(RmdMoreActivity.this,getString(R.string.no_net_msg));
                    }
                }
            }
        });
    }

    /**
     * Posts the shared net_map with type, gender_type and the current page as a string, then
     * parses the response with fastjson into BookGetRecommedNovelData.
     */
    private void bookgetMore(){
        LoadingManager.getInstance().loadingDialogShow(this);
        // Cleared first so that no keys from an earlier request go along with this one.
        net_map.clear();
        net_map.put("type",type);
        net_map.put("gender_type",genderType);
        net_map.put("page",page+"");
        RxRequestManager.getInstance().postRmdGetMore(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("返回更多书籍数据",response);
                BookGetRecommedNovelData getRecommedNovelData = JSON.parseObject(response,BookGetRecommedNovelData.class);
                // The footer is finished on every successful response, whether it held books or
                // not.
                if (springFeaturedMore!=null){
                    springFeaturedMore.onFinishFreshAndLoad();
                }
                // For example, a first response with 10 books clears the adapter, adds the 10
                // books and sets page to 2. A later empty response while page is 3 only shows the
                // no-more-books toast.
                if (getRecommedNovelData.getData()!=null&&getRecommedNovelData.getData().size()>=1){
                    if (page==1){
                        hotBoutiqueAdapter.clearData();
                    }
                    hotBoutiqueAdapter.addData(getRecommedNovelData.getData());
                    page++;
                }else {
                    // An empty first page means the category has nothing to show, so the user gets
                    // a toast and the activity finishes.
                    if (page==1){
                        DialogUtils.showToast(RmdMoreActivity.this,"该分类没有数据哦");
                        finish();
                    }else {
                        DialogUtils.showToast(RmdMoreActivity.this,"没有更多书籍数据了哦");
                    }
                }
            }
        });
    }
}
