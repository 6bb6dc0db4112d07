/*
 * Adapts OkHttp's Callback so that presenters only implement onSuccess and, if they need it,
 * onError. Both run on the thread whose Looper the constructor's Handler is bound to. A response
 * is read into a string on OkHttp's worker thread. Then, on the handler thread, the loading dialog
 * is dismissed, the body must parse as a JSON object, and a status field chooses between onSuccess
 * and onError. A network failure also dismisses the dialog and reports 服务异常 through onError.
 */
package com.obdevex.xianriversysmanager.presenter;

import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * @Description: 异步请求抽象类
 */
@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public abstract class FetchCallBack implements Callback {
    private Handler handler;
    private Dialog dialog;
    String responseBody;

    public FetchCallBack(Dialog dialog) {
        if (dialog != null) {
            this.dialog = dialog;
        }
        if (handler == null) {
            // new Handler() binds to the Looper of the thread running the constructor and throws
            // if that thread has none. The callback must therefore be created on the UI thread for
            // the view calls to land there.
            handler = new Handler();
        }
    }

    /**
     * 隐藏加载框的方法
     */
    private void hiddenDialog() {
        // The dismissal is posted because onFailure runs on an OkHttp thread while the Dialog
        // belongs to the handler thread. A null dialog or one already hidden is skipped.
        handler.post(() -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 判断获得的是否是json数据的方法
     * @param json json
     * @return true or false
     */
    public static boolean isGoodJson(String json) {
        // Null or empty text is rejected first. After that, only text that parses as a JSON object
        // passes, so a top-level array such as [1,2] returns false.
        if (TextUtils.isEmpty(json)){
            return false;
        }
        try {
            new JSONObject(json);
        }catch (Exception e){
            return false;
        }
        return true;
    }

    /**
     * The default does nothing, so a subclass that doesn't override it gives the view no signal on
     * failure.
     */
    protected void onError(String errorMsg) {
        // 子类按需重写
    }

    @Override
    public void onFailure(Call call, IOException e) {
        hiddenDialog();
        Log.i("onFailure==", "onFailure: "+call+"=="+e+"=="+e.getMessage());
        handler.post(() -> onError("服务异常"));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read here on the OkHttp thread because string() does blocking I/O and can be
        // consumed only once. The text is kept in a field for the posted block.
        responseBody = response.body().string();
        Log.i("onResponse==", "onResponse: "+responseBody);
        handler.post(() -> {
            hiddenDialog();
            if (!isGoodJson(responseBody)) {
                onError("服务异常");
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(responseBody);
                // 含“成果”的响应按code判断，其余按type判断
                if (responseBody.contains("成果")){
                    if (jsonObject.get("code").toString().equals("200")){
                        onSuccess(responseBody);
                    }else {
                        onError(jsonObject.get("content").toString());
                    }
                }else {
                    if (jsonObject.get("type").toString().equals("success")){
                        onSuccess(responseBody);
                    }else {
                        onError(jsonObject.get("content").toString());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                onError("服务异常");
            }
        });
    }

    protected abstract void onSuccess(String result) ;

}
