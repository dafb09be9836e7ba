/*
 * Keeps the app running as a foreground service that shows an ongoing notification and does no
 * other work. Each start command builds the notification. On Android O and later it first creates
 * a notification channel whose id is the package name. The service then promotes itself to the
 * foreground and asks to be restarted if the system kills it. It does not support binding.
 */
package com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.notificaiton;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;

import com.tool.incomingcalllock.incomingcallblock.callblocker.R;

import androidx.core.app.NotificationCompat;

public class NotificationService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it is used only as a started
        // service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    @SuppressLint("WrongConstant")
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder builder;
        // Both branches use the package name as the channel id, but only the O-and-later branch
        // creates the channel, which must exist before a notification can post to it there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a channel for the foreground notification
            NotificationChannel notificationChannel = new NotificationChannel(getPackageName(), "My Background Service", NotificationManager.IMPORTANCE_NONE);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(notificationChannel);
            // This id must match the channel created just above, or the notification is not shown
            // on O and later.
            builder = new NotificationCompat.Builder(this, getPackageName());
            builder.setOngoing(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setContentText("App is running in background");
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setCategory("service");
            // Id 2 is used here and id 1 on older releases; startForeground needs a nonzero id.
            startForegroundNotification(2, builder.build());
        } else {
            builder = new NotificationCompat.Builder(this, getPackageName());
            builder.setOngoing(true);
            builder.setSmallIcon(R.mipmap.ic_launcher);
            builder.setPriority(NotificationCompat.PRIORITY_HIGH);
            builder.setShowWhen(false);
            builder.setContentIntent(null);
            startForegroundNotification(1, builder.build());
        }
        // START_STICKY asks the system to recreate the service after it is killed and call
        // onStartCommand again, possibly with a null intent; the intent is not read here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Passes the id and notification straight to startForeground; calling it again with the same
     * id replaces the shown notification.
     */
    public final void startForegroundNotification(int startId, Notification notification) {
        startForeground(startId, notification);
    }
}
