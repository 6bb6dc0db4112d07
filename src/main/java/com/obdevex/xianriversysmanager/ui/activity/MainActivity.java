/*
 * Shows one of five tab fragments in a single container, driven by the radio group: the checked id
 * is matched against tabIds, and its position picks the fragment. showTab hides every fragment
 * created so far, then adds the chosen one on first use or shows it again, so each tab's fragment
 * is built once and kept. initData checks the home tab and forwards any pushContent as a
 * "push_notice" broadcast. Permission results are passed on to every created fragment.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityMainBinding;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentHome;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentIssueReport;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMine;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMyRiver;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNews;

/**
 * 主页: hosts the five tabs; the bottom bar switches them, each tab created when first shown. A push
 * notice it is opened with (from the push's notification, through the login) shows as a pushed one.
 */
@Route(path = "/app/MainActivity")
public class MainActivity extends BaseActivity {

    @Autowired(name = "jump_page")
    String jumpPage;
    @Autowired(name = "push_content")
    String pushContent;

    private ActivityMainBinding mBinding;
    /**
     * A tab's position in tabIds is also its index in fragments and its case in newTab, so the
     * three must stay in the same order; for example, rb_report is 2, which builds
     * FragmentIssueReport.
     */
    private final int[] tabIds = {R.id.rb_home, R.id.rb_news, R.id.rb_report, R.id.rb_river, R.id.rb_mine};
    /**
     * Each slot stays null until its tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[tabIds.length];

    @Override
    void initView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setStatusBarColorRes(R.color.default_bar);
        // An id that is not in tabIds selects no tab.
        mBinding.rgTab.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabIds.length; i++) {
                if (tabIds[i] == checkedId) {
                    showTab(i);
                }
            }
        });
    }

    @Override
    void initData() {
        // Checking rb_home fires the listener set in initView, which shows tab 0; this relies on
        // that listener already being in place.
        mBinding.rbHome.setChecked(true);
        // Null or empty push content sends nothing.
        if (!TextUtils.isEmpty(pushContent)) {
            // shown as a pushed notice is, once the screen's receiver is registered
            handler.post(() -> sendBroadcast(new Intent("push_notice").putExtra("extra_notice", pushContent)));
        }
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created fragment is hidden, the chosen one included, so only the chosen one is
        // visible after commit.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // A new fragment is added rather than shown; it is visible because it was never hidden.
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.fl_container, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        // commit only schedules the transaction, which runs later on the main thread.
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return FragmentHome.newInstance();
            case 1:
                return FragmentNews.newInstance();
            case 2:
                return FragmentIssueReport.newInstance();
            case 3:
                return FragmentMyRiver.newInstance();
            // Any index other than 0 to 3 builds the mine tab; showTab only passes 0 to 4.
            default:
                return FragmentMine.newInstance();
        }
    }

    /**
     * A tab that asks for permissions through this activity (the report tab's location) gets the
     * answer here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every created tab gets the result, hidden ones included, so each tab must ignore request
        // codes it did not send.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    public void updateView(int requestCode) {
    }

    @Override
    public void showErrorSnack(String msg, int requestCode) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBinding.unbind();
    }
}
