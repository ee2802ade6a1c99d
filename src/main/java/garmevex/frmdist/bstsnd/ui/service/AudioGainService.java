/*
 * Each start command creates the notification channel, builds an ongoing low-importance
 * notification whose tap brings HC_MainActivity forward, and promotes the service to the
 * foreground. recorderState is a static reference taken once when the class loads, so every main
 * screen reads the same object. Binding is not supported.
 */
package garmevex.frmdist.bstsnd.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import garmevex.frmdist.bstsnd.R;
import garmevex.frmdist.bstsnd.RecorderState;
import garmevex.frmdist.bstsnd.ui.activities.HC_MainActivity;

/**
 * Foreground service (type microphone) that runs while the app listens, with a notification that
 * opens the main screen. It holds the capture state so that a new main screen can take it over.
 */
public class AudioGainService extends Service {
    public static final String CHANNEL_ID = "audio_gain";
    public static final int NOTIFICATION_ID = 1;
    public static RecorderState recorderState = RecorderState.getInstance();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        // SINGLE_TOP reuses an instance already on top of the task instead of stacking a new one.
        Intent open = new Intent(this, HC_MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // FLAG_IMMUTABLE keeps whoever fires the intent from altering it; newer Android versions
        // demand an explicit mutability flag.
        PendingIntent content = PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_listen)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.listening))
                .setContentIntent(content)
                .setOngoing(true)
                .build();
        // The overload that names a foreground service type exists only from Android Q; older
        // versions use the plain form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
        // If the system kills the service it is not restarted; it runs again only when started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
