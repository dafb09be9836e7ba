/*
 * Lists promoted apps in a single-column list backed by the static NetworkUtils.splashApps. When
 * online it shows a copy of any cached list and asks AdManager for a fresh splash list; offline it
 * shows nothing. onAppsLoaded stores each result in NetworkUtils. Splash results also rebuild the
 * list, while exit results are only cached.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.splashexit.activity;

import android.os.Bundle;
import android.view.View;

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

public class MoreAppsActivity extends AppCompatActivity implements AdManager.Listener {

    public RecyclerView appRecyclerView;
    public AppAdapter appAdapter;
    public AdManager adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_more_apps);

        appRecyclerView = (RecyclerView) findViewById(R.id.rvApplist);
        appRecyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MoreAppsActivity.this, 1,
                GridLayoutManager.VERTICAL, false);
        appRecyclerView.setLayoutManager(gridLayoutManager);

        adManager = new AdManager();
        if (NetworkUtils.isOnline(MoreAppsActivity.this)) {
            if (NetworkUtils.splashApps.size() > 0) {
                // The adapter gets a copy, so it never holds the shared static list itself.
                ArrayList<AppItem> itemList = new ArrayList<>();
                itemList.addAll(NetworkUtils.splashApps);
                appRecyclerView.setVisibility(View.VISIBLE);
                appAdapter = new AppAdapter(MoreAppsActivity.this, itemList);
                appRecyclerView.setAdapter(appAdapter);
            }
            adManager.fetchApps(MoreAppsActivity.this, CipherHelper.decrypt("5D85C44094C66318189992FC261D41E880A645C183B2FB8B3078B3FDFAF9D7C74EE9DBA5687A19B1BBD2A5E3F78FEBAD"), false);
        }
    }

    @Override
    public void onAppsLoaded(ArrayList<AppItem> itemList, boolean isExitList) {
        // Both branches turn a null or empty result into a new empty list, so the static fields
        // never hold null. Each splash result builds a new adapter instead of updating the old
        // one.
        if (!isExitList) {
            if (itemList == null || itemList.size() <= 0) {
                itemList = new ArrayList<>();
            }
            NetworkUtils.splashApps = itemList;
            ArrayList<AppItem> shownApps = new ArrayList<>();
            shownApps.addAll(NetworkUtils.splashApps);
            appRecyclerView.setVisibility(View.VISIBLE);
            appAdapter = new AppAdapter(MoreAppsActivity.this, shownApps);
            appRecyclerView.setAdapter(appAdapter);
        } else {
            if (itemList == null || itemList.size() <= 0) {
                itemList = new ArrayList<>();
            }
            NetworkUtils.exitApps = itemList;
        }
    }
}
