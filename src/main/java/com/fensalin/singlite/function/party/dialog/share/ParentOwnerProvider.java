/*
 * Wraps a Function0 as a zero-argument lambda typed to ViewModelStoreOwner, so the lazy in
 * ThirdChannelShareFragment yields the parent fragment.
 */
package com.fensalin.singlite.function.party.dialog.share;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public ParentOwnerProvider(final Function0 ownerProducer) {
        super(0);
        this.provider = ownerProducer;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // The cast throws ClassCastException if the producer returns something that is not a
        // ViewModelStoreOwner.
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
