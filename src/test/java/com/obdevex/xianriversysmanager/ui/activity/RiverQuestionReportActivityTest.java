/*
 * Tests the problem-report form. The first test opens it for a running patrol, fills and sends it
 * with one photo, checks the records saved in the store, then hands the activity result back to
 * the patrol screen and checks the new marker's bubble. The second test opens the form directly
 * with extras and checks that submitting names the first missing choice, in order, without sending
 * anything. It also checks that the add-photo button disappears after three photos. The helpers
 * wait 1100 ms of real time before taps and use idle() to advance the main looper's clock.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import stubserver.Store;

import static com.obdevex.xianriversysmanager.ui.activity.PatrolSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RiverQuestionReportActivityTest {
    @Rule
    public Backend backend = new Backend();

    @After
    public void tearDown() {
        System.clearProperty("baidu.location.path");
    }

    @Test
    public void reportsAProblemWithAPhotoDuringThePatrol() throws Exception {
        prepare(backend, WALK);
        HomeCheckRiverActivity patrolScreen = startPatrol("灞河 — 灞桥段");
        Store.Patrol p;
        synchronized (backend.store()) {
            // The patrol just started is the last one in the store, and it is kept for the checks
            // after submitting.
            p = backend.store().patrols.get(backend.store().patrols.size() - 1);
        }
        patrolScreen.findViewById(R.id.iv_question_report).performClick();
        // Kept so the form's result can be handed back to the patrol screen at the end.
        ShadowActivity.IntentForResult open = shadowOf(patrolScreen).getNextStartedActivityForResult();
        RiverQuestionReportActivity report = Robolectric.buildActivity(RiverQuestionReportActivity.class, open.intent).setup().get();
        // The solve-mode row becomes visible only once the form has loaded, so it marks the form
        // as ready.
        Backend.waitUntil(() -> report.findViewById(R.id.ll_solve).getVisibility() == View.VISIBLE);
        assertEquals("西安市灞桥区世博大道8号", ((TextView) report.findViewById(R.id.tv_location)).getText().toString());

        choose(report, R.id.tv_matter, "紧急");
        choose(report, R.id.radio_Group, "河道垃圾");
        ((EditText) report.findViewById(R.id.et_descri)).setText("岸边堆放建筑垃圾");
        report.findViewById(R.id.tv_solve_mode).performClick();
        pick("上报河长办");
        tapInDialog(R.id.tv_next);
        assertEquals("上报河长办", ((TextView) report.findViewById(R.id.tv_solve_mode)).getText().toString());
        addPhoto(report);
        // The photo opens in the preview.
        ((ViewGroup) report.findViewById(R.id.image_container)).getChildAt(0).findViewById(R.id.image).performClick();
        Intent preview = shadowOf(report).getNextStartedActivity();
        assertTrue(Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get() != null);
        // Real time must pass after the last tap, or the form ignores the submit tap.
        Thread.sleep(1100);
        report.findViewById(R.id.btn_apply).performClick();
        Backend.waitUntil(() -> shown(report, "问题上报成功"));

        synchronized (backend.store()) {
            assertEquals(1, p.reports.size());
            Store.Item r = p.reports.get(0);
            assertEquals("河道垃圾", r.problemType);
            assertEquals("紧急", r.incidentType);
            assertEquals("岸边堆放建筑垃圾", r.remark);
            assertEquals("西安市灞桥区世博大道8号", r.locName);
            // The person recorded is the river chief from the store's data, not anything typed on
            // the form.
            assertEquals("张河长", r.people);
            assertEquals(1, r.file.size());
            Store.Problem problem = backend.store().problems.get(backend.store().problems.size() - 1);
            assertEquals("2", problem.handleType);
            assertEquals("灞河", problem.courseName);
        }
        // Advancing the clock one second lets the form's delayed finish run.
        idle(1000);
        assertTrue(report.isFinishing());
        // Back on the patrol map the report is a marker whose bubble shows it with its photo.
        shadowOf(patrolScreen).receiveResult(open.intent, shadowOf(report).getResultCode(), shadowOf(report).getResultIntent());
        assertEquals(1, markers(patrolScreen).size());
        tap(patrolScreen, markers(patrolScreen).get(0));
        assertTrue(hasText(map(patrolScreen), "问题: 河道垃圾"));
        assertEquals(View.VISIBLE, map(patrolScreen).findViewById(R.id.iv_play).getVisibility());
    }

    @Test
    public void checksTheFormInOrderAndTakesAtMostThreePhotos() throws Exception {
        prepare(backend, WALK);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RiverQuestionReportActivity.class)
                .putExtra("Address", "西安市灞桥区世博大道8号").putExtra("XRiverId", "1")
                .putExtra("Location", new String[]{"34.3000", "109.0700"});
        RiverQuestionReportActivity report = Robolectric.buildActivity(RiverQuestionReportActivity.class, intent).setup().get();
        Backend.waitUntil(() -> report.findViewById(R.id.ll_solve).getVisibility() == View.VISIBLE);
        // The problem count is taken first so the test can show that no failed submit created a
        // record.
        int problems = backend.store().problems.size();

        // Each submit names the first missing field: urgency, then problem type, then solve mode.
        apply(report);
        assertTrue(shown(report, "请选择紧急程度"));
        choose(report, R.id.tv_matter, "一般");
        apply(report);
        assertTrue(shown(report, "请选择问题类型"));
        choose(report, R.id.radio_Group, "污水排放");
        apply(report);
        assertTrue(shown(report, "请选择解决方式"));
        // Gives any request that was sent by mistake time to reach the store before the count is
        // compared.
        Thread.sleep(300);
        assertEquals(problems, backend.store().problems.size());

        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, report.findViewById(R.id.iv_addImage).getVisibility());
            addPhoto(report);
        }
        // After three photos the add button is hidden, so no fourth photo can be added.
        assertEquals(View.GONE, report.findViewById(R.id.iv_addImage).getVisibility());
    }

    private static void apply(Activity report) throws InterruptedException {
        Thread.sleep(1100);
        report.findViewById(R.id.btn_apply).performClick();
    }

    /** Adds a photo through the camera (the form ignores taps less than a second apart). */
    private static void addPhoto(Activity report) throws InterruptedException {
        Thread.sleep(1100);
        report.findViewById(R.id.iv_addImage).performClick();
        tapInDialog(R.id.tv_select2);
        answerCamera(report, MediaStore.ACTION_IMAGE_CAPTURE);
        // Advances the looper clock so the captured photo is added before the caller checks the
        // form.
        idle(1000);
    }

    /** Checks the radio button with this text in the group. */
    private static void choose(Activity activity, int group, String text) {
        // Every child is cast to TextView, so the group must hold only text-based children; if no
        // text matches, an AssertionError is thrown.
        ViewGroup g = activity.findViewById(group);
        for (int i = 0; i < g.getChildCount(); i++) {
            if (((TextView) g.getChildAt(i)).getText().toString().equals(text)) {
                g.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }

    /**
     * Moves Robolectric's main-looper clock forward by the given time and runs the tasks due in
     * that window; it does not sleep.
     */
    private static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
