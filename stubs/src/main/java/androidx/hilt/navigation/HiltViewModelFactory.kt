// Stands for androidx.hilt:hilt-navigation's HiltViewModelFactory (not served): Hilt's view model factory scoped to a back stack entry.
@file:JvmName("HiltViewModelFactory")

package androidx.hilt.navigation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry

@JvmName("create")
fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory {
    var ctx = context
    while (ctx !is Activity) {
        ctx = (ctx as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
    }
    // The entry as the owner in the creation extras, as navigation 2.5's entries give them (the served 2.3 gives none).
    return hq.a_2.withOwnerExtras(
        dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
            ctx,
            navBackStackEntry,
            navBackStackEntry.arguments,
            navBackStackEntry.defaultViewModelProviderFactory
        ),
        navBackStackEntry, navBackStackEntry, navBackStackEntry.arguments
    )
}
