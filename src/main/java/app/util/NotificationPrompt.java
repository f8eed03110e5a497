/*
 * Guides the user toward turning on app notifications. A caller checks isNotificationsEnabled and
 * shouldShowTip, then calls showTipDialog. The dialog's ok button leads to
 * requestNotificationPermission, which either asks the system for the notification permission or
 * opens a settings screen. Two values are kept in preferences: the time the tip was last closed,
 * written by saveLastCloseTime, and a flag that is set once the permission has been requested.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.FragmentActivity;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import dialog.RcDialog;
import dialog.TextTipDialog;

public class NotificationPrompt {
    private Context context;
    private final long weekMillis = 7 * 24 * 60 * 60 * 1000L;
    /**
     * One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
     */
    private final long dayMillis = 24 * 60 * 60 * 1000L;
    private TextTipDialog dialog;

    public NotificationPrompt(Context c) {
        this.context = c;
    }

    /**
     * 判断通知是否能正常使用
     */
    public boolean isNotificationsEnabled() {
        // Reads the application instance, not the context passed to the constructor.
        Context context = App.getInstance();
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /**
     * 判断是否需要展示通知引导。
     * 读取上次用户关闭提示的时间，距离上一次关闭超过一天才展示，否则不展示
     */
    public boolean shouldShowTip() {
        // A tip that was never closed reads the default 0, so the offset is huge and the tip
        // shows.
        long lastCloseTime = PreferenceStore.getInstance().getLong("key_last_close_notification_tip_mil", 0L);
        long offset = System.currentTimeMillis() - lastCloseTime;
        // The test is strictly greater than a day, so a tip closed exactly 86,400,000 ms ago stays
        // hidden.
        if (offset > dayMillis) {
            return true;
        }
        return false;
    }

    /**
     * 展示通知引导提示框
     */
    public void showTipDialog() {
        // The dialog is built on the first call only; later calls show the same instance again.
        if (dialog == null) {
            dialog = new TextTipDialog(context);
            dialog.setTitle(App.getLocalizedString(R.string.open_notifactions_setting_title));
            dialog.setMessage(App.getLocalizedString(R.string.open_notifcations_setting_tip));
            dialog.setCancelButton(App.getLocalizedString(R.string.skip2), NotificationPrompt::dismissDialog);
            dialog.setOkButton(App.getLocalizedString(R.string.to_open), this::onOpenSettingsClicked);
        }

        dialog.show();
    }

    /**
     * 点击关闭按钮，关闭弹窗
     */
    private static void dismissDialog(RcDialog rcDialog, int bindId) {
        rcDialog.dismiss();
    }

    /**
     * 点击去设置，如果版本支持就去申请通知权限，不支持则直接跳转
     */
    private void onOpenSettingsClicked(RcDialog rcDialog, int bindId) {
        requestNotificationPermission();
    }

    /**
     * 申请通知权限
     */
    public void requestNotificationPermission() {
        // The runtime notification permission exists only from API 33 (TIRAMISU). Earlier versions
        // go straight to the settings screen.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            Activity act = ActivityStack.getTopActivity();
            if (act instanceof FragmentActivity) {
                boolean shouldShowRationale = ActivityCompat.shouldShowRequestPermissionRationale(act, Manifest.permission.POST_NOTIFICATIONS);
                // The flag is stored as a long and stays 0 until the first request.
                boolean neverAsked = PreferenceStore.getInstance().getLong("key_notification_permission_requested", 0L) == 0L;
                //首次申请或可以再次弹出系统权限框时直接申请，否则跳转到设置页
                if (shouldShowRationale || neverAsked) {
                    // The flag is written before the request. A later call where the system no
                    // longer offers a rationale then falls through to the settings screen.
                    PreferenceStore.getInstance().putLong("key_notification_permission_requested", 1L);
                    act.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS},22);
                } else {
                    openNotificationSettings();
                }
            } else {
                openNotificationSettings();
            }
        } else {
            openNotificationSettings();
        }
    }

    /**
     * 跳转到通知设置
     */
    private void openNotificationSettings() {
        String pkg = context.getPackageName();
        int uid = context.getApplicationInfo().uid;
        try {
            Intent intent = new Intent().setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            // Up to API 25 the package and uid go in plain string extras. Later versions use the
            // Settings extra constants.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
                intent.putExtra("app_package", pkg);
                intent.putExtra("app_uid", uid);
            } else {
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, pkg);
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, uid);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            // If the notification settings screen cannot be started, this falls back to the app's
            // details page, addressed by a package: URI.
            Intent intent = new Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", pkg,null));
            context.startActivity(intent);
        }
    }

    /**
     * 保存系统时间-毫秒
     */
    public void saveLastCloseTime(long _time) {
        // shouldShowTip subtracts this value from System.currentTimeMillis(), so it must be in
        // that clock's milliseconds.
        PreferenceStore.getInstance().putLong("key_last_close_notification_tip_mil", _time);
    }
}
