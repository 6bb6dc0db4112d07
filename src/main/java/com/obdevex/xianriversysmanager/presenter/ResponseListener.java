/*
 * Callback contract for fetch results: success text, failure message, or connection failure.
 */
package com.obdevex.xianriversysmanager.presenter;

/**
 * Presenter层进行网络数据获取，成功、失败、异常设置监听器
 */

public interface ResponseListener {
    void onFetchSuccess(String returnResult);
    void onFetchFailure(String showMsg);
    void onConnectFailed();
}
