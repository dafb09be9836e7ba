/*
 * Shows a full-screen exit screen that lists promoted apps in a three-column grid, backed by the
 * static NetworkUtils.exitApps list. When online it shows any cached list at once and asks
 * AdManager for a fresh exit list, which arrives through onAppsLoaded. Offline it rebuilds the
 * list from JSON saved under "exit_json". A ConnectivityReceiver is registered in onResume and
 * unregistered in onPause. Pressing back opens ThankYouActivity and closes this screen.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import l4.AppAdapter;
import m4.CipherHelper;
import m4.NetworkUtils;
import n4.AppItem;
import o4.AdManager;
import q4.ConnectivityReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExitActivity extends AppCompatActivity implements AdManager.Listener {

    /**
     * A new receiver is created in each onResume, and onPause unregisters that same instance, so
     * the two calls must stay paired.
     */
    public ConnectivityReceiver connectivityReceiver;
    public RecyclerView appRecyclerView;
    public LinearLayout bottomLayout;
    /**
     * Null until showApps first runs; later calls reuse this adapter and swap its items.
     */
    public AppAdapter appAdapter;
    public AdManager adManager;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.ad_activity_exit);
        adManager = new AdManager();

        appRecyclerView = (RecyclerView) findViewById(R.id.rvAppList);
        bottomLayout = (LinearLayout) findViewById(R.id.llBottom);
        bottomLayout.setVisibility(View.GONE);

        TextView btnNo = (TextView) findViewById(R.id.btnNo);
        TextView btnYes = (TextView) findViewById(R.id.btnYes);

        // Three columns, vertical; the grid is attached to the list only when showApps first
        // creates the adapter.
        gridLayoutManager = new GridLayoutManager(ExitActivity.this, 3, GridLayoutManager.VERTICAL, false);
    }

    /**
     * Fills the grid from the network when online or from saved JSON when offline. The online path
     * shows the cached list and issues a fetch; the offline path parses the saved string and calls
     * showApps.
     */
    public void loadApps() {
        if (NetworkUtils.isOnline(ExitActivity.this)) {
            // A cached list from an earlier load is shown right away, so the grid is not empty
            // while the fetch runs; true marks the request as the exit list.
            if (NetworkUtils.exitApps.size() > 0) {
                showApps(NetworkUtils.exitApps);
            }
            adManager.fetchApps(ExitActivity.this, CipherHelper.decrypt("5D85C44094C66318189992FC261D41E896D44C5B1F37799A6A761A668138B852"), true);
        } else {
            // Offline: fall back to the saved list
            String exitString = NetworkUtils.getSavedJson(this, "exit_json");
            // A missing or empty saved string leaves the current list and links unchanged.
            if (!TextUtils.isEmpty(exitString)) {
                try {
                    JSONObject exitObject = new JSONObject(exitString);
                    // optString returns an empty string for a missing key, so the isEmpty test
                    // keeps the existing link whenever the key is absent or blank.
                    if (exitObject.optString("ac_link") != null && !TextUtils.isEmpty(exitObject.optString("ac_link"))) {
                        NetworkUtils.moreAppsLink = exitObject.optString("ac_link");
                    }
                    if (exitObject.optString("privacy_link") != null && !TextUtils.isEmpty(exitObject.optString("privacy_link"))) {
                        NetworkUtils.privacyLink = exitObject.optString("privacy_link");
                    }
                    // getJSONArray throws when "data" is missing; that lands in the catch, and
                    // showApps is skipped.
                    JSONArray jsonArray = exitObject.getJSONArray("data");
                    // An empty array yields a new empty list, so showApps clears the grid instead
                    // of keeping old items.
                    if (jsonArray.length() != 0) {
                        NetworkUtils.exitApps = adManager.parseApps(jsonArray);
                    } else {
                        NetworkUtils.exitApps = new ArrayList<>();
                    }
                    showApps(NetworkUtils.exitApps);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The first call creates the adapter and attaches the grid layout. Later calls clear the
     * adapter's items list, refill it, and call refresh.
     */
    public final void showApps(final ArrayList<AppItem> itemList) {
        if (appAdapter == null) {
            appAdapter = new AppAdapter(ExitActivity.this, itemList);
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
        // Only exit-list results are handled; splash-list results are ignored. A null result
        // becomes an empty list, so exitApps never holds null.
        if (isExitList) {
            if (itemList == null) {
                itemList = new ArrayList<>();
            }
            NetworkUtils.exitApps = itemList;
            showApps(NetworkUtils.exitApps);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used in onBackPressed; an OK result is passed on to this
        // activity's caller before it closes.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // ThankYouActivity is started for a result, and this screen finishes right away.
        Intent intent = new Intent(ExitActivity.this, ThankYouActivity.class);
        startActivityForResult(intent, 1001);
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterReceiver(connectivityReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        connectivityReceiver = new ConnectivityReceiver(this);
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, filter);
    }
}
