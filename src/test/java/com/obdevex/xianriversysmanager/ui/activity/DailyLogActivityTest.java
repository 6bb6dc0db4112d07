/*
 * Checks the daily log screen, which lists the problems the logged-in user handled, newest first,
 * ten to a page, and loads the next page when the list is scrolled to its end. open adds handled
 * problems to the Backend store, reaches the screen through its ARouter path and builds it from
 * the routed intent. row lays out one position and returns its view, and tapPhoto checks the
 * gallery intent a photo tap starts. The second test checks that repeated scroll callbacks and a
 * failed request still bring each page once.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityDailyLogBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DailyLogActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Throws ClassCastException if id is not a TextView inside v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Shows list row i and returns its view. */
    private static View row(RecyclerView list, int i) {
        // Scrolling only posts layout work; idling the main looper lays the row out, so
        // findViewByPosition does not return null.
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(i);
    }

    /** Taps the first photo of a row's grid and returns the gallery intent it starts. */
    private static Intent tapPhoto(DailyLogActivity activity, View row, int gridId) {
        GridView grid = row.findViewById(gridId);
        // Goes through the grid's item-click listener for position 0, id 0.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(0, gallery.getIntExtra("index", -1));
        // The image paths in imageList are relative to the server, and the screen passes this
        // prefix on beside them.
        assertEquals("http://203.0.113.10:9010", gallery.getStringExtra("urlPrefix"));
        return gallery;
    }

    /** Logs user 1 in, adds problems he handled after the seeded one and opens his log. */
    private DailyLogActivity open(int handled) {
        backend.loginAs("13800000001");
        // The server thread reads the same store, so it is changed under its lock.
        synchronized (backend.store()) {
            for (int n = 0; n < handled; n++) {
                Store.Problem p = new Store.Problem();
                p.problemId = "50" + n;
                p.problemType = "巡河问题" + n;
                p.incidentType = "一般";
                p.createDate = "2024-06-0" + n + " 08:00:00";
                p.problemData = "灞桥区" + n + "号";
                p.remarks = "";
                p.state = "1";
                p.handlerId = "1";
                // Problem 9, the newest when ten are added, gets an empty handling message, which
                // its row must show as 无.
                p.handleMsg = n == 9 ? "" : "已处理" + n;
                p.handleDate = "2024-06-0" + n + " 09:00:00";
                backend.store().problems.add(p);
            }
        }
        // Navigating by path starts the screen from the application context, so the intent is read
        // from the application's shadow.
        ARouter.getInstance().build("/app/DailyLogActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(DailyLogActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheUsersHandledProblemsPageByPage() {
        // Ten more problems handled by user 1 after the seeded one: 11 entries, two pages.
        DailyLogActivity activity = open(10);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // Eleven entries in all, of which the first page holds ten.
        assertEquals(10, list.getAdapter().getItemCount());

        // The last problem added comes first. Its empty remarks hide the description line.
        View newest = row(list, 0);
        assertEquals("巡河问题9", text(newest, R.id.tv_title));
        assertEquals("处理备注: 无", text(newest, R.id.tv_handle_result));
        assertEquals("灞桥区9号", text(newest, R.id.tv_address));
        assertEquals(View.GONE, newest.findViewById(R.id.tv_description).getVisibility());

        // Reaching the end of page 1 loads page 2.
        row(list, 9);
        // Scrolling to position 9 reached the end of page 1, which triggers the request for page
        // 2.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 11);
        // Position 10 is the seeded problem, the only entry on page 2, with its description,
        // handling message and handling time shown.
        View seeded = row(list, 10);
        assertEquals("水面漂浮物", text(seeded, R.id.tv_title));
        assertEquals("水面有漂浮塑料袋", text(seeded, R.id.tv_description));
        assertEquals("处理备注: 已组织人员清理", text(seeded, R.id.tv_handle_result));
        assertEquals("2024-05-16 15:00:00", text(seeded, R.id.tv_handle_time));
        // With page 2 in, the loading footer is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_footer_content).getVisibility());

        // One grid passes the problem's own photos to the gallery, the other passes its handling
        // photos.
        assertEquals(Arrays.asList("/file/problem/3.png"),
                tapPhoto(activity, seeded, R.id.gridView).getSerializableExtra("imageList"));
        assertEquals(Arrays.asList("/file/problem/3h.png"),
                tapPhoto(activity, seeded, R.id.gv_handle).getSerializableExtra("imageList"));
    }

    @Test
    public void loadsEachPageOnceThoughScrollCallbacksRepeatOrARequestFails() throws Exception {
        DailyLogActivity activity = open(20);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The spinner below the list (each row has a view of that id too).
        View footer = Backend.<ActivityDailyLogBinding>field(activity, "mBinding").rlFooterContent;
        Backend.waitUntil(() -> list.getAdapter() != null);

        // A fling at the end delivers more scroll callbacks before page 2 comes.
        Backend.flingToTheEnd(list);
        // Waits for page 2, then pauses and idles so a second request for page 2 would land and
        // push the count past 20.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 20);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());

        // Page 3 fails to come: its spinner goes, and the next scroll asks for it again.
        backend.failALoadMoreAndScrollAgain(activity, list, footer);
        // The retried page 3 brings the one remaining entry, the seeded problem, at position 20.
        Backend.waitUntil(() -> list.getAdapter().getItemCount() == 21);
        assertEquals("水面漂浮物", text(row(list, 20), R.id.tv_title));
    }
}
