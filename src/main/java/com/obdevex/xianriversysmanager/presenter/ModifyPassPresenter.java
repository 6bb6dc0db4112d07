/*
 * Handles the password-change screen's two asynchronous POSTs. getMessaCode parses its reply into
 * modifyPassBean and reports code 0. modifyCode ignores the body and reports code 1. Both send
 * failures, and exceptions raised inside onSuccess, to showErrorSnack with their own code.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.model.bean.ModifyPassBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

public class ModifyPassPresenter extends BasePresenter{
    private BaseView baseView;

    ModifyPassBean modifyPassBean;
    public ModifyPassPresenter(BaseView baseView) {
        this.baseView = baseView;
    }


    public void getMessaCode(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg,0);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // A new Gson is created for each reply rather than using the inherited gson, so no
                // settings of that one apply. A malformed body throws and leaves modifyPassBean
                // unchanged.
                try {
                    //解析返回结果
                    modifyPassBean = new Gson().fromJson(returnResult,ModifyPassBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(0);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常",0);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Null until getMessaCode first parses a reply successfully.
     */
    public ModifyPassBean getModifyPassBean() {return modifyPassBean;}

    public void modifyCode(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg,1);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // Success is signalled without parsing, so any reply routed to onSuccess counts as
                // a completed change.
                try {
                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常",1);
                    e.printStackTrace();
                }
            }
        });
    }
}
