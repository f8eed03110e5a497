// Stand-in for Compose UI's Dp under its shrunk name h_2: l is its constructor (a Dp is its float), h boxes one and s unboxes it.
package d2

open class h_2(private val value: Float) {
    fun s(): Float = value

    override fun equals(other: Any?) = other is h_2 && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = androidx.compose.ui.unit.Dp(value).toString()

    companion object {
        @JvmStatic fun l(value: Float): Float = androidx.compose.ui.unit.Dp(value).value
        @JvmStatic fun h(value: Float): h_2 = h_2(value)
    }
}
