/*
 * Robolectric tests of the splash and exit flow. The forward path runs FirstSplashActivity, whose
 * skip button appears after a delay, then SecondSplashActivity, ThirdSplashActivity, Main2Activity
 * and New_Setting; pressing back on the third splash leads to ExitActivity, then ThankYouActivity,
 * which closes itself. NetworkUtils keeps the promoted app lists and the more-apps link in static
 * fields, so clearCache empties them around every test. The offline tests remove the active
 * network, save app JSON under "splash_json" or "exit_json" in preferences named after the
 * package, broadcast a connectivity change and read the names shown in each screen's RecyclerView.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.Main2Activity;
import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import m4.NetworkUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Two promoted apps with empty icons plus an ac_link; app_name is what the grid shows, and
     * package_name becomes the store link.
     */
    static final String APPS = "{\"ac_link\":\"https://example.org/more\",\"data\":["
            + "{\"app_name\":\"Notes\",\"package_name\":\"org.example.notes\",\"app_icon\":\"\"},"
            + "{\"app_name\":\"Timer\",\"package_name\":\"org.example.timer\",\"app_icon\":\"\"}]}";

    /**
     * Set per test instance, which Robolectric creates after it has set up the application.
     */
    Context app = RuntimeEnvironment.getApplication();

    /**
     * Running both before and after keeps a test from inheriting or leaving behind cached lists
     * and links.
     */
    @Before
    @After
    public void clearCache() {
        // The cached lists and links are static: none comes from or goes to another test.
        NetworkUtils.splashApps = new ArrayList<>();
        NetworkUtils.exitApps = new ArrayList<>();
        NetworkUtils.moreAppsLink = "";
    }

    void offlineWithSaved(String key, String json) {
        // A null active network reads as offline, so the screens fall back to the saved JSON.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // commit writes synchronously, so the JSON is stored before the next activity is built.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit().putString(key, json).commit();
    }

    void connectivityChanged() {
        // Idling after the broadcast delivers it to receivers the open activities registered.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> shown(RecyclerView grid) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_app_name)).getText().toString());
        }
        return names;
    }

    static Class<?> classOf(Intent intent) {
        try {
            // Resolving the class lets tests compare Class objects; an unknown name fails the test
            // as an AssertionError.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void skipShowsAfterItsDelayAndOpensSecondSplash() {
        FirstSplashActivity first = Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
        View skip = first.findViewById(R.id.iv_skip);
        // At 5.9 seconds the skip button is still hidden and disabled; another 0.2 seconds, 6.1 in
        // all, shows and enables it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertEquals(View.GONE, skip.getVisibility());
        assertFalse(skip.isEnabled());
        assertEquals(View.GONE, first.findViewById(R.id.iv_count).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, skip.getVisibility());
        assertTrue(skip.isEnabled());
        skip.performClick();
        assertEquals(SecondSplashActivity.class, classOf(shadowOf(first).getNextStartedActivity()));
        assertTrue(first.isFinishing());
    }

    @Test
    public void startLeadsThroughThirdSplashAndMain2ToSettings() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.findViewById(R.id.ad_sec_start).performClick();
        // The second splash starts the third for a result, while the third starts Main2Activity
        // with a plain start.
        Intent third = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(ThirdSplashActivity.class, classOf(third));

        ThirdSplashActivity thirdSplash = Robolectric.buildActivity(ThirdSplashActivity.class, third).setup().get();
        thirdSplash.findViewById(R.id.btn_third_start).performClick();
        Intent main2 = shadowOf(thirdSplash).getNextStartedActivity();
        assertEquals(Main2Activity.class, classOf(main2));

        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, main2).setup().get();
        main.findViewById(R.id.strat).performClick();
        assertEquals(New_Setting.class, classOf(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void offlineSplashShowsTheSavedListOnAConnectivityChange() {
        offlineWithSaved("splash_json", APPS);
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        connectivityChanged();
        // The change broadcast shows the grid, fills it from the saved JSON and copies ac_link
        // into moreAppsLink.
        assertEquals(View.VISIBLE, second.appRecyclerView.getVisibility());
        assertEquals(List.of("Notes", "Timer"), shown(second.appRecyclerView));
        assertEquals("https://example.org/more", NetworkUtils.moreAppsLink);

        // Tapping a promoted app opens its store page.
        second.appRecyclerView.getChildAt(1).performClick();
        // The store link is built from the tapped app's package_name.
        assertEquals("market://details?id=org.example.timer", shadowOf(second).getNextStartedActivity().getDataString());

        // A second change refills the same grid, not a second copy.
        connectivityChanged();
        // After the second broadcast there are still two names, not four.
        assertEquals(List.of("Notes", "Timer"), shown(second.appRecyclerView));
    }

    @Test
    public void offlineExitShowsTheSavedListAndASavedListWithoutDataShowsNothing() {
        offlineWithSaved("exit_json", APPS);
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        connectivityChanged();
        assertEquals(List.of("Notes", "Timer"), shown(exit.appRecyclerView));

        // Both keys are overwritten with JSON that has no "data" before the new screens are built.
        offlineWithSaved("exit_json", "{\"ac_link\":\"https://example.org/more\"}");
        offlineWithSaved("splash_json", "{\"ac_link\":\"https://example.org/more\"}");
        ExitActivity emptyExit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        SecondSplashActivity emptySplash = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        connectivityChanged();
        assertEquals(0, shown(emptyExit.appRecyclerView).size());
        // With no data, neither screen sets an adapter.
        assertNull(emptyExit.appRecyclerView.getAdapter());
        assertNull(emptySplash.appRecyclerView.getAdapter());
    }

    @Test
    public void thirdSplashBackOpensExitWhoseBackOpensThankYouWhichFinishesWithOk() {
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        second.findViewById(R.id.ad_sec_start).performClick();
        Intent third = shadowOf(second).getNextStartedActivityForResult().intent;
        ThirdSplashActivity thirdSplash = Robolectric.buildActivity(ThirdSplashActivity.class, third).setup().get();
        // Back on the third splash finishes it; its result is then handed to the second splash,
        // which starts ExitActivity for a result.
        thirdSplash.onBackPressed();
        assertTrue(thirdSplash.isFinishing());
        // The second splash waits below the third one for its result.
        assertFalse(second.isFinishing());
        shadowOf(second).receiveResult(third, shadowOf(thirdSplash).getResultCode(), shadowOf(thirdSplash).getResultIntent());

        Intent exitScreen = shadowOf(second).getNextStartedActivityForResult().intent;
        assertEquals(ExitActivity.class, classOf(exitScreen));
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitScreen).setup().get();
        // Back on the exit screen starts the thank-you screen for a result and finishes the exit
        // screen.
        exit.onBackPressed();
        Intent thanks = shadowOf(exit).getNextStartedActivityForResult().intent;
        assertEquals(ThankYouActivity.class, classOf(thanks));
        assertTrue(exit.isFinishing());

        ThankYouActivity thankYou = Robolectric.buildActivity(ThankYouActivity.class, thanks).setup().get();
        assertFalse(thankYou.isFinishing());
        // After 1.5 seconds the thank-you screen finishes itself with RESULT_OK.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(thankYou.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(thankYou).getResultCode());
    }

    @Test
    public void grantingTheAskedPermissionsLoadsTheAppList() {
        offlineWithSaved("splash_json", APPS);
        SecondSplashActivity second = Robolectric.buildActivity(SecondSplashActivity.class).setup().get();
        // The second splash asks for permissions while it is created; that request is read back
        // here.
        ShadowActivity.PermissionsRequest request = shadowOf(second).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, the value of PERMISSION_GRANTED, so every asked permission
        // reads as granted.
        second.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        assertEquals(List.of("Notes", "Timer"), shown(second.appRecyclerView));
    }
}
