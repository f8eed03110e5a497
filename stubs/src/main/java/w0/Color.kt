// Stand-in for Compose UI's Color under the shrunk package name w0: the members of q1_2 (b, Companion, h, p).
package w0

class Color(value: Long) : q1_2(value) {
    companion object Companion : q1_2.a_2() {
        @JvmStatic fun h(value: Long): Color = Color(value)
    }
}
