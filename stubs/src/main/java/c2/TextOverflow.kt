// Stand-in for Compose UI's TextOverflow under the shrunk package name c2: the members of r_2 (a, Companion).
package c2

class TextOverflow : r_2() {
    companion object Companion : r_2.a_2()
}
