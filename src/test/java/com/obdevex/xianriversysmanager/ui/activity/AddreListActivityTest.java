/*
 * Tests the contact list screen, opened through its ARouter route, against contacts from the stub
 * server. The contacts are grouped under letter headers by pinyin initial. A side index bar jumps
 * to a letter, and a contact is called through a confirm dialog that is gated by the CALL_PHONE
 * permission. Rows are read by binding each position into a fresh view holder, so rows off screen
 * are checked as well. Started intents are read from the shadows to see whether a call was placed.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h400dp")
public class AddreListActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * The test's Application, where the Backend rule points ARouter, so routes navigated without a
     * context start from here.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the screen by its route, as the Mine grid does, and waits for the contacts. */
    private AddreListActivity open() {
        // Navigating without a context starts the activity from the Application, so the intent is
        // taken from the application's shadow.
        ARouter.getInstance().build("/app/AddreListActivity").navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        AddreListActivity activity = Robolectric.buildActivity(AddreListActivity.class, intent).setup().get();
        Backend.waitUntil(() -> list(activity).getAdapter() != null);
        // An extra idle runs what the adapter's arrival posted to the main looper before the test
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** What row i shows: its letter, or name, number and river. */
    private static String row(RecyclerView list, int i) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder of the row's view type is created and bound for this position, which also works
        // for rows off screen. Header rows are a plain TextView.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(holder, i);
        View v = holder.itemView;
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        return text(v, R.id.tv_addr_name) + " " + text(v, R.id.tv_tel) + " " + text(v, R.id.tv_river);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the contact at list position i and answers 拨打 in the dialog it opens. */
    private static void callFromRow(AddreListActivity activity, int i, String number) {
        ((LinearLayoutManager) list(activity).getLayoutManager()).findViewByPosition(i).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(number, text(dialog.getWindow().getDecorView(), R.id.tv_Message));
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** The number of the call started since the last look, or null (other started screens are skipped). */
    private static String placedCall(ShadowActivity shadow) {
        // Started intents are consumed in order until the first ACTION_CALL. Any later ones are
        // left for the next look.
        for (Intent i; (i = shadow.getNextStartedActivity()) != null; ) {
            if (Intent.ACTION_CALL.equals(i.getAction())) return i.getDataString();
        }
        return null;
    }

    @Test
    public void showsContactsUnderLettersJumpsToALetterAndCalls() {
        AddreListActivity activity = open();
        RecyclerView list = list(activity);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(row(list, i));
        // Pinyin initials: 李 L, 王 W, 张/赵 Z; one letter's contacts keep the server's order.
        assertEquals(Arrays.asList("A", "Anna Li 13900000005 浐河", "B", "Brian Zhou 13900000006 皂河",
                "L", "李河长 13800000002 皂河", "W", "王巡查 13800000003 灞河",
                "Z", "张河长 13800000001 灞河", "赵工程师 13900000004 浐河"), rows);

        // A tap on W in the side bar (letters A B L W Z) shows it and scrolls the W group to the top.
        View bar = activity.findViewById(R.id.indexbar);
        assertTrue(list.getRight() <= bar.getLeft());
        // With the five letters A B L W Z the bar is split into five equal bands. 3.5/5 of its
        // height is the middle of the fourth band, which is W.
        float y = bar.getHeight() * 3.5f / 5;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals("W", text(activity.getWindow().getDecorView(), R.id.tv_toast));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // W's header is adapter position 6, with A, Anna Li, B, Brian Zhou, L and 李河长 before it,
        // so it becomes the first visible row.
        assertEquals(6, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        assertEquals("W", ((TextView) activity.findViewById(R.id.tv_index)).getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        // Position 7 is 王巡查, the only contact under W.
        callFromRow(activity, 7, "13800000003");
        assertEquals("tel:13800000003", placedCall(shadowOf(activity)));
    }

    @Test
    public void anEmptyNameGoesUnderHashAndACharacterWithoutAnInitialIsSkipped() {
        // Two contacts are appended under the store's lock. One is named 刘䶮, with name length 2,
        // id "92" and number 13900000002. The other has an empty name, id "90" and number
        // 13900000000.
        synchronized (backend.store()) {
            for (String name : new String[]{"刘䶮", ""}) {
                Store.Contact c = new Store.Contact();
                c.id = "9" + name.length();
                c.name = name;
                c.TEL = "1390000000" + name.length();
                c.river = "灞河";
                backend.store().contacts.add(c);
            }
        }
        RecyclerView list = list(open());
        // The empty name sorts first, under #, and is shown as 未知.
        assertEquals("#", row(list, 0));
        assertEquals("未知 13900000000 灞河", row(list, 1));
        // L is now at 6, after #, the empty contact, A, Anna Li, B and Brian Zhou. 刘䶮 is at 8,
        // after 李河长, because contacts under one letter keep the server's order and it was appended
        // last.
        assertEquals("L", row(list, 6));
        assertEquals("刘䶮 13900000002 灞河", row(list, 8));
    }

    @Test
    public void withoutThePermissionAsksAndCallsOnlyWhenGranted() {
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        AddreListActivity activity = open();
        ShadowActivity shadow = shadowOf(activity);

        // 取消 closes the dialog and asks nothing.
        ((LinearLayoutManager) list(activity).getLayoutManager()).findViewByPosition(1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling the dialog requests no permission.
        assertNull(shadow.getLastRequestedPermission());

        callFromRow(activity, 1, "13900000005");
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The screen asks for CALL_PHONE with request code 200 and places no call while the answer
        // is pending.
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        assertNull(placedCall(shadow));

        // The recorded request is answered by hand. A denial shows the tel_permission toast and
        // places no call.
        activity.onRequestPermissionsResult(200, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.tel_permission), ShadowToast.getTextOfLatestToast());
        assertNull(placedCall(shadow));

        // The permission is granted in the shadow before the granted result is delivered, so the
        // permission state matches the answer the screen receives.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.onRequestPermissionsResult(200, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:13900000005", placedCall(shadow));
    }
}
