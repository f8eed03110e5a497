/*
 * Shows one dialog, popup or dialog fragment on top of this activity, chosen by the "action"
 * intent extra, and finishes the activity when that view goes away. onCreate reads the action,
 * inflates the layout, makes taps on the container close the shown view, then calls handleAction
 * to build the matching view. Each branch hands its view to setCurrentView, which stores it in
 * currentView and hooks a dismiss listener that calls finish. onDestroy calls dismissCurrent,
 * which detaches those listeners before dismissing so teardown does not trigger finish again. The
 * three companion starters build the intent for three of the actions and turn off the transition
 * animation.
 */
package com.fensalin.singlite.function.game.room

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.ext.getStringRes
import app.gift3.ChargeGiftPanel
import app.share.view.SharePopup2
import app.util.StringHelper
import app.databinding.FrameBinding
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.base.BasicFragment
import com.fensalin.singlite.deprecate.web.fragment.WebDialog
import com.fensalin.singlite.function.game.model.GameInfo
import com.fensalin.singlite.function.game.model.GameUser
import com.fensalin.singlite.function.game.model.ShareLinkIpc
import com.fensalin.singlite.function.game.model.toUserInfo
import com.fensalin.singlite.function.gift.ui.GiftPopWindow
import com.fensalin.singlite.function.im.ui.session.ConversationDialog
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialog
import com.fensalin.singlite.function.mine.miniprofile.MiniProfileDialogSetting
import com.fensalin.singlite.function.share.models.ShareItem
import java.util.function.Consumer
import org.json.JSONObject
import share.ShareHelper2
import evlavia.EvlaViaTarget

class GameIpcActivity : Hilt_GameIpcActivity(), EvlaViaTarget {

    private lateinit var binding: FrameBinding

    /**
     * An absent or unknown action matches no branch in handleAction, so nothing is shown and the
     * activity stays until the container is tapped.
     */
    private var action: String = "none"
    /**
     * Holds a Dialog, PopupWindow or DialogFragment, or null before anything is shown; typed Any
     * because these share no common type here.
     */
    private var currentView: Any? = null

    /**
     * The parameter is unused; the signature only has to fit the dismiss listener so a method
     * reference can be passed in setCurrentView.
     */
    private fun finishActivityOnDialogDismiss(dialog: DialogInterface) {
        finish()
    }

    private fun finishActivityOnPopupDismiss() {
        finish()
    }

    private fun finishActivityOnFragmentDismiss(dialog: DialogInterface) {
        finish()
    }

    /**
     * Receives whatever value SharePopup2 passes to its listener and ignores it.
     */
    private fun finishActivityOnCallback(cb: Any?) {
        finish()
    }

    /**
     * Used from onDestroy: each listener is cleared before dismissing, because otherwise the
     * dismiss callback would call finish on an activity already being destroyed.
     */
    private fun dismissCurrent() {
        when (val view = currentView) {
            is Dialog -> {
                view.setOnDismissListener(null)
                view.dismiss()
            }

            is PopupWindow -> {
                view.setOnDismissListener(null)
                view.dismiss()
            }

            is DialogFragment -> {
                // Only BasicFragment had a listener attached by setCurrentView, so only it needs
                // clearing.
                if (view is BasicFragment) {
                    view.setOnDismissListener(null)
                }
                // dismissAllowingStateLoss is used because state may already be saved during
                // destroy, and it is skipped when the fragment was never added.
                if (view.isAdded) {
                    view.dismissAllowingStateLoss()
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike dismissCurrent, listeners stay attached, so a successful dismiss ends in finish
     * through them; it returns false only when nothing is stored, letting the caller finish
     * directly.
     */
    private fun tryDismissCurrent(): Boolean {
        return when (val view = currentView) {
            is Dialog -> {
                view.dismiss()
                true
            }

            is PopupWindow -> {
                view.dismiss()
                true
            }

            is DialogFragment -> {
                view.dismissAllowingStateLoss()
                true
            }

            else -> false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null intent also falls back to "none".
        action = intent?.getStringExtra("action") ?: "none"

        binding = DataBindingUtil.setContentView(this, R.layout.ac_game_ipc)
        binding.container.setOnClickListener {
            if (!tryDismissCurrent()) {
                finish()
            }
        }

        handleAction()
    }

    private fun handleAction() {
        when (action) {
            "showUserCard" -> {
                val dialog = MiniProfileDialog()

                // getIntExtra returns 0 when the extra is missing, so a missing uid still opens
                // the card with uid 0; the return only fires when intent is null.
                val uid = intent?.getIntExtra("uid", 0) ?: return
                val source = intent?.getIntExtra("source", 0) ?: 0
                val mpDialogSetting = MiniProfileDialogSetting().apply {
                    setDismissOnTouchOutside(false)
                    setShowAvatar(false)
                    setShowFans(false)
                    setPosition(source)
                }
                val args = Bundle().apply {
                    putSerializable("uid", uid)
                    putParcelable("miniProfileDialogSetting", mpDialogSetting)
                }
                dialog.arguments = args
                // Registered before show so the dismiss listener is in place before the dialog can
                // close.
                setCurrentView(dialog)
                dialog.show(supportFragmentManager, "MiniProfileDialog")
            }

            "showGiftPop" -> {
                // Both extras are required; if either is missing nothing is shown and only a
                // container tap closes the activity.
                val gameUser = intent?.getParcelableExtra<GameUser>("gameUser") ?: return
                val gameInfo = intent?.getParcelableExtra<GameInfo>("gameInfo") ?: return

                val gift = ChargeGiftPanel(this, gameInfo.id, gameInfo.rid).apply {
                    setGameUser(gameUser)
                }

                val popup = GiftPopWindow(this, gift, true)
                val userInfo = gameUser.toUserInfo()

                popup.setUserInfo(userInfo)

                setCurrentView(popup)
                popup.show()
            }

            "shareLink" -> {
                // Posted so the popup is shown after the container is attached to a window, which
                // showAtLocation needs for its anchor.
                binding.container.post {
                    showShareSheet()
                }
            }

            "showConversationDialog" -> {
                val dialog = ConversationDialog()
                setCurrentView(dialog)
                dialog.show(supportFragmentManager, "ConversationDialog")
            }

            "showWebDialog" -> {
                val url = intent?.getStringExtra("url") ?: return
                // Missing ratio becomes 0f.
                val ratio = intent?.getFloatExtra("ratio", 0f) ?: 0f
                val callback = intent?.getStringExtra("callback") ?: ""

                val dialog = WebDialog.create(url, ratio)
                // Relies on WebDialog.create having set an arguments bundle; the !! throws
                // otherwise.
                dialog.arguments!!.apply {
                    putString("extra_callback_to", callback)
                    putBoolean("extra_full_web", true)
                }

                setCurrentView(dialog)
                dialog.show(supportFragmentManager, "WebDialog")
            }
        }
    }

    private fun showShareSheet() {
        // The posted call may run after the activity has started finishing, so it bails out.
        if (isFinishing || isDestroyed)
            return

        val shareLink = intent?.getParcelableExtra<ShareLinkIpc>("shareLink") ?: return
        val gameInfo = intent?.getParcelableExtra<GameInfo>("gameInfo") ?: return

        // url wins when non-empty, otherwise link is used, which may itself be null.
        var fixedUrl = if (shareLink.url.isNullOrEmpty())
            shareLink.link
        else
            shareLink.url

        // Both stay 0 when extra is null or not valid JSON, since runCatching swallows the parse
        // error; optInt also gives 0 for a missing key, so {"rid":12} yields rid 12, gid 0.
        var rid = 0;
        var gid = 0;

        shareLink.extra?.let { shareExtra ->
            runCatching {
                JSONObject(shareExtra).apply {
                    rid = optInt("rid")
                    gid = optInt("gid")
                }
            }
        }

        // Lazy, so ShareHelper2 is only created when a share actually happens.
        val sender by lazy {
            ShareHelper2(this)
        }

        // Shares directly without a sheet; no view is stored, so the activity stays until the
        // container is tapped.
        if (shareLink.toFriends) {
            // copy receives gid and rid as its first two positional arguments.
            sender.shareGameToFriends(null, shareLink.desc, gameInfo.copy(gid, rid))
            return
        }

        val sharePopup = SharePopup2(this, object : ShareItem.IShareCallback {
            override fun shareToFriends() {
                sender.shareGameToFriends(null, shareLink.desc, gameInfo.copy(gid, rid))
            }

            override fun shareToFb() {
                // The pattern matches a SHARE_TYPE token, case-insensitive, wrapped in '#', '|',
                // '{' or '}', e.g. "?t={share_type}" becomes "?t=fb"; because fixedUrl is shared,
                // a later channel in the same sheet sees the already replaced URL and keeps "fb".
                if (StringHelper.matches(fixedUrl, "[#|{](?i)SHARE_TYPE[#|}]")) {
                    fixedUrl = fixedUrl?.let { Regex("[#|{](?i)SHARE_TYPE[#|}]").replace(it, "fb") }
                }
                sender.setEventId(fixedUrl)
                sender.shareLinkToFacebook(shareLink.title, shareLink.desc, fixedUrl, shareLink.image, 3, null)
            }

            override fun shareToLine() {
                if (StringHelper.matches(fixedUrl, "[#|{](?i)SHARE_TYPE[#|}]")) {
                    fixedUrl = fixedUrl?.let { Regex("[#|{](?i)SHARE_TYPE[#|}]").replace(it, "line") }
                }
                sender.setEventId(fixedUrl)
                // Title, description and URL each go on their own line; a null value is appended
                // as the text "null".
                val text = shareLink.title + System.getProperty("line.separator") + shareLink.desc + System.getProperty("line.separator") + fixedUrl
                sender.shareToLine(text)
            }

            override fun shareToMessenger() {
                if (StringHelper.matches(fixedUrl, "[#|{](?i)SHARE_TYPE[#|}]")) {
                    fixedUrl = fixedUrl?.let { Regex("[#|{](?i)SHARE_TYPE[#|}]").replace(it, "messenger") }
                }
                sender.setEventId(fixedUrl)
                sender.shareToMessenger(shareLink.title, shareLink.desc, fixedUrl, shareLink.image)
            }

            override fun copyLink() {
                if (StringHelper.matches(fixedUrl, "[#|{](?i)SHARE_TYPE[#|}]")) {
                    fixedUrl = fixedUrl?.let { Regex("[#|{](?i)SHARE_TYPE[#|}]").replace(it, "copy") }
                }
                sender.copyToClipboard(fixedUrl)
            }
        }, null, 0, 13, rid)

        val shareItemList = ArrayList<ShareItem>()
        shareItemList.add(ShareItem(R.string.line.getStringRes(), R.drawable.share_to_line, 4))
        shareItemList.add(ShareItem(R.string.facebook.getStringRes(), R.drawable.share_fb_friends, 1))
        shareItemList.add(ShareItem(R.string.messenger.getStringRes(), R.drawable.share_messenger, 8))
        shareItemList.add(ShareItem(R.string.copy_link.getStringRes(), R.drawable.share_copy_link, 5))
        // The in-app friends entry is only offered when the extra carried a positive rid.
        if (rid > 0) {
            shareItemList.add(ShareItem(R.string.private_chat_friends.getStringRes(), R.drawable.share_app_friends, 0))
        }

        sharePopup.setShareItems(shareItemList)

        setCurrentView(sharePopup)
        // Anchored to the container at the bottom with no offset.
        sharePopup.showAtLocation(binding.container, Gravity.BOTTOM, 0, 0)
    }

    // Remembers what is shown and closes this host activity once it goes away
    private fun setCurrentView(view: Any?) {
        currentView = view
        // when takes the first match, so a SharePopup2 gets its own setListener rather than the
        // PopupWindow branch; a DialogFragment that is not a BasicFragment gets no listener and
        // never finishes the activity on its own.
        when (view) {
            is Dialog -> view.setOnDismissListener(::finishActivityOnDialogDismiss)
            is SharePopup2 -> {
                view.setListener { finishActivityOnCallback(it) }
            }
            is PopupWindow -> view.setOnDismissListener(::finishActivityOnPopupDismiss)
            is BasicFragment -> view.setOnDismissListener(::finishActivityOnFragmentDismiss)
        }
    }

    override fun onDestroy() {
        // Runs before super so the stored view is torn down while the activity is still valid.
        dismissCurrent()
        super.onDestroy()
    }

    companion object {

        fun startUserCard(context: Activity, uid: Int, position: Int) {
            val intent = Intent(context, GameIpcActivity::class.java).apply {
                putExtra("action", "showUserCard")
                putExtra("source", position)
                putExtra("uid", uid)
            }
            context.startActivity(intent)
            // Zero resources remove the open animation, so the host appears without a visible
            // transition.
            context.overridePendingTransition(0, 0)
        }

        fun startGiftPop(context: Activity, gameUser: GameUser, gameInfo: GameInfo) {
            val intent = Intent(context, GameIpcActivity::class.java).apply {
                putExtra("action", "showGiftPop")
                putExtra("gameUser", gameUser)
                putExtra("gameInfo", gameInfo)
            }
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }

        /**
         * gameInfo is needed here too; showShareSheet returns silently without it.
         */
        fun startShareLink(context: Activity, shareLink: ShareLinkIpc, gameInfo: GameInfo) {
            val intent = Intent(context, GameIpcActivity::class.java).apply {
                putExtra("action", "shareLink")
                putExtra("shareLink", shareLink)
                putExtra("gameInfo", gameInfo)
            }
            context.startActivity(intent)
            context.overridePendingTransition(0, 0)
        }
    }
}
