/*
 * A dialog fragment that sits at the bottom of the screen and offers one gift to one user. Once
 * onViewCreated has all three arguments, it closes the gift panel through the injected bridge,
 * records an exposure, fills the views and starts a per-second countdown that ends in dismiss.
 * Clicking secondTextView sends one gift and records the send; clicking rightImage only dismisses.
 * The lateinit fields are assigned only on that complete-arguments branch, and bindViews and
 * startCountdown read them.
 */
package com.fensalin.singlite.function.party.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.user.UserModel
import com.fensalin.singlite.function.global.model.PartyMiroNexConfig
import app.analytics.PartyRoomActions
import app.bean.item.Gift
import app.bean.item.ItemRecord
import app.databinding.MiroNexDialogBinding
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.util.BackgroundBuilder
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Bottom-anchored dialog offering to send `gift` to `toUser`. It needs the arguments "toUser"
 * (UserModel), "config" (PartyMiroNexConfig) and "gift" (Gift), and closes itself after
 * `config.staySecond` seconds.
 */
class PartyMiroNexDialog : Hilt_PartyMiroNexDialog(), View.OnClickListener {

    @Inject
    lateinit var bridge: PartyRoomActions

    private lateinit var binding: MiroNexDialogBinding

    private lateinit var toUser: UserModel

    private lateinit var gift: Gift

    private lateinit var config: PartyMiroNexConfig


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MiroNexDialogBinding.inflate(inflater, container, false)
        binding.setClickHandler(this)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes.width = WindowManager.LayoutParams.MATCH_PARENT //MATCH_PARENT 设置宽度为屏幕
            it.attributes.height = WindowManager.LayoutParams.WRAP_CONTENT//WRAP_CONTENT 根据内容适配
            it.setDimAmount(0f) //类似dialog的遮罩层的颜色
            it.attributes.gravity = Gravity.BOTTOM
            // Assigning the attributes back to the window is what applies the width, height and
            // gravity set on them above.
            it.attributes = it.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toUser = arguments?.getSerializable("toUser") as? UserModel
        val config = arguments?.getParcelable<PartyMiroNexConfig>("config")
        val gift = arguments?.getSerializable("gift") as? Gift
        // If any argument is missing, the dialog dismisses without binding or counting down, and
        // the lateinit fields stay unassigned.
        if (toUser == null || config == null || gift == null) {
            dismiss()
        } else {
            bridge.closeGiftPanel()
            this.toUser = toUser
            this.config = config
            this.gift = gift
            bridge.stateStore.trackMiroNexExposure()
            bindViews()
            startCountdown()
        }
    }

    private fun startCountdown() {
        // The loop runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed instead of touching a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            var countdown = config.staySecond
            // With staySecond 3, the label shows 3, then 2, then 1, each for about a second, and
            // then the dialog dismisses; zero or a negative value dismisses at once.
            while (countdown > 0 && isActive) {
                binding.secondTextView.text = getStringRes(R.string.send_countdown).format(countdown)
                delay(1_000)
                countdown--
            }
            dismiss()
        }
    }

    private fun bindViews() {
        BackgroundBuilder.forView(binding.secondTextView).applyBackground(
            intArrayOf(Color.parseColor("#AB93FF"), Color.parseColor("#8C85FE")),
            GradientDrawable.Orientation.LEFT_RIGHT,
            0,
            cornerRadius = 15.dpToPxFloat,
            strokeWidth = 0,
            strokeColor = 0
        )
        binding.headPortraitView.setUser(toUser)
        // A null name becomes empty, so the highlight span below covers zero characters.
        val giftName = gift.name ?: ""
        val text = getStringRes(R.string.guide_gift_title).format(giftName)
        // Highlight the gift name at the end of the title
        val title = SpannableStringBuilder(text).apply {
            // The span counts back from the end, so it assumes the formatted title ends with the
            // gift name; a 20-character title with "Rose" colours characters 16 to 20.
            setSpan(
                ForegroundColorSpan(colorOf(R.color.primary_color)),
                length - giftName.length,
                length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        binding.thirdTextView.text = title
    }


    override fun onClick(v: View) {
        if (v == binding.rightImage) {
            dismiss()
        } else if (v == binding.secondTextView) {
            // The explicit label is needed because inside the apply block below, gift refers to
            // the record's own property.
            val selectedGift = this@PartyMiroNexDialog.gift
            val record = ItemRecord().apply {
                createdTime = System.currentTimeMillis()
                rank = selectedGift.bid
                score = toUser.uid
                this.gift = selectedGift
                minCount = 1
            }
            // One gift is sent to the recipient's uid along with the record just built.
            bridge.sendGift(gift, 1, record, toUser.uid, 2)
            bridge.stateStore.trackMiroNexSend()
            dismiss()
        }
    }
}
