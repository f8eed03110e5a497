// Stand-in for Compose foundation's LazyGridDslKt under its shrunk name i_2: a is LazyVerticalGrid (a top-level composable, so its compiled form takes the ten arguments, the composer, one $changed and $default), its content given the scope as c0_2.
@file:JvmName("i_2")

package v

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("UNCHECKED_CAST")
@Composable
fun a(
    columns: b_2,
    modifier: Modifier? = Modifier,
    state: LazyGridState? = null,
    contentPadding: PaddingValues? = null,
    reverseLayout: Boolean = false,
    verticalArrangement: Any? = null,
    horizontalArrangement: Any? = null,
    flingBehavior: FlingBehavior? = null,
    userScrollEnabled: Boolean = true,
    content: Function1<*, *>,
) {
    val build = content as Function1<Any?, Any?>
    LazyVerticalGrid(
        columns = columns.real,
        modifier = modifier ?: Modifier,
        state = state ?: rememberLazyGridState(),
        contentPadding = contentPadding ?: PaddingValues(0.dp),
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement as? Arrangement.Vertical
            ?: if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
        horizontalArrangement = horizontalArrangement as? Arrangement.Horizontal ?: Arrangement.Start,
        flingBehavior = flingBehavior ?: ScrollableDefaults.flingBehavior(),
        userScrollEnabled = userScrollEnabled,
    ) { build(c0_2(this)) }
}
