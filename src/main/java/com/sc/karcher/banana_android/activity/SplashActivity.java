/*
 * Runs the app's launch screen: it drops a duplicate launcher start, records the day, and puts
 * startup behind a one-time privacy dialog before initializing the application, requesting runtime
 * permissions and applying window and install-attribution setup. Once permissions are granted, or
 * the denial dialog's negative button is pressed, checkNetwork either offers the wireless settings
 * or calls gotoMain. After one second, gotoMain asks the server for start-up configuration. That
 * response sets static banner and VIP flags, may initialize the analytics SDK, and picks one of
 * two splash ad providers or none; the ad callbacks end by switching to MainActivity. Separately,
 * onCreate asks the server whether to swap the launcher icon.
 */
package com.sc.karcher.banana_android.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.ad.CSJSplashAdListener;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.PermissonListener;
import com.sc.karcher.banana_android.entitty.AdData;
import com.sc.karcher.banana_android.entitty.FictionDoReadData;
import com.sc.karcher.banana_android.entitty.MiICLauncherData;
import com.sc.karcher.banana_android.inteface.CallbackView;
import com.sc.karcher.banana_android.network.BaserxManager;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.AlertViewDialog;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.SwitchIconUtil;
import com.sc.karcher.banana_android.view.CommenDialogFragment;
import com.sc.karcher.banana_android.view.GetDialog;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.StringUtils;

import book_reader.util.DisplayUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {
    /**
     * ButterKnife fills these two views through SplashActivity_ViewBinding; mAdSplashContent is
     * the container that both ad providers draw into.
     */
    @BindView(R.id.simple_splash_images)
    ImageView simpleSplashImages;
    @BindView(R.id.ad_splash_content)
    LinearLayout mAdSplashContent;
    private TTAdNative mTTAdNative;
    private TTSplashAd mTTAd;
    /**
     * Passed as one batch to requestRuntimePermission through detectPermissions, from either
     * branch of initData.
     */
    private String[] permissionStrings = new String[]{
            Manifest.permission.INTERNET,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_splash;
    }

    /**
     * Order matters: isFirstOpen runs first so that a duplicate launch finishes before any dialog
     * or request, and countMark runs on every normal start whatever the privacy state.
     */
    @Override
    protected void initData() {
        //应用已在运行时从桌面再次启动，则关闭本页，其余启动流程不再进行
        if (isFirstOpen()) {
            return;
        }
        // 记录当天启动日期
        countMark();
        // An empty or missing "showedPrivacy" means the dialog was never accepted. Until then,
        // initFunction, the permission request and initConfig are deferred to the dialog's
        // callback.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("showedPrivacy"))) {
            //  个人信息框
            GetDialog.getPrivacyDialog(SplashActivity.this, new CallbackView() {
                @Override
                public void callBack(View v) {
                    // The flag is written before anything is initialized, so every later start
                    // takes the else branch and never shows the dialog again.
                    BaseApplication.getSharedHelper().setValue("showedPrivacy", "1");
                    BaseApplication.getInstance().initFunction();
                    detectPermissions(permissionStrings);
                    // 初始化配置
                    initConfig();
                }
            });
        } else {
            // 初始化方法
            BaseApplication.getInstance().initFunction();
            //  判断权限
            detectPermissions(permissionStrings);
            // 初始化配置
            initConfig();
        }
    }

    /**
     * 初始化配置
     */
    private void initConfig() {
        // setStatusBarColor exists from API 21, so older releases fall back to translucent status
        // and navigation flags instead of a transparent color.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            //去除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //内容延伸到状态栏下方，并保持布局稳定
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            //由window负责绘制系统栏背景，之后才能用setStatusBarColor修改颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //用于设置状态栏颜色的方法
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色为透明色，与启动画面融为一体
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        // The install callback ignores its data; an exception from the query is printed rather
        // than thrown, so the wake-up query below still runs.
        try {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 唤起参数获取
        OpenInstall.getWakeUp(getIntent(), wakeUpAdapter);
    }

    /**
     * Reports a download count to the Count/appDownload endpoint with a fixed channel and the
     * installation id; every callback is empty, so the result and any failure are silently
     * ignored.
     */
    private void makeChannel() {
        // 添加渠道
        Map<String, String> map = new HashMap<>();
        map.put("channel", "xiaomi");
        map.put("uuid", ObtainSharedData.getInstallationId());
        RxRequestManager.getInstance().getNetData(getApplicationContext(), "Count/appDownload", map,
                new BaserxManager.INetCallBack() {
                    @Override
                    public void onFailed(String failmessage) {

                    }

                    @Override
                    public void onSuccessResponse(String response) {

                    }

                    @Override
                    public void onProgress(int position, String module) {

                    }

                    @Override
                    public void onFinallyMethod() {

                    }

                    @Override
                    public void onNetError() {

                    }
                });
    }

    /**
     * 每天首次启动时记录当天日期
     */
    private void countMark() {
        // A null or different stored value is overwritten with today's yyyy-MM-dd string; an equal
        // value leaves storage untouched, so only the first start of each day writes.
        String savedDay = BaseApplication.getSharedHelper().getValue("toDay");
        String toDay = StringUtils.getDateTime("yyyy-MM-dd");
        // 判断当前日期是否记过
        if (savedDay != null && (savedDay.equals(toDay))) {
            //  无需再次记录
        } else {
            // 未记录过本次信息
            // 记录当前日期
            BaseApplication.getSharedHelper().setValue("toDay", toDay);
        }
    }

    /**
     * Passes 6000 ms to the SDK as its wait and draws the ad into mAdSplashContent. Both dismissal
     * and a no-ad error open MainActivity and finish this screen, so a failed load never leaves
     * the user on the splash.
     */
    final void fetchSplashAD(String adUnitId) {
        // 拉取开屏广告代码位ID
        SplashAD splashAD = new SplashAD(this, adUnitId, new SplashADListener() {
            @Override
            public void onADDismissed() {
                DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onNoAD(AdError error) {
                DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                finish();
            }

            @Override
            public void onADLoaded(long expireTimestamp) {

            }

            @Override
            public void onADExposure() {

            }

            @Override
            public void onADClicked() {
            }

            @Override
            public void onADTick(
                    long millisUntilFinished) {
            }

            @Override
            public void onADPresent() {

            }
        }, 6000);
        // 展示开屏广告拉取的结果页
        splashAD.fetchAndShowIn(mAdSplashContent);
    }

    /**
     * Requests a 1080x1920 px splash image with deep links allowed, through the ad manager
     * supplied by the base activity.
     */
    final void loadAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920) //设置图片的大小，单位px
                .build();
        getCSJAdManager().
                loadSplashAd(adSlot, new CSJSplashAdListener() {
                    @Override
                    public void onAdLoad(TTSplashAd ttSplashAd) {
                        Log.e("onSplashAdLoad", " " + ttSplashAd);
                        View view = ttSplashAd.getSplashView();
                        // The view swap is posted to the container's UI queue, and removeAllViews
                        // runs first so that the container only ever holds one ad view.
                        mAdSplashContent.post(new Runnable() {
                            @Override
                            public void run() {
                                mAdSplashContent.removeAllViews();
                                mAdSplashContent.addView(view);
                            }
                        });
                    }

                    // The listener's single end signal covers every way the ad stops, and it both
                    // opens MainActivity and closes this screen.
                    @Override
                    public void onFinish() {
                        DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                        finish();
                    }
                });
    }

    /**
     * Skip and time-over both open MainActivity but, unlike the other ad paths, do not finish this
     * activity.
     */
    private void bindAdListener(TTSplashAd ad) {
        ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {

            }

            @Override
            public void onAdShow(View view, int type) {

            }

            @Override
            public void onAdSkip() {

                DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
            }

            @Override
            public void onAdTimeOver() {
                DialogUtils.switchTo(SplashActivity.this, MainActivity.class);

            }
        });
        if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
        }
    }

    /**
     * 唤醒监听
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        // Shared by initConfig and onNewIntent; the bound data is only written to the log.
        @Override
        public void onWakeUp(AppData appData) {
            Log.i("InstallApi", "AppWakeUpAdapter invoke");
            //绑定数据
            String bindData = appData.getData();
            Log.i("InstallApi", bindData);
        }
    };

    /**
     * getIcon runs after super.onCreate unconditionally, outside isFirstOpen and the privacy
     * check, so the icon request goes out on every creation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIcon();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        //页面已存在时再次被唤起，获取唤醒参数
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    /**
     * 不是任务栈根页面且由桌面启动时，关闭本页
     */
    private boolean isFirstOpen() {
        // Returns true and finishes when a launcher MAIN intent lands on a task that already has a
        // root, so a second splash is not stacked. initData then stops the rest of the start.
        Log.e("RST", " " + isTaskRoot());
        // Example: with the app already running, a tap on the launcher icon can start this
        // activity above an existing root, so isTaskRoot is false, the intent carries
        // CATEGORY_LAUNCHER and ACTION_MAIN, and the method finishes and returns true.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return true;
            }
        }

        return false;
    }

    /**
     * 判断权限
     *
     * @param permissionStrings 权限
     */
    public void detectPermissions(String[] permissionStrings) {
        // Both outcomes can reach checkNetwork: a grant goes straight there, while a denial shows
        // a dialog whose negative button continues the start and whose positive button opens this
        // app's settings and exits the process.
        requestRuntimePermission(permissionStrings, new PermissonListener() {
            @Override
            public void onGranted() {
                Log.i("cf", "授权成功-----onGranted");
                checkNetwork();
            }

            @Override
            public void onDenied(List<String> denylist) {
                Log.i("cf", "授权失败----ondenide");
                final CommenDialogFragment commenDialogFragment = new CommenDialogFragment();
                commenDialogFragment.setAbOnClickListener(Objects.requireNonNull(commenDialogFragment).new AhintcommenClickMethod() {
                    @Override
                    public void onClickNegative() {
                        super.onClickNegative();
                        checkNetwork();
                    }

                    @Override
                    public void onClickPositive() {
                        super.onClickPositive();
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From API 9 the app details screen is opened for this package by URI; the
                        // else-if covers older releases by naming the settings component and
                        // passing the package as an extra.
                        if (Build.VERSION.SDK_INT >= 9) {
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= 8) {
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                        // The process ends right after the settings screen starts, so a later
                        // launch goes through initData again and repeats the permission request.
                        System.exit(0);
                    }

                    @Override
                    public void onResumeTodo(CommenDialogFragment commenDialogFragment1) {
                        super.onResumeTodo(commenDialogFragment1);
                        commenDialogFragment1.setContent("是否前往设置权限?");
                    }
                });

                // Not cancelable, so the user must press one of the two buttons; a back press or
                // an outside tap cannot dismiss it and leave the start with neither path taken.
                commenDialogFragment.setCancelable(false);
                commenDialogFragment.show(getFragmentManager(), "splashactivity");
            }
        });
    }

    /**
     * 检查网络连接
     */

    private void checkNetwork() {
        // With no network, the dialog either opens wireless settings, closing every activity
        // through AppManager and exiting, or, on decline, continues to gotoMain anyway, where a
        // failed start request still reaches MainActivity.
        if (!isNetWork()) {
            // 获取当前网络状态，并显示
            AlertViewDialog.Mycallback mycallback = new AlertViewDialog.Mycallback() {
                @Override
                public void successBack() {
                    //当前没有网络，是否去网络设置
                    Intent intent;
                    // Above API 10 the public wireless settings action is used; older releases
                    // target the settings component by class name.
                    if (Build.VERSION.SDK_INT > 10) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                    }
                    startActivity(intent);
                    AppManager.getAppManager().finishAllActivity();
                    System.exit(0);
                }

                @Override
                public void allGoneBack(Dialog dialog) {

                }

                @Override
                public void failedBack() {
                    gotoMain();
                }
            };
            new AlertViewDialog(SplashActivity.this).commonDialog("当前没有网络连接，是否前往开启网络？", null, null, 0, mycallback);
        } else {
            gotoMain();
        }
    }

    /**
     * Waits 1000 ms on a Timer background thread, then hands the start request to the UI thread,
     * because its callbacks change views and start activities.
     */
    public void gotoMain() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Its one task running, the timer's thread ends.
                timer.cancel();
                runOnUiThread(() -> {
                    // 每次进来都访问初始化接口
                    RxRequestManager.getInstance().getStarting(SplashActivity.this, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                        @Override
                        public void onSuccessResponse(String result) {
                            DebugModel.eLog("广告信息：", result);
                            // A null data block takes the outer else path: VIP display is switched
                            // on, the banner is switched off, and no splash ad is shown.
                            AdData data = JSON.parseObject(result, AdData.class);
                            if (data.getData() != null) {
                                // An app id in the response turns on the analytics SDK; without
                                // one it stays uninitialized for this launch.
                                String appKey = data.getData().getAndroid_appid();
                                if (appKey != null) {
                                    initDYSDK(appKey);
                                }
                                // Example: a response without a banner notice sets isBanner false
                                // and DisplayUtils.isVIP true. isVIP is only ever set to true in
                                // this class, so a later response with a banner does not clear it.
                                FictionDoReadData.ADNotice bannerNotice = data.getData().getBannerNotice();
                                if (bannerNotice != null) {
                                    BaseApplication.isBanner = true;
                                    BaseApplication.getInstance().setBanner(bannerNotice);
                                } else {
                                    DisplayUtils.isVIP = true;
                                    BaseApplication.isBanner = false;
                                }
                                FictionDoReadData.ADNotice notice = data.getData().getNotice();
                                // The advertiser string is compared against a fixed literal. A
                                // match uses fetchSplashAD, and any other value, null included,
                                // uses loadAd; both receive notice_id as the ad unit.
                                if (notice != null) {
                                    // 判断广告类型

                                    if ("广点通".equals(notice.getAdvertisers())) {
                                        fetchSplashAD(notice.getNotice_id());
                                    } else {
                                        loadAd(notice.getNotice_id());
                                    }

                                } else {
                                    // 不显示开屏广告
                                    DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                                    finish();
                                }
                            } else {
                                DisplayUtils.isVIP = true;
                                BaseApplication.isBanner = false;
                                // 不显示开屏广告
                                DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                                finish();
                            }
                        }

                        // A start request that fails (no network, a server error) still opens
                        // the main screen, without a splash ad.
                        @Override
                        public void onNetError() {
                            DialogUtils.switchTo(SplashActivity.this, MainActivity.class);
                            finish();
                        }

                        // Delegating to onNetError makes server-side failures and network errors
                        // share the same fallback.
                        @Override
                        public void onFailed(String failmessage) {
                            onNetError();
                        }
                    });
                });
            }
        }, 1000);
    }

    /**
     * 初始化AppLog统计SDK
     *
     * @param appKey
     */
    public void initDYSDK(String appKey) {
        //参数一：appid
        //参数二：渠道
        final InitConfig config = new InitConfig(appKey, "xiaomi");
        //设置是否开启日志
        AppLog.setEnableLog(false);
        //初始化统计SDK
        AppLog.init(this, config);
    }

    /**
     * The anonymous adapter holds a reference to this activity, so nulling the field drops the
     * activity's own link to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        wakeUpAdapter = null;
    }

    /**
     * Only a response with code 1 and a data block acts on the icon. Flag 1 restores the original
     * icon, and any other flag switches to the temporary one; for example, code 1 with flag 0
     * calls setTempIcon. Exceptions thrown while building the request are printed and ignored.
     */
    private void getIcon() {
        try {
            RxRequestManager.getInstance().postMiLauncher(this, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
                @Override
                public void onSuccessResponse(String result) {
                    DebugModel.eLog("启动图标信息：", result);
                    MiICLauncherData data = JSON.parseObject(result, MiICLauncherData.class);
                    if (data.getData() != null && data.getCode()==1) {
                        if (data.getData().getFlag()==1) {
                            // 禁用 恢复原图标
                            SwitchIconUtil.setOriginal();
                        } else {
                            // 启用
                            SwitchIconUtil.setTempIcon();
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
