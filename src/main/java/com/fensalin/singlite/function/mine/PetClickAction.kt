/*
 * Opens the pet's game link through AppUriHelper's default handling. The tap does nothing when the
 * state has no pet info or the pet has no game URL.
 */
package com.fensalin.singlite.function.mine

import androidx.compose.runtime.State
import com.fensalin.singlite.function.mine.MineViewModel.MineState
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.account.model.PetInfo

internal class PetClickAction(
    private val `$state`: State<MineState>,
) : Function0<Unit> {
    override fun invoke() {
        val petInfo: PetInfo = `$state`.value.petInfo ?: return
        val url: String = petInfo.getGameUrl() ?: return
        AppUriHelper.handleUriWithDefaults(
            MusicSourceType(url)
        )
    }
}
