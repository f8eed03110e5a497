/*
 * Renders a full-width 1 dp spacer as a divider and runs a completion callback when the divider
 * enters composition.
 */
package app.comment.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

internal class DividerContent(
    private val onDone: () -> Unit,
    private val index: Int
) {
    @Composable
    fun composeDivider(item: LazyItemScope) {
        // Because the key is Unit, onDone runs once each time the divider enters composition and
        // is not run again on recomposition.
        LaunchedEffect(Unit) {
            InvokeCallbackCoroutine(onDone).invokeSuspend()
        }
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
        )
    }
}
