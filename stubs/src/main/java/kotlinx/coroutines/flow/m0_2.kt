// Stands for kotlinx.coroutines.flow.StateFlowKt (shrunk name): MutableStateFlow(value).
@file:JvmName("m0_2")
package kotlinx.coroutines.flow

/** MutableStateFlow(value) */
fun <T> a(value: T): w_2<T> = StateValues(MutableStateFlow(value))
