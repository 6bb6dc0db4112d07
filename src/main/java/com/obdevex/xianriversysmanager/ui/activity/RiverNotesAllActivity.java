/*
 * Hosts a photo, a report and a video fragment in one container and switches between them with
 * three tab buttons. initView adds all three at once and shows only the photo fragment.
 * onTabClicked then hides the visible fragment, shows the chosen one and moves the selected state
 * between the tabs, with currentTabIndex recording which one is showing. The toolbar is made
 * taller by the status bar height, and the base context hands out the audio service from the
 * application context.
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
import com.obdevex.xianriversysmanager.databinding.ActivityRiverPhotoVideoBinding;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesReport;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesVideo;
import com.obdevex.xianriversysmanager.util.StateBarUtil;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

//现场巡查全部图片视频记录
@Route(path = "/app/RiverNotesAllActivity")
public class RiverNotesAllActivity extends BaseActivity {
    private ActivityRiverPhotoVideoBinding mBinding;
    private Fragment[] fragments;
    private RadioButton[] mTabs;
    /**
     * Tab chosen by the latest click; compared with currentTabIndex to decide whether a fragment
     * switch is needed.
     */
    private int index;// 当前tab
    private int currentTabIndex;// 当前fragment的index

    @Override
    void initData() {


    }

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_river_photo_video);

        setStatusBarColorRes(R.color.default_bar);

        setStateBarHeght();

        FragmentNotesPhoto notesPhoto = new FragmentNotesPhoto();
        FragmentNotesReport notesReport = new FragmentNotesReport();
        FragmentNotesVideo notesVideo = new FragmentNotesVideo();
        fragments = new Fragment[]{notesPhoto, notesReport, notesVideo};
        // All three fragments are added in one transaction, so the isAdded check in onTabClicked
        // finds them already present.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, notesPhoto).add(R.id.fragment_container, notesReport).add
                (R.id.fragment_container, notesVideo).hide(notesReport).hide(notesVideo).show(notesPhoto).commit();
        mTabs = new RadioButton[3];
        mTabs[0] = findViewById(R.id.rb_iamge);
        mTabs[1] = findViewById(R.id.rb_report);
        mTabs[2] = findViewById(R.id.rb_video);
        // Matches the photo fragment shown above and the default currentTabIndex of 0.
        mTabs[0].setSelected(true);//初始化显示的图标

        mBinding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    public void showErrorSnack(String ex, int requestType) {

    }

    @Override
    public void updateView(int requestType) {

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        //音频服务改由应用上下文提供
        super.attachBaseContext(new ContextWrapper(newBase) {
            @Override
            public Object getSystemService(String name) {
                // Only the audio service is taken from the application context; every other
                // service name goes to the wrapped context.
                if (Context.AUDIO_SERVICE.equals(name))
                    return getApplicationContext().getSystemService(name);
                return super.getSystemService(name);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }

    /**
     * tab点击事件
     */
    public void onTabClicked(View view) {
        // A view with none of these ids leaves index at its previous value.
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
        }
        // Clicking report while photo is showing sets index to 1, hides fragment 0 and shows
        // fragment 1; clicking the tab already shown sends no transaction.
        if (currentTabIndex != index) {
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.fragment_container, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
        // Deselecting comes before selecting, so clicking the current tab leaves it selected.
        mTabs[currentTabIndex].setSelected(false);
        // 把当前tab设为选中状态
        mTabs[index].setSelected(true);
        currentTabIndex = index;
    }

    public void setStateBarHeght() {
        int statebarHeght = StateBarUtil.getStatebarHeght(this);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.defaultToolbar.getLayoutParams();
        // With a 72 px status bar and a density of 3, the toolbar becomes 72 + 168 = 240 px tall.
        params.height = statebarHeght + ComUtils.dip2px(this, 56);

        mBinding.defaultToolbar.setLayoutParams(params);

        // Top padding is half the status bar height, 36 px in the example above.
        mBinding.defaultToolbar.setPadding(0, statebarHeght / 2, 0, 0);
    }
}
