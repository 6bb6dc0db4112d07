/*
 * Robolectric tests for the report tab of the main screen. Each test logs a user in through the
 * Backend rule, opens the tab, and checks the Baidu map and the address text that follows its
 * centre. The location comes from a system property set before each test, so the first fix lands
 * on a known point with a known address. Map state is read from private BaiduMap fields through
 * Backend.field, and the main looper is idled after each action so posted work runs before the
 * asserts. One test lowers SDK_INT, and tearDown puts it back.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;


import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentIssueReportTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // The first fix, the map centre and the reset button all use this point, so every
        // assertion on 34.3275 and 109.0630 depends on it.
        System.setProperty("baidu.location.path", "34.3275,109.0630");
    }

    @After
    public void tearDown() {
        // Cleared so the fix does not carry over to other test classes in the same JVM.
        System.clearProperty("baidu.location.path");
        // One test sets SDK_INT to 22 by reflection, and a static field outlives the test, so it
        // is restored to the level Robolectric runs at.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", RuntimeEnvironment.getApiLevel());
    }

    /**
     * Kept so a test can drive the activity through pause, stop and destroy after openReportTab.
     */
    private ActivityController<MainActivity> controller;

    /**
     * The user is logged in before setup so the main screen finds them, and idling after the click
     * lets the fragment switch and its posted map set-up finish.
     */
    private MainActivity openReportTab() {
        backend.loginAs("13800000001");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.rb_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Reads the address from the visible tab, because hidden tabs hold views with the same ids.
     */
    private static String place(MainActivity main) {
        return ((TextView) FragmentMyRiverTest.shownTab(main).findViewById(R.id.tv_currentP)).getText().toString();
    }

    @Test
    public void firstFixCentresTheMapAndTheAddressFollowsItsCentre() throws Exception {
        // Granting both location permissions up front skips the permission request, so the fix
        // arrives during setup.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openReportTab();
        BaiduMap map = ((MapView) FragmentMyRiverTest.shownTab(main).findViewById(R.id.MapView)).getMap();
        // mapStatus is read by reflection; its target and zoom show where the first fix put the
        // camera.
        MapStatus status = (MapStatus) Backend.field(map, "mapStatus");
        assertEquals(34.3275, status.target.latitude, 1e-9);
        assertEquals(109.0630, status.target.longitude, 1e-9);
        assertEquals(16f, status.zoom, 0);
        assertEquals("西安市灞桥区世博大道8号", place(main));

        // the user drags the map to the south-west of the city
        map.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(34.2260, 108.9700)));
        // Idling delivers the map status change, after which the address is looked up for the new
        // centre.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西安市雁塔区雁塔路2号", place(main));

        // Child 0 zooms in and child 1 zooms out, one level per click: 16 becomes 17, then two
        // clicks out give 15.
        ViewGroup zoom = FragmentMyRiverTest.shownTab(main).findViewById(R.id.zoom_Controls);
        zoom.getChildAt(0).performClick();
        assertEquals(17f, ((MapStatus) Backend.field(map, "mapStatus")).zoom, 0);
        zoom.getChildAt(1).performClick();
        zoom.getChildAt(1).performClick();
        assertEquals(15f, ((MapStatus) Backend.field(map, "mapStatus")).zoom, 0);

        // Reset returns to the fix at zoom 16, whatever the drag and zoom did, and the address
        // follows.
        FragmentMyRiverTest.shownTab(main).findViewById(R.id.ivb_reset).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        status = (MapStatus) Backend.field(map, "mapStatus");
        assertEquals(34.3275, status.target.latitude, 1e-9);
        assertEquals(16f, status.zoom, 0);
        assertEquals("西安市灞桥区世博大道8号", place(main));

        // Each click flips the map type between satellite and normal.
        FragmentMyRiverTest.shownTab(main).findViewById(R.id.tv_baidu_change).performClick();
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, (int) Backend.field(map, "mapType"));
        FragmentMyRiverTest.shownTab(main).findViewById(R.id.tv_baidu_change).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, (int) Backend.field(map, "mapType"));
    }

    @Test
    public void gpsOffAsksForSettingsThenADeniedPermissionStillShowsTheMap() {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the tab asks the user to open settings before it asks for the permission.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        MainActivity main = openReportTab();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("系统检测到未开启GPS定位服务,请开启", shadowOf(dialog).getMessage().toString());
        // The negative button is the one that opens the location settings screen, started for a
        // result.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        // There is no fix yet, so the address is still empty.
        assertEquals("", place(main));

        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Returning from settings with GPS on is what triggers the permission request with code
        // 100.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        // Both permissions are denied, yet after the toast and an idle the map still resolves the
        // address of the fix.
        main.onRequestPermissionsResult(100, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.location_permission), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("西安市灞桥区世博大道8号", place(main));
    }

    @Test
    public void belowApi23TheMapIsSetUpWithoutAskingForPermission() {
        // Runtime permissions do not exist below API 23, so the address appears without any grant
        // or request.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 22);
        MainActivity main = openReportTab();
        assertEquals("西安市灞桥区世博大道8号", place(main));
    }

    @Test
    public void aReconnectKeepsTheMapAndAClosedTabNoLongerListens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = openReportTab();
        MapView mapView = FragmentMyRiverTest.shownTab(main).findViewById(R.id.MapView);
        Intent connected = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        // A connectivity broadcast tells the tab that the network is back.
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        shadowOf(Looper.getMainLooper()).idle();
        // A single child means the reconnect did not add a second map to the view.
        assertEquals(1, mapView.getChildCount());
        assertEquals("西安市灞桥区世博大道8号", place(main));

        // the closed tab hears the network no more
        controller.pause().stop().destroy();
        // No assertion follows, so the test passes as long as this broadcast to the destroyed tab
        // raises nothing.
        RuntimeEnvironment.getApplication().sendBroadcast(connected);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
