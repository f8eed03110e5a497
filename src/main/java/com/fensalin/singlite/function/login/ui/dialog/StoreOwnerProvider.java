/*
 * Casts whatever the wrapped function returns to ViewModelStoreOwner, so a function that returns a
 * fragment can serve as the producer of a lazily resolved store owner. A returned value that is
 * not a ViewModelStoreOwner throws ClassCastException when invoke runs.
 */
package com.fensalin.singlite.function.login.ui.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 function;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.function = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
