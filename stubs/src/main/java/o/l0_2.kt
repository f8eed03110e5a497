// Stand-in for Compose animation-core's InfiniteRepeatableSpec under its shrunk name l0_2: d is its stability flag as decompiled $changed masks read it (0, as a stable class has).
package o

open class l0_2 {
    companion object {
        @JvmField
        val d: Int = 0
    }
}
