/*
 * Checks the notices screen. It pages through the logged-in user's notices ten at a time, newest
 * first, and shows the unread count. Tapping a notice marks it read, then opens its problem in
 * AcceptQuestionActivity or, for an information notice, closes the list. notices adds read notices
 * after the three seeded ones, and row lays out one position and returns a TextView in it. The
 * other tests check that a read mark survives rebinding and that repeated or failed page loads
 * still bring each page once.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeNoticeActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static TextView row(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        // Idles 100 ms of main-looper time so the scroll's layout runs; if the row is still not
        // laid out, findViewHolderForAdapterPosition returns null and this throws.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** Adds read notices for user 1 after the seeded three. */
    private void notices(int count) {
        synchronized (backend.store()) {
            for (int i = 0; i < count; i++) {
                Store.Notice n = new Store.Notice();
                // Ids n0, n1 and so on never match the ids of the seeded notices.
                n.msgId = "n" + i;
                n.userId = "1";
                n.content = "巡河提醒" + i;
                n.createDate = "2024-05-21 08:0" + i + ":00";
                n.msgType = "1";
                // State "1" is read, so these leave the unread count to the seeded notices.
                n.state = "1";
                backend.store().notices.add(n);
            }
        }
    }

    @Test
    public void pagesThroughNoticesAndOpensAProblemNotice() {
        backend.loginAs("13800000001");
        notices(10);
        HomeNoticeActivity activity = Robolectric.buildActivity(HomeNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView unread = activity.findViewById(R.id.tv_unread);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // 13 notices in all; the first page holds ten.
        assertEquals(10, list.getAdapter().getItemCount());
        // Two of the three seeded notices are unread.
        assertEquals("2条未读消息", unread.getText().toString());
        assertEquals("巡河提醒9", row(list, 0, R.id.tv_title).getText().toString());

        // reaching the bottom loads the second (last) page
        row(list, 9, R.id.tv_title);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        // Position 10, the first of page 2, is an unread seeded problem notice; a selected row
        // marks a read notice, so it is not selected yet.
        TextView problem = row(list, 10, R.id.tv_title);
        assertEquals("您有新的问题待处理:河道垃圾(灞桥区灞河东路)", problem.getText().toString());
        assertFalse(problem.isSelected());

        ((android.view.View) problem.getParent()).performClick();
        // The tap marks it read on the server, which drops the count to one.
        Backend.waitUntil(() -> "1条未读消息".contentEquals(unread.getText()));
        assertTrue(row(list, 10, R.id.tv_title).isSelected());
        synchronized (backend.store()) {
            for (Store.Notice n : backend.store().notices) {
                // The tapped notice, id "3", must now be stored as read.
                if (n.msgId.equals("3")) {
                    assertEquals("1", n.state);
                }
            }
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AcceptQuestionActivity.class.getName(), next.getComponent().getClassName());
        // The problem notice opens problem "1".
        assertEquals("1", next.getStringExtra("problemId"));

        // an information notice only closes the list
        ((android.view.View) row(list, 12, R.id.tv_title).getParent()).performClick();
        // Position 12, the oldest, is an information notice; tapping it finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aReadNoticeStaysReadWhenItsRowIsBoundAgain() {
        backend.loginAs("13800000001");
        notices(10);
        synchronized (backend.store()) {
            // The seeded unread problem notice becomes the newest: the first row.
            Store.Notice problem = backend.store().notices.remove(2);
            backend.store().notices.add(problem);
        }
        HomeNoticeActivity activity = Robolectric.buildActivity(HomeNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        TextView unread = activity.findViewById(R.id.tv_unread);
        Backend.waitUntil(() -> list.getAdapter() != null);
        ((android.view.View) row(list, 0, R.id.tv_title).getParent()).performClick();
        Backend.waitUntil(() -> "1条未读消息".contentEquals(unread.getText()));
        // Page 2 coming in binds the rows again.
        row(list, 9, R.id.tv_title);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 13);
        // After page 2 rebinds the rows, the tapped row must still show as read.
        assertTrue(row(list, 0, R.id.tv_title).isSelected());
    }

    @Test
    public void loadsEachPageOnceThoughScrollCallbacksRepeatOrARequestFails() throws Exception {
        backend.loginAs("13800000001");
        notices(20);
        HomeNoticeActivity activity = Robolectric.buildActivity(HomeNoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        android.view.View footer = activity.findViewById(R.id.rl_footer_content);
        Backend.waitUntil(() -> list.getAdapter() != null);

        // A fling at the end delivers more scroll callbacks before page 2 comes.
        Backend.flingToTheEnd(list);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 20);
        // The pause lets any second request for page 2 land; the count must stay 20.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(20, list.getAdapter().getItemCount());

        // Page 3 fails to come: its spinner goes, and the next scroll asks for it again.
        backend.failALoadMoreAndScrollAgain(activity, list, footer);
        // The retried page 3 brings the three seeded notices, the newest of them first at position
        // 20.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 23);
        assertEquals("您有新的问题待处理:河道垃圾(灞桥区灞河东路)", row(list, 20, R.id.tv_title).getText().toString());
    }
}
