package test.sinfotek.com.comment_lib.mylib.comment_bean;

/**
 * Description: 网络请求结果 - whether a request got a reply, and the reply body or the error text.
 */
public class HttpResult {
    public final boolean success;
    public final String result;

    public HttpResult(boolean success, String result) {
        this.success = success;
        this.result = result;
    }
}
