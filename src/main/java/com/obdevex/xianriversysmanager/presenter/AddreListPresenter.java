/*
 * Loads the SOS contact list with one asynchronous POST and reports to the BaseView under request
 * code 1. The response is parsed with FastJsonTools instead of the inherited Gson and stored in
 * addreListBean. getAddreListBean returns that bean once updateView(1) fires, and returns null
 * before any success.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.AddreListBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.FastJsonTools;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Description： sos常用联系人
 */

public class AddreListPresenter extends BasePresenter {
    private BaseView baseView;

    AddreListBean addreListBean;

    public AddreListPresenter(BaseView baseView){
        this.baseView = baseView;
    }

    // 获取联系人列表信息
    public void fetchDataFromNet(Dialog dialog, HashMap<String,String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Surrounding whitespace is trimmed before FastJsonTools parses the body. A
                    // parse exception skips updateView, keeps the earlier bean, and shows 服务异常
                    // under code 1.
                    addreListBean = FastJsonTools.getBeanFromJsonString(result.trim(), AddreListBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }
    public AddreListBean getAddreListBean() {
        return addreListBean;
    }

}
