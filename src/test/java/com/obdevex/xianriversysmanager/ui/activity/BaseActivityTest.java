package com.obdevex.xianriversysmanager.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.obdevex.xianriversysmanager.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The push notice dialog every screen shows (BaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    @Rule
    public Backend backend = new Backend();

    private static AlertDialog push(String msgType, String problemId, String content) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("push_notice").putExtra("extra_notice",
                "{\"msgType\":\"" + msgType + "\",\"problemId\":\"" + problemId + "\",\"content\":\"" + content + "\"}"));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(content, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void pushNoticeOpensItsProblemOrOnlyCloses() {
        backend.loginAs("13800000002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog problem = push("2", "4", "您有新的问题待处理:污水排放(雁塔区皂河西路)");
        Button handle = problem.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("去处理", handle.getText().toString());
        handle.performClick();
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(problem.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AcceptQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("problemId"));

        AlertDialog info = push("1", "", "河长制工作会议将于周五下午召开");
        Button know = info.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("知悉", know.getText().toString());
        know.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(info.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
