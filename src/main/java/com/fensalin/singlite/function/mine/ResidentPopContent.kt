/*
 * Renders MineResidentCardPop with a flag that is false only when count is 0. For example, null or
 * 5 give true, and 0 gives false.
 */
package com.fensalin.singlite.function.mine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.mine.ui2.MineResidentCardPopKt.MineResidentCardPop
import g0.ComposerShim

@Composable
internal fun ResidentPopContent(count: Int?) {
    MineResidentCardPop(count == null || count != 0, ComposerShim.of(currentComposer), 0, 0)
}
