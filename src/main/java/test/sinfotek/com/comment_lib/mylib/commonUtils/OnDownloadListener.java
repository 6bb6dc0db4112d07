package test.sinfotek.com.comment_lib.mylib.commonUtils;

import java.io.File;

/**
 * Description:  下载接口回调
 */

public interface OnDownloadListener {
    /**
     * 下载失败
     */
    void onDownloadFailed();

    /**
     * 下载成功
     */
    void onDownloadSuccess(File file);
}
