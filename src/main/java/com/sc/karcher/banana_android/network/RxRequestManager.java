/*
 * Builds and sends the app's HTTP calls to the book, account, search and charge endpoints, with
 * one public method for each endpoint, and all of them go through a single shared instance. Each
 * method takes the caller's parameter map and pairs it with a second map. That second map comes
 * from getSignature, which adds a timestamp, a signature over the parameters and the user token,
 * or from getToken, which carries only the user token. The path, both maps and a
 * FilterObserverImpInterfaceImp wrapping the caller's INetCallBack are then passed to the
 * inherited getRequestWithFieldMap or postRequestWithFieldMap. Because getSignature changes the
 * caller's map in place, where a method adds extra fields decides whether they are signed.
 */
package com.sc.karcher.banana_android.network;

import android.content.Context;
import android.text.TextUtils;

import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.utils.AboutNetWork;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import java.util.HashMap;
import java.util.Map;

/**
 * m_requestnet is not declared in this class, so it and both request helpers come from
 * BaserxManager. Each public method here only picks a path, a request helper and the kind of
 * second map.
 */
public class RxRequestManager extends BaserxManager {
    /* 单例 懒汉式 */
    public static RxRequestManager getInstance()
    {
        // The null check and the creation both run under the class lock, so two threads making the
        // first call at the same moment still end up with one object. Later calls also take the
        // lock, but only to read the field.
        synchronized (RxRequestManager.class)
        {
            if (m_requestnet == null)
            {
                m_requestnet = new RxRequestManager();
            }
            // The cast is needed because the inherited field has a wider type. It succeeds as long
            // as the field holds the object created just above.
            return (RxRequestManager) m_requestnet;
        }
    }
    /**
     * 拼接字符串
     * */
    private StringBuffer getDefaultStringBuffer()
    {
        return new StringBuffer().append(getBaseUrl());
    }
    /**
     * 生成签名参数（signature、timestamp、usertoken）
     * */
    private HashMap<String, String> getSignature(Map<String, String> net_map)
    {
        AboutNetWork netWork = new AboutNetWork();
        // The same int is written into the map that gets signed and into the returned map, so the
        // timestamp that is sent matches the one that was signed.
        int time = netWork.dateStamp();
        // Any timestamp the caller put in is overwritten. For example, a caller map {bookid=7,
        // api_key=k} is signed as {bookid=7, api_key=k, timestamp=t} and is left as {bookid=7}
        // afterwards. The returned map holds signature, timestamp=t and usertoken.
        net_map.put("timestamp", time+"");
        // Every key in net_map at this point is part of the signature. Anything a caller puts into
        // net_map after getSignature returns is sent but not signed.
        String signature = new AboutNetWork().signatureMap(net_map);
        // A new map is built rather than reusing net_map, so the signature, the timestamp and the
        // token travel apart from the caller's parameters.
        HashMap<String, String> next_map = new HashMap<>();
        next_map.put("signature", signature);
        next_map.put("timestamp", time+"");
        // The token is put in even when getUsertoken gives null or an empty string, because
        // HashMap accepts a null value.
        next_map.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        // These removals change the caller's own map. An api_key the caller supplied is signed but
        // never sent in net_map, and the timestamp goes out only through the returned map. remove
        // does nothing when a key is absent, so a map without api_key passes through unchanged
        // apart from this.
        net_map.remove("timestamp");
        net_map.remove("api_key");
        return next_map;
    }
    /**
     * 只携带 usertoken 的参数
     * */
    private HashMap<String, String> getToken()
    {
        // Unlike getSignature, this neither reads nor changes the caller's map. It adds no
        // timestamp and computes no signature, and the token may be null or empty.
        HashMap<String, String> next_map = new HashMap<>();
        next_map.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        return next_map;
    }




 /* beizhu-------------------------------------首页---------------------------------------------------*/
    public  void getBookGetBanners(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//广告条
    {
        // The arguments are evaluated left to right and getSignature changes the same map object
        // that is passed as net_map. So by the time the request uses net_map, api_key and
        // timestamp are already gone from it. Every endpoint calls getInstance() instead of using
        // this, so requests go through the shared instance whichever object the method is called
        // on.
        getInstance().getRequestWithFieldMap(context, "api/Book/getBanners" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookGetHotNovel(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//hot
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getHotNovel" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /**
     * The method name says recommend, but the request goes to getSelectedBookList. Go by that path
     * when matching the call to a server endpoint.
     */
    public  void getBookGetRecommendNovel(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//recommend
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getSelectedBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /**
     * beizhu------------------------------------小说专区-----------------------------------------------
     */

    public  void getBookGetNovelAreaBook(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//区域小说
    {
        // This is a signed GET like the home page calls, so every area filter the caller puts in
        // net_map is covered by the signature.
        getInstance().getRequestWithFieldMap(context, "api/Book/getAreaBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getBookGetBookInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//得到书籍详情
    {
        // At this point next_map already holds signature, timestamp and usertoken, and net_map has
        // lost timestamp and api_key.
        Map<String, String> next_map = getSignature(net_map);
        // getSignature has already put the token unconditionally. This put only repeats it when the
        // token is non-empty, so a null or empty token still stays in next_map.
        if (BaseApplication.getSharedHelper().getUsertoken()!=null&&!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()))
            next_map.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        getInstance().getRequestWithFieldMap(context, "api/Book/getBookInfo" ,net_map,next_map,new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookGetChapterList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//章节目录
    {
        // The chapter list uses the signed form, so a caller that adds a field to net_map after
        // this call returns changes nothing in this request's signature.
        getInstance().getRequestWithFieldMap(context, "api/Book/getChapter" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookGetNovelRank(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//排行榜
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getRankList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }


    /**
     * Free book listing follows the same signed GET pattern. The caller's paging or filter fields
     * are signed together with the timestamp.
     */
    public void getFreeBookList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//免费书籍列表
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getFreeBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getBookGetNewComment(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//得到最新评论
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getNewComment" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookGetLikeList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getLikeList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /**
     * beizhu---------------------------------书籍详情--------------------------------------------
     * */
    public  void getBookDoCollect(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//收藏
    {
        // This is a token-only endpoint. net_map is sent exactly as the caller built it, with no
        // timestamp, no signature and no removal of api_key.
        getInstance().getRequestWithFieldMap(context, "api/Book/doCollect" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookGetRewardList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//打赏列表
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getRewardList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public  void getBookDoRead(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//书籍阅读
    {
        // The same signing step as in getBookGetBookInfo. The three fields added to net_map below
        // come after it.
        Map<String, String> next_map = getSignature(net_map);

        if (BaseApplication.getSharedHelper().getUsertoken()!=null&&!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()))
            next_map.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        // These are added after getSignature has run, so channel, type and device_id are sent with
        // the request but are not covered by the signature.
        net_map.put("channel", "xiaomi");
        net_map.put("type", "android");
        // Only this read call adds device_id. getBookCheckRead below sends channel and type
        // without it.
        net_map.put("device_id", ObtainSharedData.getInstallationId());
        getInstance().getRequestWithFieldMap(context, "api/Book/doRead" ,net_map, next_map,new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public  void getBookCheckRead(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        Map<String, String> next_map = getSignature(net_map);
        // TextUtils.isEmpty is true for null as well as for an empty string, so this single test
        // has the same result as the two-part test in getBookDoRead.
        if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken()))
            next_map.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        // As in getBookDoRead, channel and type are added after signing, so they are sent but not
        // signed.
        net_map.put("channel", "xiaomi");
        net_map.put("type", "android");
        getInstance().getRequestWithFieldMap(context, "api/Book/checkRead" ,net_map, next_map,new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getBookDoComplaint(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//书籍投诉
    {
        // The POST helper takes the prefix "api" and the rest of the path as two arguments, while
        // the GET helper takes one joined path such as "api/Book/getChapter".
        getInstance().postRequestWithFieldMap(context, "api","Book/doComplaint" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getBookDoSearch(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//搜索
    {
        // Search goes out as a signed POST, so the query fields are part of the signature. The
        // history call below sends only the token.
        getInstance().postRequestWithFieldMap(context, "api","search/doSearch" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /* 接---------搜索页面----------*/
    public void getHotSearch(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//热门搜索
    {
        getInstance().getRequestWithFieldMap(context, "api/search/getHotSearch" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getHistorySearch(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//历史搜索
    {
        // History is read with the token alone, so an empty token sends the request with an empty
        // usertoken value rather than failing here.
        getInstance().getRequestWithFieldMap(context, "api/search/getHistory" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /* 接---------小说基类----------*/
    public  void getBookGetCategoryBookList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//书籍分类大页面
    {
        getInstance().postRequestWithFieldMap(context, "api","Book/getCategoryBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public  void getBookGetCommonList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//获取用户对该书籍评论列表
    {
        // This is a token-only GET. The caller's book identifier goes out in net_map unsigned.
        getInstance().getRequestWithFieldMap(context, "api/Book/getCommonList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu ------------评论--------------
     * */
    public void postBookDoComment(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//书籍评论
    {
        // Comment posting uses the POST helper with only the token, so the comment text in net_map
        // is not signed.
        getInstance().postRequestWithFieldMap(context, "api","Book/doComments" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu ------------漫画--------------
     * */
    public void postComSendMsg(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//发送消息
    {
        // These two comic calls are signed POSTs, and both lose any api_key from net_map during
        // signing.
        getInstance().postRequestWithFieldMap(context, "api","com/sendMsg" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postCheckCartoon(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        getInstance().postRequestWithFieldMap(context, "api","com/checkCartoon" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu--------- 账户模块-------------------
     */

    public void postUserDoRegister(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//注册
    {
        // channel is put in before getSignature runs, so here, unlike in getBookDoRead, it is one
        // of the signed fields.
        net_map.put("channel", "xiaomi");
        getInstance().postRequestWithFieldMap(context, "api","User/doRegister" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserBangPhone(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//游客注册到用户
    {
        // Any channel value the caller already put in net_map is replaced by the fixed one, and
        // this happens before signing.
        net_map.put("channel", "xiaomi");
        getInstance().postRequestWithFieldMap(context, "api","User/bangPhone" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserDoLogin(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//登录
    {
        net_map.put("channel", "xiaomi");
        getInstance().postRequestWithFieldMap(context, "api","User/doLogin" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserKEYLogin(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//游客登陆
    {
        net_map.put("channel", "xiaomi");
        getInstance().postRequestWithFieldMap(context, "api","User/keyLogin" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     *  删除用户
     * */
    public void postUserDoDel(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        // User deletion is signed like registration but adds no channel, so only the caller's
        // fields and the timestamp are covered.
        getInstance().postRequestWithFieldMap(context, "api","User/delUser" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserDoForgetpwd(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//忘记密码
    {
        // The path segment here starts with a lower-case user, while most account paths use User.
        // The string is passed exactly as written.
        getInstance().postRequestWithFieldMap(context, "api","user/doForgetPwd" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserGetUserInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//获取用户信息
    {
        // The name starts with post, but this call goes through the GET helper with only the
        // token. The same holds for setAuto, getMyMessage, getMyFeedback, doSign, getMyHistory and
        // getMyCollect below.
        getInstance().getRequestWithFieldMap(context, "api/User/getUserInfo",net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getShareImg(Context context, Map<String, String> net_map, INetCallBack iNetCallBack) //获取分享图片
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getShareImg" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getShareInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack) //获取分享信息
    {
        getInstance().getRequestWithFieldMap(context, "api/com/getShareMsg" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserUserChangePhone(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//重绑手机
    {
        getInstance().postRequestWithFieldMap(context, "api","User/changePhone" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserSetAuto(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        // The whole parameter map is logged through DebugModel before the request, so whatever the
        // caller put in net_map ends up in that log.
        DebugModel.eLog("net_map()", net_map.toString());
        getInstance().getRequestWithFieldMap(context, "api/User/setAuto" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserGetMyMessage(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//获取我收到的消息
    {
        getInstance().getRequestWithFieldMap(context, "api/User/getMyMessage" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserGetMyFeedback(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//我的反馈列表
    {
        getInstance().getRequestWithFieldMap(context, "api/User/getMyFeedback" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserDoFeedback(Context context, Map<String, String> net_map,INetCallBack iNetCallBack)//意见反馈
    {
        getInstance().postRequestWithFieldMap(context, "api","User/doFeedback" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /**
     * 签到模块
     * */
    public void getUserDoSignInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//签到的信息
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getSignInfo" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postUserDoSign(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//上传签到的信息
    {
        // This is a GET with the token only, so sending it twice is not blocked here. Any
        // duplicate check is left to the server.
        getInstance().getRequestWithFieldMap(context, "api/user/doSign" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserGetMyHistory(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//阅读记录
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getMyHistory" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getAboutUs(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//关于我们
    {
        // About-us takes no user data but is still signed, so even an empty map gets a timestamp
        // and a signature.
        getInstance().getRequestWithFieldMap(context, "api/user/getAboutMsg" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getConsumeHistory(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//消费记录
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getMyConsumeList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getRechargeHistory(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//充值记录
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getMyChargeList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserGetMyCollect(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 得到我的收藏
    {
        getInstance().getRequestWithFieldMap(context, "api/user/getMyCollect" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getUserGetShelfRmd(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 为您推荐
    {
        // Recommendations use the signed form, unlike the token-only history and collection calls
        // above.
        getInstance().getRequestWithFieldMap(context, "api/book/getRecommendBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }


    public void postUserDoRemoveBook(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 删除书籍
    {
        getInstance().postRequestWithFieldMap(context, "api","User/doRemoveBook" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postUserDoPerfectUser(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 完善用户信息
    {
        // The profile fields are logged in full before the POST, in the same way as in
        // postUserSetAuto.
        DebugModel.eLog("net_map", net_map.toString());
        getInstance().postRequestWithFieldMap(context, "api","user/changeUserMsg" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu------------------------不同模块得更多---------------------
     * */
    public  void postBookGetMore(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//小说区域有更多
    {
        // The name says post, but this is a signed GET, and the same is true of postRmdGetMore and
        // postBookGetCartoonRank.
        getInstance().getRequestWithFieldMap(context, "api/Book/getAreaMoreList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postRmdGetMore(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 得到专题的是所有数据
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getSelectedPageList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu---------------------漫画排行榜--------------------------
     *
     * */
    public void postBookGetCartoonRank(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 漫画排行榜
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonRank" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getBookGetCartoonAreaList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//漫画专区
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonAreaList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getBookGetCartoonPageList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//漫画专区得更多
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getCartoonPageList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu ---------------------充值模块-------------------
     * */
    public void getChargeGetChargeHtml(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//得到充值的生成后的html页面
    {
        // The charge calls use only the token. The amounts and order fields in net_map are neither
        // signed nor timestamped here.
        getInstance().getRequestWithFieldMap(context, "api/Charge/getChargeHtml" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getChargeGetChargeList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//支付页面
    {
        getInstance().getRequestWithFieldMap(context, "api/Charge/getChargeList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getChargeGetPayTypeList(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//支付方式列表
    {
        getInstance().postRequestWithFieldMap(context, "api","charge/getPayTypeList" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postChargeDoCharge(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//充值接口
    {
        // This is a token-only POST, so the charge parameters go out as the caller built them.
        getInstance().postRequestWithFieldMap(context, "api","charge/doCharge" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postActivityChargeDoCharge(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//活动-充值接口
    {
        getInstance().postRequestWithFieldMap(context, "api","charge/doActivityCharge" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void postChargeDoReward(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//打赏（排行榜）
    {
        // This sends to Charge/doReward. postNetData further down sends to Book/doReward, a
        // different path.
        getInstance().postRequestWithFieldMap(context, "api","Charge/doReward" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postChargeDoActivity(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//参加活动
    {
        getInstance().postRequestWithFieldMap(context, "api","Charge/doActivity" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getActivityGetInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//活动信息
    {
        // The path is api/Activity/getInfo with a capital A. getActivity below uses
        // api/activity/getInfo, which differs only in case.
        getInstance().getRequestWithFieldMap(context, "api/Activity/getInfo" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getBookGetCategory(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//书籍分类
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getCategory" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getPublishBook(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//出版书籍列表
    {
        getInstance().getRequestWithFieldMap(context, "api/Book/getPublishBookList" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getActivity(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//活动信息
    {
        getInstance().getRequestWithFieldMap(context, "api/activity/getInfo" ,net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getVersion(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//获取版本
    {
        // The version check is signed. An empty caller map still produces a signature over the
        // timestamp alone.
        getInstance().getRequestWithFieldMap(context, "api/com/getVersion" ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    public void getDownNovelBookInfo(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)//下载书籍章节内容
    {
        // Chapter download uses only the token, and net_map is not changed by this call.
        getInstance().getRequestWithFieldMap(context, "api/Book/download",net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void getStarting(Context context, INetCallBack iNetCallBack)//获取启动页面接口
    {
        // This method builds its own map, so callers pass no parameters. Because channel and
        // device are put in before signing, both are signed and stay in net_map.
        Map<String, String> net_map = new HashMap<>();
        net_map.put("channel", "xiaomi");
        net_map.put("device", "android");
        getInstance().getRequestWithFieldMap(context, "api/com/getStartImg",net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    public void postMiLauncher(Context context, INetCallBack iNetCallBack)//获取MiLauncher
    {
        // The empty map is sent as it is, and only the token travels with it.
        HashMap<String,String> net_map = new HashMap<>();
        getInstance().postRequestWithFieldMap(context, "api","Com/getMiIcon",net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }


    /*---------------------------------------不带参数的网络加载----------------*/
    public   void getNoParameters(Context context, String init, INetCallBack iNetCallBack)
    {
        // With an empty map the signature covers only the timestamp that getSignature adds. For
        // example, init "Book/getCategory" gives the path "api/Book/getCategory", and a leading
        // slash in init would produce "api//Book/getCategory".
        HashMap<String, String > net_map = new HashMap<>();
        getInstance().getRequestWithFieldMap(context, "api/" + init, net_map, getSignature(net_map), new FilterObserverImpInterfaceImp(iNetCallBack));
    }
    /**
     * beizhu---------- 奖励接口
     */
    public  void postNetData(Context context, Map<String, String> net_map, INetCallBack iNetCallBack)// 排行榜打赏
    {
        // This is a token-only POST to Book/doReward, separate from postChargeDoReward above.
        getInstance().postRequestWithFieldMap(context, "api","Book/doReward",net_map, getToken(),new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /*---------------------------------------带签名的通用接口----------------*/
    public  void getNetData(Context context, String interface_data, Map<String, String> net_map, INetCallBack iNetCallBack)
    {
        // interface_data is joined to "api/" the same way as in getNoParameters. net_map is
        // changed by getSignature just as in the named endpoints.
        getInstance().getRequestWithFieldMap(context, "api/" +interface_data ,net_map, getSignature(net_map),new FilterObserverImpInterfaceImp(iNetCallBack));
    }
}
