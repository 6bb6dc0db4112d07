/*
 * Sends OkHttp requests asynchronously on one process-wide client and hands each outcome to a
 * ResponseListener on the main thread. getInstance builds a new wrapper on every call, each with
 * its own listener and callback, while all wrappers share the client. getClient has to be called
 * once before executeRequest, which does nothing while the client is null.
 */
package com.obdevex.xianriversysmanager.util;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.obdevex.xianriversysmanager.presenter.ResponseListener;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkUtils {
    /**
     * volatile, so the double-checked creation in getClient publishes a fully built client to
     * other threads.
     */
    private static volatile OkHttpClient client;
    private ResponseListener responseListener;
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private Callback callBack = new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
            uiHandler.post(() -> {
                if (responseListener != null) {
                    responseListener.onConnectFailed();
                }
            });
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
            // The body is read here on OkHttp's worker thread, since string() blocks and consumes
            // it. A body containing the word success, such as {"status":"success"}, goes to
            // onFetchSuccess, and any other body to onFetchFailure.
            String body = response.body().string();
            uiHandler.post(() -> {
                if (responseListener != null) {
                    if (body.contains("success")) {
                        responseListener.onFetchSuccess(body);
                    } else {
                        responseListener.onFetchFailure(body);
                    }
                }
            });
        }
    };

    public static OkUtils getInstance() {
        return new OkUtils();
    }

    public void executeRequest(@NonNull Request request) {
        if (client != null) {
            client.newCall(request).enqueue(callBack);
        }
    }

    public OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkUtils.class) {
                if (client == null) {
                    client = new OkHttpClient();
                }
            }
        }
        return client;
    }

    public void setResponseListener(ResponseListener responseListener) {
        this.responseListener = responseListener;
    }

}
