/*
 * Robolectric tests for the river tab of the main screen. The tab draws the logged-in user's
 * rivers as polygons and their stations as markers on a Baidu map, lists the rivers, and shows a
 * station panel when a marker is tapped. Overlays and the marker listener are pulled from private
 * BaiduMap fields with Backend.field, and a tap is made by calling that listener directly. Three
 * seeded users cover rivers with station records, a station with no records, and a user with no
 * rivers. shownTab and overlays are package static so that the report tab tests can reuse them.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Polygon;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.model.bean.HomeMarkerInfoBean;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentMyRiverTest {
    @Rule
    public Backend backend = new Backend();

    private MainActivity openRiverTab(String phone) {
        backend.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_river).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The view of the tab shown now: the hidden tabs hold views with the same ids. */
    static View shownTab(MainActivity main) {
        // getFragments also lists the hidden tabs, so visibility is what picks the shown one.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView();
            }
        }
        // Throwing here instead of returning null makes a missing tab obvious in the failing test.
        throw new AssertionError("no tab shown");
    }


    /**
     * Filters the map's private overlay list by type, keeping the order in which the overlays were
     * added.
     */
    static <T> List<T> overlays(BaiduMap map, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (Object o : (List<?>) Backend.field(map, "overlays")) {
            if (type.isInstance(o)) out.add(type.cast(o));
        }
        return out;
    }

    @Test
    public void drawsMyRiversAndStationsAndShowsAStationOnTap() {
        MainActivity main = openRiverTab("13800000001");
        ListView list = shownTab(main).findViewById(R.id.list_river_data);
        // The adapter is set only when the river data arrives, so its presence marks the load as
        // done.
        Backend.waitUntil(() -> list.getAdapter() != null);
        BaiduMap map = ((MapView) shownTab(main).findViewById(R.id.mapView)).getMap();
        assertEquals(2, overlays(map, Polygon.class).size());
        List<Marker> markers = overlays(map, Marker.class);
        assertEquals(2, markers.size());
        // the stations are painted above the river outlines added after them
        List<String> painted = new ArrayList<>();
        View mapView = shownTab(main).findViewById(R.id.mapView);
        // This canvas records calls instead of drawing: each path stands for a river outline and
        // each bitmap for a station marker.
        mapView.draw(new Canvas(Bitmap.createBitmap(mapView.getWidth(), mapView.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                painted.add("outline");
            }

            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                painted.add("marker");
            }
        });
        // Every outline must be painted before the first marker, so the markers end up on top; the
        // message prints the order on failure.
        assertTrue(painted.toString(), painted.lastIndexOf("outline") < painted.indexOf("marker"));
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("灞河", ((TextView) row.findViewById(R.id.tv_river_name)).getText().toString());
        assertEquals("张河长", ((TextView) row.findViewById(R.id.tv_hezhang)).getText().toString());
        // The length is shown with one decimal and a km suffix.
        assertEquals("104.1km", ((TextView) row.findViewById(R.id.tv_length)).getText().toString());

        Marker first = markers.get(0);
        // Each marker carries its station bean under the extra key info, and the first marker is
        // station 1.
        assertEquals("1", ((HomeMarkerInfoBean) first.getExtraInfo().getSerializable("info")).getStationID());
        ((BaiduMap.OnMarkerClickListener) Backend.field(map, "onMarkerClickListener")).onMarkerClick(first);
        // The panel appears only once the tapped station's data has arrived, so the test waits for
        // it.
        View panel = shownTab(main).findViewById(R.id.ll_mark_container);
        Backend.waitUntil(() -> panel.getVisibility() == View.VISIBLE);
        assertEquals("灞河桥监测站", ((TextView) shownTab(main).findViewById(R.id.tv_spot_name)).getText().toString());
        assertEquals("灞桥区灞河桥东", ((TextView) shownTab(main).findViewById(R.id.tv_address)).getText().toString());
        // Three rows in the station's site list.
        assertEquals(3, ((ListView) shownTab(main).findViewById(R.id.lv_site)).getAdapter().getCount());

        // The info button swaps the map out for the river list.
        shownTab(main).findViewById(R.id.iv_river_info).performClick();
        Backend.waitUntil(() -> list.getVisibility() == View.VISIBLE);
        assertTrue(shownTab(main).findViewById(R.id.map_parent).getVisibility() == View.GONE);
    }

    @Test
    public void tellsWhenAStationHasNoRecordsOrTheUserNoRivers() {
        // User 13800000002 has a station with no records.
        MainActivity main = openRiverTab("13800000002");
        ListView list = shownTab(main).findViewById(R.id.list_river_data);
        Backend.waitUntil(() -> list.getAdapter() != null);
        BaiduMap map = ((MapView) shownTab(main).findViewById(R.id.mapView)).getMap();
        ((BaiduMap.OnMarkerClickListener) Backend.field(map, "onMarkerClickListener")).onMarkerClick(overlays(map, Marker.class).get(0));
        Backend.waitUntil(() -> Backend.shows(main, "暂无记录"));
        // With no records, the panel stays hidden and a message is shown instead.
        assertEquals(View.GONE, shownTab(main).findViewById(R.id.ll_mark_container).getVisibility());

        MainActivity other = openRiverTab("13800000003");
        // Waits for the loading dialog to close, which marks this user's river request as
        // finished.
        Backend.waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(overlays(((MapView) shownTab(other).findViewById(R.id.mapView)).getMap(), Marker.class).isEmpty());
        shownTab(other).findViewById(R.id.iv_river_info).performClick();
        // With no rivers, the info button shows a message and leaves the list hidden.
        assertTrue(Backend.shows(other, "您暂无河道信息,请联系管理人员添加河道权限"));
        assertEquals(View.GONE, shownTab(other).findViewById(R.id.list_river_data).getVisibility());
    }
}
