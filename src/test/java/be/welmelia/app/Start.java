/*
 * Runs as a JUnit test under Robolectric on a 360 by 640 dp xhdpi screen with native graphics, so
 * views really draw into a bitmap. The class setup starts a StandInBackend and points the API and
 * LinkedIn host properties at it, and the class teardown stops it. start() launches the launcher
 * activity, idles the main looper, saves the drawn window, then walks the view tree with
 * printTexts.
 */
package be.welmelia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import backend.StandInBackend;
import be.welmelia.app.managers.LinkedInRestClient;
import be.welmelia.app.managers.RestClient;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README), not a test: starts the stand-in back end, lets Robolectric create
 * App and launch the manifest's launcher activity against it, saves a screenshot as
 * &lt;build dir&gt;/start.png and prints the texts on screen. Its name matches none of surefire's test
 * patterns, so only -Dtest=Start runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private static StandInBackend backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = StandInBackend.start();
        System.setProperty(RestClient.API_HOST_PROPERTY, backend.baseUrl());
        System.setProperty(LinkedInRestClient.LINKEDIN_HOST_PROPERTY, backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage gives null when no activity declares the MAIN/LAUNCHER filter.
        assertNotNull("the manifest names no launcher activity", launch);
        // buildActivity needs a Class, so the manifest's class name is loaded and cast without a
        // check.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Idling runs posted work such as layout passes before the window is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; a width or height of 0 would make createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The folder comes from the buildDir system property, or is target relative to the working
        // directory, and it must already exist.
        File png = new File(System.getProperty("buildDir", "target"), "start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        System.out.println(launcher.getSimpleName() + " started, screenshot: " + png.getAbsolutePath());
        printTexts(screen);
    }

    /**
     * Each shown text, or the hint of an empty field.
     */
    private static void printTexts(View view) {
        // A GONE or INVISIBLE view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // Buttons and edit fields are TextViews too, so their labels and entered text print
            // here.
            if (textView.getText().length() > 0) {
                System.out.println(textView.getText());
            } else if (textView.getHint() != null) {
                System.out.println("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
