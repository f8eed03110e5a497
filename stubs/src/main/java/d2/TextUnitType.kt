// Stand-in for Compose UI's TextUnitType under the shrunk package name d2 (a value class: a type is its long): b (type a_2) is its companion, b() the Sp type.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.TextUnitType as UiTextUnitType

class TextUnitType private constructor() {
    /** TextUnitType.Companion: b is Sp. */
    open class a_2 {
        fun b(): Long = UiTextUnitType.Sp.type
    }

    companion object {
        @JvmField
        val b: a_2 = a_2()
    }
}
