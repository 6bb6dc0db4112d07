/*
 * Drives the office screen under Robolectric with the test backend rule. After logging in, it
 * waits for the problem list to load and checks the first row's fields. It then follows the row's
 * three actions in turn: handling opens the accept screen with the problem id, navigation goes
 * through the map-app chooser dialog, and a photo tap opens the gallery viewer. Started intents
 * are read from the activity's shadow queue, where each getNextStartedActivity call removes the
 * oldest one, so the order of actions and reads matters.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfficeActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Returns the bound view of the row at this adapter position. findViewHolderForAdapterPosition
     * gives null for a row that is not laid out, so this only works for rows on screen.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps 导航 on the row and then one of the two map apps in the dialog. */
    private static void navigate(OfficeActivity office, View row, int app) {
        row.findViewById(R.id.tv_navigat).performClick();
        Dialog choose = ShadowDialog.getLatestDialog();
        // Both labels are checked so that tv_select1 and tv_select2 can be passed as the app
        // choice, with the first meaning the Amap option and the second the Baidu one.
        assertEquals("高德地图", ((TextView) choose.findViewById(R.id.tv_select1)).getText().toString());
        assertEquals("百度地图", ((TextView) choose.findViewById(R.id.tv_select2)).getText().toString());
        choose.findViewById(app).performClick();
    }

    @Test
    public void listsOpenProblemsNavigatesAndShowsPhotos() {
        // Logging in comes before setup, because the screen's list request is made while it
        // starts.
        backend.loginAs("13800000001");
        ActivityController<OfficeActivity> controller = Robolectric.buildActivity(OfficeActivity.class).setup();
        OfficeActivity office = controller.get();
        RecyclerView list = office.findViewById(R.id.recyclerview);
        // The adapter appears only once the list has loaded, so waiting for it covers the whole
        // first load; two open problems are expected.
        Backend.waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("河道垃圾", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        // A left offset of 0 means the title starts at the row's left edge, with nothing laid out
        // before it.
        assertEquals(0, row.findViewById(R.id.tv_title).getLeft());
        assertEquals("紧急", ((TextView) row.findViewById(R.id.tv_statu)).getText().toString());
        assertEquals("灞桥区灞河东路", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("河岸堆积大量生活垃圾", ((TextView) row.findViewById(R.id.tv_description)).getText().toString());

        row.findViewById(R.id.tv_handle).performClick();
        // The tap may start its activity only after work off the main thread, so the test waits
        // until an intent is queued before taking it.
        Backend.waitUntil(() -> shadowOf(office).peekNextStartedActivity() != null);
        Intent handle = shadowOf(office).getNextStartedActivity();
        assertEquals(AcceptQuestionActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals("1", handle.getStringExtra("problemId"));

        // No map package is installed yet, so the first choice only shows a toast and starts
        // nothing. Registering the Baidu package afterwards makes the second choice start a route
        // intent aimed at that package.
        navigate(office, row, R.id.tv_select1);
        assertEquals("尚未安装高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        navigate(office, row, R.id.tv_select2);
        Intent route = shadowOf(office).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // The destination parameter has the form latlng:lat,lon|name:address. Only prefixes of the
        // converted numbers are compared, since they carry more digits.
        String destination = Uri.parse(route.getDataString()).getQueryParameter("destination");
        // the problem's WGS-84 point (34.3032, 109.0705) in Baidu's BD-09
        assertTrue(destination, destination.startsWith("latlng:34.308") && destination.contains(",109.082")
                && destination.endsWith("|name:灞桥区灞河东路"));

        GridView photos = row.findViewById(R.id.gridView);
        assertEquals(2, photos.getAdapter().getCount());
        // Position 1 is the second photo. The gallery receives the whole list, and the viewer's
        // title reads 2 / 2, so the tapped position reaches the viewer as its starting page.
        photos.performItemClick(null, 1, 1);
        Intent gallery = shadowOf(office).getNextStartedActivity();
        assertEquals(GalleryViewActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(Arrays.asList("/file/problem/1.png", "/file/patrol/2.png"), gallery.getStringArrayListExtra("imageList"));
        GalleryViewActivity viewer = Robolectric.buildActivity(GalleryViewActivity.class, gallery).setup().get();
        assertEquals("2 / 2", ((TextView) viewer.findViewById(R.id.titlebar_title)).getText().toString());
        controller.destroy();
    }
}
