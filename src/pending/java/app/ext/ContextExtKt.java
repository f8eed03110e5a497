package app.ext;

import android.content.Context;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

import event.MessageEvent;

import prefs.Preferences;

import properties.ReadOnlyDelegate;

import reflection.PropertyInfo;

import runtime.PropertyRef;
import runtime.ReflectionSupport;

import store.DataStore;

import storedelegate.DataStoreDelegates;

public final class ContextExtKt {

    /**
     * Property metadata the delegate receives as the key for the dataStore property.
     */
    static final PropertyInfo<Object>[] properties = new PropertyInfo[]{ReflectionSupport.property(new PropertyRef(ContextExtKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    // Mask 14 leaves the optional arguments at their defaults.
    private static final ReadOnlyDelegate settingsDataStore = DataStoreDelegates.createDefault("settings", null, null, null, 14, null);

    /**
     * Every caller reads the same "settings" delegate.
     */
    public static final DataStore<Preferences> getDataStore2(Context context) {
        return (DataStore) settingsDataStore.getValue(context, properties[0]);
    }

    public static final void showToast(Context context, String content) {
        // Empty content shows no toast; null content throws.
        if (!(content.length() == 0)) {
            TipToast.show(context, content);
        }
    }

    public static final void showEventToast(Context context, MessageEvent event) {
        showToast(context, event.getContent());
    }

    /**
     * Uses the application instance, so it can be called without an activity.
     */
    public static final void showAppToast(String content) {
        App context = App.getInstance();
        showToast(context, content);
    }
}
