/*
 * Runs the second splash screen, with rate, more-apps and start buttons above a three-column grid
 * of promoted apps. On creation it requests four call and storage permissions and, once all are
 * granted, hands off to PromoLauncher. Each onResume builds a new interstitial and registers a
 * ConnectivityReceiver, which onPause unregisters. App lists live in static NetworkUtils fields:
 * loadAppList shows cached or saved lists and asks AdManager and AppListAdManager for fresh ones,
 * and the callbacks store the results. Start opens ThirdSplashActivity for a result; a 101 result
 * there leads on to ExitActivity.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;


import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import k4.SecondAdListener;

import l2.AdRequest;
import l2.InterstitialAd;

import l4.AppAdapter;
import m4.CipherHelper;
import m4.NetworkUtils;
import n4.AppItem;
import o4.AdManager;
import o4.AppListAdManager;
import p4.PromoItem;
import p4.PromoStore;
import q4.ConnectivityReceiver;
import s4.PromoLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondSplashActivity extends AppCompatActivity implements AdManager.Listener, View.OnClickListener, AppListAdManager.Listener {

    public LinearLayout rateLayout;
    public RelativeLayout startLayout;
    public LinearLayout moreLayout;
    public InterstitialAd interstitialAd;
    public ConnectivityReceiver connectivityReceiver;
    public RecyclerView appRecyclerView;
    public AppAdapter appAdapter;
    public AdManager adManager;
    public AppListAdManager appListAdManager;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ad_activity_second);

        adManager = new AdManager();
        appListAdManager = new AppListAdManager();

        appRecyclerView = (RecyclerView) findViewById(R.id.recycler_all_apps);
        appRecyclerView.setFocusable(false);
        rateLayout = (LinearLayout) findViewById(R.id.ad_sec_rate);
        rateLayout.setOnClickListener(this);
        startLayout = (RelativeLayout) findViewById(R.id.ad_sec_start);
        startLayout.setOnClickListener(this);
        moreLayout = (LinearLayout) findViewById(R.id.ad_sec_more);
        moreLayout.setOnClickListener(this);

        // Attached to the list only when showApps first creates the adapter.
        gridLayoutManager = new GridLayoutManager(SecondSplashActivity.this, 3, GridLayoutManager.VERTICAL, false);

        // All four permissions must be granted to skip the request; once the user has granted
        // them, onRequestPermissionsResult goes on from there.
        if (!hasPermissions()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ANSWER_PHONE_CALLS, Manifest.permission.CALL_PHONE,
                    Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
        } else {
            onPermissionsGranted();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is rebuilt on every resume with the admob_inter unit and SecondAdListener,
        // replacing any earlier instance.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.a(getResources().getString(R.string.admob_inter));
        AdRequest request = new AdRequest.Builder().build();
        interstitialAd.a.a(request.a);
        interstitialAd.a(new SecondAdListener(this));
        // Each resume registers a new receiver; onPause must unregister this same instance.
        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    /**
     * Back presses are ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Each check returns PERMISSION_GRANTED or a denied code. The result is true only when all
     * four are granted, so one denial makes it false.
     */
    public boolean hasPermissions() {
        int permissionWriteStorage = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int permissionAnswerCalls = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.ANSWER_PHONE_CALLS);
        int permissionCallPhone = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.CALL_PHONE);
        int permissionReadStorage = PermissionChecker.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        return
                (permissionWriteStorage == PackageManager.PERMISSION_GRANTED
                        && permissionAnswerCalls == PackageManager.PERMISSION_GRANTED
                        && permissionCallPhone == PackageManager.PERMISSION_GRANTED
                        && permissionReadStorage == PackageManager.PERMISSION_GRANTED);
    }

    public void onPermissionsGranted() {
        // PromoLauncher receives this activity; it is the only step run after the permissions are
        // granted.
        PromoLauncher.launch(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request made in onCreate. The permissions are checked again
        // instead of reading grantResults, so a partial grant does nothing and no new request is
        // made.
        if (requestCode == 1 && hasPermissions()) {
            onPermissionsGranted();
        }
    }

    /**
     * Online, a splash request always goes out, then the AppListAdManager fetch. A second splash
     * request follows if no splash list is cached, and an exit request is sent only when the
     * cached exit list is empty. For example, with both lists empty, three AdManager requests are
     * made: two splash and one exit. Offline, the splash list is rebuilt from JSON saved under
     * "splash_json".
     */
    public void loadAppList() {
        if (NetworkUtils.isOnline(SecondSplashActivity.this)) {
            showAd(false);
            appListAdManager.fetchItems(SecondSplashActivity.this, "/app_link/tools_cafe_apps_exit/");
            if (NetworkUtils.splashApps.size() > 0) {
                showApps(NetworkUtils.splashApps);
            } else {
                showAd(false);
            }

            if (NetworkUtils.exitApps.size() <= 0) {
                showAd(true);
            }
        } else {
            // Offline: fall back to the saved list
            String exitString = NetworkUtils.getSavedJson(this, "splash_json");
            if (!TextUtils.isEmpty(exitString)) {
                try {
                    JSONObject exitObject = new JSONObject(exitString);
                    // optString gives an empty string for a missing key, so only non-empty links
                    // replace the stored ones.
                    if (exitObject.optString("ac_link") != null && !TextUtils.isEmpty(exitObject.optString("ac_link"))) {
                        NetworkUtils.moreAppsLink = exitObject.optString("ac_link");
                    }
                    if (exitObject.optString("privacy_link") != null && !TextUtils.isEmpty(exitObject.optString("privacy_link"))) {
                        NetworkUtils.privacyLink = exitObject.optString("privacy_link");
                    }
                    // A missing "data" array throws into the catch, so showApps is skipped and the
                    // grid keeps its current state.
                    JSONArray jsonArray = exitObject.getJSONArray("data");
                    if (jsonArray.length() != 0) {
                        NetworkUtils.splashApps = adManager.parseApps(jsonArray);
                    } else {
                        NetworkUtils.splashApps = new ArrayList<>();
                    }
                    showApps(NetworkUtils.splashApps);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Makes the grid visible, then creates the adapter on the first call. Later calls refill the
     * adapter's items list and refresh it.
     */
    public final void showApps(final ArrayList<AppItem> itemList) {
        appRecyclerView.setVisibility(View.VISIBLE);
        if (appAdapter == null) {
            appAdapter = new AppAdapter(SecondSplashActivity.this, itemList);
            appRecyclerView.setLayoutManager(gridLayoutManager);
            appRecyclerView.setAdapter(appAdapter);
        } else {
            appAdapter.items.clear();
            appAdapter.items.addAll(itemList);
            appAdapter.refresh();
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> itemList, boolean isExitList) {
        // Exit results are only stored, while splash results are stored and shown. Null becomes an
        // empty list, so neither static field holds null.
        if (isExitList) {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            NetworkUtils.exitApps = itemList;
        } else {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            NetworkUtils.splashApps = itemList;
            showApps(NetworkUtils.splashApps);
        }
    }

    @Override
    public void onItemsLoaded(ArrayList<PromoItem> itemList) {
        // A null or empty result becomes a new empty list before it is stored in PromoStore.items.
        if (itemList == null || itemList.size() <= 0) {
            itemList = new ArrayList<>();
        }
        PromoStore.items = itemList;
    }

    public final void showAd(boolean isExitList) {
        // The flag chooses which of the two encrypted request strings is decrypted, and the same
        // flag is passed on to fetchApps.
        adManager.fetchApps(SecondSplashActivity.this, CipherHelper.decrypt(isExitList ? "5D85C44094C66318189992FC261D41E896D44C5B1F37799A6A761A668138B852" : "5D85C44094C66318189992FC261D41E880A645C183B2FB8B3078B3FDFAF9D7C74EE9DBA5687A19B1BBD2A5E3F78FEBAD"), isExitList);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ad_sec_rate:
                String nextPage = new StringBuilder("market://details?id=").append(getPackageName()).toString();
                openUrl(nextPage);
                break;

            case R.id.ad_sec_more:
                if (NetworkUtils.isOnline(SecondSplashActivity.this)) {
                    try {
                        // moreAppsLink is filled from fetched or saved JSON. While it is null or
                        // empty a toast is shown instead, and any exception from starting the view
                        // also ends in a toast.
                        if (NetworkUtils.moreAppsLink != null && !NetworkUtils.moreAppsLink.equals("")) {
                            Uri uri = Uri.parse(NetworkUtils.moreAppsLink);
                            startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SecondSplashActivity.this, "Please Check Internet Connenction", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ad_sec_start:
                // This activity stays below the next one to get its result, and the interstitial
                // is shown only if it has finished loading.
                startActivityForResult(new Intent(SecondSplashActivity.this, ThirdSplashActivity.class), 1020);
                if (interstitialAd != null && interstitialAd.a()) {
                    interstitialAd.a.c();
                }
                break;
        }
    }

    public void openUrl(String nextPageUrl) {
        Uri nextPage = Uri.parse(nextPageUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, nextPage);
        // ActivityNotFoundException is raised when no installed app handles the link.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(SecondSplashActivity.this,
                    "You don't have Google Play installed",
                    Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 1023 is the request code for ExitActivity; an OK result from it closes this screen.
            case 1023:
                if (resultCode == RESULT_OK)
                    finish();
                break;

            case 1020:
                // Result code 101 from the next splash opens the exit screen
                if (resultCode == 101) {
                    Intent intent = new Intent(SecondSplashActivity.this, ExitActivity.class);
                    startActivityForResult(intent, 1023);
                    finish();
                }
        }

    }
}
