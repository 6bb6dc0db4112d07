/*
 * Drives the home screen's four requests: all rivers (code 1), a single station's data (code 2), a
 * permission check (code 3) and notices (code 4). Each is built by requestFactory and sent
 * asynchronously. When FetchCallBack reports success on the handler thread, the Gson-parsed bean
 * is stored in its field before updateView is called with the code. The view then reads
 * getHomeBean, getSingleStationBean or getHomeNoticeBean for that code. Errors and parse failures
 * go to showErrorSnack with the same code, and the permission check stores no data.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.HomeBean;
import com.obdevex.xianriversysmanager.model.bean.HomeNoticeBean;
import com.obdevex.xianriversysmanager.model.bean.SingleStationBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

/**
 * @Description: 首页的presenter
 */

public class FragmentHomePresenter extends BasePresenter {
    private BaseView baseView;

    /**
     * Each field holds the last successfully parsed response for its request. It stays null until
     * that request first succeeds and is replaced on each later success.
     */
    HomeBean homeBean;
    HomeNoticeBean homeNoticeBean;
    SingleStationBean singleStationBean;

    public FragmentHomePresenter(BaseView baseView){
        MyLogger.jLog();
        this.baseView = baseView;
    }

    // 获取所有的河流，展示
    public void getAllRivers(Dialog dialog, HashMap<String,String> mapParams,String url){
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Stored before updateView(1), so getHomeBean returns this response when the
                    // view handles code 1. A parse failure leaves the previous value.
                    homeBean = gson.fromJson(result, HomeBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }


    public HomeBean getHomeBean() {
        return homeBean;
    }    public HomeNoticeBean getHomeNoticeBean() {
        return homeNoticeBean;
    }



    /**
     * 查看权限
     * @param dialog 加载框
     * @param mapParams 数据
     * @param url 接口地址
     */
    public void checkAuthority(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);

        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 3);
            }
            @Override
            protected void onSuccess(String result) {
                // Passing FetchCallBack's success check is the whole answer here: the body is not
                // parsed and no field changes.
                baseView.updateView(3);
            }
        });
    }    public void getMessage(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 4);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Notices are stored before code 4 is sent, so getHomeNoticeBean is current
                    // when the view reacts.
                    homeNoticeBean = gson.fromJson(result, HomeNoticeBean.class);
                    baseView.updateView(4);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 4);
                    e.printStackTrace();
                }
            }
        });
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
                    // A body containing 暂无记录 is a success with no records. It is shown as a snack
                    // under code 2 without parsing, so updateView(2) is not called and
                    // singleStationBean keeps its earlier value or null.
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
