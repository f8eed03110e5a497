/*
 * Supplies the CreationExtras for a lazily created view model, trying three sources in turn: the
 * extras from an optional supplier, then the default extras of the ViewModelStoreOwner held in the
 * Lazy, then CreationExtras.Empty.
 */
package com.fensalin.singlite.function.launch.dialog;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * Optional. When it is null, or when it returns null, the owner's default extras are used
     * instead.
     */
    final Function0 supplier;
    final Lazy lazy;

    public CreationExtrasSupplier(Function0 supplier, Lazy lazy) {
        super(0);

        this.supplier = supplier;
        this.lazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 extrasSupplier = this.supplier;

        if (extrasSupplier != null) {
            extras = (CreationExtras) extrasSupplier.invoke();

            if (extras != null) {
                return extras;
            }
        }

        // The Lazy is read only on this fallback path. An owner that does not implement
        // HasDefaultViewModelProviderFactory skips straight to Empty.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        HasDefaultViewModelProviderFactory factory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        if (factory != null) {
            CreationExtras defaultExtras = factory.getDefaultViewModelCreationExtras();
            if (defaultExtras != null) {
                return defaultExtras;
            }
        }

        return CreationExtras.Empty.INSTANCE;
    }
}
