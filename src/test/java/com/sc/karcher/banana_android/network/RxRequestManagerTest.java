/*
 * Sends requests through RxRequestManager to the test server and checks the server's answers, the
 * login and signature checks, and that every callback runs on the main thread. The anonymous
 * callback stores the raw response and its thread in two shared fields, and answer() waits for
 * that response, parses it and clears it. Because one field holds the response, each request must
 * be followed by answer() before the next request is sent.
 */
package com.sc.karcher.banana_android.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.karcher.banana_android.AppTest;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.AboutNetWork;

import org.junit.After;
import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** Issue 8: signed and token-only requests through RxRequestManager reach the backend and come back on the main thread. */
public class RxRequestManagerTest extends AppTest {
    /**
     * This holds the response the last callback got; it is null until then, and answer() sets it
     * back to null.
     */
    private String answer;
    /**
     * This holds the thread the callback ran on, so tests can compare it with the main looper's
     * thread.
     */
    private Thread thread;

    private BaserxManager.INetCallBack callback() {
        // AbstractNetCallBack is an inner class, so creating one needs the manager instance as its
        // outer object.
        return RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                answer = response;
                thread = Thread.currentThread();
            }
        };
    }

    /** The server's answer, once the callback has had it. */
    private JSONObject answer() {
        waitUntil(() -> answer != null);
        JSONObject json = JSON.parseObject(answer);
        // Clearing the field makes the next answer() wait for a new response instead of returning
        // this one again.
        answer = null;
        return json;
    }

    @Test
    public void signedAndTokenRequestsGetTheServersAnswerOnTheMainThread() {
        Context context = BaseApplication.getInstance();
        RxRequestManager.getInstance().getAboutUs(context, new HashMap<>(), callback());
        JSONObject about = answer();
        assertEquals("ok", about.getString("msg"));
        assertEquals("service@shuwu.example", about.getJSONObject("data").getString("email"));
        assertSame(Looper.getMainLooper().getThread(), thread);

        // Once a token is saved, getUserInfo sends it. Code 1 is the server's success envelope,
        // and the phone it returns must match the phone the token was issued for.
        BaseApplication.getSharedHelper().saveUsertoken(server.tokenFor("13960008001"));
        RxRequestManager.getInstance().postUserGetUserInfo(context, new HashMap<>(), callback());
        JSONObject me = answer();
        assertEquals(1, me.getIntValue("code"));
        assertEquals("13960008001", me.getJSONObject("data").getString("phone"));
        assertSame(Looper.getMainLooper().getThread(), thread);
    }

    @Test
    public void badTokenOrSignatureIsRefused() {
        Context context = BaseApplication.getInstance();
        BaseApplication.getSharedHelper().saveUsertoken("not-a-token");
        RxRequestManager.getInstance().postUserGetUserInfo(context, new HashMap<>(), callback());
        // A usertoken the server does not know gives code 3 from the server's login check.
        assertEquals(3, answer().getIntValue("code"));

        // Signed for type=1, sent with type=2.
        Map<String, String> params = new HashMap<>();
        params.put("type", "1");
        params.put("timestamp", String.valueOf(new AboutNetWork().dateStamp()));
        Map<String, String> auth = new HashMap<>();
        auth.put("signature", new AboutNetWork().signatureMap(params));
        // Moving timestamp into the auth map keeps it in the request. The server hashes every
        // parameter it receives except signature and usertoken, so the only mismatch is type.
        auth.put("timestamp", params.remove("timestamp"));
        auth.put("usertoken", "");
        params.put("type", "2");
        RxRequestManager.getInstance().getRequestWithFieldMap(context, "api/Book/getCategory", params, auth, new BaserxManager.FilterObserverImpInterfaceImp(callback()));
        JSONObject refused = answer();
        // A failed signature check gives code 2 with the message 签名错误.
        assertEquals(2, refused.getIntValue("code"));
        assertEquals("签名错误", refused.getString("msg"));
    }
}
