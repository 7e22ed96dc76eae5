/*
 * Application object that stores itself as a static singleton in onCreate, records the screen
 * width, and registers an activity callback that makes a title-bar view close its screen.
 * initFunction, which onCreate does not call, sets up the third-party SDKs: WeChat, toasts, two
 * image loaders, the database, crash reporting, push, analytics, two ad SDKs and install
 * attribution. Static helpers expose the singleton, the current user and VIP state, and a lazily
 * built shared-preference helper. Instance fields hold filter strings that default to "0" and an
 * ad notice, with plain getters and setters.
 */
package com.sc.karcher.banana_android.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import book_reader.util.DisplayUtils;

import cn.jpush.android.api.JPushInterface;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fm.openinstall.OpenInstall;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.qq.e.comm.managers.GDTADManager;
import com.raizlabs.android.dbflow.config.FlowLog;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.entitty.FictionDoReadData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashSet;
import java.util.Set;

import org.litepal.LitePalApplication;

public class BaseApplication extends LitePalApplication {



    // IWXAPI 是第三方app和微信通信的openapi接口
    private static IWXAPI iwxapi,iwxapi2;
    /**
     * Placeholder WeChat app ID passed to registerApp in initFunction.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//appid


    private int screenWidth;
    /**
     * Set at the start of onCreate; the static helpers below check it for null before use.
     */
    private  static BaseApplication mInstance;
    private UserInfoData userInfoData;
    /**
     * 20 * 1024 * 1024 = 20,971,520 bytes. It is used as the byte limit of Fresco's bitmap memory
     * cache and of its eviction queue.
     */
    private static int MAX_MEM = 20 * 1024 * 1024;

    /**
     * These filter values default to "0" and are stored as given; the setters do no validation.
     */
    private String over_type="0";
    private String free_type="0";
    private String category="0";
    private String gender_type="0";
    private String TAG = "BaseApplication";

    /**
     * When false, checkVIP reports every user as VIP whatever the user data says.
     */
    public static  boolean isBanner=true;


    private FictionDoReadData.ADNotice banner;

    private static ObtainSharedData sharedhelper;

    @Override
    public void onCreate() {

        super.onCreate();
        // Assigned before anything else, so getInstance is non-null for the lifecycle callbacks
        // and for any later code in the process.
        mInstance = this;
        initScreenWidth();

        // These callbacks fire for every activity in the process, not only BaseActivity
        // subclasses.
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Log.d("onActivityCreated","onActivityCreated");
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                                // On each start, a screen whose layout has this view gets a click
                                // listener that finishes it; a repeated start replaces the
                                // listener with an identical one.
                                View myview = activity.findViewById(R.id.linear_main_title_left);
                                if (myview!=null){
                                    myview.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            activity.finish();
                                        }
                                    });
                                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });

    }

    /**
     * Stores the width in pixels once; a later rotation does not update it unless this is called
     * again.
     */
    public void initScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
    }

    /**
     * Nothing in onCreate calls this, so getWXapi, ImageLoader, Fresco, FlowManager and the ad
     * SDKs are not usable until this has run once.
     */
    public void initFunction() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        iwxapi= WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp(APP_ID);
        ToastUtils.init(this);
        initImageLoader(this);
        Fresco.initialize(this, getConfigureCaches(this));
        FlowManager.init(this);
        FlowLog.setMinimumLoggingLevel(FlowLog.Level.V);
                // The same Bugly ID is used for both Bugly.init and CrashReport.initCrashReport.
                String appId = "YOUR_BUGLY_APP_ID";//腾讯BuglyAppId
        Bugly.init(this, appId, false);

        CrashReport.initCrashReport(this, appId, false);

        JPushInterface.init(this);            // 初始化 JPush

        // Push debug logging is enabled here.
        JPushInterface.setDebugMode(true);    // 设置开启日志,发布时请关闭日志


        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(false);

        //穿山甲广告
        TTAdConfig.Builder builder = new TTAdConfig.Builder().appId("YOUR_PANGLE_APP_ID").useTextureView(false).appName("书屋小说").titleBarTheme(1).allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false).directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI, TTAdConstant.NETWORK_STATE_3G).supportMultiProcess(false);
        // BaseActivity.getCSJAdManager builds its ad loader from this SDK.
        TTAdSdk.init(mInstance, builder.build());

        GDTADManager.getInstance().initWith(mInstance, "YOUR_GDT_APP_ID");

        Set<String> set = new HashSet<>();
        set.add("bookuser");
        // Registers the single tag "bookuser" with sequence number 0.
        JPushInterface.setTags(this, 0, set);//极光推送
        //获取当前设备的Registration ID
        String registrationId = JPushInterface.getRegistrationID(this);
        // Attribution is started only in the main process, so secondary processes running this
        // Application skip it.
        if (OpenInstall.isMainProcess(getApplicationContext())) {
            //只在主进程初始化SDK
            OpenInstall.init(getApplicationContext());
        }
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public UserInfoData getUserInfoData() {
        return userInfoData;
    }

    public void setUserInfoData(UserInfoData userInfoData) {
        this.userInfoData = userInfoData;
    }

    /**
     * Returns null until initFunction has created the instance.
     */
    public static IWXAPI getWXapi() {
        return iwxapi;
    }

    public static BaseApplication getInstance() {
        return mInstance;
    }

    /**
     * Stores the user and then recomputes DisplayUtils.isVIP from it. Nothing happens if the
     * application has not been created yet.
     */
    public static void updateUserInfo(UserInfoData info){
        if (BaseApplication.getInstance()!=null){
            BaseApplication.getInstance().setUserInfoData(info);
            DisplayUtils.isVIP=BaseApplication.checkVIP();
        }

    }
    public static UserInfoData getUserInfo(){
        if (BaseApplication.getInstance()!=null){
           return BaseApplication.getInstance().getUserInfoData();
        }
       return null;
    }
    /**
     * Checks in order: isBanner false gives true. Otherwise VIP means a stored user whose data has
     * a non-empty vip_str. For example, with isBanner true and vip_str "", the result is false.
     * Without an instance the result is false.
     */
    public static boolean checkVIP(){
        if (!isBanner){
            return true;
        }
        if (BaseApplication.getInstance()!=null){
            return BaseApplication.getInstance().getUserInfoData()!=null&&!TextUtils.isEmpty(BaseApplication.getInstance().getUserInfoData().getData().getVip_str());
        }
        return false;
    }

    //顾名思义即singleton
    public static ObtainSharedData getSharedHelper() {
        // Double-checked creation builds the helper once from the application instance, so the
        // first call must come after onCreate has set mInstance.
        if (sharedhelper == null)
            synchronized (BaseApplication.class) {
                if (sharedhelper == null)
                    //将baseapp传入，保证shareperference拥有全局Context
                    sharedhelper = new ObtainSharedData(getInstance(), null);
            }
        return sharedhelper;
    }


    public static void initImageLoader(Context context) {

        // This configuration tuning is custom. You can tune every option, you

        // may tune some of them,
        // or you can create default configuration by
        // ImageLoaderConfiguration.createDefault(this);
        // method.

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(
                context);

        // Thread.NORM_PRIORITY is 5, so loader threads run at priority 3, below the UI thread.
        config.threadPriority(Thread.NORM_PRIORITY - 2);

        // Keeps only one decoded size of each image URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();

        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());

        // 50 * 1024 * 1024 = 52,428,800 bytes of disk cache.
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB

        // Newest requests are served first, so images just scrolled into view load before older
        // queued ones.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);

        config.writeDebugLogs(); // Remove for release app

        // Initialize ImageLoader with configuration.

        ImageLoader.getInstance().init(config.build());

    }

    private ImagePipelineConfig getConfigureCaches(Context context) {
        // Fresco's main disk cache lives in an "img_cache" folder under the external cache
        // directory, capped at 140 * 1024 * 1024 = 146,800,640 bytes.
        DiskCacheConfig diskCacheConfig = DiskCacheConfig.newBuilder(context).
                setBaseDirectoryPath(context.getExternalCacheDir())
                .setBaseDirectoryName("img_cache").setMaxCacheSize(140 * 1024 * 1024L)
                .build();
        Supplier<MemoryCacheParams> memoryCacheParamsSupplier = new Supplier<MemoryCacheParams>() {

            public MemoryCacheParams get() {
                // The limits, in order, are 20 MiB total cache, unlimited entry count, 20 MiB
                // eviction queue, unlimited eviction entries, and unlimited per-entry size.
                return new MemoryCacheParams(
                        MAX_MEM,
                        Integer.MAX_VALUE,
                        MAX_MEM,
                        Integer.MAX_VALUE,
                        Integer.MAX_VALUE);
            }
        };

        ImagePipelineConfig.Builder configBuilder = ImagePipelineConfig.newBuilder(this);
        return configBuilder
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParamsSupplier)
                .setMainDiskCacheConfig(diskCacheConfig)
                .build();
    }

    public String getOver_type() {
        return over_type;
    }

    public void setOver_type(String over_type) {
        this.over_type = over_type;
    }

    public String getFree_type() {
        return free_type;
    }

    public void setFree_type(String free_type) {
        this.free_type = free_type;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
    public String getGender_type() {
        return gender_type;
    }

    public void setGender_type(String gender_type) {
        this.gender_type = gender_type;
    }

    public FictionDoReadData.ADNotice getBanner() {
        return banner;
    }

    public void setBanner(FictionDoReadData.ADNotice banner) {
        this.banner = banner;
    }


}
