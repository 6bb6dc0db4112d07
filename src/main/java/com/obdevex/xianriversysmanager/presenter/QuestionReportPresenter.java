/*
 * Supports problem reporting: two asynchronous POSTs load lookup lists and a third uploads the
 * report. getRivers fills riversBean and reports code 1. getSolveMode fills handleTypeBean and
 * reports code 2. uploadData sends a prebuilt multipart body and reports code 3 without reading
 * the reply. Each request sends failures and exceptions raised inside onSuccess to showErrorSnack
 * with its own code, so the view can match every outcome to its request.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.HandleTypeBean;
import com.obdevex.xianriversysmanager.model.bean.RiversBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.Request;

public class QuestionReportPresenter extends BasePresenter {
    private BaseView baseView;

    /**
     * Both bean fields stay null until their request parses, and keep their previous value when a
     * later parse throws.
     */
    RiversBean riversBean;

    public HandleTypeBean getHandleTypeBean() {
        return handleTypeBean;
    }

    HandleTypeBean handleTypeBean;

    public RiversBean getRiversBean() {
        return riversBean;
    }


    public QuestionReportPresenter(BaseView baseView) {
        this.baseView = baseView;
    }


    public void getRivers(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 1);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {

                    //解析返回结果
                    riversBean = gson.fromJson(returnResult, RiversBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(1);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();
                }
            }
        });
    }


    public void getSolveMode(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 2);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // The try also covers updateView(2), so an exception from the view shows as 服务异常
                // with code 2.
                try {

                    //解析返回结果
                    handleTypeBean = gson.fromJson(returnResult, HandleTypeBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(2);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 2);
                    e.printStackTrace();
                }
            }
        });
    }

    public void uploadData(Dialog loading_dialog, MultipartBody requestBody, String url) {
        // This request is built straight from the multipart body instead of through
        // requestFactory.createPostHeader. Whatever headers that factory adds are not on the
        // upload.
        Request request = new Request.Builder().
                url(url).post(requestBody).build();
        httpClient.newCall(request).enqueue(new FetchCallBack(loading_dialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 3);
            } @Override
            protected void onSuccess(String returnResult) {
                // The reply body is ignored; reaching onSuccess alone is treated as a finished
                // upload.
                try {
                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(3);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 3);
                    e.printStackTrace();
                }
            }
        });
    }
}
