/*
 * Supplies the default boss drawable as a painter; image must be called during composition.
 */
package evlavia.ui.attackboss

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.fensalin.joyparty.R

object DefaultBossImage {

    @Composable
    fun image() = painterResource(id = R.drawable.boss_img_main_default)

}
