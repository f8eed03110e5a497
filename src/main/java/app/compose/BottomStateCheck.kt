/*
 * Reports the list's bottom-visible state as a snapshotFlow producer.
 */
package app.compose

import androidx.compose.runtime.State

internal class BottomStateCheck(private val list: State<Boolean>) : () -> Boolean {
    override fun invoke(): Boolean = isBottomVisible(list)
}
