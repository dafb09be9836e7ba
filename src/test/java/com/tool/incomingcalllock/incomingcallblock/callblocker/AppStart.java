/*
 * Boots the app the way a launcher would and dumps what appears. It registers the contacts and
 * blocked-number providers with two contacts, then builds the activity the manifest marks as
 * launcher. It runs the main looper for a span of virtual time so delayed steps fire. Finally it
 * draws the window into a PNG and walks the view tree, printing each visible text or content
 * description.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here (not part of the test run): registers the
 * system-provider stand-ins, launches the manifest's launcher activity, lets the main looper run
 * some seconds, writes target/start.png and prints the texts on screen.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Providers and contacts are in place before the activity is built, so anything it reads
        // while being created already finds them.
        TestApp.registerProviders();
        TestApp.addContact("Ann Lee", "5551234", 1);
        TestApp.addContact("Bob Stone", "5559876", 2);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent only names the class, so the class is loaded by name and narrowed to
        // Activity for buildActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Looper time is virtual. The system property seconds sets how much of it passes (7 when
        // unset), and anything posted with a delay up to that runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.getLong("seconds", 7)));

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so drawing into it captures the whole
        // window.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen " + launcher.getSimpleName() + " written to " + png);
        printTexts(screen);
    }

    /**
     * Depth-first walk. An invisible view returns before its children are visited, so nothing
     * under it is printed, even children that are visible themselves.
     */
    static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView with empty text falls through to the content-description branch.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view.getContentDescription() != null) {
            // A picture button's word, e.g. [Skip].
            System.out.println("  [" + view.getContentDescription() + "]");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
