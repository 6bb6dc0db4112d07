/*
 * Robolectric tests for the 我的 tab of the main screen, run against the stub store behind the
 * Backend rule. They cover the logged-in user's profile and avatar, the six-cell function grid and
 * its offline guard, and the log-out dialog on success, cancel and refusal. Each test logs a user
 * in first, then opens the tab through openMine, which picks the tab and runs 100 ms of looper
 * time. Network replies and Glide loads are awaited with Backend.waitUntil, and the test changes
 * store entries only while holding the store's monitor.
 */
package com.obdevex.xianriversysmanager.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.ui.activity.AddreListActivity;
import com.obdevex.xianriversysmanager.ui.activity.DailyLogActivity;
import com.obdevex.xianriversysmanager.ui.activity.LoginActivity;
import com.obdevex.xianriversysmanager.ui.activity.MainActivity;
import com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivity;
import com.obdevex.xianriversysmanager.ui.activity.MyPhotoVideoActivity;
import com.obdevex.xianriversysmanager.ui.activity.OfficeActivity;
import com.obdevex.xianriversysmanager.ui.activity.RiverNotesActivity;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;

import static com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivityTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FragmentMineTest {
    @Rule
    public Backend backend = new Backend();

    /** The main screen with its fifth tab (我的) picked. */
    private MainActivity openMine() {
        // setup() runs create, start and resume, so the tab's views exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // 100 ms of looper time lets the fragment switch run; the tests make any longer waits
        // themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return main;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The loaded picture of an image view, once Glide has put it there (else null). */
    private static Bitmap loaded(ImageView view) {
        Drawable d = view.getDrawable();
        // Glide's fade puts the loaded image in the last layer of the transition, so that layer is
        // the one unwrapped.
        if (d instanceof TransitionDrawable) {
            d = ((TransitionDrawable) d).getDrawable(((TransitionDrawable) d).getNumberOfLayers() - 1);
        }
        d = d == null ? null : d.getCurrent(); // Glide wraps it to square it
        // Any other drawable counts as not loaded yet, which keeps the waitUntil polling.
        return d instanceof GlideBitmapDrawable ? ((GlideBitmapDrawable) d).getBitmap() : null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheLoggedInUsersProfile() {
        // Phone 13800000002 is the seeded user whose name, area and post the asserts below expect.
        backend.loginAs("13800000002");
        MainActivity main = openMine();
        assertEquals("李河长", text(main, R.id.tv_user_name));
        assertEquals("负责区域:雁塔区", text(main, R.id.tv_area_name));
        assertEquals("职位:街道河长", text(main, R.id.tv_work_name));
        ImageView head = main.findViewById(R.id.iv_head);
        // The avatar arrives asynchronously, so the test polls until a bitmap is in the view.
        Backend.waitUntil(() -> loaded(head) != null);
        Bitmap avatar = loaded(head);
        // The stub's avatar/2.png is solid 1565C0 (Glide decodes to RGB_565, so near it).
        int pixel = avatar.getPixel(avatar.getWidth() / 2, avatar.getHeight() / 2);
        // A tolerance under 8 per channel absorbs RGB_565 rounding: red keeps 5 bits, so 0x15 can
        // come back as 0x10, which is off by 5.
        assertTrue(Math.abs(Color.red(pixel) - 0x15) < 8 && Math.abs(Color.green(pixel) - 0x65) < 8
                && Math.abs(Color.blue(pixel) - 0xC0) < 8);
    }

    @Test
    public void functionGridOpensItsSixScreensAndWarnsWhenOffline() throws InterruptedException {
        backend.loginAs("13800000001");
        MainActivity main = openMine();
        ViewGroup grid = main.findViewById(R.id.gridview);
        String[] names = {"河长办公", "河长日志", "我的照片", "巡河记录", "通讯录", "修改密码"};
        int[] icons = {R.drawable.icon_office, R.drawable.icon_diary, R.drawable.icon_camera,
                R.drawable.icon_river, R.drawable.icon_contact, R.drawable.icon_change_code};
        Class<?>[] screens = {OfficeActivity.class, DailyLogActivity.class, MyPhotoVideoActivity.class,
                RiverNotesActivity.class, AddreListActivity.class, ModifyPassActivity.class};
        // The grid holds exactly the six cells named above, in that order.
        assertEquals(6, grid.getChildCount());
        // Clearing drops activities started during setup, so each getNextStartedActivity in the
        // loop returns the screen its own cell started.
        shadowOf(main).clearNextStartedActivities();
        for (int i = 0; i < 6; i++) {
            ViewGroup cell = (ViewGroup) grid.getChildAt(i);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.tv_descp)).getText().toString());
            ImageView icon = cell.findViewById(R.id.imageview);
            // The icon is checked by the resource id the drawable was built from, not by its
            // pixels.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            cell.findViewById(R.id.ll_contain).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the app sees being offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Thread.sleep(1001); // a cell takes one tap a second
        // Tapping the office cell while offline shows the disconnect snackbar instead of starting
        // a screen.
        grid.getChildAt(0).findViewById(R.id.ll_contain).performClick();
        assertEquals(main.getString(R.string.net_disconnect), snack(main));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logsOutAndReturnsToLoginWithThePhone() {
        Store.User user = backend.loginAs("13800000001");
        // The channel id is saved after login completes asynchronously; the test waits for it so
        // it can later check that log-out keeps it.
        Backend.waitUntil(() -> !PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "channelId").isEmpty());
        String channelId = PreferenceUtils.getString(RuntimeEnvironment.getApplication(), "channelId");
        synchronized (backend.store()) {
            // Marks the user online in the store so the test can see log-out set the flag back to
            // false.
            user.online = true;
        }
        MainActivity main = openMine();
        main.findViewById(R.id.btn_out_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定注销登录?", ((TextView) dialog.findViewById(R.id.tv_Message)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The toast appears once the server accepts the log-out, and the dialog is closed by then.
        Backend.waitUntil(() -> "注销成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        synchronized (backend.store()) {
            assertFalse(user.online);
        }

        // Dropped so the wait below sees only the screen started by the log-out.
        shadowOf(main).clearNextStartedActivities();
        // One second of looper time runs the delayed jump to the login screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent back = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // The intent carries personal in its jump_page extra.
        assertEquals("personal", back.getStringExtra("jump_page"));
        assertTrue(main.isFinishing());
        // The user id and password are wiped on log-out, while the channel id stays as it was.
        assertEquals("", PreferenceUtils.getString(main, "userId"));
        assertEquals("", PreferenceUtils.getString(main, "password"));
        assertEquals(channelId, PreferenceUtils.getString(main, "channelId"));
        // Opening the login screen with that intent shows the phone number still filled in.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("13800000001", text(login, R.id.et_phone));
    }

    @Test
    public void cancelOrARefusedLogOutKeepsTheUserLoggedIn() {
        backend.loginAs("13800000001");
        MainActivity main = openMine();
        main.findViewById(R.id.btn_out_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel only closes the dialog.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());

        synchronized (backend.store()) {
            // Removing user id 1, the account behind phone 13800000001, makes the server refuse
            // the log-out.
            backend.store().users.removeIf(u -> u.userId.equals("1"));
        }
        main.findViewById(R.id.btn_out_login).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.btn_confirm).performClick();
        // The server's refusal message is shown as a snackbar.
        Backend.waitUntil(() -> "该用户不存在".equals(snack(main)));
        assertFalse(again.isShowing());
        // Waits as long as the successful path does, to show that no jump to login was scheduled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.isFinishing());
        // The stored user id remains, so the user is still logged in.
        assertEquals("1", PreferenceUtils.getString(main, "userId"));
    }
}
