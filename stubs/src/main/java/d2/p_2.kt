// Stand-in for Compose UI unit's IntSize under its shrunk name p_2: the boxed size (b boxes a packed long, j unboxes, e compares, g is the width; the companion b's a is Zero), and of reads a real boxed IntSize handed over by Compose.
package d2

import androidx.compose.ui.unit.IntSize

open class p_2(@JvmField val packed: Long) {
    /** unbox */
    fun j(): Long = packed

    override fun equals(other: Any?): Boolean = other is p_2 && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    override fun toString(): String = "${g(packed)} x ${f(packed)}"

    companion object b {
        /** Zero */
        fun a(): Long = 0L

        /** box */
        @JvmStatic fun b(packed: Long): p_2 = p_2(packed)

        /** equals of two packed sizes */
        @JvmStatic fun e(first: Long, second: Long): Boolean = first == second

        /** height */
        @JvmStatic fun f(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

        /** width */
        @JvmStatic fun g(packed: Long): Int = (packed shr 32).toInt()

        /** A size as Compose hands it to a size callback (a boxed IntSize), or one already boxed here. */
        @JvmStatic fun of(size: Any): p_2 = when (size) {
            is p_2 -> size
            is IntSize -> p_2((size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL))
            else -> throw IllegalArgumentException("not a size: $size")
        }
    }
}
