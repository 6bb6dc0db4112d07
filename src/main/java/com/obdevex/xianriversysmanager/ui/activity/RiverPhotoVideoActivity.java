/*
 * Hosts three child screens (photo, report and video) in one container and switches between them
 * with a row of three tab buttons. All three fragments are added once in initView and only the
 * photo one is shown; afterwards onTabClicked hides the current fragment and shows the chosen one
 * instead of replacing it. The fragments array and the mTabs array share one index: 0 is photo, 1
 * is report, 2 is video. currentTabIndex records which slot is visible between clicks. An optional
 * "displayType" intent extra picks the tab shown at start, and attachBaseContext routes audio
 * service lookups through the application context.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Context;
import android.content.ContextWrapper;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverPhotoVideoBinding;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildReport;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildVideo;
import com.obdevex.xianriversysmanager.util.StateBarUtil;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class RiverPhotoVideoActivity extends BaseActivity {
    private RadioButton[] mTabs;
    /**
     * Order must match mTabs, because onTabClicked indexes both arrays with the same number.
     */
    private Fragment[] fragments;
    /**
     * Starts at 0, which matches the photo fragment that initView shows first.
     */
    private int currentTabIndex;//当前的tabIndex
    private FragmentRiverChildPhoto mFragmentCameraChildPhoto;
    private FragmentRiverChildVideo mFragmentCameraChildVideo;
    private FragmentRiverChildReport mFragmentRiverChildReport;
    /**
     * Holds the target tab for the click being handled; an unknown view id leaves the previous
     * value in place.
     */
    private int index;
    private ActivityRiverPhotoVideoBinding mBinding;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so that an AUDIO_SERVICE lookup made through this activity
        // returns the application context's service; every other service name goes to the normal
        // lookup.
        super.attachBaseContext(new ContextWrapper(newBase) {
            /**
             * 音频服务改由 Application Context 提供
             */
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                }
                return super.getSystemService(name);
            }
        });
    }


    @Override
    void initData() {
    }

    @Override
    void initView() {
        // The binding must exist before setStateBarHeght runs, because that method reads
        // mBinding.defaultToolbar.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_river_photo_video);
        setStatusBarColorRes(R.color.default_bar);
        setStateBarHeght();
        mFragmentCameraChildPhoto = new FragmentRiverChildPhoto();
        mFragmentCameraChildVideo = new FragmentRiverChildVideo();
        mFragmentRiverChildReport = new FragmentRiverChildReport();
        //初始化Fragment
        fragments = new Fragment[]{mFragmentCameraChildPhoto, mFragmentRiverChildReport, mFragmentCameraChildVideo};
        // All three fragments are attached in one transaction, and only the photo one is left
        // visible, so later switches just hide and show them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mFragmentCameraChildPhoto)
                .add(R.id.fragment_container, mFragmentRiverChildReport)
                .add(R.id.fragment_container, mFragmentCameraChildVideo)
                .hide(mFragmentCameraChildVideo)
                .hide(mFragmentRiverChildReport)
                .show(mFragmentCameraChildPhoto)
                .commit();

        mTabs = new RadioButton[3];
        mTabs[0] = (RadioButton) findViewById(R.id.rb_iamge);
        mTabs[1] = (RadioButton) findViewById(R.id.rb_report);
        mTabs[2] = (RadioButton) findViewById(R.id.rb_video);
        mTabs[0].setSelected(true);
        // A marker's "查看更多" names the tab to open.
        String displayType = getIntent().getStringExtra("displayType");
        if ("report".equals(displayType) || "video".equals(displayType)) {
            // Runs the add, hide and show transaction now, so the tab switch that performClick
            // starts works on fragments that are already attached.
            getSupportFragmentManager().executePendingTransactions();
            // "report" selects index 1 and "video" selects index 2; a null or any other value
            // keeps the photo tab.
            mTabs["report".equals(displayType) ? 1 : 2].performClick();
        }
        mBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showErrorSnack(String msg, int code) {

    }

    @Override
    public void updateView(int action) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    public void onTabClicked(View view) {
        // Maps the clicked button to its slot, for example rb_report gives 1.
        switch (view.getId()) {
            case R.id.rb_iamge:
                index = 0;
                break;
            case R.id.rb_report:
                index = 1;
                break;
            case R.id.rb_video:
                index = 2;
                break;
            default:
                break;
        }
        // Clicking the tab that is already shown skips the transaction, so no fragment is hidden
        // or re-shown.
        if (currentTabIndex != index) {
            //点击切换页卡
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTabIndex]);
            // Added only if the fragment is not attached yet; initView normally attaches all three
            // already.
            if (!fragments[index].isAdded()) {
                transaction.add(R.id.fragment_container, fragments[index]);
            }
            transaction.show(fragments[index]).commit();
        }

        // The selected flags are updated even when the tab did not change, so the clicked button
        // always ends up selected.
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    /**
     * 设置状态栏高度
     */
    public void setStateBarHeght() {
        int statebarHeght = StateBarUtil.getStatebarHeght(this);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.defaultToolbar.getLayoutParams();
        // The toolbar is 56dp plus the status bar height; for example, at density 3 with a 72px
        // status bar this gives 168 + 72 = 240px.
        layoutParams.height = ComUtils.dip2px(this, 56) + statebarHeght;
        mBinding.defaultToolbar.setLayoutParams(layoutParams);
        // Half of the status bar height becomes top padding, 36px in the example above, which
        // pushes the toolbar content down.
        mBinding.defaultToolbar.setPadding(0, statebarHeght / 2, 0, 0);
    }

}
