/*
 * Manages the blacklist. onResume opens CallBlockManager, pulls numbers blocked elsewhere, pushes
 * the list's own numbers and reloads; onPause closes its helper. A tap toggles a row position in
 * the static selectedPositions list. Delete resolves each position on the current cursor, removes
 * that row by id and number, then clears the selection and reloads.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.blacklist.BlackListAdapter;
import app.blacklist.CallBlockManager;

import java.util.ArrayList;

/**
 * The number blacklist, kept in step with the system blocked-numbers provider by
 * CallBlockManager. A tap selects a row; Delete removes the selected rows from both.
 */
public class MainActivity extends Activity {
    /**
     * List positions of the selected rows, as strings; BlackListAdapter colours them.
     */
    public static ArrayList<String> selectedPositions = new ArrayList<>();
    /**
     * Opened in onResume; its helper is closed in onPause.
     */
    public CallBlockManager blacklistDb;
    public ListView listView;
    /**
     * Cursor from the latest loadList; positions in selectedPositions index into it.
     */
    public Cursor cursor;
    public BlackListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blacklist);
        blacklistDb = new CallBlockManager(this);
        // The list is static and outlives the activity, so it is cleared here to drop stale
        // positions.
        selectedPositions.clear();
        listView = findViewById(R.id.list_blacklist);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored as a String so that remove below is ArrayList.remove(Object), not
                // remove(int), which would remove by index.
                String selected = String.valueOf(position);
                // remove returns false when the position is absent, and only then is it added: a
                // second tap on row 2 unselects it.
                if (!selectedPositions.remove(selected)) {
                    selectedPositions.add(selected);
                }
                // Redraws so the adapter can recolour selected rows.
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.ic_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_blacklist_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 1; on return, onResume runs and reloads the list.
                startActivityForResult(new Intent(MainActivity.this, BlacklistAdd.class), 1);
            }
        });
        findViewById(R.id.btn_blacklist_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (String position : selectedPositions) {
                    // Positions refer to this cursor, so loadList is called only after the loop.
                    cursor.moveToPosition(Integer.parseInt(position));
                    blacklistDb.removeNumber(cursor.getLong(cursor.getColumnIndexOrThrow("_id")),
                            cursor.getString(cursor.getColumnIndexOrThrow("PhoneNumber")));
                }
                // Cleared before reloading, since the positions refer to the old cursor's rows.
                selectedPositions.clear();
                loadList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Must be opened before the sync and the query below.
        blacklistDb.open();
        // Numbers blocked elsewhere come in first, then the list's own numbers go out.
        blacklistDb.pullBlockedNumbers();
        blacklistDb.pushNewNumbers();
        loadList();
    }

    @Override
    public void onPause() {
        super.onPause();
        blacklistDb.dbHelper.close();
    }

    public void loadList() {
        // A new cursor and adapter are made on each load, replacing the old ones.
        cursor = blacklistDb.queryBlackList();
        adapter = new BlackListAdapter(this, cursor);
        listView.setAdapter(adapter);
    }
}
