/*
 * Settings screen with four entries: privacy policy, cache clearing, about and account deletion.
 * initData() sets the title, makes the left title area close the screen and shows the current
 * cache size. Clicks arrive through onViewClicked, which opens a page or a confirmation dialog.
 * Clearing the cache refreshes the size label. Deleting the account sends a request, and its
 * success callback clears the stored login data and moves to the login screen.
 */
package com.sc.karcher.banana_android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.CacheUtil;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.Objects;

public class SettingActivity extends BaseActivity {
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    TextView textMainTitleRight;
    TextView tvCache;
    LinearLayout linearMainTitleRight;
    RelativeLayout rlPrivate;
    RelativeLayout rlCache;
    RelativeLayout rlAbout;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

        textMainTitleCenter.setText("我的设置");
        linearMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The label is set once here and refreshed again only after a cache clear.
        tvCache.setText(getCacheSize());
    }

    /**
     * 页面点击事件
     *
     * @param v 控件
     */
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.rl_private: //隐私政策
                Intent intent = new Intent(this, ContentWebActivity.class);
                // The policy page address is the base_url string resource with the document path
                // appended, opened in ContentWebActivity under the title "隐私政策".
                intent.putExtra("web_url", getString(R.string.base_url) + "index/doc/privacyPolicy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_cache: //清除缓存
                showClearCacheDialog();
                break;
            case R.id.rl_about://关于我们
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.rl_deluser://删除用户
                showDelUserDialog();
                break;
        }
    }

    /**
     * 返回格式好的缓存大小
     */
    private String getCacheSize() {
        return CacheUtil.getInstance().getCacheSizeInApp(this);
    }

    /**
     * 删除缓存点击事件
     */
    private void showClearCacheDialog() {
        // Only the confirm button has a callback. Cancel closes the dialog and leaves the cache as
        // it is.
        new MaterialDialog.Builder(this)
                .content("确定清空缓存吗？")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CacheUtil.getInstance().clearCacheInApp(SettingActivity.this);
                        // The size is read again after clearing, so the label shows what CacheUtil
                        // reports afterwards.
                        tvCache.setText(getCacheSize());
                    }
                }).negativeColor(getResources().getColor(R.color.colorPrimary))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeText("取消")
                .show();
    }

    /**
     * 注销用户点击事件
     */
    private void showDelUserDialog() {
        // The account is deleted only after the user confirms. Cancel does nothing.
        new MaterialDialog.Builder(this)
                .content("确定注销用户吗？\n注销后将失去书币、VIP 等所有功能。")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        delWithAccount();
                    }
                }).negativeColor(getResources().getColor(R.color.colorPrimary))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeText("取消")
                .show();
    }

    /**
     * 确认后请求注销账号
     */
    private void delWithAccount() {
        LoadingManager.getInstance().loadingDialogShow(this);
        // The shared request map is cleared, so this request carries no parameters.
        net_map.clear();
        RxRequestManager.getInstance().postUserDoDel(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("注销成功", s);
                // On success, the login flag is set, the stored token is emptied and the in-memory
                // user info is cleared before the switch to LoginActivity. finish() then removes
                // this screen.
                BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                BaseApplication.getSharedHelper().saveUsertoken("");
                BaseApplication.updateUserInfo(null);
                DialogUtils.switchTo(SettingActivity.this, LoginActivity.class);
                finish();
            }
        });
    }
}
