// Stand-in for Compose foundation's ScrollState under its shrunk name y_2 (ScrollState is final): the real state, wrapped.
package androidx.compose.foundation

class y_2(val real: ScrollState) {
    override fun equals(other: Any?) = other is y_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
