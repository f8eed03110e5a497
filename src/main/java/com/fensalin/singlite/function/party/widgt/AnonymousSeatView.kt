/*
 * Renders one anonymous party-room seat as a rounded black card with an avatar, a text label and a
 * microphone badge. bindState restyles it from an immutable UiState and a GiftAnim: it repositions
 * the card, picks a placeholder sofa image for an empty seat, labels the seat, and hands gift and
 * speaking effects to GiftAnimHelper. It then stores both inputs, so avatar taps report the most
 * recently bound state through onClick.
 */
package com.fensalin.singlite.function.party.widgt

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import app.databinding.AnonymousSeatItemBinding
import app.party.emoji.PartyItem
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.gift.GiftAnim
import app.gift.GiftAnimHelper

class AnonymousSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) :
    ConstraintLayout(context, attrs) {

    /**
     * Snapshot of one seat. Role 1 is the host seat and any other value is a guest seat. The seat
     * number is zero-based for display, so no = 1 is shown as "2".
     */
    data class UiState(
        val myUid: Int = 0,
        val role: Int = 2, // 1 is the host seat
        val no: Int = 1,
        val isMuted: Boolean = true,
        val isEnable: Boolean = true,
        val user: UserModel? = null,
        val isSpeaking: Boolean = false
    ) {
        val userUid: Int
            get() {
                // An empty seat reports uid 0.
                return user?.uid ?: 0
            }
    }

    private val binding = AnonymousSeatItemBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    init {
        binding.rootLayout.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.black_90))
            .setShapeCornerRadius(7.5.dpToPxFloat())

        // The uiState property is read when the tap happens, so the callback receives the latest
        // bound state rather than the initial default.
        binding.avatarView.setOnClickListener {
            onClick?.invoke(uiState)
        }
        binding.divider
            .newShapeBackground()
            .setShapeFillColor(colorOf(R.color.black))
            .setShapeCornerRadius(18.dpToPxFloat())

        // Lets child views draw outside this layout's bounds.
        clipChildren = false
    }


    var onClick: ((UiState) -> Unit)? = null

    var uiState = UiState()
        private set

    var giftAnim = GiftAnim()
        private set

    fun showEmoji(emojiRes: PartyItem) {
        binding.emojiPlayView.showEmoji(emojiRes, 0f)
    }

    @SuppressLint("SetTextI18n")
    fun bindState(uiState: UiState, giftAnim: GiftAnim) {
        (binding.rootLayout.layoutParams as LayoutParams).let {
            // Occupied seats and the host seat are centred. An empty guest seat is pinned to the
            // start with a 9dp margin.
            if (uiState.user != null || uiState.role == 1) {
                it.marginStart = 0
                it.horizontalBias = 0.5f
            } else {
                it.marginStart = 9.dpToPx()
                it.horizontalBias = 0f
            }
            // Reassigning the params applies the changed margin and bias on the next layout pass.
            binding.rootLayout.layoutParams = it
        }
        if (uiState.user == null) {
            binding.avatarView.setUser(null)
            // The host seat gets its own sofa image. Guest seats show an open or a closed sofa
            // depending on isEnable.
            if (uiState.role == 1) {
                binding.avatarView.setDefaultHeadResource(R.drawable.room_default_masked_seat_sofa_host)
            } else if (uiState.isEnable) {
                binding.avatarView.setDefaultHeadResource(R.drawable.room_default_masked_seat_sofa)
            } else {
                binding.avatarView.setDefaultHeadResource(R.drawable.room_default_masked_seat_sofa_close)
            }
            binding.badgeView.visibility = View.GONE
            binding.rootLayout.setPadding(1.dpToPx(), 0, 0, 1.dpToPx())
        } else {
            binding.avatarView.setUser(uiState.user)
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.setImageResource(
                if (uiState.isMuted) {
                    R.drawable.room_icon_microphone_close
                } else {
                    R.drawable.room_icon_microphone
                }
            )
            // A muted badge is drawn fainter (0.35) than a live one (0.5).
            binding.badgeView.alpha = if (uiState.isMuted) 0.35f else 0.5f
            binding.rootLayout.setPadding(1.dpToPx(), 0, 3.dpToPx(), 0)
        }

        if (uiState.role == 1) {
            binding.nickView.text = getStringRes(R.string.seat_host_tag)
            // This host padding replaces the padding set above, because the last setPadding call
            // wins.
            binding.rootLayout.setPadding(3.dpToPx(), 0, 3.dpToPx(), 0)
        } else {
            // Shows the "me" string when the seat's uid equals myUid. Otherwise it shows no + 1.
            if (uiState.userUid == uiState.myUid) {
                binding.nickView.text = getStringRes(R.string.me)
            } else {
                binding.nickView.text = "${uiState.no + 1}"
            }
        }

        // Sets the pivot to 10dp, 10dp, so scaling or rotating the icon happens around that point.
        binding.iconView.pivotX = 10.dpToPxFloat()
        binding.iconView.pivotY = 10.dpToPxFloat()

        GiftAnimHelper.playGiftAnim(binding.iconView, binding.divider, giftAnim)
        // The speaking effect is shown only while a user occupies the seat.
        GiftAnimHelper.setSpeaking(binding.svgaView, uiState.isSpeaking && uiState.user != null)
        // Stores both inputs so that later taps and readers see this bind.
        this.giftAnim = giftAnim
        this.uiState = uiState
    }
}
