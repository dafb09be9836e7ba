/*
 * Starts the Lockscreen service with a caller's number, name and image and drives its overlay's
 * keypad. Before each test a PIN is stored in tbl_pasword. Typing that PIN removes the overlay and
 * stops the service; a wrong one shows a toast and empties the four dots; the reset key clears a
 * partial entry. The call preference onoff_display set to 1 replaces both caller texts with
 * Unknown.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;
import android.widget.TextView;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The lock screen overlay for a ringing call, unlocked with the PIN stored in tbl_pasword.
 */
@RunWith(RobolectricTestRunner.class)
public class LockscreenTest {
    /**
     * Ordered by digit, so KEYS[5] is btn_5. type relies on this order.
     */
    static final int[] KEYS = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
            R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};

    @Before
    public void setUp() {
        SQLiteDatabase database = TestApp.database();
        // Only the first column, 5670, is typed in these tests.
        database.execSQL("insert into tbl_pasword values(?,?,?);", new Object[]{"5670", "q", "a"});
        database.close();
    }

    static Lockscreen start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Lockscreen.class)
                .putExtra("number", "5551234").putExtra("name", "Ann Lee").putExtra("image", "1");
        // create followed by startCommand (flags 0, start id 1) takes the started-service path, so
        // the overlay is attached by the time get returns.
        return Robolectric.buildService(Lockscreen.class, intent).create().startCommand(0, 1).get();
    }

    static void type(Lockscreen lockscreen, String digits) {
        for (char digit : digits.toCharArray()) {
            // Each character becomes a key index by subtracting '0', e.g. '7' gives 7. Any
            // non-digit falls outside 0 to 9.
            lockscreen.overlayView.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    static int dot(ImageView dot) {
        // Dots are compared by the drawable resource they were created from, which tells filled
        // from empty.
        return shadowOf(dot.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void storedPinRemovesOverlayAndStops() {
        Lockscreen lockscreen = start();
        // A parent means the overlay is attached to the window. It becomes null once the overlay
        // is removed.
        assertNotNull(lockscreen.overlayView.getParent());
        assertEquals("Ann Lee", ((TextView) lockscreen.overlayView.findViewById(R.id.txt_lock_name)).getText().toString());
        assertEquals("5551234", ((TextView) lockscreen.overlayView.findViewById(R.id.txt_lock_number)).getText().toString());

        type(lockscreen, "5670");

        assertNull(lockscreen.overlayView.getParent());
        assertTrue(shadowOf(lockscreen).isStoppedBySelf());
    }

    @Test
    public void wrongPinKeepsOverlayWithDotsCleared() {
        Lockscreen lockscreen = start();
        // The fourth digit completes an entry, so the PIN is checked without a separate submit
        // key.
        type(lockscreen, "1234");

        assertNotNull(lockscreen.overlayView.getParent());
        assertFalse(shadowOf(lockscreen).isStoppedBySelf());
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        for (ImageView dot : new ImageView[]{lockscreen.dotOne, lockscreen.dotTwo, lockscreen.dotThree, lockscreen.dotFour}) {
            assertEquals(R.drawable.empty, dot(dot));
        }
    }

    @Test
    public void resetClearsHalfTypedPin() {
        Lockscreen lockscreen = start();
        type(lockscreen, "89");
        // Two digits fill only the first two dots.
        assertEquals(R.drawable.dot_filled, dot(lockscreen.dotTwo));
        assertEquals(R.drawable.empty, dot(lockscreen.dotThree));

        lockscreen.overlayView.findViewById(R.id.btn_reset).performClick();
        assertEquals(R.drawable.empty, dot(lockscreen.dotOne));
        assertEquals(R.drawable.empty, dot(lockscreen.dotTwo));

        // Without the "89" in front, the stored PIN now opens it.
        type(lockscreen, "5670");
        assertNull(lockscreen.overlayView.getParent());
    }

    @Test
    public void hiddenCallerShowsUnknown() {
        // Written before start so the overlay is built with the caller's details hidden.
        RuntimeEnvironment.getApplication().getSharedPreferences("call", 0).edit().putInt("onoff_display", 1).commit();
        Lockscreen lockscreen = start();

        assertEquals("Unknown", ((TextView) lockscreen.overlayView.findViewById(R.id.txt_lock_name)).getText().toString());
        assertEquals("Unknown", ((TextView) lockscreen.overlayView.findViewById(R.id.txt_lock_number)).getText().toString());
    }
}
