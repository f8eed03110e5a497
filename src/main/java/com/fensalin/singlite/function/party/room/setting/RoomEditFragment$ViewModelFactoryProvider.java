/*
 * Builds the Hilt view model factory for RoomEditFragment's shared view model by pairing the
 * hosting activity with the back stack entry held in the given lazy. Reading the lazy resolves the
 * entry on first use, so that destination must be on the back stack when the factory is first
 * requested.
 */
package com.fensalin.singlite.function.party.room.setting;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.hilt.navigation.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavBackStackEntry;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class RoomEditFragment$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy backStackEntry;
    final KProperty marker;

    public RoomEditFragment$ViewModelFactoryProvider(Fragment fragment2, Lazy lazyValue, KProperty property) {
        super(0);
        this.fragment = fragment2;
        this.backStackEntry = lazyValue;
        this.marker = property;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so this runs correctly only
        // after attachment, which holds when the view model is first read from the fragment.
        FragmentActivity requireActivity = this.fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(navBackStackEntry, "backStackEntry");
        return HiltViewModelFactory.create(requireActivity, navBackStackEntry);
    }
}
