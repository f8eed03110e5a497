// Stand-in for Compose UI's Brush under the shrunk package name w0: the members of f1_2 (b, Companion).
package w0

class Brush(real: androidx.compose.ui.graphics.Brush) : f1_2(real) {
    companion object Companion : f1_2.a_2()
}
