/*
 * Checks the full-screen image viewer under Robolectric with native graphics, against the server
 * that the Backend rule provides. The test opens the viewer on the second of two image URLs and
 * checks that the page counter follows the pager. It then long-presses the shown picture, picks
 * save in the dialog that opens, and checks the JPEG written to emulated external storage. Storage
 * is mounted and the write permission granted first, because the save step needs both.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageActivityTest {
    /**
     * Backend is a JUnit rule, so its setup and teardown wrap the test in this class.
     */
    @Rule
    public Backend backend = new Backend();

    /** The PhotoView of the page the pager shows. */
    private static ImageView shown(ViewPager pager) {
        // The pager keeps several pages attached at once, so child position says nothing about
        // which page is current. Each PhotoView carries a tag, keyed by the pager's id, holding
        // its page index, and the view whose tag equals getCurrentItem() is the one shown.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView photo = pager.getChildAt(i).findViewById(R.id.photoView);
            if ((int) photo.getTag(pager.getId()) == pager.getCurrentItem()) {
                return photo;
            }
        }
        // Reached when no attached page carries the current index.
        return null;
    }

    @Test
    public void pagesThroughTheImagesAndSavesTheLongPressedOne() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As the article detail sends them when its second image is tapped.
        String[] images = {"http://203.0.113.10:9907/file/news/1.png", "http://203.0.113.10:9907/file/news/3.png"};
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageActivity.class)
                .putExtra("current_image", images[1]).putExtra("imageList", images);
        ImageActivity activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager);
        TextView order = activity.findViewById(R.id.photo_order_tv);
        // The intent names the second URL as current, so the viewer opens on index 1 and reads
        // 2/2; paging to index 0 must update the counter to 1/2.
        assertEquals("2/2", order.getText().toString());
        pager.setCurrentItem(0);
        assertEquals("1/2", order.getText().toString());

        // The long press is only useful once the picture has loaded, so this polls until the shown
        // page has a drawable.
        Backend.waitUntil(() -> shown(pager).getDrawable() != null);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, with no UP, so the touch stays held.
        shown(pager).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 40, 40, 0));
        // Advancing the main looper a full second lets the long-press timeout fire and the save
        // dialog open.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_save).performClick();

        Backend.waitUntil(() -> Backend.shows(activity, "图片保存成功!"));
        // The save goes into this folder under external storage, and exactly one file must be
        // there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "KnowWater/ShuiYuntianPic").listFiles();
        assertEquals(1, saved.length);
        // The name is 14 digits followed by .jpg.
        assertTrue(saved[0].getName().matches("\\d{14}\\.jpg"));
        BufferedImage image = ImageIO.read(saved[0]);
        // Samples the centre pixel as packed RGB: red is bits 16 to 23, green 8 to 15, blue 0 to
        // 7, and each is compared with a tolerance of 10.
        int pixel = image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
        // news/1.png is a plain 1E88E5 square (Glide's RGB565 and the JPEG shift each channel a bit).
        assertEquals(0x1E, (pixel >> 16) & 0xFF, 10);
        assertEquals(0x88, (pixel >> 8) & 0xFF, 10);
        assertEquals(0xE5, pixel & 0xFF, 10);
    }
}
