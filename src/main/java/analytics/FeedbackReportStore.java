/*
 * Holds one lazily created PreferenceStore whose preferences are named "fb_report". obtain builds
 * it on first use with the application context from App, using double-checked locking on the
 * volatile instance field. The getters add nothing to the base class.
 */
package analytics;

import android.content.Context;

import com.fensalin.singlite.App;

import app.util.PreferenceStore;

public class FeedbackReportStore extends PreferenceStore {

    /**
     * Volatile so that a thread passing the unlocked null check in obtain sees a fully built
     * store.
     */
    protected static volatile FeedbackReportStore instance;

    protected FeedbackReportStore(Context context) {
        super(context);
    }

    public static FeedbackReportStore obtain() {
        if (instance == null) {
            synchronized (FeedbackReportStore.class) {
                // Checked again under the lock, so that two threads racing past the first check
                // build only one store.
                if (instance == null) {
                    instance = new FeedbackReportStore(App.getContext());
                }
            }
        }

        return instance;
    }

    @Override
    protected String getPrefsName() {
        // The base class uses this name to choose the preferences file.
        return "fb_report";
    }

    @Override
    public boolean getBoolean(String key, boolean defVal) {
        return super.getBoolean(key, defVal);
    }

    @Override
    public int getInt(String key, int defVal) {
        return super.getInt(key, defVal);
    }

}
