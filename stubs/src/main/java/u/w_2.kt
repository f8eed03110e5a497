// Stand-in for Compose foundation's LazyListScope default form under its shrunk name w_2: a is item(key, contentType, content), bit 1 of the mask defaulting key, bit 2 contentType (both null).
package u

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

open class w_2 {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(scope: LazyListScope, key: Any?, contentType: Any?, content: Any, mask: Int, marker: Any?) {
            scope.item(
                if (mask and 1 != 0) null else key,
                if (mask and 2 != 0) null else contentType,
                content as @Composable LazyItemScope.() -> Unit,
            )
        }
    }
}
