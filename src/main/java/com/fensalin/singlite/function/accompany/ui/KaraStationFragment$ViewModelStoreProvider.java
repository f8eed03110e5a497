/*
 * Returns the ViewModelStore of the lazily resolved owner. This is where the fragment's
 * SongbookViewModel is kept and looked up.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class KaraStationFragment$ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazy;

    public KaraStationFragment$ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.lazy = lazyValue;
    }

    @Override
    public final ViewModelStore invoke() {
        // Getting the Lazy's value resolves the owner if it has not been resolved yet. A null
        // store fails the check below instead of reaching the caller.
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.lazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
