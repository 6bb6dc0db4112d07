/*
 * Hosts the news centre screen: a TabLayout tied to a ViewPager with two child pages, one for news
 * updates and one for river chief bulletins. initView binds the layout and makes the tab bar
 * taller by the status bar height. loadData adds the two tab titles and then posts the page and
 * adapter setup to the handler. Reflection reaches private fields of TabLayout and the support
 * Fragment, once to widen each tab's indicator area and once to clear the child fragment manager
 * when the view is destroyed.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsCenterBinding;
import com.obdevex.xianriversysmanager.ui.adapter.FragmentAdapter;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

// 新闻中心的总Fragment
public class FragmentNewsFragment extends BaseFragment {

    private FragmentNewsCenterBinding mBinding;
    /**
     * FragmentAdapter pairs pages and titles by index, so the two lists must stay the same length
     * and in the same order.
     */
    private List<Fragment> list = new ArrayList<>();
    private List<String> titileList = new ArrayList<>();

    public static FragmentNewsFragment newInstance() {
        return new FragmentNewsFragment();
    }

    @Override
    int getLayoutId() {
        return R.layout.fragment_news_center;
    }

    @Override
    void initView(View view) {
        mBinding = DataBindingUtil.bind(view);
        setStateBarHeight();
    }

    @Override
    void loadData() {
        // These lists are fields that outlive the view. Each loadData call adds two more titles,
        // and each posted initviews run adds two more pages.
        titileList.add("新闻动态");
        titileList.add("河长通报");
        initviews();
    }

    //初始化后面的fragment
    public void initviews() {
        // Adapter setup runs later through handler, not inside loadData.
        handler.post(() -> {
            // The page order matches the titles: index 0 is news and index 1 is bulletins.
            list.add(new FragmentNewCenter());
            list.add(new FragmentRiverBulletin());
            FragmentManager fm = getChildFragmentManager();
            FragmentAdapter adapter = new FragmentAdapter(fm, list, titileList);
            mBinding.vpNewsHome.setAdapter(adapter);
            mBinding.tabLayout.setupWithViewPager(mBinding.vpNewsHome);
            // With two pages and a limit of 2, neither page's view is destroyed when the other one
            // is selected.
            mBinding.vpNewsHome.setOffscreenPageLimit(2);
            //设置tabLayout的下衔线的长度
            setIndicator(mBinding.tabLayout, ComUtils.screenWidth(getActivity()) / 30,
                    ComUtils.screenWidth(getActivity()) / 30);
        });

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Clears the private child fragment manager of the support Fragment after
            // super.onDestroyView.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void updateView(int i) {

    }

    @Override
    public void showErrorSnack(String msg, int type) {

    }

    /**
     * 设置tablayout的indicator的左右边距
     * @param tabs     目标TabLayout
     * @param leftDip  左边距
     * @param rightDip 右边距
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // getDeclaredField searches only the exact runtime class, so the field must be declared on
        // the class of the TabLayout passed in.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads TabLayout's private tab strip (slidingTabIndicator in design 28), which holds
            // one child view per tab.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        if (tabStrip != null) {
            tabStrip.setAccessible(true);
        }
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Each child of the strip is one tab's view. Zero width with weight 1 splits the strip
        // evenly after margins. For a 1080 px strip with 36 px margins, each of the two tabs gets
        // (1080 - 4 × 36) / 2 = 468 px, and cleared padding lets the content use all of it.
        if (llTab != null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = leftDip;
                params.rightMargin = rightDip;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }
    public void setStateBarHeight() {
        // The cast needs the TabLayout's parent to be a LinearLayout. The new height is 56 dp in
        // pixels plus statusBarHeight. For example, at density 3 that is 168 px, plus a 72 px
        // status bar, for 240 px.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBinding.tabLayout.getLayoutParams();
        params.height = ComUtils.dip2px(getActivity(), 56) + statusBarHeight;
        mBinding.tabLayout.setLayoutParams(params);
    }

}
