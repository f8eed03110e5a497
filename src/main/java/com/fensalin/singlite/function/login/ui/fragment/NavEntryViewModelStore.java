/*
 * Supplies the ViewModelStore of a lazily resolved navigation back stack entry, so view models
 * requested through it live in that entry's store and are kept as long as the entry stays on the
 * back stack.
 */
package com.fensalin.singlite.function.login.ui.fragment;

import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class NavEntryViewModelStore extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final /* synthetic */ Lazy $backStackEntry;
    final /* synthetic */ KProperty $extrasProducer;

    public NavEntryViewModelStore(Lazy lazyValue, KProperty extrasProducer) {
        super(0);
        this.$backStackEntry = lazyValue;
        this.$extrasProducer = extrasProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelStore invoke() {
        // Reading the Lazy triggers the entry lookup on the first call; later calls reuse the
        // cached entry.
        NavBackStackEntry value = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "backStackEntry");
        ViewModelStore viewModelStore = value.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "backStackEntry.viewModelStore");
        return viewModelStore;
    }
}
