/*
 * Shows a book's hot comments. initData reads the book extras from the launching intent, sets up a
 * RecyclerView with a CommentAdapter and requests Book/getComments for that book. onResume
 * requests the list again when a user token is stored; without a token, it prompts once per
 * activity instance to log in. A successful reply shows the empty view when no comments come back,
 * and otherwise at most the first three comments.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.adapter.CommentAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.NewCommentDatas;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;

import java.util.ArrayList;

public class AllCommentsActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.rv_comment)
    RecyclerView recyclerCommentsList;

    /**
     * Taken from the launching intent, and the only intent value sent to the server, as the
     * "book_id" parameter.
     */
    private String book_id;
    private String book_images;
    private String book_name;
    private String book_num;

    private CommentAdapter commentsAdapter;
    private int page = 1;
    /**
     * A once-only flag: 1 means the login prompt has not been shown yet.
     */
    private int login_prompt_flag = 1;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_all_comments;
    }
    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        book_images = getIntent().getStringExtra("book_images");
        book_name = getIntent().getStringExtra("book_name");
        book_num = getIntent().getStringExtra("book_num");

        textMainTitleCenter.setText("热门评论");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerCommentsList.setLayoutManager(manager);
        // The adapter starts with an empty list; getCommentList later replaces it through
        // setNewData or shows the empty view.
        commentsAdapter = new CommentAdapter(new ArrayList<>());
        commentsAdapter.setActivity(this);

        recyclerCommentsList.setAdapter(commentsAdapter);
        getCommentList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A stored token that is neither null nor empty counts as logged in.
        if (BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            page = 1;
            // Reloads the list each time the screen returns while a token is stored, for example
            // after coming back from LoginActivity.
            getCommentList();
        } else {
            // The flag is raised to 2 before the dialog shows, so each activity instance prompts
            // at most once even across repeated resumes.
            if (login_prompt_flag == 1) {
                login_prompt_flag++;
                // Only position 0 navigates. With "确定" as the single entry of the button array,
                // tapping it opens LoginActivity, while cancelling or dismissing just logs.
                new AlertView("提示", "您尚未登录，是否前往登录？", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert,
                        (o, position) -> {
                    if (position == 0) {
                        DialogUtils.switchTo(this, LoginActivity.class);
                    }
                }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
            }
        }
    }
    /*获取首页热评列表*/
    private void getCommentList() {
        // Clearing the shared net_map first leaves only book_id and page in this request.
        net_map.clear();
        net_map.put("book_id", book_id);
        net_map.put("page", "1");
        RxRequestManager.getInstance().getNetData(AllCommentsActivity.this, "Book/getComments", net_map, new BaserxManager.INetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                NewCommentDatas newCommentDatas = JSON.parseObject(body, NewCommentDatas.class);
                // A reply with any other code is ignored, so the list keeps what it showed before.
                if (newCommentDatas.getCode() == 1) {

                    // A null or empty data list swaps in the empty_big_view layout instead of
                    // rows.
                    if (newCommentDatas.getData() == null || newCommentDatas.getData().size() == 0) {
                        commentsAdapter.setEmptyView(R.layout.empty_big_view, recyclerCommentsList);
                    } else {
                        // Caps the list at three: with 10 comments, subList(0,3) shows the first
                        // three, while 2 comments take the else branch and both are shown.
                        if (newCommentDatas.getData().size() > 3) {
                            commentsAdapter.setNewData(newCommentDatas.getData().subList(0,3));
                        } else {
                            commentsAdapter.setNewData(newCommentDatas.getData());
                        }
                    }
                }
            }

            // On a network error or failure nothing on screen changes.
            @Override
            public void onNetError() {

            }

            @Override
            public void onFailed(String message) {

            }

            @Override
            public void onProgress(int curLength, String total) {

            }

            @Override
            public void onFinallyMethod() {

            }
        });

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @OnClick(R.id.linear_main_title_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
        }
    }
}
