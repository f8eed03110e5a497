/*
 * Builds the ViewModelProvider.Factory for a view model scoped to a navigation back stack entry.
 * When invoked, it resolves the lazily held entry and hands it, with the hosting activity, to
 * Hilt's factory, so that Hilt can create injected view models for that entry.
 */
package com.fensalin.singlite.function.login.ui.fragment;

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

public final class NavEntryViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final /* synthetic */ Lazy $backStackEntry;
    final /* synthetic */ KProperty $extrasProducer;
    final /* synthetic */ Fragment $this_viewModels;

    /**
     * In ResetPswFragment the backStackEntry given here is the same Lazy passed to
     * NavEntryViewModelStore, so the store and the factory resolve one entry.
     */
    public NavEntryViewModelFactory(Fragment fragment, Lazy lazyValue, KProperty extrasProducer) {
        super(0);
        this.$this_viewModels = fragment;
        this.$backStackEntry = lazyValue;
        this.$extrasProducer = extrasProducer;
    }

    @Override // kotlin.jvm.functions.Function0
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so invoke must run after
        // attachment; the view model lazy calls it only on first access.
        FragmentActivity requireActivity = this.$this_viewModels.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        NavBackStackEntry value = (NavBackStackEntry) this.$backStackEntry.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "backStackEntry");
        return HiltViewModelFactory.create(requireActivity, value);
    }
}
