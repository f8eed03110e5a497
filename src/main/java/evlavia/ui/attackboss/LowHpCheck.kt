package evlavia.ui.attackboss

import androidx.compose.runtime.State
import evlavia.EvlaViaHp

class LowHpCheck(private val bossHp: State<EvlaViaHp?>) {

    // True once the remaining HP is at most 20% of the total.
    operator fun invoke(): Boolean {
        // Float division means 20 of 100 gives 0.2, which counts as low. Null HP gives false.
        return bossHp.value?.run {
            remainHp.toFloat() / totalHp <= 0.2f
        } == true
    }

}
