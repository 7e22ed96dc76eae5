package com.sc.karcher.banana_android.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.entitty.MiICLauncherData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.ClipboardUtil;
import com.sc.karcher.banana_android.utils.DeviceUtils;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.Objects;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_mark)
    TextView mTvMark;
    @BindView(R.id.tv_email)
    TextView mTvEmail;
    @BindView(R.id.tv_url)
    TextView mTvUrl;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("关于我们");
        // The version is read from the installed package through DeviceUtils, so it needs no
        // network and still appears if the request below fails.
        tvVersion.setText("版本：" + DeviceUtils.getVersionName(this));

        // net_map is a shared request-parameter map. Clearing it first keeps parameters from
        // earlier requests out of this one, which adds none of its own.
        net_map.clear();
        RxRequestManager.getInstance().getAboutUs(this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                Log.i("关于我们", s);

                AboutMsgData aboutMsgData = JSON.parseObject(s, AboutMsgData.class);
                // Both conditions must hold before any label is filled. For example, code 1 with a
                // message other than "ok" falls to the toast branch, and the labels keep their
                // layout text.
                if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
                    AboutMsgData.DataBean data = aboutMsgData.getData();

                    Log.i("地址", data.getUrl());

                    mTvAgreement.setText(data.getName() + "软件许可及用户服务协议");
                    mTvMark.setText("给" + data.getName() + "打分");
                    tvPhone.setText(data.getTel());
                    mTvEmail.setText(data.getEmail());
                    // The listener captures this response's data, so the copied address is the
                    // server's value even if the label text changes later. Returning true consumes
                    // the long press.
                    mTvEmail.setOnLongClickListener(new View.OnLongClickListener() {

                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardUtil.copy(data.getEmail());
                            return true;
                        }
                    });
                    String url = "版权归" + "示例书城" + "所有\n" + data.getUrl();
                    mTvUrl.setText(url);
                } else {
                    ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
                }

            }
        });


    }

    @OnClick({R.id.linear_main_title_left, R.id.rl_agrement, R.id.rl_pinfen, R.id.rl_phone, R.id.rl_email})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.rl_agrement:
                Intent agreeIntent = new Intent(AboutActivity.this, ContentWebActivity.class);
                // The page address is the base_url string resource followed by the agreement path.
                // ContentWebActivity receives it with a title under the "web_url" and "title"
                // keys.
                agreeIntent.putExtra("web_url", getString(R.string.base_url) + "index/doc/agreement");
                agreeIntent.putExtra("title", "用户协议");
                startActivity(agreeIntent);
                break;
            case R.id.rl_pinfen:
                goMarket();
                break;
            case R.id.rl_phone:
                // The number comes from the label, so it is whatever the label shows at tap time:
                // the server's number after a successful reply, otherwise the layout's initial
                // text.
                callPhone(tvPhone.getText().toString());
                break;
            case R.id.rl_email:
                break;

        }
    }

    /*拨打电话*/
    public void callPhone(String phoneNumber) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call, so no call permission is involved.
        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
        startActivity(dialIntent);
    }

    /**
     * 跳转到应用市场
     */
    public void goMarket() {
        // This opens this app's own store listing through the market scheme. Without an installed
        // app that handles that scheme the user is told so.
        Uri url = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.getInstance().showToast("您还未安装应用市场");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIcon();
    }

    private void getIcon() {
        // Exceptions thrown while the request is issued are printed and swallowed, so a failure
        // here leaves the layout's logo in place and does not stop the screen.
        try {
            RxRequestManager.getInstance().postMiLauncher(this, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                @Override
                public void onSuccessResponse(String body) {
                    DebugModel.eLog("启动图标信息：", body);
                    MiICLauncherData miICLauncherData = JSON.parseObject(body, MiICLauncherData.class);
                    // The logo changes only when data is present and code is 1. Flag 1 selects
                    // mi_ic_launcher and any other flag value selects ic_launcher_new; in every
                    // other case the layout's image stays.
                    if (miICLauncherData.getData() != null && miICLauncherData.getCode() == 1) {
                        if (miICLauncherData.getData().getFlag() == 1) {
                            ivLogo.setImageResource(R.mipmap.mi_ic_launcher);
                        } else {
                            ivLogo.setImageResource(R.mipmap.ic_launcher_new);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
