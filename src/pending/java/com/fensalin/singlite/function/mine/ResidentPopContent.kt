package com.fensalin.singlite.function.mine

import androidx.compose.runtime.Composable
import app.mine.ui2.MineResidentCardPopKt.MineResidentCardPop

@Composable
internal fun ResidentPopContent(count: Int?) {
    // The pop is shown for null or any nonzero count and hidden only for 0.
    MineResidentCardPop(isShow = count == null || count != 0)
}
