/*
 * Stores per-account settings in a SharedPreferences file chosen by the current user id, using a
 * shared temporary file while the id is 0. A lazily created singleton wraps the store, and destroy
 * drops it so the next getInstance builds a fresh one for whichever user is current then. Getters
 * and setters pair on the same keys, some of which also embed the user id. Label matching and
 * daily login counting build on those keys.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.diagnostics.ReportUtil;

import com.fensalin.singlite.App;

import java.util.List;

/**
 * 保存分linkuser数据的登录相关的(每个账号即linkuser独享一份)
 */
public class LoginPrefs extends PreferenceStore {
    protected static LoginPrefs instance;
    protected LoginPrefs(App context) {
        super(context);
        LogUtil.debug("LoginedSPUtil", "create");
    }

    /**
     * Double-checked creation under the class lock; after destroy the field is null again and the
     * next call creates a new store.
     */
    public static LoginPrefs getInstance() {
        if (instance == null) {
            synchronized (LoginPrefs.class) {
                if (instance == null) {
                    instance = new LoginPrefs(App.getInstance());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getPrefsName() {
        // Example: user id 123 gives the name gametalk_123.
        String uid = String.valueOf("gametalk_" + App.getInstance().getUserId());
        Log.i("TEST", "LoginedSP file --> " + uid);
        return uid;
    }

    @Override
    protected android.content.SharedPreferences getPrefs() {
        // User id 0 means no account yet, so reads and writes go to gametalk_temp, which
        // clearSession later empties.
        if (App.getInstance().getUserId() == 0) {
            return context.getSharedPreferences("gametalk_temp", Context.MODE_PRIVATE);
        }
        return super.getPrefs();
    }

    private String lastLoginTimeKey() {
        // The user id prefix keeps counters apart per account, e.g. id 7 gives 7key_上一次登录的时间.
        return App.getInstance().getUserId() + "key_上一次登录的时间";
    }

    private String todayLoginCountKey() {
        return App.getInstance().getUserId() + "key_今天登陆的次数";
    }


    public void destroy() {
        LogUtil.debug("LoginedSPUtil", "destroy:" + instance);
        // Clearing both lets a later getInstance bind to the new user's file instead of the old
        // one.
        prefs = null;
        instance = null;
    }

    public String getOblerexPassword(int rid) {
        // One password per room id, e.g. rid 42 is stored under oblerex_password_42; a missing
        // entry gives an empty string.
        return getString("oblerex_password_" + String.valueOf(rid), "");
    }

    public boolean isShowMiniTip() {
        return getBoolean("key_show_mini_tip_new", false);
    }

    public int getMusicAmount() {
        return getInt("music_amount", 0);
    }

    public String getUserLabels() {
        return getString("key_user_labels" + App.getInstance().getUserId(), "");
    }

    public boolean isRemindSound() {
        return getBoolean("remind_sound", true);
    }

    public boolean isRemindVibrate() {
        return getBoolean("remind_vibrate", true);
    }

    public boolean matchLabels(List<Integer> tabs, boolean matchDefault,
                               boolean noLabelDefault) {
        String key = "key_user_labels" + App.getInstance().getUserId();
        // If the label key is absent, matchDefault decides without looking at tabs.
        if (!contains(key)) {
            return matchDefault;
        }
        boolean match;
        if (tabs == null || tabs.isEmpty()) {
            match = noLabelDefault;
        } else {
            match = false;
            for (Integer tab : tabs) {
                // Matching is a substring test on the stored label string, so any tab whose digits
                // appear in it counts as a match.
                if (getUserLabels().contains(tab.toString())) {
                    match = true;
                    break;
                }
            }
        }

        return match;
    }

    public boolean matchAnyLabel(List<Integer> tabs, boolean defaultMatch) {
        // matchDefault is fixed to false, so a user with no stored labels never matches;
        // defaultMatch only covers a null or empty tab list.
        return matchLabels(tabs, false, defaultMatch);
    }



    public void setOblerexPassword(int rid, String password) {
        putString("oblerex_password_" + String.valueOf(rid), password);
    }

    /**
     * Remembers the last room entered and where it was entered from.
     */
    public void saveRoomEntry(int roomId, int source) {
        putInt("key_last_room_id", roomId);
        putInt("key_last_room_source", source);
    }

    public void setShowMiniTip(boolean showMiniTip) {
        putBoolean("key_show_mini_tip_new", showMiniTip);
    }

    public void setMusicAmount(int amount) {
        putInt("music_amount", amount);
    }

    public void setUserLabels(String labels) {
        putString("key_user_labels" + App.getInstance().getUserId(), labels);
    }

    public void setRemindSound(boolean value) {
        putBoolean("remind_sound", value);
    }

    public void setRemindVibrate(boolean value) {
        putBoolean("remind_vibrate", value);
    }



    public boolean canUploadMusic(boolean hasSdCard, boolean showUploadIcon) {
        // A per-user flag in the base store, together with an SD card, enables upload regardless
        // of labels.
        if (hasSdCard && PreferenceStore.getInstance().getBoolean("key_show_upload_music" + App.getInstance().getUserId(), false)) {
            return true;
        }
        if (!showUploadIcon) {
            return false;
        }
        LoginPrefs loginedSP = LoginPrefs.getInstance();
        // Otherwise the icon must be shown and the user's labels must contain one of the
        // configured music labels; no stored labels or an empty list gives false.
        return loginedSP.matchAnyLabel(ReportUtil.getConfig().musicImpLabels, false);
    }

    /**
     * Drops what was kept in the shared gametalk_temp file while no user was logged in, once an
     * account (not a guest) has logged in.
     */
    public void clearSession() {
        // apply() writes the cleared file in the background without blocking the caller.
        context.getSharedPreferences("gametalk_temp", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public void recordLogin() {
        final String keyLastLoginTime = lastLoginTimeKey();
        final String keyTodayLoginCount = todayLoginCountKey();
        // When DateUtil.isSameDay says the stored last login is not today, the daily count
        // restarts at 1; otherwise it grows by one. Example: logins at 9:00 and 15:00 leave 2, and
        // a first login the next day sets 1.
        if (!DateUtil.isSameDay(getLong(keyLastLoginTime, 0))) {
            //不是同一天
            putInt(keyTodayLoginCount, 1);
        } else {
            putInt(keyTodayLoginCount, getInt(keyTodayLoginCount, 0) + 1);
        }
        // The timestamp is written after the count, so the day check above always compares against
        // the previous login.
        putLong(keyLastLoginTime, System.currentTimeMillis());
    }




}
