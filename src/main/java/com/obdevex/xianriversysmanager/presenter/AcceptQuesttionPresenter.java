/*
 * Fetches the list of solution types and the solution data for an accepted issue, and uploads a
 * multipart form. Each is an asynchronous POST, and its FetchCallBack reports back to the BaseView
 * with a fixed request code: 1 for solution types, 2 for solution data and 3 for the upload. For
 * the two fetches, the Gson-parsed bean is stored in a field before updateView is called, so the
 * view should call the matching getter only after that code arrives. Server errors, network
 * failures and parse failures all go to showErrorSnack with the same code. A getter returns null
 * until its request first succeeds.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.HandleTypeBean;
import com.obdevex.xianriversysmanager.model.bean.SolverDataBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.Request;

/**
 * @Description: MVP - 问题接收后的presenter
 */
public class AcceptQuesttionPresenter extends BasePresenter {
    private BaseView baseView;
    HandleTypeBean handleTypeBean;
    SolverDataBean solverDataBean;


    public AcceptQuesttionPresenter(BaseView baseView) {
        this.baseView = baseView;
    }

    /**
     * 获取解决方案数据
     *
     * @param dialog 加载框对象
     * @param params 请求参数
     * @param url    接口地址
     */
    public void getData(Dialog dialog, HashMap<String, String> params, String url) {
        // createPostHeader builds the POST from the map and URL. FetchCallBack dismisses the
        // dialog and checks the server's success flag before onSuccess runs, so onSuccess only
        // sees accepted responses.
        Request request = requestFactory.createPostHeader(params, url);

        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 2);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // The bean is assigned before updateView(2), so getSolverDataBean returns this
                    // response when the view reacts. If Gson throws, the assignment never happens
                    // and the previous bean stays in place.
                    solverDataBean = gson.fromJson(result, SolverDataBean.class);
                    baseView.updateView(2);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 2);
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * 解决方案类型
     */
    public HandleTypeBean getHandleTypeBean() {
        return handleTypeBean;
    }

    /**
     * 请求获取解决方案类型列表信息
     */
    public void getSolveMode(Dialog dialog, HashMap<String, String> mapParams, String url) {
        Request request = requestFactory.createPostHeader(mapParams, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 1);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // Same ordering as the solution-data fetch: the bean is stored first, then
                    // code 1 tells the view to read getHandleTypeBean.
                    handleTypeBean = gson.fromJson(result, HandleTypeBean.class);
                    baseView.updateView(1);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 1);
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * 解决方案信息
     */
    public SolverDataBean getSolverDataBean() {
        return solverDataBean;
    }

    /**
     * 上传数据
     *
     * @param requestBody 请求体
     * @param dialog      加载框对象
     * @param url         接口地址
     */
    public void uploadData(Dialog dialog, MultipartBody requestBody, String url) {
        // This request is built with Request.Builder and not through requestFactory, so the
        // multipart body is posted to the URL as given.
        Request request = new Request.Builder().url(url).post(requestBody).build();
        httpClient.newCall(request).enqueue(new FetchCallBack(dialog) {
            @Override
            protected void onError(String errorMsg) {
                baseView.showErrorSnack(errorMsg, 3);
            }

            @Override
            protected void onSuccess(String result) {
                try {
                    // The upload response is not parsed. Reaching onSuccess already means
                    // FetchCallBack found the success flag, and the catch only traps exceptions
                    // thrown by the view's updateView.
                    baseView.updateView(3);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", 3);
                    e.printStackTrace();
                }
            }
        });
    }
}
