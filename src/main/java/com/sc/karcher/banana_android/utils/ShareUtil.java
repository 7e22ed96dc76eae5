/*
 * Shares a web link in two ways: to WeChat through the app-wide IWXAPI as a webpage message, or to
 * QQ as plain text through an ACTION_SEND intent aimed at the QQ package. When the target app is
 * missing, both paths show a Chinese toast and send nothing. Neither method waits for or reports
 * the share result.
 */
package com.sc.karcher.banana_android.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 分享链接到微信（好友/朋友圈）和 QQ
 */
public class ShareUtil {

    /**
     * 通过微信 OpenSDK 分享网页；scene 1 为朋友圈，其他为好友会话
     */
    public static void shareLink(String url, String title, String desc, Bitmap thumb, int scene) {
        IWXAPI api = BaseApplication.getWXapi();
        // A null api and a missing WeChat app are treated alike: a toast is shown and nothing is
        // sent.
        if (api == null || !api.isWXAppInstalled()) {
            DialogUtils.showToastShort(BaseApplication.getInstance(), "您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // Without a thumbnail, the message carries only the title, the description and the link.
        if (thumb != null) {
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // transaction tags the request so the SDK's answer can be matched to it. The millisecond
        // time keeps tags distinct between shares.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Any scene value other than 1, such as 0 or 2, posts to a chat session.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * 没有 QQ SDK：把标题、描述和链接作为文字交给 QQ 客户端（系统分享 Intent）
     */
    public static void shareQQ(String url, String title, String desc, String imageUrl, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage("com.tencent.mobileqq");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Example: title T, desc D and url U become one body made of the three lines T, D and U.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        // Because setPackage pins the target, startActivity throws ActivityNotFoundException when
        // QQ is absent. The exception is caught so a toast is shown instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            DialogUtils.showToastShort(context, "您还未安装QQ客户端");
        }
    }
}
