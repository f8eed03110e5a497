package com.fensalin.singlite.function.party.dialog.share;

import androidx.lifecycle.ViewModelStoreOwner;

import nr.a_2;

import kotlin.jvm.internal.Lambda;

/**
 * Calls the given producer on every invoke; caching is left to the lazy that wraps it.
 */
public final class ParentOwnerProvider extends Lambda<ViewModelStoreOwner> implements a_2<ViewModelStoreOwner> {
    final a_2 provider;

    public ParentOwnerProvider(final a_2 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
