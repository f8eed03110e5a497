/*
 * Reads the app's own package metadata (version code and version name), finds the current
 * process's name among the running app processes, and checks whether a given package is installed.
 * Each lookup swallows its failure and returns a fallback instead: 0, an empty string, or false.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;

import com.fensalin.singlite.App;

public class AppInfo {
    /**
     * 获取应用的versionCode
     *
     * @param context 环境变量
     */
    public static int getVersionCode(Context context) {
        // Stays 0 when the lookup throws NameNotFoundException.
        int versionCode = 0;
        // The package manager comes from the passed context, but the package name always comes
        // from App.getContext().
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(App.getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return versionCode;
    }

    /**
     * 获取应用的versionName
     *
     * @param context 环境变量
     */
    public static String getVersionName(Context context) {
        // Returned unchanged when any exception is thrown during the lookup.
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().
                    getPackageInfo(App.getContext().getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    //ActivityManager，这是一个用于管理运行中应用的类。
    // 通过 App.getContext() 来获取一个Context实例，并使用 getSystemService() 方法来获取ActivityManager实例。
    public static String getProcessName() {
        int pid = android.os.Process.myPid();
        // Remains empty if no running process matches this pid or if the query throws.
        String processName = "";
        try {
            ActivityManager manager = (ActivityManager) App.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            // The loop does not stop at the first match, so if several entries shared the pid, the
            // last one would win.
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        } catch (Exception e) {
        }

        return processName;
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // A successful lookup means installed and NameNotFoundException means not installed;
            // any other unchecked exception propagates to the caller.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 判断某个功能是否可用，当前始终返回 true
     */
    public static boolean isSupported(Context context, String feature) {
        boolean isSupported = true;

        return isSupported;
    }
}
