/*
 * Hosts the app's five bottom tabs and decides which one is shown. On setup it registers for
 * EventBus events, asks the server whether the comic tab is enabled, and compares the server
 * version with the installed one to offer an update. It then builds the tabs, opens tab 1, shows a
 * resume-reading banner and refreshes user info. Tabs that need a login open LoginActivity and
 * leave a login_loagt flag in shared storage, which onResume reads to pick the tab afterwards.
 * Notification intents, a recharge event and a double back press also steer the tab choice or exit
 * the app.
 */
package com.sc.karcher.banana_android;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fm.openinstall.OpenInstall;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.base.AppManager;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.CheckCartoonData;
import com.sc.karcher.banana_android.entitty.UpdateInfoData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.event.ToCharge;
import com.sc.karcher.banana_android.fragment.AccountHomeFragment;
import com.sc.karcher.banana_android.fragment.BookShelfHomeFragment;
import com.sc.karcher.banana_android.fragment.HostHomeFragment;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.PackageInfoUtil;
import com.lannerio.sent.basic.CustomView.TabFragmentHost;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    private LayoutInflater layoutInflater;
    /**
     * Index 0 to 4 of these three arrays describe the same tab, so the arrays must stay aligned.
     * The loop in initTabHost walks fragmentArray's length, and the tab text doubles as the tab id
     * that the change listener switches on.
     */
    private Class[] fragmentArray = {BookShelfHomeFragment.class, HostHomeFragment.class, HostHomeFragment.class, ReChargeFragment.class, AccountHomeFragment.class};
    private String[] mTabTextArray = {"书架", "书屋", "漫画",  "充值", "我的"};
    private int[] mImageViewArray = {R.drawable.tab_shelf_icon, R.drawable.tab_host_icon, R.drawable.tab_cartoon_icon, R.drawable.tab_recharge_icon, R.drawable.tab_account_icon};
    private int mCurrentItem = 0;
    private boolean isExit;
    private String flag = "2"; // 如果点击通知栏消息，如果当前已经启动,4,切换到首页

    /**
     * The indicator view of tab 2, kept so the comic-switch response can hide or show it.
     */
    private View mTabCartoon;

    private OnTabSelected mOnTabSelected;

    /**
     * The tab index opened at start-up; the listener also updates it when a logged-in user picks a
     * tab.
     */
    private int selection_tab = 1;

    /**
     * The tab the user asked for when a login had to come first. onResume uses it only when
     * login_loagt holds a non-empty value other than "1".
     */
    private int selection_no_tab = 1;

    /**
     * Set by the ToCharge event and consumed once by the next onResume.
     */
    boolean mReturnToCharge = false;

    public void setOnTabSelectedListener(OnTabSelected listener) {
        mOnTabSelected = listener;
    }

    @Override
    protected void initData() {

        //EventBus接码  
        EventBus.getDefault().register(this);

        OpenInstall.reportRegister();

        // Stays true from here until onDestroy; other classes can read it through the static
        // field.
        isAlive = true;

        /**
         * 是否开启漫画
         */

        RxRequestManager.getInstance().postCheckCartoon(MainActivity.this,net_map,RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("是否开启漫画",result);
                CheckCartoonData checkCartoonData = JSON.parseObject(result, CheckCartoonData.class);
                // Only a code of 1 with msg "ok" changes the tab. Flag "on" shows it and any other
                // flag hides it; other responses leave it as laid out. mTabCartoon is assigned
                // only in getTabItemView, so this relies on initTabHost having run.
                if (checkCartoonData.getCode()==1&&checkCartoonData.getMsg().equals("ok")){
                    if (checkCartoonData.getData().getFlag().equals("on")){
                        mTabCartoon.setVisibility(View.VISIBLE);
                    }else {
                        mTabCartoon.setVisibility(View.GONE);
                    }
                }
            }
        });

        //        版本更新
        Map<String, String> map = new HashMap<>();
        map.put("device_type", "1");
        map.put("channel", "xiaomi");
        RxRequestManager.getInstance().getVersion(MainActivity.this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                DebugModel.eLog("版本信息：",result);
                UpdateInfoData data =JSON.parseObject(result, UpdateInfoData.class);
                if(data.getCode()==1){
                    try {
                        UpdateInfoData.DataBean bean=data.getData();
                        String nowVersionName=bean.getCode();
                        String localVersionName=PackageInfoUtil.getVersionName(MainActivity.this);
                        // Segments are compared left to right as integers, and the first
                        // difference decides. Server 1.2.0 against local 1.1.5 shows the dialog at
                        // the second segment, 1.0.9 against 1.1.0 returns there with no dialog,
                        // and equal versions fall through with none.
                        String[] nowArray=nowVersionName.split("\\.");
                        String[] localArray=localVersionName.split("\\.");
                        for (int i=0;i<nowArray.length;i++){
                            if(Integer.parseInt(nowArray[i])>Integer.parseInt(localArray[i])){
                                new android.support.v7.app.AlertDialog.Builder(MainActivity.this)
                                        .setTitle("检测到新版本")
                                        .setMessage(bean.getSummary())
                                        .setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                            }
                                        })
                                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Uri uri = Uri.parse(bean.getDownload_url());
                                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                                startActivity(intent);
                                            }
                                        })
                                        .create()
                                        .show();
                                // Stops after the first newer segment, so only one dialog is
                                // shown.
                                return;
                            }else if(Integer.parseInt(nowArray[i])<Integer.parseInt(localArray[i])){
                                // An older segment on the server means an older version: no dialog.
                                return;
                            }
                        }
                    }catch (Exception e){
                        // A non-numeric segment, or a server version with more segments than the
                        // local one, throws and lands here; it is only logged and no dialog
                        // appears.
                        Log.e("UpdateIfo","获取更新信息失败");
                    }
                }
            }
        });

        // The tab host has no tabs until this runs, so it must come before currTabhost.
        initTabHost();

        currTabhost(selection_tab);

        loadLastBook();

        getUserInfo();

    }


    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Empties the shared net_map, so the user-info request carries no parameters left over
        // from earlier calls.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(getBaseContext(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String result) {
                UserInfoData userInfoData = JSON.parseObject(result, UserInfoData.class);
                // A response without data leaves the stored user info as it was.
                if (userInfoData.getData()!=null){
                    BaseApplication.updateUserInfo(userInfoData);
                }
            }
        });
    }

    FrameLayout framelayoutMain;
    FrameLayout tabcontent;
    TabFragmentHost mTabHost;
    RelativeLayout mainContent;
    TextView bookName;
    TextView bookNumber;
    Button toReadBtn;
    ImageView cancelAction;
    LinearLayout lastBookLL;
    SimpleDraweeView bookImg;


    /**
     * Shows the resume-reading banner when a last-read page is stored. The title comes from the
     * page's name, or its chapterName when the name is empty. When the saved lastBook has the same
     * book_id, its name and cover replace them. Example: a page {book_id:12, number:"3"} with no
     * name shows its chapterName and "上次阅读到第3章".
     */
    private void loadLastBook() {
        String value = BaseApplication.getSharedHelper().getValue("lastBookPage");
        if (!StringUtils.isEmpty(value)) {
            lastBookLL.setVisibility(View.VISIBLE);
            JSONObject jsonObject = JSONObject.parseObject(value);
            Log.e("lastBookPage", " " +jsonObject.toJSONString());
            String lastBook = BaseApplication.getSharedHelper().getValue("lastBook");
            String professionBookName = jsonObject.getString("name");
            String bookId=jsonObject.getString("book_id");
            String number=jsonObject.getString("number");
            if (StringUtils.isEmpty(professionBookName)) {
                professionBookName = jsonObject.getString("chapterName");
            }
            bookNumber.setText("上次阅读到第" + number + "章");
            if (!StringUtils.isEmpty(lastBook)) {
                JSONObject lastBookJson = JSONObject.parseObject(lastBook);
                if (lastBookJson.getInteger("book_id").equals(jsonObject.getInteger("book_id"))) {
                    professionBookName = lastBookJson.getString("name");
                    FrescoUtils.showProgressivePic(lastBookJson.getString("cover"),bookImg);
                }
            }
            bookName.setText(professionBookName);
            final String finalProfessionBookName = professionBookName;
            toReadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reader receives the stored id, chapter number and title, plus last=true.
                    Map<String,Object> map = new HashMap<String, Object>();
                    map.put("book_id",bookId);
                    map.put("number",number);
                    map.put("book_name", finalProfessionBookName);
                    map.put("last",true);
                    DialogUtils.switchTo(MainActivity.this, FictionReadContentActivity.class, map);
                }
            });
            cancelAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lastBookLL.setVisibility(View.GONE);
                }
            });
            // The banner hides itself after 5 seconds unless the user has already closed it.
            lastBookLL.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (lastBookLL.getVisibility() == View.VISIBLE) {
                        lastBookLL.setVisibility(View.GONE);
                    }
                }
            }, 5000);
        }
    }

    /**
     * 初始化组件
     */
    private void initTabHost() {
        // getTabItemView inflates with this, so it must be set before the tab loop.
        layoutInflater = LayoutInflater.from(this);
        // Fragments for every tab are placed in the framelayout_mian container.
        mTabHost.setup(this, getSupportFragmentManager(), R.id.framelayout_mian);
        mTabHost.getTabWidget().setDividerDrawable(null);

        int count = fragmentArray.length;
        for (int i = 0; i < count; i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTabTextArray[i]).setIndicator(getTabItemView(i));
            // Tabs 1 and 2 reuse the same fragment class and differ only by the type argument,
            // fiction "1" or comic "2"; the other tabs get no arguments.
            if (i == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("type", GlobalConstant.FICTION_TYPE);
                mTabHost.addTab(tabSpec, fragmentArray[i], bundle);
            } else if (i == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("type", GlobalConstant.COMIC_TYPE);
                mTabHost.addTab(tabSpec, fragmentArray[i], bundle);
            } else {
                mTabHost.addTab(tabSpec, fragmentArray[i], null);
            }
        }

        // Switches on the tab text. For the shelf, recharge and account tabs, a missing token
        // opens LoginActivity, writes "1" to login_loagt and records the requested tab in
        // selection_no_tab. With a token, the choice is recorded in selection_tab instead.
        mTabHost.setOnTabChangedListener((tabId) -> {

            DebugModel.eLog("tabId", tabId);
            switch (tabId) {
                case "书架":
                    if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                        DialogUtils.switchTo(MainActivity.this, LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                        selection_no_tab = 0;
                    } else {
                        selection_tab = 0;
                    }
                    break;
                case "首页":
                    selection_tab = 1;
                    break;
                case "充值":
                    if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                        DialogUtils.switchTo(MainActivity.this, LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                        selection_no_tab = 3;
                    } else {
                        selection_tab = 2;
                    }
                    break;
                case "我的":
                    if (TextUtils.isEmpty(ObtainSharedData.getUsertoken())) {
                        DialogUtils.switchTo(MainActivity.this, LoginActivity.class);
                        BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                        selection_no_tab = 4;
                    } else {
                        selection_tab = 3;

                        if (mOnTabSelected != null) {
                            // A logged-in user opening the account tab also notifies the
                            // registered listener with 1.
                            mOnTabSelected.onTabSelected(1);
                        }

                    }
                    break;
            }
        });
    }

    @Override
    protected void onResume() {
        // The pending recharge jump runs before the login_loagt handling, so a return from login
        // overrides it.
        super.onResume();


        if (mReturnToCharge) {
            // Once: a later return to this screen keeps the tab the user is on.
            mReturnToCharge = false;
            chooseRechargeTab();
        }

        // After a login started from a tab, "1" (the value the tab listener writes) returns to tab
        // 1, and any other non-empty value restores selection_no_tab. Either way the flag is
        // cleared, so this runs once.
        if (BaseApplication.getSharedHelper().getValue("login_loagt") != null) {
            if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("login_loagt"))) {
                if (BaseApplication.getSharedHelper().getValue("login_loagt").equals("1")) {
                    currTabhost(1);
                    BaseApplication.getSharedHelper().setValue("login_loagt", "");
                } else {
                    currTabhost(selection_no_tab);
                    BaseApplication.getSharedHelper().setValue("login_loagt", "");
                }

            }
        }
    }

    /**
     * Indexes follow the arrays above: 0 书架, 1 书屋, 2 漫画, 3 充值, 4 我的.
     */
    public void currTabhost(int i) {
        mTabHost.setCurrentTab(i);
    }


    /**
     * 跳转书架
     */
    public void chooseShelfTab() {
        currTabhost(0);
    }

    /**
     * 跳转书架历史页
     */
    public void chooseShelfTabHistory() {
        // Also asks the shelf fragment for its second section; the fragment at index 0 must be a
        // BookShelfHomeFragment or the cast throws.
        currTabhost(0);
        ((BookShelfHomeFragment) mTabHost.getFragmentByIndex(0)).selectSec();
    }

    /**
     * 跳转书架云
     */
    public void chooseShelfTabShelf() {
        currTabhost(0);
        ((BookShelfHomeFragment) mTabHost.getFragmentByIndex(0)).selectSec();
    }

    /**
     * 跳转精选
     */
    public void chooseHostTab() {
        currTabhost(1);
    }

    /**
     * 跳转漫画
     */
    public void chooseComicTab() {
        currTabhost(2);
    }

    /**
     * 跳转充值
     */
    public void chooseRechargeTab() {
        currTabhost(3);
    }

    /**
     * 跳转我的
     */
    public void chooseAccountTab() {
        currTabhost(4);
    }


    /**
     * Inflates one tab indicator with the icon and text for index; the view for index 2 is also
     * kept in mTabCartoon.
     */
    private View getTabItemView(int index) {
        View view = layoutInflater.inflate(R.layout.main_tab_item_view, null);
        ImageView imageView = view.findViewById(R.id.image_tab);
        TextView textView = view.findViewById(R.id.text_tab);
        imageView.setImageResource(mImageViewArray[index]);
        textView.setText(mTabTextArray[index]);

        switch (index) {
            case 2: {
                mTabCartoon = view;
                break;
            }
        }

        return view;
    }

    /**
     * 按两次退出APP
     */
    @Override
    public boolean onKeyDown(int keyCode, final KeyEvent event) {
        // Every key returns false without calling super; back is routed to the double-press exit.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitByDoubleClick();
                break;
        }
        return false;
    }

    /**
     * 双击退出函数
     */
    private void exitByDoubleClick() {
        // The first press arms isExit and shows a toast, and a Timer clears it after 2000 ms. A
        // second press inside that window finishes every activity AppManager tracks and ends the
        // process.
        if (!isExit) {
            isExit = true;
            DialogUtils.showToastShort(this, "再点击一次退出程序");
            Timer tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                    tExit.cancel(); // its one task done, the timer's thread ends
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            AppManager.getAppManager().finishAllActivity();
            System.exit(0);
        }
    }

    /**
     * True only between initData and onDestroy of this activity.
     */
    public static boolean isAlive = false;


    @Override
    protected int getContentViewResId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //解除注册 
        EventBus.getDefault().unregister(this);

        isAlive = false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Acts on a tabIndex extra in the launching intent.
        getNotificationMsg(getIntent());
    }

    //获取通知信息
    private void getNotificationMsg(Intent intent) {
        // "-1" and "0" open the shelf tab and its second section, and "1" to "4" pick tabs 1 to 4.
        // A missing, empty or other value changes nothing.
        String tabIndex = intent.getStringExtra("tabIndex");
        if (TextUtils.isEmpty(tabIndex)) {
            return;
        }
        switch (tabIndex) {
            case "-1":
                chooseShelfTabShelf();
                break;
            case "0":
                chooseShelfTabHistory();
                break;
            case "1":
                chooseHostTab();
                break;
            case "2":
                chooseComicTab();
                break;
            case "3":
                chooseRechargeTab();
                break;
            case "4":
                chooseAccountTab();
                break;
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        getNotificationMsg(intent);

        // Stored so getIntent below, and later calls, see this intent instead of the one that
        // first started the activity.
        setIntent(intent);
        try {
            flag = getIntent().getStringExtra("flag");

            if (!TextUtils.isEmpty(flag)) {
                // "4" closes every other activity, returns to tab 1 and resets flag to "2". A
                // missing extra leaves flag null, and this step is skipped.
                if (flag != null && flag.equals("4")) {
                    AppManager.getAppManager().finishOthersActivity(MainActivity.class);
                    currTabhost(1);
                    flag = "2";
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 充值回调
     */
    @Subscribe
    public void onEvent(ToCharge event) {
        // Only records the request; the switch to the recharge tab happens in onResume when this
        // screen comes back.
        mReturnToCharge = true;
    }

    /**
     * Callback for the account tab; the shown call always passes 1.
     */
    public interface OnTabSelected {
        void onTabSelected(int position);
    }
}
