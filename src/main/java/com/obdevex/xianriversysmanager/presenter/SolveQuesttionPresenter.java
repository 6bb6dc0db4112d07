/*
 * Loads handling data with one asynchronous POST and parses the reply with the inherited gson into
 * solverDataBean. It reports code 1 to the view on success, failure or parse error.
 * getSolverDataBean is null until the first successful parse.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.SolverDataBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

public class SolveQuesttionPresenter extends BasePresenter {

    private BaseView baseView;

    SolverDataBean solverDataBean;
    public SolverDataBean getSolverDataBean() {
        return solverDataBean;
    }


    public SolveQuesttionPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void getData(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 1);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // The try also wraps updateView(1), so an exception from the view is shown as 服务异常
                // too.
                try {

                    //解析返回结果
                    solverDataBean = gson.fromJson(returnResult, SolverDataBean.class);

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
