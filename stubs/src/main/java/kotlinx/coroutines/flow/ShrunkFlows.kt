// Stands for kotlinx.coroutines.flow's Flow (f_2), SharedFlow (a0_2), StateFlow (k0_2), MutableSharedFlow (v_2) and MutableStateFlow (w_2) under shrunk names; the values are the real flows, wrapped.
package kotlinx.coroutines.flow

interface f_2<out T> : Flow<T>

interface a0_2<out T> : SharedFlow<T>, f_2<T>

interface k0_2<out T> : StateFlow<T>, a0_2<T>

interface v_2<T> : MutableSharedFlow<T>, a0_2<T>

interface w_2<T> : MutableStateFlow<T>, k0_2<T>, v_2<T>

internal class SharedValues<T>(private val flow: MutableSharedFlow<T>) : v_2<T>, MutableSharedFlow<T> by flow {
    override fun toString(): String = flow.toString()
}

internal class StateValues<T>(private val flow: MutableStateFlow<T>) : w_2<T>, MutableStateFlow<T> by flow {
    override fun toString(): String = flow.toString()
}

internal class StateReadValues<T>(private val flow: StateFlow<T>) : k0_2<T>, StateFlow<T> by flow {
    override fun toString(): String = flow.toString()
}
