/*
 * Common parent of the presenters. Each instance holds its own OkHttpClient with 180-second
 * connect, read and write timeouts, a Gson instance, and the RequestFactory singleton, which
 * subclasses use to build, send and parse requests. onAttached stores a Context and onDestroy
 * drops it, and onHiddenChanged is an empty hook for subclasses.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.util.MyLogger;
import com.obdevex.xianriversysmanager.util.RequestFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * @Description: 作为presenter设计的最上级(所有的P层的父类)
 */
@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class BasePresenter {
    protected Context context;

    protected RequestFactory requestFactory;

    protected Gson gson;

    protected OkHttpClient httpClient;

    public BasePresenter() {
        MyLogger.jLog();
        requestFactory = RequestFactory.getInstance();
        // A new client is built for every presenter, so presenters do not share a connection pool.
        // A request only ends in FetchCallBack.onFailure after a 180-second stall in connecting,
        // reading or writing.
        httpClient = new OkHttpClient.Builder().connectTimeout(180, TimeUnit.SECONDS).readTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS)
                .build();
        gson = new Gson();

    }

    public void onAttached(Context context) {
        this.context = context;
    }

    public void onDestroy() {
        if (context != null) {
            context = null;
        }
    }

    public void onHiddenChanged(boolean hidden) {
    }

}
