/*
 * Handles pushed messages and token changes. For each message the title and body come from the
 * notification part when there is one, and otherwise from the data map's "title" and "body" keys.
 * The pair is written to the database before anything else, then the static flag is raised. A
 * resumed dashboard is told to refresh its view, and a system notification is posted whose tap
 * restarts the app at SplashActivity with the body as its extra. New tokens are saved in
 * preferences under "fcmToken".
 */
package apps.janshakti.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import app.actions.ShowMainViewTask;
import app.db.dao.NotificationDaoImpl;
import app.db.entity.NotificationEntity;
import app.utils.PrefManager;
import apps.janshakti.R;
import apps.janshakti.allactivities.MainActivity;
import apps.janshakti.allactivities.SplashActivity;
import apps.janshakti.database.LocationDatabase;

/**
 * Receives pushed messages: each is stored in the notification table, marks the unread flag,
 * shows the dashboard's dot and is posted as a system notification that opens the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "notifications";
    /**
     * Unread flag: set by each message, cleared when the notifications screen is viewed.
     */
    public static boolean i;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        RemoteMessage.Notification notification = message.getNotification();
        // With no notification part and no "title" key, the title is null and is stored and posted
        // as null.
        String title = notification != null ? notification.getTitle() : message.getData().get("title");
        String body = notification != null ? notification.getBody() : message.getData().get("body");
        store(new NotificationEntity(title, body));
        i = true;
        // Posted only when MainActivity reports itself resumed and has a handler; otherwise
        // nothing is posted and the flag alone stays set.
        if (MainActivity.isResumed && MainActivity.mainHandler != null) {
            MainActivity.mainHandler.post(ShowMainViewTask.INSTANCE);
        }
        showNotification(title, body);
    }

    @Override
    public void onNewToken(String token) {
        // The instance is thrown away; it is built before the static editor is used.
        new PrefManager(this);
        PrefManager.editor.putString("fcmToken", token).apply();
    }

    /**
     * Inserts on a worker thread (the database refuses the main thread) and waits for it, so the
     * row is there when this returns.
     */
    public void store(NotificationEntity entity) {
        // Cast to the implementation to reach its database and insertion adapter fields directly.
        NotificationDaoImpl dao = (NotificationDaoImpl) LocationDatabase.getInstance(this).locationDao();
        Thread thread = new Thread(() -> {
            // The three calls on dao.database wrap the insert; the last one sits in finally so it
            // runs even if the insert throws.
            dao.database.b();
            try {
                dao.insertionAdapter.f(entity);
                dao.database.g();
            } finally {
                dao.database.e();
            }
        });
        thread.start();
        try {
            // Blocks the receiving thread until the insert ends; if interrupted, the flag is
            // restored and this returns without waiting.
            thread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void showNotification(String title, String body) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on; creating one with an id that already exists
        // keeps that channel, so calling it for each message is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.dash_notifications), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Time in milliseconds cut to an int serves as both notification id and request code.
        // Messages a millisecond apart therefore neither replace each other nor share a
        // PendingIntent, whose extra FLAG_UPDATE_CURRENT would otherwise overwrite.
        int id = (int) System.currentTimeMillis();
        Intent intent = new Intent(this, SplashActivity.class)
                .putExtra(SplashActivity.EXTRA_NOTIFICATION, body)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notif_ic_small)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
