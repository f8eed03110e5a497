package com.fensalin.singlite.function.login.ui.dialog;

import androidx.lifecycle.Observer;

import br.c_2;

import kotlin.jvm.functions.Function1;

import or.k_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a function as a LiveData Observer. equals and hashCode follow the wrapped function, so two
 * adapters around the same function compare equal, for example when removing an observer.
 */
final class ObserverAdapter implements Observer, k_2 {
    private final Function1 function;

    ObserverAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final kotlin.Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed through unchanged, including null.
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object other) {
        if ((other instanceof Observer) && (other instanceof k_2)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((k_2) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
