// Stand-in for Compose UI's FontWeight under the shrunk package name w1: the members of c0_2 (c), and a Companion whose weights are FontWeights (d Light, f Normal, as in c0_2.a_2).
package w1

import androidx.compose.ui.text.font.FontWeight as UiFontWeight

class FontWeight(real: UiFontWeight) : c0_2(real) {
    companion object Companion {
        fun d(): FontWeight = FontWeight(UiFontWeight.Light)
        fun f(): FontWeight = FontWeight(UiFontWeight.Normal)
    }
}
