/*
 * Tests the patrol-record list. recordPatrol sends a patrol to the backend over HTTP, call by call
 * as the patrol screen does, and open starts a screen through its ARouter path. The first test
 * records a patrol and sees it listed first above an older record. It then opens the patrol's
 * trail with its id and deletes it by long press, checking both the list and the store. The second
 * test seeds 19 finished patrols and sees a first page of 10. A fling loads the next page; a
 * failed load-more is then retried until the backend reports no more data.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.databinding.ActivityRiverNotesBinding;
import com.obdevex.xianriversysmanager.util.RequestFactory;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiverNotesActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Records a patrol of 灞河 the way the patrol screen sends it (start, one upload per track point
     * as GCJ-02 and WGS-84, end) and returns its XRiverId.
     */
    static String recordPatrol(String userId, String from, String to, double[][] points) throws Exception {
        HashMap<String, String> start = new HashMap<>();
        start.put("userId", userId);
        start.put("startAddress", from);
        start.put("courseName", "灞河");
        start.put("reachName", "灞桥段");
        start.put("projId", "124");
        // The reply to startXRiver carries the new XRiverId under data, and every later upload and
        // the end call send it back.
        String id = new JSONObject(post(start, "startXRiver")).getJSONObject("data").getString("XRiverId");
        // A single map is reused, and each point overwrites the same keys. After the loop it still
        // holds the last point's values, which the end call sends along with userId and
        // endAddress.
        HashMap<String, String> point = new HashMap<>();
        for (double[] p : points) {
            point.put("XRiverId", id);
            point.put("lat", String.valueOf(p[0]));
            point.put("lon", String.valueOf(p[1]));
            // The GCJ-02 pair is a fixed offset from the WGS-84 one. For the point (34.30, 109.07)
            // it is about 34.3012 and 109.0645.
            point.put("glat", String.valueOf(p[0] + 0.0012));
            point.put("glon", String.valueOf(p[1] - 0.0055));
            point.put("projId", "124");
            post(point, "XRiverLocationUpload");
        }
        point.put("userId", userId);
        point.put("endAddress", to);
        // The end call is sent without projId.
        point.remove("projId");
        assertTrue(post(point, "endXRiver").contains("success"));
        return id;
    }

    private static String post(HashMap<String, String> params, String path) throws Exception {
        // The request is built by the app's own RequestFactory, so its form matches what the app
        // sends.
        return new OkHttpClient().newCall(RequestFactory.getInstance()
                .createPostHeader(params, "http://203.0.113.10:9907/app/river/" + path)).execute().body().string();
    }

    /** Opens the records the way the Mine grid does, through the route. */
    static <T extends Activity> T open(String path, Class<T> type) {
        // navigation starts the target outside any activity, so the intent is taken from the
        // application's queue and used to build the activity under test.
        ARouter.getInstance().build(path).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void aRecordedPatrolIsListedOpensAndIsDeleted() throws Exception {
        backend.loginAs("13800000001");
        String id = recordPatrol("1", "灞桥区灞河东路", "灞桥区纺织城",
                new double[][]{{34.30, 109.07}, {34.31, 109.08}, {34.32, 109.09}});
        RiverNotesActivity activity = open("/app/RiverNotesActivity", RiverNotesActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // Two rows are expected: the patrol just recorded and one that was already in the store.
        Backend.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // A row as wide as the list shows that rows are laid out at full width.
        assertEquals(list.getWidth(), list.getChildAt(0).getWidth());
        assertEquals("灞桥区灞河东路—>灞桥区纺织城", rowText(list, 0, R.id.tv_address));
        // The older record carries the city prefix while the new one shows exactly what was sent,
        // so a row's text comes straight from the stored addresses.
        assertEquals("西安市灞桥区灞河东路—>西安市灞桥区纺织城", rowText(list, 1, R.id.tv_address));

        View newest = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item);
        // A plain tap opens the trail screen and passes the record's id as cruiseId.
        newest.performClick();
        Intent trail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RiverNotesTrailActivity.class.getName(), trail.getComponent().getClassName());
        assertEquals(id, trail.getStringExtra("cruiseId"));

        // A long press opens a menu whose first entry is delete; choosing it sends the delete, and
        // the list updates after the success message.
        newest.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("删除", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        Backend.waitUntil(() -> Backend.shows(activity, "删除成功"));
        shadowOf(Looper.getMainLooper()).idle();
        // One row is left, the older record, and no patrol in the store still has the deleted id.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("西安市灞桥区灞河东路—>西安市灞桥区纺织城", rowText(list, 0, R.id.tv_address));
        synchronized (backend.store()) {
            for (Store.Patrol p : backend.store().patrols) {
                assertNotEquals(id, p.cruiseId);
            }
        }
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilThereIsNoMore() throws Exception {
        backend.loginAs("13800000001");
        synchronized (backend.store()) {
            // Ids 200 to 218 make 19 finished patrols for user 1. Together with the one already
            // stored, that is 20, exactly two pages of 10.
            for (int n = 200; n < 219; n++) {
                Store.Patrol p = new Store.Patrol();
                p.cruiseId = String.valueOf(n);
                p.userId = "1";
                p.startAddress = "起点" + n;
                p.endAddress = "终点" + n;
                p.ended = true;
                backend.store().patrols.add(p);
            }
        }
        RiverNotesActivity activity = open("/app/RiverNotesActivity", RiverNotesActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        // The spinner below the list (each row has a view of that id too).
        View footer = Backend.<ActivityRiverNotesBinding>field(activity, "mBinding").rlFooterContent;
        Backend.waitUntil(() -> list.getAdapter() != null);
        // The first page holds 10 rows.
        assertEquals(10, list.getAdapter().getItemCount());

        // A fling at the end delivers more scroll callbacks before the next page comes.
        Backend.flingToTheEnd(list);
        Backend.waitUntil(() -> list.getAdapter().getItemCount() >= 20);
        // A load-more that fails hides its spinner, and the next scroll asks again.
        backend.failALoadMoreAndScrollAgain(activity, list, footer);
        // Once both pages are in, the next load brings nothing and shows this toast, and the count
        // stays at 20.
        Backend.waitUntil(() -> "没有更多数据了!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // Row 18 holds the lowest seeded id, 200, just above the older stored record in row 19.
        assertEquals("起点200—>终点200", rowText(list, 18, R.id.tv_address));
        assertEquals("西安市灞桥区灞河东路—>西安市灞桥区纺织城", rowText(list, 19, R.id.tv_address));
        // The spinner below the list ends up hidden once no more data is left.
        assertEquals(View.GONE, footer.getVisibility());
    }
}
