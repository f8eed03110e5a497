/*
 * Collects device identity and environment facts: an identifier with fallbacks, a basic JSON
 * summary, the SIM country, an emulator check and a screen-ratio test. getDeviceId tries the
 * system's android_id, then the telephony device id, then a random UUID that getUuid stores in a
 * file so it survives restarts. Both identifiers are cached in static fields once found, so later
 * calls skip the lookup.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.utils.FileUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo2 {
    private static String cachedDeviceId;
    private static String cachedUuid;

    private static String readHoudiniMaps() {
        try {
            String str = "sh";
            String str2 = "-c";
            // Runs a shell pipeline that filters this process's own memory map for lines
            // containing houdini; the matching lines are joined with newlines, giving an empty
            // string when nothing matches and null if the command can't be started or read.
            String str3 = "cat /proc/" + android.os.Process.myPid() + "/maps | grep houdini";
            Process exec = Runtime.getRuntime().exec(new String[]{str, str2, str3});
            if (exec != null) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(exec.getInputStream()));
                StringBuffer stringBuffer = new StringBuffer();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        return stringBuffer.toString();
                    }
                    stringBuffer.append(readLine).append("\n");
                }
            }
        } catch (IOException e) {
        }
        return null;
    }

    public static String getDeviceId(Context context) {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        String string = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (TextUtils.isEmpty(string)) {
            // Only reached when android_id is empty; without the needed permission getDeviceId
            // throws SecurityException, which is swallowed so the UUID fallback runs next.
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                try {
                    string = telephonyManager.getDeviceId();
                } catch (SecurityException unused) {
                }
            }
        }
        if (TextUtils.isEmpty(string)) {
            string = getUuid();
        }
        // The cache is kept only in memory, so each process start repeats the lookup, but the UUID
        // fallback returns the same value as long as its file is kept.
        cachedDeviceId = string;
        return string;
    }

    public static JSONObject getDeviceInfo() {
        JSONObject jSONObject = new JSONObject();
        // A JSONException stops the remaining puts and the partly filled object is still returned.
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("Android ");
            sb.append(Build.VERSION.RELEASE);
            jSONObject.put("system", sb.toString());
            jSONObject.put("brand", Build.BRAND);
            jSONObject.put("model", Build.MODEL);
            jSONObject.put("version", AppInfo.getVersionName(App.getInstance()));
            jSONObject.put("deviceId", getDeviceId(App.getInstance()));
        } catch (JSONException unused) {
        }
        return jSONObject;
    }

    public static synchronized String getUuid() {
        // The synchronized block locks the same class monitor as the synchronized method, so it
        // adds no further exclusion; together they make sure only one thread creates and writes
        // the file.
        synchronized (DeviceInfo2.class) {
            if (cachedUuid != null) {
                String str = cachedUuid;
                return str;
            }
            File file = new File(FileUtil.parentPath(), "uu.x");
            if (file.exists()) {
                // A file that exists but holds only whitespace is treated as missing, and a fresh
                // UUID overwrites it.
                String trim = FileUtil.readFile(file, false).trim();
                if (!TextUtils.isEmpty(trim)) {
                    cachedUuid = trim;
                    return cachedUuid;
                }
            }
            cachedUuid = UUID.randomUUID().toString();
            FileUtil.saveStringToFile(file, cachedUuid, false);
            String str2 = cachedUuid;
            return str2;
        }
    }

    public static String getSimCountry() {
        String simCountryIso = ((TelephonyManager) App.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getSimCountryIso();
        // A null SIM country comes back as an empty string, so callers don't have to check for
        // null.
        return simCountryIso == null ? "" : simCountryIso;
    }

    public static boolean isHoudiniDevice() {
        // True when the maps filter found any line or EmulatorDetector reports an emulator; a null
        // from readHoudiniMaps counts as no match.
        if (!TextUtils.isEmpty(readHoudiniMaps()) || EmulatorDetector.isEmulator(App.getInstance())) {
            return true;
        }
        return false;
    }

    public static boolean isNarrowScreen(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float f = ((float) displayMetrics.widthPixels) * 1.0f;
        float f2 = (float) displayMetrics.heightPixels;
        // Width over height in pixels: 1080×1920 gives 0.5625 and returns true, while 1080×2400
        // gives 0.45 and returns false.
        return f / f2 > 0.54f;
    }
}
