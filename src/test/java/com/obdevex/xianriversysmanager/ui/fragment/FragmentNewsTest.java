/*
 * Robolectric tests for the news tab of the main screen. Its ViewPager holds a news page and a
 * bulletin page, each a RecyclerView of articles inside a NestedScrollView with pull-to-refresh
 * and load-more. openNewsTab runs before each test and leaves both pages showing their first ten
 * articles. Expected titles are built from the stub store's seeded articles, and titles reads the
 * rows the RecyclerView has laid out. Loading more is triggered by scrolling to the bottom, and
 * the offline test uses backend.offline and online to make one load-more fail and then succeed.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;
import com.obdevex.xianriversysmanager.ui.activity.NewsCenterDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentNewsTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Kept so a test can drive the activity to destroy.
     */
    private ActivityController<MainActivity> controller;
    /**
     * The page views are taken once in setup, and the tests read their lists through them.
     */
    private View newsPage, bulletinPage;

    /** Opens the main screen's news tab and waits until both tab pages list their first page. */
    @Before
    public void openNewsTab() {
        backend.loginAs("13800000001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_news).performClick();
        // The pager and its two pages exist only after the tab switch has run, so both are polled
        // for.
        Backend.waitUntil(() -> controller.get().findViewById(R.id.vp_newsHome) != null
                && ((ViewPager) controller.get().findViewById(R.id.vp_newsHome)).getChildCount() == 2);
        ViewPager pager = controller.get().findViewById(R.id.vp_newsHome);
        newsPage = pager.getChildAt(0);
        bulletinPage = pager.getChildAt(1);
        // Both lists must have rows before any test compares titles.
        Backend.waitUntil(() -> !titles(newsPage).isEmpty() && !titles(bulletinPage).isEmpty());
    }

    private static List<String> titles(View page) {
        RecyclerView list = page.findViewById(R.id.recycle);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_info_title)).getText().toString());
        }
        return titles;
    }

    /** The seeded titles of one type, newest first. */
    private List<String> seeded(String type) {
        List<String> titles = new ArrayList<>();
        for (Store.Article article : backend.store().articles) {
            if (article.type.equals(type)) {
                titles.add(article.title);
            }
        }
        // The store holds each type oldest first, so reversing gives the order the lists show.
        Collections.reverse(titles);
        return titles;
    }

    /** Scrolls the page down in two moves, the second to the very bottom, as a finger would. */
    private static void scrollToBottom(View page) {
        NestedScrollView scroll = page.findViewById(R.id.nestedScrollView);
        // The first small move starts a scroll; the second asks for 1 << 20 px, which the view
        // clamps to its bottom.
        scroll.scrollTo(0, scroll.getScrollY() + 1);
        scroll.scrollTo(0, 1 << 20);
        // One second of looper time lets the posted scroll handling and any load-more reply update
        // the list.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void bothTabsListTheirArticlesAndTheViewGoesCleanly() {
        TabLayout tabs = controller.get().findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("新闻动态", tabs.getTabAt(0).getText());
        assertEquals("河长通报", tabs.getTabAt(1).getText());
        // The first page holds the ten newest articles of each type.
        assertEquals(seeded("1").subList(0, 10), titles(newsPage));
        assertEquals(seeded("2").subList(0, 10), titles(bulletinPage));

        // No assertion follows, so the test passes if tearing down the activity with the tab shown
        // raises nothing.
        controller.pause().stop().destroy();
    }

    @Test
    public void theBannerShowsTheRotationImages() {
        // The banner's first child is its ViewPager, whose adapter holds one page per rotation
        // image.
        ViewPager banner = (ViewPager) ((ViewGroup) newsPage.findViewById(R.id.banner)).getChildAt(0);
        int rotation = 0;
        for (Store.Article article : backend.store().articles) {
            // Counts the seeded articles marked for rotation.
            rotation += article.rotation ? 1 : 0;
        }
        assertEquals(rotation, banner.getAdapter().getCount());
        // The seeded images are 96 px squares; the placeholder is 48 px.
        Backend.waitUntil(() -> ((ImageView) banner.getChildAt(0)).getDrawable().getIntrinsicWidth() == 96);
    }

    @Test
    public void loadMoreBringsTheNextPageAndRefreshStartsOver() throws Exception {
        List<String> bulletins = seeded("2");
        scrollToBottom(bulletinPage);
        // More than ten rows means the second page has been appended.
        Backend.waitUntil(() -> titles(bulletinPage).size() > 10);
        assertEquals(bulletins, titles(bulletinPage));
        // A set of the same size proves that no title was appended twice.
        assertEquals(bulletins.size(), new HashSet<>(titles(bulletinPage)).size());

        scrollToBottom(bulletinPage);
        // Scrolling past the last page only shows the no-more-data toast.
        assertEquals("没有更多数据了!", ShadowToast.getTextOfLatestToast());

        SwipeRefreshLayout swipe = bulletinPage.findViewById(R.id.swiperefresh);
        // The refresh listener is read from SwipeRefreshLayout's private field, so the refresh
        // runs without a swipe gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // A refresh starts over at the first page, so the list falls back to the ten newest.
        Backend.waitUntil(() -> !swipe.isRefreshing() && titles(bulletinPage).size() == 10);
        assertEquals(bulletins.subList(0, 10), titles(bulletinPage));

        ((RecyclerView) bulletinPage.findViewById(R.id.recycle)).getChildAt(1).findViewById(R.id.ll_item).performClick();
        // Tapping the second row starts the detail screen.
        Intent detail = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(NewsCenterDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The newsID extra is the id of the seeded article whose title that row shows.
        assertEquals(backend.store().articles.stream().filter(a -> a.title.equals(bulletins.get(1)))
                .findFirst().get().id, detail.getStringExtra("newsID"));
    }

    @Test
    public void aLoadMoreThatFailedIsAskedForAgainOnTheNextScroll() throws Exception {
        // Each page is checked in turn, failing once and then succeeding.
        for (View page : new View[]{newsPage, bulletinPage}) {
            backend.offline();
            scrollToBottom(page);
            // The failed load-more shows the service error bar.
            Backend.waitUntil(() -> Backend.shows(controller.get(), "服务异常"));
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // the error bar goes
            backend.online();
            // the user scrolls back up and down to the bottom again
            ((NestedScrollView) page.findViewById(R.id.nestedScrollView)).scrollTo(0, 0);
            // Scrolling to the bottom again must request the page again; 12 rows means the retried
            // page was appended to the first ten.
            scrollToBottom(page);
            Backend.waitUntil(() -> titles(page).size() == 12);
        }
    }
}
