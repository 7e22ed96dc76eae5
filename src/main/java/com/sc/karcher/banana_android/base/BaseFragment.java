/*
 * Base fragment for the app's screens. onCreateView takes the view from createViewByInflate, binds
 * it and builds a loading dialog. onViewCreated then makes fresh maps, shows and wires the home
 * icon, and calls initView followed by initData. It also tracks the user-visible hint and offers a
 * stored-token login check, a re-login dialog and a network check.
 */
package com.sc.karcher.banana_android.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.alertview.AlertView;
import com.sc.karcher.banana_android.MainActivity;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.LoginActivity;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.lannerio.sent.basic.utils.ObtainSharedData;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFragment extends Fragment {


    protected View m_rootview;
    public Dialog mLoading;
    public Map<String, String> net_map;
    public Map<String, Object> intent_map;
    protected boolean isVisible;
    /**
     * Holds the ButterKnife binding for the current view; it is released in onDestroyView.
     */
    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m_rootview = createViewByInflate(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, m_rootview);
        // The loading dialog is only created here; showing and dismissing it is left to
        // subclasses.
        mLoading= DialogUtils.createLoadingDialog(getActivity());
        return m_rootview;
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The maps are recreated each time the view is recreated, such as on return from the back
        // stack, so their earlier contents are lost.
        net_map = new ArrayMap<>();
        intent_map = new HashMap<>();

        // Unlike BaseActivity, there is no opt-in flag: the home icon is shown whenever the layout
        // contains it.
        View home = view.findViewById(R.id.ic_title_home);
        if ( home != null) {
            home.setVisibility(View.VISIBLE);
            home.setOnClickListener(v -> startActivity(new Intent(getActivity(), MainActivity.class)));
        }
        // initView runs before initData, so data code can rely on views already being set up.
        initView();
        initData();
        Log.i("startFragment",this.getClass().getSimpleName());
    }


    public abstract void initData();
    public abstract void initView();

    public abstract View createViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible changes only through this callback, so it keeps its default false until the
        // hint is first set.
        if (this.getUserVisibleHint()) {
            isVisible = true;
        } else {
            isVisible = false;
        }
    }
    /**
     * 检测是否登录
     *
     */
    public boolean isLogin(){
        // Called first so the shared helper exists before the static token getter is read.
        BaseApplication.getSharedHelper();
        // Login means a token that is neither null nor empty.
        if (null != ObtainSharedData.getUsertoken()){
            if (!TextUtils.isEmpty(ObtainSharedData.getUsertoken())){
                return true;
            }
        }
        return false;
    }

    /**
     * Same dialog as BaseActivity.nologin, but confirming does not change any login flag before
     * switching to LoginActivity.
     */
    public void nologin(String nologin_str) {
        if (TextUtils.isEmpty(nologin_str)){
            nologin_str="登录已过期,请重新登录,是否前往重新登录?";
        }
        AlertView alertView = new AlertView("提示", nologin_str, "取消", new String[]{"确定"}, null, getActivity(), AlertView.Style.Alert, (o, position) -> {
            if (position == 0) {
                DialogUtils.switchTo(getActivity(),LoginActivity.class);
            }
        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消"));
        alertView.show();


    }

    protected boolean isNetWork() {
        // 检查当前网络是否可用
        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        return (connManager != null && connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable());
    }
}
