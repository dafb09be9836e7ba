/*
 * Drives Set_passwordActivity and ForgotActivity through their fields and buttons, then checks the
 * single tbl_pasword row, the latest toast and whether the screen finishes. Setup runs AsyncTasks
 * inline and grants overlay drawing and the screen's permissions. Spinner position 0 counts as no
 * question, 1 is the food question and 2 the nick name question. A save stores PIN, question text
 * and answer together. Forgot replaces the PIN only when both question and answer match the stored
 * row.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;
import com.tool.incomingcalllock.incomingcallblock.callblocker.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

/**
 * Setting, changing and resetting (forgot) the lock screen PIN kept in tbl_pasword.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Must equal the spinner's text at position 1, since that text is what gets stored and
     * compared.
     */
    static final String FOOD = "Whats your favourite food?";
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        TestApp.runTasksInline();
        // Granted before any screen is built, so the screens run with overlay drawing and
        // Set_passwordActivity.PERMISSIONS already allowed.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(app).grantPermissions(Set_passwordActivity.PERMISSIONS);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Picks the question at that spinner position, fills the fields and taps Save. */
    static void save(Set_passwordActivity activity, String old, String pin, String confirm, int question, String answer) {
        ((Spinner) activity.findViewById(R.id.spn_que)).setSelection(question);
        // Idling lets the spinner's selection reach its listener before submit reads the fields.
        idle();
        type(activity, R.id.edit_old_pswd, old);
        type(activity, R.id.edit_pswd, pin);
        type(activity, R.id.edit_cpswd, confirm);
        type(activity, R.id.edit_ans, answer);
        activity.findViewById(R.id.btn_submit).performClick();
        idle();
    }

    static void forgot(ForgotActivity activity, int question, String answer, String pin, String confirm) {
        ((Spinner) activity.findViewById(R.id.spn_f_que1)).setSelection(question);
        idle();
        type(activity, R.id.edit_f_ans1, answer);
        type(activity, R.id.edit_f_passwd, pin);
        type(activity, R.id.edit_f_cpasswd, confirm);
        activity.findViewById(R.id.btn_f_submit).performClick();
        idle();
    }

    /** The one row of tbl_pasword as password, question, answer; null when there is none. */
    String[] passwordRow() {
        // Opens its own handle, and try-with-resources closes both cursor and database. More than
        // one row fails the test, because each save must replace the row, not add one.
        try (SQLiteDatabase db = app.openOrCreateDatabase("db_call", 0, null);
             Cursor c = db.rawQuery("select password, question, answer from tbl_pasword", null)) {
            assertTrue(c.getCount() <= 1);
            return c.moveToFirst() ? new String[]{c.getString(0), c.getString(1), c.getString(2)} : null;
        }
    }

    void storePin(String pin) {
        // database() creates the tables before the row is inserted.
        SQLiteDatabase db = TestApp.database();
        db.execSQL("insert into tbl_pasword values(?,?,?)", new Object[]{pin, FOOD, "pizza"});
        db.close();
    }

    <T extends Activity> T started(Activity from, Class<T> type) {
        // The next started activity is checked by class and then built from that same intent, so
        // its extras, such as title, reach it.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void freshInstallSetsPinWithQuestionAndTurnsLockOn() {
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        // onoff is forced to 0 after the settings screen starts, so reading 1 after the save shows
        // that saving turned locking on.
        app.getSharedPreferences("call", 0).edit().putInt("onoff", 0).commit();
        Set_passwordActivity activity = started(setting, Set_passwordActivity.class);
        assertEquals("Set Password", activity.getIntent().getStringExtra("title"));

        // The old-PIN field stays empty when the first PIN is set.
        save(activity, "", "1234", "1234", 1, "pizza");

        assertArrayEquals(new String[]{"1234", FOOD, "pizza"}, passwordRow());
        assertEquals(1, app.getSharedPreferences("call", 0).getInt("onoff", 0));
        assertEquals("Password set successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusesMismatchEmptyFieldNoQuestionAndShortPin() {
        // Only the tables are needed. With no row stored, saving follows the first-PIN path.
        TestApp.database().close();
        Intent intent = new Intent(app, Set_passwordActivity.class).putExtra("title", "Set Password");
        Set_passwordActivity activity = Robolectric.buildActivity(Set_passwordActivity.class, intent).setup().get();

        // Each save trips one check in turn: mismatched confirm, empty answer, question position 0
        // and a three-digit PIN. None of them stores a row or finishes the screen.
        save(activity, "", "1234", "4321", 1, "pizza");
        assertEquals("Password Not match", ShadowToast.getTextOfLatestToast());
        save(activity, "", "1234", "1234", 1, "");
        assertEquals("Fields can not be empty", ShadowToast.getTextOfLatestToast());
        save(activity, "", "1234", "1234", 0, "pizza");
        assertEquals("Fields can not be empty", ShadowToast.getTextOfLatestToast());
        save(activity, "", "123", "123", 1, "pizza");
        assertEquals("Password must be 4 digits", ShadowToast.getTextOfLatestToast());

        assertNull(passwordRow());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void changeNeedsTheCurrentPin() {
        storePin("1234");
        New_Setting setting = Robolectric.buildActivity(New_Setting.class).setup().get();
        // With a row stored, the PIN card opens the screen titled Change Password.
        setting.findViewById(R.id.card_view_pswd).performClick();
        Set_passwordActivity activity = started(setting, Set_passwordActivity.class);
        assertEquals("Change Password", activity.getIntent().getStringExtra("title"));

        // A wrong current PIN leaves the stored row as it was.
        save(activity, "9999", "5678", "5678", 2, "Bo");
        assertEquals("Old password is wrong", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", passwordRow()[0]);

        save(activity, "1234", "5678", "5678", 2, "Bo");
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        // A change replaces the question and answer too, not only the PIN.
        assertArrayEquals(new String[]{"5678", "Whats your nick name?", "Bo"}, passwordRow());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotReplacesPinOnlyForTheRightQuestionAndAnswer() {
        storePin("1234");
        Intent intent = new Intent(app, Set_passwordActivity.class).putExtra("title", "Change Password");
        Set_passwordActivity change = Robolectric.buildActivity(Set_passwordActivity.class, intent).setup().get();
        // The forgot link on the change screen opens ForgotActivity.
        change.findViewById(R.id.txt_forgot).performClick();
        ForgotActivity activity = started(change, ForgotActivity.class);

        forgot(activity, 1, "", "5678", "5678");
        assertEquals("Fields can not be empty", ShadowToast.getTextOfLatestToast());
        forgot(activity, 1, "pasta", "5678", "5678");
        assertEquals("Security question or answer are not match", ShadowToast.getTextOfLatestToast());
        // Both mismatch attempts show the same text, so the toast is reset to prove the next
        // assert sees a new one.
        ShadowToast.reset();
        // The right answer under the wrong question is still refused.
        forgot(activity, 2, "pizza", "5678", "5678");
        assertEquals("Security question or answer are not match", ShadowToast.getTextOfLatestToast());
        assertEquals("1234", passwordRow()[0]);
        assertFalse(activity.isFinishing());

        forgot(activity, 1, "pizza", "5678", "5678");
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        // The new PIN replaces the old one while the question and answer stay.
        assertArrayEquals(new String[]{"5678", FOOD, "pizza"}, passwordRow());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotTakesAnAnswerWithAnApostrophe() {
        SQLiteDatabase db = TestApp.database();
        db.execSQL("insert into tbl_pasword values(?,?,?)", new Object[]{"1234", FOOD, "Mom's pie"});
        db.close();
        ForgotActivity activity = Robolectric.buildActivity(ForgotActivity.class).setup().get();
        // An answer containing an apostrophe must match exactly as typed.
        forgot(activity, 1, "Mom's pie", "5678", "5678");
        assertEquals("Password Changed", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", passwordRow()[0]);
    }
}
