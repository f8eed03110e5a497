/*
 * Draws a centered 40dp image that plays a looping frame animation while the given MedalService
 * state is TIPS_RELEASE, SUCCESS or REFRESHING, and shows the first frame in any other state. The
 * spin flag is derived from the state, and the current frame index lives in remembered state. A
 * coroutine started by LaunchedEffect advances that index, and each change recomposes the Image
 * with the next drawable from frames.
 */
package refreshindicator

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fensalin.joyparty.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import refresh.MedalService

@Composable
fun RefreshAndLoadMoreIndicator(
    stateFlag: MedalService
) {
    // Recomputed only when stateFlag changes.
    val isSpin = remember(stateFlag) {
        stateFlag == MedalService.TIPS_RELEASE || stateFlag == MedalService.SUCCESS || stateFlag == MedalService.REFRESHING
    }
    // Survives recomposition. Because painterResource below reads it, each tick redraws the image.
    val currentIndex = remember { mutableStateOf(0) }

    if (isSpin) {
        // Keyed on Unit, so switching among the three spinning states keeps the loop running. When
        // isSpin turns false, this branch leaves composition and the coroutine is cancelled. When
        // it turns true again, a new coroutine starts from frame 0.
        LaunchedEffect(Unit) {
            currentIndex.value = 0
            while (isActive) {
                delay(40L)             // 控制帧速（≈25fps），需要更快可调小
                // Wraps at the end of the list. With 50 frames, index 49 goes to 0, so one full
                // cycle takes 50 times 40 ms, or 2 seconds.
                currentIndex.value = (currentIndex.value + 1) % frames.size
            }
        }
    } else {
        // In any state that does not spin, the indicator rests on the first frame.
        currentIndex.value = 0
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 22.dp),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(frames[currentIndex.value]),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Fifty drawables played in order. frames.size sets the wrap point, so adding or removing entries
 * changes the cycle length without other edits.
 */
private val frames = listOf(
    R.drawable.comm_refresh_load_15, R.drawable.comm_refresh_load_16, R.drawable.comm_refresh_load_17,
    R.drawable.comm_refresh_load_18, R.drawable.comm_refresh_load_19, R.drawable.comm_refresh_load_20,
    R.drawable.comm_refresh_load_21, R.drawable.comm_refresh_load_22, R.drawable.comm_refresh_load_23,
    R.drawable.comm_refresh_load_24, R.drawable.comm_refresh_load_25, R.drawable.comm_refresh_load_26,
    R.drawable.comm_refresh_load_27, R.drawable.comm_refresh_load_28, R.drawable.comm_refresh_load_29,
    R.drawable.comm_refresh_load_30, R.drawable.comm_refresh_load_31, R.drawable.comm_refresh_load_32,
    R.drawable.comm_refresh_load_33, R.drawable.comm_refresh_load_34, R.drawable.comm_refresh_load_35,
    R.drawable.comm_refresh_load_36, R.drawable.comm_refresh_load_37, R.drawable.comm_refresh_load_38,
    R.drawable.comm_refresh_load_39, R.drawable.comm_refresh_load_40, R.drawable.comm_refresh_load_41,
    R.drawable.comm_refresh_load_42, R.drawable.comm_refresh_load_43, R.drawable.comm_refresh_load_44,
    R.drawable.comm_refresh_load_45, R.drawable.comm_refresh_load_46, R.drawable.comm_refresh_load_47,
    R.drawable.comm_refresh_load_48, R.drawable.comm_refresh_load_49, R.drawable.comm_refresh_load_50,
    R.drawable.comm_refresh_load_51, R.drawable.comm_refresh_load_52, R.drawable.comm_refresh_load_53,
    R.drawable.comm_refresh_load_54, R.drawable.comm_refresh_load_55, R.drawable.comm_refresh_load_56,
    R.drawable.comm_refresh_load_57, R.drawable.comm_refresh_load_58, R.drawable.comm_refresh_load_59,
    R.drawable.comm_refresh_load_60, R.drawable.comm_refresh_load_61, R.drawable.comm_refresh_load_62,
    R.drawable.comm_refresh_load_63, R.drawable.comm_refresh_load_64
)
