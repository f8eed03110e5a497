package com.fensalin.singlite.function.accompany.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

/**
 * Prefers the owner's default factory and falls back to the fragment's own default factory.
 */
public final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy owner$delegate;

    public ViewModelFactorySupplier(Fragment fragment, Lazy owner$delegate) {
        super(0);
        this.fragment = fragment;
        this.owner$delegate = owner$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory = null;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner$delegate.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
        }

        // Reached when the owner does not implement HasDefaultViewModelProviderFactory or returns
        // null.
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }

        // A null result from both sources fails here rather than reaching the view-model lazy.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
