/*
 * Reacts to phone-state broadcasts: on a ringing call it looks the caller's number up in the
 * device contacts and compares the contact's display name with the rows of the app's tbl_block
 * table. On a match it ends and logs the call; otherwise the "mode" and "onoff" preferences decide
 * whether the Lockscreen service is started with the caller's details. On the idle state it tears
 * that lock screen down and clears the "hangup" flag. onReceive fills the instance fields
 * (database, prefs, number, name, image, date, time) that blockCall and showBlockNotification then
 * read, so blockCall needs onReceive to have set them first.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import androidx.core.app.NotificationCompat;

public class Broadcast extends BroadcastReceiver {
    public Cursor cursor;
    public SQLiteDatabase database;
    public int rowCount;
    /**
     * Caller number, contact name and contact image below are filled during the ringing branch and
     * passed on to the lock screen or the block log.
     */
    public String incomingNumber;
    public String contactName, contactImage;
    public String callDate;
    public String callTime;
    public SharedPreferences prefs;
    /**
     * Outcome of the tbl_block scan; false sends the call on to the lock-screen modes.
     */
    public Boolean blocked = false;
    /**
     * Kept from onReceive so blockCall can hand it to showBlockNotification.
     */
    public Context context = null;

    /**
     * Posts a notification naming the blocked caller; tapping it opens Block_log_Activity and
     * auto-cancel removes it.
     */
    @SuppressLint("WrongConstant")
    public void showBlockNotification(Context context, String calledName) {

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, null);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        Bitmap largeIcon = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
        // Scale the large icon down to the maximum notification icon size on older releases
        if (largeIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            Resources res = mBuilder.mContext.getResources();
            int width =
                    res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width);
            int height =
                    res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height);
            // Scales so the larger overshoot fits: with limits of 64 by 64 and a 192 by 128 icon,
            // the ratios are 0.333 and 0.5, the smaller wins and the icon becomes 64 by 43 (ceil
            // of 42.67); Math.max(1, ...) keeps a zero-sized bitmap from dividing by zero.
            if (largeIcon.getWidth() > width || largeIcon.getHeight() > height) {
                double widthRatio = ((double) width) / ((double) Math.max(1, largeIcon.getWidth()));
                double heightRatio = ((double) height) / ((double) Math.max(1, largeIcon.getHeight()));
                double scaleFactor = Math.min(widthRatio, heightRatio);
                largeIcon = Bitmap.createScaledBitmap(largeIcon, (int) Math.ceil(largeIcon.getWidth() * scaleFactor), (int) Math.ceil(largeIcon.getHeight() * scaleFactor), true);
            }
        }
        mBuilder.setLargeIcon(largeIcon);
        mBuilder.setTicker(calledName);
        mBuilder.setContentTitle("Call blocked by Incoming Call Locker");
        mBuilder.setContentText("You have new call from " + calledName);
        mBuilder.setContentIntent(
                PendingIntent.getActivity(context, 0, new Intent(context, Block_log_Activity.class), PendingIntent.FLAG_UPDATE_CURRENT));
        mBuilder.setAutoCancel(true);

        // Notification id 0 is fixed, so each newly blocked call replaces the previous
        // notification instead of stacking.
        mNotificationManager.notify(0, mBuilder.build());

    }


    @SuppressLint("WrongConstant")
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        // The database is opened on every broadcast and closed before onReceive returns.
        database = context.openOrCreateDatabase("db_call", Context.MODE_PRIVATE, null);

        // A null EXTRA_STATE or a null lookup cursor makes the calls below throw; the catch logs
        // it and the database is still closed at the end.
        try {

            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                String state = bundle.getString(TelephonyManager.EXTRA_STATE);
                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                    incomingNumber = bundle.getString(TelephonyManager.EXTRA_INCOMING_NUMBER);

                    // Day and month without leading zeros and a four-digit year; the time is
                    // 24-hour with seconds. Both strings go into tbl_block_log.
                    SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy");
                    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
                    Calendar c = Calendar.getInstance();

                    callDate = dateFormat.format(c.getTime());

                    callTime = timeFormat.format(c.getTime());

                    Log.i("IncomingCallReceiver", "Incomng Number: " + incomingNumber);
                    String name = "";


                    // Uri.encode escapes characters such as "+" so the number survives as one path
                    // segment of the PhoneLookup filter URI.
                    Uri lookupUri = Uri.withAppendedPath(
                            ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                            Uri.encode(incomingNumber));
                    Cursor lookupCursor = context.getContentResolver().query(
                            lookupUri,
                            new String[]{ContactsContract.Data.DISPLAY_NAME, ContactsContract.Data._ID},
                            null,
                            null,
                            null
                    );

                    // With no matching contact, name stays "" and contactName keeps its earlier
                    // value, which is null on a fresh receiver; that null is what the "Unknown"
                    // mode tests for.
                    if (lookupCursor.moveToFirst()) {

                        name = lookupCursor.getString(lookupCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                        contactName = name;
                        // The contact row id is kept in contactImage; only a matching tbl_block
                        // row replaces it.
                        contactImage = lookupCursor.getString(lookupCursor.getColumnIndexOrThrow(ContactsContract.Data._ID));

                        Log.i("name", contactName);
                        Log.i("image", contactImage);
                    }
                    lookupCursor.close();

                    // The "call" preferences hold "mode", "onoff" and "hangup".
                    prefs = context.getSharedPreferences("call", Context.MODE_PRIVATE);
                    cursor = database.rawQuery("select * from tbl_block;", null);
                    rowCount = cursor.getCount();

                    Log.i("", "" + rowCount);

                    // Matching is by contact name only, so a number that is not in the contacts is
                    // never blocked here.
                    if (rowCount != 0 && contactName != null) {

                        while (cursor.moveToNext()) {
                            Log.i("", "local");
                            String number = cursor.getString(cursor.getColumnIndex("b_number"));
                            String name_db = cursor.getString(cursor.getColumnIndex("b_name"));
                            String image_db = cursor.getString(cursor.getColumnIndex("b_image"));

                            // Spaces are stripped from both sides before comparing, so "Ann Lee"
                            // and "AnnLee" are treated as the same name; the comparison also
                            // ignores case. The caller's own name stays as it is.
                            String trimmedCaller = contactName.replace(" ", "");
                            String trimmedName = name_db.replace(" ", "");
                            // Doubled apostrophes in the caller's name are collapsed, so "O''Neil"
                            // becomes "O'Neil" before the comparison.
                            trimmedCaller = trimmedCaller.replace("''", "'");

                            Log.i("block", "" + trimmedCaller);
                            Log.i("block_db", "" + name_db);

                            // The first matching row wins: its b_image replaces the contact id,
                            // the call is ended, and the scan stops.
                            if (trimmedCaller.equalsIgnoreCase(trimmedName)) {
                                contactImage = image_db;

                                blocked = true;
                                blockCall();
                                break;
                            }
                            // Reset on each non-matching row, so blocked ends true only when the
                            // loop was left through the break above.
                            blocked = false;
                        }
                    } else {
                        blocked = false;
                    }
                    cursor.close();
                    if (!blocked) {
                        // The default "All" locks every caller when "onoff" is 1, "Unknown" only
                        // callers with no contact match, and any other mode only callers listed in
                        // tbl_contact.
                        String mode = prefs.getString("mode", "All");

                        if (mode.equalsIgnoreCase("All")) {
                            Log.i("", "all");
                            if (prefs.getInt("onoff", 0) == 1) {
                                Log.i("", "all");
                                // Lockscreen is started as a service; for a caller without a
                                // contact the name and image extras are null.
                                Intent lockIntent = new Intent(context, Lockscreen.class);
                                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                lockIntent.putExtra("number", incomingNumber);
                                lockIntent.putExtra("name", contactName);
                                lockIntent.putExtra("image", contactImage);
                                context.startService(lockIntent);
                            }
                        } else if (mode.equalsIgnoreCase("Unknown")) {

                            if (prefs.getInt("onoff", 0) == 1 && contactName == null) {
                                Intent lockIntent = new Intent(context, Lockscreen.class);
                                lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                lockIntent.putExtra("number", incomingNumber);
                                lockIntent.putExtra("name", contactName);
                                lockIntent.putExtra("image", contactImage);
                                context.startService(lockIntent);
                            }
                        } else {

                            // The contact-list mode reuses the cursor field for tbl_contact; the
                            // previous cursor was already closed above.
                            cursor = database.rawQuery("select * from tbl_contact;", null);
                            rowCount = cursor.getCount();

                            Log.i("", "" + rowCount);

                            if (rowCount != 0) {

                                while (cursor.moveToNext()) {
                                    boolean ans = false;
                                    Log.i("", "local");
                                    String c_name = cursor.getString(cursor.getColumnIndex("c_name"));
                                    String c_number = cursor.getString(cursor.getColumnIndex("c_number"));
                                    String c_image = cursor.getString(cursor.getColumnIndex("c_image"));

                                    Log.i("db_name", c_name);
                                    Log.i("name", "" + contactName);

                                    // contactName is overwritten with its stripped form; repeating
                                    // this each row changes nothing after the first pass. "Ann
                                    // Lee" matches a row "ann lee" because spaces go and case is
                                    // ignored.
                                    contactName = contactName.replace(" ", "");
                                    contactName = contactName.replace("''", "'");
                                    ans = contactName.equalsIgnoreCase(c_name.replace(" ", ""));
                                    if (ans) {
                                        Log.i("name", "sucess" + prefs.getInt("onoff", 0));
                                        if (prefs.getInt("onoff", 0) == 1) {
                                            Log.i("name", "sucess");
                                            Intent lockIntent = new Intent(context, Lockscreen.class);
                                            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            // Extras come from the tbl_contact row rather than
                                            // from the contact lookup.
                                            lockIntent.putExtra("number", c_number);
                                            lockIntent.putExtra("name", c_name);
                                            lockIntent.putExtra("image", c_image);
                                            context.startService(lockIntent);
                                        }
                                        // One lock screen for the call, from the first matching row.
                                        break;
                                    }
                                }


                            }
                            cursor.close();

                        }
                    }
                }

                // Idle ends the call cycle: the "disable_screen" broadcast goes out, the
                // Lockscreen service is stopped, and "hangup" is cleared so the next blocked call
                // is logged again.
                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                    prefs = context.getSharedPreferences("call", Context.MODE_PRIVATE);
                    Log.i("", "idle");

                    context.sendBroadcast(new Intent("disable_screen"));
                    context.stopService(new Intent(context, Lockscreen.class));
                    SharedPreferences.Editor edit = prefs.edit();
                    edit.putBoolean("hangup", false);
                    // commit writes synchronously, so the cleared flag is stored before the
                    // "refresh" broadcast is sent.
                    edit.commit();
                    context.sendBroadcast(new Intent("refresh"));
                }

                // Off-hook is only logged; it changes no state.
                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    Log.i("", "offhook");

                }

            }
        } catch (Exception e) {
            Log.e("Phone Receive Error", " " + e);
        }
        // Reached after every broadcast, including ones whose handling threw, because the catch
        // above swallows the exception.
        database.close();
    }

    /**
     * Ends the ringing call through the hidden ITelephony interface reached by reflection. Then,
     * once per call, it writes a tbl_block_log row and shows the notification. It reads prefs,
     * database, context and the call fields, so onReceive must have set them.
     */
    public final void blockCall() {
        try {


            // Load the hidden ITelephony interface and its stub class

            Class<?> telephonyClass = Class.forName("com.android.internal.telephony.ITelephony");
            // The first nested class of ITelephony is taken as its Stub, whose static asInterface
            // turns a binder into the interface.
            Class<?> telephonyStubClass = telephonyClass.getClasses()[0];
            Class<?> serviceManagerClass = Class.forName("android.os.ServiceManager");
            Class<?> serviceManagerNativeClass = Class.forName("android.os.ServiceManagerNative");


            // Get the service

            Method getServiceMethod = serviceManagerClass.getMethod("getService", String.class);


            // Get the stub
            Method asInterfaceMethod = serviceManagerNativeClass.getMethod("asInterface", IBinder.class);


            // ServiceManagerNative.asInterface is given a local Binder, and the proxy it returns
            // is asked for the "phone" service binder.
            Binder tmpBinder = new Binder();
            tmpBinder.attachInterface(null, "fake");

            // Get an ITelephony stub
            IBinder retbinder = (IBinder) getServiceMethod.invoke(asInterfaceMethod.invoke(null, tmpBinder), "phone");

            Method stubAsInterfaceMethod = telephonyStubClass.getMethod("asInterface", IBinder.class);


            // Get ITelephony and end the call

            Object telephonyStub = stubAsInterfaceMethod.invoke(null, retbinder);

            // endCall is looked up with no parameters and invoked on the stub object.
            Method endCallMethod = telephonyClass.getMethod("endCall");

            endCallMethod.invoke(telephonyStub);

            // "hangup" lets a call be logged and notified once even if several ringing broadcasts
            // block it; the idle branch clears it.
            if (!prefs.getBoolean("hangup", false)) {
                Log.i("insert", "" + prefs.getBoolean("hangup", false));
                // The insert takes the name as a parameter, so it is stored and shown as it is,
                // O'Neil as O'Neil.
                database.execSQL("insert into tbl_block_log values(?,?,?,?,?);",
                        new Object[]{String.valueOf(incomingNumber), contactName, String.valueOf(contactImage), callDate, callTime});
                showBlockNotification(context, contactName);

                // Set only after the insert and notification, so a failed insert leaves the flag
                // false.
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("hangup", true);
                edit.commit();
                Log.i("insert", "" + prefs.getBoolean("hangup", false));
            }


        } catch (Exception e) {
            e.printStackTrace();
            // Log the error in case our code failed
            Log.i("", "FATAL ERROR: could not connect to telephony subsystem");
            Log.i("", "Exception object: " + e);
        } // end try/catch
    }
}
