// Stand-in for Compose UI's TextUnitKt under its shrunk name t_2: e and c are the sp of an int and a double, a TextUnit(value, type), b checkArithmetic (a TextUnit is its packed long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.isUnspecified
import androidx.compose.ui.unit.sp

open class t_2 {
    companion object {
        @JvmStatic fun e(value: Int): Long = value.sp.packedValue
        @JvmStatic fun c(value: Double): Long = value.sp.packedValue

        /** TextUnit(value, type): the packed long of value in that type. */
        @JvmStatic fun a(value: Float, type: Long): Long = TextUnit(value, TextUnitType(type)).packedValue

        /** checkArithmetic: both sizes must be given and of one type. */
        @JvmStatic fun b(a: Long, b: Long) {
            require(!TextUnit(a).isUnspecified && !TextUnit(b).isUnspecified) { "Cannot perform operation for Unspecified type." }
            require(TextUnit(a).type == TextUnit(b).type) { "Cannot perform operation for ${TextUnit(a).type} and ${TextUnit(b).type}" }
        }
    }
}
