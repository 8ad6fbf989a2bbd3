/*
 * Keeps an ImManage session running for as long as the system keeps this service alive. onCreate
 * stores the instance in a static field, enters the foreground on Android O and later, starts
 * ImManage, schedules a repeating alarm that sends start requests back to this service, and
 * connects to the server if a user id is cached but ImManage is not logged on. onDestroy
 * disconnects and clears the static instance.
 */
package ltd.deepblue.eip.push;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import androidx.annotation.Nullable;

import ltd.deepblue.eip.R;
import ltd.deepblue.eip.session.SessionCache;

/**
 * app生命周期内后台服务
 */

public class ImService extends Service {


    /**
     * Set in onCreate and cleared in onDestroy, so getInstance returns null while the service is
     * not running.
     */
    private static ImService g_Instance;

    public static ImService getInstance() {
        return g_Instance;
    }

    private final IBinder m_Binder = new Binder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return m_Binder;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        g_Instance = this;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("im_service", "ImService",
                    NotificationManager.IMPORTANCE_LOW);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification notification = new Notification.Builder(this, "im_service")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .build();
            // The channel has to be registered before startForeground posts a notification on it,
            // and the notification id must be nonzero.
            startForeground(1310101, notification);
        }

        ImManage.Instance().start(g_Instance);



        // restart this service every 10 seconds
        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        long repeatInterval = 10 * 1000;
        long triggerAtTime = System.currentTimeMillis();

        Intent mintent = new Intent(getApplicationContext(), ImService.class);
        PendingIntent pending = PendingIntent.getService(getApplicationContext(), 0, mintent, 0);
        // Every 10 * 1000 = 10000 ms the alarm fires the pending intent, which starts this service
        // again; a running instance only gets onStartCommand, otherwise onCreate runs first.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, repeatInterval, pending);

        if (SessionCache.getInstance().getUserId() != null) {
            if (!ImManage.Instance().isLogon()) {
                ImManage.Instance().connectServer();
            }

        }



        updateStatus();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (ImManage.Instance() != null)
            ImManage.Instance().disconnectServer();
        g_Instance = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        requestLoginEip(intent);
        // START_STICKY asks the system to recreate the service after it is killed, possibly
        // passing a null intent.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    private void requestLoginEip(Intent intent)
    {
    }

    private void updateStatus()
    {
    }


    AlarmManager alarmManager;
}
