/*
 * Adapts an owner producer, here the parent-fragment lookup, into the function wrapped by the
 * owner lazy; each call runs the producer again, so only the lazy makes the lookup happen once.
 */
package com.fensalin.singlite.function.ranklist.ui.coinrank.common;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0<ViewModelStoreOwner> ownerProducer;

    public OwnerSupplier(Function0<? extends ViewModelStoreOwner> ownerProducer) {
        super(0);
        this.ownerProducer = (Function0<ViewModelStoreOwner>) ownerProducer;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
