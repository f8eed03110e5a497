/*
 * Supplies the CreationExtras used when a view model is built. A non-null result from the explicit
 * supplier wins. Otherwise it uses the default extras of the lazily resolved owner, and failing
 * that the empty extras. The owner is resolved only inside invoke, so the Lazy is read only when
 * no explicit extras are available.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 supplier;
    final Lazy owner$delegate;

    public CreationExtrasSupplier(Function0 supplier, Lazy owner$delegate) {
        super(0);
        this.supplier = supplier;
        this.owner$delegate = owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasSupplier = this.supplier;
        CreationExtras extras;
        if (extrasSupplier != null) {
            extras = (CreationExtras) extrasSupplier.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // Reading the Lazy resolves the owner on first use; an owner without a default factory
        // gives null extras here.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factory;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factory = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factory = null;
        }

        if (factory != null) {
            extras = factory.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        // Never returns null: it falls back to the shared empty instance.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
