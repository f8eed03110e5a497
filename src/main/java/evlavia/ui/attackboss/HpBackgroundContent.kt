/*
 * Draws the boss HP bar at a fixed 210 by 15 dp. It reads the HP state during composition, so the
 * bar is redrawn when HP changes.
 */
package evlavia.ui.attackboss

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.currentComposer
import app.evlavia.ui.EvlaViaHpBarKt
import g0.ComposerShim
import t.e_2
import evlavia.EvlaViaHp

class HpBackgroundContent(private val bossHp: State<EvlaViaHp?>) {

    @Composable
    fun e_2.draw() {
        // The current HP may be null, and it is passed to the bar as it is.
        EvlaViaHpBarKt.EvlaViaHpBar(
            Modifier
                .width(210.dp)
                .height(15.dp),
            bossHp.value,
            null,
            ComposerShim.of(currentComposer), 0, 4
        )
    }

}
