/*
 * Stand-in for the system blocked-numbers provider (authority com.android.blockednumber), which
 * the Robolectric host lacks. Registered by the start and by the tests, never by the manifest.
 * Rows live in an in-memory SQLite database: original_number is unique, a selection is plain SQL,
 * inserting a number already there returns its row's uri, and a row's uri deletes it.
 */
package systemproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BlockedNumberContract.BlockedNumbers;

public class BlockedNumbersProvider extends ContentProvider {
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("create table blocked(" + BlockedNumbers.COLUMN_ID + " integer primary key autoincrement, "
                + BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " text unique not null)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return database.query("blocked", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String number = values.getAsString(BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        Cursor existing = database.query("blocked", new String[]{BlockedNumbers.COLUMN_ID},
                BlockedNumbers.COLUMN_ORIGINAL_NUMBER + " = ?", new String[]{number}, null, null, null);
        try {
            if (existing.moveToFirst()) {
                return ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, existing.getLong(0));
            }
        } finally {
            existing.close();
        }
        return ContentUris.withAppendedId(BlockedNumbers.CONTENT_URI, database.insert("blocked", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Only a row's uri deletes here. The selection is ignored, so the table uri deletes
        // nothing, whereas the system provider deletes the rows a selection matches.
        return database.delete("blocked", BlockedNumbers.COLUMN_ID + " = ?", new String[]{uri.getLastPathSegment()});
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
