/*
 * Sends every request through one lazily built Retrofit service whose three generic methods take a
 * relative path and a parameter map. Caller parameters and auth are merged into a fresh ordered
 * map. The request and the body read run on an IO thread, and the body string reaches the callback
 * on the main thread through FilterObserverImpInterfaceImp. That observer also dismisses the
 * shared loading dialog, so a dialog shown before a request closes when the request ends. Uploads
 * add the stored usertoken as an extra form part.
 */
package com.sc.karcher.banana_android.network;

import android.content.Context;

import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 网络请求基类：Retrofit + RxJava，回调拿到原始响应字符串
 * */
public class BaserxManager {
    protected static BaserxManager m_requestnet;
    /**
     * Built once on first use and shared by all instances, under the class lock.
     */
    private static Api api;

    /** One generic service: the path is relative to the base URL, the maps are the parameters. */
    private interface Api {
        @GET
        Observable<ResponseBody> get(@Url String url, @QueryMap Map<String, String> query);

        @FormUrlEncoded
        @POST
        Observable<ResponseBody> post(@Url String url, @FieldMap Map<String, String> fields);

        @Multipart
        @POST
        Observable<ResponseBody> upload(@Url String url, @Part List<MultipartBody.Part> parts);
    }

    public String getBaseUrl()
    {
        return BaseApplication.getInstance().getString(R.string.base_url);
    }

    private Api getApi()
    {
        synchronized (BaserxManager.class)
        {
            // The base URL is read only on this first build, so a later change to the string has
            // no effect on the built service.
            if (api == null)
                api = new Retrofit.Builder().baseUrl(getBaseUrl()).client(new OkHttpClient())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(Api.class);
            return api;
        }
    }

    /** GET "api/X/y" with params and auth both as query parameters. */
    public void getRequestWithFieldMap(Context context, String url, Map<String, String> params, Map<String, String> auth, FilterObserverImpInterfaceImp observer)
    {
        // merge puts auth after params, so an auth key overrides a parameter of the same name.
        execute(getApi().get(url, merge(params, auth)), observer);
    }

    /** Form POST to prefix/path ("api" + "X/y") with params and auth both as form fields. */
    public void postRequestWithFieldMap(Context context, String prefix, String path, Map<String, String> params, Map<String, String> auth, FilterObserverImpInterfaceImp observer)
    {
        // Example: prefix "api" and path "User/getMyMessage" give the relative URL
        // api/User/getMyMessage.
        execute(getApi().post(prefix + "/" + path, merge(params, auth)), observer);
    }

    /** Multipart POST: each file as part "file", then the fields and usertoken as form parts. */
    public void postUploadImage(Context context, String prefix, String path, List<String> filePaths, Map<String, String> fields, INetCallBack iNetCallBack)
    {
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String filePath : filePaths)
        {
            File file = new File(filePath);
            // Returns null for an unknown extension, which then falls back to
            // application/octet-stream.
            String type = URLConnection.guessContentTypeFromName(file.getName());
            parts.add(MultipartBody.Part.createFormData("file", file.getName(),
                    RequestBody.create(MediaType.parse(type == null ? "application/octet-stream" : type), file)));
        }
        Map<String, String> token = new HashMap<>();
        // The token is merged last, so it overrides any usertoken in fields; a null token is sent
        // as "".
        token.put("usertoken", BaseApplication.getSharedHelper().getUsertoken());
        for (Map.Entry<String, String> entry : merge(fields, token).entrySet())
            parts.add(MultipartBody.Part.createFormData(entry.getKey(), entry.getValue()));
        execute(getApi().upload(prefix + "/" + path, parts), new FilterObserverImpInterfaceImp(iNetCallBack));
    }

    /** Copies both maps now (callers reuse theirs); a null value is sent as "". */
    private static Map<String, String> merge(Map<String, String> params, Map<String, String> auth)
    {
        // Insertion order puts params before auth. A key present in both keeps its first position
        // but takes the auth value.
        Map<String, String> all = new LinkedHashMap<>();
        putAll(all, params);
        putAll(all, auth);
        return all;
    }

    private static void putAll(Map<String, String> into, Map<String, String> from)
    {
        // A null map adds nothing.
        if (from == null) return;
        for (Map.Entry<String, String> entry : from.entrySet())
            into.put(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
    }

    private static void execute(Observable<ResponseBody> request, FilterObserverImpInterfaceImp observer)
    {
        // map comes before observeOn, so reading the body also happens on the IO scheduler.
        request.subscribeOn(Schedulers.io())
                .map(body -> {
                    // The body is closed even when reading fails, and a read failure ends up in
                    // onError.
                    try { return body.string(); } finally { body.close(); }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * The full callback set; AbstractNetCallBack lets a caller override only onSuccessResponse.
     */
    public interface INetCallBack {
        void onSuccessResponse(String response);

        void onFailed(String failmessage);

        void onNetError();

        void onProgress(int position, String module);

        void onFinallyMethod();
    }

    /** Only onSuccessResponse is left to the caller; failures are silent. */
    public abstract class AbstractNetCallBack implements INetCallBack {
        @Override
        public void onFailed(String failmessage) { }

        @Override
        public void onNetError() { }

        @Override
        public void onProgress(int position, String module) { }

        @Override
        public void onFinallyMethod() { }
    }

    /**
     * Hands the raw body string to the callback on the main thread whatever its code (the callers
     * check code 2 and 3 themselves); closes the loading dialog when the request ends.
     * */
    public static class FilterObserverImpInterfaceImp implements Observer<String> {
        /**
         * Must not be null, because every event calls it directly.
         */
        private final INetCallBack iNetCallBack;

        public FilterObserverImpInterfaceImp(INetCallBack iNetCallBack)
        {
            this.iNetCallBack = iNetCallBack;
        }

        /**
         * The Disposable is not kept, so the request runs to its end and delivers even after the
         * screen is gone; that is why callers check their views.
         */
        @Override
        public void onSubscribe(Disposable d) { }

        @Override
        public void onNext(String response)
        {
            // Dismissed first, so a dialog the callback shows for a follow-up request stays up.
            LoadingManager.getInstance().loadingDialogDismiss();
            iNetCallBack.onSuccessResponse(response);
        }

        @Override
        public void onError(Throwable e)
        {
            LoadingManager.getInstance().loadingDialogDismiss();
            // IOException covers connection and read failures. Anything else, such as a Retrofit
            // HTTP error, goes to onFailed with its message, and a null message becomes "null".
            if (e instanceof IOException)
                iNetCallBack.onNetError();
            else
                iNetCallBack.onFailed(String.valueOf(e.getMessage()));
            // onFinallyMethod runs after either an error or completion, so it fires once per
            // request.
            iNetCallBack.onFinallyMethod();
        }

        @Override
        public void onComplete()
        {
            // Follows onNext for a successful request.
            iNetCallBack.onFinallyMethod();
        }
    }
}
