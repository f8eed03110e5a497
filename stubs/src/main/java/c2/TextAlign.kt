// Stand-in for Compose UI's TextAlign under the shrunk package name c2: the members of i_2 (b, Companion, g).
package c2

class TextAlign(value: Int) : i_2(value) {
    companion object Companion : i_2.a_2()
}
