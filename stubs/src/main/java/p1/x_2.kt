// Stand-in for Compose UI's SemanticsPropertyReceiver under its shrunk name x_2: a receiver; of sees a real one as x_2.
package p1

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

interface x_2 : SemanticsPropertyReceiver {
    private class Of(val real: SemanticsPropertyReceiver) : x_2, SemanticsPropertyReceiver by real

    companion object {
        @JvmStatic fun of(receiver: SemanticsPropertyReceiver): x_2 = receiver as? x_2 ?: Of(receiver)
    }
}
