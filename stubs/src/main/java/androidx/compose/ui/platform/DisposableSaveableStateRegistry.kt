// Stand-in for Compose for Android's DisposableSaveableStateRegistry: rememberSaveable's registry kept in the Android SavedStateRegistry as a Bundle (the desktop one expects the desktop SavedState).
@file:JvmName("DisposableSaveableStateRegistry_skikoKt")

package androidx.compose.ui.platform

import android.os.Bundle
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import java.io.Serializable

class DisposableSaveableStateRegistry(saveableStateRegistry: SaveableStateRegistry, private val onDispose: () -> Unit) :
    SaveableStateRegistry by saveableStateRegistry {
    fun dispose() = onDispose()
}

fun DisposableSaveableStateRegistry(id: String, savedStateRegistryOwner: SavedStateRegistryOwner): DisposableSaveableStateRegistry {
    val key = "${SaveableStateRegistry::class.java.simpleName}:$id"
    val registry = savedStateRegistryOwner.savedStateRegistry
    val restored = registry.consumeRestoredStateForKey(key)?.let { bundle ->
        bundle.keySet().associateWith { k ->
            @Suppress("DEPRECATION", "UNCHECKED_CAST")
            (bundle.getSerializable(k) as ArrayList<Any?>).toList()
        }
    }
    // What Android's canBeSaved takes; the lazy layouts' default item key is Parcelable there (a plain class on desktop).
    val saveable = SaveableStateRegistry(restored) {
        it == null || it is Serializable || it is android.os.Parcelable || it.javaClass.name == "androidx.compose.foundation.lazy.layout.DefaultLazyKey"
    }
    val registered = try {
        registry.registerSavedStateProvider(key) {
            Bundle().apply { saveable.performSave().forEach { (k, v) -> putSerializable(k, ArrayList(v)) } }
        }
        true
    } catch (ignored: IllegalArgumentException) {
        false // another composition already registered this key
    }
    return DisposableSaveableStateRegistry(saveable) { if (registered) registry.unregisterSavedStateProvider(key) }
}
