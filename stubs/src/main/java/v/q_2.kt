// Stand-in for Compose foundation's LazyGridItemScope under its shrunk name q_2: a LazyGridItemScope; Of sees a real one as q_2.
package v

import androidx.compose.foundation.lazy.grid.LazyGridItemScope

@Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
interface q_2 : LazyGridItemScope {
    @Suppress("SEALED_INHERITOR_IN_DIFFERENT_MODULE", "SEALED_INHERITOR_IN_DIFFERENT_PACKAGE")
    class Of(val real: LazyGridItemScope) : q_2, LazyGridItemScope by real
}
