package com.fensalin.singlite.function.party.widgt

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.PartyRoomActions
import app.chat.ui.MessageAdapter
import app.databinding.PartyMsgLayoutBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * The room's chat list. The messages come from the room data whenever a Resume action arrives
 * (see LazyCollectLauncher); while the last row is visible new ones scroll into view, otherwise
 * the new-message tip shows until the user taps it or scrolls back down.
 */
@AndroidEntryPoint
class PartyMsgLayout(context: Context, attrs: AttributeSet?) : Hilt_PartyMsgLayout(context, attrs) {

    @Inject
    lateinit var component: PartyRoomActions

    val binding: PartyMsgLayoutBinding = PartyMsgLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    val adapter = MessageAdapter(context)

    /**
     * The last visible row as the scroll listener last saw it, -1 before any scroll.
     */
    var lastPosition = -1

    /**
     * True while the list follows new messages; the scroll listener turns it off when the user
     * scrolls away from the last row.
     */
    var autoScroll = true

    private var collectJob: Job? = null

    init {
        binding.rvMessages.layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
        binding.rvMessages.adapter = adapter
        binding.rvMessages.addOnScrollListener(PartyMsgScrollListener(this))
        adapter.setOnItemViewClickListener { item, view, position ->
            PartyMsgItemClickHandler(this).invoke(item, view, position)
        }
        adapter.setMessageClickListener { PartyMsgItemUserHandler(this).invoke(it) }
        binding.msgLayout.setOnClickListener {
            autoScroll = true
            triggerScrollToLatest()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        collectJob?.cancel()
        collectJob = LazyCollectLauncher(this).invoke()
    }

    override fun onDetachedFromWindow() {
        collectJob?.cancel()
        collectJob = null
        super.onDetachedFromWindow()
    }

    /**
     * Called after each submitted list: follows the newest row, or shows the tip while the user
     * reads older ones.
     */
    fun triggerScrollToLatest() {
        val last = adapter.itemCount - 1
        if (last < 0) return
        if (autoScroll) {
            binding.rvMessages.scrollToPosition(last)
            binding.msgLayout.hide()
        } else {
            binding.msgLayout.show()
        }
    }

    /**
     * Rows within [top] pixels of the list's top are not drawn (a view lies over them).
     */
    fun setClipTop(top: Int) {
        binding.rvMessages.clipTop = top
    }
}
