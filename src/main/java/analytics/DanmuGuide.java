package analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.App;

import app.ext.ContextExtKt;

/**
 * The one-time guide shown when the danmu (bullet comment) switch is first turned on: a toast
 * telling how danmu messages are sent.
 */
public final class DanmuGuide {
    private static final String PREFS = "danmu_guide";
    private static final String KEY_SHOWN = "shown";

    private DanmuGuide() {
    }

    public static void show() {
        SharedPreferences prefs = App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.getBoolean(KEY_SHOWN, false)) {
            return;
        }
        prefs.edit().putBoolean(KEY_SHOWN, true).apply();
        ContextExtKt.showAppToast(App.getLocalizedString(R.string.danmu_hint));
    }
}
