/*
 * Lets a MutableStateFlow back a Kotlin delegated property: reads return the flow's current value
 * and writes replace it, ignoring the owner and property arguments.
 */
package app.media2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.reflect.KProperty;

public final class StateFlowDelegate<T> {
    private final MutableStateFlow<T> stateFlow;

    public StateFlowDelegate(MutableStateFlow<T> stateFlow) {
        this.stateFlow = stateFlow;
    }

    public final T getValue(Object thisRef, KProperty<?> property) {
        return stateFlow.getValue();
    }

    public final void setValue(Object thisRef, KProperty<?> property, T value) {
        stateFlow.setValue(value);
    }
}
