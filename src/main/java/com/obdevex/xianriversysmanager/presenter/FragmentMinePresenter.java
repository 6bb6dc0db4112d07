/*
 * Sends the logout request as an asynchronous POST built by requestFactory and reports the result
 * to the BaseView under request code 1. The response body is not parsed. Passing FetchCallBack's
 * success check triggers updateView(1), and server or network errors go to showErrorSnack with
 * code 1.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

/**
 * @Description: MVP - 我的fragment的presenter
 */
@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class FragmentMinePresenter extends BasePresenter {
    private BaseView baseView;

    public FragmentMinePresenter(BaseView baseView) {
        this.baseView = baseView;
    }


    // 退出登录
    public void getOutLogin(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // The try only catches exceptions thrown by the view's own updateView, and
                    // turns them into the generic 服务异常 snack under the same code.
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }

}
