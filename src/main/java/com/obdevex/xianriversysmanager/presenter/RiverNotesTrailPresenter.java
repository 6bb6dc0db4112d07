/*
 * Fetches the track of a patrol note with one asynchronous POST. It parses the reply with the
 * inherited gson into queryLastlatLonBean and signals the view with code 1 on success, failure or
 * parse error alike. The view reads the result through getQueryLastlatLonBean after updateView(1);
 * before any successful parse it is null.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.QueryLastlatLonBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 巡查笔记轨迹呈现器
 */

public class RiverNotesTrailPresenter extends BasePresenter {
    private BaseView baseView;

    public QueryLastlatLonBean getQueryLastlatLonBean() {
        return queryLastlatLonBean;
    }

    QueryLastlatLonBean queryLastlatLonBean;
    public RiverNotesTrailPresenter(BaseView baseView) {
        MyLogger.jLog();
        this.baseView = baseView;
    }

    /**
     * 查询笔记的轨迹信息
     * @param loadingDialog
     * @param params
     * @param url
     */
    public void getTrail(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 1);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // A parse exception skips the assignment, so an earlier track stays in the field
                // while the error snack appears.
                try {

                    //解析返回结果
                    queryLastlatLonBean = gson.fromJson(returnResult, QueryLastlatLonBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(1);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();
                }
            }
        });
    }
}
