package wrapper

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/** Secondary content (times, reply links): drawn at medium content alpha. */
@Composable
fun ContentWrapper(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium, content = content)
}
