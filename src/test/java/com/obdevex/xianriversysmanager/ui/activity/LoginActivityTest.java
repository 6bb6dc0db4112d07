/*
 * Checks the login screen against the Backend rule. A valid phone and password finish the screen,
 * start the main screen and store the user's fields and a password digest in preferences. Empty,
 * malformed and short input, and a wrong password, each show their own warning and leave userId
 * empty. Phone and password passed as intent extras are filled into the fields. The login() helper
 * is package-visible so other tests here can reuse it.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Builds the screen from the package's launch intent, the same intent a home-screen start
     * uses.
     */
    private LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    static void login(LoginActivity activity, String phone, String password) throws InterruptedException {
        // 1100 ms clears the one-second guard with some margin. Without the wait, a second call
        // made soon after the first would be dropped and the next check would still see the
        // earlier warning.
        Thread.sleep(1100); // the login button ignores a click within a second of the last one
        ((TextView) activity.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logsInAndOpensTheMainScreen() throws InterruptedException {
        LoginActivity activity = launch();
        login(activity, "13800000001", "123456");
        // Login needs a server round trip, so the test polls until the screen finishes instead of
        // checking at once.
        Backend.waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PreferenceUtils.getString(activity, "userId"));
        assertEquals("张河长", PreferenceUtils.getString(activity, "name"));
        assertEquals("灞桥区", PreferenceUtils.getString(activity, "office"));
        assertEquals("区级河长", PreferenceUtils.getString(activity, "role"));
        // Preferences keep a digest of phone and password, not the password itself.
        assertEquals(ComUtils.passwordDigest("13800000001", "123456"), PreferenceUtils.getString(activity, "password"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The main screen's tab group must hold five children.
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.rg_tab)).getChildCount());
    }

    @Test
    public void refusesBadInputAndWrongPasswords() throws InterruptedException {
        LoginActivity activity = launch();
        // These three cases are checked right after the click with no wait, so they are refused
        // before any request is sent.
        login(activity, "", "123456");
        assertTrue(Backend.shows(activity, "请输入手机号"));
        login(activity, "12345678901", "123456");
        assertTrue(Backend.shows(activity, "手机号格式不正确"));
        login(activity, "13800000001", "12345");
        assertTrue(Backend.shows(activity, "密码长度必须是6~16位数"));

        login(activity, "13800000001", "654321");
        // The wrong password is only refused by the server, so this waits; the screen stays open
        // and userId remains empty.
        Backend.waitUntil(() -> Backend.shows(activity, "用户名或密码错误"));
        assertFalse(activity.isFinishing());
        assertEquals("", PreferenceUtils.getString(activity, "userId"));
    }

    @Test
    public void fillsInThePhoneAndPasswordItIsCalledWith() {
        // The jump_page extra comes with phone and password extras, and the two fields must show
        // them unchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("jump_page", "forgetPass").putExtra("phone", "13800000002").putExtra("password", "abcdef");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        assertEquals("13800000002", ((TextView) activity.findViewById(R.id.et_phone)).getText().toString());
        assertEquals("abcdef", ((TextView) activity.findViewById(R.id.et_password)).getText().toString());
    }
}
