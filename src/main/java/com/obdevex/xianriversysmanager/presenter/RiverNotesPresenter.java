/*
 * Loads and deletes patrol notes through asynchronous POSTs built by
 * requestFactory.createPostHeader. fetchDataFromNet parses the reply into riverNotesBean and
 * reports with the caller's type code. deleteNotes reports the fixed code 2 and ignores the reply
 * body. Failures and exceptions inside onSuccess go to showErrorSnack with the same code as the
 * success path.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.obdevex.xianriversysmanager.model.bean.RiverNotesBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;
import com.obdevex.xianriversysmanager.util.MyLogger;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 巡查笔记呈现器
 */

public class RiverNotesPresenter extends BasePresenter {
    private BaseView baseView;

    /**
     * Null until fetchDataFromNet parses once; a parse that throws leaves the previous notes in
     * place.
     */
    RiverNotesBean riverNotesBean;
    public RiverNotesPresenter(BaseView baseView) {
        MyLogger.jLog();
        this.baseView = baseView;
    }

    /**
     * 删除笔记
     */
    public void deleteNotes(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, 2);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // Only arrival at onSuccess is used; the server's reply text is not checked.
                try {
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
     * type is final so the callback can capture it. A caller passing 2 gets the same code as
     * deleteNotes, so the view cannot tell those two replies apart by code alone.
     */
    public void fetchDataFromNet(Dialog loadingDialog, HashMap<String, String> params, String url, final int type) {
        //        设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg, type);
            }

            @Override
            protected void onSuccess(String returnResult) {
                try {

                    //解析返回结果
                    riverNotesBean = gson.fromJson(returnResult, RiverNotesBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(type);

                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常", type);
                    e.printStackTrace();
                }
            }
        });
    }

    public RiverNotesBean getRiverNotesBean() {
        return riverNotesBean;
    }
}
