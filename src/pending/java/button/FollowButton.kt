package button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.fensalin.joyparty.R

private val followGradient = Brush.horizontalGradient(listOf(Color(0xFFB095FF), Color(0xFF8883FD)))

/** The filled follow button: the focus label in white on the gradient of focusui.FocusButton. */
@Composable
fun FollowButton(modifier: Modifier, fontSize: TextUnit, onClick: () -> Unit) {
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(followGradient)
            .clickable(onClick = onClick)
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(R.string.mine_focus), color = Color.White, fontSize = fontSize)
    }
}
