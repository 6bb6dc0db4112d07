/*
 * Fetches one news item's detail with an asynchronous POST and parses it with the inherited gson
 * into newsDetailBean. It tells the view through code 1, which both the success and error paths
 * use. The view should call getNewsDetailBean after updateView(1). The field is null before the
 * first successful parse and keeps its old value if a later parse throws.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.NewsDetailBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class NewCenterDetailPresenter extends BasePresenter {
    private MyLogger logger = MyLogger.jLog();

    private BaseView baseView;

    NewsDetailBean newsDetailBean;
    public NewCenterDetailPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void fetchDataFromNet(Dialog loadingDialog, HashMap<String, String> params, String url) {

        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 1);
            }

            @Override
            protected void onSuccess(String returnResult) {

                // The try also wraps updateView(1), so an exception thrown by the view ends in the
                // 服务异常 snack rather than propagating.
                try {

                    //解析返回结果
                    newsDetailBean = gson.fromJson(returnResult, NewsDetailBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(1);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();
                }
            }
        });

    }

    public NewsDetailBean getNewsDetailBean() {return newsDetailBean;}
}
