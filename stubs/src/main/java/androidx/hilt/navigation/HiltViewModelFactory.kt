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
    return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(
        ctx,
        navBackStackEntry,
        navBackStackEntry.arguments,
        navBackStackEntry.defaultViewModelProviderFactory
    )
}
