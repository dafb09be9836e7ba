package com.tool.incomingcalllock.incomingcallblock.callblocker;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import systemproviders.BlockedNumbersProvider;
import systemproviders.ContactsProvider;

/**
 * What the tests and the start share: the system-provider stand-ins and their rows, and the
 * app's database as New_Setting creates it.
 */
public class TestApp {
    public static void registerProviders() {
        // These are the contacts and blocked-number authorities, so the app's queries on the
        // platform URIs reach these classes.
        Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
        Robolectric.setupContentProvider(BlockedNumbersProvider.class, "com.android.blockednumber");
    }

    /**
     * Call after registerProviders; inserting before the contacts authority is registered has no
     * provider to receive it.
     */
    public static void addContact(String name, String number, long contactId) {
        ContentValues values = new ContentValues();
        values.put(Phone.DISPLAY_NAME, name);
        values.put(Phone.NUMBER, number);
        values.put(Phone.CONTACT_ID, String.valueOf(contactId));
        RuntimeEnvironment.getApplication().getContentResolver().insert(Phone.CONTENT_URI, values);
    }

    /**
     * Runs each AsyncTask's background step at once on the calling thread.
     */
    public static void runTasksInline() {
        // Set this before building the activities whose tasks should run inline. Callers still
        // idle the main looper for work posted back to it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * db_call with every table, made by the settings screen's own onCreate.
     */
    public static SQLiteDatabase database() {
        // create alone is enough, since the tables are made in onCreate. Mode 0 below is
        // MODE_PRIVATE, and the caller closes the returned handle.
        Robolectric.buildActivity(New_Setting.class).create();
        return RuntimeEnvironment.getApplication().openOrCreateDatabase("db_call", 0, null);
    }
}
