/*
 * Fetches daily-log data with an asynchronous POST and keeps the parsed DailyLogBean for
 * getDailyLogBean. The caller chooses the request code, and it is echoed to updateView on success
 * and to showErrorSnack on failure. This lets one view tell apart several calls to
 * fetchDataFromNet.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.model.bean.DailyLogBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class DailyLogPresenter extends BasePresenter {
    private BaseView baseView;

    DailyLogBean dailyLogBean;

    public DailyLogPresenter(BaseView baseView){
        MyLogger.jLog();
        this.baseView = baseView;
    }

    public void fetchDataFromNet(Dialog dialog, HashMap<String,String> mapParams, String url,int code) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, code);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Parses with a new Gson instance. If parsing throws, dailyLogBean keeps its
                    // previous value and the view gets the error under the caller's code.
                    dailyLogBean = new Gson().fromJson(result, DailyLogBean.class);
                    baseView.updateView(code);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", code);
                    e.printStackTrace();

                }
            }
        });
    }

    public DailyLogBean getDailyLogBean() {
        return dailyLogBean;
    }
}
