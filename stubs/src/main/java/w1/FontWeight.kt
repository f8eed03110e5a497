// Stand-in for Compose UI's FontWeight under the shrunk package name w1: the members of c0_2 (Companion, the weights by letter).
package w1

class FontWeight(real: androidx.compose.ui.text.font.FontWeight) : c0_2(real) {
    companion object Companion : c0_2.a_2()
}
