/*
 * Checks the forgotten-password screen opened from the login screen's link. A good run requests a
 * code and enters it with the new password twice; the reset stores the password, and the login
 * screen it returns to is filled with the phone and new password and logs in. Bad input must send
 * nothing to the server. The form helpers come from ModifyPassActivityTest, and user looks a user
 * up in the Backend store by phone.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

import static com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivityTest.click;
import static com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivityTest.fillPasswords;
import static com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivityTest.refuses;
import static com.obdevex.xianriversysmanager.ui.activity.ModifyPassActivityTest.requestCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ForgetPassActivityTest {
    @Rule
    public Backend backend = new Backend();

    /** The double-click guard (a static in ComUtils) outlives the test: let it expire for the next one. */
    @After
    public void letTheClickGuardExpire() throws InterruptedException {
        Thread.sleep(1001);
    }

    /** Opens the screen from the login screen's "forgotten password" link. */
    private ForgetPassActivity open() {
        // Built without an intent, as the app's own launch would be.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_pass).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPassActivity.class, intent).setup().get();
    }

    /**
     * Scans the store under its lock and fails the test, naming the phone, when no user has it.
     */
    private Store.User user(String phone) {
        synchronized (backend.store()) {
            for (Store.User user : backend.store().users) {
                if (user.phone.equals(phone)) {
                    return user;
                }
            }
        }
        throw new AssertionError(phone);
    }

    @Test
    public void resetsThePasswordAndLogsInWithTheNewOne() {
        ForgetPassActivity activity = open();
        assertEquals("找回密码", ((TextView) activity.findViewById(R.id.default_title)).getText().toString());
        // The code requestCode returns is the one typed into the form.
        String code = requestCode(backend, activity, "13800000003");
        fillPasswords(activity, code, "newpass77", "newpass77");
        click(activity, R.id.bt_modify);
        // The screen closes once the server accepts the reset.
        Backend.waitUntil(activity::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        synchronized (backend.store()) {
            assertEquals("newpass77", user("13800000003").password);
        }

        // The return to login is started after the screen finishes, so it is polled for.
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // jump_page marks the reset; with it the login screen is pre-filled with the phone and the
        // new password, as the next assertions check.
        assertEquals("forgetPass", back.getStringExtra("jump_page"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, back).setup().get();
        assertEquals("13800000003", ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("newpass77", ((TextView) login.findViewById(R.id.et_password)).getText().toString());
        click(login, R.id.btn_login);
        Backend.waitUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusesBadInputAndSendsNothing() {
        ForgetPassActivity activity = open();
        // Each pair is a phone input and the message it must raise: empty, a letter in it, and
        // only ten digits.
        String[][] phones = {{"", "请输入手机号"}, {"1380000000a", "手机号格式不正确"}, {"1380000000", "手机号必须是11个字符"}};
        // Each row is code, password, confirmation and the expected message, one rule per row. The
        // heart character trips the emoji check, the Han character the Chinese check, and the 18
        // characters fall outside 6 to 16.
        String[][] forms = {
                {"", "newpass77", "newpass77", "验证码不能为空"},
                {"123456", "newpass77", "", "请输入密码"},
                {"123456", "new\u2764pass", "new\u2764pass", "密码中不能含有表情"},
                {"123456", "newpass77", "新pass77", "密码中不能含有汉字"},
                {"123456", "newpass77newpass77", "newpass77newpass77", "密码长度必须是6~16位数"},
                {"123456", "newpass77", "newpass78", "两次密码不一致"}};
        refuses(activity, phones, "13800000003", forms);
        synchronized (backend.store()) {
            // No code was issued and the password stayed as seeded, so none of the refused inputs
            // reached the server.
            assertTrue(backend.store().codes.isEmpty());
            assertEquals("654321", user("13800000003").password);
        }
    }
}
