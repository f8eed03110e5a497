// Stand-in for Compose UI's LayoutKt under the shrunk package name j1: the members of x_2, and materializerOf, modifierMaterializerOf and MultiMeasureLayout under their real names.
package j1

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

class LayoutKt : x_2() {
    companion object {
        @JvmStatic fun <S, C, U> materializerOf(modifier: Modifier): Function3<S, C, Int, U> = c(modifier)
        @JvmStatic fun <S, C, U> modifierMaterializerOf(modifier: Modifier): Function3<S, C, Int, U> = c(modifier)

        @JvmStatic @Composable
        fun MultiMeasureLayout(modifier: Modifier = Modifier, content: @Composable () -> Unit, measurePolicy: MeasurePolicy) =
            a(modifier, content, measurePolicy)
    }
}
