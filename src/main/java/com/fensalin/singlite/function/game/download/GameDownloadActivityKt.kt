/*
 * Draws a game-download overlay in Jetpack Compose from the UI state held by a
 * GameDownloadViewModel. DownloadScreen collects that state, sends an analytics event each time
 * the load state changes to Failed, and hands the state to DownloadContent. DownloadContent dims
 * the whole screen and centres a fixed-size card with the game's cover and name. Below the name it
 * shows a byte counter and gradient progress bar while loading, or a failure message with a retry
 * button after a failure. Close and retry are only forwarded to the caller's callbacks.
 */
@file:JvmName("GameDownloadActivityKt")

package com.fensalin.singlite.function.game.download

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.rememberAsyncImagePainter
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.game.download.GameDownloadViewModel.UIState
import com.fensalin.singlite.function.game.download.GameDownloadViewModel.DownloadStatus
import app.ext.formatFloat
import image.defaultCoverPainter
import app.diagnostics.ReportUtil
import theme.GradientEnd as ThemeGradientEnd
import theme.GradientStart as ThemeGradientStart
import app.util.NumberFormatUtil

@Composable
private fun DownloadContent(
    modifier: Modifier = Modifier,
    state: UIState,
    onCloseClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
){
    val info = state.gameInfo
    val status = state.loadState
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.6f)),  // 臻灰透明背景
        contentAlignment = Alignment.Center
    ) {
        // The card has a fixed 265x219dp size, so the header and the status area below it must fit
        // inside that height.
        Column(
            modifier = Modifier
                .width(265.dp)
                .height(219.dp)
                .background(Color.LightGray, shape = RoundedCornerShape(15.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // PaddingValues.Absolute sets every side to zero, so the icon is not squeezed by the
            // button's default content padding, which would be larger than the 22dp button itself.
            Button(
                onClick = onCloseClick,
                contentPadding = PaddingValues.Absolute(left = 0.dp),
                modifier = Modifier
                    .padding(top = 8.dp, end = 8.dp)
                    .size(22.dp)
                    .align(Alignment.End),
                elevation = null,
                shape = CircleShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color(0xFFABA4B7).copy(alpha = 0.1f),
                    contentColor = Color.Gray,
                ),
            ) {
                // Color.Unspecified keeps the drawable's own colours instead of tinting it with
                // the button's grey content colour.
                Icon(painter = painterResource(id = R.drawable.icon_download_close), contentDescription = "关闭", tint = Color.Unspecified)
            }
            // Coil loads the cover asynchronously, and the default cover painter fills in while
            // loading, on error and when info.cover is null.
            Image(
                painter = rememberAsyncImagePainter(
                    model = info.cover,
                    error = defaultCoverPainter(),
                    placeholder = defaultCoverPainter(),
                    fallback = defaultCoverPainter(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(65.dp)
                    .clip(RoundedCornerShape(15.dp)),
                contentScale = ContentScale.Crop,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(info.name, color = Color.Black, fontSize = 16.sp,)
            Spacer(modifier = Modifier.height(6.dp))
            when(status){
                is DownloadStatus.Loading-> {
                    // Keying remember on status rebuilds the text whenever a new Loading value
                    // arrives with new byte counts; derivedStateOf alone would not see those plain
                    // fields change.
                    val downloadedProgress by remember(status) {
                        derivedStateOf {
                            NumberFormatUtil.compact.formatBytes(status.current) + "/" + NumberFormatUtil.compact.formatBytes(status.total)
                        }
                    }
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(stringResource(R.string.game_loading), color = Color(0xFF8E8593), fontSize = 14.sp,)
                        Spacer(modifier = Modifier.width(3.dp))
                        // the byte counter is shown only once the total size is known
                        if (status.total > 0L) {
                            Text(downloadedProgress, color = Color(0xFF4B4050), fontSize = 14.sp, fontWeight = FontWeight.Black,)
                        }
                    }
                    // 空白12.dp
                    Spacer(modifier = Modifier.height(12.dp))
                    // The zero check avoids 0f/0, which would give NaN for the width fraction. For
                    // example, current 3,000 and total 12,000 gives 0.25, so the bar fills a
                    // quarter of the track.
                    val progress = if (status.total == 0L) 0f else status.current.toFloat() / status.total
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .fillMaxWidth()
                            .height(10.dp)
                            .background(Color(0x26ABA4B7), shape = RoundedCornerShape(5.dp))
                    ) {
                        // The inner bar takes the progress fraction of the track's width after the
                        // 20dp side padding, and its height matches the 10dp track.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(progress)
                                .fillMaxHeight()
                                .background(
                                    Brush.linearGradient(listOf(ThemeGradientStart, ThemeGradientEnd)),
                                    shape = RoundedCornerShape(5.dp)
                                )
                        )
                    }
                }

                is DownloadStatus.Failed -> {
                    // The failure branch replaces the counter and the bar with a message and a
                    // retry pill in the same space on the card.
                    Text(stringResource(R.string.game_load_fail), color = Color(0xFF8E8593), fontSize = 12.sp,)
                    Spacer(modifier = Modifier.height(10.dp))
                    // Because clickable comes after padding in the modifier chain, only the area
                    // inside the 12dp by 6dp padding reacts to taps, while the gradient background
                    // covers the full pill.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .wrapContentHeight()
                            .background(
                                Brush.linearGradient(listOf(ThemeGradientStart, ThemeGradientEnd)),
                                shape = RoundedCornerShape(15.dp)
                            )
                            .padding(horizontal = 12.dp, vertical = 6.dp)
                            .clickable(onClick = onRetryClick),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.comm_icon_change_white),
                            contentDescription = null,
                            modifier = Modifier.size(15.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(stringResource(R.string.game_load_reload), color = Color.LightGray, fontSize = 13.sp,)
                    }
                }
                else -> {

                }
            }
        }
    }
}

@Composable
fun DownloadScreen(
    viewModel: GameDownloadViewModel,
    onCloseClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
){
    // collectAsStateWithLifecycle stops collecting the state flow while the lifecycle is below
    // STARTED, so the overlay does not update in the background.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keyed on loadState, the effect runs again only when the status value changes, not on every
    // recomposition. As a result, the failure event is sent once each time the state moves into
    // Failed.
    LaunchedEffect(state.loadState) {
        if (state.loadState == DownloadStatus.Failed){
            ReportUtil.track2(
                "homepage_gameload_fail_popup",
                mapOf(
                    "config_id" to viewModel.gameInfo.id,
                    "config_name" to viewModel.gameInfo.name,
                    "duration" to formatFloat((System.currentTimeMillis() - viewModel.timestamp)/1000f,1) ,
                )
            )
        }
    }
    // DownloadContent is called with its default Modifier, so the dimmed backdrop fills whatever
    // space the caller gives this screen.
    DownloadContent(
        state = state,
        onCloseClick = onCloseClick,
        onRetryClick = onRetryClick,
    )
}
