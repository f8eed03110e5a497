// Stands for Compose's Offset (androidx.compose.ui.geometry.Offset) under its shrunk name as decompiled Java calls it: d boxes a packed offset into the real Offset, b.c() is Offset.Zero packed.
package v0

import androidx.compose.ui.geometry.Offset

class f_2 private constructor() {
    companion object {
        @JvmStatic
        @JvmName("d")
        fun d(packed: Long): Offset? = Offset(packed)
    }

    object b {
        @JvmStatic
        fun c(): Long = Offset.Zero.packedValue
    }
}
