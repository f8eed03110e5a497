/*
 * Wraps a plain function as a LiveData observer whose identity is the wrapped function.
 */
package com.fensalin.singlite.function.party.room.sing

import androidx.lifecycle.Observer

/**
 * Adapts a `(Any?) -> Unit` function to [Observer].
 */
internal class SingModeFragmentFunctionObserver(
    private val function: (@JvmSuppressWildcards Any?) -> Unit
) : Observer<@JvmSuppressWildcards Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

    /**
     * Equality and hash follow the function alone, so two wrappers around the same function count
     * as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is SingModeFragmentFunctionObserver &&
            function == other.function
    }

    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
