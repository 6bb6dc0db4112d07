/*
 * Shows a statement web page inside a WebView that keeps followed links in the same view, under a
 * toolbar stretched to cover the status bar. initView must run before initData, because initData
 * uses the binding that initView creates.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.databinding.DataBindingUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityAgreementBinding;
import com.obdevex.xianriversysmanager.util.StateBarUtil;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class AgreeStateMentActivity extends BaseActivity {

    private ActivityAgreementBinding mBinding;


    @Override
    void initData() {
        // The client is set right after loading starts; shouldOverrideUrlLoading loads each
        // followed URL in this WebView and returns true, so the default handling is skipped.
        mBinding.webview.loadUrl("http://203.0.113.20:9099/WaterSupplyAndDrainage/statement.html");
        //如果不设置WebViewClient，请求会跳转系统浏览器
        mBinding.webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //该方法提供了可以操作url的时机
                view.loadUrl(url);
                //该方法返回的是boolean类型
                //如果我们返回true, 那么就会在当前的页面加载我们所设置的URL为打开新链接
                return true;
            }
        });
        // JavaScript on; wide viewport with overview mode scales the page to the screen width, and
        // built-in zoom controls allow zooming.
        mBinding.webview.getSettings().setJavaScriptEnabled(true);
        mBinding.webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//适应内容加载
        mBinding.webview.getSettings().setLoadWithOverviewMode(true);
        mBinding.webview.getSettings().setSupportZoom(true);
        mBinding.webview.getSettings().setUseWideViewPort(true);
        mBinding.webview.getSettings().setBuiltInZoomControls(true);
    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_agreement);
        setStatusBarColorRes(R.color.default_bar);
        setupToolbar(true, "用户协议及隐私声明");
        setStateBarHeght();
    }

    @Override
    public void updateView(int flag) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    @Override
    public void showErrorSnack(String errorMsg, int code) {
    }

    /**
     * Toolbar height becomes status bar height plus 56dp in px, with half the status bar height as
     * top padding: a 72 px status bar gives 72 + dip2px(56) and 36 px padding. The cast needs the
     * include's parent to be a LinearLayout.
     */
    public void setStateBarHeght() {
        int statebarHeght =  StateBarUtil.getStatebarHeght(this);
        LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) mBinding.include.getLayoutParams();
        params.height =  statebarHeght + ComUtils.dip2px(this, 56f);
        mBinding.include.setLayoutParams(params);
        mBinding.include.setPadding(0, statebarHeght/2,0,0);
    }


}
