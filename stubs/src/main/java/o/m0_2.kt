// Stand-in for Compose animation-core's InfiniteTransition under its shrunk name m0_2: f is its stability flag as decompiled $changed masks read it (0, as a stable class has).
package o

open class m0_2 {
    companion object {
        @JvmField
        val f: Int = 0
    }
}
