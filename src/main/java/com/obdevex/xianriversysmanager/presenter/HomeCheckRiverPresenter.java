/*
 * Sends the home patrol requests. Each public request method builds a POST with
 * requestFactory.createPostHeader and enqueues it on httpClient, so it returns before any response
 * arrives. getRivers, queryLastChecking, queryWhetherData and startCheckRiver parse the reply with
 * gson into a bean field; stopCheckRiver and submitCheckRiver parse nothing. Every request reports
 * to the view with its own fixed code on both paths: 1 queryWhetherData, 2 queryLastChecking, 3
 * startCheckRiver, 4 stopCheckRiver, 5 submitCheckRiver, 6 getRivers. A getter should be read only
 * after the matching updateView, because the fields are null until their first successful parse.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.RiversBean;
import com.obdevex.xianriversysmanager.model.bean.StartRiverBean;
import com.obdevex.xianriversysmanager.model.bean.UnFinishRiverBean;
import com.obdevex.xianriversysmanager.model.bean.checkUnFinishBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 首页巡河呈现器
 */

public class HomeCheckRiverPresenter extends BasePresenter {
    private BaseView baseView;
    /**
     * Each bean field is replaced whenever its request parses. It keeps its previous value when
     * fromJson throws, because the assignment is then skipped.
     */
    UnFinishRiverBean unFinishRiverBean;
    StartRiverBean startRiverBean;
    /**
     * The field has the same name as its type. checkUnFinishBean.class in queryWhetherData still
     * names the type, because a class literal only accepts a type name.
     */
    checkUnFinishBean checkUnFinishBean;

    public RiversBean getRiversBean() {
        return riversBean;
    }

    /**
     * Filled only by getRivers and read through getRiversBean once updateView(6) has arrived.
     */
    RiversBean riversBean;

    public HomeCheckRiverPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * 获取河道
     *
     * @param loadingDialog
     * @param params
     * @param url
     */
    public void getRivers(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        // enqueue is asynchronous, so results come back only through the two overrides below and
        // never as a return value.
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 6);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // The try covers both parsing and updateView. A malformed body and an exception
                // thrown inside the view's updateView(6) both end in the 服务异常 snack with code 6.
                try {

                    //解析返回结果
                    riversBean = gson.fromJson(returnResult, RiversBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(6);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 6);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获取车未完成的河道
     *
     * @param loadingDialog
     * @param params
     * @param url
     */
    public void queryLastChecking(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        // Same flow as getRivers, but the result lands in unFinishRiverBean and both paths use
        // code 2.
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 2);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {

                    //解析返回结果
                    unFinishRiverBean = gson.fromJson(returnResult, UnFinishRiverBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(2);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 2);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns null until queryLastChecking has parsed a reply once.
     */
    public UnFinishRiverBean getUnFinishRiverBean() {
        return unFinishRiverBean;
    }


    //查询是否有未提交的数据
    public void queryWhetherData(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        // Uses code 1 on both paths; the parsed result is read through getcheckUnFinishBean.
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 1);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {

                    //解析返回结果
                    checkUnFinishBean = gson.fromJson(returnResult, checkUnFinishBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(1);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();
                }
            }
        });

    }

    public checkUnFinishBean getcheckUnFinishBean() {
        return checkUnFinishBean;
    }


    public void startCheckRiver(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        // Uses code 3; a successful parse replaces startRiverBean before the view is told.
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 3);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {

                    //解析返回结果
                    startRiverBean = gson.fromJson(returnResult, StartRiverBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(3);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 3);
                    e.printStackTrace();
                }
            }
        });

    }

    public StartRiverBean getStartRiverBean() {
        return startRiverBean;
    }


    public void stopCheckRiver(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 4);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // The body is not parsed, so reaching onSuccess alone triggers updateView(4). The
                // view learns nothing from the reply's content.
                try {

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(4);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 4);
                    e.printStackTrace();
                }
            }
        });

    }

    public void submitCheckRiver(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 5);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // Like stopCheckRiver, the reply is ignored and only arrival at onSuccess is
                // signalled, here with code 5.
                try {

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(5);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 5);
                    e.printStackTrace();
                }
            }
        });
    }

}
