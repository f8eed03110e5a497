/*
 * Adapts a Function0 into one that returns a ViewModelStoreOwner, casting whatever the wrapped
 * supplier yields on every call. A result that is not an owner throws ClassCastException.
 */
package com.fensalin.singlite.function.launch.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 supplier;

    public ViewModelStoreOwnerSupplier(Function0 supplier) {
        super(0);

        this.supplier = supplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
