/*
 * Shows push notifications and plays alert feedback. showPushNotification builds a notification on
 * the channel from ensureChannelId, whose tap sends a broadcast carrying the push payload to the
 * push receiver. When an image URL is given, it waits for the image to load before posting.
 * postNotification shows the notification and reports how many are active. Notification ids and
 * PendingIntent request codes come from static counters that each call advances.
 * refreshNotifications plays sound and vibration according to the user's settings, throttled by
 * the time of the previous call.
 */
package analytics;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import app.image2.ImageLoader;
import app.image2.ImageRequest;
import app.image2.SimpleLoadCallback;
import app.im4.StatusReporter;
import app.util.LoginPrefs;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.receiver.GeTuiPushReceiver;

public class NotificationHelper {
    /**
     * Replaced on every showPushNotification call, so it holds the most recent notification's
     * settings.
     */
    private static NotificationCompat.Builder builder;
    private static NotificationChannel channel;
    /**
     * Starts at 100 and is incremented on each post, so each shown push notification gets a new id
     * and does not replace an earlier one.
     */
    private static int nextNotificationId = 100;
    public static int mode = 1;
    public static int nextRequestCode = 100;
    public static String lastText = "";

    /**
     * 传参 ticker（状态栏信息）
     * contentTitle 信息标题
     * contentText  信息主体
     */
    public static void showPushNotification(final String imgUrl, final String contentTitle, final String contentText, final String ticker, String data, int pushEffect,
                                            final String reportId, final String sfData, final String pushCategory, int msgType, int pushTaskType) {
        // Marks the app ready before building the tap intent.
        builder = new NotificationCompat.Builder(App.getInstance(), ensureChannelId());
        App.getInstance().setReady(true);
        Intent intent = new Intent(App.getInstance(), GeTuiPushReceiver.class);
        intent.setAction("action_get_payload");
        intent.putExtra("extra_data", data);
        intent.putExtra("push_effect_type", 0);
        intent.putExtra("extra_report_uid", pushEffect);
        intent.putExtra("extra_report_id", reportId);
        intent.putExtra("extra_sf_data", sfData);
        intent.putExtra("extra_push_title", contentTitle);
        intent.putExtra("extra_push_content", contentText);
        intent.putExtra("extra_msg_type", msgType);
        intent.putExtra("push_category", pushCategory);
        intent.putExtra("push_task_type", pushTaskType);
        // Each call gets a new request code, so earlier notifications keep their own extras.
        // FLAG_CANCEL_CURRENT replaces any intent left under the same code, and FLAG_IMMUTABLE
        // supplies the mutability flag that Android 12 and later require.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(App.getInstance(), ++nextRequestCode,
                intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder.setSmallIcon(R.drawable.small_logo);
        builder.setTicker(ticker);
        builder.setContentTitle(contentTitle);
        builder.setContentText(contentText);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(false); // 可以被移除
        builder.setAutoCancel(true); // 点击之后可移除
        // From Android 8.0 on, the channel's sound takes precedence, and ensureChannelId creates
        // it without sound, so this setting counts only on older versions.
        builder.setSound(Uri
                .parse("android.resource://" + App.getInstance().getPackageName()
                        + "/" + R.raw.push_notify));
        if (!TextUtils.isEmpty(imgUrl)) {
            ImageRequest imageRequest = new ImageRequest.Builder()
                    .setUrl(imgUrl)
                    .build();
            // The builder is copied to a local so a later call that replaces the static field
            // cannot change this notification before the image arrives.
            final NotificationCompat.Builder pushBuilder = builder;
            ImageLoader.getInstance().loadInto(imageRequest, new SimpleLoadCallback() {
                @Override
                public void onFailed(String content) {
                    // A failed image load still posts the notification, just without the large
                    // icon.
                    postNotification(nextNotificationId++, pushBuilder.build());
                }

                @Override
                public void onLoaded(Bitmap bitmap, String str) {
                    pushBuilder.setLargeIcon(bitmap);
                    postNotification(nextNotificationId++, pushBuilder.build());
                }
            });
            // The callback posts the notification, so returning here avoids posting it twice.
            return;
        }
        postNotification(nextNotificationId++, builder.build());


    }


    /**
     * Any failure while notifying or reporting is printed and swallowed. The active count is
     * reported only when it is above zero.
     */
    public static void postNotification(int notificationId, Notification notification) {
        NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            notificationManager.notify(notificationId, notification);
            StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
            if (activeNotifications != null && activeNotifications.length > 0) {
                StatusReporter.instance.report(activeNotifications.length);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelAll2() {
        ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * notificationId must be the id that was passed to postNotification.
     */
    public static void cancelNotification(int notificationId) {
        ((NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }

    /**
     * Returns null below Android 8.0, where channels do not exist. Otherwise it creates the silent
     * default-importance channel once, caches it in a static field, and returns its id on later
     * calls.
     */
    public static String ensureChannelId() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        if (channel == null) {
            NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
            channel = new NotificationChannel("NEW_CHANNEL_ID", "NORMAL", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription("NORMAL");
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
        return channel.getId();
    }

    private static long lastCheckTime;
    /**
     * Does nothing when ringtone is true.
     */
    public static void refreshNotifications( boolean ringtone) {
        if(!ringtone){
            long now = System.currentTimeMillis();
            if (now - lastCheckTime  > 1000) { // 铃声每秒最多播一次
                if (LoginPrefs.getInstance().isRemindSound()) {
                    Notifier.playSound();
                }
                if (LoginPrefs.getInstance().isRemindVibrate()) {
                    Notifier.vibratePattern();
                }

            }
            // Updated on every call, including throttled ones, so calls at 0, 800 and 1600 ms
            // after a quiet period play only at 0: each later gap from the previous call is under
            // 1000 ms.
            lastCheckTime = now;
        }
    }
}
