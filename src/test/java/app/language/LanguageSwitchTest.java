/*
 * Two tests switch the app language. The first opens the language page and polls until a 中文 row is
 * listed. It taps that row, confirms in the dialog and waits for the current language to become
 * zh. It then checks the stored preference, the configuration locale, the MainActivity restart
 * intent and the settings row. The second switches to zh and back to the stored English, both
 * without a restart, and checks that the locale follows. row and has find a list item by its text
 * after forcing a layout, so that rows bound from the server's answer exist as child views.
 */
package app.language;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fensalin.joyparty.R;
import com.fensalin.singlite.function.accompany.ui.SongsStart;
import com.fensalin.singlite.function.launch.ui.MainActivity;
import com.fensalin.singlite.function.region.ui.RegionActivity;
import com.fensalin.singlite.function.setting.ui.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import app.util.PreferenceStore;

import start.AppStart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The language page (settings mode): the list comes from the server for the user's region; picking 中文 and confirming sends it,
 * and on success the app's locale becomes traditional Chinese, is stored, and MainActivity is opened anew; screens then read in Chinese.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LanguageSwitchTest {

    @Test
    public void pickingChineseSwitchesTheAppLocale() throws Exception {
        Application app = SongsStart.startSignedIn();
        // the settings screen's language row: RegionActivity.start(null, 2)
        Intent open = new Intent(app, RegionActivity.class).putExtra("behavior", 2);
        RegionActivity region = Robolectric.buildActivity(RegionActivity.class, open).setup().get();
        RecyclerView list = region.findViewById(R.id.rv);
        // Polls for up to 10 seconds. row lays out the list again on each call, so rows bound
        // after the answer arrives are found.
        SongsStart.until(() -> row(list, "中文") != null, 10_000);
        View chinese = row(list, "中文");
        assertNotNull("the server's languages are not listed", chinese);
        // An always-false condition just waits 300 ms, letting pending work run before this tap
        // and again before the dialog button.
        SongsStart.until(() -> false, 300);
        AppStart.tap(chinese);
        SongsStart.until(() -> false, 300);
        // The confirm dialog is the latest one shown after the row tap, and its ok button sends
        // the choice.
        AppStart.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rc_dialog_bottom_ok));

        SongsStart.until(() -> "zh".equals(LanguageManager.getCurrentLanguage()), 10_000);
        // A null default means a missing entry fails the comparison instead of matching a default.
        assertEquals("zh", PreferenceStore.getInstance().getString("keu_using_lang", null));
        assertEquals(Locale.TRADITIONAL_CHINESE, app.getResources().getConfiguration().getLocales().get(0));
        // getNextStartedActivity returns the earliest unread started intent. That must be
        // MainActivity, with FLAG_ACTIVITY_CLEAR_TASK set.
        Intent restart = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(region.isFinishing());
        // the screens now read in Chinese: the settings row names the language in use
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The settings screen is built after the switch, so its row text comes from the new
        // language.
        assertEquals("中文", ((TextView) settings.findViewById(R.id.cityText)).getText().toString());
    }

    @Test
    public void switchingBackToTheStoredLanguageWithoutRestartTakesEffect() throws Exception {
        Application app = SongsStart.startSignedIn();
        // English is stored before the switches, so the second setLanguage returns to the stored
        // value.
        PreferenceStore.getInstance().putString("keu_using_lang", "en");
        // switched to 中文 without a restart, then back to the stored English without one
        LanguageManager.instance.setLanguage("zh", false, null);
        // Without a restart, getCurrentLanguage must change immediately.
        assertEquals("zh", LanguageManager.getCurrentLanguage());
        LanguageManager.instance.setLanguage("en", false, null);
        assertEquals("en", LanguageManager.getCurrentLanguage());
        // The configuration's first locale must also be back on English, not left on the Chinese
        // of the first switch.
        assertEquals("en", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * Measures the list at exactly 720×1280 and lays it out, so the RecyclerView attaches the rows
     * that fit that area. It returns the first attached child that holds a TextView reading name,
     * or null if none does. Rows beyond that area are not searched.
     */
    private static View row(RecyclerView list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (has(list.getChildAt(i), name)) return list.getChildAt(i);
        }
        return null;
    }

    /**
     * A depth-first search that returns true if the view is a TextView with exactly that text, or
     * if any descendant is.
     */
    private static boolean has(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (has(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
