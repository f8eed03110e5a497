/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each new value straight
 * to that function and dropping its Unit result. Equality and hash code follow the wrapped
 * function, so two adapters around the same function count as the same observer.
 */
package com.fensalin.singlite.function.accompany.ui;

import androidx.lifecycle.Observer;

import kotlin.Function;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class KaraStationFragment$FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    KaraStationFragment$FunctionObserver(Function1 function2) {
        // Fails fast on a null function, so onChanged can call it without a check.
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    public final boolean equals(Object object) {
        // Only another object that is both an Observer and a FunctionAdapter with an equal
        // delegate can match. Anything else, including null, is unequal.
        return (object instanceof Observer &&
                (object instanceof FunctionAdapter)) ? Intrinsics.areEqual(
                getFunctionDelegate(), ((FunctionAdapter) object).getFunctionDelegate()) : false;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
