/*
 * Extension helpers that reach Android contexts: one exposes a preferences DataStore named
 * "settings", the others show a TipToast with a given text. All three toast methods end in
 * showToast, which drops empty text, so none of them shows an empty toast.
 */
package app.ext;

import android.content.Context;

import com.fensalin.singlite.App;
import com.fensalin.singlite.deprecate.views.TipToast;

import event.MessageEvent;

import androidx.datastore.preferences.core.Preferences;

import kotlin.properties.ReadOnlyProperty;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.datastore.core.DataStore;

import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public final class ContextExtKt {

    /**
     * Property reference handed to the delegate's getValue, which is the call shape the Kotlin
     * delegate expects.
     */
    static final KProperty<Object>[] properties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(ContextExtKt.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};
    // Mask 14 leaves the optional arguments at their defaults.
    private static final ReadOnlyProperty settingsDataStore = PreferenceDataStoreDelegateKt.preferencesDataStore("settings", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));

    /**
     * The preferencesDataStore delegate builds the store on first access and returns that same
     * instance afterwards. It runs with no migrations, on an IO-dispatcher scope whose
     * SupervisorJob keeps one failed child from cancelling the scope.
     */
    public static final DataStore<Preferences> getDataStore2(Context context) {
        return (DataStore) settingsDataStore.getValue(context, properties[0]);
    }

    public static final void showToast(Context context, String content) {
        // An empty string returns without a toast; a null string throws NullPointerException here.
        if (!(content.length() == 0)) {
            TipToast.show(context, content);
        }
    }

    public static final void showEventToast(Context context, MessageEvent event) {
        showToast(context, event.getContent());
    }

    /**
     * Uses the application instance as context, so it can be called where no Activity is at hand.
     */
    public static final void showAppToast(String content) {
        App context = App.getInstance();
        showToast(context, content);
    }
}
