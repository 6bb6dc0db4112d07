/*
 * Shows one news article fetched by id. initData posts the injected newsId through
 * NewCenterDetailPresenter, and updateView hands the loaded data to initUI. initUI fills the
 * title, time and author and loads the HTML body into a WebView with JavaScript on. After each
 * page load, two scripts shrink images to the view width and hook every image click to a Java
 * bridge. The bridge opens ImageActivity with the tapped image and all image URLs from the body.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityNewsDetailBinding;
import com.obdevex.xianriversysmanager.model.bean.NewsDetailBean;
import com.obdevex.xianriversysmanager.presenter.NewCenterDetailPresenter;
import com.obdevex.xianriversysmanager.util.HtmlImageUtils;
import com.obdevex.xianriversysmanager.util.StateBarUtil;
import com.trycatch.mysnackbar.Prompt;

import java.util.HashMap;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

@Route(path = "/app/NewsCenterDetailActivity")
public class NewsCenterDetailActivity extends BaseActivity {

    /**
     * Filled by ARouter from the route extra named newsID; request sends it as the id parameter.
     */
    @Autowired(name = "newsID")
    String newsId;

    private ActivityNewsDetailBinding mBinding;
    private NewCenterDetailPresenter presenter;
    /**
     * Bound to the main looper so openImage, which runs on a WebView thread, can start activities
     * on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    void initData() {
        // Uses presenter, which initView creates, so initView has to have run first.
        request(newsId);
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        presenter = new NewCenterDetailPresenter(this);
        presenter.onAttached(this);

        setStatusBarColorRes(R.color.default_bar);
        setStateBarHeght();
        mBinding.ivBack.setOnClickListener(view -> NewsCenterDetailActivity.this.finish());
    }

    private void request(String newsID) {
        showLoading();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", newsID);
        logger.i("dddddddddddddddddddddddd==" + map);
        presenter.fetchDataFromNet(loadingDialog, map, "http://203.0.113.10:9907/app/article/selectById");
    }

    /**
     * 增加点击图片事件
     */
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在执行的时候调用本地接口传递url过去
        mBinding.webContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +
                "    }  " +
                "}" +
                "})()");
    }

    private void imgReset(WebView view) {
        // Caps each image's width at its container and keeps its aspect ratio by setting the
        // height to auto.
        view.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initUI(NewsDetailBean.DataBean detailBean) {
        mBinding.titleView.setText(detailBean.getTitle());
        mBinding.tvArticalTitle.setText(detailBean.getTitle());
        mBinding.tvArticalTime.setText(detailBean.getCreateTime());
        mBinding.tvArticalAutho.setText(detailBean.getAuthor());

        // JavaScript has to be on for the scripts run in onPageFinished; with a null base URL the
        // HTML string is loaded as given.
        String webData = detailBean.getContent();
        mBinding.webContent.getSettings().setJavaScriptEnabled(true);
        mBinding.webContent.loadDataWithBaseURL(null, webData, "text/html", "utf-8", null);
        mBinding.webContent.setWebViewClient(new MyWebViewClient());
        // The bridge name comes from R.string.open_image, while the click script calls
        // window.imagelistner.openImage, so that resource has to hold imagelistner for taps to
        // reach openImage.
        mBinding.webContent.addJavascriptInterface(new JavaScriptInterface(this, webData), getString(R.string.open_image));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
        presenter.onDestroy();
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops every link tap from navigating the WebView, so the article
            // stays on screen.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both scripts run after each page load, once the img elements exist in the page.
            imgReset(view);
            addImageClickListner();
        }
    }

    private class JavaScriptInterface {
        private Context context;
        private String[] imageUrlsFromHtml;

        JavaScriptInterface(Context context, String webData) {
            this.context = context;
            // Image URLs are pulled from the HTML once, when initUI builds the bridge.
            imageUrlsFromHtml = HtmlImageUtils.returnImageUrlsFromHtml(webData);
        }

        @JavascriptInterface
        public void openImage(String img) {
            // WebView在非主线程调用此方法，切回主线程再启动页面
            mHandler.post(() -> {
                // Starts ImageActivity with the tapped src as current_image and the whole list as
                // imageList.
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, ImageActivity.class);
                    intent.putExtra("current_image", img);
                    intent.putExtra("imageList", imageUrlsFromHtml);
                    context.startActivity(intent);
                }
            });
        }
    }

    public void setStateBarHeght() {
        int statebarHeght = StateBarUtil.getStatebarHeght(this);
        // Same sizing as the toolbar elsewhere: status bar height plus 56 dp, with half the status
        // bar as top padding; here the toolbar's parent must be a RelativeLayout for the cast to
        // work.
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mBinding.defaultToolbar.getLayoutParams();
        para.height = statebarHeght + ComUtils.dip2px(this, 56);
        mBinding.defaultToolbar.setLayoutParams(para);
        mBinding.defaultToolbar.setPadding(0, statebarHeght / 2, 0, 0);
    }

    @Override
    public void showErrorSnack(String message, int code) {
        showSnackbar(Prompt.WARNING, message);
    }

    @Override
    public void updateView(int eventCode) {
        NewsDetailBean mNewsDetailBean = presenter.getNewsDetailBean();
        // eventCode is not read; a missing bean or missing data leaves the screen unchanged.
        if (mNewsDetailBean == null) return;
        if (mNewsDetailBean.getData() == null) return;
        initUI(mNewsDetailBean.getData());
    }
}
