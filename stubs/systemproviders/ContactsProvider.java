/*
 * Stand-in for the system contacts provider (authority com.android.contacts), which the
 * Robolectric host lacks. Registered by the start and by the tests, never by the manifest. Its
 * rows live in an in-memory SQLite database and come from whoever registers it, through insert
 * on Phone.CONTENT_URI (display name, number, contact id). It answers the phone list, the lookup
 * of a number (PhoneLookup.CONTENT_FILTER_URI/<number>) and a contact's photo, of which it has none.
 */
package systemproviders;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;

public class ContactsProvider extends ContentProvider {
    public SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("create table phones(_id integer primary key autoincrement, "
                + Phone.CONTACT_ID + " text, " + Phone.DISPLAY_NAME + " text, " + Phone.NUMBER + " text)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String path = uri.getPath();
        if (path.startsWith(Phone.CONTENT_URI.getPath())) {
            return database.query("phones", projection, selection, selectionArgs, null, null, sortOrder);
        }
        // The number must match exactly, while the system lookup also matches other formattings of
        // it.
        if (path.startsWith(PhoneLookup.CONTENT_FILTER_URI.getPath() + "/")) {
            // PhoneLookup's _id is the contact's id, not the phone row's.
            return database.rawQuery("select " + Phone.CONTACT_ID + " as _id, " + Phone.DISPLAY_NAME
                    + " from phones where " + Phone.NUMBER + " = ?", new String[]{uri.getLastPathSegment()});
        }
        if (path.startsWith(Contacts.CONTENT_URI.getPath() + "/") && path.endsWith("/" + Contacts.Photo.CONTENT_DIRECTORY)) {
            return new MatrixCursor(projection);
        }
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(Phone.CONTENT_URI, database.insert("phones", null, values));
    }

    /**
     * Delete and update throw here, while the system contacts provider supports both.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException();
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
