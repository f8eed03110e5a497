// Stand-in for Compose foundation's ScrollableKt under its shrunk name d_2: k is scrollable$default on a shrunk ScrollState (y_2) and Orientation (q.o_2); bits 4, 8, 16, 32 of the mask default enabled (true), reverseDirection (false), flingBehavior and interactionSource (null).
package androidx.compose.foundation.gestures

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.y_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2

open class d_2 {
    companion object {
        @JvmStatic
        fun k(
            m: Modifier, state: y_2, orientation: q.o_2, enabled: Boolean, reverseDirection: Boolean,
            flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?, mask: Int, o: Any?,
        ): e_2 = e_2.of(
            m.scrollable(
                state.real,
                orientation.real,
                if (mask and 4 != 0) true else enabled,
                if (mask and 8 != 0) false else reverseDirection,
                if (mask and 16 != 0) null else flingBehavior,
                if (mask and 32 != 0) null else interactionSource,
            )
        )
    }
}
