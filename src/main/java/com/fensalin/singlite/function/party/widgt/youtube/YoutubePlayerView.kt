/*
 * Hosts a WebView-backed player inside a frame layout and exposes it as a PlayerController. Each
 * constructor creates the player and adds it at full size, and setUp then passes options on to it.
 */
package com.fensalin.singlite.function.party.widgt.youtube

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.player.PlayerController

class YoutubePlayerView : FrameLayout {

    /**
     * Assigned in every constructor, so it is set before setUp can run.
     */
    val player: PlayerController

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        player = WebViewYoutubePlayer(context)
        // The player fills this frame; the cast requires the player to be a
        // View.
        addView(player as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Builds the player the same way as the two-argument constructor but also forwards the int to
     * the superclass.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?,
        i: Int
    ) : super(context, attributeSet, i) {
        player = WebViewYoutubePlayer(context)
        addView(player as View, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Default options apply when none are given, and as? makes the call do nothing if player is
     * not a WebViewYoutubePlayer.
     */
    fun setUp(playerOptions: PlayerOptions = PlayerOptions.default()) {
        (player as? WebViewYoutubePlayer)?.setUp(playerOptions)
    }
}
