// Stand-in for Compose foundation's LazyGridItemSpanScope under its shrunk name s_2: a LazyGridItemSpanScope; Of sees a real one as s_2.
package v

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
interface s_2 : LazyGridItemSpanScope {
    @Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
    class Of(val real: LazyGridItemSpanScope) : s_2, LazyGridItemSpanScope by real
}
