/*
 * Exercises the problem-report form end to end under Robolectric with native graphics. A
 * media-store provider defined here serves camera and gallery pictures from PNG files, each
 * painted in a single colour. A fixed location path feeds the app its one fix, and taps go through
 * a helper that resets the app's double-tap guard. The first test fills the form from the main
 * screen, attaches three photos and submits, then queries the backend over HTTP to check the
 * stored fields, the escaped remarks and each uploaded photo's colour. The second test submits
 * incomplete forms, one gap at a time, and checks each message and that nothing new was stored.
 */
package com.obdevex.xianriversysmanager.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obdevex.xianriversysmanager.Backend;
import com.obdevex.xianriversysmanager.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import test.sinfotek.com.comment_lib.mylib.commonUtils.ComUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuestionReportActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void setUp() {
        // Sets one fixed point as the location path the app reads. tearDown clears it so that
        // later tests do not inherit it.
        System.setProperty("baidu.location.path", "34.3275,109.0630");
        // files is static and outlives a test, and its indices are the row ids. It is therefore
        // emptied before the provider is registered, so that a new run's ids start at 0.
        Photos.files.clear();
        // Registers Photos under the authority media, which is MediaStore's own authority. The
        // app's capture Uris and the external images Uri therefore resolve to this provider.
        Robolectric.setupContentProvider(Photos.class, "media");
    }

    @After
    public void tearDown() {
        System.clearProperty("baidu.location.path");
    }

    /**
     * A tap as a person makes it, more than a second after the last one: the app's guard against
     * double taps keeps the wall-clock time of the last accepted tap, which is set back here.
     */
    private static void click(View view) throws Exception {
        Backend.forgetLastClick();
        view.performClick();
        // Idling runs whatever the tap posted to the main looper before the caller inspects the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static QuestionReportActivity launch(Intent intent) {
        QuestionReportActivity a = Robolectric.buildActivity(QuestionReportActivity.class, intent).setup().get();
        // The form counts as ready once both the river and solve-mode rows are visible, since the
        // tests tap into both.
        Backend.waitUntil(() -> a.findViewById(R.id.ll_river).getVisibility() == View.VISIBLE
                && a.findViewById(R.id.ll_solve).getVisibility() == View.VISIBLE);
        return a;
    }

    /** The message of the bar shown last across the top of the screen. */
    private static String snack(Activity a) {
        ViewGroup content = a.findViewById(android.R.id.content);
        // Takes the last child of the content frame, which is where a bar added on top would sit.
        // Returns null when that child is not a TextView, as when no bar has been shown.
        View bar = content.getChildAt(content.getChildCount() - 1);
        return bar instanceof TextView ? ((TextView) bar).getText().toString() : null;
    }

    private static void check(Activity a, int group, int index) throws Exception {
        // Taps the radio button at this child index, so the group's change listener runs as it
        // would for a user.
        click(((RadioGroup) a.findViewById(group)).getChildAt(index));
    }

    /** Taps row {@code row} of the picker that opened last, and its button when it has one. */
    private static void pick(int row) {
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView list = findList(picker.getWindow().getDecorView());
        // The clicked view is null; the list's listener receives the row as both position and id.
        list.performItemClick(null, row, row);
        View next = picker.findViewById(R.id.tv_next);
        // Only some pickers have a next button; in a one-step list the item click alone makes the
        // choice.
        if (next != null) {
            next.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        // The loop condition also guards the cast. For a view that is not a ViewGroup, the loop
        // runs zero times and null is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The phone's media store as the camera and the form use it: each row is served from its picture file. */
    public static class Photos extends ContentProvider {
        /**
         * A Uri's id is its index in this list. insert appends an empty slot and returns that
         * index, and a test later puts the picture file into the slot.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        /**
         * For example, with two photos already stored, files has size 2, so the next insert
         * returns id 2.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { files.add(null); return ContentUris.withAppendedId(uri, files.size() - 1); }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Only the Uri's trailing id is used, so any Uri ending in a valid index opens that
            // file read-only.
            return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
        /**
         * No cursor is returned, so a caller finds no path column and has to read the picture
         * through openFile.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) { return null; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    }

    /** Takes a photo through the chooser; the test answers the camera with the picture in the file. */
    private static void takePhoto(QuestionReportActivity a, File picture) throws Exception {
        click(a.findViewById(R.id.iv_addImage));
        // In the chooser, tv_select2 starts the camera and tv_select1 the gallery (see pickPhoto).
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select2).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri came from the app's insert into Photos. Its id selects the slot, which is
        // filled before the result is delivered so that the app's read finds the file.
        Photos.files.set((int) ContentUris.parseId(output), picture);
        // The result carries no data intent, so the app can only find the picture through the
        // output Uri it created.
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, null);
    }

    /** Picks a picture in the gallery, whose provider gives no file path for it. */
    private static void pickPhoto(QuestionReportActivity a, File picture) throws Exception {
        click(a.findViewById(R.id.iv_addImage));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select1).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        Photos.files.add(picture);
        // The picked Uri is an external images Uri whose id is the new file's index. It resolves
        // to Photos because that provider holds the media authority.
        Uri picked = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Photos.files.size() - 1);
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static File picture(int rgb) throws Exception {
        // Every pixel gets the same colour, so a sample from anywhere in the picture, even after
        // scaling or re-encoding, shows which photo it is.
        BufferedImage img = new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 48; y++) {
                img.setRGB(x, y, rgb);
            }
        }
        File f = File.createTempFile("photo", ".png");
        f.deleteOnExit();
        ImageIO.write(img, "png", f);
        return f;
    }

    private static void assertColour(int rgb, int actual) {
        for (int shift = 0; shift <= 16; shift += 8) {
            // Compares the blue, green and red bytes in turn (shifts 0, 8 and 16), each within 8,
            // to allow for small changes from re-encoding; alpha is ignored. For example, 0x00897B
            // against 0x02867B passes: the blue bytes are equal, the green bytes differ by 3 and
            // the red bytes by 2.
            assertEquals(rgb >> shift & 0xFF, actual >> shift & 0xFF, 8);
        }
    }

    @Test
    public void aReportWithThreePhotosReachesTheRiverChiefsOfficeList() throws Exception {
        backend.loginAs("13800000001");
        // Granting these up front keeps the location, camera and storage steps from stopping at
        // runtime permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The report tab is selected first and then its button is tapped. The form's intent is
        // read from the application's queue rather than MainActivity's, because that is where it
        // is queued.
        main.findViewById(R.id.rb_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.iv_report).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        QuestionReportActivity a = launch(route);
        // The address shown is the one for the single fix set in setUp.
        assertEquals("西安市灞桥区世博大道8号", ((TextView) a.findViewById(R.id.tv_location)).getText().toString());

        // tv_matter is the urgency group: in the other test, checking it clears the urgency
        // message. radio_Group is the problem type; here option 1 and option 2 are stored as 紧急
        // and 污水排放.
        check(a, R.id.tv_matter, 1);
        check(a, R.id.radio_Group, 2);
        ((TextView) a.findViewById(R.id.et_descri)).setText("排污口有黑水流出\uD83D\uDE00");
        click(a.findViewById(R.id.tv_river_course));
        pick(1);
        assertEquals("灞河—浐灞段", ((TextView) a.findViewById(R.id.tv_river_course)).getText().toString());
        click(a.findViewById(R.id.tv_solve_mode));
        pick(1);
        assertEquals("上报河长办", ((TextView) a.findViewById(R.id.tv_solve_mode)).getText().toString());
        takePhoto(a, picture(0x00897B));
        takePhoto(a, picture(0xEF6C00));
        ViewGroup images = a.findViewById(R.id.image_container);
        // The container holds one child more than the number of photos attached: 3 after two
        // photos, and 4 after the gallery one.
        assertEquals(3, images.getChildCount());
        pickPhoto(a, picture(0x3949AB));
        assertEquals(4, images.getChildCount());

        // a thumbnail opens the picture full size
        click(images.getChildAt(0).findViewById(R.id.image));
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        ImageView shown = Robolectric.buildActivity(ImagePreviewActivity.class, preview).setup().get().findViewById(R.id.iv_preview);
        // Pixel (32, 24) is the centre of the 64x48 picture; the first thumbnail must show the
        // first camera photo's colour.
        assertColour(0x00897B, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(32, 24));

        click(a.findViewById(R.id.btn_apply));
        // Success shows up as the top bar's message. The screen finishes afterwards, and the 1000
        // ms idle lets that happen before the check.
        Backend.waitUntil(() -> "问题上报成功".equals(snack(a)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(a.isFinishing());

        // the office list of the head of 灞河 (user 1)
        OkHttpClient http = new OkHttpClient();
        // Reads the office list of user 1 straight from the backend; the new report is expected as
        // the first entry of data.data.
        String reply = http.newCall(new Request.Builder().url("http://203.0.113.10:9010/app/river/selectProblemAll")
                .post(new FormBody.Builder().add("userId", "1").add("pageNum", "1").build()).build())
                .execute().body().string();
        JsonObject first = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("污水排放", first.get("problemType").getAsString());
        assertEquals("紧急", first.get("incidentType").getAsString());
        assertEquals("西安市灞桥区世博大道8号", first.get("problemData").getAsString());
        String remarks = first.get("remarks").getAsString();
        // The emoji is stored escaped, and emojiRecovery turns the stored remarks back into the
        // text that was typed.
        assertFalse(remarks.contains("\uD83D\uDE00"));
        assertEquals("排污口有黑水流出\uD83D\uDE00", ComUtils.emojiRecovery(remarks));
        JsonArray photos = first.getAsJsonArray("photoPath");
        // The photos are stored in the order attached. Each one is downloaded and checked by its
        // width and its centre colour against the matching entry in colours.
        assertEquals(3, photos.size());
        int[] colours = {0x00897B, 0xEF6C00, 0x3949AB};
        for (int i = 0; i < 3; i++) {
            byte[] bytes = http.newCall(new Request.Builder()
                    .url("http://203.0.113.10:9907" + photos.get(i).getAsString()).build()).execute().body().bytes();
            BufferedImage img = ImageIO.read(new ByteArrayInputStream(bytes));
            assertEquals(64, img.getWidth());
            assertColour(colours[i], img.getRGB(32, 24));
        }
    }

    @Test
    public void eachEmptyFieldShowsItsMessageAndSendsNothing() throws Exception {
        backend.loginAs("13800000001");
        // the report button before the address of the first fix has arrived
        ARouter.getInstance().build("/app/QuestionReportActivity").withDouble("Lat", 34.3275)
                .withDouble("Lon", 109.0630).navigation();
        // This form has no Address extra, so once urgency is set the next submit fails on the
        // missing location.
        QuestionReportActivity a = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        List<String> messages = new ArrayList<>();
        // An empty submit gives the urgency message first. After each submit one more field is
        // filled, so every message in the expected order is captured from a form that lacks
        // exactly that field.
        click(a.findViewById(R.id.btn_apply));
        messages.add(snack(a));
        check(a, R.id.tv_matter, 0);
        click(a.findViewById(R.id.btn_apply));
        messages.add(snack(a));

        ARouter.getInstance().build("/app/QuestionReportActivity").withDouble("Lat", 34.3275)
                .withDouble("Lon", 109.0630).withString("Address", "西安市灞桥区世博大道8号").navigation();
        // A second form with an Address lets the checks after the location be reached: problem
        // type, river and finally solve mode.
        QuestionReportActivity b = launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        check(b, R.id.tv_matter, 0);
        click(b.findViewById(R.id.btn_apply));
        messages.add(snack(b));
        check(b, R.id.radio_Group, 0);
        click(b.findViewById(R.id.btn_apply));
        messages.add(snack(b));
        click(b.findViewById(R.id.tv_river_course));
        pick(0);
        click(b.findViewById(R.id.btn_apply));
        messages.add(snack(b));

        assertEquals(Arrays.asList("紧急程度不能为空", "定位位置不能为空", "问题类型不能为空",
                "所属河道不能为空", "请选择解决方式"), messages);
        // The store is locked while it is read. After the five refused submits, it must still hold
        // exactly 4 problems.
        synchronized (backend.store()) {
            assertEquals(4, backend.store().problems.size());
        }

        // a user who heads no river has none to choose
        backend.loginAs("13800000003");
        ARouter.getInstance().build("/app/QuestionReportActivity").withDouble("Lat", 34.3275)
                .withDouble("Lon", 109.0630).withString("Address", "西安市灞桥区世博大道8号").navigation();
        QuestionReportActivity c = Robolectric.buildActivity(QuestionReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // Only the river row is awaited here, not both rows as launch waits for.
        Backend.waitUntil(() -> c.findViewById(R.id.ll_river).getVisibility() == View.VISIBLE);
        click(c.findViewById(R.id.tv_river_course));
        assertEquals("无河道可选择,请联系管理人员添加河道权限", snack(c));
    }
}
