/*
 * Shows a bottom-anchored dialog with a five-column grid of room function icons that tracks live
 * room data. When the view is created, the code sets up the grid, starts collecting, then asks the
 * bridge to close the mic panel. Collection combines nine room flows into a UiState snapshot while
 * the dialog is at least STARTED. Each snapshot rebuilds the whole icon list and hands it to the
 * adapter. A tapped icon goes to RoomFuncIconHandler, which decides whether the dialog dismisses.
 */
package com.fensalin.singlite.function.party.dialog

import app.analytics.collectRoomData
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.FuncIcon
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DialogButtonBinding
import app.databinding.PartyMoreDialogBinding
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.getStringRes
import app.ext.newBackgroundDrawable
import app.ext.newShapeBackground
import app.ext.setDrawableCornerRadii
import app.ext.setGradient
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.party.mic.RoomFuncIconHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.analytics.PartyRoomActions
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.util.StringHelper

/**
 * 房间更多功能
 */
@AndroidEntryPoint
class PartyMoreDialog : Hilt_PartyMoreDialog() {

    /**
     * Assigned in onCreateView and first read in setupViews, so any access before onCreateView
     * throws.
     */
    private lateinit var binding: PartyMoreDialogBinding

    /**
     * Sets the grid column count, but ItemSpacingDecoration uses its own literal 5 for the first
     * row, so the two must change together.
     */
    private val spanCount = 5
    /**
     * One adapter instance per dialog: setupViews attaches it to the grid and collect feeds it
     * every rebuilt list.
     */
    private val adapter = FuncIconAdapter()

    /**
     * Hilt injects this when the fragment attaches, so it is ready by onCreate and onViewCreated.
     */
    @Inject
    lateinit var bridge: PartyRoomActions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DialogFragment only honours setStyle before the dialog is built, which is why it is
        // called here rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PartyMoreDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is shown, so the layout is applied in onStart:
        // full width, content height, pinned to the bottom, with a light 0.2 dim behind.
        dialog?.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.gravity = Gravity.BOTTOM
            setDimAmount(0.2f)
            // Changing the attributes object alone does not reach the window; reassigning it calls
            // setAttributes so the changes take effect.
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        collect()
        bridge.closeMicPanel()
    }

    private fun collect() {
        lifecycleScope.launch {
            bridge.collectRoomData {
                launch {
                    // Cancels the combined collection when the view drops below STARTED and
                    // restarts it on return, so no icon rebuilds run while the dialog is stopped.
                    repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // combine waits until all nine sources have emitted once. The transform
                        // then reads each source's current value and queries the bridge again, so
                        // bridge-derived flags refresh only when one of these flows emits.
                        // hostUiState and hostUser are never read and serve only as triggers.
                        combine(
                            hostUiState,
                            popularity,
                            isSpeakingAllowed,
                            isHostMuted,
                            isPrivate,
                            onlineTotal,
                            giftCount,
                            hostUser,
                            userMark,
                        ) {
                            // soundNewTip is true when userMark is null or its markTime is 0, for
                            // example a user with no mark yet sees the "new" badge on the sound
                            // icon.
                            UiState(
                                isOwner = bridge.isCurrentRoomType(),
                                isHost = !bridge.isOfficialRoom() && bridge.isRoomPrivate(),
                                showSetting = !bridge.isOfficialRoom() && bridge.isOwnerRole(),
                                showMode = !bridge.isOfficialRoom() && bridge.isRoomLocked(),
                                messageUnread = popularity.value,
                                isVoiceOff = isSpeakingAllowed.value,
                                isEffectOff = !isHostMuted.value,
                                isCollectedRoom = isPrivate.value,
                                roomMode = onlineTotal.value,
                                clapCount = giftCount.value,
                                soundNewTip = (userMark.value?.markTime ?: 0L) == 0L
                            )
                        }.collect {
                            // The ids on each FuncIcon are what the click handler receives, while
                            // list order sets grid position. For example, a non-owner in a
                            // non-private, unlocked room with roomMode 1 gets share, voice,
                            // effect, collection and message, which is five icons in one row.
                            val list = arrayListOf<FuncIcon>()
                            list.add(FuncIcon(7, R.drawable.room_icon_more_share, getStringRes(R.string.share)))
                            // The id stays 8 in both states and only the drawable flips, so
                            // handling does not depend on the current mute state.
                            list.add(
                                if (it.isVoiceOff) FuncIcon(
                                    8, R.drawable.room_icon_more_mute, getStringRes(R.string.func_icon_voice)
                                ) else FuncIcon(
                                    8, R.drawable.room_icon_more_mute_cancel, getStringRes(R.string.func_icon_voice)
                                )
                            )
                            list.add(
                                if (it.isEffectOff) FuncIcon(
                                    9, R.drawable.room_icon_more_effects_off, getStringRes(R.string.func_icon_effect)
                                ) else FuncIcon(
                                    9, R.drawable.room_icon_more_effects_on, getStringRes(R.string.func_icon_effect)
                                )
                            )
                            if (it.showSetting) list.add(
                                FuncIcon(
                                    11, R.drawable.room_icon_more_setting, getStringRes(R.string.room_setting)
                                )
                            )
                            // Follow and unfollow (id 10) is offered only when isOwner is false,
                            // and the label swaps with isCollectedRoom.
                            if (!it.isOwner) {
                                list.add(
                                    if (it.isCollectedRoom) FuncIcon(
                                        10,
                                        R.drawable.room_icon_more_collection_cancel,
                                        getStringRes(R.string.unfocus_room)
                                    ) else FuncIcon(
                                        10, R.drawable.room_icon_more_collection, getStringRes(R.string.focus_room)
                                    )
                                )
                            }
                            if (it.showMode) {
                                list.add(
                                    FuncIcon(
                                        12,
                                        when (it.roomMode) {
                                            1 -> R.drawable.room_icon_more_type_chat
                                            5 -> R.drawable.room_icon_more_type_masked
                                            2 -> R.drawable.room_icon_more_type_ktv
                                            else -> R.drawable.room_icon_more_type_ktv
                                        },
                                        getStringRes(R.string.change_play_mode)
                                    )
                                )
                            }
                            // Messages are always present and carry the unread count that the
                            // adapter turns into a badge.
                            list.add(
                                FuncIcon(
                                    6,
                                    R.drawable.room_icon_more_message,
                                    getStringRes(R.string.news),
                                    unread = it.messageUnread
                                )
                            )
                            // The clap entry appears only in mode 5, the same value that selects
                            // the masked mode icon. Its count is shown as a title rather than a
                            // badge.
                            if (it.roomMode == 5) {
                                list.add(
                                    FuncIcon(
                                        13,
                                        R.drawable.room_icon_more_type_shoot,
                                        getStringRes(R.string.clap),
                                        unread = it.clapCount
                                    )
                                )
                            }
                            if (it.isHost) {
                                list.add(
                                    FuncIcon(
                                        14,
                                        R.drawable.room_icon_more_sound,
                                        getStringRes(R.string.sound_effect),
                                        newTip = it.soundNewTip
                                    )
                                )
                            }
                            // Each emission replaces the entire item list instead of patching
                            // individual icons.
                            adapter.setItems(list)
                        }
                    }
                }
            }
        }
    }

    private fun setupViews() {
        // Left-to-right dark gradient with only the top two corners rounded by 15dp, matching a
        // sheet pinned to the bottom edge.
        binding.root.newBackgroundDrawable()
            .setGradient(
                GradientDrawable.Orientation.LEFT_RIGHT,
                colorOf(R.color.color_252427),
                colorOf(R.color.color_19181B)
            )
            .setDrawableCornerRadii(15.dpToPxFloat(), 15.dpToPxFloat(), 0f, 0f)

        binding.tipView.setOnClickListener {
            dismiss()
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)
        // setupViews runs once per view creation, so exactly one decoration is added to each new
        // RecyclerView.
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration())

        adapter.setOnItemViewClickListener { item, _, _ ->
            item?.let {
                // A fresh handler is built per tap. Its Boolean result decides whether the dialog
                // closes, so icons that return false leave it open.
                if (RoomFuncIconHandler(bridge).handleFuncIcon(item)) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Snapshot built from the combined room flows. The icon-list builder reads only these fields,
     * not the flows.
     */
    data class UiState(
        val isOwner: Boolean,
        val isHost: Boolean,
        val showSetting: Boolean,
        val showMode: Boolean,
        val messageUnread: Int,
        val isVoiceOff: Boolean,
        val isEffectOff: Boolean,
        val isCollectedRoom: Boolean,
        val roomMode: Int,
        val clapCount: Int,
        val soundNewTip: Boolean,
    )

    /**
     * Binds FuncIcon items into the item_party_more layout, casting each holder's binding to
     * DialogButtonBinding.
     */
    class FuncIconAdapter : BindingAdapter<FuncIcon>(R.layout.item_party_more) {

        override fun onPreBind(item: FuncIcon, holder: FastViewHolder) {
            val binding = holder.binding as DialogButtonBinding
            binding.tvSubtitle.text = item.text
            binding.ivIcon.setImageResource(item.res)
            // The clap icon (id 13) never shows the badge. Others show it when unread > 0 or
            // newTip is set. For example, message unread 3 shows "3", and unread 0 without a tip
            // hides it.
            binding.btnAction.visibility = if (item.id != 13 && (item.unread > 0 || item.newTip)) View.VISIBLE else View.GONE
            if (item.newTip) {
                binding.btnAction.text = getStringRes(R.string.new_tip)
                val layoutParams = binding.btnAction.layoutParams as ViewGroup.MarginLayoutParams
                // The "new" label sits at 26dp and the numeric badge at 33dp. Comparing first
                // avoids reassigning layoutParams, and so triggering a relayout, on every rebind.
                if (layoutParams.marginStart != 26.dpToPx()) {
                    layoutParams.marginStart = 26.dpToPx()
                    binding.btnAction.layoutParams = layoutParams
                }
            } else {
                val layoutParams = binding.btnAction.layoutParams as ViewGroup.MarginLayoutParams
                if (layoutParams.marginStart != 33.dpToPx()) {
                    layoutParams.marginStart = 33.dpToPx()
                    binding.btnAction.layoutParams = layoutParams
                }
                // The count text is written even when the badge is hidden, so a recycled holder
                // never keeps a stale label.
                binding.btnAction.text = item.unread.toString()
            }
            // For the clap icon with unread 4, the title shows the clap_you format filled with 4.
            // With 0 it is hidden, so recycled rows do not keep it.
            if (item.id == 13 && item.unread > 0) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvTitle.text = StringHelper.formatLocale(getStringRes(R.string.clap_you), item.unread)
            } else {
                binding.tvTitle.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            val binding = holder.binding as DialogButtonBinding
            // The rounded grey title background is created once per holder rather than on every
            // bind.
            binding.tvTitle.newShapeBackground()
                .setShapeFillColor(Color.parseColor("#3e3941"))
                .setShapeCornerRadius(7.5.dpToPxFloat())
            return holder
        }

    }

    /**
     * Adds vertical spacing between grid rows. With five columns, positions 0 to 4 form the first
     * row and get no top offset.
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val index = parent.getChildAdapterPosition(view)
            // Position 7 is in the second row, so it gets a 41dp top gap. A view without an
            // adapter position returns -1 and falls below 5, so it gets no offset.
            if (index >= 5) outRect.top = 41.dpToPx()
        }
    }
}
