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
        // A recreated activity (after a rotation, say) already holds the fragment the framework
        // restored into fl_content: that one is given the book again instead of a second one.
        fictionDetailsTableFragment = (FictionAndComicDetailsTableFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean restored = fictionDetailsTableFragment != null;
        if (!restored) {
            fictionDetailsTableFragment = new FictionAndComicDetailsTableFragment();
        }
        fictionDetailsTableFragment.setBook_id(book_id);
        fictionDetailsTableFragment.setType(type);
        if (bookInfoData != null) {
            fictionDetailsTableFragment.setInfoData(bookInfoData);
        }
        // commitAllowingStateLoss lets the add go through even after state has been saved. Only a
        // first creation adds the fragment into fl_content.
        if (!restored) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fictionDetailsTableFragment).commitAllowingStateLoss();
        }
    }
}
