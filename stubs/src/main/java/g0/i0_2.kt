// Stand-in for Compose runtime's EffectsKt under its shrunk name i0_2: b is DisposableEffect with one key, the effect taking the real DisposableEffectScope.
package g0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

open class i0_2 {
    companion object {
        @JvmStatic @Composable
        fun b(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) = DisposableEffect(key1, effect)
    }
}
