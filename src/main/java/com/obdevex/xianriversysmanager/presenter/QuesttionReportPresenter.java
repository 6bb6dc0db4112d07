/*
 * Posts the given parameters to a URL and parses the reply into a RiversBean, reporting back
 * through the BaseView with code 1 whether it succeeds or fails. Callers read the parsed result
 * through getRiversBean once updateView(1) fires. Before the first successful reply it is null.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.RiversBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

public class QuesttionReportPresenter extends BasePresenter {

    /**
     * Holds the latest parsed reply and is replaced on each successful parse.
     */
    RiversBean riversBean;

    private BaseView baseView;

    public QuesttionReportPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    public void getRivers(Dialog dialog, HashMap<String, String> httpParams, String url) {
        Request request = requestFactory.createPostHeader(httpParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String response) {
                // If Gson cannot map the reply, riversBean keeps its previous value and the view
                // gets the generic service error instead of updateView.
                try {
                    riversBean = gson.fromJson(response, RiversBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();
                }
            }
        });
    }

    public RiversBean getRiversBean() {
        return riversBean;
    }


}
