package evlavia.ui.attackboss

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.evlavia.ui.EvlaViaHpBar
import t.e_2
import evlavia.EvlaViaHp

class HpBackgroundContent(private val bossHp: State<EvlaViaHp?>) {

    @Composable
    fun e_2.draw() {
        EvlaViaHpBar(
            modifier = Modifier
                .width(210.dp)
                .height(15.dp),
            info = bossHp.value,
        )
    }

}
