// Stand-in for Compose runtime's SnapshotStateKt under the shrunk package name g0: the members of d3_2, and collectAsState under its real name.
package g0

import androidx.compose.runtime.Composable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

class SnapshotStateKt : d3_2() {
    companion object {
        @JvmStatic @Composable
        fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> = d3_2.run { b(context) }
    }
}
