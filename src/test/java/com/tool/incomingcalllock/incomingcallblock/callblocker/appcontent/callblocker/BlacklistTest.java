/*
 * Robolectric tests of the blacklist screen MainActivity and the BlacklistAdd form against the
 * system blocked-numbers provider from BlockedNumberContract. The helpers read that provider
 * sorted by number, insert into it, and collect one TextView's text from each visible list row
 * after idling the main looper. One test adds a number, then a duplicate, then an empty entry. The
 * other places one number only in the provider and one only in the app's own BlackList table, and
 * checks that opening the screen merges the two both ways. It also checks that toggling a row's
 * selection and pressing delete remove that number from both stores.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.callblocker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.BlockedNumberContract.BlockedNumbers;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import app.blacklist.CallBlockManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlacklistTest {
    @Before
    public void setUp() {
        // Providers are registered before each test so the blocked-numbers URI resolves.
        TestApp.registerProviders();
    }

    static List<String> provider() {
        List<String> numbers = new ArrayList<>();
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(BlockedNumbers.CONTENT_URI,
                new String[]{BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, BlockedNumbers.COLUMN_ORIGINAL_NUMBER);
        while (c.moveToNext()) {
            numbers.add(c.getString(0));
        }
        c.close();
        return numbers;
    }

    static void block(String number) {
        ContentValues values = new ContentValues();
        values.put(BlockedNumbers.COLUMN_ORIGINAL_NUMBER, number);
        RuntimeEnvironment.getApplication().getContentResolver().insert(BlockedNumbers.CONTENT_URI, values);
    }

    static List<String> rows(ListView list, int id) {
        // Idling first lets pending adapter updates lay out before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    /**
     * Fills the number and name fields and taps insert, reusing the same request intent for each
     * attempt.
     */
    static BlacklistAdd add(Intent intent, String number, String name) {
        BlacklistAdd add = Robolectric.buildActivity(BlacklistAdd.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.blacklistInputNumber)).setText(number);
        ((EditText) add.findViewById(R.id.blacklistInputNumberName)).setText(name);
        add.findViewById(R.id.btnBlacklistInputInsert).performClick();
        return add;
    }

    @Test
    public void addFromTheListBlocksTheNumberOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_blacklist_add).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BlacklistAdd.class.getName(), request.getComponent().getClassName());

        BlacklistAdd add = add(request, "5551234", "Ann Lee");
        // A new number gets a "blocked" toast, the form finishes with RESULT_OK, and the provider
        // gains exactly that number.
        assertEquals("5551234 blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(List.of("5551234"), provider());
        // Pausing and resuming makes the list re-read the stored numbers.
        controller.pause().resume();
        assertEquals(List.of("Ann Lee"), rows(main.listView, R.id.blacklistCallerName));
        assertEquals(List.of("5551234"), rows(main.listView, R.id.blacklistNumber));

        // The same number with a different name is refused with an "already blocked" toast, and
        // the form finishes with RESULT_CANCELED.
        add = add(request, "5551234", "Other");
        assertEquals("5551234 is already blocked", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(add).getResultCode());

        ShadowToast.reset();
        // An empty number shows no toast, leaves the form open and stores nothing.
        add = add(request, "", "Nobody");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        controller.pause().resume();
        assertEquals(List.of("5551234"), provider());
        assertEquals(List.of("Ann Lee"), rows(main.listView, R.id.blacklistCallerName));
    }

    @Test
    public void openingSyncsBothWaysAndDeleteRemovesSelectedFromBoth() {
        // One number blocked elsewhere (a contact's), one only in the app's own list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // A matching contact lets the row for 5559876 show the contact's name.
        TestApp.addContact("Bob Stone", "5559876", 2);
        block("5559876");
        CallBlockManager own = new CallBlockManager(RuntimeEnvironment.getApplication());
        own.open();
        // Writes straight into the app's BlackList table, skipping the provider, so 5550000 exists
        // only there.
        own.database.execSQL("insert into BlackList (PhoneNumber, CallerName) values ('5550000', '')");
        // Closing the helper lets MainActivity open the database fresh.
        own.dbHelper.close();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After opening, the list shows the provider's number and then the app-only one, and the
        // provider now holds both.
        assertEquals(List.of("5559876", "5550000"), rows(main.listView, R.id.blacklistNumber));
        assertEquals("Bob Stone", ((TextView) main.listView.getChildAt(0).findViewById(R.id.blacklistCallerName)).getText().toString());
        assertEquals(List.of("5550000", "5559876"), provider());

        int selected = main.getColor(R.color.list_item_selected_background);
        int plain = main.getColor(R.color.list_item_background);
        // Taps on rows 1, 0, 1 select and then unselect row 1, leaving only "0", as a string, in
        // selectedPositions.
        main.listView.performItemClick(main.listView.getChildAt(1), 1, 1);
        main.listView.performItemClick(main.listView.getChildAt(0), 0, 0);
        main.listView.performItemClick(main.listView.getChildAt(1), 1, 1);
        // Called only to idle the looper so the row backgrounds are redrawn.
        rows(main.listView, R.id.blacklistNumber);
        assertEquals(List.of("0"), MainActivity.selectedPositions);
        assertEquals(selected, ((ColorDrawable) main.listView.getChildAt(0).getBackground()).getColor());
        assertEquals(plain, ((ColorDrawable) main.listView.getChildAt(1).getBackground()).getColor());

        // Delete removes the selected 5559876 from the list and the provider, empties the
        // selection and resets the remaining row's color.
        main.findViewById(R.id.btn_blacklist_delete).performClick();
        assertEquals(List.of("5550000"), rows(main.listView, R.id.blacklistNumber));
        assertEquals(List.of("5550000"), provider());
        assertTrue(MainActivity.selectedPositions.isEmpty());
        assertEquals(plain, ((ColorDrawable) main.listView.getChildAt(0).getBackground()).getColor());
    }
}
