// Stand-in for Compose foundation's LazyGridScope under its shrunk name c0_2: d is items(count, key, span, contentType, itemContent), a is item(key, span, contentType, content); item content is called with q_2 and a g0 composer, a span with s_2.
package v

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.runtime.currentComposer
import g0.ComposerShim
import androidx.compose.foundation.lazy.grid.LazyGridScope as UiLazyGridScope

class c0_2(val real: UiLazyGridScope) : LazyGridScope {
    @Suppress("UNCHECKED_CAST")
    override fun d(count: Int, key: Function1<*, *>?, span: Function2<*, *, *>?, contentType: Function1<*, *>?, itemContent: Function4<*, *, *, *, *>) {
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

    /** item: one cell; span gets the span scope as s_2 and answers a GridItemSpan. */
    @Suppress("UNCHECKED_CAST")
    fun a(key: Any?, span: Function1<*, *>?, contentType: Any?, content: Function3<*, *, *, *>) {
        val spanOf = span as Function1<Any?, Any?>?
        val body = content as Function3<Any?, Any?, Any?, Any?>
        real.item(
            key,
            spanOf?.let { f -> { f(s_2.Of(this)) as GridItemSpan } },
            contentType,
        ) { body(q_2.Of(this), ComposerShim.of(currentComposer), 0) }
    }
}
