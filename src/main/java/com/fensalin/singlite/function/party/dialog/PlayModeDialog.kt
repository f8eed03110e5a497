/*
 * A bottom-sheet dialog where the room owner picks a party-room mode (numeric codes 2, 1 or 5)
 * and, for mode 5, a topic from a wrapping list. onViewCreated builds the views, starts observing
 * topics from bridge, preselects the mode from the room's onlineTotal value and calls
 * bridge.openChat. Tapping a mode tile only records it in selectedMode and restyles the tiles.
 * Tapping secondaryText applies the choice through bridge.changeMode after a confirm dialog, or
 * dismisses straight away when the chosen mode already equals onlineTotal.
 */
package com.fensalin.singlite.function.party.dialog

import app.analytics.collectRoomData
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.lifecycle.lifecycleScope
import app.util.BackgroundBuilder
import app.ktx.withAlpha
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.fensalin.joyparty.R
import com.fensalin.singlite.function.party.models.AnonymousTopic
import app.databinding.PlayModeDialogBinding
import app.databinding.SingleTextBinding5
import app.ext.*
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.analytics.PartyRoomActions
import app.list.BindingAdapter
import app.list.FastViewHolder
import com.fensalin.singlite.function.party.room.showConfirmDialog
import app.diagnostics.ReportUtil

/**
 * Needs Hilt injection of bridge before onViewCreated runs, because every room read and mode
 * change goes through it.
 */
class PlayModeDialog : Hilt_PlayModeDialog(), OnClickListener {

    @Inject
    lateinit var bridge: PartyRoomActions

    private lateinit var binding: PlayModeDialogBinding
    /**
     * Holds -1 until selectMode runs; while it is -1, secondaryText matches no branch and does
     * nothing.
     */
    private var selectedMode = -1
    /**
     * Created with the fragment, so its selection lives outside the view binding and is
     * overwritten whenever the topic flow emits.
     */
    private val topicAdapter = TopicAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PlayModeDialogBinding.create(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Makes the window fill the screen with no dim and sit at the bottom, so the dialog's own
        // layout draws the sheet and the area behind it.
        dialog?.window?.apply {
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT
            setDimAmount(0f)
            attributes.gravity = Gravity.BOTTOM
            // Assigning attributes back to the window applies the field edits above; changing the
            // fields alone does not update the window.
            attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLayout()
        collect()
        // Preselects whichever mode code onlineTotal holds when the view is created, so the
        // matching tile is highlighted on open.
        bridge.collectRoomData { selectMode(onlineTotal.value) }
        bridge.openChat()
    }

    private fun collect() {
        viewLifecycleOwner.lifecycleScope.launch {
            bridge.collectRoomData {
                // Runs in a child coroutine of the view-lifecycle scope, so collection stops when
                // the view is destroyed.
                launch {
                    // Re-deliver the topic list whenever the room settings change as well
                    roomSettings.combine(anonymousTopics) { _, topics -> topics }.collectLatest { topics ->
                        topicAdapter.selectedTopic = topics.first()
                        // Each emission selects the first topic and replaces any pick made by
                        // tapping; first() throws if the list is empty.
                        topicAdapter.setItems(topics)
                    }
                }
            }
        }
    }

    private fun setupLayout() {
        binding.contentLayout.let {
            it.newBackgroundDrawable()
                .setGradient(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    colorOf(R.color.color_252427),
                    colorOf(R.color.color_19181B)
                )
                .setDrawableCornerRadii(15.dpToPxF(), 15.dpToPxF(), 0f, 0f)
        }

        // The binding forwards taps on its clickable views to onClick, which tells them apart by
        // comparing view references.
        binding.setClickListener(this)

        topicAdapter.setOnItemClickListener { item, _ ->
            topicAdapter.selectedTopic = item
            // Rebinds every row so the previously highlighted topic loses its selected background
            // as well.
            topicAdapter.notifyDataSetChanged()
        }
        binding.modeList.let {
            it.adapter = topicAdapter
            // Row direction with wrapping lays the topic chips out like words, starting new lines
            // as each row fills.
            it.layoutManager = FlexboxLayoutManager(requireActivity()).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.FLEX_START
            }
        }
        // Gives the topic list a primary-color background at 10% alpha with 15dp corners.
        binding.modeList.newShapeBackground()
            .setShapeFillColor(colorOf(R.color.primary_color).withAlpha(0.1f))
            .setShapeCornerRadius(15.dpToPxF())
    }

    /**
     * Only records the choice and restyles views; nothing is sent to the room here. For example,
     * mode 2 selects footerLayout and backgroundView, clears the others and hides modeGroup.
     */
    private fun selectMode(mode: Int) {
        selectedMode = mode
        binding.footerLayout.isSelected = mode == 2
        binding.backgroundView.isSelected = mode == 2
        binding.divider.isSelected = mode == 1
        binding.buttonLayout.isSelected = mode == 1
        binding.titleLayout.isSelected = mode == 5
        binding.titleLayout.isSelected = mode == 5
        // The topic picker is shown only while mode 5 is selected.
        binding.modeGroup.isGone = mode != 5
    }

    override fun onClick(view: View?) {
        when (view) {
            // Tapping adContainer dismisses without changing the mode.
            binding.adContainer -> {
                dismiss()
            }

            binding.footerLayout -> { // KTV Mode
                selectMode(2)
                // The analytics rtype is not the mode code: KTV mode 2 reports rtype 1, while Talk
                // mode 1 reports rtype 2.
                ReportUtil.track2(
                    "room_mode_click", mapOf(
                        "rtype" to 1,
                        "rid" to bridge.roomNumber.toString()
                    )
                )
            }

            binding.buttonLayout -> { // Talk Mode
                selectMode(1)
                ReportUtil.track2(
                    "room_mode_click", mapOf(
                        "rtype" to 2,
                        "rid" to bridge.roomNumber.toString()
                    )
                )
            }

            binding.titleLayout -> {
                selectMode(5)
            }

            binding.secondaryText -> {
                // Acts on the last mode tapped or preselected; the tiles themselves never call
                // changeMode.
                when (selectedMode) {
                    5 -> { // Anonymous Mode
                        // Read once at tap time, so the later confirm callback uses this topic
                        // even if the adapter's selection changes.
                        val selected = topicAdapter.selectedTopic
                        if (null == selected) {
                            showFragmentToastRes(R.string.please_select_topic)
                            return
                        }
                        bridge.collectRoomData {
                            // If the room is already in mode 5, selected.value is passed to
                            // bridge.removeHost and the dialog closes, skipping both the confirm
                            // dialog and changeMode.
                            if (selectedMode == onlineTotal.value) {
                                bridge.removeHost(selected.value)
                                dismiss()
                                return@collectRoomData
                            }
                            // The confirm dialog comes from the room's dialogHolder, so the
                            // callback may run after this dialog has been dismissed by other
                            // means.
                            bridge.dialogHolder.showConfirmDialog(
                                content = getStringRes(R.string.switch_anonymous_confirm),
                                showCancel = true
                            ) {
                                if (it) {
                                    // Sends the topic as a string inside a JSON object, e.g. a
                                    // value of 7 gives {"topic_id":"7"}.
                                    val extra = JSONObject().apply {
                                        put("topic_id", selected.value.toString())
                                    }
                                    bridge.changeMode(5, extra.toString())
                                    dismiss()
                                }
                            }
                        }
                    }

                    2 -> { // KTV Mode
                        bridge.collectRoomData {
                            // Choosing the mode the room already has just closes the dialog, so no
                            // change request is sent.
                            if (selectedMode == onlineTotal.value) {
                                dismiss()
                                return@collectRoomData
                            }
                            bridge.dialogHolder.showConfirmDialog(
                                content = getStringRes(R.string.switch_ktv_confirm),
                                showCancel = true
                            ) {
                                if (it) {
                                    bridge.changeMode(2, null)
                                    dismiss()
                                }
                            }
                        }
                    }

                    1 -> { // Talk Mode
                        // Same flow as KTV: close if already in mode 1, otherwise confirm, then
                        // changeMode(1, null).
                        bridge.collectRoomData {
                            if (selectedMode == onlineTotal.value) {
                                dismiss()
                                return@collectRoomData
                            }
                            bridge.dialogHolder.showConfirmDialog(
                                content = getStringRes(R.string.switch_talk_confirm),
                                showCancel = true
                            ) {
                                if (it) {
                                    bridge.changeMode(1, null)
                                    dismiss()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Highlights at most one topic, matched by equality with selectedTopic, and relies on callers
     * to rebind after changing it.
     */
    class TopicAdapter : BindingAdapter<AnonymousTopic>(R.layout.item_anonymous_topic) {

        var selectedTopic: AnonymousTopic? = null

        override fun onPreBind(item: AnonymousTopic, holder: FastViewHolder) {
            val binding = holder.getBinding<SingleTextBinding5>()
            binding.textView.text = item.name
            val color: Int
            // Uses equals, so a topic from a newer list that is equal to the stored one stays
            // highlighted.
            if (item == selectedTopic) {
                color = colorOf(R.color.primary_color)

                binding.textView.setTextColor(colorOf(R.color.font_white))

                // The selected chip gets a 30%-alpha primary fill, 15dp corners and a 2dp primary
                // stroke.
                BackgroundBuilder.forView(binding.root).withColorAndStroke(
                    color.withAlpha(0.3f),
                    15.dpToPxF(),
                    dpToPx(2),
                    colorOf(R.color.primary_color)
                )

            } else {
                // The unselected chip gets a 4%-alpha white fill with the same 15dp radius, so
                // chip sizes match when the selection moves.
                binding.root.newBackgroundDrawable()
                    .setSolidColor(colorOf(R.color.white).withAlpha(0.04f))
                    .setDrawableCornerRadius(15.dpToPxF())
                binding.textView.setTextColor(colorOf(R.color.font_white))
            }
        }
    }
}
