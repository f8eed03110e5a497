package com.fensalin.singlite.function.party.widgt

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.analytics.PartyRoomManager
import java.lang.ref.WeakReference

/**
 * The small floating entry of the room the user is still in, shown over the main screen. It is
 * bound to the main activity; the floating setting asks for the overlay permission first.
 */
class MiniPartyView private constructor() {

    companion object {
        private val lazyInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MiniPartyView() }

        @JvmStatic
        fun getInstance(): MiniPartyView = lazyInstance
    }

    private var activityRef: WeakReference<Activity>? = null
    private var windowView: TextView? = null

    fun bindActivity(activity: Activity) {
        if (activityRef?.get() !== activity) {
            removeWindowView()
            activityRef = WeakReference(activity)
        }
    }

    /**
     * True when the app may draw over other apps. Without the permission and with [askIfMissing]
     * the system setting is opened; with it, the floating entry shows while a room is joined.
     */
    fun checkOverlayPermission(askIfMissing: Boolean): Boolean {
        val activity = activityRef?.get() ?: return false
        if (!Settings.canDrawOverlays(activity)) {
            if (askIfMissing) {
                activity.startActivity(
                    Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName))
                )
            }
            return false
        }
        showWindowView(activity)
        return true
    }

    fun hideWindowView() {
        windowView?.visibility = View.GONE
    }

    /** Drops the floating entry and the bound activity, as before the app restarts. */
    fun release() {
        removeWindowView()
        activityRef = null
    }

    private fun showWindowView(activity: Activity) {
        val room = PartyRoomManager.getRoomStateStore().info.value ?: return hideWindowView()
        val view = windowView ?: TextView(activity).also { view ->
            view.setTextColor(Color.WHITE)
            view.setBackgroundColor(0xCC000000.toInt())
            view.setPadding(24, 12, 24, 12)
            view.setOnClickListener { PartyRoomManager.getRoomStateStore().info.value?.let { PartyRoomManager.joinRoom(it) } }
            (activity.window.decorView as ViewGroup).addView(
                view,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.END or Gravity.BOTTOM
                ).apply { bottomMargin = 240; marginEnd = 24 }
            )
            windowView = view
        }
        view.text = room.roomName
        view.visibility = View.VISIBLE
    }

    private fun removeWindowView() {
        windowView?.let { (it.parent as? ViewGroup)?.removeView(it) }
        windowView = null
    }
}
