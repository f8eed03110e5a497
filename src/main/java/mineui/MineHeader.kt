package mineui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.currentComposer
import app.mine.ui2.EntryPoint
import app.mine.ui2.MineLocationKt
import app.mine.ui2.MineSexAndAgeKt
import app.mine.ui2.MineUidKt
import app.mine.ui2.MineConnectBarKt
import app.mine.ui2.MineFunctionArea
import app.mine.ui2.MineNumBar
import app.mine.ui2.MinePropertyArea
import app.mine.ui2.MineShortcut
import avatar.UserAvatar
import com.fensalin.singlite.datacenter.bean.UserBeanKt
import model.Uid
import theme.AppColors
import g0.ComposerShim
import com.fensalin.singlite.function.mine.MineViewModel
import com.fensalin.singlite.function.mine.contacts.FansListActivity

/**
 * The profile header: head picture (a tap: onHeadClick), name, sex and age, area, uid (a tap: onCopyUid) and the
 * fans / focus / charm numbers of the state's user (on the own page they open the fans and focus lists), and its
 * entry buttons; on the own page also the property cards (wealth, recharge, bag)
 * and the shortcuts (dress, album, invite, task center, feedback), whose taps go to onShortcut.
 * It reports collapsed once it has scrolled fully out of the window, and expanded when any of
 * it shows again; isCollapsed is read so each change is reported once.
 */
@Composable
fun MineHeader(
    state: MineViewModel.MineState,
    onCollapsedChange: (Boolean) -> Unit,
    onFansClick: () -> Unit,
    onFocusClick: () -> Unit,
    onNameClick: () -> Unit,
    isCollapsed: () -> Boolean,
    onEntry: (EntryPoint) -> Unit = {},
    onShortcut: (MineShortcut) -> Unit = {},
    onHeadClick: () -> Unit = {},
    onCopyUid: (Int) -> Unit = {},
) {
    val user = state.user
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .onGloballyPositioned {
                val collapsed = it.boundsInWindow().height <= 0f
                if (collapsed != isCollapsed()) onCollapsedChange(collapsed)
            }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            UserAvatar(Modifier.size(72.dp), user, onHeadClick)
            Column(modifier = Modifier.padding(start = 12.dp)) {
                Text(
                    text = user?.nick.orEmpty(),
                    color = Color(AppColors.textPrimary().toULong()),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(bottom = 4.dp).clickable(onClick = onNameClick)
                )
                if (user != null) {
                    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        MineSexAndAgeKt.MineSexAndAge(UserBeanKt.isMale(user), UserBeanKt.age(user), ComposerShim.of(currentComposer), 0, 0)
                        if (!user.zone.isNullOrEmpty()) MineLocationKt.MineLocation(user.zone, ComposerShim.of(currentComposer), 0)
                    }
                    MineUidKt.MineUid(Uid(user.uid, user.aliasUid), object : Function1<Int, Unit> {
                        override fun invoke(uid: Int): Unit { onCopyUid(uid); return Unit }
                    }, ComposerShim.of(currentComposer), 0, 0)
                }
            }
        }
        MineNumBar(
            modifier = Modifier.padding(top = 12.dp),
            fansNum = (user?.fansNum ?: 0).toString(),
            focusNum = (user?.focusNum ?: 0).toString(),
            charmValue = (user?.charmValue ?: 0).toString(),
            // the own page's numbers open the signed-in user's fans and focus lists (FansListActivity)
            onFansClick = { if (state.isMe) FansListActivity.startFansList(); onFansClick() },
            onFocusClick = { if (state.isMe) FansListActivity.startFocusList(); onFocusClick() },
        )
        // edit data on the own page; follow and chat on another user's (EntryClickAction)
        MineConnectBarKt.MineConnectBar(state.isMe, state.isFocus, object : Function1<EntryPoint, Unit> {
            override fun invoke(entry: EntryPoint): Unit { onEntry(entry); return Unit }
        }, ComposerShim.of(currentComposer), 0, 0)
        if (state.isMe) {
            MinePropertyArea.showPropertyArea(Modifier.padding(top = 12.dp), object : Function1<MineShortcut, Unit> {
                override fun invoke(shortcut: MineShortcut): Unit { onShortcut(shortcut); return Unit }
            }, state, ComposerShim.of(currentComposer), 0, 0)
            MineFunctionArea.mineFunctionArea(Modifier.padding(top = 12.dp), onShortcut, state, ComposerShim.of(currentComposer), 0, 0)
        }
    }
}
