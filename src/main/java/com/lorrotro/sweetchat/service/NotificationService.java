/*
 * Runs a started, non-bound service that puts itself in the foreground with a low-importance
 * notification. Each start command rebuilds and reposts it under the same id. Tapping the
 * notification opens HMainActivity. Destroying the service takes the notification down.
 */
package com.lorrotro.sweetchat.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.lorrotro.sweetchat.R;
import com.lorrotro.sweetchat.ui.activity.HMainActivity;

/**
 * Local notification service: while the app is in the background it keeps a foreground
 * notification ("the app is receiving messages") whose tap brings the main screen back.
 * HMainActivity stops it when the app returns to the foreground.
 */
public class NotificationService extends Service {
    /**
     * The same id names the channel and is given to the builder, so the two must stay equal.
     */
    private static final String CHANNEL_ID = "wowo_01";
    /**
     * Reused on every start, so repeated starts replace one notification instead of stacking them.
     */
    private static final int NOTIFICATION_ID = 1;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service runs only through startService
        // calls.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        showNotification();
        // With START_NOT_STICKY, the system does not recreate the service after killing it until
        // it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification along with foreground status.
        stopForeground(true);
    }

    private void showNotification() {
        try {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            String appName = getString(R.string.app_name);
            Notification.Builder builder;
            // Channels exist from Android 8.0 on; creating one that already exists only updates
            // its name and description.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        appName + getString(R.string.xinxifuwu_64941d3e0c2690f139809bf834b1ee13),
                        NotificationManager.IMPORTANCE_LOW);
                // The description uses the same formatted text as the notification body, with the
                // app name as its argument.
                channel.setDescription(String.format(getString(R.string.jieshou_15e9238b799e13a8bf8b7980129c38e2), appName));
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
                builder = new Notification.Builder(this, CHANNEL_ID);
            } else {
                builder = new Notification.Builder(this);
            }
            Intent main = new Intent(this, HMainActivity.class);
            // With SINGLE_TOP, an existing HMainActivity at the top receives the intent instead of
            // a new copy being stacked.
            main.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_IMMUTABLE exists only from API 23, so older versions pass 0. Newer Android
            // versions require a mutability flag.
            int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
            builder.setContentTitle(appName)
                    .setContentText(String.format(getString(R.string.jieshou_15e9238b799e13a8bf8b7980129c38e2), appName))
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(PendingIntent.getActivity(this, 0, main, pendingFlags));
            // This is what makes the service a foreground service; it runs on every start command.
            startForeground(NOTIFICATION_ID, builder.build());
        } catch (Exception e) {
            // Any failure while building or posting is only printed, and onStartCommand still
            // returns START_NOT_STICKY.
            e.printStackTrace();
        }
    }
}
