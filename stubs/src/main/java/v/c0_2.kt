// Stand-in for Compose foundation's LazyGridScope under its shrunk name c0_2: d is items(count, key, span, contentType, itemContent), the item content called with q_2 and a g0 composer.
package v

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.currentComposer
import g0.ComposerShim

class c0_2(val real: LazyGridScope) {
    @Suppress("UNCHECKED_CAST")
    fun d(count: Int, key: Function1<*, *>?, span: Function2<*, *, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
        val keyOf = key as Function1<Int, Any>?
        val spanOf = span as Function2<LazyGridItemSpanScope, Int, GridItemSpan>?
        val typeOf = contentType as Function1<Int, Any?>?
        val content = itemContent as Function4<Any?, Any?, Any?, Any?, Any?>
        real.items(
            count,
            keyOf,
            spanOf?.let { f -> { index: Int -> f(this, index) } },
            typeOf ?: { null },
        ) { index -> content(q_2.Of(this), index, ComposerShim.of(currentComposer), 0) }
    }
}
