// Stand-in for Compose UI's TextUnit under the shrunk package name d2 (a value class: a TextUnit is its packed long): b boxes it, h is its value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.TextUnit as UiTextUnit

class TextUnit private constructor() {
    companion object {
        /** box-impl: the real TextUnit of a packed long. */
        @JvmStatic fun b(packed: Long): Any = UiTextUnit(packed)

        /** getValue-impl: the number of sp or em. */
        @JvmStatic fun h(packed: Long): Float = UiTextUnit(packed).value
    }
}
