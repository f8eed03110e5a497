// Stand-in for Compose UI's TextUnitKt under the shrunk package name d2: the members of t_2, and getSp.
package d2

class TextUnitKt : t_2() {
    companion object {
        @JvmStatic fun getSp(value: Int): Long = e(value)
    }
}
