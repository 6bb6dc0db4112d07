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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public Backend backend = new Backend();

    private LoginActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    private void login(LoginActivity activity, String phone, String password) {
        ((TextView) activity.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void logsInAndOpensTheMainScreen() {
        LoginActivity activity = launch();
        login(activity, "13800000001", "123456");
        Backend.waitUntil(activity::isFinishing);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", PreferenceUtils.getString(activity, "userId"));
        assertEquals("张河长", PreferenceUtils.getString(activity, "name"));
        assertEquals("灞桥区", PreferenceUtils.getString(activity, "office"));
        assertEquals("区级河长", PreferenceUtils.getString(activity, "role"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(5, ((android.view.ViewGroup) main.findViewById(R.id.rg_tab)).getChildCount());
    }
}
