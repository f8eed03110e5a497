/*
 * Builds and posts two kinds of heads-up notification, one for chat messages and one for work
 * activity. Each create call makes a fresh builder, stores it in the static builder field and
 * overwrites the inherited lastText. It then takes a new inherited request code for its
 * PendingIntent. Work notifications are posted under notificationId and chat ones under the
 * inherited mode value. cancelNotification removes only the one under notificationId.
 */
package app.im4;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

import com.fensalin.singlite.App;
import com.fensalin.singlite.function.im.ui.chat.TimIMChatActivity;

import com.fensalin.joyparty.R;

import app.data2.MediaBean;
import app.user.UserIdGate;
import app.util.BitmapLoader;
import app.util.LogUtil;
import app.util.ResourceProvider;
import app.util.StringHelper;

public class NotificationHelper extends analytics.NotificationHelper {
    /**
     * Replaced on every create call, so it always refers to the most recently built notification.
     */
    public static NotificationCompat.Builder builder;

    /**
     * Read when posting work notifications and when cancelling. Changing it in between makes
     * cancelNotification target a different notification.
     */
    public static int notificationId = 2;

    public static void cancelNotification() {
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(notificationId);
    }

    private static Notification createImNotification(Context context,MediaBean bean,String receiverName) {
        LogUtil.debug("IMMessageReceiver", "createIMNotification");
        builder = new NotificationCompat.Builder(context, ensureChannelId());
        // For an official uid the content text is the app name; otherwise it is bean.name. The
        // inherited lastText field is overwritten as a side effect.
        if (UserIdGate.isOfficialUid(bean.localPath)) {
            lastText = App.getLocalizedString(R.string.app_name);
        }else {
            lastText = bean.name;
        }
        String iconUrl = bean.thumbPath;
        // receiverName is formatted into the localized "new message" string with the current
        // locale.
        String title = StringHelper.formatLocale(ResourceProvider.getInstance().getString(com.fensalin.joyparty.R.string.notify_new_message_received), receiverName);
        Intent intent = new Intent();
        intent.setClass(context, TimIMChatActivity.class);
        // The chat screen receives bean.localPath as its uid, the same value tested by
        // isOfficialUid above.
        intent.putExtra("uid",bean.localPath);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // Incrementing the request code makes each PendingIntent distinct, so FLAG_UPDATE_CURRENT
        // does not overwrite the uid extra of an earlier notification still on screen.
        // FLAG_IMMUTABLE satisfies the mutability flag requirement of newer Android versions.
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getInstance(), nextRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title);
        builder.setSmallIcon(com.fensalin.joyparty.R.drawable.small_logo);
        String contentText = lastText;
        Bitmap defaultIconBitmap = BitmapLoader.decodeRawResource(com.fensalin.joyparty.R.drawable.ic_launcher);
        // The launcher icon is decoded and scaled to 72x72 on every call and is not cached.
        defaultIconBitmap = BitmapLoader.scaleBitmap(defaultIconBitmap, 72, 72);
        builder.setLargeIcon(defaultIconBitmap);
        builder.setContentText(contentText);
        builder.setContentInfo(iconUrl);
        builder.setContentIntent(pendingIntent);
        // 1 is Notification.DEFAULT_SOUND for defaults and NotificationCompat.PRIORITY_HIGH for
        // priority.
        builder.setDefaults(1);
        builder.setPriority(1);
        builder.setOngoing(false);
        // Auto-cancel removes the notification when tapped, and not ongoing lets the user swipe it
        // away.
        builder.setAutoCancel(true);
        return builder.build();
    }

    /**
     * The caller's intent is changed in place by addFlags before being wrapped. The content text
     * is always the app name.
     */
    private static Notification createWorkNotification(Context context,String iconUrl,Intent intent,String workName) {
        builder = new NotificationCompat.Builder(context, ensureChannelId());
        lastText = App.getLocalizedString(R.string.app_name);
        String title = StringHelper.formatLocale(ResourceProvider.getInstance().getString(com.fensalin.joyparty.R.string.received_some_message_from_work), workName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        PendingIntent pendingIntent = PendingIntent.getActivity(App.getInstance(), nextRequestCode++, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setContentTitle(title);
        builder.setSmallIcon(com.fensalin.joyparty.R.drawable.small_logo);
        String contentText = lastText;
        Bitmap defaultIconBitmap = BitmapLoader.decodeRawResource(com.fensalin.joyparty.R.drawable.ic_launcher);
        defaultIconBitmap = BitmapLoader.scaleBitmap(defaultIconBitmap, 72, 72);
        builder.setLargeIcon(defaultIconBitmap);
        builder.setContentText(contentText);
        builder.setContentInfo(iconUrl);
        builder.setDefaults(1);
        builder.setPriority(1);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(false);
        builder.setAutoCancel(true);
        return builder.build();
    }

    public static void showWorkNotification(Context context,String iconUrl,Intent intent,String workName) {
        // The id is read before building, so only the current notificationId value is used.
        // Posting under an id already on screen replaces that notification.
        int id = notificationId;
        Notification notification = createWorkNotification(context,iconUrl,intent,workName);
        postNotification(id,notification);
    }

    public static void showImNotification(Context context,MediaBean bean,String receiverName) {
         Notification notification = createImNotification(context,bean,receiverName);
         // Posted under the inherited mode rather than notificationId, so cancelNotification does
         // not reach it unless the two values are equal.
         postNotification(mode, notification);
    }
}
