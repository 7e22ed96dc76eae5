/*
 * Feedback form: the view binding fills the view fields and routes clicks to onViewClicked,
 * initData sets the title texts and a live character counter, and a submit click validates the
 * message and posts it through RxRequestManager. The request parameters go through the shared
 * net_map, which is cleared before each submission. The JSON reply then decides between a success
 * dialog and the not-logged-in path.
 */
package com.sc.karcher.banana_android.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

/**
 * 提交意见反馈页面
 */
public class CommintFeedBackActivity extends BaseActivity {

    /**
     * These fields are assigned by CommintFeedBackActivity_ViewBinding and are set back to null
     * when it unbinds.
     */
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    LinearLayout linearMainTitleRight;
    EditText editFeedBackMessage;
    EditText editFeedPhone;
    TextView textFeedBackEdit;
    TextView mTextNumTipTextView;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_commint_feed_back;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("意见反馈");
        textMainTitleRight.setText("我的反馈");
        //添加对于EditText的监听事件
        editFeedBackMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is rebuilt after every edit from the current length, so 37 typed
                // characters show 37/100; the 100 is only part of the text, and no length limit is
                // applied here.
                mTextNumTipTextView.setText(s.length() + "/100");
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Handles the clicks wired by the view binding for the back button, 我的反馈 and the submit text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_main_title_right:
                DialogUtils.switchTo(this, FeedbackActivity.class);
                break;
            case R.id.text_feed_back_edit:
                // An empty message stops the submission with a toast. Whitespace-only text is not
                // empty for TextUtils.isEmpty, so it is sent as it is.
                if (TextUtils.isEmpty(editFeedBackMessage.getText().toString())) {
                    DialogUtils.showToast(CommintFeedBackActivity.this, "请输入您的意见建议");
                } else {
                    // net_map is cleared first so that keys from an earlier request do not go out
                    // with this one; the phone key is added only when the phone field has text.
                    net_map.clear();
                    net_map.put("content", editFeedBackMessage.getText().toString());
                    if (!TextUtils.isEmpty(editFeedPhone.getText().toString())) {
                        net_map.put("phone", editFeedPhone.getText().toString());
                    }
                    // The loading dialog is shown before the request is posted.
                    LoadingManager.getInstance().loadingDialogShow(CommintFeedBackActivity.this);
                    RxRequestManager.getInstance().postUserDoFeedback(CommintFeedBackActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String result) {
                            DebugModel.eLog("提交建议", result);
                            GeneralPurposeData generalPurposeData = JSON.parseObject(result, GeneralPurposeData.class);
                            // A reply counts as success only when code is 1 and msg is exactly ok.
                            // Code 3 calls nologin(null), and any other reply causes no visible
                            // action in this callback.
                            if (generalPurposeData.getCode() == 1 && generalPurposeData.getMsg().equals("ok")) {
                                GetDialog.getFeedBackSuccessDialog(CommintFeedBackActivity.this);
                            } else if (generalPurposeData.getCode() == 3) {
                                nologin(null);
                            }
                        }
                    });
                }
                break;
            default:
                break;
        }
    }
}
