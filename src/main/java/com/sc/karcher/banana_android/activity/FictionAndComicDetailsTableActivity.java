package com.sc.karcher.banana_android.activity;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.fragment.FictionAndComicDetailsTableFragment;

/**
 * Cotent:小说和 漫画详情目录
 */
public class FictionAndComicDetailsTableActivity extends BaseActivity {
    private String type;
    NewBookInfoData bookInfoData;
    FictionAndComicDetailsTableFragment fictionDetailsTableFragment;

    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_noveloutline;
    }


    @Override
    protected void initData() {


        // Reads "bookid", "type" and an optional "bookdata". Only bookdata is checked for null;
        // the other two are passed on as read, null included.
        String book_id = getIntent().getStringExtra("bookid");
        bookInfoData = getIntent().getParcelableExtra("bookdata");
        type = getIntent().getStringExtra("type");
        fictionDetailsTableFragment = new FictionAndComicDetailsTableFragment();
        fictionDetailsTableFragment.setBook_id(book_id);
        fictionDetailsTableFragment.setType(type);
        if (bookInfoData != null) {
            fictionDetailsTableFragment.setInfoData(bookInfoData);
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved. Each
        // call to initData adds a new fragment instance into fl_content.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fictionDetailsTableFragment).commitAllowingStateLoss();
    }
}
