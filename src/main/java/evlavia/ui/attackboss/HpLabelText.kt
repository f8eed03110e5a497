/*
 * Picks the boss source's weak URL while HP is low and its normal URL otherwise, and returns null
 * when there is no source.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.State
import evlavia.EvlaViaSource

class HpLabelText(
    private val lowHp: State<Boolean>,
    private val info: EvlaViaSource?,
) {

    operator fun invoke(): String? {
        return if (lowHp.value) {
            info?.bossWeakUrl
        } else {
            info?.bossNormalUrl
        }
    }

}
