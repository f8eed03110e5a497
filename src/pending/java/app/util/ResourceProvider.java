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
 * The app's strings by resource id: a loaded language pack (texts by resource name) comes first,
 * then the app's resources in the current language.
 */
public class ResourceProvider {

    private static volatile ResourceProvider instance;

    private final Map<String, String> languagePack = new ConcurrentHashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile Resources resources;

    public static ResourceProvider getInstance() {
        if (instance == null) {
            synchronized (ResourceProvider.class) {
                if (instance == null) {
                    instance = new ResourceProvider();
                }
            }
        }
        return instance;
    }

    private Resources resources() {
        Resources res = resources;
        if (res == null) {
            res = App.getInstance().getResources();
            resources = res;
        }
        return res;
    }

    public String getString(int id) {
        Resources res = resources();
        if (!languagePack.isEmpty()) {
            String text = languagePack.get(res.getResourceEntryName(id));
            if (text != null) {
                return text;
            }
        }
        return res.getString(id);
    }

    public String getText(int id) {
        return getString(id);
    }

    /**
     * The string in the given language (a language tag such as "en" or "zh-TW"); an empty tag
     * gives the current language.
     */
    public String formatString(int id, String lang) {
        if (TextUtils.isEmpty(lang)) {
            return getString(id);
        }
        Context app = App.getInstance();
        Configuration config = new Configuration(app.getResources().getConfiguration());
        config.setLocale(Locale.forLanguageTag(lang.replace('_', '-')));
        return app.createConfigurationContext(config).getResources().getString(id);
    }

    /**
     * A language pack is a JSON object of texts by string resource name; an empty or unparsable
     * pack leaves only the app's own strings.
     */
    public void loadLanguagePack(String pack) {
        languagePack.clear();
        if (TextUtils.isEmpty(pack)) {
            return;
        }
        try {
            JSONObject json = new JSONObject(pack);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                languagePack.put(key, json.optString(key));
            }
        } catch (Exception e) {
            languagePack.clear();
        }
    }

    /** Called after the language changes: the resources are read again under the new locale. */
    public void refresh() {
        resources = null;
    }

    public void showMessage(int id) {
        showToast(id);
    }

    public void showToast(int id) {
        String text = getString(id);
        Runnable show = () -> Toast.makeText(App.getInstance(), text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            handler.post(show);
        }
    }
}
