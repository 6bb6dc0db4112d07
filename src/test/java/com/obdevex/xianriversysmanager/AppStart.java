/*
 * Starts the app the way its launcher does, with the stub back end of the Backend rule running,
 * and saves a picture of the first screen. The launcher activity class is looked up by name from
 * the package manager's launch intent, so the picture follows whichever activity the manifest
 * marks for the launcher. The main looper is run once before drawing so that work posted during
 * setup is done. The window is then measured, laid out and drawn at the configured display size,
 * and written out as a PNG.
 */
package com.obdevex.xianriversysmanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (`mvn -B test -Dtest=AppStart`; left out of the test run): starts the
 * stub back end, then the app as a user does (its Application, then the launcher activity), and
 * writes a picture of the first screen to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    @Rule
    public Backend backend = new Backend();

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The launch intent carries the component of the manifest's launcher activity. Without a
        // launcher entry it would be null, and the next line would throw.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(first, launcher).setup().get();
        // A condition that already holds makes waitUntil idle the main looper once and return, so
        // messages posted during setup run before the view is drawn.
        Backend.waitUntil(() -> true);

        View screen = activity.getWindow().getDecorView();
        // The pixel size comes from the config qualifiers: 360dp by 640dp at xhdpi's density of 2
        // gives 720 by 1280 pixels.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measure and layout are run by hand at the full display size so the decor view has bounds
        // before draw is called on it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, height);
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        File file = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("First screen (" + first.getSimpleName() + "): " + file.getAbsolutePath());
    }
}
