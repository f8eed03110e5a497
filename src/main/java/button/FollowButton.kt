package button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.unit.sp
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

/**
 * The moment card's follow button (called from the decompiled card): FollowButton at 12 sp, 24 dp
 * high; once followed, the already-followed label on a grey pill, still taking taps.
 */
@Composable
fun followButton(modifier: Modifier = Modifier, followed: Boolean, onClick: () -> Unit) {
    if (followed) {
        Box(
            modifier = modifier
                .height(24.dp)
                .clip(RoundedCornerShape(50))
                .background(Color(0xFFEEEEEE))
                .clickable(onClick = onClick)
                .padding(horizontal = 10.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(stringResource(R.string.already_focus), color = Color(0xFF999999), fontSize = 12.sp)
        }
    } else {
        FollowButton(modifier.height(24.dp), 12.sp, onClick)
    }
}
