/*
 * Covers the home tab in MainActivity against the shared store. openHome logs in with a phone,
 * builds the activity and waits until the map has overlays and the loading dialog has closed, so
 * each test starts after the first replies. The map's overlays, map type and marker listener are
 * private fields of the Baidu map, read by reflection. Station taps go through that listener, and
 * the badge test follows the notice screen and then checks the store directly.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polygon;
import com.baidu.mapapi.map.TextureMapView;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.model.bean.HomeMarkerInfoBean;
import com.obdevex.xianriversysmanager.ui.activity.HomeCheckRiverActivity;
import com.obdevex.xianriversysmanager.ui.activity.HomeNoticeActivity;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (MainActivity's first tab): map, station detail, notice badge, start patrol. */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * A later call builds a second MainActivity under the new login, which the chief-only test
     * uses to compare two accounts.
     */
    private MainActivity openHome(String phone) {
        backend.loginAs(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the map's reply starts the badge's request; its loading dialog closes with the reply
        Backend.waitUntil(() -> !overlays(main).isEmpty() && !ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    private static BaiduMap map(MainActivity main) {
        return ((TextureMapView) main.findViewById(R.id.bmapView)).getMap();
    }


    private static List<Overlay> overlays(MainActivity main) {
        return Backend.field(map(main), "overlays");
    }

    /**
     * Filters the overlays by type, keeping their order.
     */
    private static <T> List<T> overlaysOf(MainActivity main, Class<T> type) {
        List<T> l = new ArrayList<>();
        for (Overlay o : overlays(main)) {
            if (type.isInstance(o)) {
                l.add(type.cast(o));
            }
        }
        return l;
    }

    /** Taps the station marker as the user would: the map hands it to its marker listener. */
    private static void tapStation(MainActivity main, String monitorID) {
        // Matches markers on the station id in each marker's "info" extra; if none matches, an
        // AssertionError names the station.
        for (Marker m : overlaysOf(main, Marker.class)) {
            if (((HomeMarkerInfoBean) m.getExtraInfo().getSerializable("info")).getStationID().equals(monitorID)) {
                BaiduMap.OnMarkerClickListener l = Backend.field(map(main), "onMarkerClickListener");
                l.onMarkerClick(m);
                return;
            }
        }
        throw new AssertionError("no marker for station " + monitorID);
    }

    @Test
    public void mapShowsRiversAndStationsSwitchesTypeAndFlipsToTheRiverList() {
        MainActivity main = openHome("13800000001");

        // The store's three rivers give three polygons, and its three stations give three markers.
        assertEquals(3, overlaysOf(main, Polygon.class).size());
        assertEquals(3, overlaysOf(main, Marker.class).size());
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, (int) Backend.field(map(main), "mapType"));
        // The switch button changes the normal map to the satellite map.
        main.findViewById(R.id.tv_baidu_change).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, (int) Backend.field(map(main), "mapType"));

        main.findViewById(R.id.iv_river_info).performClick();
        // Advancing the clock 1.2 s lets the delayed change to the river list run before the map
        // is checked as hidden.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, main.findViewById(R.id.map_parent).getVisibility());
        ListView list = main.findViewById(R.id.list_river_data);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("灞河", ((TextView) row.findViewById(R.id.tv_river_name)).getText().toString());
        assertEquals("张河长", ((TextView) row.findViewById(R.id.tv_hezhang)).getText().toString());
        // The length is shown with a "km" suffix.
        assertEquals("104.1km", ((TextView) row.findViewById(R.id.tv_length)).getText().toString());
    }

    @Test
    public void tappingAStationShowsItsValuesOrTheServersMessage() {
        MainActivity main = openHome("13800000001");

        tapStation(main, "1");
        Backend.waitUntil(() -> main.findViewById(R.id.ll_mark_container).getVisibility() == View.VISIBLE);
        assertEquals("灞河桥监测站", ((TextView) main.findViewById(R.id.tv_spot_name)).getText().toString());
        assertEquals("2024-05-20 08:00:00", ((TextView) main.findViewById(R.id.tv_check_date)).getText().toString());
        assertEquals("灞桥区灞河桥东", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        ListView values = main.findViewById(R.id.lv_site);
        assertEquals(3, values.getAdapter().getCount());
        // Row 1 shows the second measurement with its unit in the name and its value as given.
        View row = values.getAdapter().getView(1, null, values);
        assertEquals("氨氮 (mg/L)", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("0.42", ((TextView) row.findViewById(R.id.tv_value)).getText().toString());

        // Station 3 has no readings, so the server's message is shown instead of a value list.
        tapStation(main, "3");
        Backend.waitUntil(() -> Backend.shows(main, "暂无记录"));
    }

    @Test
    public void badgeShowsUnreadCountAndFollowsTheNoticeScreen() {
        MainActivity main = openHome("13800000001");
        TextView badge = main.findViewById(R.id.tv_notice);
        // Two of the first user's notices are unread.
        assertEquals("2", badge.getText().toString());
        // the badge sits on the bell's corner and the tappable box is the bell's size
        shadowOf(Looper.getMainLooper()).idle();
        View box = main.findViewById(R.id.rl_notice);
        assertEquals(main.findViewById(R.id.ll_notice).getWidth(), box.getWidth());
        // The badge's right edge equals the box width, which puts it on the bell's right corner.
        assertEquals(box.getWidth(), badge.getRight());

        main.findViewById(R.id.rl_notice).performClick();
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeNoticeActivity.class.getName(), next.getComponent().getClassName());
        HomeNoticeActivity notices = Robolectric.buildActivity(HomeNoticeActivity.class, next).setup().get();
        TextView unread = notices.findViewById(R.id.tv_unread);
        Backend.waitUntil(() -> "2条未读消息".contentEquals(unread.getText()));

        // Clearing the notices updates the screen's own counter, then the home badge, which shows
        // 0 and hides.
        notices.findViewById(R.id.tv_clear).performClick();
        Backend.waitUntil(() -> "0条未读消息".contentEquals(unread.getText()));
        assertEquals("0", badge.getText().toString());
        assertEquals(View.GONE, badge.getVisibility());
        synchronized (backend.store()) {
            for (Store.Notice n : backend.store().notices) {
                // After the clear, each of user 1's notices is stored with state "1".
                if (n.userId.equals("1")) {
                    assertEquals("1", n.state);
                }
            }
        }
    }

    @Test
    public void startPatrolOpensTheCheckScreenOnlyForARiverChief() {
        MainActivity main = openHome("13800000001");
        main.findViewById(R.id.iv_fab_start).performClick();
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(HomeCheckRiverActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The second account is not a river chief, so tapping start shows the no-permission
        // message and starts no activity.
        MainActivity other = openHome("13800000003");
        other.findViewById(R.id.iv_fab_start).performClick();
        Backend.waitUntil(() -> Backend.shows(other, "暂无巡河权限"));
        assertNull(shadowOf(other).getNextStartedActivity());
    }
}
