/*
 * Shows the user's photos and videos in two tabs over one fragment container. initView adds both
 * fragments at once with the video one hidden and marks the image tab selected. onTabClicked then
 * hides the current fragment and shows the chosen one, tracking the choice in currentTabIndex. The
 * toolbar is stretched to cover the status bar.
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityMyPhotoVideoBinding;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMineChildPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMineChildVideo;
import com.obdevex.xianriversysmanager.util.StateBarUtil;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

@Route(path = "/app/MyPhotoVideoActivity")
public class MyPhotoVideoActivity extends BaseActivity {
    private ActivityMyPhotoVideoBinding mBinding;
    /**
     * Indexed the same way as mTabs, 0 for photos and 1 for videos; onTabClicked uses one index
     * into both arrays.
     */
    private Fragment[] fragments;
    private int index;
    private FragmentMineChildPhoto mFragmentCameraChildImg;//照片fragment
    private FragmentMineChildVideo mFragmentCameraChildVideo;//视频fragment
    private RadioButton[] mTabs;
    private int currentTabIndex;

    @Override
    void initData() {

    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context so AUDIO_SERVICE is fetched from the application context; every
        // other service goes through the normal lookup.
        super.attachBaseContext(new ContextWrapper(base) {
            @Override
            public Object getSystemService(String name) {
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });

    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_photo_video);
        setStatusBarColorRes(R.color.default_bar);
        setStateBarHeght();
        mFragmentCameraChildImg = new FragmentMineChildPhoto();
        mFragmentCameraChildVideo = new FragmentMineChildVideo();
        fragments = new Fragment[]{mFragmentCameraChildImg, mFragmentCameraChildVideo};
        // Both fragments are added in this one transaction, so the isAdded check in onTabClicked
        // normally finds them already present.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentCameraChildImg).add(R.id.fragment_container, mFragmentCameraChildVideo).hide(mFragmentCameraChildVideo).show(mFragmentCameraChildImg).commit();

        mTabs = new RadioButton[2];
        mTabs[0] = (RadioButton) findViewById(R.id.rb_iamge);
        mTabs[1] = (RadioButton) findViewById(R.id.rb_video);
        // Matches currentTabIndex's default of 0 and the image fragment shown above.
        mTabs[0].setSelected(true);
        mBinding.ivBack.setOnClickListener(view -> finish());
    }

    @Override
    public void updateView(int eventCode) {

    }

    @Override
    public void showErrorSnack(String message, int code) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    public void onTabClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_iamge:
                // A view id other than the two tabs leaves index at its last value, so nothing
                // switches.
                index = 0;
                break;
            case R.id.rb_video:
                index = 1;
                break;
        }
        // Tapping the tab already shown skips the transaction, though the selection below is still
        // reapplied.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }

            trx.show(fragments[index]).commit();
        }
        mTabs[currentTabIndex].setSelected(false);
        //把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    public void setStateBarHeght() {
        int statebarHeght = StateBarUtil.getStatebarHeght(this);
        LinearLayout.LayoutParams para = (LinearLayout.LayoutParams) mBinding.defaultToolbar.getLayoutParams();
        // For example, a 72 px status bar plus 56 dp converted to 168 px gives a 240 px toolbar
        // with 36 px top padding; the cast requires the toolbar's parent to be a LinearLayout.
        para.height = statebarHeght + ComUtils.dip2px(this, 56);
        mBinding.defaultToolbar.setLayoutParams(para);
        mBinding.defaultToolbar.setPadding(0, statebarHeght / 2, 0, 0);
    }
}
