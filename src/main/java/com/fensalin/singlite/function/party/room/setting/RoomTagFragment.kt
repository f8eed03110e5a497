/*
 * Shows the room's tags grouped by tag type and lets the user pick one tag to submit as the room
 * setting. The outer Adapter lists the groups, and each group row holds an InnerAdapter of tag
 * chips; the single selection lives in the outer Adapter and is shared by every chip in every
 * group. On view creation the fragment wires the views, starts collecting the view model's flows,
 * and then asks the view model to refresh room info. Tapping the confirm view sends the chosen tag
 * through the shared view model. A response with no error message pops this screen, and one with
 * an error message shows it as a toast.
 */
package com.fensalin.singlite.function.party.room.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.HSingTextAltBinding
import app.databinding.ListContentBinding
import app.databinding.RoomTagBinding
import app.ext.showFragmentToast
import app.list.BindingAdapter
import app.list.FastViewHolder
import app.model.KTag
import app.model.KTagType
import app.util.StringHelper as StringUtil
import com.google.android.flexbox.FlexboxLayoutManager
import com.fensalin.joyparty.R
import com.fensalin.singlite.App
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RoomTagFragment : Hilt_RoomTagFragment(), View.OnClickListener {
    private lateinit var binding: RoomTagBinding

    // Shared with the other room setting screens of the same navigation graph
    private val viewModel: RoomSettingViewModel by hiltNavGraphViewModels(R.id.nav_room_setting_home)

    private val adapter = Adapter()

    private fun collectFlows() {
        viewLifecycleOwner.lifecycleScope.launch {
            // first() suspends until roomInfo has a value, so the two collectors below start only
            // after the current tag has been marked as selected.
            adapter.setSelectedTag(viewModel.roomInfo.first())

            launch {
                // This collector runs in the view lifecycle scope, not under repeatOnLifecycle, so
                // it keeps receiving submit results while the fragment is stopped.
                viewModel.roomInfoResponses.collect { resp ->
                    viewModel.dialogHolder.dismissLoading()
                    val error = resp.response_status.errorMessage
                    if (!error.isNullOrEmpty()) {
                        showFragmentToast(this@RoomTagFragment, error)
                    }
                    else {
                        findNavController().popBackStack()
                    }
                }
            }

            // The group list is collected only while the view is at least STARTED, and
            // collectLatest drops a pending update when a newer one arrives.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.membersState.collectLatest { resp ->
                        adapter.setItems(resp.response_data)
                    }
                }
            }
        }
    }

    private fun bindViews() {
        binding.setClickListener(this)
        binding.tagList.adapter = adapter
        binding.tagList.layoutManager = LinearLayoutManager(requireActivity())
    }

    override fun onClick(v: View?) {
        if (v == binding.iconImage) {
            findNavController().popBackStack()
        }
        else if (v == binding.firstText) {
            val selectedTag = adapter.getSelectedTag()
            // The early return skips the tracking call at the end of onClick, so the click is
            // tracked here as well.
            if (selectedTag == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            viewLifecycleOwner.lifecycleScope.launch {
                // Only submit when the tag actually changed
                if (selectedTag != viewModel.roomInfo.first()) {
                    viewModel.dialogHolder.showLoading(true)
                    // The current role is sent unchanged along with the new tag id; the loading
                    // dialog is dismissed once a response arrives in collectFlows.
                    viewModel.setRoleRemote(viewModel.myRole, selectedTag.id)
                }
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RoomTagBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindViews()
        collectFlows()

        viewModel.refreshRoomInfo()
    }

    class Adapter : BindingAdapter<KTagType>(R.layout.item_room_tag_setting) {
        private var selectedTag: KTag? = null

        fun getSelectedTag(): KTag? {
            return selectedTag
        }

        fun setSelectedTag(tag: KTag?) {
            selectedTag = tag
            // Every group is rebound, so onPreBind gives each inner list its items again and every
            // chip's activated state is recomputed against the new selection.
            notifyDataSetChanged()
        }

        // Collapses or expands the tag list of a group
        private fun toggleTags(binding: ListContentBinding, view: View) {
            // If the list is shown, it is hidden and the icon goes back to 0 degrees; if it is
            // hidden, it is shown, the container is marked selected, and the icon turns to 270
            // degrees.
            val isVisible = binding.rv.visibility == View.VISIBLE
            binding.rv.visibility = if (isVisible) View.GONE else View.VISIBLE
            binding.container.isSelected = !isVisible
            binding.icon.rotation = if (isVisible) 0f else 270f
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun onPreBind(item: KTagType, holder: FastViewHolder) {
            super.onPreBind(item, holder)
            val binding = holder.binding as ListContentBinding
            binding.titleText.text = item.tagType
            val row = binding.rv
            // The cast works because createBindingViewHolder gives every group row its own
            // InnerAdapter. That adapter is reused whenever the holder is rebound.
            val rowAdapter = row.adapter as InnerAdapter
            rowAdapter.setItems(item.tags)
        }

        override fun createBindingViewHolder(parent: ViewGroup, viewType: Int): FastViewHolder {
            val holder = super.createBindingViewHolder(parent, viewType)
            val binding = holder.binding as ListContentBinding

            val row = binding.rv
            val rowAdapter = InnerAdapter()
            // Tapping a chip replaces the selection for all groups, so at most one tag is active
            // at a time.
            rowAdapter.setOnItemClickListener { item, _ ->
                setSelectedTag(item)
            }
            row.adapter = rowAdapter
            // Flexbox layout for the tag chips
            val rowLayoutManager = FlexboxLayoutManager(parent.context)
            rowLayoutManager.flexDirection = 0
            rowLayoutManager.flexWrap = 1
            rowLayoutManager.justifyContent = 2
            rowLayoutManager.alignItems = 0
            binding.rv.layoutManager = rowLayoutManager

            binding.titleText.setOnClickListener {
                toggleTags(binding, it)
            }

            return holder
        }

        /**
         * As an inner class, it reads the selection of the enclosing Adapter through
         * getSelectedTag.
         */
        inner class InnerAdapter : BindingAdapter<KTag>(R.layout.item_oblerex_tag_filter) {
            override fun onPreBind(item: KTag, holder: FastViewHolder) {
                val binding = holder.binding as HSingTextAltBinding
                binding.textView.text =
                    StringUtil.formatLocale(App.getLocalizedString(R.string.include), item.tag)
                // Tags are matched with ==, so the chip equal to the selected tag is drawn as
                // activated, even when the selection came from roomInfo rather than a tap.
                binding.textView.isActivated = item == getSelectedTag()
            }
        }
    }
}
