package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner$delegate;

    public ViewModelStoreSupplier(Lazy owner$delegate) {
        super(0);
        this.owner$delegate = owner$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // Store of the owner resolved through owner$delegate. A null store fails the not-null
        // check instead of being returned.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.owner$delegate.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
