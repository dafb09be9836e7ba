/*
 * On each delivery, posts the Notification held in y_2.l as an ongoing notification and calls
 * Broadcast.onReceive with a null intent. It then schedules itself to be delivered again ten
 * seconds later, so each delivery sets up the next one.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import z0.y_2;

public class AlaramManager extends BroadcastReceiver {
    /**
     * Shared by onReceive and scheduleAlarm; onReceive replaces it with the current time in
     * milliseconds on every delivery.
     */
    public static String notificationIdKey = "notification-id";
public Broadcast broadcast;

    @Override
    public void onReceive(Context context, Intent intent) {

        notificationIdKey = "" + System.currentTimeMillis();
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = y_2.l;
        int notificationId = intent.getIntExtra(notificationIdKey, 0);
        if (notificationManager != null) {
            // The assignment replaces every flag on the shared notification with the ongoing flag.
            notification.flags = Notification.FLAG_ONGOING_EVENT;
            notificationManager.notify(notificationId, notification);
        }
        broadcast = new Broadcast();
        try {
            // Any exception from this call is caught and ignored, so the scheduling below still
            // happens.
            broadcast.onReceive(context, null);
        } catch (Exception e) {

        }

         buildNotification();
        scheduleAlarm(context);

    }

    @SuppressLint("WrongConstant")
    public final void scheduleAlarm(Context context) {

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);
        Intent intentAlarm = new Intent(context, AlaramManager.class);
        intentAlarm.putExtra(notificationIdKey, System.currentTimeMillis());
        // Request code 0 and an intent that differs only in its extras give the same PendingIntent
        // each time, so set replaces the previous pending alarm instead of adding another.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intentAlarm,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The trigger time is an absolute time since boot, in millis: ten seconds from now.
        alarmManager.set(
                AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + 10000L,
                broadcast);
    }

    public final Notification buildNotification() {

        return null;
    }



}
