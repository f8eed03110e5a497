/*
 * Returns the ViewModelStore of a navigation back stack entry, so view models created through it
 * live as long as that entry rather than the requesting fragment. RoomEditFragment passes in the
 * same lazy entry it gives the factory provider, so both resolve one cached entry.
 */
package com.fensalin.singlite.function.party.room.setting;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class RoomEditFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy backStackEntry;
    final KProperty marker;

    public RoomEditFragment$ViewModelStoreProvider(Lazy lazyValue, KProperty property) {
        super(0);
        this.backStackEntry = lazyValue;
        this.marker = property;
    }

    @Override
    public final ViewModelStore invoke() {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        // Any owner that takes its store from this entry gets the same view model instance for the
        // same class and key.
        ViewModelStore viewModelStore = navBackStackEntry.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
