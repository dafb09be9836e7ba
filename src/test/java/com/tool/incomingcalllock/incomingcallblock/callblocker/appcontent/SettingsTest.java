/*
 * Robolectric tests that drive the New_Setting screen, the Add_contact picker and the
 * Manage_contact list against the app's SQLite tables and its "call" preferences. setUp runs
 * background tasks inline, registers providers and seeds three contacts, and it grants overlay
 * drawing and READ_CONTACTS so each screen opens without a permission detour. The sql and
 * storedNumbers helpers write to the tables and read back tbl_contact sorted by number.
 * pickerRequest and pick replay the picker round trip: they wait for the thread that starts the
 * picker, build Add_contact from the captured intent, tap rows, press OK and hand the result back
 * to New_Setting. Two nested providers replace the contacts provider to check photo display and
 * how often the phone list is queried.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import app.callblock.ui.Contact;
import app.callblock.ui.ContactStore;
import app.callblock.ui.StartAddContactThread;

import systemproviders.ContactsProvider;

/**
 * The settings screen's switches and modes, and the "Selected Contact" list: picking contacts in
 * Add_contact and removing them in Manage_contact.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Reassigned in setUp before every test, so no test sees another test's application object.
     */
    Application app;
    /**
     * The "call" file opened in mode 0 (private), where New_Setting keeps the "onoff",
     * "onoff_display" and "mode" values that the tests assert.
     */
    SharedPreferences prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences("call", 0);
        TestApp.runTasksInline();
        TestApp.registerProviders();
        // Contacts go in out of name order, so the picker's Ann, Bob, Zoe order checked later has
        // to come from sorting, not from insertion order.
        TestApp.addContact("Zoe Park", "5550003", 3);
        TestApp.addContact("Ann Lee", "5550001", 1);
        TestApp.addContact("Bob Stone", "5550002", 2);
        // With overlays allowed, New_Setting starts no overlay-permission request on launch;
        // returnFromOverlaySettingsStoresNoBlockedContact sets this to false to get that request
        // with code 1.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS");
    }

    static void idle() {
        // Advancing the main looper by one second runs work posted with delays up to that long,
        // such as list refreshes after a background load.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    void sql(String sql, Object... args) {
        SQLiteDatabase db = TestApp.database();
        // Arguments bind to the ? placeholders in order, e.g. three values for the three columns
        // of tbl_pasword.
        db.execSQL(sql, args);
        // Closing after each statement means every call opens a fresh handle, and the row is
        // written before the next activity reads it.
        db.close();
    }

    List<String> storedNumbers() {
        List<String> numbers = new ArrayList<>();
        try (SQLiteDatabase db = app.openOrCreateDatabase("db_call", 0, null);
             Cursor c = db.rawQuery("select c_number from tbl_contact order by c_number", null)) {
            while (c.moveToNext()) {
                numbers.add(c.getString(0));
            }
        }
        return numbers;
    }

    /** Waits for StartAddContactThread, then opens the Add_contact it started for request 1010. */
    static ShadowActivity.IntentForResult pickerRequest(New_Setting setting) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // The thread is found by its type among all live threads, because New_Setting does not
            // expose it.
            if (thread instanceof StartAddContactThread) {
                // Each join waits at most five seconds; a thread that has already ended returns at
                // once, so the request is in place before it is read.
                thread.join(5000);
            }
        }
        // Taking the next request consumes it, so a later call sees only a request started after
        // this one.
        ShadowActivity.IntentForResult request = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Add_contact.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(1010, request.requestCode);
        return request;
    }

    /** Taps the rows at those positions, then OK, and hands the picker's result to the settings screen. */
    static void pick(New_Setting setting, int... rows) throws InterruptedException {
        ShadowActivity.IntentForResult request = pickerRequest(setting);
        // Building the picker from the captured intent passes it whatever extras New_Setting put
        // there.
        Add_contact picker = Robolectric.buildActivity(Add_contact.class, request.intent).setup().get();
        idle();
        ListView list = picker.findViewById(R.id.lst_contact_picker);
        for (int row : rows) {
            // Position and id are both the row index, and getChildAt counts only laid-out
            // children, so rows must be on screen.
            list.performItemClick(list.getChildAt(row), row, row);
        }
        shadowOf(picker).clickMenuItem(R.id.action_ok);
        // The picker finishes only when OK is pressed with at least one row checked; with none it
        // stays open and shows a toast instead.
        assertTrue(picker.isFinishing());
        // Forwarding the picker's own result code and intent runs New_Setting's result handling as
        // a real return would.
        shadowOf(setting).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void cardsFlipOnlyOnceAPasswordExistsAndRadiosStoreTheMode() {
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        // With no row in tbl_pasword, these taps leave "onoff" at 1 and "onoff_display" at 0.
        setting.findViewById(R.id.card_view_onoff).performClick();
        setting.findViewById(R.id.card_view_hide).performClick();
        assertEquals(1, prefs.getInt("onoff", -1));
        assertEquals(0, prefs.getInt("onoff_display", -1));

        // Once a password row exists, each tap flips its value: "onoff" goes 1 to 0 to 1, and
        // "onoff_display" goes 0 to 1 to 0.
        sql("insert into tbl_pasword values(?,?,?)", "1234", "Whats your nick name?", "Bo");
        setting.findViewById(R.id.card_view_onoff).performClick();
        assertEquals(0, prefs.getInt("onoff", -1));
        setting.findViewById(R.id.card_view_onoff).performClick();
        assertEquals(1, prefs.getInt("onoff", -1));
        setting.findViewById(R.id.card_view_hide).performClick();
        assertEquals(1, prefs.getInt("onoff_display", -1));
        setting.findViewById(R.id.card_view_hide).performClick();
        assertEquals(0, prefs.getInt("onoff_display", -1));

        // Each radio stores its own mode string, and the latest one tapped wins.
        setting.findViewById(R.id.radio_unknown).performClick();
        assertEquals("Unknown", prefs.getString("mode", null));
        setting.findViewById(R.id.radio_all).performClick();
        assertEquals("All", prefs.getString("mode", null));
    }

    @Test
    public void addContactListsByNameAndStoresCheckedContactsOnce() throws Exception {
        sql("insert into tbl_pasword values(?,?,?)", "1234", "Whats your nick name?", "Bo");
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        // Choosing the selected-contacts mode starts the picker through StartAddContactThread
        // instead of storing a mode right away.
        setting.findViewById(R.id.radio_selected).performClick();

        ShadowActivity.IntentForResult request = pickerRequest(setting);
        Add_contact picker = Robolectric.buildActivity(Add_contact.class, request.intent).setup().get();
        idle();
        ListView list = picker.findViewById(R.id.lst_contact_picker);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Contact) list.getAdapter().getItem(i)).name);
        }
        assertEquals(List.of("Ann Lee", "Bob Stone", "Zoe Park"), names);
        assertEquals("Ann Lee", ((TextView) list.getChildAt(0).findViewById(R.id.contactname)).getText().toString());
        // OK with nothing checked shows the toast and keeps the picker open.
        shadowOf(picker).clickMenuItem(R.id.action_ok);
        assertEquals("Select atleast one Contact", ShadowToast.getTextOfLatestToast());
        assertFalse(picker.isFinishing());

        // Rows 0 and 2 of the name-sorted list hold numbers 5550001 and 5550003, which are the
        // ones expected in tbl_contact.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(2), 2, 2);
        shadowOf(picker).clickMenuItem(R.id.action_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        shadowOf(setting).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(List.of("5550001", "5550003"), storedNumbers());
        // The mode is checked only after the picker's result has been handled.
        assertEquals("Selected Contact", prefs.getString("mode", null));

        setting.findViewById(R.id.card_view_add).performClick();
        // Picking row 0 again, a number that is already stored, leaves the table with the same two
        // rows and adds no duplicate.
        pick(setting, 0);
        assertEquals(List.of("5550001", "5550003"), storedNumbers());
    }

    @Test
    public void manageContactListsStoredContactsAndDeletesARow() {
        sql("insert into tbl_pasword values(?,?,?)", "1234", "Whats your nick name?", "Bo");
        sql("insert into tbl_contact values(?,?,?)", "5550001", "Ann Lee", "1");
        sql("insert into tbl_contact values(?,?,?)", "5550002", "Bob Stone", "2");
        // The mode is set before the screen is built, so New_Setting reads it at creation.
        prefs.edit().putString("mode", "Selected Contact").commit();
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        setting.findViewById(R.id.card_view_manage).performClick();
        // Manage_contact starts with a plain startActivity, not for a result.
        Intent intent = shadowOf(setting).getNextStartedActivity();
        assertEquals(Manage_contact.class.getName(), intent.getComponent().getClassName());
        Manage_contact manage = Robolectric.buildActivity(Manage_contact.class, intent).setup().get();
        idle();

        ListView list = manage.findViewById(R.id.list_contact_manage);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Bob Stone", ((TextView) list.getChildAt(1).findViewById(R.id.txt_name)).getText().toString());
        // Deleting the first row removes it from both the table and the list after idling, and the
        // row that was second moves to position 0.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals(List.of("5550002"), storedNumbers());
        assertEquals(1, list.getChildCount());
        assertEquals("Bob Stone", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }

    /** The contacts stand-in, with a 2x2 PNG as every contact's photo. */
    public static class ContactsWithPhotos extends ContactsProvider {
        /**
         * Only URIs whose path ends in "/photo" get a one-row cursor of PNG bytes; every other
         * query goes to the base provider, which holds the added contacts.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (!uri.getPath().endsWith("/photo")) {
                return super.query(uri, projection, selection, selectionArgs, sortOrder);
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
            // The cursor uses the caller's projection, so the bytes appear under whatever column
            // name the caller asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{png.toByteArray()});
            return cursor;
        }
    }

    @Test
    public void pickerShowsAContactsOwnPhoto() {
        // Registering under the contacts authority replaces the provider from setUp for this test,
        // which is why the contact is added again afterwards.
        Robolectric.setupContentProvider(ContactsWithPhotos.class, "com.android.contacts");
        TestApp.addContact("Ann Lee", "5550001", 1);
        Add_contact picker = Robolectric.buildActivity(Add_contact.class).setup().get();
        idle();
        ImageView photo = ((ListView) picker.findViewById(R.id.lst_contact_picker)).getChildAt(0).findViewById(R.id.contactimage);
        // A BitmapDrawable shows that the photo bytes were decoded and set on the row's image.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }

    /** The contacts stand-in, empty, that fails a test asking for the phone list a third time. */
    public static class ContactsAskedTwice extends ContactsProvider {
        /**
         * Counts queries under the phone list path and starts at zero for each new provider
         * instance.
         */
        int phoneQueries;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Because of the pre-increment, queries one and two pass and the third throws; the
            // prefix match also counts sub-paths of the phone URI.
            if (uri.getPath().startsWith(Phone.CONTENT_URI.getPath()) && ++phoneQueries > 2) {
                throw new AssertionError("the phone list is asked for over and over");
            }
            return super.query(uri, projection, selection, selectionArgs, sortOrder);
        }
    }

    @Test
    public void pickerWithNoContactsSettles() {
        // No contact is added to this provider, so the phone list is empty and the picker must
        // stop loading within two queries.
        Robolectric.setupContentProvider(ContactsAskedTwice.class, "com.android.contacts");
        Add_contact picker = Robolectric.buildActivity(Add_contact.class).setup().get();
        idle();
        // With no contacts, the progress container is hidden anyway and the adapter holds no rows.
        assertEquals(View.GONE, picker.findViewById(R.id.pbcontainer).getVisibility());
        assertEquals(0, picker.contactList.getAdapter().getCount());
    }

    @Test
    public void returnFromOverlaySettingsStoresNoBlockedContact() {
        sql("insert into tbl_pasword values(?,?,?)", "1234", "Whats your nick name?", "Bo");
        ShadowSettings.setCanDrawOverlays(false);
        Contact left = new Contact();
        left.name = "Ann Lee";
        left.number = "5550001";
        left.contactId = "1";
        left.selected = true;
        // ContactStore.items is static, so it is cleared to drop entries left by other tests
        // before one selected contact is seeded.
        ContactStore.items.clear();
        ContactStore.items.add(left);
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        ShadowActivity.IntentForResult overlay = shadowOf(setting).getNextStartedActivityForResult();
        // Request code 1 is the overlay-permission request New_Setting makes when it cannot draw
        // overlays.
        assertEquals(1, overlay.requestCode);
        // A cancelled return from overlay settings must not copy the seeded selection into
        // tbl_block.
        shadowOf(setting).receiveResult(overlay.intent, Activity.RESULT_CANCELED, null);

        try (SQLiteDatabase db = app.openOrCreateDatabase("db_call", 0, null);
             Cursor c = db.rawQuery("select * from tbl_block", null)) {
            assertEquals(0, c.getCount());
        }
    }

    @Test
    public void manageContactDeletesTwoRowsTappedInQuickSuccession() {
        sql("insert into tbl_contact values(?,?,?)", "5550001", "Ann Lee", "1");
        sql("insert into tbl_contact values(?,?,?)", "5550002", "Bob Stone", "2");
        sql("insert into tbl_contact values(?,?,?)", "5550003", "Zoe Park", "3");
        Manage_contact manage = Robolectric.buildActivity(Manage_contact.class).setup().get();
        idle();
        ListView list = manage.findViewById(R.id.list_contact_manage);
        // Rows 0 and 2 are tapped before the looper runs, so both positions refer to the three-row
        // list, and only the middle number is left.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        list.getChildAt(2).findViewById(R.id.img_delete).performClick();
        idle();
        assertEquals(List.of("5550002"), storedNumbers());
        assertEquals(1, list.getChildCount());
        assertEquals("Bob Stone", ((TextView) list.getChildAt(0).findViewById(R.id.txt_name)).getText().toString());
    }
}
