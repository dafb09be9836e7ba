/*
 * Shows the contacts stored in tbl_contact. LoadContactsTask reads every row on a background
 * thread into three parallel lists, one entry per row at the same index, then posts
 * ContactListRefreshTask to the UI thread with itself as argument. onCreate registers
 * refreshReceiver and starts the first load, and every "refresh" broadcast starts another until
 * onDestroy unregisters the receiver.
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
import android.view.View;
import android.widget.ListView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.ContactListRefreshTask;
import app.callblock.ui.ManageContactAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the contacts in tbl_contact, the callers locked in "Selected Contact" mode; each row can
 * be deleted.
 */
public class Manage_contact extends Activity {
    /**
     * Parallel lists: index i of each belongs to the same row. Each load replaces them with new
     * lists rather than clearing them.
     */
    public List<String> names, phoneNumbers, imagePaths;
    /**
     * Opened anew by each load.
     */
    public SQLiteDatabase database;
    public ListView listView;
    /**
     * Holds the list adapter, whatever its name says.
     */
    public ManageContactAdapter contactAdapter;

    /**
     * The adapter broadcasts "refresh" after a delete, and the list is read again.
     */
    public final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each broadcast starts a fresh task; an AsyncTask instance can run only once.
            new LoadContactsTask().execute();
        }
    };

    public class LoadContactsTask extends AsyncTask<Void, Void, Void> {
        /**
         * Outer-activity reference used by ContactListRefreshTask.
         */
        public final Manage_contact manageContact = Manage_contact.this;

        @SuppressLint("WrongConstant")
        @Override
        public Void doInBackground(Void... params) {
            database = openOrCreateDatabase("db_call", MODE_APPEND, null);
            Cursor cursor = database.rawQuery("select * from tbl_contact;", null);
            names = new ArrayList<>();
            phoneNumbers = new ArrayList<>();
            imagePaths = new ArrayList<>();
            // moveToNext from before the first row walks every row; an empty table leaves all
            // three lists empty.
            while (cursor.moveToNext()) {
                // Columns are looked up by name, so their order in the table does not matter.
                names.add(cursor.getString(cursor.getColumnIndex("c_name")));
                phoneNumbers.add(cursor.getString(cursor.getColumnIndex("c_number")));
                imagePaths.add(cursor.getString(cursor.getColumnIndex("c_image")));
            }
            cursor.close();
            // The view update is handed to the UI thread, since this method runs on a worker
            // thread.
            runOnUiThread(new ContactListRefreshTask(this));
            return null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_contact);
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        listView = findViewById(R.id.list_contact_manage);
        // Stays registered for the activity's whole life, paired with unregisterReceiver in
        // onDestroy.
        registerReceiver(refreshReceiver, new IntentFilter("refresh"));
        new LoadContactsTask().execute();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(refreshReceiver);
        super.onDestroy();
    }
}
