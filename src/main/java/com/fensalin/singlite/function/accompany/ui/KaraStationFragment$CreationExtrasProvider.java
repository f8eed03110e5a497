/*
 * Supplies the CreationExtras used when the fragment's view model is built. It tries an optional
 * caller-given source first, then the owner's default extras, then the empty set. The owner comes
 * from a Lazy shared with the store and factory providers, so asking for extras resolves that
 * owner if nothing has resolved it yet.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class KaraStationFragment$CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProvider;
    final Lazy lazy;

    public KaraStationFragment$CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.extrasProvider = function0;
        this.lazy = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasSource = this.extrasProvider;
        // A null source and a source that returns null are treated the same way: both fall through
        // to the owner lookup.
        CreationExtras providedExtras = extrasSource != null ? (CreationExtras) extrasSource.invoke() : null;
        if (providedExtras != null) {
            return providedExtras;
        }
        // Only an owner that also implements HasDefaultViewModelProviderFactory can offer default
        // extras. Any other owner goes straight to Empty.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            hasDefaultViewModelProviderFactory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            hasDefaultViewModelProviderFactory = null;
        }
        CreationExtras creationExtras;

        if (hasDefaultViewModelProviderFactory != null) {
            creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        // Empty is the last fallback, so this never returns null.
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
