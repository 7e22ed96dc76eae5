/*
 * Screen for posting a comment on a book. It reads the book's id, image, name and type text from
 * the launching Intent and shows them. A tap on the publish row checks that the input is not
 * empty, hides the keyboard and posts the id as "pid" with the text as "content". The JSON reply
 * is then parsed: code 1 with msg "ok" clears the input and shows a success dialog, and code 3
 * offers to go to login. Clicks reach onViewClicked through the binding class, which also fills
 * the view fields.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bigkoo.alertview.AlertView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * 发布评价
 */

public class ToCommentActivity extends BaseActivity {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    SimpleDraweeView simpleBooksComments;
    TextView textBooksCommentsName;
    EditText editCommentsBottom;
    LinearLayout linearCommentsPublish;
    TextView mStatusTextView;

    /**
     * Filled only from Intent extras in initData; an absent extra leaves the field null, and
     * book_id is sent unchanged as "pid".
     */
    private String book_id, book_images, book_name, book_num, book_type_text;

    @Override
    protected int getContentViewResId() {
        // Sets the inherited title fields as a side effect before returning the layout id.
        mCustomTitle = "发布评价";
        mShowTitleHomeIcon = true;
        return R.layout.activity_to_comments;
    }

    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        book_images = getIntent().getStringExtra("book_images");
        book_name = getIntent().getStringExtra("book_name");
        book_num = getIntent().getStringExtra("book_num");
        book_type_text = getIntent().getStringExtra("book_type_text");
        // The extras are passed straight through, so a null image or name reaches the image helper
        // and setText as null.
        FrescoUtils.showProgressivePic(book_images, simpleBooksComments);
        textBooksCommentsName.setText(book_name);
        mStatusTextView.setText(book_type_text);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_comments_publish:
                // Only a zero-length text is rejected; whitespace-only text such as "  " passes
                // and is sent.
                if (TextUtils.isEmpty(editCommentsBottom.getText().toString())) {
                    DialogUtils.showToast(ToCommentActivity.this, "请输入您的评论哦");
                    return;
                }
                // The keyboard is closed before the request, so it is gone by the time a result
                // dialog appears.
                closeKeyboard();
                commit();
                break;

        }
    }

    private void commit() {
        Map<String, String> map = new HashMap<>();
        map.put("pid", book_id);
        map.put("content", editCommentsBottom.getText().toString());
        LoadingManager.getInstance().loadingDialogShow(ToCommentActivity.this);
        // The callback is an inner class of the manager, so it needs a manager instance;
        // requireNonNull throws a NullPointerException if getInstance returns null.
        RxRequestManager.getInstance().postBookDoComment(this, map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String responseString) {
                DebugModel.eLog("发布评论", responseString);
                GeneralPurposeData data = JSON.parseObject(responseString, GeneralPurposeData.class);
                if (data.getCode() == 1) {
                    // The repeated code check makes the msg the real deciding test: code 1 with
                    // any msg other than "ok" changes nothing on screen, and codes other than 1
                    // and 3 are ignored.
                    if (data.getCode() == 1 && data.getMsg().equals("ok")) {
                        editCommentsBottom.getText().clear();
                        GetDialog.getCommentsSuccessDialog(ToCommentActivity.this).show();
                    }
                } else if (data.getCode() == 3) {
                    // One cancel button plus a one-entry array of other buttons, so "确定" is the
                    // only entry in that array.
                    new AlertView("提示", "您尚未登录，是否前往登录？",
                            "取消", new String[]{"确定"}, null, ToCommentActivity.this,
                            AlertView.Style.Alert, (o, position) -> {
                        // Position 0 is the first entry of the other-buttons array, "确定", so only
                        // that button opens the login screen.
                        if (position == 0) {
                            DialogUtils.switchTo(ToCommentActivity.this, LoginActivity.class);
                        }
                    }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
                }
            }
        });
    }

}
