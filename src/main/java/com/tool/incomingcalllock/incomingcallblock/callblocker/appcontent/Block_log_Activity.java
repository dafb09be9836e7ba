/*
 * Shows the blocked-call log stored in table tbl_block_log of the db_call SQLite database.
 * LogLoadTask reads every row on a worker thread into five parallel lists, then queues
 * BlockLogRefreshTask on the main thread. A "refresh" broadcast starts the same load again. The
 * database handle is opened by the first load and shared through a field until onDestroy closes
 * it.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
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
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.appcompat.app.AppCompatActivity;

import app.callblock.ui.BlockLogAdapter;
import app.callblock.ui.BlockLogRefreshTask;

import java.util.ArrayList;
import java.util.List;

public class Block_log_Activity extends AppCompatActivity {

    public ListView list_block_log;
    public ProgressBar progressBar_block_log;
    public SQLiteDatabase database;
    /**
     * Parallel lists: index i of each list holds one column of the same row. Each load replaces
     * them with new lists.
     */
    public List<String> names, numbers, images, dates, times;
    public BlockLogAdapter blockLogAdapter;
    public Cursor cursor;

    /**
     * Any broadcast with the action "refresh" reloads the whole log while the activity is alive.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            (new LogLoadTask(1)).execute();
        }
    };
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_block_log_);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("Block Call Log");
            setSupportActionBar(toolbar);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        list_block_log=(ListView)findViewById(R.id.list_block_log);
        progressBar_block_log=(ProgressBar)findViewById(R.id.progressBar_block_log);
        // Registered here and unregistered in onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter("refresh"));
        (new LogLoadTask(0)).execute();

    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.block_log_, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes and still passes the item on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(refreshReceiver);
        if (database != null) database.close();
        super.onDestroy();
    }
    public class LogLoadTask extends AsyncTask<Void, Void, Void> {
        public final Block_log_Activity blockLogActivity = Block_log_Activity.this;

        /**
         * The int argument is ignored; both callers run the same load.
         */
        public LogLoadTask(int i) {
        }

        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the progress bar shows for the
            // whole load.
            progressBar_block_log.setVisibility(View.VISIBLE);
        }

        @SuppressLint("WrongConstant")
        @Override
        public Void doInBackground(Void... nothing) {

            // Opened on the background thread by the first load and kept for the adapter's deletes
            // until onDestroy; the cursor is closed once read.
            if (database == null) database=openOrCreateDatabase("db_call", MODE_APPEND, null);
            // Reads all columns of every row; with no ORDER BY, the rows come in whatever order
            // SQLite returns.
            cursor=database.rawQuery("select * from tbl_block_log;",null);
            int rows= cursor.getCount();
            names = new ArrayList<String>();
            numbers = new ArrayList<String>();
            images = new ArrayList<String>();
            dates = new ArrayList<String>();
            times = new ArrayList<String>();
            // moveToNext returns false on an empty cursor, so with zero rows the lists stay empty.
            if(rows!=0)
            {
                while (cursor.moveToNext())
                {

                    // A doubled single quote in a name is turned back into one, so O''Brien
                    // becomes O'Brien; numbers, images, dates and times are kept as stored.
                    names.add(cursor.getString(cursor.getColumnIndex("l_name")).replace("''", "'"));
                    numbers.add(cursor.getString(cursor.getColumnIndex("l_number")));
                    images.add(cursor.getString(cursor.getColumnIndex("l_image")));
                    dates.add(cursor.getString(cursor.getColumnIndex("l_date")));
                    times.add(cursor.getString(cursor.getColumnIndex("l_time")));
                    Log.i("name",cursor.getString(cursor.getColumnIndex("l_name")));

                }


            }
            cursor.close();

            // Queued on the main thread once all lists are filled, so it runs before onPostExecute
            // hides the progress bar.
            runOnUiThread(new BlockLogRefreshTask(this));
            return null;
        }

        @SuppressLint("WrongConstant")
        public void onPostExecute(Void result) {

            progressBar_block_log.setVisibility(View.GONE);
        }

    }

}
