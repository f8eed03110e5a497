/*
 * Chooses the ViewModelProvider.Factory for ViewModelLazy. If the object e0_2.a returns for the
 * owner lazy is a HasDefaultViewModelProviderFactory with a non-null factory, that factory is
 * used. Otherwise it falls back to the default factory of the fragment that declared the view
 * models.
 */
package com.fensalin.singlite.function.party.dialog.share;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.e0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * The fallback source; ThirdChannelShareFragment passes itself, so its inherited
     * getDefaultViewModelProviderFactory override applies.
     */
    final Fragment $this_viewModels;
    final Lazy owner;

    public ViewModelFactoryProvider(final Fragment fragment, final Lazy ownerLazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.owner = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)(e0_2.a(this.owner) instanceof HasDefaultViewModelProviderFactory ? e0_2.a(this.owner) : null);
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return factory;
            }
        }

        // Reached when the owner is not a HasDefaultViewModelProviderFactory, or when it returned
        // a null factory.
        factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
