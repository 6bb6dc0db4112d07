/*
 * Fetches office data with an asynchronous POST and parses it into officeBean with a Gson created
 * for each reply. It reports with the caller's type code on success, failure and parse error
 * alike, so the view can tell replies apart only by the value it passed in.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.model.bean.OfficeBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class OfficePresenter extends BasePresenter {
    private BaseView baseView;

    OfficeBean officeBean;
    public OfficePresenter(BaseView baseView) {
        MyLogger.jLog();

        this.baseView = baseView;
    }

    /**
     * type must be final for the anonymous callback to capture it. getOfficeBean returns null
     * until a first parse succeeds.
     */
    public void fetchDataFromNet(Dialog loadingDialog, HashMap<String, String> params, String url, final int type) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, type);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {
                    //解析返回结果
                    officeBean = new Gson().fromJson(returnResult, OfficeBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(type);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", type);
                    e.printStackTrace();
                }
            }
        });

    }

    public OfficeBean getOfficeBean() {return officeBean;}

}
