/*
 * Shows a row of three labelled counts (fans, focus, charm) followed by a small icon, with each
 * count string formatted compactly by NumBarItem. Tapping the charm count or the icon toggles a
 * tip popup, and the two paths share one 500 ms click guard. The icon's reported position sets
 * where the popup is placed. The popup closes itself after 10 seconds or when dismissed, and
 * dismissal restarts the click guard.
 */
package app.mine.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.diagnostics.ReportUtil.trackName
import app.ext.getStringRes
import app.ui.common.AbsolutePop
import app.ui.common.positioned as onOffsetChanged
import theme.LabelTextColor
import app.util.NumberFormatUtil
import com.fensalin.joyparty.R
import kotlinx.coroutines.delay

@Composable
fun MineNumBar(
    modifier: Modifier = Modifier,
    fansNum: String,
    focusNum: String,
    charmValue: String,
    onFansClick: () -> Unit = {},
    onFocusClick: () -> Unit = {},
) {
    val context = LocalContext.current
    var tipVisible by remember { mutableStateOf(false) }
    val tipEndInset = with(LocalDensity.current) { 20.dp.roundToPx() }
    val tipOffsetX = with(LocalDensity.current) { -10.dp.roundToPx() }
    // Density conversions run on every recomposition; tipOffsetY is applied negated so the popup
    // sits above its anchor's vertical reference.
    val tipOffsetY = with(LocalDensity.current) { 43.5f.dp.roundToPx() }
    //气泡的位置
    var tipOffset by remember { mutableStateOf(IntOffset(tipOffsetX, -tipOffsetY)) }
    val tipWidth = with(LocalDensity.current) { 180.dp.roundToPx() }
    // Written by both the click handler and the popup's dismiss callback, so a click within 500 ms
    // after a dismissal is ignored.
    var lastClickTime by remember { mutableLongStateOf(0L) }
    // Keyed on tipVisible, so each toggle cancels the running timer; hiding early stops the
    // pending auto-close, and reopening starts a fresh 10 s wait.
    LaunchedEffect(tipVisible) {
        if (tipVisible) {
            delay(10000)
            tipVisible = false
        }
    }
    // Example: with a last click at 1000 ms, a click at 1400 ms is dropped (400 is not over 500),
    // while one at 1600 ms toggles the tip and becomes the new reference.
    val onCharmClick = {
        trackName("joy_price_click")
        val currentTime = System.currentTimeMillis()
        //判断距离上次是否超过500毫秒
        if (currentTime - lastClickTime > 500) {
            tipVisible = !tipVisible
            lastClickTime = currentTime
        }
    }
    Row(
        modifier = modifier
    ) {
        NumBarItem(
            title = context.getString(R.string.mine_fans_num),
            value = fansNum,
            onClick = onFansClick
        )
        Spacer(Modifier.width(16.dp))
        NumBarItem(
            title = context.getString(R.string.mine_focus_num),
            value = focusNum,
            onClick = onFocusClick
        )
        Spacer(Modifier.width(16.dp))
        NumBarItem(
            title = context.getString(R.string.mine_charm_num),
            value = charmValue,
            onClick = { onCharmClick() }
        )
        Spacer(Modifier.width(3.dp))
        Image(
            painter = painterResource(id = R.drawable.comm_icon_analyze),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 7.dp)
                .size(13.dp)
                .clickable { onCharmClick() }
                .onOffsetChanged(Offset(tipOffsetX.toFloat(), -tipOffsetY.toFloat())) { position ->
                    tipOffset = IntOffset(position.x.toInt() - tipWidth - tipEndInset, -tipOffsetY)
                }
        )
    }
    // Placed after the Row rather than inside it, so the popup is not laid out as another row
    // item.
    if (tipVisible) {
        AbsolutePop(
            text = getStringRes(R.string.joy_integral_tip),
            direction = 0,
            offsetY = 18.dp,
            padL = 208.dp,
            padT = 208.dp,
            alignment = AbsoluteAlignment.TopLeft,
            ofst = tipOffset,
            onDismissRequest = {
                lastClickTime = System.currentTimeMillis()
                tipVisible = false
            }
        )
    }
}

/**
 * Shows a bold value with a smaller single-line label, bottom-aligned so both texts share a
 * baseline-like bottom edge.
 */
@Composable
private fun NumBarItem(
    title: String,
    value: String,
    onClick: (() -> Unit)? = null
) {
    Row(
        modifier = Modifier.clickable(enabled = onClick != null) {
            onClick?.invoke()
        },
        verticalAlignment = Alignment.Bottom
    ) {
        Text(
            text = NumberFormatUtil.compact.formatCompact(value.toDoubleOrNull() ?: 0.0),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = title,
            color = LabelTextColor,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
