/*
 * Runs the home notice requests as asynchronous POSTs built by requestFactory.createPostHeader.
 * fetchDataFromNet parses the reply into homeNoticeBean and reports with the caller's type code.
 * readMarkRequest and clearMsgRequst only signal codes 3 and 2 without reading the body. Errors,
 * including a parse failure or an exception from updateView, reach showErrorSnack with the same
 * code the success path would use.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.HomeNoticeBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class HomeNoticePresenter extends BasePresenter {

    private BaseView baseView;


    /**
     * Null before the first successful parse. It is replaced on each later success and left
     * unchanged when parsing throws.
     */
    HomeNoticeBean homeNoticeBean;
    public HomeNoticePresenter(BaseView baseView) {
        MyLogger.jLog();
        this.baseView = baseView;
    }

    /**
     * type is final so the anonymous callback can capture it. It is passed unchanged to both
     * updateView and showErrorSnack, so a caller passing 2 or 3 produces the same codes as
     * clearMsgRequst and readMarkRequest.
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
                    homeNoticeBean = gson.fromJson(returnResult, HomeNoticeBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(type);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", type);
                    e.printStackTrace();
                }
            }
        });
    }

    public HomeNoticeBean getHomeNoticeBean() {return homeNoticeBean;}

    public void readMarkRequest(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 3);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // Only arrival at onSuccess matters here; the returned text is not read.
                try {

                    //数据解析成功后在UI界面更新
                    baseView.updateView(3);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 3);
                    e.printStackTrace();
                }
            }
        });
    }

    public void clearMsgRequst(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 2);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // The reply body is ignored; code 2 simply marks that the request reached
                // onSuccess.
                try {

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(2);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 2);
                    e.printStackTrace();
                }
            }
        });
    }


}
