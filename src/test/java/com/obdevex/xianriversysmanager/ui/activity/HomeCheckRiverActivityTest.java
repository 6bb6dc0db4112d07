/*
 * Checks the river patrol screen. Picking a river and reach starts a patrol on the Backend server,
 * and location fixes from a prepared path are uploaded as track points. Photos, videos and reports
 * become map markers, a sign-in code scan shows its result, and stopping ends a patrol only once
 * it meets the valid-patrol standard. PatrolSteps supplies the shared steps, prepare, startPatrol,
 * pick, nextFix, shown, markers and tap, and store reads here go through the store lock because
 * the server thread appends to the same lists.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.google.zxing.activity.CaptureActivity;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.util.DataUtil;
import com.obdevex.xianriversysmanager.util.GsonTools;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static com.obdevex.xianriversysmanager.ui.activity.PatrolSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeCheckRiverActivityTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void tearDown() {
        // Tests set these properties, and a failed assertion would otherwise leave them set for
        // the next test.
        System.clearProperty("baidu.location.path");
        System.clearProperty("capture.result");
    }

    @Test
    public void startsAPatrolOnThePickedRiver() {
        prepare(backend, WALK);
        startPatrol("灞河 — 浐灞段");
        Store.Patrol p = lastPatrol();
        // The two halves of the picker label become the patrol's river and reach names.
        assertEquals("灞河", p.courseName);
        assertEquals("浐灞段", p.reachName);
        assertEquals("西安市灞桥区世博大道8号", p.startAddress);
        // The start point is uploaded as the first track point.
        Backend.waitUntil(() -> track(p) == 1);
        // The start point goes up as GCJ-02, a few hundred metres off the BD-09 fix.
        assertEquals(34.2941, Double.parseDouble(p.track.get(0).lat), 0.001);
        assertEquals(109.0635, Double.parseDouble(p.track.get(0).lon), 0.001);
    }

    @Test
    public void startsAPatrolOnADeviceBelowAndroid6() {
        prepare(backend, WALK);
        int sdk = Build.VERSION.SDK_INT;
        // Before 6.0 the location permission comes with the install and is asked for at no time.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
        try {
            startPatrol("灞河 — 灞桥段");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void resumesAnUnfinishedPatrolWithItsTrackAndMarkers() {
        prepare(backend, WALK);
        // The controller is kept so this first screen can be destroyed while its patrol stays open
        // on the server.
        ActivityController<HomeCheckRiverActivity> first = Robolectric.buildActivity(HomeCheckRiverActivity.class).setup();
        Backend.waitUntil(PatrolSteps::pickerShown);
        pick("灞河 — 灞桥段");
        Backend.waitUntil(() -> shown(first.get(), "开始巡河"));
        Store.Patrol p = lastPatrol();
        nextFix();
        // Two points: the start and one fix.
        Backend.waitUntil(() -> track(p) == 2);
        first.pause().stop().destroy();
        synchronized (backend.store()) {
            // Added on the server side for the reopened screen to fetch and draw: one photo and
            // two reports, one of them with no file.
            p.images.add(item(p.track.get(1), "/file/patrol/1.png"));
            p.reports.add(report(p.track.get(0), "河道垃圾", "/file/patrol/2.png"));
            p.reports.add(report(p.track.get(1), "水面漂浮物", null));
        }
        int patrols = backend.store().patrols.size();

        HomeCheckRiverActivity activity = Robolectric.buildActivity(HomeCheckRiverActivity.class).setup().get();
        // The reopened screen resumes rather than starting over: it shows 继续巡河, the next fix adds
        // a third point, and no patrol is added.
        Backend.waitUntil(() -> shown(activity, "继续巡河") && track(p) == 3);
        assertEquals(patrols, backend.store().patrols.size());
        // Two reports and a photo come back as markers; the old track is drawn on with the new fix.
        assertEquals(3, markers(activity).size());
        List<LatLng> line = lastLine(activity).getPoints();
        assertEquals(3, line.size());
        // Within 0.0001, the drawn line starts at 34.3000, 109.0700, the stored track's start as
        // placed on the map.
        assertEquals(34.3000, line.get(0).latitude, 0.0001);
        assertEquals(109.0700, line.get(0).longitude, 0.0001);
        // The bubble of the report without a photo shows no photo.
        tap(activity, markers(activity).get(1));
        assertTrue(hasText(map(activity), "问题: 水面漂浮物"));
        assertEquals(View.GONE, map(activity).findViewById(R.id.iv_play).getVisibility());
        tap(activity, markers(activity).get(0));
        assertEquals(View.VISIBLE, map(activity).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void joinsThePatrolTheServerAlreadyHolds() {
        prepare(backend, WALK);
        HomeCheckRiverActivity activity = Robolectric.buildActivity(HomeCheckRiverActivity.class).setup().get();
        Backend.waitUntil(PatrolSteps::pickerShown);
        // Meanwhile the same user has started a patrol elsewhere.
        Store.Patrol open = new Store.Patrol();
        synchronized (backend.store()) {
            open.cruiseId = "900";
            open.userId = "1";
            open.courseName = "浐河";
            backend.store().patrols.add(open);
        }
        pick("灞河 — 灞桥段");
        Backend.waitUntil(() -> shown(activity, "继续巡河"));
        nextFix();
        // The fix lands on the server's open patrol 900 and not on a new one.
        Backend.waitUntil(() -> track(open) == 1);
    }

    @Test
    public void uploadsEachMoveOfMoreThanOneMetreAndGrowsTheTrack() throws Exception {
        // Four fixes: the start, a repeat of it, then two moves of 0.0003 degrees latitude each,
        // roughly 33 metres.
        prepare(backend, "34.3000,109.0700;34.3000,109.0700;34.3003,109.0702;34.3006,109.0704");
        HomeCheckRiverActivity activity = startPatrol("浐河 — 长安段");
        Store.Patrol p = lastPatrol();
        Backend.waitUntil(() -> track(p) == 1);
        nextFix();
        nextFix();
        // Two fixes are delivered but only the move is uploaded; the pause after the wait catches
        // a late upload of the repeat.
        Backend.waitUntil(() -> track(p) >= 2);
        Thread.sleep(300);
        assertEquals("a fix that did not move is not sent", 2, track(p));
        nextFix();
        Backend.waitUntil(() -> track(p) == 3);
        Store.Item last = p.track.get(2);
        // The uploaded latitude is the fix's 34.3006 lowered by about 0.0059, within 0.001.
        assertEquals(34.3006 - 0.0059, Double.parseDouble(last.lat), 0.001);
        // glat holds a second converted latitude: within 0.01 of lat but not the same string.
        assertEquals(Double.parseDouble(last.lat), Double.parseDouble(last.glat), 0.01);
        assertFalse(last.lat.equals(last.glat));
        List<LatLng> line = lastLine(activity).getPoints();
        // The drawn line ends exactly at the fix as given, without conversion.
        assertEquals(34.3006, line.get(line.size() - 1).latitude, 1e-9);
        assertEquals(109.0704, line.get(line.size() - 1).longitude, 1e-9);
    }

    @Test
    public void takesPhotosAndVideosThatShowAsMarkers() {
        prepare(backend, WALK);
        HomeCheckRiverActivity activity = startPatrol("灞河 — 灞桥段");
        String id = lastPatrol().cruiseId;
        // The camera button opens a chooser dialog, and tv_photo picks a still photo.
        activity.findViewById(R.id.iv_take_photo).performClick();
        tapInDialog(R.id.tv_photo);
        Uri photo = answerCamera(activity, MediaStore.ACTION_IMAGE_CAPTURE);
        // The pending photos are read back through GsonTools under preImgList; the first entry's
        // imgList holds the shot's Uri and the patrol id.
        List<Map<String, Object>> saved = GsonTools.getGsonList(activity, "preImgList");
        Map<?, ?> shot = (Map<?, ?>) ((List<?>) saved.get(0).get("imgList")).get(0);
        assertEquals(photo.toString(), shot.get("imgFile"));
        assertEquals(id, shot.get("XRiverId"));
        // DataUtil.imageList is static state: one photo gives one entry and one marker.
        assertEquals(1, DataUtil.imageList.size());
        assertEquals(1, markers(activity).size());

        tap(activity, markers(activity).get(0));
        // Discards earlier intents so the next read sees only what the preview click starts.
        drain(activity);
        map(activity).findViewById(R.id.iv_play).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // A photo taken on the device previews with type "local" and its Uri.
        assertEquals("local", preview.getStringExtra("image_type"));
        assertEquals(photo, preview.getParcelableExtra("image"));
        map(activity).findViewById(R.id.tv_check_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(RiverPhotoVideoActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("image", more.getStringExtra("displayType"));

        activity.findViewById(R.id.iv_take_photo).performClick();
        tapInDialog(R.id.tv_video);
        Uri video = answerCamera(activity, MediaStore.ACTION_VIDEO_CAPTURE);
        // The video is stored under the external video content Uri.
        assertTrue(video.toString().startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString()));
        // The video list fills asynchronously, so the markers are counted only after it holds the
        // video.
        Backend.waitUntil(() -> DataUtil.videoList.size() == 1);
        assertEquals(2, markers(activity).size());
        tap(activity, markers(activity).get(1));
        drain(activity);
        long now = SystemClock.uptimeMillis();
        // The video view answers a touch rather than a click, so a raw ACTION_DOWN at (5, 5) is
        // dispatched.
        map(activity).findViewById(R.id.vv_play).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPreviewLocalActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getParcelableExtra("video"));
    }

    @Test
    public void scansTheSignInCode() {
        prepare(backend, WALK);
        HomeCheckRiverActivity activity = startPatrol("灞河 — 灞桥段");
        // The scanner returns this property's value; with the property cleared, the scan fails.
        System.setProperty("capture.result", "灞河灞桥段-01");
        scan(activity);
        assertEquals("扫描结果：=灞河灞桥段-01", ShadowToast.getTextOfLatestToast());
        System.clearProperty("capture.result");
        scan(activity);
        assertEquals("扫描结果：=扫描失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stopsOnlyAValidPatrol() {
        prepare(backend, WALK);
        HomeCheckRiverActivity activity = startPatrol("灞河 — 灞桥段");
        Store.Patrol p = lastPatrol();
        Backend.waitUntil(() -> track(p) == 1);
        // With only the start point the patrol is not valid: a message says to keep patrolling and
        // the patrol stays open.
        stop(activity);
        Backend.waitUntil(() -> shown(activity, "此次巡河未达到有效巡河标准,需继续巡河"));
        assertFalse(p.ended);
        // The patrol goes on: the next fixes still reach the server.
        nextFix();
        Backend.waitUntil(() -> track(p) == 3);
        stop(activity);
        Backend.waitUntil(() -> shown(activity, "结束巡河"));
        // The screen closes a second after the message.
        Backend.waitUntil(() -> {
            // Fixes keep being delivered while the screen waits its second before closing.
            nextFix();
            return activity.isFinishing();
        });
        // Ending marks the patrol ended and records its end address.
        assertTrue(p.ended);
        assertEquals("西安市灞桥区世博大道8号", p.endAddress);
    }

    private static void stop(HomeCheckRiverActivity activity) {
        // Opens the more menu and taps stop in the dialog it shows.
        activity.findViewById(R.id.iv_fab_more).performClick();
        tapInDialog(R.id.tv_stop_checking);
    }

    /** Scans with the stand-in scanner and hands its answer back to the patrol screen. */
    private static void scan(HomeCheckRiverActivity activity) {
        activity.findViewById(R.id.iv_fab_more).performClick();
        tapInDialog(R.id.tv_scan_sign);
        // The scan is started for a result. The scanner is built from that intent, and its result
        // code and intent are fed back as the framework would.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity capture = Robolectric.buildActivity(CaptureActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
    }

    /**
     * Pops every queued started intent so the next read sees only new ones.
     */
    private static void drain(Activity activity) {
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
    }

    private Store.Patrol lastPatrol() {
        synchronized (backend.store()) {
            // The last patrol added, which the latest start created.
            return backend.store().patrols.get(backend.store().patrols.size() - 1);
        }
    }

    private int track(Store.Patrol p) {
        synchronized (backend.store()) {
            // Read under the lock because the server thread appends to the track.
            return p.track.size();
        }
    }

    private static Polyline lastLine(HomeCheckRiverActivity activity) {
        Polyline line = null;
        // Keeps the last Polyline in overlay order, or null if there is none.
        for (Overlay o : overlays(activity)) if (o instanceof Polyline) line = (Polyline) o;
        return line;
    }

    /**
     * Copies a track point's position and time into a new item with a one-file list, or a null
     * list when file is null.
     */
    private static Store.Item item(Store.Item at, String file) {
        Store.Item i = new Store.Item();
        i.lat = at.lat;
        i.lon = at.lon;
        i.date = at.date;
        i.file = file == null ? null : new ArrayList<>(Arrays.asList(file));
        return i;
    }

    /**
     * A report at that point with a fixed place name, type, severity, person and empty remark.
     */
    private static Store.Item report(Store.Item at, String problemType, String file) {
        Store.Item i = item(at, file);
        i.locName = "西安市灞桥区世博大道8号";
        i.problemType = problemType;
        i.incidentType = "一般";
        i.people = "张河长";
        i.remark = "";
        return i;
    }
}
