/*
 * Shows a bottom dialog with a four-column grid of eight fixed party emojis that can be sent to
 * the room through component. Emojis start dimmed and ignore clicks. observeRoomData follows the
 * room's isLoaded flow, sets the adapter's emojiEnabled flag, and rebinds every cell so the alpha
 * matches. A click on an enabled emoji calls component.sendEmoji and dismisses the dialog.
 * component has to be assigned before the view is created, because onViewCreated reads it
 * immediately.
 */
package com.fensalin.singlite.function.party.dialog

import app.analytics.collectRoomData
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.fensalin.joyparty.R
import app.databinding.DialogPartyEmojiBinding
import app.databinding.ImageOnlyBinding
import app.grid.GridItemDecoration
import app.party.emoji.PartyEmoji
import app.ext.colorOf
import app.ext.dpToPx
import app.ext.dpToPxFloat
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadii
import app.ext.setShapeFillColor
import app.image2.ImageLoader
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.analytics.PartyRoomActions

class PartyEmojiDialog : Hilt_PartyEmojiDialog() {

    private lateinit var binding: DialogPartyEmojiBinding
    /**
     * This has no default value; reading it in observeRoomData or in the click listener before it
     * is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var component:PartyRoomActions

    /**
     * The adapter is created with the dialog instance, so it and its emojiEnabled value outlive a
     * recreated view for as long as the fragment object lives.
     */
    private val adapter = EmojiAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.ObleRexModeDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogPartyEmojiBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The dialog is a fixed 246 dp high, full width, anchored to the bottom, with a 40
            // percent dim behind it; the reassignment below applies these fields.
            it.attributes.height = 246.dpToPx()
            it.attributes.gravity = Gravity.BOTTOM
            it.setDimAmount(0.4f)
            it.attributes = it.attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeRoomData()
    }

    private fun initViews() {
        val activeColor = colorOf(R.color.color_19181B)
        
        binding.layout.newShapeBackground().setShapeFillColor(activeColor).also {
            it.setShapeCornerRadii(20.dpToPxFloat(), 20.dpToPxFloat(), 0f, 0f)
        }
        binding.recyclerView.let {
            // Four columns with the eight items listed below make two rows.
            it.layoutManager = GridLayoutManager(requireContext(), 4)
            it.addItemDecoration(GridItemDecoration(4, 20.dpToPx(), 15.dpToPx()))
            it.adapter = adapter
        }
        // Clicks do nothing while emojiEnabled is false or the item is null; otherwise the emoji
        // is sent and the dialog closes, so at most one send happens per opening.
        adapter.setOnItemClickListener { emoji, _ ->
            if (adapter.emojiEnabled && emoji != null) {
                component.sendEmoji(emoji)
                dismiss()
            }
        }
        adapter.setItems(listOf(
            PartyEmoji(1, R.drawable.room_expression_big_01),
            PartyEmoji(2, R.drawable.room_expression_big_02),
            PartyEmoji(3, R.drawable.room_expression_big_03),
            PartyEmoji(4, R.drawable.room_expression_big_04),
            PartyEmoji(5, R.drawable.room_expression_big_05),
            PartyEmoji(6, R.drawable.room_expression_big_06),
            PartyEmoji(7, R.drawable.room_expression_big_07),
            PartyEmoji(8, R.drawable.room_expression_big_08)
        ))
    }

    private fun observeRoomData() {
        component.collectRoomData {
            // collectLatest on the view lifecycle scope handles only the newest isLoaded value and
            // stops when the view is destroyed. Every item is rebound because the alpha depends on
            // emojiEnabled, not on any item data.
            viewLifecycleOwner.lifecycleScope.launch {
                isLoaded.collectLatest {
                    adapter.emojiEnabled = it
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    class EmojiAdapter : BindingAdapter<PartyEmoji>(R.layout.item_party_emoji) {
        // Disabled emojis are drawn dimmed and ignore clicks
        var emojiEnabled = false

        /**
         * For each bound cell, this loads the emoji's preview drawable and sets alpha to 1.0 when
         * emojis are enabled, or 0.3 otherwise.
         */
        override fun onPostBind(item: PartyEmoji, holder: FastViewHolder, position: Int) {
            super.onPostBind(item, holder, position)
            // The item layout has to inflate to ImageOnlyBinding; any other binding type throws
            // ClassCastException here.
            val binding = holder.binding as ImageOnlyBinding
            ImageLoader.getInstance().displayResource(binding.imageView, item.preview)
            binding.imageView.alpha = if (emojiEnabled) 1.0f else 0.3f
        }
    }
}
