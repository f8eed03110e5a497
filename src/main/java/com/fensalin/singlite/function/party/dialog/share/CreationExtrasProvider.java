/*
 * Supplies the CreationExtras that ViewModelLazy uses when it builds a view model. A non-null
 * value from the given producer is used first. Otherwise the extras come from the object e0_2.a
 * returns for the owner lazy, as long as that object is a HasDefaultViewModelProviderFactory.
 * CreationExtras.Empty is the last fallback.
 */
package com.fensalin.singlite.function.party.dialog.share;

import androidx.fragment.app.e0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 provider;
    final Lazy owner;

    public CreationExtrasProvider(final Function0 extrasProducer, final Lazy ownerLazy) {
        super(0);
        this.provider = extrasProducer;
        this.owner = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.provider;
        CreationExtras extras;
        // A null producer, which is what ThirdChannelShareFragment passes, goes straight to the
        // owner.
        if (extrasProducer != null) {
            extras = (CreationExtras)extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // An owner that is not a HasDefaultViewModelProviderFactory, or whose default extras are
        // null, yields Empty.
        if (e0_2.a(this.owner) instanceof HasDefaultViewModelProviderFactory) {
            HasDefaultViewModelProviderFactory factoryOwner = (HasDefaultViewModelProviderFactory)e0_2.a(this.owner);
            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
                if (extras != null) {
                    return extras;
                }
            }

            return CreationExtras.Empty.INSTANCE;
        } else {
            return CreationExtras.Empty.INSTANCE;
        }
    }
}
