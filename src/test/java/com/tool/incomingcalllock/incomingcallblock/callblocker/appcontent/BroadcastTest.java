/*
 * Sends phone-state broadcasts through the manifest-registered Broadcast receiver and checks which
 * Lockscreen service starts or stops. The call preferences onoff and mode decide whether to lock
 * and for whom. Contact names come from the contacts provider, and a matching tbl_block row in
 * db_call means no lock screen. The last test fires the AlaramManager receiver and checks the
 * alarm it schedules next.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Phone-state broadcasts reaching Broadcast as the manifest registers it.
 */
@RunWith(RobolectricTestRunner.class)
public class BroadcastTest {
    Application app;
    ShadowApplication shadowApp;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowApp = shadowOf(app);
        TestApp.registerProviders();
        TestApp.addContact("Ann Lee", "5551234", 1);
        // Only the tables created through the settings screen are needed, not this handle.
        TestApp.database().close();
        // Clearing whatever started during setup leaves getNextStartedService with only what the
        // broadcasts start.
        shadowApp.clearStartedServices();
    }

    /**
     * onoff 1 turns locking on and 0 off. As the tests below show, mode All locks a ringing
     * contact and Unknown locks only numbers with no contact.
     */
    void setCall(int onoff, String mode) {
        app.getSharedPreferences("call", 0).edit().putInt("onoff", onoff).putString("mode", mode).commit();
    }

    /**
     * The incoming-number extra is left out when null, as for the idle state. Idling afterwards
     * delivers the broadcast and runs anything it posts.
     */
    void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        intent.putExtra(TelephonyManager.EXTRA_STATE, state);
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ringingContactInModeAllStartsLockscreen() {
        setCall(1, "All");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");

        // The name comes from the contact found for the number, and the number is passed through
        // unchanged.
        Intent started = shadowApp.getNextStartedService();
        assertEquals(Lockscreen.class.getName(), started.getComponent().getClassName());
        assertEquals("Ann Lee", started.getStringExtra("name"));
        assertEquals("5551234", started.getStringExtra("number"));
    }

    @Test
    public void switchedOffStartsNothing() {
        setCall(0, "All");
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");

        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void modeUnknownLocksOnlyNumbersWithoutContact() {
        setCall(1, "Unknown");
        // The number without a contact rings first: Robolectric keeps one Broadcast for every
        // broadcast (the system makes a new one each time) and Broadcast keeps the last name found.
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5550000");
        Intent started = shadowApp.getNextStartedService();
        assertEquals(Lockscreen.class.getName(), started.getComponent().getClassName());
        assertEquals("5550000", started.getStringExtra("number"));

        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");
        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void blockedNameGetsNoLockscreen() {
        setCall(1, "All");
        SQLiteDatabase database = app.openOrCreateDatabase("db_call", 0, null);
        // A tbl_block row with this caller's number and name suppresses the lock screen even in
        // mode All.
        database.execSQL("insert into tbl_block values(?,?,?);", new Object[]{"5551234", "Ann Lee", "1"});
        database.close();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");

        assertNull(shadowApp.getNextStartedService());
    }

    @Test
    public void idleClosesAndStopsLockscreen() {
        // No preferences are set here, yet idle still stops Lockscreen and sends disable_screen.
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);

        assertEquals(Lockscreen.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        boolean disabled = false;
        // Every sent broadcast is scanned, so the check does not depend on how many others were
        // sent or in what order.
        for (Intent sent : shadowApp.getBroadcastIntents()) {
            disabled |= "disable_screen".equals(sent.getAction());
        }
        assertTrue(disabled);
    }

    @Test
    public void unblockedContactKeepsItsOwnNameAndImage() {
        setCall(1, "All");
        SQLiteDatabase database = app.openOrCreateDatabase("db_call", 0, null);
        // Blocking a different number leaves this contact untouched. Its image extra carries the
        // contact id, 1 here.
        database.execSQL("insert into tbl_block values(?,?,?);", new Object[]{"5559876", "Bob Stone", "2"});
        database.close();
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, "5551234");

        Intent started = shadowApp.getNextStartedService();
        assertEquals("Ann Lee", started.getStringExtra("name"));
        assertEquals("1", started.getStringExtra("image"));
    }

    @Test
    public void alarmSchedulesTheNextOneTenSecondsAhead() {
        // The clock moves only when advanced, so reading elapsedRealtime after the broadcast gives
        // the time the receiver saw. The alarm must fall exactly 10000 ms after it.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        app.sendBroadcast(new Intent(app, AlaramManager.class));
        shadowOf(Looper.getMainLooper()).idle();

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        assertEquals(SystemClock.elapsedRealtime() + 10000L, shadowOf(alarms).getNextScheduledAlarm().getTriggerAtMs());
    }
}
