/*
 * Shows the queue of chorus entries as a list and highlights the entry whose id matches the
 * current mic entry. onViewCreated wires the adapter, starts the observers and then asks the host
 * session for the mic order list. Two streams from collectRoomData drive the list: memberList
 * replaces the whole item set, while each micStatus emission rebinds only the current entry's row.
 * Each rebind recomputes the countdown, animation and row visibility from the latest micStatus
 * value.
 */
package com.fensalin.singlite.function.party.dialog.kara

import app.analytics.collectRoomData
import android.annotation.SuppressLint
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.deprecate.bean.party.ChorusEntry
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.MicListFragmentBinding
import app.databinding.UserCardBinding
import app.ext.colorOf
import app.ext.dpToPxFloat
import app.ext.gone
import app.ext.newShapeBackground
import app.ext.setShapeCornerRadius
import app.ext.setShapeFillColor
import app.ext.visible
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.util.DateUtil
import app.analytics.PartyRoomActions

@AndroidEntryPoint
class KaraMicListFragment : Hilt_KaraMicListFragment() {
    @Inject
    lateinit var viewModel: PartyRoomActions
    inner class MicListAdapter: BindingAdapter<ChorusEntry>(R.layout.item_mic_list) {
        @SuppressLint("SetTextI18n")
        override fun onPostBind(
            item: ChorusEntry,
            holder: FastViewHolder,
            position: Int
        ) {
            // The casts assume the item layout inflates to UserCardBinding and that avatarFrame
            // holds an AnimationDrawable; if either is wrong, binding throws ClassCastException.
            val binding = holder.binding as UserCardBinding
            val frameAnim = binding.avatarFrame.drawable as AnimationDrawable
            // Reads micStatus.value once per bind and does not subscribe. The countdown advances
            // only because collect() calls notifyItemChanged on this row for each emission.
            viewModel.collectRoomData {
                val status = micStatus.value
                if (status.currentMic?.entryId == item.entryId) {
                    // Remaining time is duration minus playedTime in milliseconds, divided by
                    // 1000. For example, 125000 ms remaining becomes 125 before splitHms splits
                    // it.
                    val splitHms = DateUtil.splitHms(((status.duration - status.playedTime) / 1000).toLong())
                    // If more than 3600000 ms (one hour) remains, all three parts are shown.
                    // Otherwise only the second and third parts are joined, so the first part is
                    // dropped.
                    if (status.duration - status.playedTime > 3600000) {
                        binding.wealth.text = splitHms[0] + ":" + splitHms[1] + ":" + splitHms[2]
                    } else {
                        binding.wealth.text = splitHms[1] + ":" + splitHms[2]
                    }
                    frameAnim.start()
                    binding.infoLayout.visible()
                    binding.medalWord.gone()
                } else {
                    frameAnim.stop()
                    binding.infoLayout.gone()
                    binding.medalWord.visible()
                }
                // Gives a 1-based position, so the first row shows "1".
                binding.medalWord.text = (position + 1).toString()
                // setUser is skipped when the bound uid already matches. This avoids reassigning
                // the same user on the repeated timer rebinds.
                if (binding.avatar.userInfo?.uid != item.userInfo.uid) {
                    binding.avatar.setUser(item.userInfo)
                }
                binding.gender.text = item.userInfo?.displayName
                binding.name.text = item.songName
                // The follow view below uses the exact negation of this condition, so for any row
                // exactly one of genderImg and follow is visible.
                binding.genderImg.isVisible = viewModel.isCurrentRoomType() || viewModel.loginUid == item.uid
                binding.follow.isVisible = !viewModel.isCurrentRoomType() && viewModel.loginUid != item.uid
                // Because position is 0-based, the medal appears only from the third row onward,
                // and only when isCurrentRoomType() is true.
                binding.medal.isVisible = viewModel.isCurrentRoomType() && position > 1
            }
        }

        /**
         * The rounded 50dp background with the primary_color_10 fill is built once per view holder
         * here, not on every bind.
         */
        override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val vh = super.createBindingViewHolder(parent, viewType)
            (vh.binding as UserCardBinding).wealth.apply {
                newShapeBackground()
                    .setShapeFillColor(colorOf(R.color.primary_color_10))
                    .setShapeCornerRadius(dpToPxFloat(50))
            }
            return vh
        }
    }
    private val adapter = MicListAdapter()

    private lateinit var binding: MicListFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MicListFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        collect()
        // Runs after the observers are registered. Nothing is fetched when hostSession is null.
        viewModel.roomManager.hostSession?.fetchMicOrderList()
    }

    private fun collect() {
        viewModel.collectRoomData {
            viewLifecycleOwner.lifecycleScope.launch {
                // Each new micStatus value cancels any scan still in progress for an older value.
                // A null currentMic notifies no row.
                micStatus.collectLatest {
                    it.currentMic?.entryId?.also { micEntryId ->
                        adapter.items.forEachIndexed { index, item ->
                            if (item.entryId == micEntryId) {
                                adapter.notifyItemChanged(index)
                                // Stops at the first matching entry, so only one row is rebound
                                // per emission.
                                return@collectLatest
                            }
                        }
                    }
                }
            }
            memberList.observe(viewLifecycleOwner) {
                adapter.setItems(it)
                // The empty view shows when the list is null or empty.
                binding.noDataView.isVisible = it.isNullOrEmpty()
            }
        }
    }

    private fun setupList() {
        binding.noDataView.setNoDataText(R.string.no_one_with_microphone)
        binding.micList.adapter = adapter
        binding.micList.layoutManager = LinearLayoutManager(requireActivity())
        // The animator is disabled because frequent notifyItemChanged calls from the timer would
        // otherwise animate the row on every update.
        binding.micList.itemAnimator = null
        // A null item is ignored. View ids not listed in the when block do nothing.
        adapter.setOnItemViewClickListener { item, view, pos ->
            item?.also {
                when(view.id) {
                    R.id.btnSendGift -> {
                        viewModel.kickUser(item.userInfo)
                    }
                    R.id.ivAvatar -> {
                        viewModel.showUserCard(item.userInfo)
                    }
                    R.id.ivDel -> {
                        viewModel.deleteMic(item.uid, item.entryId)
                    }
                    R.id.ivSetTop -> {
                        viewModel.setMicTop(item.entryId)
                    }
                }
            }
        }
    }
}
