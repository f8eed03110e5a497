// Stand-in for Compose UI's ColorFilter under the shrunk package name w0: b is the companion, whose Companion.b is r1_2's tint$default.
package w0

class ColorFilter private constructor() {
    /** ColorFilter.Companion's type. */
    class Companion internal constructor() : r1_2.a_2() {
        companion object {
            @JvmStatic
            fun b(companion: ColorFilter.Companion, color: Long, blendMode: Int, mask: Int, marker: Any?) =
                r1_2.a_2.b(companion, color, blendMode, mask, marker)
        }
    }

    companion object Holder {
        @JvmField
        val b: Companion = Companion()
    }
}
