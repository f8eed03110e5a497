// Stand-in for Compose UI's TextUnitKt under its shrunk name t_2: e and c are the sp of an int and a double (a TextUnit is its packed long).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.ui.unit.sp

open class t_2 {
    companion object {
        @JvmStatic fun e(value: Int): Long = value.sp.packedValue
        @JvmStatic fun c(value: Double): Long = value.sp.packedValue
    }
}
