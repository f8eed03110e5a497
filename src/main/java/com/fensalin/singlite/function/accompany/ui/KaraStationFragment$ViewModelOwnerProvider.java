/*
 * Resolves the view model store owner by calling a wrapped supplier and casting its result. The
 * fragment wraps this in an unsynchronized Lazy, so the supplier runs on first use and its result
 * is kept.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class KaraStationFragment$ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public KaraStationFragment$ViewModelOwnerProvider(Function0 function0) {
        super(0);
        this.provider = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
