/*
 * Drives the screen for accepting and handling a problem against the stub back end. The screen is
 * opened from the office list or directly by problem id. The tests pick a solve mode in a dialog,
 * type a description, add camera photos fed with generated one-colour PNGs, and submit. After
 * submitting, the changed problem is read from the stub store, and each uploaded photo is
 * downloaded through the stub server to check its colour. The problem is then reopened to check
 * its read-only view. Taps go through forgetLastClick so that none is dropped, and every wait goes
 * through Backend.waitUntil.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AcceptQuestionActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** A tap a second after the last one (the screen drops taps that come sooner). */
    private static void tap(Activity activity, int id) {
        // Resetting the last tap time first means consecutive taps in one test are never dropped
        // by the app's guard against repeated clicks.
        Backend.forgetLastClick();
        activity.findViewById(id).performClick();
    }


    private AcceptQuestionActivity open(Intent intent) {
        AcceptQuestionActivity accept = Robolectric.buildActivity(AcceptQuestionActivity.class, intent).setup().get();
        // A non-empty title marks the problem's details as shown, so the screen counts as loaded.
        Backend.waitUntil(() -> ((TextView) accept.findViewById(R.id.tv_title)).length() > 0);
        return accept;
    }

    /**
     * Opening by id builds an explicit intent whose only extra is problemId.
     */
    private AcceptQuestionActivity open(String problemId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptQuestionActivity.class);
        return open(intent.putExtra("problemId", problemId));
    }

    /** Picks a solve mode in the picker, once the modes have arrived. */
    private static void pickMode(AcceptQuestionActivity accept, int position) {
        // The modes have arrived once the screen's cardItem field is set, so the picker is not
        // opened before then.
        Backend.waitUntil(() -> Backend.field(accept, "cardItem") != null);
        tap(accept, R.id.tv_solve_mode);
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView modes = findList(picker.getWindow().getDecorView());
        // Selects the row at this position, with the same number as its id and no row view. The
        // dialog's next button then confirms the choice.
        modes.performItemClick(null, position, position);
        picker.findViewById(R.id.tv_next).performClick();
    }

    /**
     * Depth-first search for the first ListView under the view. It returns null when the tree has
     * none.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView l = findList(((ViewGroup) view).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }

    /** Adds a photo with the camera: the test answers the camera's request with a picture of one colour. */
    private static void takePhoto(AcceptQuestionActivity accept, int rgb) throws Exception {
        tap(accept, R.id.tv_addImage);
        // The second option of the add-image dialog is the camera, as the action checked on the
        // started intent shows.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select2).performClick();
        Intent camera = shadowOf(accept).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera is asked to write to the URI in EXTRA_OUTPUT. Registering a stream for that
        // URI lets the app read the generated PNG when it handles the result.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // A 40 by 30 image with every pixel the same RGB value. For example, 0x43A047 gives red
        // 0x43, green 0xA0 and blue 0x47.
        BufferedImage picture = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[40 * 30];
        Arrays.fill(pixels, rgb);
        picture.setRGB(0, 0, 40, 30, pixels, 0, 40);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", png);
        shadowOf(accept.getContentResolver()).registerInputStreamSupplier(output,
                () -> new ByteArrayInputStream(png.toByteArray()));
        // The result comes back as RESULT_OK with no data intent, so the picture is only available
        // through the output URI registered above.
        shadowOf(accept).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /**
     * Reads the stub store under its lock, since the stub server changes the store from its own
     * threads.
     */
    private Store.Problem problem(String id) {
        synchronized (backend.store()) {
            for (Store.Problem p : backend.store().problems) {
                if (p.problemId.equals(id)) {
                    return p;
                }
            }
        }
        throw new AssertionError("no problem " + id);
    }

    @Test
    @Config(instrumentedPackages = "com.obdevex.xianriversysmanager.util.BimpUtil") // its clock stands still: the photos converted in one loop share a millisecond
    public void handledProblemLeavesTheOfficeAndShowsReadOnlyWithTextAndPhoto() throws Exception {
        // Stores the seeded user's details as a log-in would, before any screen reads them.
        backend.loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<OfficeActivity> controller = Robolectric.buildActivity(OfficeActivity.class).setup();
        OfficeActivity office = controller.get();
        RecyclerView list = office.findViewById(R.id.recyclerview);
        Backend.waitUntil(() -> list.getAdapter() != null);
        // Tapping handle on the first office row starts this screen. The test waits until the
        // started intent is recorded, then builds the screen from it.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_handle).performClick();
        Backend.waitUntil(() -> shadowOf(office).peekNextStartedActivity() != null);

        AcceptQuestionActivity accept = open(shadowOf(office).getNextStartedActivity());
        assertEquals("河道垃圾", ((TextView) accept.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("接受问题", ((TextView) accept.findViewById(R.id.default_title)).getText().toString());
        // Position 1 of the mode list is shown as 上报河长办, and the server later stores it as
        // solveType "2".
        pickMode(accept, 1);
        assertEquals("上报河长办", ((TextView) accept.findViewById(R.id.tv_solve_mode)).getText().toString());
        ((TextView) accept.findViewById(R.id.et_solve_descri)).setText("已清理并通知环卫");
        // three different photos, converted for the upload in one loop, each keep their own file
        int[] colours = {0x43A047, 0xEF6C00, 0x1E88E5};
        for (int colour : colours) {
            takePhoto(accept, colour);
        }
        tap(accept, R.id.btn_apply);
        Backend.waitUntil(() -> Backend.shows(accept, "提交成功"));

        // Problem 1 is the row handled from the office list; submitting sets its state from "0" to
        // "1".
        Store.Problem handled = problem("1");
        assertEquals("1", handled.state);
        assertEquals("已清理并通知环卫", handled.handleMsg);
        assertEquals("2", handled.solveType);
        assertEquals(3, handled.handlePhotoPath.size());
        for (int i = 0; i < 3; i++) {
            // Stored photo paths are relative to the server, so each is fetched from the stub
            // server's port, which is the proxy port the Backend rule set.
            byte[] bytes = new OkHttpClient().newCall(new Request.Builder()
                    .url("http://127.0.0.1:" + System.getProperty("http.proxyPort") + handled.handlePhotoPath.get(i)).build()).execute().body().bytes();
            // Reads the centre pixel (20, 15) of the 40 by 30 picture. The same photo order is
            // assumed for the uploads as for the takes.
            int rgb = ImageIO.read(new ByteArrayInputStream(bytes)).getRGB(20, 15);
            // Shifts 0, 8 and 16 pick blue, green and red, each allowed to differ by up to 8. For
            // 0xEF6C00 the expected values are 0x00, 0x6C and 0xEF.
            for (int shift = 0; shift <= 16; shift += 8) {
                assertEquals(colours[i] >> shift & 0xFF, rgb >> shift & 0xFF, 8);
            }
        }
        // The office list, still alive, has dropped the handled problem and keeps the one other
        // row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("非法采砂", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_title)).getText().toString());
        // The office activity is destroyed before the problem is reopened on its own.
        controller.destroy();

        // Reopened by id after handling, the screen shows the stored result read-only: editable
        // part hidden, submit button not shown, and photos listed by their server paths.
        AcceptQuestionActivity again = open("1");
        assertEquals("解决问题", ((TextView) again.findViewById(R.id.default_title)).getText().toString());
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_non_editable).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.ll_editable).getVisibility());
        assertFalse(again.findViewById(R.id.btn_apply).isShown());
        assertEquals("已清理并通知环卫", ((TextView) again.findViewById(R.id.tv_solve_descri)).getText().toString());
        GridView photos = again.findViewById(R.id.solve_grid);
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(handled.handlePhotoPath.get(0), photos.getAdapter().getItem(0));
    }

    @Test
    public void anOpenProblemWithoutAModeRemarkStillLoadsTheModes() {
        backend.loginAs("13800000001");
        synchronized (backend.store()) {
            // Problem 4 loses its mode remark, and the screen must still load the modes and show
            // the mode row.
            problem("4").rhRemarks = null;
        }
        AcceptQuestionActivity accept = open("4");
        Backend.waitUntil(() -> Backend.field(accept, "cardItem") != null);
        assertEquals(View.VISIBLE, accept.findViewById(R.id.ll_solve).getVisibility());
    }

    @Test
    public void formAsksForAModeAndADescriptionAndTakesAtMostThreePhotos() throws Exception {
        backend.loginAs("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AcceptQuestionActivity accept = open("1");
        Backend.waitUntil(() -> Backend.field(accept, "cardItem") != null);
        // Submitting with no mode picked is refused with a message on the window, before the
        // description is checked.
        tap(accept, R.id.btn_apply);
        assertTrue(Backend.shows(accept, "请选择解决方式"));
        pickMode(accept, 0);
        assertEquals("自行解决", ((TextView) accept.findViewById(R.id.tv_solve_mode)).getText().toString());
        tap(accept, R.id.btn_apply);
        assertTrue(Backend.shows(accept, "解决问题描述不能为空"));

        View add = accept.findViewById(R.id.tv_addImage);
        // After three photos the add button is hidden; deleting one brings it back.
        for (int i = 0; i < 3; i++) {
            takePhoto(accept, 0);
        }
        assertEquals(View.GONE, add.getVisibility());
        ViewGroup images = accept.findViewById(R.id.image_solve_container);
        images.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals(View.VISIBLE, add.getVisibility());
        assertEquals(3, images.getChildCount());

        // a problem its reporter chose to solve alone has no mode to pick, only the description
        AcceptQuestionActivity alone = open("2");
        assertEquals(View.GONE, alone.findViewById(R.id.ll_solve).getVisibility());
        tap(alone, R.id.btn_apply);
        assertTrue(Backend.shows(alone, "解决问题描述不能为空"));
        // Both refused submits left the problems unchanged, still in state "0".
        assertEquals("0", problem("1").state);
        assertEquals("0", problem("2").state);
    }
}
