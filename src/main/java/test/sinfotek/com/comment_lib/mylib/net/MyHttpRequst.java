/*
 * Runs one asynchronous HTTP GET as soon as the object is constructed and delivers the outcome,
 * wrapped in an HttpResult, on the thread whose Looper backs this Handler. OkHttp's callback
 * thread posts a Message to this Handler, handleMessage unwraps it, and subclasses override
 * resultComing to receive it.
 */
package test.sinfotek.com.comment_lib.mylib.net;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import test.sinfotek.com.comment_lib.mylib.comment_bean.HttpResult;

/**
 * Uses Handler's no-argument constructor, so it must be created on a thread that has a Looper;
 * results are handled on that thread.
 */
public class MyHttpRequst extends Handler {
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    public MyHttpRequst(String url) {
        dorequst(url);
    }

    private void dorequst(@NonNull String url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Connection errors and the 10 s connect or read timeouts arrive here and are
                // reported as false with the exception text.
                HttpResult httpResult = new HttpResult(false, e.toString());
                Message message = Message.obtain();
                message.obj = httpResult;
                sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body into memory. HTTP error statuses also arrive here,
                // so true only means a response came back.
                String result = response.body().string();
                HttpResult httpResult = new HttpResult(true, result);
                Message message = Message.obtain();
                message.obj = httpResult;
                sendMessage(message);
            }
        });
    }

    @Override
    public void handleMessage(Message msg) {
        resultComing((HttpResult) msg.obj);
    }

    public void resultComing(HttpResult result) {

    }
}
