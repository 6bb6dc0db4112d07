/*
 * Checks the screen that lists photos and videos kept locally for patrols. Each test seeds
 * preferences through GsonTools under preImgList or preVideoList as a list of date groups, each
 * holding entries with a patrol id, a position and a file URI. It opens the screen through its
 * route, ticks checkboxes in a tab's grid, then uploads or deletes. The server accepts entries
 * whose patrol it knows and refuses those tagged 999. Accepted and deleted entries leave the
 * stored lists and refused ones stay. The checkbox helpers idle the main looper before walking a
 * tab's views, so redrawn grids are seen.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.VideoView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMineChildPhoto;
import com.obdevex.xianriversysmanager.ui.fragment.FragmentMineChildVideo;
import com.obdevex.xianriversysmanager.util.GsonTools;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyPhotoVideoActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** A photo kept by the patrol screen: a picture file and its entry (BD-09 position). */
    private static Map<String, Object> photo(String xRiverId, String name) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each entry gets a real 8x8 PNG in the cache directory named after name, so its URI ends
        // in /name.png, which uploadOneRefusedAndDelete checks.
        File file = new File(context.getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Map<String, Object> entry = new HashMap<>();
        entry.put("XRiverId", xRiverId);
        // Every entry gets the same fixed position.
        entry.put("Lat", "34.3106");
        entry.put("lon", "109.0863");
        entry.put("imgFile", Uri.fromFile(file).toString());
        return entry;
    }

    /**
     * Wraps the given photos, in order, as one date group under imgList.
     */
    private static Map<String, Object> group(String date, Map<String, Object>... photos) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> p : photos) list.add(p);
        Map<String, Object> group = new HashMap<>();
        group.put("date", date);
        group.put("imgList", list);
        return group;
    }

    /**
     * Depth-first, so boxes come out in layout order and index 0 is the first box in the grid.
     */
    private static void boxes(View root, List<CheckBox> out) {
        if (root instanceof CheckBox) out.add((CheckBox) root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) boxes(((ViewGroup) root).getChildAt(i), out);
        }
    }

    /**
     * Fails with the class name if no fragment of that type is attached; otherwise returns that
     * fragment's root view.
     */
    private static View tab(MyPhotoVideoActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getName());
    }

    private static List<CheckBox> photoBoxes(MyPhotoVideoActivity activity) {
        return boxes(activity, FragmentMineChildPhoto.class);
    }

    private static List<CheckBox> boxes(MyPhotoVideoActivity activity, Class<? extends Fragment> type) {
        // Runs pending main-looper work first so a grid redrawn after an upload or delete is what
        // gets walked.
        shadowOf(Looper.getMainLooper()).idle();
        List<CheckBox> out = new ArrayList<>();
        boxes(tab(activity, type), out);
        return out;
    }

    /** The same entries kept as the patrol screen keeps videos. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> asVideos(Map<String, Object> group) {
        // Changes the map in place: each entry's imgFile becomes videoFile and the list moves from
        // imgList to videoList, turning the same data into video entries.
        for (Object entry : (List<?>) group.get("imgList")) {
            ((Map<String, Object>) entry).put("videoFile", ((Map<String, Object>) entry).remove("imgFile"));
        }
        group.put("videoList", group.remove("imgList"));
        return group;
    }

    private static ArrayList<Map<String, Object>> kept() {
        // Returns null once nothing is stored, which the check after the last delete relies on.
        return GsonTools.getGsonList(RuntimeEnvironment.getApplication(), "preImgList");
    }

    @Test
    public void uploadsTheTwoSelectedPhotosAndDeletesTheRest() throws Exception {
        backend.loginAs("13800000001");
        // recordPatrol returns the new patrol's id, so entries carrying it are accepted on upload.
        String id = RiverNotesActivityTest.recordPatrol("1", "灞河东路", "纺织城",
                new double[][]{{34.30, 109.07}, {34.31, 109.08}, {34.32, 109.09}});
        ArrayList<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group("2024-06-01", photo(id, "a")));
        // Three photos in two groups: a alone in the first, then b and c.
        groups.add(group("2024-06-02", photo(id, "b"), photo(id, "c")));
        GsonTools.addGsonList(RuntimeEnvironment.getApplication(), groups, "preImgList");

        MyPhotoVideoActivity activity = RiverNotesActivityTest.open("/app/MyPhotoVideoActivity", MyPhotoVideoActivity.class);
        View photos = tab(activity, FragmentMineChildPhoto.class);
        List<CheckBox> boxes = photoBoxes(activity);
        assertEquals(3, boxes.size());
        assertEquals(View.GONE, photos.findViewById(R.id.ll_up_or_del).getVisibility());
        // In layout order these are a and b, the only entry of the first group and the first of
        // the second.
        boxes.get(0).performClick();
        boxes.get(1).performClick();
        // The upload and delete bar appears only once something is ticked.
        assertEquals(View.VISIBLE, photos.findViewById(R.id.ll_up_or_del).getVisibility());
        photos.findViewById(R.id.tv_upload).performClick();
        Backend.waitUntil(() -> Backend.shows(activity, "图片上传成功:2个"));

        synchronized (backend.store()) {
            for (Store.Patrol p : backend.store().patrols) {
                // Both uploaded photos must land on this patrol.
                if (p.cruiseId.equals(id)) assertEquals(2, p.images.size());
            }
        }
        // With a and b gone, the first group is dropped and the second keeps only c.
        assertEquals(1, kept().size());
        assertEquals("2024-06-02", kept().get(0).get("date"));
        assertEquals(1, ((List<?>) kept().get(0).get("imgList")).size());

        boxes = photoBoxes(activity);
        assertEquals(1, boxes.size());
        boxes.get(0).performClick();
        photos.findViewById(R.id.tv_delete).performClick();
        // Deleting the last entry removes the stored list entirely, and the tab shows its empty
        // text.
        assertNull(kept());
        assertEquals("暂无图片", ((TextView) photos.findViewById(R.id.tv_info)).getText().toString());
    }

    /**
     * On a tab with the refused x, a and b, whose rows are as wide as the list: ticks x and a and
     * uploads, then ticks b and deletes, then deletes x, the last.
     */
    private static void uploadOneRefusedAndDelete(MyPhotoVideoActivity activity, Class<? extends Fragment> type,
                                                  String uploaded, String store, String list, String file) throws Exception {
        View tab = tab(activity, type);
        boxes(activity, type).get(0).performClick();
        RecyclerView rows = tab.findViewById(R.id.recyclerview);
        // A row must fill the list's width.
        assertEquals(rows.getWidth(), rows.getChildAt(0).getWidth());
        boxes(activity, type).get(1).performClick();
        // Clears the app's double-click guard so the upload click that follows the ticks is not
        // ignored.
        Backend.forgetLastClick();
        tab.findViewById(R.id.tv_upload).performClick();
        // x is refused and a accepted, so the message reports one upload.
        Backend.waitUntil(() -> Backend.shows(activity, uploaded));
        // the grid is drawn again with nothing ticked; only b, ticked now, is deleted
        List<CheckBox> boxes = boxes(activity, type);
        // x and b remain, and x, though ticked before the upload, is now unticked.
        assertEquals(2, boxes.size());
        assertFalse(boxes.get(0).isChecked());
        boxes.get(1).performClick();
        tab.findViewById(R.id.tv_delete).performClick();
        // The first stored group must keep only x.
        List<?> left = (List<?>) GsonTools.<Map<String, Object>>getGsonList(RuntimeEnvironment.getApplication(), store).get(0).get(list);
        assertEquals(1, left.size());
        assertTrue(((Map<?, ?>) left.get(0)).get(file).toString().endsWith("/x.png"));
        // when the last goes, the empty text alone shows
        boxes(activity, type).get(0).performClick();
        tab.findViewById(R.id.tv_delete).performClick();
        // Deleting x leaves no boxes.
        assertEquals(0, boxes(activity, type).size());
    }

    @Test
    public void afterAPartlyRefusedUploadWhatIsDeletedIsWhatShowsTicked() throws Exception {
        backend.loginAs("13800000001");
        String id = RiverNotesActivityTest.recordPatrol("1", "灞河东路", "纺织城",
                new double[][]{{34.30, 109.07}, {34.31, 109.08}, {34.32, 109.09}});
        ArrayList<Map<String, Object>> photos = new ArrayList<>();
        // x carries 999, a patrol id the server refuses.
        photos.add(group("2024-06-01", photo("999", "x"), photo(id, "a"), photo(id, "b")));
        GsonTools.addGsonList(RuntimeEnvironment.getApplication(), photos, "preImgList");
        ArrayList<Map<String, Object>> videos = new ArrayList<>();
        videos.add(asVideos(group("2024-06-01", photo("999", "x"), photo(id, "a"), photo(id, "b"))));
        GsonTools.addGsonList(RuntimeEnvironment.getApplication(), videos, "preVideoList");

        MyPhotoVideoActivity activity = RiverNotesActivityTest.open("/app/MyPhotoVideoActivity", MyPhotoVideoActivity.class);
        uploadOneRefusedAndDelete(activity, FragmentMineChildPhoto.class, "图片上传成功:1个", "preImgList", "imgList", "imgFile");
        // The same entries, stored as videos, are checked on the video tab after the photo tab.
        activity.findViewById(R.id.rb_video).performClick();
        // a finger scrolling over a video opens nothing
        shadowOf(Looper.getMainLooper()).idle();
        // A drag over a video must start no activity.
        PatrolSteps.dragAcross(PatrolSteps.find(tab(activity, FragmentMineChildVideo.class), VideoView.class));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // one tap on a video that holds no focus opens its preview
        PatrolSteps.tapUnfocusedVideo(tab(activity, FragmentMineChildVideo.class));
        assertEquals(VideoPreviewLocalActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // back from the preview, the screen resumes and lays out again
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        uploadOneRefusedAndDelete(activity, FragmentMineChildVideo.class, "视频上传成功:1个", "preVideoList", "videoList", "videoFile");
    }

    @Test
    public void aRefusedUploadKeepsThePhotoAndTheVideoTabIsEmpty() throws Exception {
        backend.loginAs("13800000001");
        ArrayList<Map<String, Object>> groups = new ArrayList<>();
        groups.add(group("2024-06-01", photo("999", "x")));
        GsonTools.addGsonList(RuntimeEnvironment.getApplication(), groups, "preImgList");

        MyPhotoVideoActivity activity = RiverNotesActivityTest.open("/app/MyPhotoVideoActivity", MyPhotoVideoActivity.class);
        photoBoxes(activity).get(0).performClick();
        tab(activity, FragmentMineChildPhoto.class).findViewById(R.id.tv_upload).performClick();
        // The only entry is refused, so the failure text shows and both the stored group and its
        // box stay.
        Backend.waitUntil(() -> Backend.shows(activity, "图片上传失败"));
        assertEquals(1, kept().size());
        assertEquals(1, photoBoxes(activity).size());

        activity.findViewById(R.id.rb_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View videos = tab(activity, FragmentMineChildVideo.class);
        // Nothing was stored under preVideoList, so the video tab shows its empty text.
        assertTrue(videos.isShown());
        assertEquals("暂无视频", ((TextView) videos.findViewById(R.id.tv_info)).getText().toString());
    }
}
