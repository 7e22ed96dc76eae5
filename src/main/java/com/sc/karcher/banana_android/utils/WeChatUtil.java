package com.sc.karcher.banana_android.utils;

import com.alibaba.fastjson.JSON;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.WxAParamsBean;
import com.tencent.mm.opensdk.modelpay.PayReq;

/**
 * 微信支付
 */
public class WeChatUtil {

    /**
     * 功能:把下单接口返回的原始 JSON 里的 pay_msg 包装成 PayReq 发送给wx
     */
    public static void netWx(String json) {
        WxAParamsBean wxAParamsBean = JSON.parseObject(json, WxAParamsBean.class);
        WxAParamsBean.DataBean.PayMsgBean payMsgBean = wxAParamsBean.getData().getPay_msg();
        PayReq req = new PayReq();
        req.appId = payMsgBean.getAppid();
        req.partnerId = payMsgBean.getPartnerid();
        req.prepayId = payMsgBean.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payMsgBean.getNoncestr();
        req.timeStamp = "" + payMsgBean.getTimestamp();
        req.sign = payMsgBean.getSign();
        // No result comes back here; the pay result is read later from the shared preferences.
        BaseApplication.getWXapi().sendReq(req);
    }
}
