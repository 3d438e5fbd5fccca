package com.ixvifen.familiasv2.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.ixvifen.familiasv2.R;
import com.ixvifen.familiasv2.utils.SPHelper;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows the pushes the notification hub delivers through Firebase. A push carries the ids of the
 * child, module and item and the message text; tapping it opens the main screen with them as an
 * SMNotification, and the counters of an open main screen are refreshed.
 */
public class PadresNotificationHandler extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "com.ixvifen.familiasv2.notifications";
    private static final String KEY_PUSH_COUNT = "com.ixvifen.familiasv2.push_count";
    private static final String KEY_NOTIFICATION_ID = "com.ixvifen.familiasv2.notification_id";

    public static void createChannelAndHandleNotifications(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    /**
     * The number of pushes received since the main screen was last opened.
     */
    public static void setPushCount(int count, Context context) {
        SPHelper.getInstance(context).getPreferences().edit().putInt(KEY_PUSH_COUNT, count).apply();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        handleNotification(this, remoteMessage.getData());
    }

    static void handleNotification(Context context, Map<String, String> data) {
        SMNotification notification = new SMNotification(data.get(SMNotification.ITEM_ID),
                data.get(SMNotification.MODULO_ID), data.get(SMNotification.HIJO_ID), data.get(SMNotification.MESSAGE));

        int count = SPHelper.getInstance(context).getPreferences().getInt(KEY_PUSH_COUNT, 0) + 1;
        setPushCount(count, context);
        // The id and request code are never reset, so a push never replaces an unread notification.
        int id = SPHelper.getInstance(context).getPreferences().getInt(KEY_NOTIFICATION_ID, 0) + 1;
        SPHelper.getInstance(context).getPreferences().edit().putInt(KEY_NOTIFICATION_ID, id).apply();

        Intent intent = new Intent()
                .setClassName(context, context.getPackageName() + ".MainActivity_")
                .putExtra("smNotification", notification)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        createChannelAndHandleNotifications(context);
        NotificationManagerCompat.from(context).notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(notification.getMessage())
                .setNumber(count)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());

        context.sendBroadcast(new Intent("INTENT_FILTER").setPackage(context.getPackageName()));
    }
}
