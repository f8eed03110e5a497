package moment

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import momentui.LikeButton

/**
 * A card's like or comment entry as the compiled cards call it (modifier first, the click as any
 * Function0): momentui.LikeButton — the icon with its count, or the hint while there is none.
 */
@Composable
fun InteractButton(modifier: Modifier? = Modifier, @DrawableRes icon: Int, count: Int, hint: String, onClick: Function0<*>) {
    Box(modifier = modifier ?: Modifier) {
        LikeButton(icon, count, hint) { onClick.invoke() }
    }
}
