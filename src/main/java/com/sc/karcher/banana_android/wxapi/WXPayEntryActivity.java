package com.sc.karcher.banana_android.wxapi;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.event.ToCharge;
import com.sc.karcher.banana_android.fragment.ReChargeFragment;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's answer screen. A paid order sets "is_book_money" (the readers re-open the blocked
 * chapter) and "wx_success" (the details screen confirms the reward) to "1"; a recharge also
 * posts ToCharge for MainActivity. Then this screen closes. The intent handling is WXEntryActivity's.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                BaseApplication.getSharedHelper().setValue("is_book_money", "1");
                BaseApplication.getSharedHelper().setValue("wx_success", "1");
                if (ReChargeFragment.PAY_EXT_RECHARGE.equals(((PayResp) resp).extData)) {
                    EventBus.getDefault().post(new ToCharge());
                }
            } else {
                DialogUtils.showToastShort(getApplicationContext(), resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
            }
        }
        finish();
    }
}
