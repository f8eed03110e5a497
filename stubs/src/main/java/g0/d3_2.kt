// Stand-in for Compose runtime's SnapshotStateKt under its shrunk name d3_2: j mutableStateOf, b collectAsState, e derivedStateOf, f mutableStateListOf, o rememberUpdatedState.
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.structuralEqualityPolicy
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

open class d3_2 {
    companion object {
        /** mutableStateOf with Kotlin's default mask: bit 2 means the structural equality policy. */
        @JvmStatic fun <T> j(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
            StateShim.of(mutableStateOf(value, if (mask and 2 != 0 || policy == null) structuralEqualityPolicy() else policy))

        /** collectAsState: the flow is the receiver, as in Compose (the callers' default mask counts context as bit 0). */
        @JvmStatic @Composable
        fun <T> StateFlow<T>.b(context: CoroutineContext = EmptyCoroutineContext): State<T> =
            StateShim.of(collectAsState(context))

        @JvmStatic fun <T> e(calculation: () -> T): State<T> = StateShim.of(derivedStateOf(calculation))

        @JvmStatic fun <T> f(): SnapshotStateList<T> = mutableStateListOf()

        @JvmStatic @Composable
        fun <T> o(value: T): State<T> = StateShim.of(rememberUpdatedState(value))
    }
}
