/*
 * Hosts a TabLayout over a ViewPager with two child pages, a news list and a river bulletin.
 * loadData fills in the tab titles and then calls initViewPager, which builds the pages in the
 * same order, so title 0 goes with FragmentNewCenter and title 1 with FragmentRiverBulletin. Once
 * the tabs exist, setIndicator spreads them evenly by reflection. onDestroyView also uses
 * reflection, to clear the private child fragment manager.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.databinding.DataBindingUtil;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;

import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.FragmentNewsCenterBinding;
import com.obdevex.xianriversysmanager.ui.adapter.FragmentAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

public class FragmentNews extends BaseFragment {


    private FragmentNewsCenterBinding mBinding;
    private List<Fragment> list = new ArrayList<>();
    private List<String> titileList = new ArrayList<>();

    public static FragmentNews newInstance() {
        return new FragmentNews();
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
        // Order matters: the adapter pairs titles with fragments by index.
        titileList.add("新闻动态");
        titileList.add("河长通报");
        initViewPager();
    }

    @Override
    public void updateView(int num) {

    }

    public void initViewPager() {
        // Posted to the handler, so pager setup runs after the current step instead of inside
        // loadData.
        handler.post(() -> {
            list.add(new FragmentNewCenter());
            list.add(new FragmentRiverBulletin());
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentAdapter adapter = new FragmentAdapter(fragmentManager, list, titileList);
            mBinding.vpNewsHome.setAdapter(adapter);
            mBinding.tabLayout.setupWithViewPager(mBinding.vpNewsHome);
            // A limit of 2 keeps both pages alive when the user switches tabs, so the news list
            // keeps the pages it has loaded.
            mBinding.vpNewsHome.setOffscreenPageLimit(2);
            // setIndicator needs the tabs that setupWithViewPager creates, so it runs last. Each
            // side gets screen width / 30, e.g. 36 px on a 1080 px screen.
            setIndicator(mBinding.tabLayout, ComUtils.screenWidth(getActivity()) / 30, ComUtils.screenWidth(getActivity()) / 30);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Sets Fragment's private child fragment manager to null after the view is destroyed.
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            // With the field null, the support Fragment creates a new child manager the next time
            // getChildFragmentManager is called. If the field does not exist, the RuntimeException
            // ends the app.
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads TabLayout's private tab strip field (slidingTabIndicator in design 28) and gives every
     * tab equal weight. The margins are applied as pixels.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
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

        if (llTab != null) {
            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                // Width 0 with weight 1 gives each tab an equal share of the strip, whatever the
                // length of its text.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                params.leftMargin = leftDip;
                params.rightMargin = rightDip;
                child.setLayoutParams(params);
                child.invalidate();
            }
        }
    }

    public void setStateBarHeight() {
        LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) mBinding.tabLayout.getLayoutParams();
                    // The tab bar height is 56 dp plus the status bar height, e.g. 168 + 72 = 240
                    // px at density 3 with a 72 px status bar, so the tabs sit below the status
                    // bar.
                    layout.height = ComUtils.dip2px(getActivity(), 56) + statusBarHeight;
                    mBinding.tabLayout.setLayoutParams(layout);
    }

    @Override
    public void showErrorSnack(String msg, int type) {

    }

}
