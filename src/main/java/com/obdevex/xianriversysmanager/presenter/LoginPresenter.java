package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;

import com.google.gson.Gson;
import com.obdevex.xianriversysmanager.model.bean.LoginBean;
import com.obdevex.xianriversysmanager.ui.base.BaseView;

import java.util.HashMap;

import okhttp3.Request;

public class LoginPresenter extends BasePresenter {

    //UI界面接口对象
    private BaseView baseView;

    LoginBean loginBean;
    public LoginBean getLoginBean() {
        return loginBean;
    }

    public LoginPresenter(BaseView baseView) {this.baseView = baseView;}

    /**
     * Code 0 is reported for both outcomes. loginBean stays null until a reply parses, so read
     * getLoginBean only after updateView(0).
     */
    public void loginRequst(Dialog loadingDialog, HashMap<String, String> params, String url) {
        //设置请求包含的头信息
        Request request = requestFactory.createPostHeader(params, url);
        httpClient.newCall(request).enqueue(new FetchCallBack(loadingDialog) {
            @Override
            protected void onError(String showMsg) {
                baseView.showErrorSnack(showMsg,0);
            }

            @Override
            protected void onSuccess(String returnResult) {
                // A fresh Gson is built here instead of the shared gson the other presenters use,
                // so any settings of the shared one do not apply here.
                try {
                    //解析返回结果
                    loginBean = new Gson().fromJson(returnResult,LoginBean.class);

                    //数据解析成功后在UI界面重新绘制
                    baseView.updateView(0);
                } catch (Exception e) {
                    baseView.showErrorSnack("服务异常",0);
                    e.printStackTrace();
                }
            }
        });
    }

}
