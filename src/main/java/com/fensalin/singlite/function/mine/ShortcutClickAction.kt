/*
 * Routes a tap on a profile shortcut tile to its destination, such as the invite page, album
 * editor, lottery page, wallet, bag, dress-up, task center or feedback. Recharge logs a tracking
 * event before navigating, and WealthLevel only reports a click. Dress and TaskCenter set a red
 * point in the view model after opening their screens. Shortcuts not listed are ignored.
 */
package com.fensalin.singlite.function.mine

import android.content.Intent
import com.fensalin.singlite.deprecate.ui.feedback.FeedbackIdeaActivity
import com.fensalin.singlite.function.props.ui.PersonalityPropActivity
import com.fensalin.singlite.function.user.views.WealthIconView
import app.build.UrlConfig
import app.diagnostics.ReportUtil
import app.mine.ui2.MineShortcut
import app.navigation.AppUriHelper
import app.navigation.MusicSourceType
import app.navigation.NavUiHelper

internal class ShortcutClickAction(
    private val `$host`: MineFragment,
) : Function1<MineShortcut, Unit> {
    override fun invoke(shortcut: MineShortcut) {
        when (shortcut) {
            MineShortcut.InviteFriends -> {
                NavUiHelper.openWebViewSized(UrlConfig.WEB_INVITE_FRIENDS, null, false, 0f)
            }

            MineShortcut.Album -> {
                NavUiHelper.navigator.openEditAlbum(`$host`.requireContext())
            }

            MineShortcut.Lottery -> {
                AppUriHelper.handleUriWithDefaults(
                    MusicSourceType(UrlConfig.WEB_LOTTERY)
                )

            }

            MineShortcut.Recharge -> {
                ReportUtil.trackName("MyWallt_click")
                NavUiHelper.navigator.openEntrancePage(`$host`.requireActivity(), "\u94b1\u5305", "pattern_full", 9999, 2, 0)
            }

            MineShortcut.Bag -> {
                NavUiHelper.navigator.openMyPack(null)
            }

            MineShortcut.Dress -> {
                `$host`.requireContext().startActivity(Intent(`$host`.requireContext(), PersonalityPropActivity::class.java))
                // The red point is set only after startActivity returns, so a launch that throws
                // leaves it unchanged.
                MineFragment.getViewModel(`$host`).setRedPoint(102)
            }

            MineShortcut.WealthLevel -> {
                // This tile opens nothing here; it only reports the click through WealthIconView's
                // tracker.
                WealthIconView.CLICK_TRACKER.trackClick(-104, true, false)
            }

            MineShortcut.TaskCenter -> {
                NavUiHelper.navigator.openUrlWithSource(3)
                MineFragment.getViewModel(`$host`).setRedPoint(101)
            }

            MineShortcut.Feedback -> {
                `$host`.requireContext().startActivity(Intent(`$host`.requireContext(), FeedbackIdeaActivity::class.java))
            }
            else -> {}
        }

    }
}
