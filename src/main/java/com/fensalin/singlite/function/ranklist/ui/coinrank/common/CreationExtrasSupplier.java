/*
 * Supplies creation extras for a view model lazy: a non-null result from the caller's producer
 * wins; otherwise the owner from the shared lazy is asked for its default extras when it offers
 * them, and CreationExtras.Empty is returned when it has none.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {

    final Function0<CreationExtras> extrasProducer;

    final Lazy ownerLazy;

    public CreationExtrasSupplier(final Function0<? extends CreationExtras> extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = (Function0<CreationExtras>) extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final CreationExtras invoke() {
        Function0 function0 = extrasProducer;
        CreationExtras creationExtras;
        // A null producer, or one that returns null, falls through to the owner.
        if (function0 != null) {
            creationExtras = (CreationExtras) function0.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        // Reading the lazy runs the owner producer on first use.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        creationExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // The result is never null, since both null paths end in the empty extras.
        return creationExtras == null ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
