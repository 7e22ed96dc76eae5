/*
 * Shows the detail page of one book, serving both novels and comics with one layout chosen by the
 * type extra. initData reads book_id and type from the intent, requests the book info and adds a
 * detail fragment. Each info response sets the title, passes the data to that fragment and updates
 * the shelf button. Bottom-bar taps go through onViewClicked to the collect toggle, the reward
 * flow or the readers. Rewarding runs in order: rewardList fetches amounts, comicReward shows a
 * picker, doReward gets payment parameters and netWx hands them to the WeChat SDK; onResume later
 * checks a shared flag.
 */
package com.sc.karcher.banana_android.activity.min;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.karcher.banana_android.GlobalConstant;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ComicReadContentActivity;
import com.sc.karcher.banana_android.activity.FictionReadContentActivity;
import com.sc.karcher.banana_android.activity.voice_read.VoiceReadActivity;
import com.sc.karcher.banana_android.adapter.ComicRewardAdapter;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.FictionData;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.NewBookInfoData;
import com.sc.karcher.banana_android.entitty.ReawordListData;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.sc.karcher.banana_android.fragment.FictionAndComicDetailsFragment;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.view.CustomGridLayoutManager;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * 小说和漫画的 界面基本一致 因此合并为一个页面 用type区分
 */
public class FictionAndComicDetailsActivity extends BaseActivity {
    
    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    ImageView imagesComicCollect;
    TextView textComicCollect;
    LinearLayout linearComicCollect;
    ImageView imagesComicReward;
    TextView textComicReward;
    LinearLayout linearComicReward;
    LinearLayout linearComicRead;
    
    /**
     * Id of the shown book, read once from the intent and sent with the info, collect and reward
     * requests.
     */
    private String book_id;
    /**
     * Last parsed book info, null until the first info response, which is why the click handlers
     * check it before use; its is_collect is changed in place after a collect request succeeds.
     */
    private NewBookInfoData infoData;
    private ComicRewardAdapter rewardAdapter;
    /**
     * Book kind from the intent, compared with GlobalConstant.FICTION_TYPE to choose novel or
     * comic behaviour.
     */
    private String type;
    
    /**
     * Amount picked in the reward dialog, kept as the server's string and posted as the money
     * parameter.
     */
    private String reward_money;
    private ComicRewardHolder rewardHolder;
    private Dialog comic_reward_dialog;
    
    /**
     * Stays 1 until the first resume with a user token has refreshed the book info, then 2 so
     * later resumes skip that refresh.
     */
    private int flag_page = 1;
    
    FictionAndComicDetailsFragment fictionDetailsFragment;
    
    /**
     * Starts this page with book_id and type as extras, the same keys initData reads back.
     */
    public static void skipToThe(Context context, String book_id, String type) {
        Map<String, Object> map = new HashMap<>();
        map.put("book_id", book_id);
        map.put("type", type);
        DialogUtils.switchTo(context, FictionAndComicDetailsActivity.class, map);
    }
    
    @Override
    protected int getContentViewResId() {
        mShowTitleHomeIcon = true;
        return R.layout.activity_fiction_comic_details;
    }
    
    
    @Override
    protected void initData() {
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");
        
        bookInfo();
        fictionDetailsFragment = new FictionAndComicDetailsFragment().newInstance();
        fictionDetailsFragment.setBook_id(book_id);
        fictionDetailsFragment.setType(type);
        // commitAllowingStateLoss lets the add proceed even after the activity state has been
        // saved, at the cost of the transaction being lost if that saved state is restored.
        this.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fictionDetailsFragment).commitAllowingStateLoss();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        //已登录时 只刷新一次书籍详情
        if ((BaseApplication.getSharedHelper().getUsertoken() != null) && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()) && (flag_page == 1)) {
            bookInfo();
            flag_page = 2;
        }
        // A shared is_mulu value of "1" or "2" is reset to empty here; any other non-empty value
        // is left as it is.
        if ((BaseApplication.getSharedHelper().getValue("is_mulu") != null) && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("is_mulu"))) {
            if (BaseApplication.getSharedHelper().getValue("is_mulu").equals("1")) {
                BaseApplication.getSharedHelper().setValue("is_mulu", "");
            } else if (BaseApplication.getSharedHelper().getValue("is_mulu").equals("2")) {
                BaseApplication.getSharedHelper().setValue("is_mulu", "");
            }
        }
        
        //判断是否成功打赏了
        if ((BaseApplication.getSharedHelper().getValue("wx_success") != null) && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getValue("wx_success"))) {
            Log.e("FictionDetailsActivity", BaseApplication.getSharedHelper().getValue("wx_success"));
            // Only the value "1" shows the toast and highlights the reward icon; rewriting it to
            // "2" makes this happen once rather than on every resume.
            if (BaseApplication.getSharedHelper().getValue("wx_success").equals("1")) {
                DialogUtils.showToastShort(FictionAndComicDetailsActivity.this, "您已打赏成功");
                imagesComicReward.setImageResource(R.mipmap.icon_reward_select);
                textComicReward.setTextColor(getResources().getColor(R.color.font_color_ff6000));
                BaseApplication.getSharedHelper().setValue("wx_success", "2");
            }
        }
    }
    
    
    /**
     * 功能:
     * 获取书籍详情
     */
    public void bookInfo() {
        // net_map is shared by all requests on this page, so it is cleared first to drop keys such
        // as money or event left by an earlier call.
        net_map.clear();
        net_map.put("book_id", book_id);
        RxRequestManager.getInstance().getBookGetBookInfo(FictionAndComicDetailsActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("获取书籍详情", s);
                // infoData is replaced by each response, so later taps act on the newest collect
                // state.
                infoData = JSON.parseObject(s, NewBookInfoData.class);
                // When the response has no data, the title, the fragment and the shelf button keep
                // their previous state.
                if (infoData.getData() != null) {
                    textMainTitleCenter.setText(infoData.getData().getName());
                    fictionDetailsFragment.bindUiData(infoData);
                    // The shelf label follows is_collect as the collect click does: 1 on the shelf, 2 not.
                    if (infoData.getData().getIs_collect() == 1) {
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_select);
                        textComicCollect.setText("书架中");
                    } else if (infoData.getData().getIs_collect() == 2) {
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_nor);
                        textComicCollect.setText("加入收藏");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_2e));
                    }
                }
            }
        });
    }
    
    
    /**
     * Shared click handler, wired by the generated binding to the back, collect, reward, read and
     * voice views, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_comic_collect:
                // Without a token the user is asked to log in and no request is sent; the reward
                // branch uses the same guard.
                if ((BaseApplication.getSharedHelper().getUsertoken() == null) || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                    nologin("您尚未登录，是否前往登录？");
                    break;
                }
                // Before the first info response there is no collect state to toggle, so the tap
                // is ignored.
                if (infoData == null || infoData.getData() == null) {
                    break;
                }
                // Toggles the shelf: is_collect 2 sends a join through doCollect(1), 1 sends a
                // remove through doCollect(2), and any other value does nothing.
                if (infoData.getData().getIs_collect() == 2) {
                    doCollect(1);
                } else if (infoData.getData().getIs_collect() == 1) {
                    doCollect(2);
                }
                break;
            case R.id.linear_comic_reward:
                if ((BaseApplication.getSharedHelper().getUsertoken() == null) || TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
                    nologin("您尚未登录，是否前往登录？");
                    break;
                }
                rewardList();
                break;
            case R.id.linear_comic_read:
                // Novels open the text reader at number "1" with the book name and a last flag;
                // any other type opens the comic reader with only the id and number.
                if (GlobalConstant.FICTION_TYPE.equals(type)) {
                    if (infoData == null || infoData.getData() == null) {
                        return;
                    }
                    intent_map.clear();
                    intent_map.put("book_id", book_id);
                    intent_map.put("number", "1");
                    intent_map.put("book_name", infoData.getData().getName());
                    intent_map.put("last", true);
                    DialogUtils.switchTo(this, FictionReadContentActivity.class, intent_map);
                    
                    //是书籍的情况 保存阅读记录
                    JSONObject object = new JSONObject();
                    object.put("name", infoData.getData().getName());
                    object.put("cover", infoData.getData().getCover());
                    object.put("book_id", book_id);
                    // lastBook is overwritten with this book's name, cover and id as a JSON string
                    // each time reading starts.
                    BaseApplication.getSharedHelper().setValue("lastBook", object.toJSONString());
                } else {
                    intent_map.clear();
                    intent_map.put("book_id", book_id);
                    intent_map.put("number", "1");
                    DialogUtils.switchTo(this, ComicReadContentActivity.class, intent_map);
                }
                break;
            case R.id.linear_comic_voice:
                // Voice reading is offered only for novels; for any other type the tap does
                // nothing.
                if (GlobalConstant.FICTION_TYPE.equals(type)) {
                    if (infoData == null || infoData.getData() == null) {
                        return;
                    }
                    intent_map.clear();
                    intent_map.put("book_id", book_id);
                    intent_map.put("number", "1");
                    intent_map.put("book_name", infoData.getData().getName());
                    intent_map.put("book_cover", infoData.getData().getCover());
                    intent_map.put("last", true);
                    DialogUtils.switchTo(this, VoiceReadActivity.class, intent_map);
                    //是书籍的情况 保存阅读记录
                    JSONObject object = new JSONObject();
                    object.put("name", infoData.getData().getName());
                    object.put("cover", infoData.getData().getCover());
                    object.put("book_id", book_id);
                    BaseApplication.getSharedHelper().setValue("lastBook", object.toJSONString());
                }
                break;
        }
    }
    
    /**
     * 功能: 打赏列表
     */
    public void rewardList() {
        LoadingManager.getInstance().loadingDialogShow(FictionAndComicDetailsActivity.this);
        // The reward list request takes no parameters, so the map is only emptied.
        net_map.clear();
        RxRequestManager.getInstance().getBookGetRewardList(FictionAndComicDetailsActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("打赏列表", s);
                ReawordListData data = JSON.parseObject(s, ReawordListData.class);
                // The dialog opens only for a non-empty list, which comicReward relies on because
                // it preselects element 0.
                if ((data.getData() != null) && (data.getData().size() >= 1)) {
                    comicReward(data.getData());
                }
            }
        });
    }
    
    /**
     * 功能:收藏接口 type 1:加入收藏书架 2: 移出收藏书架
     */
    private void doCollect(int type) {
        LoadingManager.getInstance().loadingDialogShow(FictionAndComicDetailsActivity.this);
        net_map.clear();
        net_map.put("book_id", book_id);
        // Any value other than 1 is sent as remove.
        net_map.put("event", (type == 1) ? "join" : "remove");
        RxRequestManager.getInstance().getBookDoCollect(FictionAndComicDetailsActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                DebugModel.eLog("收藏结果", s);
                GeneralPurposeData data = JSON.parseObject(s, GeneralPurposeData.class);
                // Success needs both code 1 and message "ok". The button and infoData's is_collect
                // are then switched, so the next tap requests the opposite action.
                if ((data.getCode() == 1) && (data.getMsg().equals("ok"))) {
                    if (type == 2) {
                        DialogUtils.showToast(FictionAndComicDetailsActivity.this, "取消收藏成功");
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_nor);
                        textComicCollect.setText("加入收藏");
                        textComicCollect.setTextColor(getResources().getColor(R.color.font_color_2e));
                        infoData.getData().setIs_collect(2);
                    } else if (type == 1) {
                        DialogUtils.showToast(FictionAndComicDetailsActivity.this, "收藏成功");
                        imagesComicCollect.setImageResource(R.mipmap.icon_collect_select);
                        textComicCollect.setText("书架中");
                        infoData.getData().setIs_collect(1);
                    }
                } else if (data.getCode() == 3) {
                    // Code 3 leads to the login prompt, passed no message.
                    nologin(null);
                }
            }
        });
    }
    
    /**
     * 功能:漫画 打赏弹框
     */
    private void comicReward(List<String> list) {
        // Each call builds a new view, holder and dialog and replaces the fields, so rewardHolder
        // and comic_reward_dialog refer to the most recently opened dialog.
        final View view = LayoutInflater.from(FictionAndComicDetailsActivity.this).inflate(R.layout.dialog_comic_reward, null);
        rewardHolder = new ComicRewardHolder(view);
        comic_reward_dialog = new Dialog(FictionAndComicDetailsActivity.this, R.style.RegisterSuccessDialog);
        comic_reward_dialog.setContentView(view); //添加这个新的布局使之生效
        // Touching outside does not close the dialog; the cancel and reward buttons dismiss it.
        comic_reward_dialog.setCanceledOnTouchOutside(false);
        
        // Amounts are laid out three per row with scrolling turned off, so six amounts fill two
        // rows.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(FictionAndComicDetailsActivity.this, 3);
        layoutManager.setScrollEnabled(false);
        rewardHolder.recyclerComicReward.setLayoutManager(layoutManager);
        rewardAdapter = new ComicRewardAdapter(FictionAndComicDetailsActivity.this);
        rewardHolder.recyclerComicReward.setAdapter(rewardAdapter);
        
        //对传过来的值 进行处理   默认选择第一个 然后在改变
        List<FictionData> dataList = new ArrayList<>();
        // Flag 2 marks the selected amount and 1 the others: for ["5","10","20"] this gives 2,1,1,
        // and reward_money becomes "5".
        for (int i = 0; i < list.size(); i++) {
            FictionData data = new FictionData();
            data.setName(list.get(i));
            if (i == 0) {
                data.setFalg(2);
            } else {
                data.setFalg(1);
            }
            dataList.add(data);
        }
        
        rewardAdapter.addData(dataList);
        reward_money = dataList.get(0).getName(); //默认选择第一个
        
        rewardAdapter.setOnItemClickListener((pos, v) -> {
            //已选中的项不处理
            if (rewardAdapter.getDataList().get(pos).getFalg() == 2) {
                return;
            }
            // Every item still flagged 2 is reset and redrawn before the tapped one is flagged, so
            // one amount stays selected. Tapping index 2 in the example gives 1,1,2 and
            // reward_money "20".
            for (int i = 0; i < rewardAdapter.getDataList().size(); i++) {
                if (rewardAdapter.getDataList().get(i).getFalg() == 2) {
                    rewardAdapter.getDataList().get(i).setFalg(1);
                    rewardAdapter.notifyItemChanged(i);
                }
            }
            rewardAdapter.getDataList().get(pos).setFalg(2);
            rewardAdapter.notifyItemChanged(pos);
            reward_money = rewardAdapter.getDataList().get(pos).getName();
        });
        
        // Cancel closes the dialog without sending any request.
        rewardHolder.btnComicRewardCancel.setOnClickListener(v -> comic_reward_dialog.dismiss());
        rewardHolder.btnComicReward.setOnClickListener(v -> {
            // doReward reads reward_money at tap time, so it sends the amount currently selected in
            // the dialog.
            doReward();
            comic_reward_dialog.dismiss();
        });
        
        comic_reward_dialog.show();
    }
    
    /**
     * 功能:打赏
     */
    private void doReward() {
        LoadingManager.getInstance().loadingDialogShow(FictionAndComicDetailsActivity.this);
        net_map.clear();
        net_map.put("book_id", book_id);
        // Posts the currently selected amount with the book id; the response carries the payment
        // parameters.
        net_map.put("money", reward_money);
        RxRequestManager.getInstance().postChargeDoReward(FictionAndComicDetailsActivity.this, net_map, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String s) {
                WxAParamsBean wxAParamsBean = JSON.parseObject(s, WxAParamsBean.class);
                // When parsing yields null, a retry toast is shown and no payment starts.
                if (wxAParamsBean == null) {
                    DialogUtils.showToastShort(FictionAndComicDetailsActivity.this, "获取支付数据失败,请重试");
                    return;
                }
                // The raw string, not the parsed bean, is passed on, so netWx parses it a second
                // time.
                netWx(s);
            }
        });
    }
    
    /**
     * 功能:包装数据 发送给wx
     */
    private void netWx(String bean) {
        WxAParamsBean wxAParamsBean = JSON.parseObject(bean, WxAParamsBean.class);
        // Reads the pay_msg block under data; the PayReq fields are filled one to one from it.
        WxAParamsBean.DataBean.PayMsgBean payMsgBean = wxAParamsBean.getData().getPay_msg();
        PayReq req = new PayReq();
        req.appId = payMsgBean.getAppid();
        req.partnerId = payMsgBean.getPartnerid();
        req.prepayId = payMsgBean.getPrepayid();
        // packageValue is a fixed string rather than a value from the server.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payMsgBean.getNoncestr();
        // The timestamp becomes text by concatenation with an empty string, since PayReq holds it
        // as a String.
        req.timeStamp = "" + payMsgBean.getTimestamp();
        req.sign = payMsgBean.getSign();
        // This method returns right after handing the request to the WeChat API object; onResume
        // checks the wx_success value on the next resume.
        BaseApplication.getWXapi().sendReq(req);
    }
    
    /**
     * 功能:书籍打赏弹框
     */
    class ComicRewardHolder {
        ImageView imagesComicReward;
        TextView textComicReward;
        LinearLayout linearComicReward;
        MyRecyclerView recyclerComicReward;
        TextView btnComicRewardCancel;
        TextView btnComicReward;
        
        ComicRewardHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
