/*
 * Drives the patrol-trail screen end to end under Robolectric. It records a three-point patrol,
 * adds one photo and two reports to that patrol in the shared store, and opens the trail screen
 * through the router. It then reads the Baidu map's overlay list and marker listener by reflection
 * to check the track, the start and end markers, the media markers and the bubble each one opens.
 * Finally it follows "查看更多" to the all-notes screen and checks its photo, report and video tabs.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Polyline;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.model.bean.RiverCheckMarkerInfoBean;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesReport;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentNotesVideo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RiverNotesTrailActivityTest {
    /**
     * Gives login, the store, waiting and reflective field access to the test; JUnit builds a
     * fresh instance for each test method.
     */
    @Rule
    public Backend backend = new Backend();


    /**
     * Builds a store item at the given coordinates with a fixed timestamp; with no paths the file
     * list is empty rather than null, which is how a report without a photo is stored here.
     */
    private static Store.Item item(String lat, String lon, String... files) {
        Store.Item i = new Store.Item();
        i.lat = lat;
        i.lon = lon;
        i.date = "2024-06-01 10:00:00";
        i.file = new ArrayList<>();
        Collections.addAll(i.file, files);
        return i;
    }

    /**
     * Returns the view of the first fragment of the given type; a missing tab throws an
     * AssertionError naming the class instead of returning null.
     */
    private static <T extends Fragment> View tab(RiverNotesAllActivity all, Class<T> type) {
        for (Fragment f : all.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    @Test
    public void showsTheTrackItsMediaAndTheirTabs() throws Exception {
        backend.loginAs("13800000001");
        // The helper from the sibling test returns the new patrol's cruiseId, which is used below
        // both to find the patrol in the store and to open the trail.
        String id = RiverNotesActivityTest.recordPatrol("1", "灞河东路", "纺织城",
                new double[][]{{34.30, 109.07}, {34.31, 109.08}, {34.32, 109.09}});
        // The store is locked while it is changed, the same way the other tests touch it.
        synchronized (backend.store()) {
            for (Store.Patrol p : backend.store().patrols) {
                if (!p.cruiseId.equals(id)) continue;
                // The photo sits between the first two track points, so it gets its own marker
                // away from the start marker.
                p.images.add(item("34.305", "109.075", "/file/patrol/1.png"));
                Store.Item withPhoto = item("34.31", "109.08", "/file/patrol/2.png");
                withPhoto.problemType = "河道垃圾";
                withPhoto.locName = "灞河东路";
                // Built with no file paths, so its bubble must hide the photo view checked below.
                Store.Item withoutPhoto = item("34.315", "109.085");
                withoutPhoto.problemType = "水面漂浮物";
                withoutPhoto.locName = "纺织城";
                Collections.addAll(p.reports, withPhoto, withoutPhoto);
            }
        }
        // The router starts the activity from the application, so the intent is read from the
        // application's queue and replayed into a Robolectric controller.
        ARouter.getInstance().build("/app/RiverNotesTrailActivity").withString("cruiseId", id).navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RiverNotesTrailActivity trail = Robolectric.buildActivity(RiverNotesTrailActivity.class, intent).setup().get();
        BaiduMap map = ((MapView) trail.findViewById(R.id.bmapView)).getMap();
        List<?> overlays = (List<?>) Backend.field(map, "overlays");
        // Overlays are drawn after the server replies, so the test waits until the list is
        // non-empty.
        Backend.waitUntil(() -> !overlays.isEmpty());

        // The track line is the first overlay, and its three points match the recorded track.
        Polyline track = (Polyline) overlays.get(0);
        assertEquals(3, track.getPoints().size());
        List<Marker> start = new ArrayList<>(), photos = new ArrayList<>(), reports = new ArrayList<>();
        for (Object o : overlays) {
            if (!(o instanceof Marker)) continue;
            Marker m = (Marker) o;
            // Markers without extra info are the start and end markers; the others carry a bean
            // whose displayType is "image" or "report".
            String type = m.getExtraInfo() == null ? "" : ((RiverCheckMarkerInfoBean) m.getExtraInfo()
                    .getSerializable("reportInfo")).getdisplayType();
            (type.equals("image") ? photos : type.equals("report") ? reports : start).add(m);
        }
        assertEquals(2, start.size());
        // The first plain marker sits on track point 0, and the second sits on the last point,
        // index 2.
        assertEquals(track.getPoints().get(0), start.get(0).getPosition());
        assertEquals(track.getPoints().get(2), start.get(1).getPosition());
        assertEquals(1, photos.size());
        assertEquals(2, reports.size());

        // The listener is taken from the map's private field and called directly, as a tap on the
        // map would.
        BaiduMap.OnMarkerClickListener tap = (BaiduMap.OnMarkerClickListener) Backend.field(map, "onMarkerClickListener");
        // The second report marker belongs to the report without a photo, so its bubble shows the
        // problem type and hides iv_play.
        tap.onMarkerClick(reports.get(1));
        assertEquals("问题: 水面漂浮物", ((TextView) trail.findViewById(R.id.tv_questi_type)).getText().toString());
        assertEquals(View.GONE, trail.findViewById(R.id.iv_play).getVisibility());
        shadowOf(Looper.getMainLooper()).idle();
        // After layout, each text's laid-out height must fit inside its view, so neither line is
        // clipped.
        for (int text : new int[]{R.id.tv_current_date, R.id.tv_questi_type}) {
            TextView line = trail.findViewById(text);
            assertTrue(line.getText() + " shows whole", line.getLayout().getHeight() <= line.getHeight());
        }

        tap.onMarkerClick(photos.get(0));
        // The photo bubble is a different layout with no problem-type view, so the lookup returns
        // null.
        assertNull(trail.findViewById(R.id.tv_questi_type));
        shadowOf(Looper.getMainLooper()).idle();
        View photo = trail.findViewById(R.id.iv_play);
        // The photo width is 184 dp in pixels, so a density of 2.0 would give 368 px.
        assertEquals("the photo keeps its bubble's width", Math.round(184 * trail.getResources().getDisplayMetrics().density), photo.getWidth());
        trail.findViewById(R.id.iv_play).performClick();
        Intent preview = shadowOf(trail).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview gets the server base joined with the stored path.
        assertEquals("http://203.0.113.10:9907/file/patrol/1.png", preview.getStringExtra("image"));

        trail.findViewById(R.id.tv_check_more).performClick();
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RiverNotesAllActivity all = Robolectric.buildActivity(RiverNotesAllActivity.class, more).setup().get();
        // The photo grid's adapter holds the stored path as it is, unlike the preview intent,
        // which holds the full address.
        GridView grid = tab(all, FragmentNotesPhoto.class).findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
        assertEquals("/file/patrol/1.png", grid.getAdapter().getItem(0));

        all.findViewById(R.id.rb_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View reportTab = tab(all, FragmentNotesReport.class);
        assertTrue(reportTab.isShown());
        assertEquals(2, ((RecyclerView) reportTab.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // No videos were added, so the video tab shows its empty text, and switching to it hides
        // the report tab.
        all.findViewById(R.id.rb_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View videoTab = tab(all, FragmentNotesVideo.class);
        assertTrue(videoTab.isShown() && !reportTab.isShown());
        assertEquals("暂无视频", ((TextView) videoTab.findViewById(R.id.tv_info)).getText().toString());
    }
}
