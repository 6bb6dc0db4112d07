/*
 * Checks the push-notice dialog that screens show, reached in three ways: a local "push_notice"
 * broadcast drained on the main looper, a real login through LoginActivity, and a problem uploaded
 * to the Backend rule's server that pushes a notice to the logged-in user. The dialog's negative
 * button either starts AcceptQuestionActivity with the notice's problem id or only closes the
 * dialog, depending on the notice type. The tests read ids and channel ids from the Backend store
 * to know what the dialog and the started intent must carry.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Button;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.util.PreferenceUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The push notice dialog every screen shows (BaseActivity). */
@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * JUnit makes a new test instance, and so a new Backend, for each test; its store holds the
     * users, problems and notices the assertions read.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Sends the notice as JSON in the "extra_notice" extra, built by plain concatenation, so
     * values must not hold quotes or backslashes. Idling the main looper lets the receiver show
     * its dialog, and the message check makes sure the latest dialog is this notice's before it is
     * returned.
     */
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

        // msgType "2" is a problem notice: its negative button reads 去处理 and must open problem
        // "4".
        AlertDialog problem = push("2", "4", "您有新的问题待处理:污水排放(雁塔区皂河西路)");
        Button handle = problem.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("去处理", handle.getText().toString());
        handle.performClick();
        // The click starts the screen asynchronously, so poll; peek leaves the intent in the queue
        // for the get below.
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertFalse(problem.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AcceptQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("problemId"));

        // msgType "1" with an empty problem id is an information notice: its button reads 知悉 and
        // starts nothing.
        AlertDialog info = push("1", "", "河长制工作会议将于周五下午召开");
        Button know = info.getButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("知悉", know.getText().toString());
        know.performClick();
        // Runs the dismissal the click posted before checking that the dialog is gone and nothing
        // was started.
        ShadowLooper.idleMainLooper();
        assertFalse(info.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /**
     * Logs user 1 in through the real login screen, built from start so it sees what the launcher
     * or a notification passed. Once login finishes, MainActivity is built from the intent login
     * started.
     */
    private static MainActivity logIn(Intent start) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, start).setup().get();
        LoginActivityTest.login(login, "13800000001", "123456");
        Backend.waitUntil(login::isFinishing);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Pushes arrive from the server on another thread and an older dialog may still be the latest,
     * so this polls until the latest dialog carries exactly this message.
     */
    private static AlertDialog dialogShowing(String content) {
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && content.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void startsAScreenByItsClassWithoutOptions() {
        AgreeStateMentActivity activity = Robolectric.buildActivity(AgreeStateMentActivity.class).setup().get();
        // A null second argument must still start an intent naming the given class.
        activity.startActivity(LoginActivity.class, null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushServiceBringsTheNoticesOfTheLoggedInUser() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app registers for pushes at start-up and stores a channel id; waiting for it lets
        // the login carry it, and the next assertion checks the server recorded it for the user.
        Backend.waitUntil(() -> !PreferenceUtils.getString(app, "channelId").isEmpty());
        MainActivity main = logIn(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        assertEquals(PreferenceUtils.getString(app, "channelId"), backend.store().users.get(0).channelId);

        // 王巡查 reports a problem on 灞河, whose head is the logged-in 张河长
        HttpURLConnection report = (HttpURLConnection) new URL("http://127.0.0.1:" + System.getProperty("http.proxyPort")
                + "/app/masses/ProblemUpload").openConnection();
        // Posts a form-encoded problem upload straight to the Backend server, at the port the
        // tests expose through the http.proxyPort property.
        report.setDoOutput(true);
        try (OutputStream out = report.getOutputStream()) {
            out.write("userId=3&courseName=灞河&problemType=河道垃圾&locName=灞桥区灞河东路".getBytes(UTF_8));
        }
        assertEquals(200, report.getResponseCode());
        String content = "您有新的问题待处理:河道垃圾(灞桥区灞河东路)";
        AlertDialog dialog = dialogShowing(content);
        // The upload appends its problem last in the store, so that id is the one the dialog's
        // button must pass on.
        String problemId = backend.store().problems.get(backend.store().problems.size() - 1).problemId;
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Backend.waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent handle = shadowOf(main).getNextStartedActivity();
        assertEquals(AcceptQuestionActivity.class.getName(), handle.getComponent().getClassName());
        assertEquals(problemId, handle.getStringExtra("problemId"));

        // its notification, tapped, starts the app again, which shows the notice once logged in
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Fires the first notification's content intent as a tap would; the application then
        // starts LoginActivity.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), start.getComponent().getClassName());
        // Forgets earlier dialogs so dialogShowing below can only match one shown after this
        // second login.
        ShadowAlertDialog.reset();
        logIn(start);
        dialogShowing(content);
    }
}
