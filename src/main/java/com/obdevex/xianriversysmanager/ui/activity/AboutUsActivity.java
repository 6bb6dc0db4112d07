/*
 * Shows a static about screen: initView binds the layout, titles the toolbar and then resizes the
 * included toolbar so it also covers the status bar, while the remaining base-class hooks are left
 * empty.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.databinding.DataBindingUtil;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityAboutUsBinding;
import com.obdevex.xianriversysmanager.util.StateBarUtil;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding mBinding;

    @Override
    void initData() {

    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_about_us);
        setupToolbar(true, "关于我们");

        setStateBarHeght();
    }


    @Override
    public void showErrorSnack(String msg, int type) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    @Override
    public void updateView(int requestCode) {

    }

    //    设置顶部高度
    public void setStateBarHeght() {
        int statebarHeght = StateBarUtil.getStatebarHeght(this);
        // The cast requires the included view's parent to be a LinearLayout, otherwise it throws
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.include.getLayoutParams();
        // For example, if 56dp converts to 147 px and the status bar is 63 px, the height becomes
        // 210 px.
        layoutParams.height = ComUtils.dip2px(this, 56) + statebarHeght;
        mBinding.include.setLayoutParams(layoutParams);
        // Top padding is half the bar height by integer division, so 63 px gives 31 px.
        mBinding.include.setPadding(0, statebarHeght / 2, 0, 0);
    }
}
