/*
 * Runs the PIN lock shown when a call rings. onStartCommand builds a full-screen overlay window
 * with the caller's name and number (or "Unknown" for both when the "onoff_display" preference is
 * 1), the saved background, four dots and a keypad whose listeners each receive this service. The
 * keys share the mutable step and pendingPin fields, which addDigit advances; at the fourth digit
 * the entry is compared with the PIN from readPassword. A match removes the overlay and stops the
 * service, while a mismatch resets the entry. removeOverlay runs on each new start and in
 * onDestroy, and it checks first, so a view is never removed twice.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import app.callblock.ui.CloseClickListener;
import app.callblock.ui.DigitKey0Listener;
import app.callblock.ui.DigitKey1Listener;
import app.callblock.ui.DigitKey2Listener;
import app.callblock.ui.DigitKey3Listener;
import app.callblock.ui.DigitKey4Listener;
import app.callblock.ui.DigitKey8Listener;
import app.callblock.ui.DigitKey9Listener;
import app.callblock.ui.DismissClickListener;
import app.callblock.ui.DigitKey5Listener;
import app.callblock.ui.DigitKey6Listener;
import app.callblock.ui.DigitKey7Listener;
import app.callblock.ui.ResetPinClickListener;

/**
 * Started by Broadcast for a ringing call: covers the screen with the caller's name and number
 * and a PIN pad until the four digits stored in tbl_pasword are typed.
 */
public class Lockscreen extends Service {
    /**
     * Set in onStartCommand and used by addDigit and removeOverlay to add and remove the overlay.
     */
    public WindowManager windowManager;
    /**
     * Null until the first start; attached to the window only between addView and removeView.
     */
    public View overlayView;
    public ImageView dotOne, dotTwo, dotThree, dotFour;
    /**
     * Place of the next digit, 1 to 4; the dots before it are shown filled.
     */
    public int step = 1;
    /**
     * Digits typed so far, or null before the first; after the keys 1, 2 and 3 it is "123".
     */
    public String pendingPin;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }

    @SuppressLint("InflateParams")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start while an overlay is still shown, such as a new call, removes the old view
        // before overlayView is replaced; otherwise that window would stay up with nothing
        // referring to it.
        removeOverlay();
        // Clears any half-typed PIN from an earlier call.
        resetState(this);
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        overlayView = LayoutInflater.from(this).inflate(R.layout.lock_screen, null);

        String name = intent.getStringExtra("name");
        String number = intent.getStringExtra("number");
        // Setting 1 hides the caller's identity even when the intent carries it.
        if (getSharedPreferences("call", Context.MODE_PRIVATE).getInt("onoff_display", 0) == 1) {
            name = "Unknown";
            number = "Unknown";
        }
        ((TextView) overlayView.findViewById(R.id.txt_lock_name)).setText(name == null ? "Unknown" : name);
        ((TextView) overlayView.findViewById(R.id.txt_lock_number)).setText(number);
        // Background saved by SetwallActivity; the defaults give position 1, which is a built-in
        // wallpaper.
        SharedPreferences back = getSharedPreferences("back", Context.MODE_PRIVATE);
        SetwallActivity.showWallpaper((ImageView) overlayView.findViewById(R.id.img_lock_back),
                back.getInt("pos", 1), back.getString("path", "default"));

        dotOne = overlayView.findViewById(R.id.dot_one);
        dotTwo = overlayView.findViewById(R.id.dot_two);
        dotThree = overlayView.findViewById(R.id.dot_three);
        dotFour = overlayView.findViewById(R.id.dot_four);
        // With step reset to 1, all four dots start empty.
        updateDots();
        overlayView.findViewById(R.id.btn_0).setOnClickListener(new DigitKey0Listener(this));
        overlayView.findViewById(R.id.btn_1).setOnClickListener(new DigitKey1Listener(this));
        overlayView.findViewById(R.id.btn_2).setOnClickListener(new DigitKey2Listener(this));
        overlayView.findViewById(R.id.btn_3).setOnClickListener(new DigitKey3Listener(this));
        overlayView.findViewById(R.id.btn_4).setOnClickListener(new DigitKey4Listener(this));
        overlayView.findViewById(R.id.btn_5).setOnClickListener(new DigitKey5Listener(this));
        overlayView.findViewById(R.id.btn_6).setOnClickListener(new DigitKey6Listener(this));
        overlayView.findViewById(R.id.btn_7).setOnClickListener(new DigitKey7Listener(this));
        overlayView.findViewById(R.id.btn_8).setOnClickListener(new DigitKey8Listener(this));
        overlayView.findViewById(R.id.btn_9).setOnClickListener(new DigitKey9Listener(this));
        overlayView.findViewById(R.id.btn_reset).setOnClickListener(new ResetPinClickListener(this));
        overlayView.findViewById(R.id.btn_close).setOnClickListener(new CloseClickListener(this));
        overlayView.findViewById(R.id.btn_dismiss).setOnClickListener(new DismissClickListener(this));

        // TYPE_APPLICATION_OVERLAY is used from Android O (API 26) on and TYPE_PHONE before it;
        // FLAG_SHOW_WHEN_LOCKED lets the window appear over the keyguard.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED, PixelFormat.TRANSLUCENT);
        windowManager.addView(overlayView, params);
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // just to redeliver a null intent.
        return START_NOT_STICKY;
    }

    /**
     * Appends one digit; the fourth is checked against the stored PIN.
     */
    public void addDigit(int digit) {
        // A null pendingPin counts as empty, so the first digit 7 gives "7".
        pendingPin = (pendingPin == null ? "" : pendingPin) + digit;
        // Trace: the third digit makes step 4 and returns; the fourth makes step 5, and the check
        // below runs.
        step++;
        updateDots();
        if (step <= 4) {
            return;
        }
        // If tbl_pasword has no row, readPassword returns null, equals is false, and the
        // wrong-password path is taken.
        if (pendingPin.equals(readPassword(this))) {
            // The view is removed before stopSelf; onDestroy then finds no parent and skips a
            // second removal.
            windowManager.removeView(overlayView);
            stopSelf();
        } else {
            Toast.makeText(this, "Wrong Password", Toast.LENGTH_SHORT).show();
            // resetState does not redraw, so updateDots follows to empty all four dots.
            resetState(this);
            updateDots();
        }
    }

    public void updateDots() {
        // Dot i is filled when i + 1 < step: at step 3, dots 0 and 1 are filled, and at step 5 all
        // four are.
        ImageView[] dots = {dotOne, dotTwo, dotThree, dotFour};
        for (int i = 0; i < dots.length; i++) {
            dots[i].setImageResource(i + 1 < step ? R.drawable.dot_filled : R.drawable.empty);
        }
    }

    /**
     * Only resets the fields; callers must call updateDots themselves to redraw.
     */
    public static void resetState(Lockscreen lockscreen) {
        lockscreen.step = 1;
        lockscreen.pendingPin = null;
    }

    @SuppressLint("WrongConstant")
    public static String readPassword(Context context) {
        // Opens db_call for each read and closes it again; only the first row of tbl_pasword is
        // read, and null is returned when the table is empty.
        SQLiteDatabase database = context.openOrCreateDatabase("db_call", Context.MODE_APPEND, null);
        Cursor cursor = database.rawQuery("select password from tbl_pasword", null);
        String password = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        database.close();
        return password;
    }

    /**
     * The keys remove the overlay themselves before stopping, so only one still shown is removed.
     */
    public void removeOverlay() {
        // getParent is non-null only while the view is attached to the window.
        if (overlayView != null && overlayView.getParent() != null) {
            windowManager.removeView(overlayView);
        }
    }

    @Override
    public void onDestroy() {
        // Covers the service being stopped while the overlay is still shown.
        removeOverlay();
        super.onDestroy();
    }
}
