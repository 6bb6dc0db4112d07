/*
 * Fetches the news list (code 1) and the banner (code 2) with asynchronous POSTs. Each Gson-parsed
 * bean is stored for getNewsBean or getBannerBean before updateView is called with the code. The
 * news request reports errors to showErrorSnack under code 1. The banner request keeps
 * FetchCallBack's empty onError, so its failures only dismiss the dialog.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.google.gson.JsonSyntaxException;
import com.obdevex.xianriversysmanager.model.bean.BannerBean;
import com.obdevex.xianriversysmanager.model.bean.NewsListBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class FragmentNewsPresenter extends BasePresenter {
    private BaseView baseView;

    private NewsListBean newsListBean;
    BannerBean bannerBean;

    public FragmentNewsPresenter(BaseView baseView) {
        MyLogger.jLog();
        this.baseView = baseView;
    }

    // 获取新闻列表
    public void fetchDataFromNet(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Stored before updateView(1), so getNewsBean reflects this page. A parse
                    // failure keeps the older list and shows 服务异常 under code 1.
                    newsListBean = gson.fromJson(result, NewsListBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }

    public NewsListBean getNewsBean() {
        return newsListBean;
    }

    public void fetchBanner(Dialog dialog, HashMap<String, String> params, String url) {
        Request request = requestFactory.createPostHeader(params, url);
        // No onError override is given, so a rejected or failed banner load leaves bannerBean
        // unchanged and the view gets no callback at all.
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onSuccess(String result) {
                try {
                    bannerBean = gson.fromJson(result, BannerBean.class);
                    baseView.updateView(2);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public BannerBean getBannerBean(){
        return bannerBean;
    }
}
