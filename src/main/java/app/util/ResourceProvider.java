package app.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.fensalin.singlite.App;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Strings in the app's current language. The app's own string resources answer, unless the
 * language pack from the server config (lang_pkg) has a text for that string in that language.
 * The pack is a JSON object of language code to an object of string name to text, for example
 * {"vi": {"tip": "..."}}.
 */
public final class ResourceProvider {
    public static final ResourceProvider instance = new ResourceProvider();

    /**
     * language code -> (string resource name -> text)
     */
    private final Map<String, Map<String, String>> languagePack = new ConcurrentHashMap<>();
    /**
     * Resources for the current language; dropped by refresh() after a language switch.
     */
    private volatile Resources resources;

    public static final class Companion {
        public static final ResourceProvider instance = ResourceProvider.instance;

        private Companion() {
        }
    }

    private ResourceProvider() {
    }

    public static ResourceProvider getInstance() {
        return instance;
    }

    public static ResourceProvider get() {
        return instance;
    }

    public static ResourceProvider getDefault() {
        return instance;
    }

    public static ResourceProvider instance() {
        return instance;
    }

    private Resources resources() {
        Resources current = resources;
        if (current == null) {
            current = App.getInstance().getResources();
            resources = current;
        }
        return current;
    }

    public String getString(int resId) {
        Resources res = resources();
        String text = fromPack(res, resId, res.getConfiguration().locale.getLanguage());
        return text != null ? text : res.getString(resId);
    }

    public String getText(int resId) {
        return getString(resId);
    }

    /**
     * The string in the given language (a code such as "en" or "vi"); an empty code means the
     * current language.
     */
    public String formatString(int resId, String lang) {
        if (TextUtils.isEmpty(lang)) {
            return getString(resId);
        }
        Resources res = resources();
        String text = fromPack(res, resId, lang);
        if (text != null) {
            return text;
        }
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.setLocale(Locale.forLanguageTag(lang));
        Context context = App.getInstance().createConfigurationContext(configuration);
        return context.getResources().getString(resId);
    }

    /**
     * Called after the app language changed, so the next lookups use the new language.
     */
    public void refresh() {
        resources = null;
    }

    /**
     * Replaces the language pack; an empty or unreadable pack leaves only the resources.
     */
    public void loadLanguagePack(String pack) {
        languagePack.clear();
        if (TextUtils.isEmpty(pack)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(pack);
            Iterator<String> languages = json.keys();
            while (languages.hasNext()) {
                String language = languages.next();
                JSONObject texts = json.optJSONObject(language);
                if (texts == null) {
                    continue;
                }
                Map<String, String> map = new ConcurrentHashMap<>();
                Iterator<String> names = texts.keys();
                while (names.hasNext()) {
                    String name = names.next();
                    map.put(name, texts.optString(name));
                }
                languagePack.put(language, map);
            }
        } catch (Exception e) {
            LogUtil.warn("ResourceProvider", "bad language pack " + e.getMessage());
        }
    }

    private String fromPack(Resources res, int resId, String language) {
        Map<String, String> texts = languagePack.get(language);
        if (texts == null || texts.isEmpty()) {
            return null;
        }
        try {
            return texts.get(res.getResourceEntryName(resId));
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public void showMessage(int resId) {
        showToast(resId);
    }

    public void showToast(int resId) {
        String text = getString(resId);
        Runnable show = () -> Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
