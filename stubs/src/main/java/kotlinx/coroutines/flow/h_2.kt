// Stands for kotlinx.coroutines.flow.FlowKt (shrunk name): stateIn made by the real library.
@file:JvmName("h_2")
package kotlinx.coroutines.flow

import kotlinx.coroutines.CoroutineScope

/** stateIn(scope, started, initialValue) */
fun <T> Q(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): k0_2<T> =
    StateReadValues(flow.stateIn(scope, started, initialValue))
