/*
 * Base screen for the app's activities. onCreate inflates the subclass layout, fills in an
 * optional title and home icon, binds views, sets portrait orientation and the status bar, and
 * registers the screen with AppManager. It then creates the two maps, calls initData, and shows a
 * toast if there is no network. Lifecycle callbacks record activityState and pass resume and pause
 * to MobclickAgent. Runtime permissions are requested through AppManager's top activity, and one
 * static listener shared by every instance receives the answer in onRequestPermissionsResult under
 * request code 1. Two static helpers switch vendor status bars to dark icons by reflection.
 */
package com.sc.karcher.banana_android.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.StatusBarUtil;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * State codes stored in activityState by onResume, onPause, onStop and onDestroy; onStart and
     * onRestart leave it unchanged.
     */
    private static final int ACTIVITY_RESUME = 0;
    private static final int ACTIVITY_STOP = 1;
    private static final int ACTIVITY_PAUSE = 2;
    private static final int ACTIVITY_DESTROY = 3;
    /**
     * The int default 0 equals ACTIVITY_RESUME, so before the first onResume this field already
     * reads as resumed.
     */
    public int activityState;
    /**
     * Both maps are created anew in onCreate just before initData, so they are null before that
     * point and empty when initData starts.
     */
    public Map<String, String> net_map;
    public Map<String, Object> intent_map;
    /**
     * Starts at 1 and becomes 2 only when the user confirms the dialog in nologin.
     */
    public int is_nologin_flag=1;//1登录失效，2重新登陆
    /**
     * onCreate reads this and mShowTitleHomeIcon only once, so a subclass must set them before
     * super.onCreate runs, for example in a field initializer; later changes do not update the
     * title bar.
     */
    protected String mCustomTitle;
    protected Boolean mShowTitleHomeIcon = false;
    protected String TAG = "";
    private TextView mTitleTextView;
    protected TTAdNative mTTAdNative;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Replaces the empty default with the runtime subclass name, such as "LoginActivity".
        TAG=this.getClass().getSimpleName(); //获得当前创建时Activity的名字
        super.onCreate(savedInstanceState);
        // Must come before findViewById and ButterKnife.bind, because those look up views in this
        // layout; getContentViewResId is called here, before any view exists.
        setContentView(getContentViewResId());
        mTitleTextView = findViewById(R.id.text_main_title_center);
        // The title is set only if the layout has the centre title view and mCustomTitle is
        // non-empty; otherwise the layout's own text stays.
        if (mTitleTextView != null && !TextUtils.isEmpty(mCustomTitle)) {
            mTitleTextView.setText(mCustomTitle);
        }

        View home = findViewById(R.id.ic_title_home);
        // The home icon stays as the layout defines it unless the flag is on. A click opens
        // MainActivity without finishing this screen.
        if (mShowTitleHomeIcon && home != null) {
            home.setVisibility(View.VISIBLE);
            home.setOnClickListener(v -> startActivity(new Intent(BaseActivity.this, MainActivity.class)));
        }
        ButterKnife.bind(this);

        // Every subclass starts locked to portrait. To change this, call setOrientationFlag after
        // super.onCreate.
        this.setOrientationFlag(1);//默认竖屏
        StatusBarUtil.setStatusBarColor(this, Color.WHITE);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Registration is what lets requestRuntimePermission find a top activity and lets
        // onDestroy compare against it.
        AppManager.getAppManager().addActivity(this);
        net_map = new HashMap<>();
        intent_map = new HashMap<>();
        // initData runs with views bound and maps ready, but before the network check, so its
        // requests may start offline.
        initData();
        // Connectivity is checked once per creation; there is no listener for later changes.
        if (!isNetWork()) {
            showNoNetwork();

        }
    }
    /**
     * Returns true only if the service exists, an active network is reported, and that network is
     * available; a null active network gives false.
     */
    protected boolean isNetWork() {
        // 检查当前网络是否可用
        ConnectivityManager connManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connManager != null && connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable());
    }

    public void showNoNetwork() {

        DialogUtils.showToastShort(this,"当前无网络，请检查您的网络连接");
    }
    protected abstract void initData();

    protected abstract int getContentViewResId();
    /**
     * description：用于设置屏幕方向
     * flag==1为竖屏，
     * flag==2为横屏，
     * flag==3为随传感器旋转
     * */
    public void setOrientationFlag(int flag){
        switch(flag){
            case 1:
                this.setRequestedOrientation(ActivityInfo. SCREEN_ORIENTATION_PORTRAIT);
                break;
            case 2:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                break;
            case 3:
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                break;
            // Any other flag, for example 0 or 4, leaves the requested orientation unchanged.
            default:
            break;

        }

    }

    /**
     * Creates the ad loader lazily, once per activity, from the application context. TTAdSdk must
     * already be set up by BaseApplication.initFunction before the first call.
     */
    protected TTAdNative getCSJAdManager() {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdSdk.getAdManager().createAdNative(BaseApplication.getInstance());
        }
        return mTTAdNative;
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // activityState is updated after the super call, so during super.onResume it still holds
        // the previous state.
        this.activityState = ACTIVITY_RESUME;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        this.activityState = ACTIVITY_STOP;
    }

    @Override
    protected void onPause() {
        super.onPause();
        this.activityState = ACTIVITY_PAUSE;
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.activityState = ACTIVITY_DESTROY;
        // mListener is static and shared: only the screen on top, the one that asked last,
        // clears it, so a screen closing behind it keeps its pending permission answer.
        if (AppManager.getAppManager().currentActivity() == this) {
            mListener = null;
        }
        // Unregisters on every destroy, including configuration-change recreation.
        AppManager.getAppManager().removeActivity(this);

    }
    /**
     * A null or empty message is replaced with the default re-login prompt. Only the confirm
     * button, position 0, acts; cancelling leaves is_nologin_flag unchanged and the dismiss
     * listener only logs.
     */
    public void nologin(String nologin_str) {
        if (TextUtils.isEmpty(nologin_str)){
            nologin_str="登录已过期,请重新登录,是否前往重新登录?";
        }
        AlertView alertView = new AlertView("提示", nologin_str, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                // Set before leaving, so code reading is_nologin_flag can tell the user chose to
                // log in again.
                is_nologin_flag=2;
                DialogUtils.switchTo(this,LoginActivity.class);
            }
        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消"));
        alertView.show();


    }


    /**
     * description：关闭软键盘
     */
    public void closeKeyboard() {
        // peekDecorView returns null if the window has no decor yet, and then nothing is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    /**
     * description：输入框获取焦点，并唤起键盘
     *
     * @param aty
     * @param editText
     */
    public void showEditAndKeyboard(Activity aty, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        aty.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }
    /**
     * Static, so only one pending listener exists across all screens; a newer request replaces an
     * older one.
     */
    private static PermissonListener mListener;

    /**
     * 注意是从当前topactiity申请所有权限
     *
     * @param permissions
     * @param listener
     */
    public void requestRuntimePermission(String[] permissions, PermissonListener listener) {
        // Permissions are checked and requested on the top activity, not necessarily on this one.
        // If AppManager has no top activity, the call returns without calling the listener.
        AppCompatActivity topActivity = AppManager.getAppManager().currentActivity();
        if (null == topActivity) {
            return;
        }
        // Stored before the check because both the already-granted path and the later system
        // answer read it.
        BaseActivity.mListener = listener;
        List<String> permissionList = new ArrayList<>();
        for (String permission : permissions) {
            // Only missing permissions are requested. For example, asking for CAMERA and
            // RECORD_AUDIO with CAMERA already granted sends only RECORD_AUDIO, so a denied list
            // can hold only RECORD_AUDIO.
            if (ContextCompat.checkSelfPermission(topActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        if (!permissionList.isEmpty()) {//权限未同意
            // Request code 1 is the only code handled in onRequestPermissionsResult. The answer
            // goes to the top activity's callback, which reaches mListener only if that activity
            // is a BaseActivity.
            ActivityCompat.requestPermissions(topActivity, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {//权限已同意
            // Reached when every permission is already granted, or when the permissions array is
            // empty; onGranted then runs at once with no system dialog.
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are passed to super and otherwise ignored.
        switch (requestCode) {
            case 1:
                List<String> deniedList = new ArrayList<>();
                // An empty grantResults array, meaning the request was interrupted, calls neither
                // onGranted nor onDenied.
                if (grantResults.length > 0) {
                    // permissions and grantResults are parallel arrays, so index i pairs a name
                    // with its result.
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedList.add(permission);
                        }
                    }
                    // Any single denial sends the whole denied list to onDenied, and onGranted is
                    // not called.
                    if (deniedList.isEmpty()) {
                        mListener.onGranted();
                    } else {
                        mListener.onDenied(deniedList);
                    }
                }
                break;
        }
    }

    /**
     * 设置状态栏字体图标为深色，需要MIUIV6以上
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏字体及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Returns true only when the vendor class, field and method were all found and the call
        // did not throw. Any exception, such as the class being absent on other systems, is
        // swallowed and gives false, as does a null window.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagMethod = clazz.getMethod("setExtraFlags", int.class, int.class);
                // Dark passes the flag as both arguments; light passes 0 with the flag, clearing
                // just that bit.
                if (dark) {
                    extraFlagMethod.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagMethod.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Reads the vendor's hidden flag constant and the hidden meizuFlags field of the window's
        // layout params. It then sets or clears that bit and writes the params back. Any
        // reflection failure, or a null window, returns false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    // Bit arithmetic example: with value 0b0100 and bit 0b0001, dark gives 0b0101
                    // and light gives 0b0100, leaving other bits untouched.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                // The change to lp is not applied to the window until setAttributes is called.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

}
