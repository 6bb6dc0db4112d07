package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.util.DataUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.robolectric.Shadows.shadowOf;

/** What a user and the device do on the patrol screens, for the tests of those screens. */
final class PatrolSteps {
    /** A walk beside the 灞河 (BD-09), each step some 35 m. */
    static final String WALK = "34.3000,109.0700;34.3003,109.0702;34.3006,109.0704;34.3009,109.0706;34.3012,109.0708";

    private PatrolSteps() {
    }

    /** Logs in as the head of 灞河 and 浐河, grants the screen's permissions and sets the walk. */
    static void prepare(Backend backend, String walk) {
        backend.loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        System.setProperty("baidu.location.path", walk);
        DataUtil.imageList.clear();
        DataUtil.videoList.clear();
        DataUtil.reportList.clear();
        HomeCheckRiverActivity.latlonData = null;
    }

    /** Opens the patrol screen, picks the river and reach, and waits until the patrol has started. */
    static HomeCheckRiverActivity startPatrol(String option) {
        HomeCheckRiverActivity activity = Robolectric.buildActivity(HomeCheckRiverActivity.class).setup().get();
        Backend.waitUntil(PatrolSteps::pickerShown);
        pick(option);
        Backend.waitUntil(() -> shown(activity, "开始巡河"));
        return activity;
    }

    /** Whether the latest dialog is a list (the river picker) and shows. */
    static boolean pickerShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), ListView.class) != null;
    }

    /** Taps the row of the open list dialog (a picker) that shows this label. */
    static void pick(String label) {
        ListView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getCount(); i++) {
            if (label.equals(String.valueOf(list.getItemAtPosition(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /** Taps a view of the latest dialog. */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.getWindow().getDecorView().findViewById(id).performClick();
    }

    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** A finger put on the view and moved off it, as one scrolling the grid under it does. */
    static void dragAcross(View v) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 1, v.getHeight() + 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 1, v.getHeight() + 100, 0));
    }

    /** A finger's tap (down, then up on the same spot) on the first video cell of the grid that holds no focus. */
    static void tapUnfocusedVideo(View tab) {
        GridView grid = find(tab, GridView.class);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View video = grid.getChildAt(i).findViewById(R.id.vv_play);
            if (video.isFocused()) continue;
            video.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
            video.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 1, 1, 0));
            shadowOf(Looper.getMainLooper()).idle();
            return;
        }
        throw new AssertionError("no video cell without focus");
    }

    /** Whether the activity's window shows this text (snackbars included). */
    static boolean shown(Activity activity, String text) {
        return hasText(activity.getWindow().getDecorView(), text);
    }

    static boolean hasText(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Advances the clock one scan span of a patrol, so the walker gives its next fix. */
    static void nextFix() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
    }

    static MapView map(HomeCheckRiverActivity activity) {
        return activity.findViewById(R.id.bmapView);
    }

    @SuppressWarnings("unchecked")
    static List<Overlay> overlays(HomeCheckRiverActivity activity) {
        return (List<Overlay>) Backend.field(map(activity).getMap(), "overlays");
    }

    static List<Marker> markers(HomeCheckRiverActivity activity) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : overlays(activity)) if (o instanceof Marker) markers.add((Marker) o);
        return markers;
    }

    /** Taps a marker as the map would, which opens its bubble on the map view. */
    static void tap(HomeCheckRiverActivity activity, Marker marker) {
        ((BaiduMap.OnMarkerClickListener) Backend.field(map(activity).getMap(), "onMarkerClickListener")).onMarkerClick(marker);
    }


    /**
     * Acts as the camera app for the activity's open capture request: a picture (a PNG the test
     * makes) is written to the output Uri, and the activity gets RESULT_OK. Returns that Uri.
     */
    static Uri answerCamera(Activity activity, String expectedAction) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (!expectedAction.equals(request.intent.getAction())) {
            throw new AssertionError("started " + request.intent);
        }
        Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = picture();
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(output, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        return output;
    }

    private static File picture() {
        try {
            File file = File.createTempFile("camera", ".png");
            file.deleteOnExit();
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", file);
            return file;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
