// Stand-in for Compose UI's ColorKt under the shrunk package name w0: c (as in s1_2) and Color, each Color(argb) as its long.
package w0

class ColorKt : s1_2() {
    companion object {
        @JvmStatic fun Color(argb: Long): Long = c(argb)
    }
}
