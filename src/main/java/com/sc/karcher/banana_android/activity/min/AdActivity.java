/*
 * Runs a splash screen that shows a server-supplied ad with a skip countdown and then moves on to
 * MainActivity. initData sends two independent requests: one picks the logo icon, and the other
 * loads the ad image, click url and countdown length. Each exit from the countdown ends in
 * DialogUtils.switchTo MainActivity: an empty or failed ad response, the timer completing, a timer
 * error, or a tap on the countdown text. mDisposable is shared by the timer, the skip tap and
 * onDestroy, and stays null until valid ad data arrives.
 */
package com.sc.karcher.banana_android.activity.min;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.entitty.AdData;
import com.sc.karcher.banana_android.entitty.MiICLauncherData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderUtils;
import com.lannerio.sent.basic.utils.DebugModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AdActivity extends BaseActivity {
    AppCompatImageView mAdImageView;
    AppCompatImageView mLogoImageView;
    TextView mTimeTextView;
    /**
     * Holds the countdown subscription; it stays null until a valid ad response starts the timer.
     */
    private Disposable mDisposable;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }

    @Override
    protected void initData() {
        getIcon();

        RxRequestManager.getInstance().getStarting(
                AdActivity.this, RxRequestManager.getInstance().new AbstractNetCallBack() {
                    @Override
                    public void onSuccessResponse(String data) {
                        DebugModel.eLog("广告信息：", data);

                        AdData adData = JSON.parseObject(data, AdData.class);
                        // A response without data or with a code other than 1 skips the ad and
                        // goes straight to the main screen.
                        if (adData.getData() == null || adData.getCode() != 1) {
                            DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                            return;
                        }
                        ImageLoaderUtils.load(AdActivity.this, mAdImageView, adData.getData().getImg());

                        mAdImageView.setOnClickListener(view -> {
                            // Tapping the ad opens its url in whatever app handles ACTION_VIEW.
                            // The countdown keeps running behind it. An ad without a url, or one
                            // no app handles, opens nothing.
                            if (TextUtils.isEmpty(adData.getData().getUrl())) {
                                return;
                            }
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adData.getData().getUrl()));
                            try {
                                AdActivity.this.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                // nothing to open it with
                            }
                        });

                        // The countdown length comes from the ad's sec string; a null or
                        // non-numeric value such as "3s" makes parseInt throw, and the countdown
                        // falls back to 3 seconds.
                        int countdownTime;
                        try {
                            countdownTime = Integer.parseInt(adData.getData().getSec());
                        } catch (NumberFormatException e) {
                            countdownTime = 3;
                        }
                        final int finalCountDownTime = countdownTime;
                        // interval(0, 1s) ticks at once and then every second, and take(n + 1)
                        // keeps ticks 0..n. With sec 5 the label shows 跳过5, 跳过4 … 跳过0 over about
                        // five seconds, then completion switches screens.
                        mDisposable = Flowable.interval(0, 1, TimeUnit.SECONDS)
                                .take(finalCountDownTime + 1)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                                    }
                                })
                                .subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long time) throws Exception {
                                        mTimeTextView.setText("跳过" + String.valueOf(finalCountDownTime - time));
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) throws Exception {
                                        DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                                    }
                                });
                    }
                });
    }

    /**
     * Only a response with data and code 1 changes the logo; flag 1 picks one bundled image and
     * any other flag picks the other. Otherwise the logo stays as the layout defines it.
     */
    private void getIcon() {
        try {
            RxRequestManager.getInstance().postMiLauncher(
                    AdActivity.this, RxRequestManager.getInstance().new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String response) {
                            DebugModel.eLog("启动图标信息：", response);
                            MiICLauncherData data = JSON.parseObject(response, MiICLauncherData.class);
                            if (data.getData() != null && data.getCode() == 1) {
                                if (data.getData().getFlag() == 1){
                                    mLogoImageView.setImageResource(R.mipmap.mi_ic_launcher);
                                }else {
                                    mLogoImageView.setImageResource(R.mipmap.ic_launcher_new);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is attached right after super.onCreate, so mTimeTextView must already be
        // bound at that point or this line fails.
        mTimeTextView.setOnClickListener(view -> {
            // the countdown only exists once the ad data has arrived
            if (mDisposable != null) {
                mDisposable.dispose();
            }
            DialogUtils.switchTo(AdActivity.this, MainActivity.class);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks and the completion callback, so leaving the screen another
        // way does not trigger a later switch to MainActivity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }
}
