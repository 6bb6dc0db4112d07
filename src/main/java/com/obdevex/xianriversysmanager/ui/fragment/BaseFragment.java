/*
 * Base class for this app's fragments: it sets up shared helpers and runs a fixed creation
 * sequence for subclasses. onCreateView fills the protected fields (host context, logger, router
 * with injection, handler, an HTTP client, status bar height, window root view and a centered
 * empty view). It then inflates the subclass layout from getLayoutId, registers a connectivity
 * receiver, and calls initView and loadData in that order. showLoading and hidenLoading manage one
 * loading dialog kept in loadingDialog. Connectivity broadcasts call the onNetworkConnected hook
 * while a network is reported, and onDestroyView unregisters the receiver.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;
import com.obdevex.xianriversysmanager.util.RequestFactory;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public abstract class BaseFragment extends Fragment implements BaseView {
    protected Context context;
    protected ARouter router;
    protected MyLogger logger;
    protected OkHttpClient httpClient;
    protected Handler handler;
    protected ViewGroup rootView;
    protected View emptyView;

    /**
     * Stays 0 when the platform dimension is not found; subclasses add it to toolbar height and
     * padding.
     */
    protected int statusBarHeight=0;
    //获取状态栏高度
    protected void initStatusBarHeight(){
        // getIdentifier returns 0 when no resource matches, which is why only a positive id is
        // looked up.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen","android");
        if(resourceId > 0){
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
    }
    /**
     * 获取当前Fragment的LayoutId
     *
     * @return LayoutId
     */
    abstract int getLayoutId();

    /**
     * 初始化View
     *
     * @param rootView
     */
    abstract void initView(View rootView);

    /**
     * 加载数据,需要注意在调用`loadData()`之前，先调用`initView()`
     */
    abstract void loadData();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must be set before registerNetReceiver runs, because registration is skipped while
        // context is null.
        context = getActivity();
        logger=MyLogger.jLog();
        new Gson();
        router=ARouter.getInstance();
        router.inject(this);
        handler=new Handler();
        RequestFactory.getInstance();
        // A new client is built on every view creation, with connect, read and write timeouts of
        // 120 seconds each.
        httpClient=new OkHttpClient.Builder()
                .connectTimeout(120, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(120, TimeUnit.SECONDS)
                .build();
        initStatusBarHeight();
        // This is the top of the activity's whole window hierarchy, not the fragment's own view,
        // so snackbars attach over the full screen.
        rootView = (ViewGroup)getActivity().findViewById(android.R.id.content).getRootView();
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity= Gravity.CENTER;
        // Inflated without a parent, so it shows only once a subclass adds it to a container; its
        // params fill the parent, centered.
        emptyView= LayoutInflater.from(context).inflate(R.layout.item_no_data,null);
        emptyView.setLayoutParams(layoutParams);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        registerNetReceiver();
        // initView runs before loadData because subclasses bind views and create collaborators
        // that loadData relies on.
        initView(view);
        loadData();
        return view;
    }
    @Override
    public void showLoading() {
        // Any dialog still showing is dismissed first, so repeated calls replace the old dialog
        // instead of stacking a new one on top.
        hidenLoading();
        View showView = LayoutInflater.from(getActivity()).inflate(R.layout.progress_dialog_util, null);
        LinearLayout loadingView = (LinearLayout) showView.findViewById(R.id.dialog_loading_view);
        loadingDialog = new Dialog(getActivity(), R.style.MyDialogStyle);
        // The back button can cancel the dialog, but touches outside it cannot.
        loadingDialog.setCancelable(true);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        Window window = loadingDialog.getWindow();
        // The window fills the screen width, wraps its content height and is centered.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;   //设置宽度
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        window.setWindowAnimations(R.style.PopWindowAnimStyle);  //设置窗口弹出动画
        loadingDialog.show();
    }
    /**
     * Protected so subclasses can hand the current dialog to presenter calls; it holds the latest
     * dialog created by showLoading.
     */
    protected Dialog loadingDialog;
    @Override
    public void hidenLoading() {
        // Does nothing when no dialog has been created yet or it is already dismissed.
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();

    }
    public void showSnackbar(Prompt prompt, String words) {
        // Shown over rootView, so it covers the window rather than only this fragment; the icon is
        // drawn at 100 by 100.
        TSnackbar snackbar=TSnackbar.make(rootView, words, TSnackbar.LENGTH_SHORT,0);
        snackbar.addIcon(R.drawable.ic_launcher, 100,100);
        snackbar.setPromptThemBackground(prompt);
        snackbar.show();
    }

    /**
     * Holds the registered receiver so onDestroyView unregisters exactly that instance; null means
     * none is registered.
     */
    private BroadcastReceiver netReceiver;
    /**
     * 广播接收者(监听网络)
     *
     */
    protected void registerNetReceiver(){
        BaseFragment.NetChangeReceiver receiver = new BaseFragment.NetChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // With no context nothing is registered and netReceiver stays null, so onDestroyView has
        // nothing to undo.
        if (context != null) {
            context.registerReceiver(receiver, filter);
            netReceiver = receiver;
        }
    }

    // The view registers its receiver in onCreateView, so it lets it go with the view.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unregisterReceiver throws IllegalArgumentException for an unknown receiver, so the field
        // is checked and then cleared to prevent a second unregister.
        if (netReceiver != null) {
            context.unregisterReceiver(netReceiver);
            netReceiver = null;
        }
    }

    //当有网络连接时的自定义操作
    protected void onNetworkConnected(){

    }

    /**
     * Declared as an inner class so it can call the enclosing fragment's onNetworkConnected.
     */
    class NetChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast arrives on any connectivity change, including disconnects, so the hook
            // runs only while ComUtils reports a network.
            if (ComUtils.checkNetwork(context)) {
                onNetworkConnected();
            }
        }
    }
}
