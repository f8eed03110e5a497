// Stand-in for Compose UI's Alignment under the shrunk package name r0: the members of c_2, with Vertical and Horizontal (and the real alignments seen through them).
package r0

import androidx.compose.ui.Alignment as UiAlignment

/**
 * Only nine getters are narrowed here; b, c, d, f, j and n keep c_2's wider return types, where
 * the library's companion declares them Alignment or Alignment.Horizontal.
 */
interface Alignment : c_2 {
    interface Vertical : c_2.c_3
    interface Horizontal : c_2.b_2

    class A(val real: UiAlignment) : Alignment, UiAlignment by real {
        override fun equals(other: Any?) = other is A && other.real == real
        override fun hashCode() = real.hashCode()
    }

    class V(val real: UiAlignment.Vertical) : Vertical, UiAlignment.Vertical by real {
        override fun equals(other: Any?) = other is V && other.real == real
        override fun hashCode() = real.hashCode()
    }

    class H(val real: UiAlignment.Horizontal) : Horizontal, UiAlignment.Horizontal by real {
        override fun equals(other: Any?) = other is H && other.real == real
        override fun hashCode() = real.hashCode()
    }

    companion object Companion : c_2.a_2() {
        @JvmField
        val a: Companion = this

        override fun a(): Vertical = super.a() as Vertical
        override fun e(): Alignment = super.e() as Alignment
        override fun g(): Horizontal = super.g() as Horizontal
        override fun h(): Alignment = super.h() as Alignment
        override fun i(): Vertical = super.i() as Vertical
        override fun k(): Horizontal = super.k() as Horizontal
        override fun l(): Vertical = super.l() as Vertical
        override fun m(): Alignment = super.m() as Alignment
        override fun o(): Alignment = super.o() as Alignment
    }
}
