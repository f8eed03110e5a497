/*
 * Returns the ViewModelStore of the owner held in a Lazy, so the owner is resolved only when the
 * view model is first requested.
 */
package com.fensalin.singlite.function.launch.dialog;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazy;

    public ViewModelStoreSupplier(Lazy lazy) {
        super(0);

        this.lazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        // Throws if the owner returns a null store instead of passing null on.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");

        return store;
    }
}
