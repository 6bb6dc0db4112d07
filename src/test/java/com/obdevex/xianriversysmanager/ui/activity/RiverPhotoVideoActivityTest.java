/*
 * Tests the patrol media screen reached from a marker bubble on the patrol screen. resumeWithMedia
 * puts an open patrol with photos, a report and two videos into the store, then waits until the
 * patrol screen shows five markers. more() taps one marker, clears any started activities and
 * follows "查看更多", so each media screen is built from that bubble's intent. Fragments are looked up
 * by type to check which tab is shown, which rows it lists and what a tap starts. The second test
 * ends that patrol, starts a new one and checks that the old media is gone.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildReport;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentRiverChildVideo;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import stubserver.Store;

import static com.obdevex.xianriversysmanager.ui.activity.PatrolSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiverPhotoVideoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * System properties last across tests in the same JVM, so this one is cleared after each test.
     */
    @After
    public void tearDown() {
        System.clearProperty("baidu.location.path");
    }

    @Test
    public void showsThePatrolsPhotosReportsAndVideos() {
        HomeCheckRiverActivity patrolScreen = resumeWithMedia();

        // A photo marker's "查看更多" opens the photos of the patrol.
        RiverPhotoVideoActivity media = more(patrolScreen, 1);
        GridView photos = find(fragment(media, FragmentRiverChildPhoto.class).getView(), GridView.class);
        // Both stored photos are listed.
        assertEquals(2, photos.getCount());
        // Tapping the first cell's picture opens the preview, marked as a network image and
        // holding the full address.
        photos.getChildAt(0).findViewById(R.id.iv_bg_pic).performClick();
        Intent preview = shadowOf(media).getNextStartedActivity();
        assertEquals("net", preview.getStringExtra("image_type"));
        assertEquals("http://203.0.113.10:9907/file/patrol/1.png", preview.getStringExtra("image"));

        media.findViewById(R.id.rb_video).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(fragment(media, FragmentRiverChildVideo.class).isHidden());
        // The video tab lists the two stored videos.
        assertEquals(2, find(fragment(media, FragmentRiverChildVideo.class).getView(), GridView.class).getCount());

        // A report marker's "查看更多" opens the reports.
        media = more(patrolScreen, 0);
        assertFalse(fragment(media, FragmentRiverChildReport.class).isHidden());
        assertTrue(fragment(media, FragmentRiverChildPhoto.class).isHidden());
        assertTrue(hasText(fragment(media, FragmentRiverChildReport.class).getView(), "水面漂浮物"));

        // a finger scrolling over a video opens nothing; one tap on a video that holds no focus opens it
        media.findViewById(R.id.rb_video).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        VideoView video = find(fragment(media, FragmentRiverChildVideo.class).getView(), VideoView.class);
        // A drag over the video must start nothing; the regex on the later tap accepts either
        // stored video.
        dragAcross(video);
        assertNull(shadowOf(media).getNextStartedActivity());
        tapUnfocusedVideo(fragment(media, FragmentRiverChildVideo.class).getView());
        assertTrue(shadowOf(media).getNextStartedActivity().getStringExtra("video").matches("http://203.0.113.10:9907/file/patrol/[34].mp4"));

        // A restored screen holds each tab once, and a switch leaves one of them shown.
        RiverPhotoVideoActivity restored = Robolectric.buildActivity(RiverPhotoVideoActivity.class, media.getIntent())
                .setup().recreate().get();
        restored.findViewById(R.id.rb_video).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int tabs = 0, shown = 0;
        for (Fragment f : restored.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.fragment_container) {
                tabs++;
                shown += f.isHidden() ? 0 : 1;
            }
        }
        assertEquals(3, tabs);
        assertEquals(1, shown);
    }

    @Test
    public void aNewPatrolShowsNoneOfTheLastPatrolsMedia() {
        HomeCheckRiverActivity last = resumeWithMedia();
        // Ends the first patrol from the overflow menu and waits for the end message before a new
        // patrol begins.
        last.findViewById(R.id.iv_fab_more).performClick();
        tapInDialog(R.id.tv_stop_checking);
        Backend.waitUntil(() -> shown(last, "结束巡河"));
        HomeCheckRiverActivity next = startPatrol("灞河 — 灞桥段");
        next.findViewById(R.id.iv_take_photo).performClick();
        tapInDialog(R.id.tv_photo);
        answerCamera(next, MediaStore.ACTION_IMAGE_CAPTURE);
        RiverPhotoVideoActivity media = more(next, 0);
        // Only the single camera photo of the new patrol is listed, none of the previous patrol's
        // two photos.
        assertEquals(1, find(fragment(media, FragmentRiverChildPhoto.class).getView(), GridView.class).getCount());
    }

    /** Opens the patrol screen on an unfinished patrol (3 track points) with photos, a report and two videos. */
    private HomeCheckRiverActivity resumeWithMedia() {
        prepare(backend, WALK);
        synchronized (backend.store()) {
            Store.Patrol p = new Store.Patrol();
            p.cruiseId = "900";
            p.userId = "1";
            p.courseName = "灞河";
            // Track points carry a null file list, so they add points to the trail but no markers.
            for (int i = 0; i < 3; i++) p.track.add(item(null));
            p.images.add(item("/file/patrol/1.png"));
            p.images.add(item("/file/patrol/2.png"));
            Store.Item report = item("/file/problem/1.png");
            report.problemType = "水面漂浮物";
            report.incidentType = "一般";
            report.locName = "西安市灞桥区世博大道8号";
            p.reports.add(report);
            p.videos.add(item("/file/patrol/3.mp4"));
            p.videos.add(item("/file/patrol/4.mp4"));
            backend.store().patrols.add(p);
        }
        HomeCheckRiverActivity patrolScreen = Robolectric.buildActivity(HomeCheckRiverActivity.class).setup().get();
        // Two photos, one report and two videos make the five markers; track points are not
        // counted.
        Backend.waitUntil(() -> markers(patrolScreen).size() == 5);
        return patrolScreen;
    }

    /**
     * Taps the given marker, then opens the media screen from that marker's bubble.
     */
    private static RiverPhotoVideoActivity more(HomeCheckRiverActivity patrolScreen, int marker) {
        tap(patrolScreen, markers(patrolScreen).get(marker));
        // Drains every intent the tap may have queued, so the next intent read is the one from
        // "查看更多".
        while (shadowOf(patrolScreen).getNextStartedActivity() != null) {
        }
        map(patrolScreen).findViewById(R.id.tv_check_more).performClick();
        Intent intent = shadowOf(patrolScreen).getNextStartedActivity();
        RiverPhotoVideoActivity media = Robolectric.buildActivity(RiverPhotoVideoActivity.class, intent).setup().get();
        // Runs pending fragment transactions so the tabs exist before the caller inspects them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return media;
    }

    /**
     * Returns the first fragment of the type; a missing one throws an AssertionError instead of
     * returning null.
     */
    private static <T extends Fragment> T fragment(RiverPhotoVideoActivity media, Class<T> type) {
        for (Fragment f : media.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Every item gets the same coordinates and timestamp; a null path gives a null list (used for
     * track points), and any other path gives a one-element list that can still be changed.
     */
    private static Store.Item item(String file) {
        Store.Item i = new Store.Item();
        i.lat = "34.2941";
        i.lon = "109.0635";
        i.date = "2024-05-21 09:00:00";
        i.file = file == null ? null : new ArrayList<>(Arrays.asList(file));
        return i;
    }
}
