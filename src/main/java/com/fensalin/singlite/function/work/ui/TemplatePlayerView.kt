package com.fensalin.singlite.function.work.ui

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.comment.ui.PlayWorkPlayer
import media.editor.VEEditor

/**
 * The view a work plays in: its cover below, and above it the texture that a video or a template
 * editor draws on. TemplatePlayer attaches one at a time and drives it.
 */
class TemplatePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs), PlayWorkPlayer {

    private val coverView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val texture = TextureView(context).apply {
        visibility = View.GONE
    }

    private var editor: VEEditor? = null

    init {
        addView(coverView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(texture, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    override fun getCover(): ImageView = coverView

    override fun getTextureView(): TextureView = texture

    override fun getVe(): VEEditor? = editor

    override fun setVe(vEEditor: VEEditor?) {
        editor = vEEditor
    }

    /**
     * Whether a template may play here: only while the view is on screen.
     */
    override fun isPlaying(): Boolean = isAttachedToWindow && isShown

    /**
     * Lets go of the editor; the cover stays until the next work's cover replaces it.
     */
    override fun release() {
        editor?.release()
        editor = null
    }
}
