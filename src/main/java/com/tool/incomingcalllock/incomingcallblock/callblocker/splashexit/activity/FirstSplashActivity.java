/*
 * Shows the first full-screen splash. It starts loading an interstitial ad and schedules the skip
 * and countdown tasks. It also requests the splash app list through AdManager and may start a
 * PromoTask. The k4 listener and task classes are handed this activity, so they can act on it. A
 * "gm" entry in the package-named SharedPreferences goes from unset to "0", then to "1" once the
 * promo task has been started online.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import k4.CheckClickListener;
import k4.CountdownTask;
import k4.FirstAdListener;
import k4.SkipClickListener;
import k4.SkipDelayTask;

import l2.AdRequest;
import l2.InterstitialAd;

import m4.CipherHelper;
import m4.NetworkUtils;
import n4.AppItem;
import o4.AdManager;
import r4.PromoTask;

public class FirstSplashActivity extends AppCompatActivity implements AdManager.Listener {

    /**
     * Starts at 0; the "gm" initialization below runs only while it is 0.
     */
    public int initState;
    public int countdownSeconds = 1;
    public String gmValue;
    /**
     * Static, so the preferences and the editor used for the "gm" flag are shared across instances
     * after onCreate sets them.
     */
    public static SharedPreferences.Editor prefsEditor;
    public static SharedPreferences prefs;
    public InterstitialAd interstitialAd;
    public ImageView skipView, countView;

    public AdManager adManager;
    public CheckBox checkBox;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ad_activity_first_splash);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));

        interstitialAd.a(new FirstAdListener(this));

        // The null check guards only the load request.
        if (interstitialAd != null) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.a.a(request.a);
        }

        RelativeLayout progressLayout = (RelativeLayout) findViewById(R.id.progress_layout);

        ImageView gifImageView = (ImageView) findViewById(R.id.ivGif);
        skipView = (ImageView) findViewById(R.id.iv_skip);
        countView = (ImageView) findViewById(R.id.iv_count);
        checkBox = (CheckBox) findViewById(R.id.iv_check);

        checkBox.setOnClickListener(new CheckClickListener(this));

        skipView.setVisibility(View.GONE);
        skipView.setEnabled(false);
        // The skip button starts hidden and disabled. SkipDelayTask is posted to run after 6000 ms
        // and CountdownTask after 200 ms, both on the main thread's handler.
        new Handler().postDelayed(new SkipDelayTask(this), 6000L);
        new Handler().postDelayed(new CountdownTask(this), 200L);

        skipView.setOnClickListener(new SkipClickListener(this));

        adManager = new AdManager();
        // false marks this as the splash-list request; this activity's onAppsLoaded does nothing
        // with the result.
        adManager.fetchApps(this, CipherHelper.decrypt("5D85C44094C66318189992FC261D41E880A645C183B2FB8B3078B3FDFAF9D7C74EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);

        // The app name is the only argument passed to PromoTask.
        String appName = this.getResources().getString(R.string.app_name);
        prefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);

        gmValue = prefs.getString("gm", "");

        // On first launch an empty "gm" is saved as "0" and read back, so gmValue is "0" for the
        // check below.
        if (initState == 0 && gmValue.equals("")) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }
        // The promo task runs only once, while "gm" is still "0"
        if (NetworkUtils.isOnline(FirstSplashActivity.this)) {
            // Exceptions are swallowed. If execute throws, the flag stays "0", and the task is
            // tried again on a later online launch.
            try {
                if (gmValue.equals("0")) {
                    new PromoTask(getApplicationContext()).execute(appName);
                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> itemList, boolean isExitList) {

    }

    /**
     * Back presses are ignored, so the splash cannot be dismissed this way.
     */
    @Override
    public void onBackPressed() {

    }
}
