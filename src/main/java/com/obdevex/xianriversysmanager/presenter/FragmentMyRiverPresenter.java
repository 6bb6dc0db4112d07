/*
 * Loads the user's river list (code 1) and a single station's data (code 2) through asynchronous
 * POSTs. Each Gson-parsed result is kept in a field, and the view reads it through getMyRiverBean
 * or getSingleStationBean once updateView reports the matching code. Errors and unparseable bodies
 * go to showErrorSnack with the same code, and the previous bean stays in place.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.MyRiverBean;
import com.obdevex.xianriversysmanager.model.bean.SingleStationBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

public class FragmentMyRiverPresenter extends BasePresenter {
    private BaseView baseView;

    MyRiverBean myRiverBean;
    SingleStationBean singleStationBean;

    public FragmentMyRiverPresenter(BaseView baseView){
        MyLogger.jLog();
        this.baseView = baseView;
    }

    // 获取我的河流数据
    public void fetchDataFromNet(Dialog dialog, HashMap<String,String> mapParams,String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Parsing before updateView(1) means the getter returns this response when the
                    // view reacts. A Gson exception skips the update and keeps the older bean.
                    myRiverBean = gson.fromJson(result, MyRiverBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }



    // 我的河流数据
    public MyRiverBean getMyRiverBean() {
        return myRiverBean;
    }

    public SingleStationBean getSingleStationBean() {
        return singleStationBean;
    }

    public void getSingleStation(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 2);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // A response mentioning 暂无记录 counts as an empty result. It is reported as a
                    // snack under code 2 without parsing, so getSingleStationBean still returns
                    // the earlier station or null.
                    if(result.contains("暂无记录")){
                        baseView.showErrorSnack("暂无记录", 2);
                    }else{
                        singleStationBean = gson.fromJson(result, SingleStationBean.class);
                        baseView.updateView(2);
                    }
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 2);
                    e.printStackTrace();

                }
            }
        });
        
    }


}
