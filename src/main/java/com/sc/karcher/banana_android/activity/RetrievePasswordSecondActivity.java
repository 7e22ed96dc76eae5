/*
 * Finishes password recovery on a screen that asks only for the new password, twice. initData
 * reads an edit_key string from the launching Intent and ties the submit button to the
 * confirmation field. onViewClicked validates the two entries and, when they match, posts step 2
 * with that key and the password through the shared net_map. A reply of code 1 with message "ok"
 * shows a success toast and closes the screen.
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
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import butterknife.BindView;
import butterknife.OnClick;

public class RetrievePasswordSecondActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.edit_input_pwd)
    EditText editInputPwd;
    @BindView(R.id.edit_input_new_pwd)
    EditText editInputNewPwd;
    @BindView(R.id.linear_resigster_next)
    TextView linearRegisterNext;
    /**
     * Supplied by whoever starts this activity, under the extra name "edit_key", and sent back
     * unchanged in the step-2 request.
     */
    private String edit_key;

    @Override
    protected void initData() {
        textMainTitleCenter.setText("找回密码");
        edit_key = getIntent().getStringExtra("edit_key");
        // Watches the confirmation field, not the first password field, so the button is enabled
        // only once the second entry has text; a mismatch is caught only at tap time.
        editInputNewPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    linearRegisterNext.setBackgroundResource(R.drawable.btn_login_bottom);
                    linearRegisterNext.setEnabled(false);
                } else {
                    linearRegisterNext.setBackgroundResource(R.drawable.btn_resigster_bottom);
                    linearRegisterNext.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_retrieve_password_second;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.linear_main_title_left, R.id.linear_resigster_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left: //返回
                finish();
                break;
            case R.id.linear_resigster_next: //确认修改

                // The first failing check wins, in the order empty password, empty confirmation,
                // then mismatch; for example "abc" and "abd" shows the mismatch prompt and sends
                // nothing.
                if (TextUtils.isEmpty(editInputPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请输入密码");

                } else if (TextUtils.isEmpty(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "请确认密码");

                } else if (!editInputPwd.getText().toString().equals(editInputNewPwd.getText().toString())) {
                    DialogUtils.showToast(this, "密码不正确，请重新输入");

                } else {
                    // Clearing the shared map first keeps keys left from any earlier request out
                    // of this one.
                    net_map.clear();
                    net_map.put("step", "2");
                    net_map.put("edit_key", edit_key);
                    net_map.put("password", editInputPwd.getText().toString());
                    LoadingManager.getInstance().loadingDialogShow(this);
                    RxRequestManager.getInstance().postUserDoForgetpwd(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String response) {
                            DebugModel.eLog("忘记密码", response);
                            GeneralPurposeData result = JSON.parseObject(response, GeneralPurposeData.class);
                            // finish() runs only on success, so after any other reply the user
                            // stays on this screen and the entries are kept.
                            if (result.getCode() == 1 && result.getMsg().equals("ok")) {
                                DialogUtils.showToast(RetrievePasswordSecondActivity.this, "找回密码成功");
                                finish();
                            }
                        }
                    });
                }

                break;
        }
    }
}
