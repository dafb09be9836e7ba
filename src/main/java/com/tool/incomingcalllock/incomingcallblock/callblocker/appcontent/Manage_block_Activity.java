/*
 * Shows the blocked contacts stored in tbl_block of the db_call database. BlockListTask reads
 * every row on a background thread into three parallel lists of names, numbers and image values.
 * It then posts BlockListRefreshTask to the UI thread to present them, with a progress bar visible
 * while the task runs. A load runs once in onCreate and again each time a broadcast with action
 * "refresh" reaches RefreshReceiver. One database handle is opened on first use and shared by all
 * loads; onDestroy closes it and unregisters the receiver.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.BlockListRefreshTask;
import app.callblock.ui.ManageBlockAdapter;

import java.util.ArrayList;
import java.util.List;

public class Manage_block_Activity extends Activity {
    public ManageBlockAdapter blockAdapter;
    public Cursor cursor;
    public SQLiteDatabase database;
    /**
     * The names, numbers and images lists are index-aligned: entry i of each comes from the same
     * tbl_block row.
     */
    public List<String> images;
    public ListView listView;
    public List<String> names;
    public List<String> numbers;
    public ProgressBar progressBar;
    public final BroadcastReceiver refreshReceiver = new RefreshReceiver();

    class RefreshReceiver extends BroadcastReceiver {
        RefreshReceiver() {
        }

        public void onReceive(Context context, Intent intent) {
            // Starts a fresh task per broadcast, since an AsyncTask instance can execute only
            // once; the constructor ignores its int argument.
            new BlockListTask(1).execute();
        }
    }

    public class BlockListTask extends AsyncTask<Void, Void, Void> {
        public final Manage_block_Activity manageBlockActivity = Manage_block_Activity.this;
        public BlockListTask(int i) {
        }

        @SuppressLint({"WrongConstant"})
        public Void doInBackground(Void... params) {
            // Opened only if no handle exists yet, so repeated refreshes reuse it; it stays open
            // until onDestroy.
            if (Manage_block_Activity.this.database == null) Manage_block_Activity.this.database = Manage_block_Activity.this.openOrCreateDatabase("db_call", MODE_APPEND, null);
            Manage_block_Activity.this.cursor = Manage_block_Activity.this.database.rawQuery("select * from tbl_block;", null);
            int cursorCount = Manage_block_Activity.this.cursor.getCount();
            // New lists replace the old ones instead of being cleared, so each load starts empty
            // even when the table has no rows.
            Manage_block_Activity.this.names = new ArrayList();
            Manage_block_Activity.this.numbers = new ArrayList();
            Manage_block_Activity.this.images = new ArrayList();
            if (cursorCount != 0) {
                while (Manage_block_Activity.this.cursor.moveToNext()) {
                    Cursor rowCursor = Manage_block_Activity.this.cursor;
                    // Turns doubled single quotes back into one, so a stored O''Brien shows as
                    // O'Brien; the number and image are kept as stored.
                    Manage_block_Activity.this.names.add(rowCursor.getString(rowCursor.getColumnIndex("b_name")).replace("''", "'"));
                    Manage_block_Activity.this.numbers.add(rowCursor.getString(rowCursor.getColumnIndex("b_number")));
                    Manage_block_Activity.this.images.add(rowCursor.getString(rowCursor.getColumnIndex("b_image")));
                    Log.i("name", rowCursor.getString(rowCursor.getColumnIndex("b_name")));
                }
            }
            // Closed before posting the refresh, since the lists already hold every row's data.
            Manage_block_Activity.this.cursor.close();
            // Hands this task to BlockListRefreshTask, which runs on the UI thread where views may
            // be touched.
            Manage_block_Activity.this.runOnUiThread(new BlockListRefreshTask(this));
            return null;
        }

        @SuppressLint({"WrongConstant"})
        public void onPreExecute() {
            // Shown on the UI thread before the scan; onPostExecute hides it again.
            Manage_block_Activity.this.progressBar.setVisibility(View.VISIBLE);
        }

        @SuppressLint({"WrongConstant"})
        public void onPostExecute(Void result) {
            Manage_block_Activity.this.progressBar.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_block_);
        ((ImageView) findViewById(R.id.ic_back)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Manage_block_Activity.this.finish();
            }
        });
        this.listView = (ListView) findViewById(R.id.list_block_manage);
        this.progressBar = (ProgressBar) findViewById(R.id.progressBar_block);
        // Registered before the first load, so a refresh broadcast that arrives during it also
        // triggers a reload.
        registerReceiver(this.refreshReceiver, new IntentFilter("refresh"));
        new BlockListTask(0).execute();
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manage_block_, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onStop() {
        super.onStop();
    }

    public void onDestroy() {
        // Pairs with the registerReceiver call in onCreate; the database is closed only if a load
        // has opened it.
        unregisterReceiver(this.refreshReceiver);
        if (this.database != null) this.database.close();
        super.onDestroy();
    }
}
