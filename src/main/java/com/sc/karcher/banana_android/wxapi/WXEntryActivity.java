package com.sc.karcher.banana_android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat's answer screen for login and share. A granted login is passed on to LoginActivity as
 * the BROADCAST_WX_LOGIN broadcast with the auth code as "token"; then this screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = BaseApplication.getWXapi();
        if (api == null || !api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            Intent intent = new Intent(LoginActivity.BROADCAST_WX_LOGIN);
            intent.putExtra("token", ((SendAuth.Resp) resp).code);
            // Only this app's receiver gets the code.
            intent.setPackage(getPackageName());
            sendBroadcast(intent);
        }
        finish();
    }
}
