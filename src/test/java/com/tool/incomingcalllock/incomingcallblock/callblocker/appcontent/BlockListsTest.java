/*
 * Fills tbl_block and tbl_block_log directly and opens Manage_block_Activity or
 * Block_log_Activity. Each test reads the text views of the list rows, taps one row's delete
 * button, and checks both the table count and the redrawn list. Setup registers the providers,
 * makes AsyncTasks run inline and creates db_call with its tables. The last test follows
 * Block_log_Activity's own database handle and cursor across a refresh broadcast and destruction.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The blocked-contacts list (tbl_block) and the block log (tbl_block_log): each shows its rows and
 * its delete removes one.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockListsTest {
    /**
     * Handle returned by TestApp.database, used here to seed rows and to count them after a
     * delete.
     */
    SQLiteDatabase database;

    @Before
    public void setUp() {
        TestApp.registerProviders();
        // The list's background load then completes during the activity's setup instead of waiting
        // on another executor.
        TestApp.runTasksInline();
        database = TestApp.database();
    }

    /**
     * Idles the main looper first so posted list updates land. It then joins the given text views
     * of each row with a bar, e.g. name and number give Ann O'Lee|(+91) 5551234. Only rows the
     * ListView currently holds as children are read.
     */
    static List<String> rows(ListView list, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = "";
            for (int id : ids) {
                row += (row.isEmpty() ? "" : "|") + ((TextView) list.getChildAt(i).findViewById(id)).getText();
            }
            texts.add(row);
        }
        return texts;
    }

    int count(String table) {
        Cursor cursor = database.rawQuery("select * from " + table, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    @Test
    public void manageBlockShowsRowsAndDeleteRemovesOne() {
        // Bound arguments store the doubled apostrophe as two characters. The list below is
        // expected to show a single one.
        database.execSQL("insert into tbl_block values(?,?,?)", new Object[]{"5551234", "Ann O''Lee", "1"});
        database.execSQL("insert into tbl_block values(?,?,?)", new Object[]{"5559876", "Bob Stone", "2"});
        Manage_block_Activity activity = Robolectric.buildActivity(Manage_block_Activity.class).setup().get();
        // The blocked-contacts list shows numbers with a (+91) prefix, while the block log further
        // down shows them as stored.
        assertEquals(List.of("Ann O'Lee|(+91) 5551234", "Bob Stone|(+91) 5559876"),
                rows(activity.listView, R.id.txt_name, R.id.txt_number));
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // The row leaves the table at once, but the list only redraws after a delay, hence the 600
        // ms idle before reading the rows again.
        activity.listView.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(1, count("tbl_block"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("Bob Stone|(+91) 5559876"), rows(activity.listView, R.id.txt_name, R.id.txt_number));
    }

    @Test
    public void blockLogShowsRowsAndDeleteRemovesOne() {
        database.execSQL("insert into tbl_block_log values(?,?,?,?,?)", new Object[]{"5551234", "Ann Lee", "1", "01/02/2024", "10:15:00"});
        database.execSQL("insert into tbl_block_log values(?,?,?,?,?)", new Object[]{"5559876", "Bob Stone", "2", "02/02/2024", "11:30:00"});
        Block_log_Activity activity = Robolectric.buildActivity(Block_log_Activity.class).setup().get();
        int[] columns = {R.id.txt_name, R.id.txt_number, R.id.txt_date, R.id.txt_time};
        assertEquals(List.of("Ann Lee|5551234|01/02/2024|10:15:00", "Bob Stone|5559876|02/02/2024|11:30:00"),
                rows(activity.list_block_log, columns));
        assertEquals(View.GONE, activity.progressBar_block_log.getVisibility());

        // Deleting the second row checks that delete acts on the tapped position rather than on
        // the first row.
        activity.list_block_log.getChildAt(1).findViewById(R.id.img_delete).performClick();
        assertEquals(1, count("tbl_block_log"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("Ann Lee|5551234|01/02/2024|10:15:00"), rows(activity.list_block_log, columns));
    }

    @Test
    public void blockLogShowsAPlaceholderIdAndDeletesOnlyTheTappedRow() {
        // The same time on another day, and a row whose id is the placeholder rather than a contact's.
        database.execSQL("insert into tbl_block_log values(?,?,?,?,?)", new Object[]{"5551234", "Ann Lee", "1", "01/02/2024", "10:15:00"});
        // Both rows share 10:15:00, so a count of 1 after the tap shows only the tapped row was
        // removed. This row's id column holds new instead of a contact id and still lists
        // normally.
        database.execSQL("insert into tbl_block_log values(?,?,?,?,?)", new Object[]{"5559876", "Bob Stone", "new", "02/02/2024", "10:15:00"});
        Block_log_Activity activity = Robolectric.buildActivity(Block_log_Activity.class).setup().get();
        assertEquals(List.of("Ann Lee|01/02/2024", "Bob Stone|02/02/2024"), rows(activity.list_block_log, R.id.txt_name, R.id.txt_date));

        activity.list_block_log.getChildAt(0).findViewById(R.id.img_delete).performClick();
        assertEquals(1, count("tbl_block_log"));
    }

    @Test
    public void blockLogClosesItsCursorKeepsOneHandleAndReleasesItWhenClosed() {
        // setup runs the activity through resume, so its list has been loaded and its cursor
        // closed by now.
        ActivityController<Block_log_Activity> controller = Robolectric.buildActivity(Block_log_Activity.class).setup();
        SQLiteDatabase handle = controller.get().database;
        assertTrue(controller.get().cursor.isClosed());
        // The refresh action makes the activity reload. Finding the same database object
        // afterwards shows the handle is reused, not reopened.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("refresh"));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(handle, controller.get().database);
        assertTrue(controller.get().cursor.isClosed());

        // Destroying the activity must close the handle it kept.
        controller.pause().stop().destroy();
        assertFalse(handle.isOpen());
    }
}
