/*
 * Checks the change-password screen, opened through its route. The first test requests an SMS code
 * for the logged-in phone, sees a wrong code refused, then changes the password with the right
 * one. It then checks the store, the saved digest, that the screen closes, and that only the new
 * password logs in. The second test feeds bad phones and bad forms, checks each warning in the top
 * bar, and checks that no dialog opens, no code is sent and the password stays. Every click waits
 * out the app's one-second double-click guard, and @After waits once more so the next test starts
 * clear.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.Store;
import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ModifyPassActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The double-click guard (a static in ComUtils) outlives the test: let it expire for the next one. */
    @After
    public void letTheClickGuardExpire() throws InterruptedException {
        Thread.sleep(1001);
    }

    /** Opens the screen by its route, as the Mine tab's grid does. */
    private ModifyPassActivity open() {
        // Routing starts the screen's intent on the application; the test takes that intent and
        // builds the activity from it.
        ARouter.getInstance().build("/app/ModifyPassActivity").navigation();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(ModifyPassActivity.class, intent).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Clicks after the app's one-second guard against double clicks has passed. */
    static void click(Activity activity, int id) {
        try {
            Thread.sleep(1001);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        activity.findViewById(id).performClick();
    }

    /** The text of the newest bar (TSnackbar) across the top of the screen. */
    public static String snack(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The bar is added as the last child of the content view. If that child is not a TextView,
        // for example when no bar has shown yet, the method returns null.
        Object last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof TextView ? ((TextView) last).getText().toString() : null;
    }

    /** The code the "SMS" to this phone carries (the stub keeps the codes it sends). */
    static String smsCode(Backend backend, String phone) {
        // Reads the server's codes while holding the store's monitor, as the other store reads in
        // these tests do. It returns the first code sent to this phone, or null when none was
        // sent.
        synchronized (backend.store()) {
            for (Store.Code code : backend.store().codes.values()) {
                if (code.phone.equals(phone)) {
                    return code.code;
                }
            }
        }
        return null;
    }

    /** Asks for the code and waits for the countdown on the button; returns the code sent. */
    static String requestCode(Backend backend, Activity activity, String phone) {
        type(activity, R.id.userphone_editText, phone);
        click(activity, R.id.bt_forget_code);
        TextView button = activity.findViewById(R.id.bt_forget_code);
        // The button disables itself once the countdown starts, and its first label reads 300
        // seconds.
        Backend.waitUntil(() -> !button.isEnabled());
        assertEquals("300秒", button.getText().toString());
        return smsCode(backend, phone);
    }

    /**
     * Each phone refused with its warning by the code button; then, with a good phone, each form
     * (code, password, again) refused with its warning, and no dialog shown.
     */
    static void refuses(Activity activity, String[][] phones, String phone, String[][] forms) {
        // Counts the dialogs shown so far, so that a dialog opened by any refused input makes the
        // final check fail.
        int dialogs = ShadowDialog.getShownDialogs().size();
        // Each row is {phone, expected warning}, and each must be refused before any code is sent.
        for (String[] c : phones) {
            type(activity, R.id.userphone_editText, c[0]);
            click(activity, R.id.bt_forget_code);
            assertEquals(c[1], snack(activity));
        }
        type(activity, R.id.userphone_editText, phone);
        // Each row is {code, password, again, expected warning}, checked with the valid phone left
        // in place.
        for (String[] c : forms) {
            fillPasswords(activity, c[0], c[1], c[2]);
            click(activity, R.id.bt_modify);
            assertEquals(c[3], snack(activity));
        }
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    static void fillPasswords(Activity activity, String code, String password, String again) {
        type(activity, R.id.verif_code_editText, code);
        type(activity, R.id.password_editText, password);
        type(activity, R.id.password_editText_sec, again);
    }

    @Test
    public void changesThePasswordWithTheSmsCodeAndOnlyTheNewOneLogsIn() {
        // loginAs returns the server's user record; its password starts as 123456, which the check
        // at 302 relies on.
        Store.User user = backend.loginAs("13800000001");
        ModifyPassActivity activity = open();
        assertEquals("修改密码", ((TextView) activity.findViewById(R.id.default_title)).getText().toString());
        String code = requestCode(backend, activity, "13800000001");

        // Picks a code that surely differs from the one sent: 111111 if the sent code is 000000,
        // otherwise 000000.
        fillPasswords(activity, code.equals("000000") ? "111111" : "000000", "river2024", "river2024");
        click(activity, R.id.bt_modify);
        Backend.waitUntil(() -> "验证码错误".equals(snack(activity)));
        // The refused code must leave the stored password unchanged.
        assertEquals("123456", user.password);

        type(activity, R.id.verif_code_editText, code);
        click(activity, R.id.bt_modify);
        Backend.waitUntil(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        synchronized (backend.store()) {
            assertEquals("river2024", user.password);
        }
        assertEquals(ComUtils.passwordDigest("13800000001", "river2024"), PreferenceUtils.getString(activity, "password"));
        // The screen finishes after a delay; idling one second of main-looper time lets that
        // happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());

        // A fresh login screen must refuse the old password and accept the new one.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "123456");
        click(login, R.id.btn_login);
        Backend.waitUntil(() -> "用户名或密码错误".equals(snack(login)));
        assertFalse(login.isFinishing());
        type(login, R.id.et_password, "river2024");
        click(login, R.id.btn_login);
        Backend.waitUntil(login::isFinishing);
    }

    @Test
    public void refusesBadInputAndSendsNothing() {
        Store.User user = backend.loginAs("13800000001");
        ModifyPassActivity activity = open();
        // The second phone has 11 digits but fails the format check; the third has only 10 digits.
        String[][] phones = {{"", "请输入手机号"}, {"12800000001", "手机号格式不正确"}, {"1380000000", "手机号必须是11个字符"}};
        // In the sixth row the password has 9 characters and the confirmation 18, yet the length
        // warning is expected rather than the mismatch one. So the confirmation's length is
        // checked before the two are compared. The last row reuses the current password.
        String[][] forms = {
                {"", "river2024", "river2024", "验证码不能为空"},
                {"123456", "", "river2024", "请输入密码"},
                {"123456", "river\uD83D\uDE001", "river\uD83D\uDE001", "密码中不能含有表情"},
                {"123456", "river河2024", "river河2024", "密码中不能含有汉字"},
                {"123456", "riv24", "riv24", "密码长度必须是6~16位数"},
                {"123456", "river2024", "river2024river2024", "密码长度必须是6~16位数"},
                {"123456", "river2024", "river2025", "两次密码不一致"},
                {"123456", "123456", "123456", "新密码与旧密码不能相同"}};
        refuses(activity, phones, "13800000001", forms);
        synchronized (backend.store()) {
            // No code may exist, since every phone was refused and no form reached the server.
            assertTrue(backend.store().codes.isEmpty());
            assertEquals("123456", user.password);
        }
    }
}
