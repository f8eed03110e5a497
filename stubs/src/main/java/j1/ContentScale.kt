// Stand-in for Compose UI's ContentScale under the shrunk package name j1: the members of f_2 (a, Companion).
package j1

interface ContentScale : f_2 {
    companion object Companion : f_2.a_2() {
        @JvmField
        val a: Companion = this
    }
}
