/*
 * Picks the ViewModelProvider.Factory for the fragment's view model. It uses the owner's own
 * default factory when the owner offers one, and otherwise the fragment's default factory. The
 * owner is read from the same Lazy that the store and extras providers use, so all three work
 * against one owner instance.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KaraStationFragment$ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy lazy;

    public KaraStationFragment$ViewModelFactoryProvider(Fragment fragment2, Lazy lazyValue) {
        super(0);
        this.fragment = fragment2;
        this.lazy = lazyValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        ViewModelProvider.Factory defaultFactory;
        // Reading the Lazy resolves the owner on first use and reuses it afterwards.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        // Falls through in two cases: the owner does not implement
        // HasDefaultViewModelProviderFactory, or it reports a null factory.
        if (!(hasDefaultViewModelProviderFactory == null ||
                (defaultFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null)) {
            return defaultFactory;
        }
        // The fallback is checked for non-null, so a caller gets either a factory or an exception,
        // never null.
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(
                defaultViewModelProviderFactory,
                "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
